/*
 * Wraps one InviteFrdItem, exposed as a plain Java field for callers.
 */
package app.invite.model

import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteFrdItem

class InviteItemHolder(@JvmField val model: InviteFrdItem)
