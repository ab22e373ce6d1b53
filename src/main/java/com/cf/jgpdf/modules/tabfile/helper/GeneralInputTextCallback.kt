package com.cf.jgpdf.modules.tabfile.helper

/**
 * The text callback of the folder chooser's new-folder dialog: the confirmed text goes to
 * [callback], an empty field as "".
 */
class GeneralInputTextCallback(private val callback: (String?) -> Unit) : (String?) -> Unit {

    override fun invoke(text: String?) {
        callback(text ?: "")
    }
}
