/*
 * Handles the result of preparing a multi-file share. Success starts the held intent, and failure
 * shows the failure message through the action's loading state.
 */
package com.cf.jgpdf.share.action

import android.content.Intent

import androidx.core.content.ContextCompat

import app.share.base.ShareAction
import com.cf.jgpdf.R

class ShareMultipleResultCallback(
    private val shareAction: ShareAction<*>,
    private val intent: Intent,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // The share action's own context is used, so this callback holds no separate context.
            ContextCompat.startActivity(shareAction.context, intent, null)
        } else {
            shareAction.loadingState.showFailure(
                shareAction.context,
                shareAction.context.getString(R.string.share_failure)
            )
        }
    }
}
