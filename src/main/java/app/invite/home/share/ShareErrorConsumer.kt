/*
 * Consumes an RxJava error by showing a share-failure toast and then passing the throwable to an
 * optional callback.
 */
package app.invite.home.share

import com.cf.baselib.util.AppUtil
import app.util.ToastUtil
import com.cf.jgpdf.R
import io.reactivex.functions.Consumer

class ShareErrorConsumer<T>(private val errorCallback: ((e: Throwable) -> Unit)?) :
    Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Uses the string resource only when the exception has no message.
        ToastUtil.show(
            e.message ?: AppUtil.getContext().getString(
                R.string.file_share_error
            )
        )

        errorCallback?.invoke(e)
    }
}
