/*
 * Base activity that hides the action bar and colors the status bar when it is created. Subclasses
 * override getStatusBarColor and isLightStatusBar to choose the color and whether status bar icons
 * are dark. setStatusBarColor first resets every system UI flag and only then adds the light flag,
 * so the light flag must stay after the reset.
 */
package com.cf.jgpdf.common.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.cf.jgpdf.R

/**
 * 项目的Activity基类
 */
open class BaseActivity : AppCompatActivity() {

    open fun getStatusBarColor() = resources.getColor(R.color.common_white)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setStatusBarColor(getStatusBarColor())
    }

    open fun isLightStatusBar() = true

    private fun setStatusBarColor(
        color: Int,
    ) {
        val window: Window = this.window
        // Clearing translucent status and enabling bar-background drawing are both needed for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decorView = window.decorView
        // Clears every system UI flag, so the light flag survives only if it is added again below.
        decorView.systemUiVisibility = 0
        val contentView = window.findViewById<ViewGroup>(android.R.id.content)
        // This is null when no content view is set yet. Otherwise the first child stops fitting
        // system windows, and insets are requested again.
        val childView: View? = contentView.getChildAt(0)
        if (childView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(childView, false)
            } else {
                childView.fitsSystemWindows = false
            }
            ViewCompat.requestApplyInsets(childView)
        }

        if (this.isLightStatusBar()) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older versions keep the
            // default icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setAndroidNativeLightStatusBar()
            }
        }
    }

    /**
     * 设置亮色状态栏
     */
    private fun setAndroidNativeLightStatusBar() {
        val window = this.window ?: return
        val decorView = window.decorView
        // ORs the flag in, so any other flags already set are kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

}
