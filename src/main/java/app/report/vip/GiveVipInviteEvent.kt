/*
 * Event sink reporting under the scanking_give_vip_invite event name.
 */
package app.report.vip

import analytics.event.EventSink

class GiveVipInviteEvent : EventSink("scanking_give_vip_invite")
