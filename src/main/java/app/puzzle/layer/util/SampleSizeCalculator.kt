/*
 * Picks a power-of-two BitmapFactory sample size that keeps the decoded image at least the
 * requested width and height.
 */
package app.puzzle.layer.util

import android.graphics.BitmapFactory

/**
 *  @description 计算Bitmap採样率
 */
fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {

    // 源图片的高度和宽度
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        // 取实际宽高的一半
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的最大的inSampleSize
        // 因为inSampleSize是2的倍数,所以这里乘2
        while (halfHeight / inSampleSize >= reqHeight
            && halfWidth / inSampleSize >= reqWidth
        ) {
            // For a 4000x3000 image with 1000x1000 requested, the halves 2000x1500 allow 2 but not
            // 4, so 2 is returned.
            inSampleSize *= 2
        }
    }

    return inSampleSize
}
