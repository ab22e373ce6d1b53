/*
 * Wraps a thumbnail-load callback. It dismisses the loading dialog, then forwards the flag and
 * bytes unchanged.
 */
package com.cf.jgpdf.share.invite

import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog

class LoadRemoteThumbCallback(
    private val loading: AwesomeDialog,
    private val callback: (Boolean, ByteArray) -> Unit
) : (Boolean, ByteArray) -> Unit {

    override fun invoke(success: Boolean, bytes: ByteArray) {
        loading.dismiss()
        callback(success, bytes)
    }
}
