/*
 * Keeps the explorer's folder path as a stack of PathItemState and publishes it to the UI.
 * navigateTo has three cases: null returns to root and clears the stack, a folder already on the
 * stack pops everything above it, and any other folder is pushed as the new current directory.
 * Each non-root change hides the root, then posts a list built from each entry's clone(), not the
 * stack itself.
 */
package com.cf.jgpdf.modules.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.explorer.adapter.ExplorerItem
import app.explorer.adapter.PathItemState
import java.util.Stack

class ExplorerViewModel : ViewModel() {

    val files = MutableLiveData<List<ExplorerItem>>()

    val folderStack = Stack<PathItemState>()

    val stackLiveData = MutableLiveData<List<PathItemState>>(emptyList())

    val rootVisible = MutableLiveData(true)

    fun navigateTo(folderItem: PathItemState?) {
        if (folderItem == null) {
            folderStack.clear()
            // Observers get null here, not the empty list the LiveData starts with, so they must
            // handle null.
            stackLiveData.postValue(null)
            rootVisible.postValue(true)
            return
        }

        // Folders are matched by item.source.fileId, not by object identity.
        var same: PathItemState? = null
        for (p in folderStack.toList()) {
            if (p.item.source.fileId == folderItem.item.source.fileId) {
                same = p
                break
            }
        }
        if (same != null) {
            // The loop ends because the match is known to be on the stack. For example, stack
            // A,B,C and target B pops C and leaves B on top.
            while (true) {
                val top = folderStack.peek()
                if (top.item.source.fileId == folderItem.item.source.fileId) {
                    break
                } else {
                    folderStack.pop()
                }
            }
            if (!folderStack.isEmpty()) {
                folderStack.peek()?.run {
                    isCurrentDir = true
                }
            }
        } else {
            if (folderStack.size > 0) {
                // Clearing every flag before the push leaves only the new top marked as current.
                folderStack.forEach {
                    it.isCurrentDir = false
                }
            }

            val newFolder = PathItemState(folderItem.item, true)
            folderStack.push(newFolder)
        }

        // postValue delivers later on the main thread, so this may be called from any thread.
        rootVisible.postValue(false)

        val list = folderStack.map {
            it.clone()
        }
        stackLiveData.postValue(list)
    }
}
