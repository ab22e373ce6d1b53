/*
 * Receiver for detection outcomes, reached through ClipAreaHelper.callback.
 */
package app.camera.clip

interface ClipCallback {
    /**
     * 返回处理结果
     */
    fun onResult(moved: Boolean)

    fun isActive(): Boolean
}
