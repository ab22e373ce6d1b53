/*
 * A FrameLayout that hosts the inflated VIP dialog layout. Callers set callBack to receive onVip
 * and close. DialogInfo carries the dialog's message, optional title and button text, a type and
 * extra texts. toVisibility turns a hide flag into a view visibility.
 */
package com.cf.jgpdf.modules.talrotor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cf.jgpdf.databinding.VipDlgContentViewBinding

class VipDlgContentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: VipDlgContentViewBinding

    interface Callback{
        fun onVip(forVip: Boolean)

        fun close()
    }

    init {
        // With a null parent the root's XML layout params are dropped. addView then gives it
        // FrameLayout's default, which is match_parent in both directions.
        binding = VipDlgContentViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    var callBack: Callback? = null

    fun toVisibility(hide: Boolean): Int{
        return if (hide){
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    /**
     * The message is required, while the title and button text may be null. type defaults to 0 and
     * showClose to false.
     */
    class DialogInfo(msg: String, title: String?, button: String?,
                     val type: Int = 0,
                     val dialogText1: String = "",
                     val dialogText2: String = "",
                     val dialogText3: String = "",
                     val dialogText4: String = "",
                     val showClose: Boolean = false) {
        val message: String
        val title: String?
        val button: String?

        init {
            message = msg
            this.title = title
            this.button = button
        }
    }
}
