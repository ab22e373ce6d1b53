package app.puzzle.layer

import java.util.concurrent.Callable

class PuzzleNameCallable(
    private val task: PuzzleLayoutTask
) : Callable<String?> {

    @Throws(Exception::class)
    override fun call(): String? {
        // A cleared view or a null path yields an empty string; export errors propagate.
        task.viewRef.get()?.apply {
            val path = exportToCacheFile()
            if (null != path) {
                return path
            }
        }

        return ""
    }
}
