/*
 * Holds the file tab's list, position, visibility, title and a map of per-key expanded flags.
 * setExpanded only records a flag, and observers see it after notifyExpandedStates posts the map.
 */
package com.cf.jgpdf.modules.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.explorer.adapter.ExplorerItem

class FileTabViewModel : ViewModel() {
    val fileListLiveData = MutableLiveData<List<ExplorerItem>>()
    val positionLiveData = MutableLiveData<Int>()
    val visibleLiveData = MutableLiveData(true)
    val titleLiveData = MutableLiveData("")
    val expandedStatesLiveData = MutableLiveData<Map<String, Boolean>>()
    
    private var expandedStates: MutableMap<String, Boolean> = mutableMapOf()

    fun setExpanded(key: String, isExpanded: Boolean) {
        expandedStates[key] = isExpanded

    }

    fun notifyExpandedStates() {
        // The map object itself is posted, so later setExpanded calls also change what observers
        // already hold.
        expandedStatesLiveData.postValue(expandedStates)
    }

    fun isExpanded(key: String, default: Boolean = false): Boolean {
        // A key never set gives the caller's default, false unless stated.
        return expandedStates[key] ?: default
    }
}
