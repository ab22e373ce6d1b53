/*
 * Groups the parsed configuration sections: time tasks, VIP permission dialogs, general settings
 * and invite texts. Each section stays null when its key is absent from the JSON, so readers must
 * check before use.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.cf.jgpdf.common.timetask.TimeTaskBean
import com.google.gson.annotations.SerializedName

@Keep
class MellaZoBean {
    @SerializedName("time_task")
    var timeTaskBeanList: MutableList<TimeTaskBean>? = null
    @SerializedName("vip_permissions")
    var vipPermissionBeans: VipPermissionBeans? = null
    @SerializedName("general")
    var generalBean: GeneralBean? = null
    @SerializedName("invite_free_vip")
    var inviteSyreLio: InviteSyreLio? = null
}
