/*
 * Opens the metric detail dialog for a single or double metric item. A special metricType gets its
 * own dialog, and every other type gets the generic one. Both entry points first resolve a
 * FragmentManager, using an activity unwrapped from the given context or else the application's
 * current activity. When no live activity or usable manager exists, they do nothing. Each dialog
 * is created, given the item, and shown in one chain.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.net.zalvotia.modulebodyfatscale.Dialog.BPDialogFragment
import cn.net.zalvotia.modulebodyfatscale.Dialog.BodyTypeDialogFragment
import cn.net.zalvotia.modulebodyfatscale.Dialog.MetricNormalDialogFragment

import com.normevik.modulebase.BaseApplication

/**
 * @ClassName: MetricDialogShowHelper
 * @Description: 公用的指标弹窗展示分发。
 */
class MetricDialogShowHelper {
    /**
     * @param context 调用来源 context。View 场景可传 view.context；从 Activity 调用直接传 activity
     * （Activity 本身就是 ContextWrapper + FragmentActivity，可被一并识别）；不传则回退到
     * [BaseApplication.getCurActivity]。
     */
    fun showDialog(normalItemBeanOne: NormalItemBeanOne, context: Context? = null) {
        // A null manager ends the call without showing anything.
        val fragmentManager = resolveFragmentManager(context) ?: return
        // 26: 血压指标
        if (normalItemBeanOne.metricType == 26) {
            BPDialogFragment.newInstance()
                .setDialogData(normalItemBeanOne)
                .show(fragmentManager)
        } else {
            MetricNormalDialogFragment.newInstance()
                .setDialogData(normalItemBeanOne)
                .show(fragmentManager)
        }
    }

    fun showDialog(normalItemBeanTwo: NormalItemBeanTwo, context: Context? = null) {
        val fragmentManager = resolveFragmentManager(context) ?: return
        // 19: 体型指标
        if (normalItemBeanTwo.metricType == 19) {
            BodyTypeDialogFragment.newInstance()
                .setDialogData(normalItemBeanTwo)
                .show(fragmentManager)
        } else {
            MetricNormalDialogFragment.newInstance()
                .setDialogData(normalItemBeanTwo)
                .show(fragmentManager)
        }
    }

    private fun resolveFragmentManager(context: Context?): FragmentManager? {
        // The context lookup comes first. If the context holds no FragmentActivity, the current
        // activity is tried, but only when it is a FragmentActivity. Null from both ends the
        // lookup.
        val activity = findFragmentActivity(context)
            ?: (BaseApplication.getInstance().curActivity as? FragmentActivity)
            ?: return null
        // A finishing or destroyed activity is rejected before its fragment manager is touched.
        if (!isActivityAlive(activity)) {
            return null
        }
        val fragmentManager = activity.supportFragmentManager
        // A destroyed FragmentManager cannot take new transactions, so no dialog is attempted.
        if (fragmentManager.isDestroyed) {
            return null
        }
        return fragmentManager
    }

    private fun findFragmentActivity(context: Context?): FragmentActivity? {
        var ctx = context
        // Follows baseContext links until a FragmentActivity appears or a context that is not a
        // wrapper ends the chain. For example, a view context that wraps the activity is unwrapped
        // once. A null context returns null at once.
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    private fun isActivityAlive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }
}
