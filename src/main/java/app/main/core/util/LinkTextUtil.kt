package app.main.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cf.jgpdf.modules.web.model.WebParams

/**
 * Turns the agreement names marked with 《》 in a text into links, and plain http(s) addresses
 * as well. A name that mentions privacy opens the privacy policy, any other name the user
 * agreement, each in the app's web page with the name as its title. The text keeps its marks.
 * The TextView needs LinkMovementMethod for the links to react.
 */
object LinkTextUtil {

    private const val USER_AGREEMENT_URL = "https://docs.example/privacy/app/user_1.html"
    private const val PRIVACY_POLICY_URL = "https://docs.example/privacy/app/privacy_1.html"

    // Named, not referenced, so this helper does not depend on the activity's own imports.
    private const val WEB_ACTIVITY = "com.cf.jgpdf.modules.web.JsSupportWebActivity"

    private val MARKED_NAME = Regex("《([^《》]+)》")
    private val WEB_ADDRESS = Regex("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")

    fun buildLinkText(context: Context, text: String): CharSequence {
        val color = linkColor(context)
        val builder = SpannableStringBuilder(text)
        for (match in MARKED_NAME.findAll(text)) {
            val name = match.groupValues[1]
            builder.setSpan(
                WebLinkSpan(urlFor(name), name, color),
                match.range.first, match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        for (match in WEB_ADDRESS.findAll(text)) {
            builder.setSpan(
                WebLinkSpan(match.value, "", color),
                match.range.first, match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun linkify(context: Context, text: String): CharSequence {
        return buildLinkText(context, text)
    }

    private fun urlFor(name: String): String {
        return if (name.contains("隐私") || name.contains("privacy", ignoreCase = true)) {
            PRIVACY_POLICY_URL
        } else {
            USER_AGREEMENT_URL
        }
    }

    /**
     * The theme's accent colour, or 0 to keep the TextView's own link colour.
     */
    private fun linkColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        try {
            return attrs.getColor(0, 0)
        } finally {
            attrs.recycle()
        }
    }

    private class WebLinkSpan(
        private val url: String,
        private val title: String,
        private val color: Int
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            val context = widget.context
            val intent = Intent().setClassName(context, WEB_ACTIVITY)
            // The extra key and type are the ones JsSupportWebActivity reads.
            intent.putExtra("web_param", WebParams(url, title, null, null))
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = if (color != 0) color else ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
