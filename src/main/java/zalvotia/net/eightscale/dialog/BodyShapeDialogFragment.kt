/*
 * Fills a metric dialog from one NormalItemBeanTwo: its title, status text and colour, and a shape
 * image that BodyShapeUtil picks from the bean's status. setDialogData stores the bean and writes
 * to whichever views exist; initData replays the stored bean once the views are found, so data set
 * before showing still appears.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.Adapter.main.NormalItemBeanTwo
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BodyShapeUtil

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class BodyShapeDialogFragment : BaseMetricDialogFragment() {
    private var curBean: NormalItemBeanTwo? = null

    private var imgShape: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_eight_metric_body_shape
    }

    override fun initView(view: View) {
        super.initView(view)
        imgShape = view.findViewById(R.id.img_shape)
    }

    override fun initData() {
        setDialogData(curBean)
    }

    /**
     * A null bean clears curBean but leaves the views as they were; returns this for chaining.
     */
    fun setDialogData(normalItemBeanTwo: NormalItemBeanTwo?): BodyShapeDialogFragment {
        curBean = normalItemBeanTwo
        curBean?.apply {
            tvTitle?.setText(title)
            tvStatus?.text = statusShow
            tvStatus?.setTextColor(statusColor)
            val imgRes = BodyShapeUtil.getShapeImgRes(status)
            imgShape?.setImageResource(imgRes)
        }
        return this
    }

    companion object {
        const val TAG = "BodyShapeDialogFragment"

        @JvmStatic
        fun newInstance(): BodyShapeDialogFragment {
            return BodyShapeDialogFragment()
        }
    }
}
