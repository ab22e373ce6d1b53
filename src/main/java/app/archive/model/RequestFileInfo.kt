/*
 * One file to bring in: its source path and an optional extras string.
 */
package app.archive.model

data class RequestFileInfo internal constructor(
    val path: String,
    val extras: String?
) {
    override fun toString(): String {
        return "RequestFileInfo(path=" +
                "$path, extras=" +
                "$extras)"
    }
}
