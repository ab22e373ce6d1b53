/*
 * Event sink for startup reports under the scanking_startup name.
 */
package app.report.app

import analytics.event.EventSink

class StartupEvent : EventSink("scanking_startup")
