package com.cf.jgpdf.modules.homepop

import android.app.Activity
import base.storage.KeyValueStore
import app.util.Logger
import app.common.main.modules.homepop.HomePopMgr
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

/**
 * Implements a no-argument function type, so callers run the action simply by invoking the
 * instance.
 */
class ShowGuidePopAction(
    private val homePopMgr: HomePopMgr,
    private val activity: Activity
) : () -> Unit {

    // 新版本引导
    override fun invoke() {
        // The stored version below is written whether or not this load succeeds or the pop-up is
        // shown, so the version seen before it is read first: the load may end after that write.
        val lastVer = KeyValueStore.getInstance().getString("key_home_dlg_new_user_flag", "")
        MellaZoCenter.instance.loadMellaZo { success, mellaZoBean->
            if(!success){
                return@loadMellaZo
            }

            if(mellaZoBean?.generalBean?.newVerGuidePop == null){
                return@loadMellaZo
            }

            val generalBean = mellaZoBean.generalBean!!
            val data = generalBean.newVerGuidePop!!

            // 无记录视为新用户；否则仅当当前版本高于上次记录的版本时展示
            // An empty string means no version has been stored yet.
            val isNewUser = lastVer.isEmpty()
            val canShow = if (isNewUser) {
                Logger.log("HomePopMgr isCanShowNewVerGuideDlg", "isNewUser: $isNewUser")
                data.newUserShowFlag == 1
            } else {
                Logger.log("HomePopMgr isCanShowNewVerGuideDlg ver", "lastVer: $lastVer curVer: 1.0.6.005")
                // 逐段比较版本号：1 表示当前版本更高，0 表示相同，-1 表示其他情况
                val compareResult = if ("1.0.6.005" == lastVer) {
                    0
                } else {
                    val curParts = "1.0.6.005".split(".").toTypedArray()
                    val lastParts = lastVer.split(".").toTypedArray()
                    val minSize = Math.min(curParts.size, lastParts.size)
                    var diff = 0
                    for (i in 0 until minSize) {
                        diff = curParts[i].toInt() - lastParts[i].toInt()
                        if (diff != 0) {
                            break
                        }
                    }
                    if (diff > 0) 1 else -1
                }
                compareResult == 1
            }

            if(canShow){
                Logger.log("HomePopMgr showNewVerGuideDlg", "funcListSize: ${data.funcList.size}")
                if(data.funcList.isNotEmpty()){
                    // The load finishes asynchronously, so the activity may already be closing;
                    // the dialog is only shown for a live one.
                    if(activity.isDestroyed || activity.isFinishing){
                        return@loadMellaZo
                    }
                    homePopMgr.NewVerGuideDialog(activity, data).show()
                }
            }

        }

        // 记录已展示引导的版本号
        val localKV = KeyValueStore.getInstance()
        localKV.storage.put(localKV.buildKey("key_home_dlg_new_user_flag"), "1.0.6.005")
        localKV.commit()
    }

}
