/*
 * Holds an observable list of tab item states, which starts with no value.
 */
package com.cf.jgpdf.modules.tabnavigator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.tabs.TabItemState

class TabViewModel : ViewModel() {
    val tabItems = MutableLiveData<List<TabItemState>>()
}
