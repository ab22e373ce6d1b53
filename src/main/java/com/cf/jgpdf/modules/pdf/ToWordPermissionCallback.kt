/*
 * Ignores both the permission response and the file name, and starts derive with false and the
 * page list's measured width.
 */
package com.cf.jgpdf.modules.pdf

import app.pdf.edit.observers.ToWordVipObserver
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse

class ToWordPermissionCallback(
    private val observer: ToWordVipObserver
) : Function2<PermissionResponse, String?, Unit> {
    override fun invoke(permission: PermissionResponse, fileName: String?) {
        observer.activity.viewModel.startDerive(false, observer.activity.binding.pdfEditRoot.measuredWidth)
    }
}
