/*
 * Base for this module's fragments. onAttach stores the context and host activity, and
 * onCreateView inflates getLayoutId(). A single receiver object forwards each local broadcast it
 * gets to bleBloodOxygenBroadcastReceiver, which subclasses override. This class never registers
 * that receiver, but onDestroy unregisters it.
 */
package com.callatro.moduleblebloodoxygen.fragment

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

/**
 * 血氧仪页面基类：布局、上下文，以及子类注册的本地广播接收者
 */
abstract class BaseFragment : Fragment() {
    protected lateinit var mContext: Context
    protected lateinit var mActivity: Activity

    protected val mBleBloodOxygenBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            bleBloodOxygenBroadcastReceiver(context, intent)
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
        // Runs before super.onDestroy, using the mContext set in onAttach.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBleBloodOxygenBroadcastReceiver)
        super.onDestroy()
    }

    open fun bleBloodOxygenBroadcastReceiver(context: Context, intent: Intent?) {
    }

    protected fun dp2px(dpValue: Float): Int {
        // Valid only after onAttach, since mContext is lateinit. Rounds to the nearest pixel: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.
        return (mContext.resources.displayMetrics.density * dpValue + 0.5f).toInt()
    }
}
