package com.cf.jgpdf.modules.tabfile.helper

/**
 * The text callback of the file tab's name dialogs: the confirmed text goes to [callback], an
 * empty field as "". (Cancelling hands null to the same callback through the cancel action, so
 * the two can be told apart.)
 */
class ComponentHelperBuilder3(private val callback: (String?) -> Unit) : (String?) -> Unit {

    override fun invoke(text: String?) {
        callback(text ?: "")
    }
}
