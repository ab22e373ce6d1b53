/*
 * A function object handed in as the config-load callback, copying the activity rule and the
 * invite award settings into SyreLioPresentViewModel. The success flag is not read, and only a
 * non-null config changes anything.
 */
package com.cf.jgpdf.modules.syrelio.viewmodel

import com.cf.jgpdf.repo.mellazo.bean.DataConfigBean

class LoadConfigCallback(private val viewModel: SyreLioPresentViewModel) : (Boolean, DataConfigBean?) -> Unit {

    override operator fun invoke(success: Boolean, config: DataConfigBean?) {
        config?.let {
            viewModel.activityRule = config.vipPresentActivityRule
            // postValue lets the callback run on any thread, and the LiveData update is delivered
            // on the main thread.
            viewModel.requiredInviteNum.postValue(config.vipPresentEachInviteAward.friendInvitedNum)
            viewModel.awardVipDays.postValue(config.vipPresentEachInviteAward.awardVipDays)
        }
    }

}
