/*
 * Mirrors the QQ callback. A true result starts the held intent from the held context, and a false
 * result shows the share-failure toast.
 */
package com.cf.jgpdf.share.action

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import app.util.ToastUtil
import com.cf.jgpdf.R

class FileShareWechatCallback(
    private val context: Context,
    private val intent: Intent,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            ToastUtil.show(R.string.share_failure)
        }
    }
}
