package app.base.main.share.handler

import app.share.action.ArchiveShare2Wechat

/**
 * The archive screen's "share to WeChat" action: the selected page to a WeChat friend.
 */
class ShareToWeChatHandler : ArchiveShare2Wechat()
