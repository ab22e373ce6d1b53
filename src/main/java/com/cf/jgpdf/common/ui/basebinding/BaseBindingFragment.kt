package com.cf.jgpdf.common.ui.basebinding

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.cf.jgpdf.common.ui.BaseFragment

/**
 * Fragment shown through a data-binding layout with a view model of type VM, which the layout gets
 * as its binding variable. Once the view exists the view model is bound and initView, initData and
 * initListener run; lazyLoad runs at the first onResume.
 */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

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

    private var loaded = false

    abstract fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    /**
     * The layout variable that receives the view model, 0 for none. Pages override this or one of
     * the names it falls back to.
     */
    open val variableId: Int
        get() = getBindingVariableId()

    open fun getBindingVariableId(): Int = getMenuResId()

    open fun getMenuResId(): Int = 0

    /**
     * By default the view model of the class given as VM, scoped to this fragment.
     */
    open fun createViewModel(): VM =
        ViewModelProvider(this).get(viewModelClassOf<VM>(this, BaseBindingFragment::class.java))

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /**
     * Runs once, when the page is first shown.
     */
    open fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        val variableId = variableId
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        registerUIChangeLiveDataCallBack()
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    /**
     * Back as the user would press it, in the hosting activity.
     */
    fun goBack() {
        activity?.onBackPressed()
    }

    protected open fun registerUIChangeLiveDataCallBack() {
        val owner = viewLifecycleOwner
        val uc = viewModel.uiChangeLiveData
        uc.getShowDialogEvent().observe(owner) { message -> showMessageDialog(message) }
        uc.event.observe(owner) { loadingDialog?.dismiss() }
        uc.startActivityEvent.observe(owner) { params -> startActivity(params) }
        uc.finishEvent.observe(owner) { result ->
            if (result != null) {
                activity?.setResult(Activity.RESULT_OK, result)
            }
            activity?.finish()
        }
        uc.onBackPressedEvent.observe(owner) { goBack() }
    }

    /**
     * Replaces any dialog this page shows with one showing message.
     */
    open fun showMessageDialog(message: String?) {
        dialog?.dismiss()
        val shown = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .create()
        dialog = shown
        shown.show()
    }

    private fun startActivity(params: Map<String, Any?>) {
        val intent = Intent(requireContext(), params[BaseViewModel.CLASS] as Class<*>)
        (params[BaseViewModel.BUNDLE] as Bundle?)?.let { intent.putExtras(it) }
        val requestCode = params[BaseViewModel.REQUEST_CODE] as Int? ?: 0
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }
}
