/*
 * Declares the Retrofit service for the app's backend. Each method maps one HTTP endpoint and
 * sends its request bean as the body, serialized by the converter the Retrofit instance is built
 * with; getSrvTime is the only bodiless GET. Each returns an RxJava Observable, imported under the
 * alias k, that emits the parsed response bean. With Retrofit's RxJava call adapter, nothing is
 * sent until the Observable is subscribed. Paths without a leading slash resolve under the base
 * URL's own path. Paths starting with "/" replace that path and resolve from the host root, so the
 * two groups can reach different service prefixes.
 */
package com.cf.jgpdf.repo.cloud

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgReq
import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgResp
import com.cf.jgpdf.repo.cloud.bean.config.request.DoDeducePermissionCountRequestBean
import com.cf.jgpdf.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.jgpdf.repo.cloud.bean.config.response.DoDeducePermissionCountResponseBean
import com.cf.jgpdf.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.jgpdf.repo.cloud.bean.coupon.request.ReceiveCouponRequestBean
import com.cf.jgpdf.repo.cloud.bean.coupon.response.CouponResponseBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.request.DoConvertRequestBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.request.QueryProgressRequestBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.response.DoConvertResponseBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import com.cf.jgpdf.repo.cloud.bean.feedback.RequestFeedbackBean
import com.cf.jgpdf.repo.cloud.bean.invite.response.SyreLioData
import com.cf.jgpdf.repo.cloud.bean.invite.response.ObtainedVipData
import com.cf.jgpdf.repo.cloud.bean.invite.response.SentVipData
import com.cf.jgpdf.repo.cloud.bean.invitevip.ExchangeVipReq
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean
import com.cf.jgpdf.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.jgpdf.repo.cloud.bean.login.request.SendSMSCodeReqBean
import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.repo.cloud.bean.login.response.SendSMSCodeRespBean
import com.cf.jgpdf.repo.cloud.bean.logout.request.UnbindReqBean
import com.cf.jgpdf.repo.cloud.bean.logout.response.UnbindRespBean
import com.cf.jgpdf.repo.cloud.bean.ocr.request.CosTokenRequestBean
import com.cf.jgpdf.repo.cloud.bean.ocr.request.OcrRequestBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.CosResponseBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.jgpdf.repo.cloud.bean.pay.request.RequestPayOrderBean
import com.cf.jgpdf.repo.cloud.bean.pay.response.ResponsePayOrderBean
import com.cf.jgpdf.repo.cloud.bean.print.response.PrintTemplateResponseBean
import com.cf.jgpdf.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import com.cf.jgpdf.repo.cloud.bean.translate.request.TranslateReqBean
import com.cf.jgpdf.repo.cloud.bean.translate.response.TranslateCfg
import com.cf.jgpdf.repo.cloud.bean.translate.response.TranslateResult
import com.cf.jgpdf.repo.cloud.bean.vip.response.VipInfoResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import io.reactivex.Observable as k

/**
 *
 * 所有的网络API均汇总于此
 *
 */
interface CloudAPI {

    //region =============================== 服务器时间获取接口 =======================================
    @GET("time")
    fun getSrvTime(): k<SrvTimeResponseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 权限通用逻辑相关 =========================================
    @POST("/scannersvc/vip/get_permission")
    fun getPermission(@Body req: GetPermissionRequestBean): k<GetPermissionResponseBean>

    /**
     * Shares the host-root prefix with getPermission but uses its own request and response beans,
     * so the two calls are typed independently.
     */
    @POST("/scannersvc/vip/do_deduce_permission_count")
    fun doDeducePermissionCount(@Body req: DoDeducePermissionCountRequestBean): k<DoDeducePermissionCountResponseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 反馈相关 ==================================================
    @POST("/scannersvc/common/submit_kv")
    fun feedback(@Body req: RequestFeedbackBean): k<ResponseBaseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== Login ===================================================
    @POST("user/get_info")
    fun getUserInfo(@Body req: RequestBaseBean): k<LoginResponseBean>

    /**
     * login, touristLogin and bind all send LoginRequestBean and parse LoginResponseBean; only the
     * relative path differs, so the caller selects the flow by choosing the method.
     */
    @POST("user/login")
    fun login(@Body req: LoginRequestBean): k<LoginResponseBean>

    /**
     * The declared parameter type is identical to login's, so nothing in the type stops a caller
     * from filling login-only fields here.
     */
    @POST("user/tourist_login")
    fun touristLogin(@Body loginRequest: LoginRequestBean): k<LoginResponseBean>

    /**
     * Returns the same LoginResponseBean as login, so callers can handle a bind result with the
     * same parsing code.
     */
    @POST("user/bind")
    fun bind(@Body loginRequest: LoginRequestBean): k<LoginResponseBean>

    /**
     * The response is typed as the bare ResponseBaseBean, so only the resp_common block is mapped.
     */
    @POST("user/reset")
    fun userReset(@Body req: RequestBaseBean): k<ResponseBaseBean>

    /**
     * Unlike logout and destroyAccount, this call has dedicated request and response beans rather
     * than the base types.
     */
    @POST("user/unbind")
    fun unbind(@Body req: UnbindReqBean): k<UnbindRespBean>

    /**
     * Sends only the common block, so the server has nothing beyond its token, uid and device
     * fields to go on.
     */
    @POST("user/logout")
    fun logout(@Body req: RequestBaseBean): k<ResponseBaseBean>

    /**
     * Shares its request and response types with logout and userReset; only the relative path
     * tells them apart.
     */
    @POST("user/destroy")
    fun destroyAccount(@Body req: RequestBaseBean): k<ResponseBaseBean> // 注销账号API

    /**
     * Has its own request and response beans, unlike sendUnbindSMSCode, whose declared request
     * type carries only the common block.
     */
    @POST("sms/send_code")
    fun sendSMSCode(@Body req: SendSMSCodeReqBean): k<SendSMSCodeRespBean>

    /**
     * The declared type is RequestBaseBean, so any subclass instance can also be passed and
     * serialized here.
     */
    @POST("sms/unbind_send_code")
    fun sendUnbindSMSCode(@Body req: RequestBaseBean): k<ResponseBaseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 支付模块 =================================================
    @POST("/scannersvc/alipay/pre_order")
    fun getAliPayOder(@Body req: RequestPayOrderBean): k<ResponsePayOrderBean>

    /**
     * Shares RequestPayOrderBean and ResponsePayOrderBean with getAliPayOder; the two differ only
     * in the host-root path they post to.
     */
    @POST("/scannersvc/payment/wx/pre_order")
    fun getPayOder(@Body req: RequestPayOrderBean): k<ResponsePayOrderBean>

    /**
     * Relative path, so it resolves under the base URL, unlike the pay-order calls that start with
     * "/".
     */
    @POST("vip/get_info")
    fun getVipInfo(@Body req: RequestBaseBean): k<VipInfoResp>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 视频广告模块 ==============================================
    @POST("watchad/get_ad_info")
    fun queryAdCfg(@Body req: AdCfgReq): k<AdCfgResp>

    /**
     * Reuses AdCfgReq from queryAdCfg, so one request object can serve both the query and the
     * count change.
     */
    @POST("watchad/sub_count")
    fun subtractAdCount(@Body req: AdCfgReq): k<ResponseBaseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 打印模板模块 ==============================================
    @POST("/printtpl/list")
    fun getPrintTemplateData(@Body req: RequestBaseBean): k<PrintTemplateResponseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 翻译模块 ==============================================
    @POST("translate/config")
    fun queryTranslateCfg(@Body req: RequestBaseBean): k<TranslateCfg>

    /**
     * Pairs with queryTranslateCfg: that call takes the base request and returns TranslateCfg,
     * while this one needs a TranslateReqBean.
     */
    @POST("translate/submit")
    fun submitTranslate(@Body req: TranslateReqBean): k<TranslateResult>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 邀请好友VIP模块 ===========================================
    @POST("usergrowth/query_inivte_users")
    fun getSyreLioData(@Body req: RequestBaseBean): k<SyreLioData>

    /**
     * Like getSyreLioData, this call sends just the common block and relies on the server to
     * resolve the user from it.
     */
    @POST("usergrowth/query_send_vipcards")
    fun getSentVipData(@Body req: RequestBaseBean): k<SentVipData>

    /**
     * Relative usergrowth path, while the receive calls below use the host-root /scannersvc
     * prefix.
     */
    @POST("usergrowth/query_vip_pop_tips")
    fun queryVipPop(@Body req: RequestBaseBean): k<ObtainedVipData>

    /**
     * receiveVipByShare and receiveOneMonthVip send the same base request and get back only
     * resp_common; the path alone selects the action.
     */
    @POST("/scannersvc/syrelio/do_receive_by_share")
    fun receiveVipByShare(@Body req: RequestBaseBean): k<ResponseBaseBean>

    @POST("/scannersvc/syrelio/do_receive_one_month")
    fun receiveOneMonthVip(@Body req: RequestBaseBean): k<ResponseBaseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 兑换码模块 ===============================================
    @POST("/scannersvc/syrelio/redeem/get_info")
    fun getInviteVipHomeInfo(@Body req: RequestBaseBean): k<InviteVipHomeResponseBean>

    /**
     * The only call in this region with a dedicated request bean; getInviteVipHomeInfo sends just
     * the common block.
     */
    @POST("/scannersvc/syrelio/redeem/do_use")
    fun exchangeVip(@Body req: ExchangeVipReq): k<ResponseBaseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== 优惠券模块 ===============================================
    @POST("/scannersvc/coupon/v1/receive_coupon")
    fun receiveCoupon(@Body req: ReceiveCouponRequestBean): k<ResponseBaseBean>

    /**
     * Sends only the common block; receiveCoupon instead needs a ReceiveCouponRequestBean.
     */
    @POST("/scannersvc/coupon/v1/get_unreceived_coupon")
    fun getUnreceivedCoupon(@Body req: RequestBaseBean): k<CouponResponseBean>
    //endregion -----------------------------------------------------------------------------------

    //region =============================== Cos相关模块 ===============================================
    @POST("/scannersvc/transport/get_temp_token")
    fun getTempCosToken(@Body req: CosTokenRequestBean): k<CosResponseBean>

    /**
     * Posts to the host root under the same /scannersvc prefix as getTempCosToken.
     */
    @POST("/scannersvc/ocr/do_general_ocr")
    fun doGeneralOcr(@Body req: OcrRequestBean): k<OcrResponseBean>

    /**
     * doConvert and queryProgress use the request and response beans from the talrotor package.
     */
    @POST("/scannersvc/doc/do_convert")
    fun doConvert(@Body req: DoConvertRequestBean): k<DoConvertResponseBean>

    /**
     * Same host-root prefix as doConvert, with its own request and response beans.
     */
    @POST("/scannersvc/doc/query_progress")
    fun queryProgress(@Body req: QueryProgressRequestBean): k<QueryProgressResponseBean>
    //endregion -----------------------------------------------------------------------------------
}
