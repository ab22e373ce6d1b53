package app.share.base

import android.content.Context
import app.base.common.data.state.LoadingState

/**
 * Base of the share actions: share(context, data) hands data of type [T] to another app. An action
 * is its own loading state, so it can stand wherever a LoadingState of its data is expected, and
 * perform(context, data) shares.
 */
abstract class ShareAction<T> : LoadingState<T>() {

    /**
     * The context of the latest share; subclasses set it when share starts.
     */
    lateinit var context: Context

    private var loadingMessage: CharSequence? = null

    val loadingState: LoadingState<T>
        get() = this

    abstract fun share(context: Context, data: T)

    override fun perform(context: Context, data: T) {
        this.context = context
        share(context, data)
    }

    /**
     * Puts up the progress dialog with [msg] under it, until hideLoading or showFailure.
     */
    fun showLoading(context: Context, msg: CharSequence?) {
        this.context = context
        loadingMessage = msg
        show(context)
    }

    fun hideLoading() {
        dismiss()
    }

    override fun loadingText(context: Context): CharSequence? = loadingMessage
}
