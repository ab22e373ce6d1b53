/*
 * A callable that holds a LoadStateObserver and acts on the preview activity it exposes, reading
 * that activity's public dialog and binding.
 */
package com.cf.jgpdf.modules.pdf

import android.view.View

import app.pdf.edit.observers.LoadStateObserver

import java.util.concurrent.TimeUnit

import io.reactivex.Observable

/** Closes the open dialog and hides the bubble text three seconds later. */
class DismissDialogAction(private val observer: LoadStateObserver) : () -> Unit {
    override fun invoke() {
        if (observer.activity.dialog != null && observer.activity.dialog!!.isShowing) {
            observer.activity.dialog?.dismiss()
        }
        // The delay runs on the io scheduler, but the visibility change is delivered on the
        // Android main thread, where views must be changed.
        Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { observer.activity.binding.bubbleText.visibility = View.GONE }
    }
}
