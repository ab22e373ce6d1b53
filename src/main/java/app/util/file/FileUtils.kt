/*
 * Holds the stream-level file routines that FileManager builds on: copying a stream into a file,
 * reading text line by line, and deleting or creating files and directories. copyFile opens the
 * source and hands it to copyStream. copyStream owns the destination stream but leaves the source
 * open, so its caller closes it.
 */
package app.util.file

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

internal class FileUtils
{

    companion object
    {

        // Returns the number of bytes copied, or -1 on failure.
        fun copyStream(inputStream: InputStream, dstFile: File): Long
        {
            try
            {
                // The existing destination is deleted first so the copy starts from an empty file;
                // a failure here is only logged, because opening the output stream below can still
                // create the file.
                deleteFile(dstFile)
                dstFile.createNewFile()
            }
            catch (e: IOException)
            {
                e.printStackTrace()
            }
            
            var amt = 0L
            
            val fos: FileOutputStream
            
            try
            {
                fos = FileOutputStream(dstFile)
            }
            catch (e: FileNotFoundException)
            {
                return -1L
            }
            
            try
            {
                // Copies in chunks of up to 4096 bytes until read returns -1; a 10000-byte source
                // may arrive as 4096, 4096 and 1808 bytes, for a total of 10000.
                val buf = ByteArray(4096)
                var ret = inputStream.read(buf)
                while (ret != -1)
                {
                    fos.write(buf, 0, ret)
                    amt += ret.toLong()
                    ret = inputStream.read(buf)
                }
            }
            catch (e: IOException)
            {
                // A read or write error discards the count; bytes already written stay in dstFile.
                amt = -1L
            }
            finally
            {
                try
                {
                    fos.close()
                }
                catch (e: Exception)
                {
                }
            }
            return amt
        }

        fun copyFile(srcFile: File, dstFile: File): Long
        {
            val fis: FileInputStream
            
            try
            {
                fis = FileInputStream(srcFile)
            }
            catch (e: FileNotFoundException)
            {
                return -1L
            }
            
            // copyStream does not close fis, so it is closed here.
            val amt = copyStream(fis, dstFile)
            try
            {
                fis.close()
            }
            catch (e: Exception)
            {
            }
            
            return amt
        }

        fun deleteFile(file: File): Boolean
        {
            // Returns false when the file is missing as well as when deletion fails.
            return file.exists() && file.delete()
        }

        fun readText(inputStream: InputStream, inputLine: Boolean): String
        {
            var br: BufferedReader? = null
            var line: String?
            val sb = StringBuilder()
            try
            {
                // readLine strips "\n", "\r" and "\r\n" endings, so any line breaks in the result
                // come only from inputLine.
                br = BufferedReader(InputStreamReader(inputStream))
                line = br.readLine()
                while (line != null)
                {
                    sb.append(line)
                    if (inputLine)
                    {
                        sb.append("\n")
                    }
                    line = br.readLine()
                }
            }
            catch (e: Exception)
            {
                // Any error drops the text read so far; closing br in finally also closes
                // inputStream.
                return ""
            }
            finally
            {
                try
                {
                    br?.close()
                }
                catch (e: Exception)
                {
                }
                
            }
            return sb.toString()
        }

        fun createDir(dir: File): Boolean
        {
            // Returns false when dir already exists; mkdir also fails when the parent is missing,
            // whereas mkdirs creates missing parents.
            return !dir.exists() && dir.mkdir()
        }

        fun createDirs(dir: File): Boolean
        {
            return !dir.exists() && dir.mkdirs()
        }

    }

}
