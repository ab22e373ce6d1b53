/*
 * Applies a fetched translation config: a response without a zero ret is only logged; otherwise it
 * posts the source languages, picks the first source and its targets, and selects the target
 * matching the last choice saved in MMKV, else the first target.
 */
package app.translate.ui

import app.util.Logger
import app.translate.model.TranslateTarget
import com.cf.jgpdf.modules.translate.TranslateViewModel
import com.cf.jgpdf.repo.cloud.bean.translate.response.TranslateCfg
import com.tencent.mmkv.MMKV
import io.reactivex.functions.Consumer

/**
 * 翻译配置成功消费者
 */
class TranslateConfigConsumer(
    private val viewModel: TranslateViewModel
) : Consumer<Any> {

    override fun accept(result: Any?) {
        val config = result as TranslateCfg
        // A null respCommon counts as a failure just like a nonzero ret, and nothing is posted, so
        // earlier LiveData values stay.
        if (config.respCommon == null || config.respCommon!!.ret != 0) {
            Logger.log(
                "TranslateViewModel",
                "query translate config fail, code: ${config.respCommon?.ret}, errMsg: ${config.respCommon?.msg}"
            )
            return
        }
        viewModel.languages.postValue(config.src2Targets)
        if (config.src2Targets.isNotEmpty()) {
            val srcLanguage = config.src2Targets[0]
            viewModel.selectedLanguage.postValue(srcLanguage)
            viewModel.targets4Src.postValue(srcLanguage.targets)
            if (srcLanguage.targets.isNotEmpty()) {
                val targetLanguages = srcLanguage.targets
                // A missing key falls back to an empty string, and the elvis operator also covers
                // a null return.
                val lastSelectDest: String = MMKV.defaultMMKV().getString(
                    "key_last_select_dest", ""
                ) ?: ""
                var targetLanguage: TranslateTarget? = null
                for (langGroup in targetLanguages) {
                    if (langGroup.target == lastSelectDest) {
                        targetLanguage = langGroup
                        break
                    }
                }
                // For example, a saved target that is absent from this source's list leaves
                // targetLanguage null, so the first target is selected.
                if (targetLanguage == null) {
                    viewModel.selectedLanguageGroup.postValue(targetLanguages[0])
                } else {
                    viewModel.selectedLanguageGroup.postValue(targetLanguage)
                }
            }
        }
    }
}
