package com.cf.jgpdf.share.invite

/**
 * Forwards the thumbnail bytes to doShare; the success flag is not read.
 */
class ShareWebUrlCallback(
    private val doShare: (ByteArray) -> Unit,
) : (Boolean, ByteArray) -> Unit {

    override fun invoke(success: Boolean, thumbData: ByteArray) {
        doShare(thumbData)
    }
}
