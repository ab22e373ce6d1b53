/*
 * Holds an image size in pixels with its dpi; the 300-dpi presets are each created on first
 * access, and ID_CARD and BANK_CARD have equal values.
 */
package com.cf.jgpdf.common

data class CredentialsModel(val width: Int, val height: Int, val dpi: Int) {
   object D300{
       val ID_CARD by lazy { CredentialsModel(1022, 652, 300) }
       val BANK_CARD by lazy { CredentialsModel(1022, 652, 300) }

       //户口本
       val RESIDENCE_BOOK by lazy { CredentialsModel(1723, 1259, 300) }
       val DEFAULT by lazy { CredentialsModel(2480,3508,300) }
    }
}
