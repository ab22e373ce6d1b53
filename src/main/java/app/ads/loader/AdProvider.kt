package app.ads.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ad.callback.PostListener
import app.ads.AdParam
import app.util.Logger

/**
 * Loads and shows a rewarded video for one [AdParam].
 *
 * The rewarded-video SDK (provider "tt") is not part of this build, so every load answers
 * "no fill" through the listener, on the main thread as the SDK does. A test may call
 * [setFilled] to have loads answer that the video was watched and the reward earned.
 */
class AdProvider {

    companion object {
        const val RESULT_REWARDED: Byte = 0
        const val RESULT_NO_FILL: Byte = 1

        @Volatile
        private var filled = false

        /** For tests: true makes every load end rewarded; false (the default) makes it end with no fill. */
        @JvmStatic
        fun setFilled(filled: Boolean) {
            this.filled = filled
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadAd(activity: Activity, param: AdParam, listener: PostListener) {
        Logger.info("AdProvider", "load ${param.providerName} ad ${param.adId} for ${param.posId}")
        val rewarded = filled
        mainHandler.post {
            listener.onPost(param.posId)
            if (rewarded) {
                listener.onPostResult(param.posId, true, RESULT_REWARDED, null)
            } else {
                listener.onPostResult(param.posId, false, RESULT_NO_FILL, "no fill")
            }
        }
    }
}
