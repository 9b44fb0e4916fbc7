/*
 * Shows a goal-status prompt with an optional image, a message and two buttons, all supplied
 * through refreshData. The top button's background is tinted and the bottom button's text is
 * coloured with the theme colour chosen by the saved theme index. It inflates through view binding
 * instead of getLayoutId. Either button reports the current type to the listener and then
 * dismisses. Outside taps cannot close it because init sets mCancelBlank to false before
 * onCreateDialog reads it.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.databinding.DialogGoalStatusBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 目标状态dialog.
 *
 */
class GoalStatusDialogFragment : BaseDialogFragment()  {

    companion object {
        const val TAG = "GoalStatusDialogFragment"

        //无测量
        const val NO_MEASUREMENT_ONE_MONTH = 0
        //未达标
        const val OFF_TARGET = 1
        //半达标
        const val HALF_GOAL_ACHIEVED = 2
        //达标
        const val GOAL_ACHIEVED = 3

        @JvmStatic
        fun newInstance(): GoalStatusDialogFragment {
            return GoalStatusDialogFragment()
        }
    }

    /**
     * One of the companion type constants; it defaults to 0, NO_MEASUREMENT_ONE_MONTH.
     */
    private var curType: Int = 0
    private var imgId: Int = 0
    private var content: String = ""
    private var btnTopStr: String = ""
    private var btnBottomStr: String = ""

    init {
        mCancelBlank = false
    }

    private var _binding: DialogGoalStatusBinding? = null

    /**
     * Throws if read before onCreateView has run, which is why refreshData checks _binding
     * directly.
     */
    private val binding get() = _binding!!

    /**
     * Evaluated on first use in initView, when resources are available; the saved theme index
     * selects one entry of the theme_color array.
     */
    private val themeColor by lazy { resources.getIntArray(R.array.theme_color)[SPBroadCastBodyFat.getInstance().getThemeColor()] }

    override fun getLayoutId(): Int {
        // Not used for inflation here, because onCreateView is overridden to inflate through the
        // binding.
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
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

    private var listener: OnDialogListener? = null

    override fun initListener() {
        binding.btnTop.setOnClickListener {
            // The listener receives the type passed to refreshData, e.g. OFF_TARGET gives
            // onBtnTop(1).
            listener?.onBtnTop(curType)
            dismiss()
        }

        binding.btnBottom.setOnClickListener {
            listener?.onBtnBottom(curType)
            dismiss()
        }
    }

    override fun initView(view: View) {
        // mutate keeps the tint from spreading to other views that share the same background
        // drawable state.
        val drawable = binding.btnTop.background.mutate()
        DrawableCompat.setTint(drawable, themeColor)
        binding.btnTop.background = drawable

        binding.btnBottom.setTextColor(themeColor)
    }

    override fun initData() {
        binding.apply {
            // An imgId of 0 keeps whatever image the layout already shows.
            if (imgId != 0) {
                imgStatus.setImageResource(imgId)
            }

            tvContent.text = content

            btnTop.text = btnTopStr
            btnBottom.text = btnBottomStr
        }
    }

    fun refreshData(type: Int, content: String, btnTopStr: String, btnBottomStr: String, imgId: Int = 0)
            : GoalStatusDialogFragment {
        curType = type
        this.imgId = imgId
        this.content = content
        this.btnTopStr = btnTopStr
        this.btnBottomStr = btnBottomStr
        // Views are updated right away only when they exist; otherwise initData applies the stored
        // values once the view is created.
        if (_binding != null) {
            initData()
        }
        return this
    }

    fun setListener(l: OnDialogListener?): GoalStatusDialogFragment {
        listener = l
        return this
    }

    interface OnDialogListener {
        fun onBtnTop(type: Int)
        fun onBtnBottom(type: Int)
    }
}
