package app.crypto

import kotlin.experimental.xor

object XorCipher {

    // XORs bytes[offset, offset + len) in place, repeating the key as needed
    @JvmStatic
    fun xorBytes(bytes: ByteArray, offset: Int, len: Int, encodekey: ByteArray) {
        // The key restarts at index 0 at offset. Example: offset 2, len 10, size 8, key length 3
        // touches bytes 2..7.
        var j = 0
        var limit = offset + len
        if (limit > bytes.size) {
            limit = bytes.size
        }
        var encodekeylen = encodekey.size
        for (i in offset until limit) {
            // The key must be non-empty whenever a byte is in range, or indexing it throws.
            if (j == encodekeylen) {
                j = 0
            }
            bytes[i] = bytes[i].xor(encodekey[j++])
        }
    }
}
