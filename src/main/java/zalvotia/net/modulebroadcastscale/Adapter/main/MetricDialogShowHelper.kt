/*
 * Opens the detail dialog for a metric entry on the current activity's fragment manager. Each
 * overload chooses a dialog by metric type. For NormalItemBeanOne, type 26 opens BPDialogFragment.
 * For NormalItemBeanTwo, type 19 opens BodyTypeDialogFragment. Any other type opens
 * MetricNormalDialogFragment. Each dialog is created, given the entry through setDialogData, and
 * then shown, in that order.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.Dialog.BPDialogFragment
import zalvotia.net.modulebroadcastscale.Dialog.BodyTypeDialogFragment
import zalvotia.net.modulebroadcastscale.Dialog.MetricNormalDialogFragment

import com.normevik.modulebase.BaseApplication

class MetricDialogShowHelper {
    fun showDialog(
        normalItemBeanOne: NormalItemBeanOne
    ){
        val fragmentManager = BaseApplication.getInstance().curActivity?.supportFragmentManager
        // With no current activity there is no fragment manager, so the call returns without
        // showing anything.
        fragmentManager ?: return
        // 26: blood pressure metric
        if (normalItemBeanOne.metricType == 26){
            BPDialogFragment.newInstance()
                .setDialogData(normalItemBeanOne)
                .show(fragmentManager)
        } else {
            MetricNormalDialogFragment.newInstance()
                .setDialogData(normalItemBeanOne)
                .show(fragmentManager)
        }
    }
    /**
     * 展示弹窗
     */
    fun showDialog(
        normalItemBeanTwo: NormalItemBeanTwo,
    ) {

        val fragmentManager = BaseApplication.getInstance().curActivity?.supportFragmentManager
        fragmentManager ?: return
        // 19: body type metric
        if (normalItemBeanTwo.metricType == 19){
            BodyTypeDialogFragment.newInstance()
                .setDialogData(normalItemBeanTwo)
                .show(fragmentManager)
        }else{
            MetricNormalDialogFragment.newInstance()
                .setDialogData(normalItemBeanTwo)
                .show(fragmentManager)
        }
    }
}
