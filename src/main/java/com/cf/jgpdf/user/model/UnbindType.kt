/*
 * Closed pair of singleton unbind targets, matchable exhaustively with when.
 */
package com.cf.jgpdf.user.model

sealed class UnbindType {

    object WeChat : UnbindType()

    object Mobile : UnbindType()

}
