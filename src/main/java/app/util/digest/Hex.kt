/*
 * Converts byte arrays to lowercase hexadecimal text, two characters per byte.
 */
package app.util.digest

internal object Hex
{

    @JvmStatic
    fun encode(data: ByteArray): String
    {
        if (data.isEmpty())
        {
            return ""
        }
        val sb = StringBuilder("")
        for (b in data)
        {
            // Masking with 0xFF turns -1 into 255 and gives "ff"; 0x0A gives "a", padded below to
            // "0a".
            val temp = Integer.toHexString(b.toInt() and 0xFF)
            if (temp.length < 2)
            {
                sb.append(0)
            }
            sb.append(temp)
        }
        return sb.toString()
    }

}
