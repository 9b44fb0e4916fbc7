/*
 * Captures each view into its own ARGB_8888 bitmap and stacks the captures top to bottom on a
 * white canvas. A GONE view is briefly made INVISIBLE and measured by hand so it has a size to
 * capture. composeVertical drives the flow: captureView once per view, then mergeVertical once,
 * then it recycles the intermediate captures.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.R

/**
 * 把一组 [View] 纵向离屏合并为一张 [Bitmap]，用于分享图生成。
 *
 * 每个 view 单独截图，无法得到有效尺寸的 view 会被跳过；
 * 合并时取最大宽度与高度之和作为最终尺寸，白色背景，自上而下依次绘制。
 */
object ShareImageComposer {

    fun composeVertical(context: Context, views: List<View>): Bitmap? {
        // Views that give no bitmap are dropped, so the result holds only the remaining views, in
        // their original order.
        val bitmaps = views.mapNotNull(::captureView)
        // Returning early here also keeps maxOf in mergeVertical from running on an empty list,
        // where it would throw.
        if (bitmaps.isEmpty()) return null
        return try {
            mergeVertical(context, bitmaps)
        } finally {
            // The intermediate captures are recycled even if the merge throws; the returned bitmap
            // is a separate allocation.
            bitmaps.forEach { it.recycle() }
        }
    }

    private fun captureView(view: View): Bitmap? {
        val originVisibility = view.visibility
        val needCollapseGone = originVisibility == View.GONE
        if (needCollapseGone) {
            // The view stays hidden on screen while it is measured and laid out; every exit path
            // below restores the original visibility.
            view.visibility = View.INVISIBLE
            measureForCapture(view)
        }
        // 优先使用已布局好的 width/height；尚未 layout 就退回用 measuredWidth/Height。
        val w = view.width.takeIf { it > 0 } ?: view.measuredWidth
        val h = view.height.takeIf { it > 0 } ?: view.measuredHeight
        // A zero size on either axis leaves nothing to draw, and createBitmap rejects it, so the
        // view is skipped.
        if (w <= 0 || h <= 0) {
            if (needCollapseGone) view.visibility = originVisibility
            return null
        }
        return try {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bmp ->
                view.draw(Canvas(bmp))
            }
        } finally {
            if (needCollapseGone) {
                view.visibility = originVisibility
            }
        }
    }

    /**
     * 当 view 原本是 GONE 时，父容器还没来得及 measure/layout，width/height 都是 0。
     * 这里用父容器宽度（无则用屏幕宽度）+ UNSPECIFIED 高度强制测一次，保证后续能拿到真实尺寸并绘制。
     */
    private fun measureForCapture(view: View) {
        // For example, a parent 1080 px wide gives an EXACTLY 1080 width spec; a parent of width
        // 0, or a parent that is not a View, falls back to the display width.
        val parentWidth = (view.parent as? View)?.width?.takeIf { it > 0 }
            ?: view.resources.displayMetrics.widthPixels
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        // Laying out at the origin makes width and height equal the measured size, which
        // captureView then reads.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun mergeVertical(context: Context, bitmaps: List<Bitmap>): Bitmap {
        // Narrower captures are drawn at x=0 and leave white to their right; captures of 1080x400
        // and 900x300 give a 1080x700 result.
        val totalWidth = bitmaps.maxOf { it.width }
        val totalHeight = bitmaps.sumOf { it.height }
        val result = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(ContextCompat.getColor(context, R.color.public_white))
        var y = 0
        bitmaps.forEach { bitmap ->
            canvas.drawBitmap(bitmap, 0f, y.toFloat(), null)
            // Each capture starts where the previous one ended; with heights 400 and 300 they are
            // drawn at y=0 and then at y=400.
            y += bitmap.height
        }
        return result
    }
}
