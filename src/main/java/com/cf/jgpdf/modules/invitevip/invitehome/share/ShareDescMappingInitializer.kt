/*
 * Returns a new, empty mutable map from action names to description text on each call.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import com.cf.jgpdf.share.model.ActionName

/**
 * 分享描述文本映射
 */
object ShareDescMappingInitializer : () -> MutableMap<ActionName, String> {
    override fun invoke(): MutableMap<ActionName, String> {
        return mutableMapOf<ActionName, String>()
    }
}
