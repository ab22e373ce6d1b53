/*
 * Casts each item to InviteVipHomeResponseBean and hands it to the optional callback; with a null
 * callback the cast is skipped.
 */
package app.invite.callback

import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean
import io.reactivex.functions.Consumer

class InviteVipHomeConsumer<T>(private val callback: ((InviteVipHomeResponseBean) -> Unit)?) : Consumer<T> {

    override fun accept(t: T) {
        callback?.invoke(t as InviteVipHomeResponseBean)
    }
}
