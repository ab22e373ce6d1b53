/*
 * Dialog base on AppCompatDialog that passes setCancelable on to the platform dialog and also
 * keeps the most recent value in a private field.
 */
package com.cf.jgpdf.common.ui.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

 open class AwesomeBaseDialog  constructor( context: Context, themeResId: Int)
     : AppCompatDialog(context, themeResId)  {

    private var cancelable = false

     override fun setCancelable(cancelable: Boolean) {
         super.setCancelable(cancelable)
         if (this.cancelable != cancelable) {
            this.cancelable = cancelable
         }
     }



 }
