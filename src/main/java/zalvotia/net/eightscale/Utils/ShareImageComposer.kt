/*
 * Turns a list of views into one tall bitmap for sharing. composeVertical first draws each view
 * into its own bitmap with captureView, then stacks those bitmaps top to bottom on a white canvas
 * with mergeVertical. A view that is GONE is briefly made INVISIBLE and measured by
 * measureForCapture so that it can still be drawn. Views that end up with no width or height are
 * left out, and the result is null when no view could be captured.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.core.content.ContextCompat

/** 把多个 {@link View} 竖直拼接生成一张位图。供分享长图使用。 */
object ShareImageComposer {

    fun composeVertical(context: Context, views: List<View>): Bitmap? {
        val bitmaps = views.mapNotNull { captureView(it) }
        if (bitmaps.isEmpty()) return null
        try {
            return mergeVertical(context, bitmaps)
        } finally {
            // The piece bitmaps are only needed until mergeVertical has drawn them, and this
            // finally block frees them even if merging throws.
            bitmaps.forEach { it.recycle() }
        }
    }

    private fun captureView(view: View): Bitmap? {
        val originVisibility = view.visibility
        val wasGone = originVisibility == View.GONE
        // A GONE view has no size from layout. Making it INVISIBLE and measuring it by hand gives
        // it a size without showing it, and every exit path below sets the original visibility
        // back.
        if (wasGone) {
            view.visibility = View.INVISIBLE
            measureForCapture(view)
        }
        // The laid-out size comes first, and the measured size is used when the view was never
        // laid out.
        val width = view.width.takeIf { it > 0 } ?: view.measuredWidth
        val height = view.height.takeIf { it > 0 } ?: view.measuredHeight
        if (width <= 0 || height <= 0) {
            if (wasGone) view.visibility = originVisibility
            return null
        }
        try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        } finally {
            if (wasGone) view.visibility = originVisibility
        }
    }

    private fun measureForCapture(view: View) {
        // When the parent has no width yet, the screen width is used instead.
        val parentWidth = (view.parent as? View)?.width?.takeIf { it > 0 }
            ?: view.resources.displayMetrics.widthPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun mergeVertical(
        context: Context,
        bitmaps: List<Bitmap>
    ): Bitmap {
        // The canvas is as wide as the widest piece and as tall as all pieces together. For
        // example, pieces of 1080x400 and 720x300 give 1080x700, and the narrower piece sits on
        // the left with white to its right.
        val width = bitmaps.maxOf { it.width }
        val height = bitmaps.sumOf { it.height }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, R.color.public_white))
        var top = 0
        for (piece in bitmaps) {
            canvas.drawBitmap(piece, 0f, top.toFloat(), null)
            top += piece.height
        }
        return bitmap
    }
}
