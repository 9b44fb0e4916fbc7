/*
 * Mirrors its horizontal scroll onto a partner view set through setScrollView.
 */
package cn.net.zalvotia.moudleAnemometer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * 横向滚动，并让另一个 AneScrollView 跟着滚（表头与表身同步）
 */
class AneScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private var mScrollView: AneScrollView? = null

    fun setScrollView(scrollView: AneScrollView) {
        mScrollView = scrollView
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Skipping when the partner is already at l stops two views linked to each other from
        // passing scrollTo back and forth.
        if (mScrollView?.scrollX != l) {
            mScrollView?.scrollTo(l, t)
        }
    }
}
