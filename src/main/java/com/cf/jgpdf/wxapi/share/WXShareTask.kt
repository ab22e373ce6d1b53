/*
 * Base for a WeChat share request: subclasses build the message, and each task gets a wxshare_ id
 * that is created once, on first read.
 */
package com.cf.jgpdf.wxapi.share

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

import app.util.Clock

abstract class WXShareTask(
    val api: IWXAPI,
    val shareTo: WXShareTo
) {

    val taskId: String by lazy {
        createTaskId()
    }

    open fun createTaskId(): String {
        return "wxshare_${Clock.idGenerator.nextId()}"
    }

    abstract fun createMessage(): WXMediaMessage
}
