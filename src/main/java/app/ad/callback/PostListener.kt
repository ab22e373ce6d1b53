package app.ad.callback

/**
 * Hears how one ad post (a rewarded video shown for a placement) went: [onPost] when it is asked
 * for, then [onPostResult] once, with success only when the reward was earned.
 */
interface PostListener {

    fun onPost(postId: String)

    /**
     * @param code one of the AdProvider RESULT_* codes.
     * @param message why the post failed, or null.
     */
    fun onPostResult(postId: String, success: Boolean, code: Byte, message: String?)
}
