package com.cf.jgpdf.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream

/** Saves as a JPEG a photo of a white page with five lines of dark text, turned by [angle] degrees on a dark desk. */
fun pagePhoto(file: File, angle: Float = 7f, width: Int = 600, height: Int = 800): File {
    val photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(photo).run {
        drawColor(Color.rgb(32, 40, 48))
        rotate(angle, width / 2f, height / 2f)
        drawRect(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, Paint().apply { color = Color.WHITE })
        val ink = Paint().apply { color = Color.BLACK }
        for (i in 0 until 5) {
            val top = height * (0.28f + 0.05f * i)
            drawRect(width * 0.28f, top, width * 0.7f, top + 5, ink)
        }
    }
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
