/*
 * Keeps decoded bitmaps in memory by string key, with a budget of one eighth of the maximum heap,
 * counted in kilobytes.
 */
package app.crop.imaging

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache {

    val maxKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    var cacheSize = maxKb / 8
    val cache: LruCache<String, Bitmap>

    init {
        cache = BitmapLruCache(
            this,
            cacheSize
        )
    }

    /**
     * Any bitmap already stored under the key is replaced.
     */
    fun putBitmap(key: String, bitmap: Bitmap) {
        if (getBitmap(key) == null) {
            cache.put(key, bitmap)
        } else {
            cache.remove(key)
            cache.put(key, bitmap)
        }
    }

    fun getBitmap(key: String): Bitmap? {
        return cache.get(key)
    }
}
