package com.cf.jgpdf.repo.cloud.bean.invitevip

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class InviteVipHomeResponseBean : ResponseBaseBean() {
    /**
     * The user's own code that friends redeem.
     */
    @SerializedName("my_exchange_code")
    var myExchangeCode: String = ""

    /**
     * Recent receivers shown in the marquee.
     */
    @SerializedName("receive_vip_show_list")
    var receiveVipShowList: List<ReceiveVipShowItem> = emptyList()

    /**
     * PNG of the invite QR code, Base64.
     */
    @SerializedName("qr_code_base64")
    var qrCodeBase64: String = ""

    @SerializedName("invite_frd_record_list")
    var inviteFrdRecordList: List<InviteFrdItem> = emptyList()

    class ReceiveVipShowItem {
        @SerializedName("nick_name")
        var nickName: String? = null

        /**
         * Years of VIP received.
         */
        @SerializedName("year")
        var year: Int = 0
    }
}
