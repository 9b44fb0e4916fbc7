/*
 * Shows a goal-progress prompt with an optional image, a message and two buttons, using view
 * binding instead of the base class layout id. Callers set the content with refreshData, which
 * stores it and, if the binding already exists, writes it straight to the views. Otherwise
 * initData writes it once the view is created. Each button passes the stored type back to the
 * OnDialogListener and closes the dialog.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat

import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.databinding.DialogGoalStatusBinding

class GoalStatusDialogFragment  : BaseDialogFragment() {

    private var listener: OnDialogListener? = null

    private var _binding: DialogGoalStatusBinding? = null

    /**
     * Throws if read before onCreateView has created the binding.
     */
    private val binding get() = _binding!!

    private var content = ""

    private var btnTopStr = ""

    private var btnBottomStr = ""

    private var curType = 0

    /**
     * Resolved on first use in initView by indexing the theme color array with the saved theme
     * index, so it needs the fragment to be attached.
     */
    private val themeColor by lazy {
        resources.getIntArray(R.array.theme_color)[SPbodyfat.getInstance().themeColor] }
    private var imgId = 0

    override fun getLayoutId() = 0

    /**
     * Set here so the value is in place when onCreateDialog reads it: tapping outside does not
     * close this dialog.
     */
    init {
        mCancelBlank = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogGoalStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        initView(view)
        initData()
        initListener()
    }

    override fun initParams() {
        super.initParams()
    }

    override fun initListener() {
        binding.btnTop.setOnClickListener {
            listener?.onBtnTop(curType)
            dismiss()
        }
        binding.btnBottom.setOnClickListener {
            listener?.onBtnBottom(curType)
            dismiss()
        }
    }

    override fun initView(view: View) {
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // views that share the same background.
        binding.btnTop.background = binding.btnTop.background.mutate().apply {
            DrawableCompat.setTint(this, themeColor)
        }
        binding.btnBottom.setTextColor(themeColor)
    }

    override fun initData() {
        binding.let {
            // 0 keeps whatever image the layout declares.
            if (imgId != 0) {
                it.imgStatus.setImageResource(imgId)
            }
            it.tvContent.text = content
            it.btnTop.text = btnTopStr
            it.btnBottom.text = btnBottomStr
        }
    }

    fun refreshData(
        type: Int,
        prompt: String,
        topBtnText: String,
        bottomBtnText: String,
        drawable: Int = 0
    ): GoalStatusDialogFragment {
        this.curType = type
        this.imgId = drawable
        this.content = prompt
        this.btnTopStr = topBtnText
        this.btnBottomStr = bottomBtnText

        if (_binding != null) {
            initData()
        }
        return this
    }

    fun setListener(listener: OnDialogListener?): GoalStatusDialogFragment {
        this.listener = listener
        return this
    }

    interface OnDialogListener {
        fun onBtnTop(type: Int)
        fun onBtnBottom(type: Int)
    }

    companion object {
        const val TAG = "GoalStatusDialogFragment"
        /**
         * Int codes that, when passed as refreshData's type, are handed back unchanged to the
         * listener, e.g. OFF_TARGET arrives as 1.
         */
        const val NO_MEASUREMENT_ONE_MONTH = 0
        const val OFF_TARGET = 1
        const val HALF_GOAL_ACHIEVED = 2
        const val GOAL_ACHIEVED = 3

        @JvmStatic
        fun newInstance() = GoalStatusDialogFragment()
    }
}
