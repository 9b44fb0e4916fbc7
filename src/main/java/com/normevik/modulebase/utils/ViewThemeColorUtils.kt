/*
 * View extensions that recolor backgrounds and images with tints, or build rounded, stroked
 * backgrounds in code. They mutate or copy a drawable before tinting it, so drawables shared from
 * resources keep their color.
 */
package com.normevik.modulebase.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat

fun View.setViewEnableSelectorColor(unableColor:Int,themeColor:Int){
    val bg = this.background?.mutate() ?: return
    val wrapped = DrawableCompat.wrap(bg)
    val states: MutableList<IntArray> = ArrayList()
    // ColorStateList uses the first matching entry, so the disabled state must come before the
    // empty catch-all set.
    states.add(intArrayOf(-android.R.attr.state_enabled))
    states.add(intArrayOf())
    val colors = intArrayOf(unableColor,themeColor)
    DrawableCompat.setTintList(wrapped, ColorStateList(states.toTypedArray(), colors))
    this.background = wrapped
}

fun View.setDynamicStrokeBackground(
    strokeColor: Int,
    radiusDp: Float = 50f,
    strokeWidthDp: Int = 1,
    solidColor: Int = Color.TRANSPARENT // 可选背景色
) {
    val density = context.resources.displayMetrics.density
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Dp values are scaled by density. At density 3, a 50 dp radius becomes 150 px and a 1 dp
        // stroke becomes 3 px. toInt drops any fraction of the stroke width.
        cornerRadius = radiusDp * density // 圆角
        setColor(solidColor) // 纯色背景（可选）
        setStroke((strokeWidthDp * density).toInt(), strokeColor) // 边框
    }
    background = drawable
}

fun ImageView.setDrawableTint(color: Int) {
    // If there is no drawable or no constant state, the image is left unchanged.
    val drawable = this.drawable?.constantState?.newDrawable(this.resources)?.mutate()
    drawable?.let {
        DrawableCompat.setTint(it, color)
        this.setImageDrawable(it)
    }
}
fun View.setBackgroundTint(color: Int) {
    val backgroundDrawable = background?.constantState?.newDrawable(resources)?.mutate()
    backgroundDrawable?.let {
        DrawableCompat.setTint(it, color)
        background = it
    }
}
