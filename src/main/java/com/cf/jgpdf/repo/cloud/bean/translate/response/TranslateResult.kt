/*
 * Translation reply giving the source type and translated text, and turning the common return code
 * into a TranslateStatus.
 */
package com.cf.jgpdf.repo.cloud.bean.translate.response

import com.cf.jgpdf.modules.translate.model.TranslateStatus
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class TranslateResult : ResponseBaseBean() {

    @SerializedName("source_type")
    var srcType: String? = null

    @SerializedName("target_text")
    var destContent: String? = null

    /**
     * Recomputed on each read: a missing respCommon counts as code -1, the first TranslateStatus
     * whose value equals the code wins, and a code that no status carries gives FAIL.
     */
    val realStatus: TranslateStatus
        get() {
            val ret = respCommon?.ret ?: -1
            var status: TranslateStatus? = null
            for (st in TranslateStatus.values()) {
                if (st.value == ret) {
                    status = st
                    break
                }
            }
            return status ?: TranslateStatus.FAIL
        }

}
