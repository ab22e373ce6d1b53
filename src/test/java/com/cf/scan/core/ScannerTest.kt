package com.cf.scan.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The rules the scan rests on: the page's corners are found, the quadrangle is warped upright, a filter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {

    private val white = Paint().apply { color = Color.WHITE }
    private val ink = Paint().apply { color = Color.BLACK }

    private fun assertNear(expected: PointF, actual: PointF, tolerance: Float) {
        assertTrue("$actual is not near $expected",
            abs(expected.x - actual.x) <= tolerance && abs(expected.y - actual.y) <= tolerance)
    }

    @Test
    fun detectionFindsThePageCornersInOrder() {
        // a 300x400 page turned by 7 degrees about (300, 400) on a dark desk
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        Canvas(photo).run {
            drawColor(Color.rgb(32, 40, 48))
            rotate(7f, 300f, 400f)
            drawRect(150f, 200f, 450f, 600f, white)
            drawRect(180f, 240f, 400f, 252f, ink)
        }
        val q = Scanner.getQuadrangle(photo)!!

        val turn = { x: Float, y: Float ->
            val a = Math.toRadians(7.0)
            PointF((300 + (x - 300) * Math.cos(a) - (y - 400) * Math.sin(a)).toFloat(),
                (400 + (x - 300) * Math.sin(a) + (y - 400) * Math.cos(a)).toFloat())
        }
        assertNear(turn(150f, 200f), q.topLeft, 6f)
        assertNear(turn(450f, 200f), q.topRight, 6f)
        assertNear(turn(150f, 600f), q.bottomLeft, 6f)
        assertNear(turn(450f, 600f), q.bottomRight, 6f)
    }

    @Test
    fun theWarpTurnsTheQuadrangleIntoAnUprightRectangle() {
        // a white quadrangle with a black square at its top-left corner, on a dark desk
        val photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).run {
            drawColor(Color.rgb(32, 40, 48))
            rotate(-10f, 200f, 200f)
            drawRect(100f, 60f, 300f, 340f, white)
            drawRect(100f, 60f, 140f, 100f, ink)
        }
        val a = Math.toRadians(-10.0)
        val turn = { x: Float, y: Float ->
            PointF((200 + (x - 200) * Math.cos(a) - (y - 200) * Math.sin(a)).toFloat(),
                (200 + (x - 200) * Math.sin(a) + (y - 200) * Math.cos(a)).toFloat())
        }
        val q = Scanner.Quadrangle(turn(100f, 60f), turn(300f, 60f), turn(100f, 340f), turn(300f, 340f))

        val page = Scanner.getTransformed(photo, q)!!

        // as large as the quadrangle's sides, the mark in the top-left corner, white elsewhere
        assertEquals(200.0, page.width.toDouble(), 2.0)
        assertEquals(280.0, page.height.toDouble(), 2.0)
        assertTrue(Color.red(page.getPixel(20, 20)) < 60)
        for ((x, y) in listOf(60 to 60, page.width - 5 to 5, 5 to page.height - 5, page.width - 5 to page.height - 5)) {
            assertTrue("($x, $y) is not white", Color.red(page.getPixel(x, y)) > 200)
        }
    }

    @Test
    fun blackAndWhiteLeavesOnlyBlackAndWhite() {
        val grey = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        Canvas(grey).run {
            drawColor(Color.rgb(200, 196, 190))
            drawRect(20f, 40f, 80f, 50f, Paint().apply { color = Color.rgb(70, 70, 80) })
        }

        val bw = Scanner.filter(grey, Scanner.FilterType.FILTER_DOC_BW)!!

        val pixels = IntArray(bw.width * bw.height).also { bw.getPixels(it, 0, bw.width, 0, 0, bw.width, bw.height) }
        assertTrue(pixels.all { Color.red(it) == Color.green(it) && (Color.red(it) < 30 || Color.red(it) > 225) })
        assertTrue(Color.red(bw.getPixel(50, 45)) < 30)
        assertTrue(Color.red(bw.getPixel(50, 10)) > 225)
    }
}
