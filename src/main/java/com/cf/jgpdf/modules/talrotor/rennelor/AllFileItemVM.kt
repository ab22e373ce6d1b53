/*
 * Wraps one file entry as a list row model whose click command hands that same entry to the
 * supplied callback.
 */
package com.cf.jgpdf.modules.talrotor.rennelor

import android.view.View

import androidx.lifecycle.ViewModel

import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

import rennelor.listeners.FileItemCallback

import app.main.core.common.ui.binding.command.ClickCommand

class AllFileItemVM(
    bean: FileItemBean,
    itemClickCb: FileItemCallback
) : ViewModel() {

    private val itemClickCallback: FileItemCallback = itemClickCb

    val fileItem: FileItemBean = bean
    /**
     * Built per row, so each click reports its own bean.
     */
    var clickCommand = ClickCommand<View> {
        itemClickCallback.onFileItemSelected(fileItem)
    }
}
