/*
 * Event sink reporting under the scanking_give_vip event name.
 */
package app.report.vip

import analytics.event.EventSink

class GiveVipEvent: EventSink("scanking_give_vip")
