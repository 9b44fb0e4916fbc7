/*
 * Renders a list of views into one bitmap by drawing each view into its own bitmap and stacking
 * the results top to bottom on a white background. Views set to GONE are made INVISIBLE for a
 * moment and measured to the parent's width, and their visibility is restored afterwards. Views
 * that end up with no size are skipped, and null is returned when none of the views can be drawn.
 */
package zalvotia.net.modulebroadcastscale.Util

import zalvotia.net.modulebroadcastscale.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.core.content.ContextCompat

object ShareImageComposer {

    fun composeVertical(context: Context, views: List<View>): Bitmap? {
        // mapNotNull drops views that cannot be sized, so the merged image can contain fewer
        // slices than there are views.
        val bitmaps = views.mapNotNull { captureView(it) }
        if (bitmaps.isEmpty()) {
            return null
        }
        return try {
            mergeVertical(context, bitmaps)
        } finally {
            // The per-view bitmaps are recycled after merging, even if merging throws; the merged
            // result is a separate bitmap.
            bitmaps.forEach { it.recycle() }
        }
    }

    private fun captureView(view: View): Bitmap? {
        val originalVisibility = view.visibility
        // Only GONE views need extra handling; INVISIBLE and VISIBLE views keep whatever layout
        // size they already have.
        val needShow = originalVisibility == View.GONE

        if (needShow) {
            view.visibility = View.INVISIBLE
            measureForCapture(view)
        }

        // The laid-out size is used first, and the measured size only when layout gave 0.
        val width = view.width.takeIf { it > 0 } ?: view.measuredWidth
        val height = view.height.takeIf { it > 0 } ?: view.measuredHeight
        if (width <= 0 || height <= 0) {
            if (needShow) {
                view.visibility = originalVisibility
            }
            return null
        }
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } finally {
            // Visibility is restored even if bitmap creation or drawing throws.
            if (needShow) {
                view.visibility = originalVisibility
            }
        }
    }

    private fun measureForCapture(view: View) {
        // 对 GONE 视图也构建可用测量尺寸，避免截图出现空白。
        val parent = view.parent as? View
        // 有父容器优先，沿用父容器的宽度约束以确保与真实界面一致。
        val parentWidth = parent?.width?.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        // An exact width with unspecified height lets the view take its full content height, such
        // as the whole length of a list.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun mergeVertical(context: Context, bitmaps: List<Bitmap>): Bitmap {
        // Example: slices of 1080x400 and 720x300 give a 1080x700 result, with the second slice
        // drawn at y = 400 and aligned to the left.
        val width = bitmaps.maxOf { it.width }
        val height = bitmaps.sumOf { it.height }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The white fill covers the area to the right of any slice narrower than the widest one.
        canvas.drawColor(ContextCompat.getColor(context, R.color.public_white))
        var y = 0
        bitmaps.forEach { bitmap ->
            canvas.drawBitmap(bitmap, 0f, y.toFloat(), null)
            y += bitmap.height
        }
        return result
    }
}
