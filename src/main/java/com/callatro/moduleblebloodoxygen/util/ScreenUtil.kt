/*
 * Window helpers. hideStateBar replaces the system UI flags so content lays out beneath a
 * transparent status bar. setBlackStateBar adds the light-status-bar flag to the flags already
 * set, so it has to run after hideStateBar to keep it. setViewTopMargin pushes a view below the
 * bar.
 */
package com.callatro.moduleblebloodoxygen.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 状态栏：透明、深色文字，以及给顶栏留出状态栏高度
 */
object ScreenUtil {

    fun hideStateBar(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setBlackStateBar(window: Window) {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setViewTopMargin(view: View, context: Context) {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        // The cast throws if the parent gives the view layout params without margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = height
        view.layoutParams = params
    }
}
