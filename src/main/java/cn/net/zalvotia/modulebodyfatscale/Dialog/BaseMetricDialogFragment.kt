/*
 * Turns BaseDialogFragment into a full-width bottom sheet for one metric. initParams forces the
 * position, width and outside-tap flag before the base sizing runs, then caps the NestedScrollView
 * at 70% of the screen height. initView finds the title, status, OK and explanation views that
 * subclasses fill, so overrides call super.initView first. The OK button reports to the
 * OnDialogListener, if one is set, and then closes the dialog.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import cn.net.zalvotia.modulebodyfatscale.R

abstract class BaseMetricDialogFragment : BaseDialogFragment() {

    private var onDialogListener: OnDialogListener? = null
    protected var tvTitle: TextView? = null
    protected var tvStatus: TextView? = null
    protected var tvOK: TextView? = null
    protected var tvExplanation: TextView? = null

    override fun initParams() {
        mBottom = true
        mCancelBlank = true
        mWidthPercentage = 1f

        super.initParams()

        if (dialog != null) {
            val displayMetrics = activity?.resources?.displayMetrics

            displayMetrics?.let {
                // On a screen 2000 px tall the scroll area may grow to 1400 px; the cap applies
                // only when that view sits in a ConstraintLayout.
                val maxHeight = (it.heightPixels * 0.7).toInt()

                val nestedScrollView = view?.findViewById<NestedScrollView>(R.id.nestedScrollView)

                if (nestedScrollView?.layoutParams is ConstraintLayout.LayoutParams) {
                    val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.matchConstraintMaxHeight = maxHeight
                    nestedScrollView.layoutParams = layoutParams
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog is shown and sets the window back to full width with wrapped
        // height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initListener() {
        tvOK?.setOnClickListener {
            onDialogListener?.onOk()
            dismiss()
        }
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvStatus = view.findViewById<TextView>(R.id.tv_status)
        tvOK = view.findViewById<TextView>(R.id.tv_ok)
        tvExplanation = view.findViewById<TextView>(R.id.tv_metric_explanation)

    }

    fun setOnDialogListener(mOnDialogListener: OnDialogListener?): BaseMetricDialogFragment {
        this.onDialogListener = mOnDialogListener
        return this
    }


    interface OnDialogListener {
        fun onOk()
    }


}
