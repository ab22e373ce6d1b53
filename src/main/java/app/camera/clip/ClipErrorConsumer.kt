package app.camera.clip

import app.util.Logger
import io.reactivex.functions.Consumer

object ClipErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only a fixed message is logged; the Throwable is not written and no callback runs.
        Logger.error("DrawClipAreaHelper", "calculateAsync error")
    }
}
