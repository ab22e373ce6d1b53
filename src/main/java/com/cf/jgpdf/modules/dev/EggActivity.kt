/*
 * Shows a diagnostic screen with the user's uid and token, the channel id, and a block of server,
 * cache key, Android ID and build details. Long pressing any of the four texts copies it through
 * copyToClipboard, which also shows a tip.
 */
package com.cf.jgpdf.modules.dev

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.EggActivityBinding
import com.cf.jgpdf.user.User

import app.config.AppConfigLoader
import app.user.UserAccount
import app.base.pdf.util.toast
import app.base.common.util.ClipboardUtils
import base.util.PhoneInfo

class EggActivity : BaseActivity() {

    lateinit var binding: EggActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EggActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.tvUid.text = "uid: ${User.get().loginInfo?.uid ?: ""}"
        binding.tvToken.text = "token: ${User.get().loginInfo?.token ?: ""}"

        binding.tvChannel.text = "channel: ${UserAccount.getChannelId()}"
        // The first value is true when the test server flag is not set, including when the config
        // is null.
        binding.tvDevice.text = "device:" +
                "\n正式环境 -> ${AppConfigLoader.config?.enableTestServer != true}" +
                "\ncacheKey -> ${User.get().cacheKey}" +
                "\nandroidId -> ${PhoneInfo.getAndroidId()}" +
                "\n版本号 -> 1.0.6.005" +
                "\nBOARD -> ${Build.BOARD}" +
                "\nDEVICE -> ${Build.DEVICE}" +
                "\nBRAND -> ${Build.BRAND}" +
                "\nDISPLAY -> ${Build.DISPLAY}" +
                "\nPRODUCT -> ${Build.PRODUCT}" +
                "\nMODEL -> ${Build.MODEL}" +
                "\nSDK_INT -> ${Build.VERSION.SDK_INT}"

        binding.tvUid.setOnLongClickListener {
            copyToClipboard(User.get().loginInfo?.uid ?: "")
        }

        binding.tvToken.setOnLongClickListener {
            copyToClipboard(User.get().loginInfo?.token ?: "")
        }

        binding.tvChannel.setOnLongClickListener {
            copyToClipboard(UserAccount.getChannelId())
        }

        binding.tvDevice.setOnLongClickListener {
            // Copies the full text as shown, not a fresh reading of the device values.
            copyToClipboard(binding.tvDevice.text.toString())
        }
    }

    /**
     * Returns true so each long-click listener reports the press as consumed and no ordinary click
     * follows.
     */
    fun copyToClipboard(text: String): Boolean {
        ClipboardUtils.copy(text)
        toast(R.string.copy_to_clipboard_tip)
        return true
    }

}
