package com.cf.jgpdf.common.ui.basebinding

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Activity shown through a data-binding layout with a view model of type VM, which the layout
 * gets as its binding variable. onCreate inflates the layout, makes the view model and then calls
 * the init hooks in this order: initIntentData, initView, initViews, initData, initListener,
 * initObservers.
 */
abstract class BaseBindingActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: B

    lateinit var viewModel: VM

    /**
     * The dialog opened for the view model (showDialog); closed by its dismissDialog.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    var dialog: Dialog?
        get() = loadingDialog
        set(value) {
            loadingDialog = value
        }

    /**
     * The screen's layout. Screens override this or [getLayoutRes].
     */
    open fun getLayoutId(savedInstanceState: Bundle?): Int = getLayoutRes(savedInstanceState)

    open fun getLayoutRes(savedInstanceState: Bundle?): Int =
        throw IllegalStateException("${javaClass.name} names no layout")

    /**
     * The layout variable that receives the view model, 0 for none. Screens override this or one
     * of the names it falls back to.
     */
    open fun getVariableId(): Int = getBindingVariableId()

    open fun getBindingVariableId(): Int = getBindingVariable()

    open fun getBindingVariable(): Int = getMenuResId()

    open fun getMenuResId(): Int = 0

    /**
     * By default the view model of the class given as VM, kept across configuration changes.
     */
    open fun createViewModel(): VM =
        ViewModelProvider(this).get(viewModelClassOf<VM>(this, BaseBindingActivity::class.java))

    open fun initIntentData() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initListener() {}

    open fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        viewModel = createViewModel()
        val variableId = getVariableId()
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel)
        }
        binding.lifecycleOwner = this
        registerUIChangeLiveDataCallBack()
        initView()
        initViews()
        initData()
        initListener()
        initObservers()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    protected open fun registerUIChangeLiveDataCallBack() {
        val uc = viewModel.uiChangeLiveData
        uc.getShowDialogEvent().observe(this) { message -> showMessageDialog(message) }
        uc.event.observe(this) { loadingDialog?.dismiss() }
        uc.startActivityEvent.observe(this) { params -> startActivity(params) }
        uc.finishEvent.observe(this) { result ->
            if (result != null) {
                setResult(Activity.RESULT_OK, result)
            }
            finish()
        }
        uc.onBackPressedEvent.observe(this) { onBackPressed() }
    }

    /**
     * Replaces any dialog this screen shows with one showing message.
     */
    open fun showMessageDialog(message: String?) {
        dialog?.dismiss()
        val shown = AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .create()
        dialog = shown
        shown.show()
    }

    private fun startActivity(params: Map<String, Any?>) {
        val intent = Intent(this, params[BaseViewModel.CLASS] as Class<*>)
        (params[BaseViewModel.BUNDLE] as Bundle?)?.let { intent.putExtras(it) }
        val requestCode = params[BaseViewModel.REQUEST_CODE] as Int? ?: 0
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }
}
