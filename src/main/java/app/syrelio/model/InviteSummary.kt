/*
 * Holds the total invitee count and total VIP days for display.
 */
package app.syrelio.model

class InviteSummary(val totalInvited: Int, val totalVipDays: Int) {
}
