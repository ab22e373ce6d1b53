package com.cf.jgpdf.repo.cloud.bean.invitevip

import com.google.gson.annotations.SerializedName

/**
 * One invited friend. Fields, since the list item binding reads them from Java.
 */
data class InviteFrdItem(
    @JvmField
    @SerializedName("nick_name")
    val nickName: String,
    @JvmField
    @SerializedName("avatar_url")
    val avatarUrl: String,
)
