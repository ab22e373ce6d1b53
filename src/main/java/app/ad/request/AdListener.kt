package app.ad.request

import app.ad.callback.PostListener

/**
 * Adapts PostListener to a single Boolean callback, called once per post result.
 */
class AdListener(private val callback: (Boolean) -> Unit) :
    PostListener {
    override fun onPostResult(postId: String, success: Boolean, code: Byte, message: String?) {
        callback.invoke(success)
    }

    // Only the result is passed on to the callback.
    override fun onPost(postId: String) {
    }
}
