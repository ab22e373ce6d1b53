/*
 * Reports a web page load as one event with its name, URL, error code, load time and step.
 */
package app.stats

import analytics.event.EventSink
import logging.core.Logs

class WebPageLoadEvent : EventSink("scanking_webpage_loading") {

    companion object {
        fun reportPageLoad(pageName: String, url: String, errCode: Int, loadTime: Long, step: String) {
            WebPageLoadEvent().apply {
                put("page_name", pageName)
                put("url", url)
                put("err_code", errCode)
                // Written straight into params as a decimal string, so 1250L becomes "1250", and
                // logged only when debug logging is enabled.
                params["load_time"] = loadTime.toString()
                if (Logs.Debug.isEnabled()) {
                    log(String.format("SET L: %s=%d", "load_time", loadTime))
                }
                put("step", step)
            }.report()
        }
    }



}
