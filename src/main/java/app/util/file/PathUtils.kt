/*
 * Extracts the last segment of a slash-separated path.
 */
package app.util.file

import android.text.TextUtils

internal object PathUtils
{

    @JvmStatic
    fun getFileName(filePath: String): String
    {
        if (TextUtils.isEmpty(filePath))
        {
            return ""
        }
        var I: Int
        var fileName: String = ""
        // Only a '/' past index 0 is used: "dir/a.txt" gives "a.txt".
        I = filePath.lastIndexOf('/')
        if (I > 0)
        {
            fileName = filePath.substring(I + 1)
        }
        return fileName
    }

}
