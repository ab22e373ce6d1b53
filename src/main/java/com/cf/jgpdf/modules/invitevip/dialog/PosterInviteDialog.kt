package com.cf.jgpdf.modules.invitevip.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.Logger
import app.util.ToastUtil
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog
import unnamed.PosterInviteClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The invite poster: the invite texts above the user's invite QR code, drawn into a picture that
 * is kept as a file ([poster]) and shared to WeChat friends or Moments, QQ or any app.
 */
class PosterInviteDialog(context: Context, private val qrCodeBmp: Bitmap) :
    AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {

    companion object {
        private const val TAG = "PosterInviteDialog"
        private const val WIDTH = 720
        private const val HEIGHT = 1080
    }

    /**
     * Path of the poster picture; empty when it could not be written.
     */
    var poster: String = ""
        private set

    init {
        val bitmap = drawPoster()
        poster = savePoster(bitmap)
        if (poster.isEmpty()) {
            ToastUtil.show(R.string.invite_poster_create_failed)
        }
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        root.addView(ImageView(context).apply {
            setImageBitmap(bitmap)
            adjustViewBounds = true
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val actions = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, (12 * density).toInt(), 0, 0)
        }
        // Ids 0 to 3 are the targets of PosterInviteClickListener: friend, Moments, QQ, any app.
        val labels = intArrayOf(
            R.string.share_action_wechat,
            R.string.share_action_friend,
            R.string.share_action_qq,
            R.string.share_action_more
        )
        labels.forEachIndexed { id, label ->
            actions.addView(TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER
                setTextColor(0xFF333333.toInt())
                textSize = 13f
                setPadding(0, (8 * density).toInt(), 0, (8 * density).toInt())
                setOnClickListener(PosterInviteClickListener(id, this@PosterInviteDialog))
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(actions)
        setContentView(root, ViewGroup.LayoutParams(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun drawPoster(): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.resources.getColor(R.color.colorAccent)
        canvas.drawRect(0f, 0f, WIDTH.toFloat(), 300f, paint)
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = 56f
        canvas.drawText(context.getString(R.string.invite_share_title), WIDTH / 2f, 170f, paint)
        paint.typeface = Typeface.DEFAULT
        paint.color = 0xFF333333.toInt()
        paint.textSize = 30f
        var y = 380f
        for (res in intArrayOf(
            R.string.invite_share_description1,
            R.string.invite_share_description2,
            R.string.invite_share_description3
        )) {
            canvas.drawText(context.getString(res), WIDTH / 2f, y, paint)
            y += 52f
        }
        // The QR code keeps its aspect, centred in the lower part.
        val size = 440
        val left = (WIDTH - size) / 2
        val top = HEIGHT - size - 80
        canvas.drawBitmap(qrCodeBmp, null, Rect(left, top, left + size, top + size), Paint(Paint.FILTER_BITMAP_FLAG))
        return bitmap
    }

    private fun savePoster(bitmap: Bitmap): String {
        return try {
            val dir = File(context.cacheDir, "invite")
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw IOException("can't create $dir")
            }
            val file = File(dir, "invite_poster.png")
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw IOException("can't write $file")
                }
            }
            file.absolutePath
        } catch (e: IOException) {
            Logger.error(TAG, "poster not saved", e)
            ""
        }
    }
}
