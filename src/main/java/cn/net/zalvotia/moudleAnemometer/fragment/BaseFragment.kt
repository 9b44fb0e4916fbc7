/*
 * Base for the anemometer fragments. It inflates the subclass's layout without attaching it, keeps
 * the context and activity from onAttach, forwards local broadcasts from one receiver to the
 * aneBroadcastReceiver hook, and unregisters that receiver on destroy.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.math.BigDecimal

/**
 * 风速仪页面基类：布局、上下文、数值取位，以及子类注册的本地广播接收者
 */
abstract class BaseFragment : Fragment() {
    protected lateinit var mContext: Context
    protected lateinit var mActivity: Activity

    /**
     * Subclasses register this receiver and override aneBroadcastReceiver to handle what it
     * delivers.
     */
    protected val mAneBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            aneBroadcastReceiver(context, intent)
        }
    }

    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAneBroadcastReceiver)
        super.onDestroy()
    }

    open fun aneBroadcastReceiver(context: Context, intent: Intent?) {
    }

    protected fun getStatusHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // reported as 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** One decimal, half up (2.25 → 2.3). */
    protected fun getPreFloat(f: Float): Float {
        // The value is built from the float's string so that rounding starts from its shortest
        // decimal form. 1.05f becomes "1.05" and rounds to 1.1, whereas its exact binary value,
        // just under 1.05, would round to 1.0.
        return BigDecimal(f.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /** The given number of decimals, half up, as text. */
    protected fun getPreFloatStr(f: Float, scale: Int): String {
        // toPlainString keeps trailing zeros and never uses exponent notation, so 5f with scale 2
        // gives "5.00".
        return BigDecimal(f.toString()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
