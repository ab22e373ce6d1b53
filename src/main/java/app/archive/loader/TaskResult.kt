/*
 * Pairs a status code with an optional value; of leaves value null.
 */
package app.archive.loader

class TaskResult<T>(val code: Int, val value: T?) {
    companion object {
        fun <R> of(code: Int) = TaskResult<R>(code, null)
    }
}
