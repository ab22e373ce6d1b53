/*
 * Holds the invite-free-VIP texts read by Gson; every field is a nullable string that stays null
 * when its key is missing.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

class InviteSyreLio {

    @SerializedName("invite_guide")
    var inviteGuide: String? = null

    @SerializedName("invite_act_rule")
    var inviteActRule: String? = null

    @SerializedName("invite_act_dialog_rule")
    var inviteActDialogRule: String? = null

    @SerializedName("invite_free_day")
    var inviteFreeDay: String? = null

}
