/*
 * Offers path-string and File helpers for reading, writing, copying, deleting and sizing files and
 * for creating and clearing directories. Results come back as booleans, sizes or empty strings
 * instead of exceptions. Many methods build a File and delegate to FileUtils or PathUtils, which
 * hold the stream loops and name parsing. readAsset reads from the app's assets through the given
 * Context. The underlying file or asset stream each method opens is closed before it returns, and
 * close failures are ignored.
 */
package app.util.file

import android.content.Context
import android.text.TextUtils
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.util.Stack

internal class FileManager
{

    companion object
    {

        // Returns the asset's text with line breaks removed, or an empty string when it cannot be
        // opened; the finally block still closes the stream after the return inside try.
        fun readAsset(context: Context, fileName: String): String
        {
            var inputStream: InputStream? = null
            try
            {
                inputStream = context.getAssets().open(fileName)
                return FileUtils.readText(inputStream, false)
            }
            catch (e: IOException)
            {
            }
            finally
            {
                try
                {
                    inputStream?.close()
                }
                catch (ignored: Exception)
                {
                }
                
            }
            return ""
        }

        @JvmStatic
        fun deleteFile(file: File): Boolean
        {
            return FileUtils.deleteFile(file)
        }

        // Deletes all files first, then removes the directories deepest-first.
        fun clearDir(dir: File): Boolean
        {
            // stack holds directories still to scan; dirStack records every directory found, in
            // discovery order and including dir itself, so dir is removed too.
            val stack = Stack<File>()
            val dirStack = Stack<File>()
            stack.push(dir)
            dirStack.push(dir)
            while (!stack.isEmpty())
            {
                val upDir = stack.pop()
                // listFiles returns null for non-directories and unreadable directories; those are
                // skipped.
                val childFiles = upDir.listFiles() ?: continue
                for (file in childFiles)
                {
                    if (file.isDirectory)
                    {
                        stack.push(file)
                        dirStack.push(file)
                    }
                    else
                    {
                        file.delete()
                    }
                }
            }
            // A child is always pushed after its parent, so popping removes children before
            // parents and each directory is empty when deleted, provided its files were deleted.
            while (!dirStack.isEmpty())
            {
                dirStack.pop().delete()
            }
            return true
        }

        fun deleteFile(filePath: String): Boolean
        {
            // Returns false for an empty path or a missing file; otherwise it returns the result
            // of File.delete, which also fails on a non-empty directory.
            if (!TextUtils.isEmpty(filePath))
            {
                val file = File(filePath)
                if (file.exists())
                {
                    return file.delete()
                }
            }
            return false
        }

        fun copyFile(srcFilePath: String, dstFilePath: String): Long
        {
            // Returns the bytes copied or -1, as counted by FileUtils.copyStream; an existing
            // destination is replaced.
            return FileUtils.copyFile(File(srcFilePath), File(dstFilePath))
        }

        // With inputLine true, every line, including the last, is followed by "\n"; with false the
        // lines are joined with no separator, so "a" and "b" read as "ab".
        fun readText(filePath: String, inputLine: Boolean): String
        {
            if (!TextUtils.isEmpty(filePath))
            {
                val file = File(filePath)
                var fis: FileInputStream
                try
                {
                    fis = FileInputStream(file)
                }
                catch (e: FileNotFoundException)
                {
                    // A missing or unopenable file reads as an empty string.
                    return ""
                }
                
                // FileUtils.readText returns an empty string on any read error.
                val string = FileUtils.readText(fis, inputLine)
                try
                {
                    fis.close()
                }
                catch (ignored: Exception)
                {
                }
                
                return string
            }
            return ""
        }

        fun writeBytes(filePath: String, data: ByteArray): Boolean
        {
            val resource = File(filePath)
            var os: FileOutputStream
            val len = data.size
            try
            {
                // Opening truncates an existing file or creates a new one; if it cannot be opened,
                // for example because the parent directory is missing, the method returns false.
                os = FileOutputStream(resource)
            }
            catch (e: IOException)
            {
                return false
            }
            
            val bos = BufferedOutputStream(os)
            try
            {
                bos.write(data, 0, len)
                bos.flush()
            }
            catch (e: IOException)
            {
                try
                {
                    bos.close()
                }
                catch (ignored: Exception)
                {
                }
                
                os.let { try {it.close()} catch(ignored: Exception) {} }
            
                
                // Returns false after a write error; the finally block still runs its closes, and
                // their failures are ignored.
                return false
            }
            finally
            {
                try
                {
                    bos.close()
                }
                catch (ignored: Exception)
                {
                }
                
                os.let { try {it.close()} catch(ignored: Exception) {} }
            
            }
            return true
        }

        fun createDir(dir: File): Boolean
        {
            return FileUtils.createDir(dir)
        }

        fun getExtension(filePath: String): String
        {
            // Directories have no extension; a path that does not exist is not a directory and is
            // still parsed.
            if (!File(filePath).isDirectory)
            {
                val fileName = PathUtils.getFileName(filePath)
                if (!TextUtils.isEmpty(fileName)) {
                    // I > 0 skips names whose only dot is leading, so ".profile" has no extension,
                    // while "a.tar.gz" gives "gz".
                    val I = fileName.lastIndexOf('.')
                    if (I > 0)
                    {
                        return fileName.substring(I + 1)
                    }
                }
            }
            return ""
        }

        fun renameFile(srcFilePath: String, dstFilePath: String): Boolean
        {
            val file = File(srcFilePath)
            val newFile = File(dstFilePath)
            // File.renameTo reports a failed rename as false instead of throwing.
            return file.renameTo(newFile)
        }

        fun createDirs(dir: File): Boolean
        {
            return FileUtils.createDirs(dir)
        }

        fun getFileName(filePath: String): String
        {
            return PathUtils.getFileName(filePath)
        }

        fun writeText(filePath: String, text: String): Boolean
        {
            val file = File(filePath)
            val bufWrite: BufferedWriter
            val outWrite: OutputStreamWriter
            val outStream: FileOutputStream
            try
            {
                // Opening the stream truncates any existing content, so the file ends up holding
                // only text.
                outStream = FileOutputStream(file)
                try
                {
                    // OutputStreamWriter uses the platform default charset, which is UTF-8 on
                    // Android.
                    outWrite = OutputStreamWriter(outStream)
                    bufWrite = BufferedWriter(outWrite)
                    try
                    {
                        bufWrite.write(text)
                        bufWrite.flush()
                        // The finally block still closes outStream after this return.
                        return true
                    }
                    catch (e: IOException)
                    {
                        try
                        {
                            outWrite.close()
                        }
                        catch (ignored: Exception)
                        {
                        }
                        
                        try
                        {
                            bufWrite.close()
                        }
                        catch (ignored: Exception)
                        {
                        }
                        
                    }
                    return false
                }
                finally
                {
                    try
                    {
                        outStream.close()
                    }
                    catch (ignored: Exception)
                    {
                    }
                    
                }
            }
            catch (e: FileNotFoundException)
            {
            }
            
            // Reached only when opening the file throws FileNotFoundException.
            return false
        }

        fun getFileSize(filePath: String): Long
        {
            var size: Long = 0
            // An empty path, a missing file and a directory all give 0.
            if (TextUtils.isEmpty(filePath))
            {
                return size
            }
            val file = File(filePath)
            if (file.exists() && file.isFile())
            {
                size = file.length()
            }
            return size
        }

        fun createDir(dirPath: String): Boolean
        {
            // Returns false for an empty path or an existing directory; mkdir needs the parent to
            // exist, while createDirs creates missing parents.
            return !TextUtils.isEmpty(dirPath) && FileUtils.createDir(File(dirPath))
        }

        fun createDirs(dirPath: String): Boolean
        {
            return !TextUtils.isEmpty(dirPath) && FileUtils.createDirs(File(dirPath))
        }

    }

}
