package app.camera.clip

import app.util.Logger
import io.reactivex.functions.Consumer

class ClipErrorConsumer(private val helper: ClipAreaHelper) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only a fixed message is logged; the Throwable is not written and no callback runs. The
        // flag is cleared, so the next preview frame is detected.
        Logger.error("DrawClipAreaHelper", "calculateAsync error")
        helper.detecting = false
    }
}
