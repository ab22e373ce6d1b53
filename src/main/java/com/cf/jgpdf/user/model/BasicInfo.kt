/*
 * Plain mutable holder of profile fields; every field defaults to null or 0.
 */
package com.cf.jgpdf.user.model

class BasicInfo {

    var avatar : String? = null

    var isMobileVerified : Int = 0

    var maskMobile : String? = null

    var mobile : String? = null

    var nickname : String? = null

    var registerTime : String? = null

}
