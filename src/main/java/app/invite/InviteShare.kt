/*
 * Shares an invite to WeChat: a Builder collects scene, material and WeChat target, and
 * DefaultBuilder.share picks a template for those three values. Material with ordinal 1 is sent as
 * an image from the template's image URL; any other material is sent as a web page whose link
 * comes from InviteUrlBuilder, with an optional thumbnail. Both paths show a loading dialog while
 * ImageLoader compresses the image, then pass the bytes to WXShareHelper and log a ShareEvent
 * through reportShare. Setters must run before share, which reads the builder's fields when
 * called.
 */
package app.invite

import android.content.Context
import android.graphics.Bitmap
import app.image.ImageLoader
import app.stats.ShareEvent
import app.util.ToastUtil
import app.wxapi.share.WXShareCallback
import app.core.main.wxapi.share.WXShareHelper
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.share.invite.InviteMaterial
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.share.invite.template.Template
import com.cf.jgpdf.share.invite.template.TemplateProvider
import com.cf.jgpdf.wxapi.share.WXShareTo

class InviteShare {
    companion object {
        /**
         * A sharer for the invite page; shareTarget hears WeChat's answer.
         */
        fun builder(context: Context, shareTarget: WXShareCallback? = null): Builder {
            // Every builder made here is a DefaultBuilder; a null shareTarget is handed on to
            // WXShareHelper as null.
            return DefaultBuilder(context, shareTarget)
        }

        /**
         * Builds a sharer and lets block set its scene, material and target.
         */
        operator fun invoke(context: Context, block: Builder.() -> Unit): Builder {
            // Goes through builder without a callback, so shareTarget stays null; block only
            // configures, and the caller must still call share on the result.
            return builder(context).apply(block)
        }
    }

    abstract class Builder {
        /**
         * Carries the scene and, on the web-page path, the template id that end up in the link and
         * in reportShare.
         */
        val inviteInfo = InviteUrlBuilder(InviteScene.SHARE_INVITE_NEW_USER)
        var material = InviteMaterial.WEB_URL
        var shareTo = WXShareTo.Friend

        fun setScene(scene: InviteScene): Builder {
            inviteInfo.scene = scene
            return this
        }

        fun setShareTo(toScene: WXShareTo): Builder {
            shareTo = toScene
            return this
        }

        fun setMaterial(material: InviteMaterial): Builder {
            this.material = material
            return this
        }

        abstract fun share()
    }

    class DefaultBuilder(val context: Context, val shareTarget: WXShareCallback?) :
        Builder() {
        override fun share() {
            // Only the ordinal decides: 1 takes the image path, every other ordinal the web-page
            // path.
            when (material.ordinal) {
                1 -> {
                    val template =
                        TemplateProvider.instance.pickTemplate(inviteInfo.scene, material, shareTo);
                    // No template for this scene, material and target gives a failure toast and no
                    // share.
                    if (template == null) {
                        ToastUtil.show(context.resources.getString(R.string.share_failure))
                        return
                    }

                    // A template without an image URL ends the share silently, with no toast and
                    // no dialog.
                    val imageUrl = template.imageUrl ?: return
                    // Shares and reports only when bytes arrived, so a failed load just closes the
                    // dialog; this here is the DefaultBuilder, since the lambda has no receiver.
                    val shareImageCallback: (ByteArray?) -> Unit = { data ->
                        if (data != null) {
                            WXShareHelper.shareImage(context, shareTo, data, shareTarget)
                            reportShare(this, template, imageUrl)
                        }
                    }
                    val loadingDialog = AwesomeDialog.MessageBuilder(context).build()
                    loadingDialog.show()

                    ImageLoader.compressImage(
                        context,
                        imageUrl,
                        Bitmap.CompressFormat.JPEG,
                        50,
                        { loaded, data ->
                            loadingDialog.dismiss()
                            // Turns data into null when loaded is false, so the callback skips the
                            // share.
                            shareImageCallback(if (loaded) data else null)
                        }
                    )
                }
                else -> {
                    val template = TemplateProvider.instance.pickTemplate(inviteInfo.scene, material, shareTo);
                    if (template == null) {
                        ToastUtil.show(context.resources.getString(R.string.share_failure))
                        return
                    }

                    // Set before doShare calls toString, so the link carries this template's id
                    // instead of the default -1.
                    inviteInfo.shareId = template.id
                    val doShare: (ByteArray) -> Unit = { thumb ->
                        val url = inviteInfo.toString()
                        WXShareHelper.shareWebPage(
                            context,
                            shareTo,
                            url,
                            template.title,
                            template.description,
                            thumb,
                            shareTarget
                        )
                        reportShare(this, template, url)
                    }
                    // With no thumbnail URL the page is shared at once with an empty thumbnail and
                    // no dialog.
                    val imageUrl = template.thumbUrl
                    if (imageUrl.isNullOrEmpty()) {
                        doShare(byteArrayOf())
                    } else {
                        val loadingDialog = AwesomeDialog.MessageBuilder(context).build()
                        loadingDialog.show()

                        ImageLoader.compressImage(
                            context,
                            imageUrl,
                            Bitmap.CompressFormat.PNG,
                            100,
                            { _, data ->
                                loadingDialog.dismiss()
                                // Unlike the image path, the loaded flag is ignored and the data
                                // is always passed on.
                                doShare(data)
                            }
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * Each code is the ordinal plus one, e.g. shareTo ordinal 2 gives clicktype 3; a
             * shareTo ordinal above 2 or a scene or material ordinal above 1 throws, after
             * WXShareHelper was already called.
             */
            fun reportShare(builder: DefaultBuilder, template: Template, url: String) {
                val clicktype = when (builder.shareTo.ordinal) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
                val sharefrom = when (builder.inviteInfo.scene.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                val sharemode = when (builder.material.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                // A non-numeric id such as "abc" is logged as -1, while "42" is logged as 42.
                val shareID = try {
                    template.id.toInt()
                } catch (e: Exception) {
                    -1
                }
                val title_text = template.title
                val desc_text = template.description
                val jump_url = url

                val event = ShareEvent()
                event.put("clicktype", clicktype.toByte())
                event.put("sharefrom", sharefrom.toByte())
                event.put("title_text", title_text)
                event.put("desc_text", desc_text)
                event.put("jump_url", jump_url)
                event.put("share_type", sharemode.toByte())
                event.put("share_id", shareID)
                event.report()
            }
        }
    }
}
