/*
 * Returns a new, empty mutable map from action names to integer icon values on each call.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import com.cf.jgpdf.share.model.ActionName

/**
 * 分享平台icon映射
 */
object ShareResMappingInitializer : () -> MutableMap<ActionName, Int> {
    override fun invoke(): MutableMap<ActionName, Int> {
        return mutableMapOf<ActionName, Int>()
    }
}
