package com.cf.jgpdf.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.main.welcome.WelcomeActivityNew

/**
 * Shows until the application's background start is done, then opens the welcome pages on a first
 * launch or while the privacy agreement isn't accepted, else the home screen.
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        @Volatile
        var isAsyncInitDone = false

        @JvmStatic
        var instance: SplashActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        instance = this
        if (isAsyncInitDone) {
            onInitDone()
        }
    }

    fun onInitDone() {
        if (isFinishing) {
            return
        }
        instance = null
        val kv = KeyValueStore.getInstance()
        if (kv.getBoolean("key_is_first_launch", true) || !kv.getBoolean("key_is_agree_privacy_agreement", false)) {
            startActivity(Intent(this, WelcomeActivityNew::class.java))
        } else {
            MainActivity.launch(this)
        }
        finish()
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }
}
