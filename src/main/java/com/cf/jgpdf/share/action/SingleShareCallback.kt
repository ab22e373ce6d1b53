package com.cf.jgpdf.share.action

import android.content.Context

import app.share.base.SingleFileShare
import com.cf.jgpdf.R

/**
 * Routes a resolved path to a single-file share. A null or empty path shows the share-failure
 * message, and any other path goes to shareFile.
 */
class SingleShareCallback(
    private val singleShare: SingleFileShare,
    private val context: Context
) : (String?) -> Unit {

    override fun invoke(path: String?) {
        // Only emptiness is tested here; the file's existence is not checked before shareFile.
        if (path.isNullOrEmpty()) {
            singleShare.showFailure(
                context,
                context.getString(R.string.share_failure)
            )
        } else {
            singleShare.shareFile(path)
        }
    }
}
