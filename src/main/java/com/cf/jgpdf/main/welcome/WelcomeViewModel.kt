/*
 * Companion functions each write one boolean flag to KeyValueStore under a key from buildKey, then
 * commit. No ViewModel instance state is used.
 */
package com.cf.jgpdf.main.welcome

import androidx.lifecycle.ViewModel
import base.storage.KeyValueStore

class WelcomeViewModel : ViewModel() {

    companion object {

        fun markFirstLaunchDone() {
            val kv = KeyValueStore.getInstance()
            kv.storage.putBoolean(kv.buildKey("key_is_first_launch"), false)
            kv.commit()
        }

        fun markPrivacyAgreed() {
            val kv = KeyValueStore.getInstance()
            kv.storage.putBoolean(kv.buildKey("key_is_agree_privacy_agreement"), true)
            kv.commit()
        }

    }

}
