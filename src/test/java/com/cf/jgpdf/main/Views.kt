package com.cf.jgpdf.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The views under this one, itself first. */
fun View.tree(): Sequence<View> = sequence {
    yield(this@tree)
    if (this@tree is ViewGroup) {
        for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }
}

/** The shown view whose text is [text]. */
fun View.withText(text: String): View =
    tree().first { it is TextView && it.text.toString() == text && it.isShown }

/** The window of the dialog the app showed last. */
fun dialogWindow(): View = ShadowDialog.getLatestDialog().window!!.decorView

/** A click on this view, or on the first of its parents that listens for one, as a finger's would go. */
fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
