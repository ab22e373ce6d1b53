package app.base.common.stats

import app.stats.UseProcessEvent

/**
 * The use-process table ("scanking_use_process") as the file tab and the archive screen report it:
 * a page and an action, with the editing state left at its defaults unless given.
 */
class EventReporter {

    companion object {
        @JvmStatic
        fun report(
            page: Byte, action: Byte, clipState: Byte = 0,
            filterNum: String? = null, adjustState: Byte = 0, imgQuality: Int = 0
        ) {
            UseProcessEvent.reportUseProcess(
                page, action, clipState, filterNum ?: "", adjustState, imgQuality
            )
        }
    }
}
