package app.wxapi.share

import app.wxapi.auth.WXAuthCallback

/**
 * 微信分享回调
 */
interface WXShareCallback : WXAuthCallback
