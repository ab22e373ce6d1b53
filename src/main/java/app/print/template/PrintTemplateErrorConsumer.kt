/*
 * Logs a failed template request and then calls the same callback with two empty lists, so the
 * caller sees a failure the same way as an empty result.
 */
package app.print.template

import app.print.model.PrintTagBean
import app.util.Logger
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import io.reactivex.functions.Consumer

class PrintTemplateErrorConsumer(val callback: (List<PrintTagBean>, List<PrintTemplateInfo>) -> Unit) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.d("PrintCloud", t.toString())
        callback(listOf(), listOf())
    }
}
