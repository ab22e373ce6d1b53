/*
 * Reports main tab events. reportMainTab logs the arguments, adds login, user type, bind and VIP
 * fields before tab, clicked and extra, then calls report. The other companion functions all
 * forward to it unchanged.
 */
package app.stats

import app.util.Logger

/**
 * 主tab 事件上报
 */
class MainEvent : BaseEvent("scanking_main") {

    companion object {
        fun reportMainTab(tab: Byte, clicked: Byte, extra: Byte) {
            Logger.log("scanking_main", "tab:$tab  clicked:$clicked  extra:$extra")

            MainEvent().withLoginInfo()
                .withUserType()
                .withBindInfo()
                .withVipStatus()
                .addFiled("tab", tab)
                .addFiled("clicked", clicked)
                .addFiled("extra", extra)
                .report()

        }

        // The tab event is also called by these names; they all report the same row.
        @JvmStatic
        fun report(tab: Byte, clicked: Byte, extra: Byte) = reportMainTab(tab, clicked, extra)

        fun track(tab: Byte, clicked: Byte, extra: Byte) = reportMainTab(tab, clicked, extra)

        fun trackEvent(tab: Byte, clicked: Byte, extra: Byte) = reportMainTab(tab, clicked, extra)

        fun sendPageImpressionEvent(tab: Byte, clicked: Byte, extra: Byte) =
            reportMainTab(tab, clicked, extra)

        /**
         * Both instance and factory return the companion itself, so calls through them reach the
         * same functions.
         */
        val instance: Companion
            get() = this

        val factory: Companion
            get() = this
    }
}
