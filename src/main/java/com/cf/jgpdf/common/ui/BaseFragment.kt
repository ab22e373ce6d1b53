/*
 * Base fragment that calls the overridable releaseViews hook each time its view is destroyed,
 * after the superclass's onDestroyView has run.
 */
package com.cf.jgpdf.common.ui

import androidx.fragment.app.Fragment

/**
 * 项目的Fragment基类
 */
open class BaseFragment : Fragment() {

    open fun shouldReleaseViews() = false

    /**
     * 视图资源释放
     */
    open fun releaseViews() { }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

}
