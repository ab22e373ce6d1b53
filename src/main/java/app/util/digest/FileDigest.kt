/*
 * Computes the MD5 checksum of a file or stream and returns it as lowercase hex text. digestFile
 * opens the file and hands the stream to digestStream, which reads, digests and closes it;
 * Hex.encode turns the 16 digest bytes into 32 characters. Any failure yields an empty string
 * rather than an exception.
 */
package app.util.digest

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

object FileDigest
{

    @JvmStatic
    fun digestFile(file: File): String
    {
        // Directories and missing paths return an empty string without opening anything.
        if (!file.isFile())
        {
            return ""
        }
        var hex = ""
        var fis: FileInputStream? = null
        try
        {
            fis = FileInputStream(file)
            hex = digestStream(fis)
        }
        catch (e: Exception)
        {
        }
        finally
        {
            try
            {
                fis?.close()
            }
            catch (e: Exception)
            {
            }
            
        }
        return hex
    }

    @JvmStatic
    fun digestStream(inputStream: InputStream): String
    {
        val stream = inputStream
        val buffer = ByteArray(1024)
        var len: Int
        var hex = ""
        try
        {
            val md5 = MessageDigest.getInstance("MD5")
            len = stream.read(buffer)
            // Chunks of up to 1024 bytes are fed to the digest until read stops returning data.
            while (len > 0)
            {
                md5.update(buffer, 0, len)
                len = stream.read(buffer)
            }
            val md5Bytes = md5.digest()
            hex = Hex.encode(md5Bytes)
        }
        catch (e: Exception)
        {
        }
        finally
        {
            try
            {
                // The stream passed in is closed here, so callers must not reuse it.
                stream.close()
            }
            catch (e: Exception)
            {
            }
            
        }
        return hex
    }

}
