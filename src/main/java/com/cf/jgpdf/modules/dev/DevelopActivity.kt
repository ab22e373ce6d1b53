/*
 * Runs a developer screen that shows the logged-in uid and token, copies either to the clipboard
 * on long press, and switches the server flag on the loaded app config. The radio group is checked
 * from that flag before its listener is attached, so only user changes write back. One button
 * resets the user through the cloud API on an IO thread and clears the local login info on
 * success. The other exports the database on an IO thread and hands the result to a path dialog on
 * the main thread.
 */
package com.cf.jgpdf.modules.dev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.DevelopActivityBinding
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.user.User

import app.config.AppConfigLoader
import app.cloud.api.CloudClientHolder
import app.devtools.DatabaseExporter
import app.devtools.PathDialogConsumer
import app.base.pdf.util.toast
import app.base.common.util.ClipboardUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DevelopActivity : BaseActivity() {

    lateinit var binding: DevelopActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DevelopActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.tvUid.text = "uid: ${User.get().loginInfo?.uid ?: ""}"
        binding.tvToken.text = "token: ${User.get().loginInfo?.token ?: ""}"

        binding.tvUid.setOnLongClickListener {
            ClipboardUtils.copy(User.get().loginInfo?.uid ?: "")
            return@setOnLongClickListener true
        }

        binding.tvToken.setOnLongClickListener {
            ClipboardUtils.copy(User.get().loginInfo?.token ?: "")
            return@setOnLongClickListener true
        }

        val appConfig = AppConfigLoader.config
        // A null config, or a flag that is not true, selects production.
        binding.radioGroup.check(if (appConfig?.enableTestServer == true) R.id.rb_develop else R.id.rb_production)

        // Switches between the test and the production server
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            AppConfigLoader.config?.enableTestServer = checkedId == R.id.rb_develop
        }
        binding.secondButton.setOnClickListener { resetUser() }
        binding.firstButton.setOnClickListener(::copyFileDbFileToSdcard)
    }

    fun resetUser() {
        val brand = RequestBaseBean()
        // The same request bean prepares the client and is then passed to userReset.
        CloudClientHolder.prepareCloudApi(brand)
            .userReset(brand)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { item ->
                    toast("操作成功")
                    // Local login info is cleared only on success; a failure leaves it unchanged.
                    User.get().resetLoginInfo(null)
                },
                { error: Throwable? ->
                    error?.printStackTrace()
                    // Falls back to a fixed text when the error or its message is null.
                    toast("操作失败, ${error?.message ?: "未知原因"}")
                }
            )
    }

    /**
     * Takes a View only so it fits setOnClickListener as a function reference; the view is unused.
     */
    private fun copyFileDbFileToSdcard(view: View) {
        Observable.create(DatabaseExporter(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PathDialogConsumer(this))
    }

}
