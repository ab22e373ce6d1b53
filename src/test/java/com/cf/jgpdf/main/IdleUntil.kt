package com.cf.jgpdf.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds, while the app's background threads work; fails after 20 s. */
fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The next screen [from] starts, waited for while the clock runs on in steps of 100 ms. */
fun nextStarted(from: Activity, what: String): Intent {
    var next: Intent? = null
    idleUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        next = shadowOf(from).nextStartedActivity
        next != null
    }
    return next!!
}
