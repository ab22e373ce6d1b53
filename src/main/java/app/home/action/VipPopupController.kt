/*
 * Drives two VIP dialogs for an activity. Construction starts a request for unreceived coupons,
 * and its reply fills couponTemplateId and popBean. BuyVipRecallDialog copies popBean into its
 * views once, when the dialog is built, so it shows empty texts if built before the reply arrives.
 * Its receive button claims the coupon by couponTemplateId. KeepVipDialog shows fixed resources
 * and reveals its close button after a delay. Both dialogs report closing through dismissCallback.
 */
package app.home.action

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.common.ChatLauncher
import app.cloud.api.CloudClientHolder
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.jgpdf.databinding.DialogBuyVipRecallBinding
import com.cf.jgpdf.databinding.TalroTorHumanDlgViewBinding
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.coupon.request.ReceiveCouponRequestBean
import com.cf.jgpdf.repo.mellazo.bean.VipBackPopBean
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class VipPopupController(
    val activity: Activity,
    val source: String?
) {

    /**
     * Null until the coupon reply arrives; it is parsed from the reply's extraInfo JSON.
     */
    var popBean : VipBackPopBean? = null
    /**
     * Holds the first coupon's template id, or stays empty when the reply lists no coupons.
     */
    var couponTemplateId : String = ""

    /**
     * Invoked when the receive button is pressed, before the claim request starts.
     */
    var receiveCallback: (()-> Unit)? = null

    /**
     * Set to true when the receive button is pressed, regardless of whether the claim request
     * succeeds.
     */
    var couponReceived : Boolean = false

    /**
     * Invoked by the close actions of both dialogs.
     */
    var dismissCallback: (()->Unit)? = null

    init {
        val request =  RequestBaseBean()
        // The request runs on the cloud executor and its result is handled on the main thread;
        // errors are dropped.
        CloudClientHolder.prepareCloudApi(request).getUnreceivedCoupon(request)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp == null) return@subscribe
                // A reply with no common block or a non-zero ret code is ignored, so both fields
                // keep their defaults.
                if (resp.respCommon == null || resp.respCommon!!.ret != 0) return@subscribe
                if (resp.coupons . isNotEmpty()){
                    couponTemplateId = resp.coupons[0].couponTemplateId
                }
                popBean = Gson().fromJson(resp.extraInfo, VipBackPopBean::class.java)
            }, { })
    }

    inner class BuyVipRecallDialog : AwesomeBaseDialog(activity, R.style.AwesomeUI_Dialog) {
        init {
            // Neither the back key nor an outside touch closes the dialog, so the only way out is
            // one of its two buttons.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val vbd = DialogBuyVipRecallBinding.inflate(LayoutInflater.from(context))
            val bean = popBean
            vbd.title.text = bean?.subTitle
            // The subtitle stays INVISIBLE unless subTitleShowFlag is 1, which keeps its space in
            // the layout.
            vbd.title.visibility = if (bean?.subTitleShowFlag == 1) View.VISIBLE else View.INVISIBLE
            vbd.couponDiscount.text = bean?.ticketTitle
            vbd.couponAmountMonthly.text = bean?.ticketSubTitle
            vbd.couponDesc.text = bean?.ticketExtText
            // Index 0 is the close action and index 1 is the receive action; both are matched in
            // BuyVipRecallClickListener.
            vbd.btnClose.setOnClickListener(BuyVipRecallClickListener(0))
            vbd.btnReceive.setOnClickListener(BuyVipRecallClickListener(1))
            vbd.btnReceive.animation = AnimationUtils.loadAnimation(vbd.btnReceive.context, R.anim.breathing)
            setContentView(vbd.root)
        }
        inner class BuyVipRecallClickListener(private val index: Int): View.OnClickListener {
            override fun onClick(v: View?) {
                when(index){
                    0 -> {
                        // Notifies the caller first and then dismisses.
                        dismissCallback?.invoke()
                        dismiss()
                    }
                    1 -> {
                        receiveCallback?.invoke()
                        couponReceived = true
                        // The claim is fire-and-forget: both its success and its error are
                        // ignored, and the dialog closes at once.
                        val request = ReceiveCouponRequestBean(couponTemplateId)
                        CloudClientHolder.prepareCloudApi(request).receiveCoupon(request)
                            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { })
                        dismiss()
                    }
                    else -> { throw NullPointerException() }
                }
            }
        }
    }


    inner class KeepVipDialog : AwesomeBaseDialog(activity, R.style.AwesomeUI_Dialog) {

        init {
            // The back key and outside touches are disabled; the close button is hidden at first,
            // so the contact button is the only way out until the delayed runnable reveals it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val mBinding = TalroTorHumanDlgViewBinding.inflate(LayoutInflater.from(context))

            mBinding.btnOpenYearVip.visibility = View.GONE
            mBinding.btnContactCustomer.visibility = View.VISIBLE

            mBinding.ivTitle.setImageResource(R.drawable.vip_dlg_title)
            mBinding.tvTitle.setText(R.string.vip_keep_dlg_title)
            mBinding.item1Logo.setImageResource(R.drawable.keep_dialog_item1_logo)
            mBinding.item2Logo.setImageResource(R.drawable.keep_dialog_item2_logo)
            mBinding.msg1.setText(R.string.vip_keep_dlg_msg1)
            mBinding.msg2.setText(R.string.vip_keep_dlg_msg2)
            mBinding.subMsg1.setText(R.string.vip_keep_dlg_sub_msg1)
            mBinding.subMsg2.setText(R.string.vip_keep_dlg_sub_msg2)

            mBinding.btnContactCustomer.setOnClickListener(KeepVipDialogClickListener(0))
            mBinding.btnClose.visibility = View.GONE
            mBinding.btnClose.setOnClickListener(KeepVipDialogClickListener(1))
            // After 1000 ms, KeepVipDialogCloseRunnable makes the close button visible.
            mBinding.btnClose.postDelayed(KeepVipDialogCloseRunnable(mBinding), 1000)
            setContentView(mBinding.root)
        }

        /**
         * Sets the window to 300 dp wide and content-height after the dialog is shown.
         */
        override fun show() {
            super.show()
            val width = DensityUtil.dpToPx(300f)
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        private inner class KeepVipDialogClickListener internal constructor(private val index: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                when(index) {
                    0-> {
                        dismiss()
                        // Dismisses first and then opens a chat with a fixed identifier;
                        // dismissCallback is not called on this path.
                        ChatLauncher.openChat(context, "800000000")
                    }
                    1->{
                        // Here the dialog is dismissed before the callback runs, which is the
                        // reverse of the order in the recall dialog.
                        dismiss()
                        dismissCallback?.invoke()
                    }
                    else -> throw NullPointerException()
                }
            }
        }

        private inner class KeepVipDialogCloseRunnable internal constructor(private var binding: TalroTorHumanDlgViewBinding) : Runnable{
            override fun run() {
                binding.btnClose.visibility = View.VISIBLE
            }
        }
    }
}
