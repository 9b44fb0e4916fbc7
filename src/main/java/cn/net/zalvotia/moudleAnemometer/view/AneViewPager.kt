/*
 * A ViewPager whose swiping can be switched off at run time. While isScroll is false, neither
 * touch interception nor touch handling reaches the base pager, so drags never change the page and
 * the events stay unconsumed by the pager.
 */
package cn.net.zalvotia.moudleAnemometer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AneViewPager : ViewPager {
    //设置滑动开关
    private var isScroll = true

    /**
     * The `!!` on context throws if a null context is passed.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The flag is read on every touch event, so a change takes effect on the next gesture.
     */
    fun setIsScroll(isScroll: Boolean) {
        this.isScroll = isScroll
    }
}
