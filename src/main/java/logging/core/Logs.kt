package logging.core

import analytics.event.EventSink

/**
 * Log levels of the telemetry code. Debug follows EventSink.debug, the switch that logs every
 * field set, so a table that writes a field around put logs it under the same switch.
 */
object Logs {

    object Debug {
        fun isEnabled(): Boolean = EventSink.debug
    }
}
