/*
 * Shows the dialog_eight_bia layout with the base class's mBottom, mCancelBlank and
 * mWidthPercentage flags set, a scrolling body capped at 70% of the screen height, and an OK text
 * that dismisses it.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

class BiaDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in initView and read in initListener, so initView must run first or the lateinit
     * access throws.
     */
    lateinit var tvOk: TextView

    companion object {
        const val TAG = "BiaDialogFragment"

        @JvmStatic
        fun newInstance(): BiaDialogFragment {
            return BiaDialogFragment()
        }
    }

    override fun initParams() {
        mBottom = true
        mCancelBlank = true
        mWidthPercentage = 1f
        super.initParams()
        dialog?.let {
            activity?.resources?.displayMetrics?.heightPixels?.let {
                // A 2000-pixel screen gives a 1400-pixel cap; the cap is applied only when the
                // scroll view has ConstraintLayout params.
                val maxHeight = (it * 0.7).toInt()
                view?.findViewById<NestedScrollView>(R.id.nestedScrollView)?.let {
                    val params = it.layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        params.matchConstraintMaxHeight = maxHeight
                        it.layoutParams = params
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_eight_bia
    }

    override fun initView(view: View) {
        tvOk = view.findViewById(R.id.tv_ok)
    }

    override fun initData() {

    }

    override fun initListener() {
        tvOk.setOnClickListener { dismiss() }
    }

}
