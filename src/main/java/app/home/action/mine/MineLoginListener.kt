/*
 * Account-bind callback: success pushes the User singleton into the view model's user LiveData,
 * failure only logs the code and message.
 */
package app.home.action.mine

import app.user.callback.AccountBindCallback
import app.util.Logger
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel
import com.cf.jgpdf.user.User

class MineLoginListener(private val viewModel: MineViewModel) : AccountBindCallback {

    override fun onSuccess() {
        viewModel.user.value = User.getInstance()
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        Logger.log(
            MineViewModel.tag,
            "errCode = $errCode errMsg = $errMsg"
        )
    }

}
