package common.util

import androidx.annotation.StringRes
import app.util.AppContextHolder
import java.io.File

object StringUtil {

    /**
     * A path is valid when it is not blank and names an existing file or folder.
     */
    @JvmStatic
    fun isValidPath(path: String?): Boolean {
        return !path.isNullOrBlank() && File(path).exists()
    }

    @JvmStatic
    fun isValid(path: String?): Boolean {
        return isValidPath(path)
    }

    /**
     * True only for an existing plain file; folders do not count.
     */
    @JvmStatic
    fun fileExists(path: String?): Boolean {
        return !path.isNullOrEmpty() && File(path).isFile
    }

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean {
        return !s.isNullOrEmpty()
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return AppContextHolder.getContext().getString(id)
    }

    @JvmStatic
    fun newBuilder(s: String): StringBuilder {
        return StringBuilder(s)
    }

    /**
     * A null part adds nothing, so no "null" text reaches the screen.
     */
    @JvmStatic
    fun concat(a: String?, b: String?): String {
        return (a ?: "") + (b ?: "")
    }

    @JvmStatic
    fun join(a: String?, b: String?): String {
        return concat(a, b)
    }

    /**
     * A file [name] without its extension joined with the extension [suffix] (without its dot), as
     * FileItemBean.fileFullName joins them: "report" and "docx" give "report.docx". An empty
     * suffix leaves the name as it is.
     */
    @JvmStatic
    fun joinNameSuffix(name: String, suffix: String?): String {
        return if (suffix.isNullOrEmpty()) name else "$name.$suffix"
    }
}
