/*
 * Reply carrying print templates under print_tpls and their categories; both start as empty lists,
 * so a reply lacking either key still gives a list to iterate.
 */
package com.cf.jgpdf.repo.cloud.bean.print.response

import app.print.model.PrintTagBean
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class PrintTemplateResponseBean : ResponseBaseBean() {

    @SerializedName("print_tpls") var list: List<PrintTemplateInfo> = emptyList()
    @SerializedName("categories") var categories:List<PrintTagBean> = emptyList()

}
