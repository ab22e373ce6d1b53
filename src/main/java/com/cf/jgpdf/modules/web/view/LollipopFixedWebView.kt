/*
 * A WebView that, on API 22 and below, is built on a context carrying a fresh default
 * Configuration instead of the caller's own. Every constructor passes its context through
 * wrapConfigContext before calling the matching WebView constructor. This way the swap happens
 * whether the view is inflated from XML or created in code.
 */
package com.cf.jgpdf.modules.web.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Android 5.1 及以下版本使用新的 Configuration 上下文创建 WebView
 *
 */
class LollipopFixedWebView : WebView {
    constructor(context: Context) : super(wrapConfigContext(context))
    constructor(context: Context, attrs: AttributeSet?) : super(
        wrapConfigContext(context),
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        wrapConfigContext(context),
        attrs,
        defStyleAttr
    )

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        wrapConfigContext(context), attrs, defStyleAttr, defStyleRes
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(
        wrapConfigContext(context),
        attrs,
        defStyleAttr,
        privateBrowsing
    )

    companion object {
        fun wrapConfigContext(context: Context): Context {
            // LOLLIPOP_MR1 is API 22, so devices at API 22 or lower get the wrapped context. For
            // example, SDK_INT 21 is wrapped, while SDK_INT 23 returns the context unchanged.
            if (Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
                return context.createConfigurationContext(Configuration())
            }
            return context
        }
    }
}
