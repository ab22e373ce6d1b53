/*
 * Handles a translation response by branching on its status position: the first status publishes
 * the translated text, the eighth logs the response code and message, and every status is then
 * passed to the callback.
 */
package app.translate.ui

import app.util.Logger
import com.cf.jgpdf.modules.translate.TranslateViewModel
import com.cf.jgpdf.modules.translate.model.TranslateStatus
import com.cf.jgpdf.repo.cloud.bean.translate.response.TranslateResult
import io.reactivex.functions.Consumer

/**
 * 翻译结果消费者
 */
class TranslateResultConsumer(
    private val viewModel: TranslateViewModel,
    private val callback: (TranslateStatus) -> Unit
) : Consumer<Any> {

    override fun accept(result: Any?) {
        val translateResult = result as TranslateResult
        // 按状态序号分支：0 发布译文，7 记录失败日志
        when (translateResult.realStatus.ordinal) {
            // Ordinals follow TranslateStatus declaration order, so reordering that enum changes
            // which branch runs.
            0 -> {
                // The text is posted before the callback fires, so the callback runs after the
                // post is queued.
                viewModel.resultContent.postValue(translateResult.destContent)
                callback(translateResult.realStatus)
            }

            7 -> {
                Logger.log(
                    "TranslateViewModel",
                    "translate fail, code: ${translateResult.respCommon?.ret}, errMsg: ${translateResult.respCommon?.msg}"
                )
                callback(translateResult.realStatus)
            }

            else -> {
                callback(translateResult.realStatus)
            }
        }
    }
}
