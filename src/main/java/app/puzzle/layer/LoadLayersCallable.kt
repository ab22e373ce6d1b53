/*
 * Prepares a PuzzleLayoutTask for a category and runs its layout synchronously. It loads the
 * canvas model and category, replaces the task's paths, relays out, and rethrows any error the
 * layout recorded.
 */
package app.puzzle.layer

import com.cf.jgpdf.modules.puzzle.core.CanvasModelManager
import java.util.concurrent.Callable

class LoadLayersCallable(
    private val task: PuzzleLayoutTask,
    private val paths: List<String>,
    private val categoryId: Int
) : Callable<Boolean> {

    @Throws(Exception::class)
    override fun call(): Boolean {
        // The list is copied first: if this.paths is the same list as task.paths, the clear below
        // would empty it before addAll.
        val paths = ArrayList(this.paths)
        val categoryId = this.categoryId

        task.layoutData = CanvasModelManager.instance.getCanvasModel(categoryId)
        task.category = CanvasModelManager.instance.puzzleModel.getCategory(categoryId)
        task.paths.clear()
        task.paths.addAll(paths)

        task.relayout()
        // 取出布局过程中记录的异常并抛出
        var exception = task.lastException
        // The stored error is reset before it is thrown, so a later call does not rethrow a stale
        // failure.
        task.lastException = null
        if (null != exception) {
            throw exception
        }
        return true
    }
}
