/*
 * Shows a caller-supplied title and message in the dialog_eight_bia layout through view binding,
 * with an OK button that dismisses it and a scroll area capped at 70% of the screen height.
 * setDialogData can run before the view exists: it stores the strings, and initData writes them
 * once the binding has been inflated in onCreateView.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.databinding.DialogEightBiaBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.constraintlayout.widget.ConstraintLayout

class BottomTipsDialogFragment : BaseDialogFragment() {
    private var _binding: DialogEightBiaBinding? = null

    /**
     * Throws if read before onCreateView, so other code checks _binding before touching views.
     */
    private val binding get() = _binding!!

    private var titleShow = ""

    private var contentShow = ""

    companion object {
        const val TAG = "BottomTipsDialogFragment"

        @JvmStatic
        fun newInstance(): BottomTipsDialogFragment {
            return BottomTipsDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views come from this binding rather than from getLayoutId, which returns 0.
        _binding = DialogEightBiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initParams() {
        mBottom = true
        mCancelBlank = true
        mWidthPercentage = 1f
        super.initParams()
        dialog?.let {
            activity?.resources?.displayMetrics?.heightPixels?.let {
                // For example, 2400 pixels gives a 1680-pixel cap; other layout params are left
                // unchanged.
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
        return 0
    }

    override fun initListener() {
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        setDialogData(titleShow, contentShow)
    }


    /**
     * Both strings default to empty, so a dialog shown without this call shows blank text.
     */
    fun setDialogData(title: String, content: String): BottomTipsDialogFragment {
        titleShow = title
        contentShow = content
        if (_binding != null) {
            binding.tvTitle.text = titleShow
            binding.tvContent.text = contentShow
        }
        return this
    }

}
