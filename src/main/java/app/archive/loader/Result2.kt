package app.archive.loader

/**
 * The file-core tasks that answer with a code name their result Result2; it is the same type as
 * TaskResult: a code (0 for success) and an optional value.
 */
typealias Result2<T> = TaskResult<T>
