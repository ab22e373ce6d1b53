/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.cf.jgpdf.modules.tabprint.viewmodel

import com.cf.jgpdf.common.ui.basebinding.BaseViewModel

class PrintSelectFileVM: BaseViewModel()
