/*
 * Builds the About screen and holds the static actions its listeners call back into. onCreate
 * inflates the layout and gives each row its own listener instance. showLogoutDialog presents a
 * confirm/cancel dialog. deleteAccount sends the account-destroy request and hands the result to
 * DestroyAccountCallback through UserBehavior.
 */
package com.cf.jgpdf.modules.setting

import android.os.Bundle
import android.view.LayoutInflater
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.core.main.common.ui.widget.dialog.style.level.DialogLevel
import app.setting.ConfirmLogoutListener
import app.setting.DestroyAccountCallback
import app.setting.DismissPromptListener
import app.setting.EggClickListener
import app.cloud.api.CloudAPIBuilder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.databinding.MineActivityAboutBinding
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.user.UserBehavior
import io.reactivex.schedulers.Schedulers
import unnamed.AboutClickListener

class AboutActivity : BaseActivity() {

    private lateinit var binding: MineActivityAboutBinding
    var retryCount = 0
    var loadedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MineActivityAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.setting_about_title)
        // Every row that uses AboutClickListener gets its own instance, and the instances differ
        // only by the integer passed.
        binding.titleBar.setBackIcon(AboutClickListener(0, this))
        // The version text is a fixed string set here, not read from package info.
        binding.tvAppVersion.text = "1.0.6.005"
        binding.userAgreementLayout.setOnClickListener(AboutClickListener(1, this))
        binding.privacyAgreementLayout.setOnClickListener(AboutClickListener(2, this))
        binding.destroyAccountLayout.setOnClickListener(AboutClickListener(3, this))
        binding.appVersionLayout.setOnClickListener(EggClickListener(this))
    }

    companion object {
        @JvmStatic
        fun showLogoutDialog(activity: AboutActivity) {
            val dialog = CommonDialog(activity)
            dialog.setTitle(R.string.alert)
            dialog.setLevel(DialogLevel.DEFAULT)
            dialog.setMessage(activity.resources.getString(R.string.setting_logout_tip))
            dialog.addAction(
                activity.resources.getString(R.string.common_confirm),
                ActionType.NEUTRAL,
                ConfirmLogoutListener(activity)
            )
            dialog.addAction(
                activity.resources.getString(R.string.common_cancel),
                ActionType.NEGATIVE,
                DismissPromptListener()
            )
            dialog.build().show()
        }

        @JvmStatic
        fun deleteAccount(activity: AboutActivity) {
            // The body is a bare RequestBaseBean, and the same bean also selects the API through
            // CloudAPIBuilder.build. subscribeOn moves the call onto CloudExecutor's executor, and
            // no observeOn is set here.
            val behavior = UserBehavior.getInstance()
            val callback = DestroyAccountCallback(activity)
            val requestBean = RequestBaseBean()
            val observable = CloudAPIBuilder.build(requestBean).destroyAccount(requestBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            behavior.subscribeRequest(observable, callback)
        }
    }
}
