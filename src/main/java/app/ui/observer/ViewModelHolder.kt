/*
 * Open base class holding a replaceable view model, exposed to Java as a plain field.
 */
package app.ui.observer

import com.cf.jgpdf.common.ui.basebinding.BaseViewModel

open class ViewModelHolder<VM : BaseViewModel?>(@JvmField var viewModel: VM)
