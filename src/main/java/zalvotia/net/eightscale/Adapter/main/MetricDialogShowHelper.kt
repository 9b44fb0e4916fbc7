/*
 * Opens a detail dialog for a main-page item on the activity the application reports as current.
 * Each method fetches that activity's support fragment manager and does nothing when the activity
 * or the manager is null. The two bean overloads choose a dedicated dialog by metricType and
 * return early, so MetricNormalDialogFragment opens only for types with no dedicated dialog.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.dialog.BPDialogFragment
import zalvotia.net.eightscale.dialog.BiaDialogFragment
import zalvotia.net.eightscale.dialog.BodyShapeDialogFragment
import zalvotia.net.eightscale.dialog.BodyTypeDialogFragment
import zalvotia.net.eightscale.dialog.BottomTipsDialogFragment
import zalvotia.net.eightscale.dialog.MetricNormalDialogFragment

import com.normevik.modulebase.BaseApplication

/**
 * 显示弹框
 */
class MetricDialogShowHelper {
    fun showDialog(normalItemBeanOne: NormalItemBeanOne) {
        // Looked up on each call, so the dialog attaches to whichever activity is current at that
        // moment.
        val curActivity = BaseApplication.getInstance().curActivity
        val supportFragmentManager = curActivity?.supportFragmentManager
        supportFragmentManager?.let {
            // Only metricType 40 has a dedicated dialog here; every other value falls through the
            // empty else branch.
            when (normalItemBeanOne.metricType) {
                40 -> {
                    //血压
                    BPDialogFragment.newInstance().setDialogData(normalItemBeanOne = normalItemBeanOne).show(supportFragmentManager)
                    // Without this return, the generic dialog at the end would also be shown.
                    return
                }

                else -> {

                }
            }
            MetricNormalDialogFragment.newInstance().setDialogData(itemBean = normalItemBeanOne).show(supportFragmentManager)
        }

    }

    fun showDialog(normalItemBeanTwo: NormalItemBeanTwo) {
        val curActivity = BaseApplication.getInstance().curActivity
        val supportFragmentManager = curActivity?.supportFragmentManager
        supportFragmentManager?.let {
            // Types 31 and 32 get dedicated dialogs; for example, metricType 5 matches neither and
            // reaches the generic dialog below.
            when (normalItemBeanTwo.metricType) {
                31 -> {
                    //体型
                    BodyTypeDialogFragment.newInstance().setDialogData(normalItemBeanTwo = normalItemBeanTwo).show(supportFragmentManager)
                    return
                }

                32 -> {
                    //体态
                    BodyShapeDialogFragment.newInstance().setDialogData(normalItemBeanTwo = normalItemBeanTwo).show(supportFragmentManager)
                    return
                }


                else -> {

                }
            }
            MetricNormalDialogFragment.newInstance().setDialogData(itemBean = normalItemBeanTwo).show(supportFragmentManager)
        }
    }

    fun showBiaDialog() {
        val curActivity = BaseApplication.getInstance().curActivity
        val supportFragmentManager = curActivity?.supportFragmentManager
        supportFragmentManager?.let {
            // Opened without any item data, unlike the other dialogs.
            BiaDialogFragment.newInstance().show(supportFragmentManager)
        }
    }

    fun showBottomTipsDialog(title: String, content: String) {
        val curActivity = BaseApplication.getInstance().curActivity
        val supportFragmentManager = curActivity?.supportFragmentManager
        supportFragmentManager?.let {
            BottomTipsDialogFragment.newInstance().setDialogData(title, content).show(supportFragmentManager)
        }
    }
}
