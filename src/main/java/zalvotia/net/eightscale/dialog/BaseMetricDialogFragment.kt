/*
 * Base for metric dialogs shown full width at the bottom: it binds the shared title, status, OK
 * and explanation views, caps the scrollable content at 70% of screen height, and makes OK notify
 * OnDialogListener and then dismiss. Subclasses get these view fields only by calling
 * super.initView.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

abstract class BaseMetricDialogFragment : BaseDialogFragment() {

    private var onDialogListener: OnDialogListener? = null

    protected var tvTitle: TextView? = null

    protected var tvStatus: TextView? = null

    protected var tvOK: TextView? = null

    protected var tvExplanation: TextView? = null

    override fun initParams() {
        this.mBottom = true
        this.mCancelBlank = true
        this.mWidthPercentage = 1F
        super.initParams()
        val dm = activity?.resources?.displayMetrics
        dialog?.apply {
            if (dm != null) {
                // On a 2400 px tall screen the cap is 1680 px; it applies only when the layout has
                // nestedScrollView with ConstraintLayout params, and the return leaves initParams
                // entirely when that view is missing.
                val heightPx = (dm.heightPixels * 0.7).toInt()
                val nestedScrollView = view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                nestedScrollView ?: return
                val params = nestedScrollView.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    val constraintParams = params
                    constraintParams.matchConstraintMaxHeight = heightPx
                    nestedScrollView.layoutParams = constraintParams
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Runs after initParams, replacing its pixel width with MATCH_PARENT.
            this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initListener() {
        tvOK?.setOnClickListener {
            // The listener is optional; the dialog dismisses either way.
            onDialogListener?.onOk()
            dismiss()
        }
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvStatus = view.findViewById(R.id.tv_status)
        tvOK = view.findViewById(R.id.tv_ok)
        tvExplanation = view.findViewById(R.id.tv_metric_explanation)
    }

    interface OnDialogListener {
        fun onOk()
    }

    fun setOnDialogListener(mOnDialogListener: OnDialogListener?): BaseMetricDialogFragment {
        this.onDialogListener = mOnDialogListener
        return this
    }

}
