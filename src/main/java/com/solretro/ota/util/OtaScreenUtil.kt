/*
 * Window helpers for drawing under a transparent status bar: hideStateBar lets layout extend
 * beneath the bar, setViewTopMargin moves a view down by the bar's height, and the two setters
 * choose dark or light bar icons with or without full-screen layout.
 */
package com.solretro.ota.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

object OtaScreenUtil {
    fun setViewTopMargin(view: View) {
        // Only ConstraintLayout, LinearLayout and CoordinatorLayout params get the margin; any
        // other type, or null, is left unchanged.
        val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams1 = layoutParams
            layoutParams1.topMargin = getStatusHeight(view.context)
        } else if (layoutParams is LinearLayout.LayoutParams) {
            val layoutParams1 = layoutParams
            layoutParams1.topMargin = getStatusHeight(view.context)
        } else if (layoutParams is CoordinatorLayout.LayoutParams) {
            val layoutParams1 = layoutParams
            layoutParams1.topMargin = getStatusHeight(view.context)
        }
    }

    fun hideStateBar(window: Window) {
        //清除透明状态栏的Flag
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //指定View全屏显示
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setBlackStateBar(window: Window, hideStateBar: Boolean) {
        //设置状态栏文字为深色
        if (hideStateBar) {
            // With hideStateBar, layout extends under the bar and LIGHT_STATUS_BAR turns the icons
            // dark; otherwise only the dark icons are requested over a normal layout.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //界面紧凑，全屏
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    fun setWhiteStateBar(window: Window, hideStateBar: Boolean) {
        //设置View为沉浸式
        if (hideStateBar) {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 防止系统栏隐藏时内容区域大小发生变化
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
        } else {
            // Writing only LAYOUT_STABLE clears the full-screen and light-bar flags, so the bar
            // icons go back to light.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    fun getStatusHeight(context: Context): Int {
        val identifier =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so the height falls back to 0.
        return if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    /**
     * Uses system display metrics, not a context's; for example, 10 dp at density 2.0 gives 20 px.
     */
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, Resources.getSystem().displayMetrics)
}
