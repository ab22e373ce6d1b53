/*
 * RxJava consumer that sets isLogin to whether SentVipData has remaining seconds; zero or negative
 * gives false.
 */
package app.home.action.mine

import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel
import com.cf.jgpdf.repo.cloud.bean.invite.response.SentVipData
import io.reactivex.functions.Consumer as g

class VipStatusConsumer(private val viewModel: MineViewModel) : g<SentVipData> {

    override fun accept(sentVipData: SentVipData) {
        viewModel.isLogin.value = sentVipData.leftTimeInSecs > 0
    }

}
