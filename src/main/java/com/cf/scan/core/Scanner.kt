/*
 * Wraps a native image library for document scanning. It finds a page's four corners in a bitmap
 * or raw camera frame, straightens the page with a perspective transform, and applies filters and
 * brightness, contrast or sharpening changes. Kotlin wrappers check or rescale inputs and unpack
 * the native float arrays into a Quadrangle. That Quadrangle then feeds the transform calls, which
 * pass its eight coordinates in top-left, top-right, bottom-left, bottom-right order.
 */
package com.cf.scan.core

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log

import app.util.Clock as TimeUtil

import app.debug.log.util.Logging

import kotlin.math.abs

object Scanner {
    /**
     * 最大亮度值
     */
    const val MAX_BRIGHTNESS = 120
    const val LIB_NAME = "scanner"
    @JvmField
    val TAG: String = Scanner::class.java.simpleName

    /**
     * The library must be loaded before nInit or any other external function runs; doing both here
     * ties them to the first access of Scanner, which the empty initScanner can trigger.
     */
    init {
        loadLibrary()
        nInit()
    }

    /**
     * 空方法，让此类加载
     */
    fun initScanner() {
    }

    /**
     * 滤镜类型
     */
    enum class FilterType(var value: Int) {
        /**
         * 无效果
         */
        FILTER_NONE(-1),

        /**
         * 彩色
         */
        FILTER_ENHANCE_COLOR(0),

        /**
         * 文档灰色
         */
        FILTER_ENHANCE_GRAY(1),

        /**
         * 黑白图片
         */
        FILTER_DOC_BW(2),

        /**
         * 文档黑白
         */
        FILTER_DOC_ECONOMY_BW(3),

        /**
         * 增强颜色
         */
        FILTER_LIGHT_COLOR(4)
    }

    /**
     * Holds a page's four corners in image pixel coordinates; the PointF objects are kept by
     * reference, so mutating one passed in also changes this Quadrangle.
     */
    class Quadrangle(pointLT: PointF, pointRT: PointF, pointLB: PointF, pointRB: PointF) {
        private val matrix = Matrix()
        var topLeft: PointF
        var topRight: PointF
        var bottomLeft: PointF
        var bottomRight: PointF

        /**
         * True when any corner sits more than 5 pixels inward from its image corner; on a 1000x800
         * image a top-right x of 990 gives true because 990 < 995.
         */
        fun isOutOfBounds(width: Int, height: Int): Boolean {
            return topLeft.x > 5 ||
                    topLeft.y > 5 ||
                    topRight.x < width - 5 ||
                    topRight.y > 5 ||
                    bottomLeft.x > 5 ||
                    bottomLeft.y < height - 5 ||
                    bottomRight.x < width - 5 ||
                    bottomRight.y < height - 5
        }

        /**
         * Strict per-axis test with a 35 pixel tolerance: (0,0) and (34,20) are nearby, (0,0) and
         * (35,0) are not.
         */
        fun isNearby(f1: PointF, f2: PointF): Boolean {
            val p = 35f
            return abs(f1.x - f2.x) < p && abs(f1.y - f2.y) < p
        }

        init {
            topLeft = pointLT
            topRight = pointRT
            bottomLeft = pointLB
            bottomRight = pointRB
        }
    }

    private fun loadLibrary() {
        System.loadLibrary(LIB_NAME)
    }


    private external fun nInit()
    private external fun nNV21ToRGBA(nv21: ByteArray?, bitmap: IntArray?, w: Int, h: Int)
    private external fun nGetPoints2(bitmap: Bitmap): FloatArray
    private external fun nGetPointsBitmap2(bitmap: Bitmap): Bitmap
    private external fun nGetPointsByRawFrame(data: ByteArray, width: Int, height: Int): FloatArray
    /**
     * Corner coordinates go in Quadrangle order (top-left, top-right, bottom-left, bottom-right),
     * each as an x then y pair.
     */
    private external fun nGetTransformed(
        bitmap: Bitmap?,
        lt_x: Float,
        lt_y: Float,
        rt_x: Float,
        rt_y: Float,
        lb_x: Float,
        lb_y: Float,
        rb_x: Float,
        rb_y: Float
    ): Bitmap
    private external fun nGetTransformedAndFilter(
        bitmap: Bitmap?,
        lt_x: Float,
        lt_y: Float,
        rt_x: Float,
        rt_y: Float,
        lb_x: Float,
        lb_y: Float,
        rb_x: Float,
        rb_y: Float,
        type: Int
    ): Bitmap

    private external fun nFilter(bitmap: Bitmap?, type: Int): Bitmap
    private external fun nAdjustImage(bitmap: Bitmap?, alpha: Float, beta: Float): Bitmap
    private external fun nSharpenImage(bitmap: Bitmap?, alpha: Float): Bitmap

    fun saturationImage(bitmap: Bitmap, alpha: Float): Bitmap? {
        var alpha = alpha
        // Both ends of the range are accepted; only values below 0 or above 1 throw.
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Maps 0..1 onto a gain of 0.5..2.0 with no offset; 0.5 becomes 1.25.
        alpha *= 1.5f
        alpha += 0.5f
        return adjustImage(bitmap, alpha, 0f)
    }

    fun brightnessImage(bitmap: Bitmap, alpha: Float): Bitmap? {
        var alpha = alpha
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Centres the value so 0.5 means no change, then scales it to an offset of -60..60 at gain
        // 1; 0.75 gives 0.25 * 120 = 30.
        alpha -= 0.5f
        return adjustImage(bitmap, 1f, alpha * MAX_BRIGHTNESS)
    }

    fun sharpenImage(bitmap: Bitmap, alpha: Float): Bitmap? {
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Here alpha goes to native code unscaled, unlike the other two adjustments.
        return nSharpenImage(bitmap, alpha)
    }

    private fun adjustImage(bitmap: Bitmap?, alpha: Float, beta: Float): Bitmap? {
        return nAdjustImage(bitmap, alpha, beta)
    }

    /**
     * 获取切图边缘点
     *
     * @param rawFrame 帧数据
     * @param width    帧宽度
     * @param height   帧高度
     * @return 四边形的点对象
     */
    fun getQuadrangle(rawFrame: ByteArray, width: Int, height: Int): Quadrangle? {
        val total: Long = TimeUtil.now()
        // The result is read as four x,y pairs in top-left, top-right, bottom-left, bottom-right
        // order; fewer than eight floats throws ArrayIndexOutOfBoundsException.
        val f = nGetPointsByRawFrame(rawFrame, width, height)
        Log.i(TAG, "scan image total time : " + (TimeUtil.now() - total))
        return Quadrangle(PointF(f[0], f[1]),
            PointF(f[2], f[3]),
            PointF(f[4], f[5]),
            PointF(f[6], f[7]))
    }

    /**
     * 获取切图边缘点
     *
     * @param srcBitmap 要处理的图片
     * @return 四边形的点对象
     */
    fun getQuadrangle(srcBitmap: Bitmap): Quadrangle? {
        val total: Long = TimeUtil.now()
        // Same eight-float layout as the raw-frame overload.
        val p = nGetPoints2(srcBitmap)
        Log.i(TAG, "scan image total time : " + (TimeUtil.now() - total))
        return Quadrangle(PointF(p[0], p[1]), PointF(p[2], p[3]),
            PointF(p[4], p[5]), PointF(p[6], p[7]))
    }

    /**
     * 为图片设置滤镜
     *
     * @param bitmap 要处理的图片
     * @param type     滤镜类型
     * @return 处理之后的Bitmap
     */
    fun filter(bitmap: Bitmap, type: FilterType): Bitmap? {
        // The enum's Int value, not its ordinal, selects the native filter; FILTER_NONE sends -1.
        return nFilter(bitmap, type.value)
    }

    /**
     * 获取和原图尺寸一样的点位图
     *
     * @param bitmap 要处理的图片
     * @return 处理之后的点位图
     */
    fun getPointsBitmap(bitmap: Bitmap): Bitmap {
        return nGetPointsBitmap2(bitmap)
    }

    /**
     * 获取切图bitmap
     *
     * @param bitmap 要切图的Bitmap
     * @param quadrangle     Bitmap的切图坐标点
     * @return 切图之后的Bitmap
     */
    fun getTransformed(bitmap: Bitmap, quadrangle: Quadrangle): Bitmap? {
        // A bitmap with no pixels is logged at error level and returned as is.
        return if (bitmap.width <= 0 || bitmap.height <= 0) {
            val message = Logging.Printer.format(TAG, arrayOf<Any>("bitmap width and height must be > 0"))
            if (Logging.Printer.isLoggable(Log.ERROR)) {
                Log.println(Log.ERROR, "stetho", message)
            }
            bitmap
        } else {
            val total: Long = TimeUtil.now()
            // When all corners are within 5 pixels of the image corners, the crop would cover the
            // whole image, so the native transform is skipped and a mutable copy in the same
            // config is returned.
            if (!quadrangle.isOutOfBounds(bitmap.width, bitmap.height)) {
                return bitmap.copy(bitmap.config,true)
            }
            val ori = nGetTransformed(bitmap,
                quadrangle.topLeft.x, quadrangle.topLeft.y, quadrangle.topRight.x,
                quadrangle.topRight.y, quadrangle.bottomLeft.x, quadrangle.bottomLeft.y,
                quadrangle.bottomRight.x, quadrangle.bottomRight.y)
            Log.i(TAG, "transform total time : " + (TimeUtil.now() - total))
            ori
        }
    }

    /**
     * 直接实现切图并设置滤镜
     *
     * @param bitmap 要处理的Bitmap
     * @param quadrangle     处理Bitmap的切图点
     * @param type     处理Bitmap的滤镜
     * @return 返回处理完成之后的Bitmap
     */
    fun getTransformedAndFilter(bitmap: Bitmap, quadrangle: Quadrangle, type: FilterType): Bitmap? {
        // This neither checks the size nor skips near-full quadrangles; transform and filter run
        // in one native call.
        return nGetTransformedAndFilter(bitmap,
            quadrangle.topLeft.x, quadrangle.topLeft.y, quadrangle.topRight.x,
            quadrangle.topRight.y, quadrangle.bottomLeft.x, quadrangle.bottomLeft.y,
            quadrangle.bottomRight.x, quadrangle.bottomRight.y,
            type.value)
    }
}
