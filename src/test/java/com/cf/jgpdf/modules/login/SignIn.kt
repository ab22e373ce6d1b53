package com.cf.jgpdf.modules.login

import android.app.Activity
import android.content.Intent
import com.cf.jgpdf.main.TestMainApplication
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import com.cf.jgpdf.user.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waits for the login the app's start makes, then signs in with a phone number as the login screen's view model does. */
fun signInByPhone(phone: String) {
    idleUntil("the start's login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
    val model = LoginViewModel().apply { agreementChecked.set(true) }
    var sent = -1
    model.sendSmsCode(phone) { sent = it }
    idleUntil("the SMS code") { sent != -1 }
    check(sent == 0) { "SMS refused: $sent" }
    var result = -1
    model.loginByMobile(phone, TestMainApplication.server!!.smsCode(phone)!!) { result = it }
    idleUntil("the login") { result != -1 }
    check(result == 0) { "login refused: $result" }
}

/** The screen of [type] that the app (or WeChat, answering it) started, opened as the phone would. */
fun <T : Activity> openStarted(type: Class<T>): T {
    var intent: Intent? = null
    idleUntil("${type.simpleName} to start") {
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent?.component?.className == type.name
    }
    return Robolectric.buildActivity(type, intent).setup().get()
}
