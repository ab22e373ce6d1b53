/*
 * Shows a VIP prompt: a VipDlgContentView filled from DialogInfo is placed in a bottom sheet, and
 * the user's choice goes to an optional Int callback. onVip sends 1 when isVip is true and 2
 * otherwise; any other way the sheet goes away sends 0 from the dismiss listener. hasSentResult,
 * shared by the content callback and that listener, keeps a result of 1 or 2 from being followed
 * by 0. Each choice is also reported as a scene action keyed by info.type.
 */
package app.vip.dialog

import android.content.Context
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.stats.SceneActionEvent
import app.common.device.DeviceUtils
import unnamed.VipDlgClickListener

object VipDialogHelper {

    // 提供统一调用方法
    fun showVipDialog(
        context: Context,
        info: VipDlgContentView.DialogInfo,
        callback: ((Int) -> Unit)? = null
    ) {
        var hasSentResult = false
        VipDlgContentView(context, null, 0).apply {
            // 设置头图
            val headerRes = if (info.showClose) {
                R.drawable.start_year_vip_header
            } else {
                R.drawable.start_vip_header
            }
            binding.imgHeader.setImageResource(headerRes)

            // 设置标题(首句)
            binding.txtVipTip.text = info.message
            // 确定按钮
            binding.btnPositive.text = info.title
            // title labels the positive button and button labels the negative one. Each
            // container's visibility comes from whether its text is null or empty.
            binding.btnPositiveContainer.visibility = toVisibility(info.title.isNullOrEmpty())

            // 取消按钮
            binding.btnNegative.text = info.button
            binding.btnNegativeContainer.visibility=toVisibility(info.button.isNullOrEmpty())

            // 设置内容项(自动隐藏空条目)
            binding.dialogTxt1.text = info.dialogText1
            binding.llItem1.visibility = toVisibility(info.dialogText1.isEmpty())

            binding.dialogTxt2.text = info.dialogText2
            binding.llItem2.visibility = toVisibility(info.dialogText2.isEmpty())

            binding.dialogTxt3.text = info.dialogText3
            binding.llItem3.visibility = toVisibility(info.dialogText3.isEmpty())

            binding.dialogTxt4.text = info.dialogText4
            // The whole content area gets its visibility from all four texts being empty together.
            binding.llItem4.visibility = toVisibility(info.dialogText4.isEmpty())

            // 控制整个内容区域显示
            binding.convertTextContainer.visibility =
                toVisibility(
                    info.dialogText4.isEmpty() && info.dialogText3.isEmpty()
                            && info.dialogText2.isEmpty() && info.dialogText1.isEmpty()
                )

            // 统一绑定点击事件
            binding.btnPositive.setOnClickListener(
                com.cf.jgpdf.modules.talrotor.view.VipDlgClickListener(
                    dialogView = this,
                    info = info
                )
            )

            // The negative and close buttons use the VipDlgClickListener imported at the top, told
            // apart by 0 and 1. The positive button uses the one from the view package, which also
            // takes info.
            binding.btnNegative.setOnClickListener(
                VipDlgClickListener(
                    0,
                    this
                )
            )
            binding.btnClose.setOnClickListener(
                VipDlgClickListener(
                    1,
                    this
                )
            )
        }.also {
            BottomSheetDialog(context, R.style.AwesomeUI_BSDialog_TransparentModal).apply {
                setContentView(it)
                behavior.setPeekHeight(DeviceUtils.info().peekHeight)
                it.callBack = object : VipDlgContentView.Callback {
                    // info.type.toByte() keeps only the low 8 bits, so a type of 300 is reported
                    // as 44.
                    override fun onVip(isVip: Boolean) {
                        dismiss()
                        hasSentResult = true
                        when {
                            !isVip -> {
                                callback?.invoke(2)
                                // 上报弹窗点击
                                SceneActionEvent.reportSceneAction(info.type.toByte(), 2)
                            }

                            else -> {
                                callback?.invoke(1)
                                // 上报弹窗点击
                                SceneActionEvent.reportSceneAction(info.type.toByte(), 1)
                            }
                        }
                    }

                    // hasSentResult stays false here, so the dismiss listener also sends 0; the
                    // scene action is 3.
                    override fun close() {
                        dismiss()
                        // 上报弹窗点击
                        SceneActionEvent.reportSceneAction(info.type.toByte(), 3)
                    }
                }
                show()
            }.setOnDismissListener {
                // Any dismissal not preceded by onVip, including close, sends 0.
                if (!hasSentResult) {
                    callback?.invoke(0)
                }
            }
        }
    }

    /**
     * The same dialog under the name some screens call it by.
     */
    fun showDialog(
        context: Context,
        info: VipDlgContentView.DialogInfo,
        callback: ((Int) -> Unit)? = null
    ) {
        showVipDialog(context, info, callback)
    }
}
