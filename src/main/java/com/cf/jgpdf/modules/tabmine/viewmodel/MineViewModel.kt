/*
 * Holds observable account data for the mine tab: a login state that starts as UN_LOGIN, the User
 * singleton instance, and a login flag that starts false.
 */
package com.cf.jgpdf.modules.tabmine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.user.User

class MineViewModel : ViewModel() {
    companion object {
        val tag = MineViewModel::class.java.simpleName
    }

    enum class AccountState {
        UN_LOGIN,
        LOGIN,
        VIP,
        S_VIP
    }

    @JvmField val accountState = MutableLiveData(AccountState.UN_LOGIN)
    val user = MutableLiveData(User.getInstance())
    val isLogin = MutableLiveData(false)
}
