package app.archive.loader

/**
 * Subclasses supply execute; label is always an empty string here.
 */
abstract class BaseTask<T> {
    val label: String = ""
    abstract fun execute(): T
}
