/*
 * Event sink under scanking_free_vip. reportSyreLio builds one event from the tab, clicked and
 * succ bytes and reports it.
 */
package app.report.vip

import analytics.event.EventSink

class SyreLioEvent : EventSink("scanking_free_vip") {

    companion object {
        fun reportSyreLio(tab: Byte, clicked: Byte, succ: Byte) {
            SyreLioEvent().apply {
                put("tab", tab)
                put("clicked", clicked)
                put("succ", succ)
            }.report()
        }
    }

}
