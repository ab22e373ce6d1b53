/*
 * Serves web-page requests chosen by method name. "getUserInfo" returns the login info as JSON,
 * stamped with the module's from value. "pageLoadError" parses a JSON payload passed in workId and
 * reports the page-load outcome to statistics. Any other name yields null, and neither method uses
 * the callback.
 */
package com.cf.jgpdf.modules.web.module

import android.content.Context
import app.base.task.TaskExecutor
import app.upload.api.UploadClient
import app.util.json.JsonHelper
import app.stats.WebPageLoadEvent
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.user.User
import org.json.JSONObject

/**
 * description: 网页用户信息获取模块
 *
 */
class UserInfoModule(
    private var from: Int,
) : UploadClient {
    override fun upload(
        context: Context,
        method: String,
        workId: String?,
        uploadCallback: UploadClient.UploadCallback?,
    ): String? {
        val methodInstance: UploadClient.TokenResolver? = when (method) {
            "getUserInfo" -> GetUserInfoMethod(from)
            "pageLoadError" -> PageLoadErrorMethod()
            else -> null
        }
        return methodInstance?.invoke(context, workId, uploadCallback)
    }

    override fun cancel() {

    }

    override fun getResult(): String {
        return "userModule"
    }

    /**
     * description: 获取用户信息方法
     *
     */
    class GetUserInfoMethod(private var from: Int) : UploadClient.TokenResolver {
        override fun invoke(
            context: Context,
            workId: String?,
            uploadCallback: UploadClient.UploadCallback?,
        ): String {
            // A toast is shown on the UI thread when there is no login info or when its uid or
            // token is empty. Serialization still goes ahead in every case.
            val userInfo = User.instance.loginInfo
            if (userInfo != null) {
                if (userInfo.uid.isNullOrEmpty()) {
                    TaskExecutor.runOnUi { ToastUtil.show(R.string.common_uid_token_empty_tip) }
                } else if (userInfo.token.isNullOrEmpty()) {
                    TaskExecutor.runOnUi { ToastUtil.show(R.string.common_uid_token_empty_tip) }
                }
            } else {
                TaskExecutor.runOnUi { ToastUtil.show(R.string.common_uid_token_empty_tip) }
            }
            // The caller's from value is written into the login info before serializing. This step
            // is skipped when the info is null.
            userInfo?.from = from
            return JsonHelper.toJson(userInfo)
        }
    }

    /**
     * description:网页打开错误回传
     *
     */
    class PageLoadErrorMethod : UploadClient.TokenResolver {
        override fun invoke(
            context: Context,
            workId: String?,
            uploadCallback: UploadClient.UploadCallback?,
        ): String {
            // Here workId holds the JSON payload rather than an id. A null or empty payload means
            // there is nothing to report.
            if (workId.isNullOrEmpty()) {
                return ""
            }
            // JSONObject throws JSONException on malformed text, and that exception propagates out
            // of invoke.
            val json = JSONObject(workId)
            val currentUrl = json.optString("url", "")
            // Missing keys fall back to defaults. For example, {"url":"u"} reports url u, errCode
            // 200 and loadTime 0.
            val errCode = json.optInt("errCode", 200)
            val loadTime = json.optLong("loadTime", 0)
            WebPageLoadEvent.reportPageLoad(
                "vippage",
                currentUrl,
                errCode,
                loadTime,
                "get_userinfo"
            )
            return ""
        }

    }
}
