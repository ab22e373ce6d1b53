/*
 * Declares the share event table directly on EventSink, without the BaseEvent helpers.
 */
package app.stats

import analytics.event.EventSink

class ShareEvent : EventSink("scanking_app_share")
