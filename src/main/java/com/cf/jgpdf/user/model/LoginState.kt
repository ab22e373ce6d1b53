/*
 * Closed set of three singleton login phases, matchable exhaustively with when.
 */
package com.cf.jgpdf.user.model

sealed class LoginState {

    object IDLE : LoginState()

    object LOGINING : LoginState()

    object SUCCESS : LoginState()

}
