/*
 * Turns a print template response into category and template lists for the callback.
 */
package app.print.template

import app.print.model.PrintTagBean
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.repo.cloud.bean.print.response.PrintTemplateResponseBean
import io.reactivex.functions.Consumer

class PrintTemplateConsumer(val callback: (List<PrintTagBean>, List<PrintTemplateInfo>) -> Unit) :Consumer<PrintTemplateResponseBean>{
    override fun accept(bean: PrintTemplateResponseBean) {
        val headBean = bean.respCommon;
        // Only a present header with ret 0 passes the response's lists on. Every other response
        // sends two empty lists, so the callback runs once per response either way.
        if (headBean != null && headBean.ret == 0) {
            callback(bean.categories, bean.list)
            return
        }

        callback(listOf(), listOf())
    }
}
