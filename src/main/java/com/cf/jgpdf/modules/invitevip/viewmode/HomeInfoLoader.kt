package com.cf.jgpdf.modules.invitevip.viewmode

import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean

/**
 * Takes the invite home answer or its failure: an answer fills the view model, a failure (any
 * other value, null included) posts null so the page shows the load error.
 */
class HomeInfoLoader(vm: InviteVM) : (Any?) -> Unit {

    private val onLoaded = InviteVmLoadHomeInfoCallback(vm)

    override fun invoke(result: Any?) {
        onLoaded(result as? InviteVipHomeResponseBean)
    }
}
