/*
 * Shared base for metric dialogs shown full-width at the bottom of the screen. It sets the base
 * flags before the base initParams applies them, caps a scroll area at 70% of screen height, and
 * finds the title, status, OK and explanation views that the metric layouts share. Subclasses call
 * super.initView before looking up their own views. The OK button notifies an optional listener
 * and then dismisses.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * 公共dialog.
 *
 */
abstract class BaseMetricDialogFragment : BaseDialogFragment() {
    protected var tvTitle: TextView? = null
    protected var tvStatus: TextView? = null
    protected var tvOK: TextView? = null
    protected var tvExplanation: TextView? = null

    override fun initParams() {
        // These flags are assigned before super.initParams so the base class reads the values
        // meant for metric dialogs.
        mBottom = true
        mCancelBlank = true
        mWidthPercentage = 1f

        super.initParams()
        dialog?.let {
            val dm = activity?.resources?.displayMetrics
            if (dm != null) {
                // For example, a screen 2400 px tall gives a maximum of 1680 px; the cap applies
                // only when the layout has nestedScrollView inside a ConstraintLayout.
                val maxHeight = (dm.heightPixels * 0.7).toInt()
                val nestedScrollView = view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                if (nestedScrollView != null) {
                    val params = nestedScrollView.layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        params.matchConstraintMaxHeight = maxHeight
                        nestedScrollView.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * onStart runs after onViewCreated and sets the window to full width with wrapped height once
     * more each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { mDialog ->
            val window = mDialog.window

            if (window != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setLayout(width, height)
            }
        }
    }

    private var onDialogListener: OnDialogListener? = null

    /**
     * A layout without tv_ok gets no click handling; with no listener set, OK only dismisses.
     */
    override fun initListener() {
        tvOK?.let {
            it.setOnClickListener {
                onDialogListener?.onOk()
                dismiss()
            }
        }
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvStatus = view.findViewById(R.id.tv_status)
        tvOK = view.findViewById(R.id.tv_ok)
        tvExplanation = view.findViewById(R.id.tv_metric_explanation)
    }

    fun setOnDialogListener(l: OnDialogListener?): BaseMetricDialogFragment {
        onDialogListener = l
        return this
    }

    interface OnDialogListener {
        fun onOk()
    }
}
