/*
 * Posts the claim result. On success it marks today shared, stores today's yyyy-MM-dd date in
 * invite_daily_share, then commits.
 */
package com.cf.jgpdf.modules.invitevip.viewmode

import base.storage.KeyValueStore
import app.util.Clock

class InviteVmReceiveVipCallback(private val  vm:InviteVM) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        vm.receiveResultLiveData.postValue(isSuccess)
        if(isSuccess){
            vm.shareDoneToday.set(true)
            KeyValueStore("invite_daily_share").run {
                val today = Clock.IdGenerator.format("yyyy-MM-dd")
                store.putString(buildKey("today_time"), today)
                commit()
            }
        }
    }
}
