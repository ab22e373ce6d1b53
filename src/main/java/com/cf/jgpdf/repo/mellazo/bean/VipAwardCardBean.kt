/*
 * One VIP gift card from the award list: id, name, icon URL and description.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

data class VipAwardCardBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon_url")
    val icon: String,
    @SerializedName("desc")
    val desc: String,
)
