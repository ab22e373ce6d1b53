package app.puzzle.layer

import java.util.concurrent.Callable

class PuzzleNameCallable(
    private val task: PuzzleLayoutTask
) : Callable<String?> {

    @Throws(Exception::class)
    override fun call(): String? {
        // Any exception, a cleared view or a null path all yield an empty string.
        try {
            task.viewRef.get()?.apply {
                val path = exportToCacheFile()
                if (null != path) {
                    return path
                }
            }

        } catch (e: Exception) {
        }

        return ""
    }
}
