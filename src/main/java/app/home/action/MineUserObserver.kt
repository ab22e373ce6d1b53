/*
 * Reacts to user changes on the Mine screen. It derives the account state from the view model's
 * current user and posts it, starts an async fetch of sent-VIP data handled by VipStatusConsumer
 * or ErrorConsumer, and then refreshes the fragment with fetchJSONData.
 */
package app.home.action

import androidx.lifecycle.Observer
import app.cloud.api.VipRepository
import app.home.action.mine.ErrorConsumer
import app.home.action.mine.VipStatusConsumer
import com.cf.jgpdf.modules.tabmine.MineFragment
import com.cf.jgpdf.modules.tabmine.MineFragment.Companion.fetchJSONData
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel
import com.cf.jgpdf.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 用户信息改变时调用
 */
internal class MineUserObserver(
    private val fragment: MineFragment,
) : Observer<User> {

    override fun onChanged(t: User?) {
        val viewModel = fragment.viewModel
        // The observed argument is ignored; the state comes from viewModel.user.value, and a null
        // user skips the state update.
        val user = viewModel.user.value
        if (user != null) {
            val loginInfo = user.loginInfo

            //修改用户状态
            if (loginInfo?.isTourist() ?: true) {
                // postValue delivers on the main thread later, so observers of accountState see
                // the change after this method returns.
                viewModel.accountState.postValue(MineViewModel.AccountState.UN_LOGIN)
            } else {
                val vipInfo = user.vipInfo
                // Only a return value of 1 means VIP; a null vipInfo or any other value posts
                // LOGIN.
                if (vipInfo?.isVip() == 1) {
                    viewModel.accountState.postValue(MineViewModel.AccountState.VIP)
                } else {
                    viewModel.accountState.postValue(MineViewModel.AccountState.LOGIN)
                }
            }
        }

        // Runs even when the user is null, fetching on the io scheduler and delivering the result
        // or error on the main thread.
        VipRepository.fetchSentVipData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                VipStatusConsumer(viewModel),
                ErrorConsumer
            )

        fragment.fetchJSONData()
    }
}
