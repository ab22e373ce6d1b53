package app.syrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.syrelio.SyreLioActivity
import com.cf.jgpdf.repo.mellazo.bean.DataConfigBean

/**
 * Fills the page from the cloud configuration: the VIP rights grid and the rolling award texts. A
 * null configuration (not loaded) leaves the page as it is.
 */
class VipDataObserver(private val activity: SyreLioActivity) : Observer<DataConfigBean?> {
    override fun onChanged(value: DataConfigBean?) {
        val config = value ?: return
        // Gson leaves absent lists null despite their declared types.
        activity.rightAdapter.submitList(config.vipRights?.toList() ?: emptyList())
        val rolling: List<CharSequence> = config.rollingData?.toList() ?: emptyList()
        activity.vipAwardRolling.texts = rolling
        if (rolling.isEmpty()) {
            activity.binding.syreLioTvUsersRoll.text = activity.placeholder
        } else if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Rolling starts on resume; texts that arrive later start it here.
            activity.vipAwardRolling.onResume()
        }
    }
}
