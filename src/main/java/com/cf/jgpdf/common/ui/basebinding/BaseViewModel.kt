package com.cf.jgpdf.common.ui.basebinding

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * View model of a BaseBindingActivity or BaseBindingFragment. Besides its own state it asks the
 * screen showing it for dialogs, other screens, back and finish, through [uiChangeLiveData].
 */
open class BaseViewModel : ViewModel() {

    /**
     * The requests to the screen; the screen observes them from its onCreate (or onViewCreated).
     */
    class UIChangeLiveData {
        private val showDialogEvent = SingleLiveEvent<String>()

        /**
         * Closes the dialog opened through [getShowDialogEvent]; the value is not read.
         */
        val event = SingleLiveEvent<Any?>()

        /**
         * A map of [CLASS] (the activity class), [BUNDLE] (extras, or null) and [REQUEST_CODE]
         * (above 0 to wait for a result).
         */
        val startActivityEvent = SingleLiveEvent<Map<String, Any?>>()

        /**
         * Finishes the screen's activity, with the Intent as its OK result when there is one.
         */
        val finishEvent = SingleLiveEvent<Intent?>()

        val onBackPressedEvent = SingleLiveEvent<Any?>()

        /**
         * Opens a message dialog with the posted text, in place of any dialog the screen shows.
         */
        fun getShowDialogEvent(): SingleLiveEvent<String> = showDialogEvent
    }

    val uiChangeLiveData = UIChangeLiveData()

    val uc: UIChangeLiveData
        get() = uiChangeLiveData

    /**
     * Safe from any thread, like the other requests below.
     */
    fun showDialog(message: String) {
        uiChangeLiveData.getShowDialogEvent().postValue(message)
    }

    fun dismissDialog() {
        uiChangeLiveData.event.postValue(null)
    }

    @JvmOverloads
    fun startActivity(cls: Class<*>, bundle: Bundle? = null, requestCode: Int = 0) {
        uiChangeLiveData.startActivityEvent.postValue(
            mapOf(CLASS to cls, BUNDLE to bundle, REQUEST_CODE to requestCode)
        )
    }

    @JvmOverloads
    fun finish(result: Intent? = null) {
        uiChangeLiveData.finishEvent.postValue(result)
    }

    fun onBackPressed() {
        uiChangeLiveData.onBackPressedEvent.postValue(null)
    }

    companion object {
        const val CLASS = "CLASS"
        const val BUNDLE = "BUNDLE"
        const val REQUEST_CODE = "REQUEST_CODE"
    }
}
