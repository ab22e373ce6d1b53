/*
 * An LruCache that weighs each bitmap in kilobytes of its bytes, matching the kilobyte budget
 * passed in.
 */
package app.crop.imaging

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(
    bitmapCache: BitmapCache,
    maxSize: Int
) : LruCache<String, Bitmap>(maxSize) {

    // 以 KB 计算缓存大小
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.getByteCount() / 1024
    }
}
