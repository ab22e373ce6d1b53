/*
 * Invited-user row whose equals is Object identity, while hashCode XORs all four fields, with a
 * null avatar contributing 0.
 */
package app.syrelio.model

class InvitedFriend(@JvmField val name: String, @JvmField val avatar: String?, val vipDays: Int, val awardUnit: String) {
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return name.hashCode() xor avatar.hashCode() xor vipDays xor awardUnit.hashCode()
    }
}
