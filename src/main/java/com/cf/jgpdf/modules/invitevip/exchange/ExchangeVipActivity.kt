/*
 * Sets up the screen for entering an exchange code: it inflates the layout, sets a title with a
 * back icon, attaches click and touch listeners that each receive this activity, focuses the code
 * field with the soft keyboard raised and reports a stats event. The listeners and
 * ExchangeVipResultHandler reach the views through the public viewBinding, which is assigned in
 * onCreate, so reading it before onCreate throws UninitializedPropertyAccessException.
 */
package com.cf.jgpdf.modules.invitevip.exchange

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import app.invite.exchange.ExchangeCloseClickListener
import app.invite.exchange.ExchangeSubmitClickListener
import app.invite.exchange.ExchangeTouchListener
import app.stats.VipFreeEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.ExchangeVipActivityBinding

class ExchangeVipActivity : BaseActivity() {

    /**
     * Assigned only in onCreate; other classes read the views through it after that.
     */
    lateinit var viewBinding: ExchangeVipActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ExchangeVipActivityBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(viewBinding.root)

        viewBinding.titleBar.setTitle(R.string.exchange_vip)
        viewBinding.titleBar.setBackIcon(
            ExchangeCloseClickListener(this),
            R.drawable.common_icon_back
        )

        viewBinding.exchangeBtn.setOnClickListener(
            ExchangeSubmitClickListener(
                this
            )
        )

        viewBinding.root.setOnTouchListener(ExchangeTouchListener(this))

        // Focus the code field and bring up the keyboard
        val editText = viewBinding.editTextSearch
        // The field is focused first because showSoftInput acts on the view that holds input
        // focus.
        editText.requestFocus()
        val inputManager = editText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        inputManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )


        // Reports with arguments 5 and 1; ExchangeVipResultHandler reports the result under 5 and
        // 3 with a third value.
        VipFreeEvent.reportVipFree(5, 1)
    }

}
