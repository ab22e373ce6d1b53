/*
 * One VIP right entry with id, icon URL, title and subtitle, read by Gson through the annotated
 * keys.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

data class VipRightInfoBean(
    // vip权益id
    @SerializedName("id")
    val id: Int,
    //通过URL获取
    @SerializedName("icon_url")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
