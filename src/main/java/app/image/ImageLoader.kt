/*
 * Wraps Glide image requests for ImageViews, each building one request from the view's context and
 * finishing it with into(view). The overloads differ in which transformations, resize, cache
 * bypass and placeholder or error drawables they add before that call. ScaleType.CENTER_CROP and
 * FIT_CENTER map to Glide's crop and fit, and any other value leaves scaling to the view.
 * compressImage instead decodes to a bitmap and hands encoded bytes to a callback.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.ui.action.transform.BitmapCropTransform
import app.ui.action.transform.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.appcorewraper.ScaleType

object ImageLoader {
    @JvmStatic
    fun loadGif(url: String, view: ImageView) {
        // Loads only when the url ends in .gif or .GIF; for any other url, or an empty one, the
        // view is left unchanged.
        if (!TextUtils.isEmpty(url) && (url.endsWith(".gif") || url.endsWith(".GIF"))) {
            Glide.with(view.context).load(url).asGif()
                .error(0)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view)
        }
    }

    @JvmStatic
    fun loadImageOptions(
        url: Any?,
        view: ImageView,
        scaleType: ScaleType = ScaleType.NONE,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ) {
        //无圆角
        val context = view.context
        val drawableTypeRequest = Glide.with(context).load(url)
        // BitmapCropTransform is added first, and the scale-type call comes after it on the same
        // builder.
        drawableTypeRequest.transform(
            BitmapCropTransform(context)
        )
        if (scaleType === ScaleType.CENTER_CROP) {
            drawableTypeRequest.centerCrop()
        } else if (scaleType === ScaleType.FIT_CENTER) {
            drawableTypeRequest.fitCenter()
        }

        // The default 0 for placeholder and error shows no drawable in either case.
        drawableTypeRequest.placeholder(placeholderResId)
        drawableTypeRequest.error(errorResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun loadImage(
        url: Any?,
        view: ImageView,
        scaleType: ScaleType = ScaleType.NONE,
        placeholderResId: Int = 0,
        errorResId: Int = R.mipmap.ic_launcher
    ) {
        val drawableTypeRequest = Glide.with(view.context).load(url)
        if (scaleType === ScaleType.CENTER_CROP) {
            drawableTypeRequest.centerCrop()
        } else if (scaleType === ScaleType.FIT_CENTER) {
            drawableTypeRequest.fitCenter()
        }

        // Skipping both memory and disk caches forces a fresh decode each time, so a file
        // rewritten at the same path is shown with its new content.
        drawableTypeRequest.skipMemoryCache(true)
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
        drawableTypeRequest.dontAnimate()
        drawableTypeRequest.placeholder(placeholderResId)
        drawableTypeRequest.error(errorResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun loadRoundedImage(url: Any?, view: ImageView, radius: Float = 0f, errResId: Int = R.mipmap.ic_launcher) {
        //圆角
        val context = view.context
        val drawableTypeRequest = Glide.with(context).load(url)
        // The radius goes straight to RoundedCornersTransform, and the default 0f requests square
        // corners.
        drawableTypeRequest.transform(
            RoundedCornersTransform(
                context,
                radius
            )
        )
        drawableTypeRequest.dontAnimate()
        drawableTypeRequest.error(errResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun loadImageWithoutRsize(
        url: Any?,
        view: ImageView,
        scaleType: ScaleType = ScaleType.NONE,
        placeholderResId: Int = 0,
        errorResId: Int = R.mipmap.ic_launcher
    ) {
        // Unlike the four-argument loadImage, this keeps Glide's memory and disk caching and only
        // turns off the fade animation.
        val drawableTypeRequest = Glide.with(view.context).load(url)
        if (scaleType === ScaleType.CENTER_CROP) {
            drawableTypeRequest.centerCrop()
        } else if (scaleType === ScaleType.FIT_CENTER) {
            drawableTypeRequest.fitCenter()
        }

        drawableTypeRequest.dontAnimate()
        drawableTypeRequest.placeholder(placeholderResId)
        drawableTypeRequest.error(errorResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun loadImage(
        picPath: Any,
        w: Int,
        h: Int,
        view: ImageView,
        scaleType: ScaleType = ScaleType.NONE,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ) {
        //重设了大小
        //无圆角
        val context = view.context
        val drawableTypeRequest = Glide.with(context).load(picPath)
        // Forces the decoded size to w by h pixels; for example 200, 200 decodes a 200x200 bitmap
        // whatever the source size.
        drawableTypeRequest.override(w, h)
        drawableTypeRequest.transform(
            BitmapCropTransform(context)
        )
        if (scaleType === ScaleType.CENTER_CROP) {
            drawableTypeRequest.centerCrop()
        } else if (scaleType === ScaleType.FIT_CENTER) {
            drawableTypeRequest.fitCenter()
        }

        drawableTypeRequest.placeholder(placeholderResId)
        drawableTypeRequest.error(errorResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun loadImage(
        url: Any?, targetImgView: ImageView, scaleType: ScaleType, errResId: Int, sucResId: Int,
        vararg transformations: BitmapTransformation
    ) {
        val drawableTypeRequest = Glide.with(targetImgView.context).load(url)
        if (scaleType === ScaleType.CENTER_CROP) {
            drawableTypeRequest.centerCrop()
        } else if (scaleType === ScaleType.FIT_CENTER) {
            drawableTypeRequest.fitCenter()
        }

        // Caches are bypassed as in the plain loadImage, and the caller's transformations are
        // applied after the scale type.
        drawableTypeRequest.skipMemoryCache(true)
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
        drawableTypeRequest.transform(*transformations)
        drawableTypeRequest.placeholder(errResId)
        drawableTypeRequest.error(sucResId)
        drawableTypeRequest.into(targetImgView)
    }

    /**
     * Loads [url] (a path, uri, url or resource id) cropped or fitted as [scaleType] asks
     * (centre-crop or fit-centre); other scale types leave the view's own scaling.
     * [placeholderResId] shows while loading and [drawableResId] on failure; 0 shows nothing.
     */
    @JvmStatic
    fun loadImageCropped(
        url: Any?,
        view: ImageView,
        scaleType: ScaleType = ScaleType.NONE,
        placeholderResId: Int = 0,
        drawableResId: Int = 0
    ) {
        val context = view.context
        val transformations = ArrayList<BitmapTransformation>()
        if (scaleType === ScaleType.CENTER_CROP) {
            transformations.add(CenterCrop(context))
        } else if (scaleType === ScaleType.FIT_CENTER) {
            transformations.add(FitCenter(context))
        }
        val drawableTypeRequest = Glide.with(context).load(url)
        // Transform is called only when a scale type added an entry, so ScaleType.NONE leaves the
        // request's default handling.
        if (transformations.isNotEmpty()) {
            drawableTypeRequest.transform(*transformations.toTypedArray())
        }
        drawableTypeRequest.dontAnimate()
        drawableTypeRequest.placeholder(placeholderResId)
        drawableTypeRequest.error(drawableResId)
        drawableTypeRequest.into(view)
    }

    @JvmStatic
    fun compressImage(
        context: Context,
        url: String,
        compressType: Bitmap.CompressFormat,
        quality: Int,
        callback: (Boolean, ByteArray) -> Unit
    ) {
        // The image is decoded as a bitmap and re-encoded in compressType at quality, which the
        // CompressFormat API takes as 0 to 100.
        Glide.with(context).load(url)
            .asBitmap().toBytes(compressType, quality)
            .into(object : SimpleTarget<ByteArray>() {
                override fun onResourceReady(resource: ByteArray?, glideAnimation: GlideAnimation<in ByteArray>?) {
                    // A null or zero-length result is reported as failure with an empty array, so
                    // the callback never receives null bytes.
                    if (resource == null || resource.size <= 0) {
                        callback.invoke(false, ByteArray(0))
                    } else {
                        callback.invoke(true, resource)
                    }
                }

                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    // A failed load reaches the same false-with-empty-array path as an empty
                    // result.
                    callback.invoke(false, ByteArray(0))
                }
            })
    }
}
