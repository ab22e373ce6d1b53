/*
 * Wraps a single InvitedFriend, exposed to Java as a plain field.
 */
package app.event

import app.syrelio.model.InvitedFriend

class InvitedFriendHolder(@JvmField val model: InvitedFriend) {
}
