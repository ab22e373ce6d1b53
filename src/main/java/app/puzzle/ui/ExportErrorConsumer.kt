/*
 * Handles a failed export by logging, showing a toast and dismissing the manager's loading state.
 */
package app.puzzle.ui

import app.util.Logger
import app.util.ToastUtil
import io.reactivex.functions.Consumer

class ExportErrorConsumer(
    private val manager: PuzzleCanvasManager
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Logger.error("Puzzle", "exception occur")
        ToastUtil.show("拼图导出失败！")
        manager.loadingState.dismiss()
    }
}
