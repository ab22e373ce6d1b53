package com.cf.baselib.util

import android.content.Context
import app.util.AppContextHolder

object AppUtil {

    /**
     * The application context, as held by AppContextHolder.
     */
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}
