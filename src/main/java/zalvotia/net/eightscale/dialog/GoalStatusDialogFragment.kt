/*
 * Shows a goal-status prompt with an optional image, a message and two buttons tinted with a theme
 * colour picked by the index stored in SPEightbodyfat. refreshData records the type code and texts
 * and applies them at once only when the binding already exists; otherwise initData applies them
 * after onCreateView. Either button reports the recorded type to the OnDialogListener and then
 * dismisses.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.DialogGoalStatusBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat

class GoalStatusDialogFragment : BaseDialogFragment() {
    private var _binding: DialogGoalStatusBinding? = null

    private val binding get() = _binding!!

    /**
     * Resolved on first use in initView; the stored index picks an entry of eight_theme_color, so
     * index 1 yields the second colour, and an index beyond the array throws.
     */
    private val themeColor by lazy {
        val colors = resources.getIntArray(R.array.eight_theme_color)
        colors[SPEightbodyfat.getInstance().themeColor]
    }

    private var curType = 0

    private var imgId = 0

    private var content = ""

    private var btnTopStr = ""

    private var btnBottomStr = ""

    private var listener: OnDialogListener? = null

    /**
     * Set at construction rather than in initParams, which here only delegates.
     */
    init {
        mCancelBlank = false
    }

    companion object {
        const val TAG = "GoalStatusDialogFragment"

        // 当前无测量数据或者超过一个月无测量的
        const val NO_MEASUREMENT_ONE_MONTH = 0

        const val OFF_TARGET = 1

        const val HALF_GOAL_ACHIEVED = 2

        const val GOAL_ACHIEVED = 3

        @JvmStatic
        fun newInstance(): GoalStatusDialogFragment {
            return GoalStatusDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogGoalStatusBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun initParams() {
        super.initParams()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initListener() {
        binding.btnTop.setOnClickListener {
            // A null listener means the button only dismisses.
            listener?.onBtnTop(curType)
            dismiss()
        }
        binding.btnBottom.setOnClickListener {
            listener?.onBtnBottom(curType)
            dismiss()
        }
    }

    override fun initView(view: View) {
        // mutate() gives this button its own drawable, so tinting it does not change other views
        // sharing the same background resource.
        val topDrawable = binding.btnTop.background.mutate()
        DrawableCompat.setTint(topDrawable, themeColor)
        binding.btnTop.background = topDrawable
        binding.btnBottom.setTextColor(themeColor)
    }

    override fun initData() {
        binding.apply {
            // imgId 0, the refreshData default, keeps the layout's own image.
            if (imgId != 0) {
                imgStatus.setImageResource(imgId)
            }
            tvContent.text = content
            btnTop.text = btnTopStr
            btnBottom.text = btnBottomStr
        }
    }

    /**
     * 刷新数据
     * @param type 类型 0:暂无数据或长时间无使用  1：未达成目标  2：达成一半  3：达成目标
     * @param content 提示文本
     * @param btnTopStr 上方按钮文本
     * @param btnBottomStr 下方按钮文本
     * @param imgId 图片资源id
     */
    fun refreshData(
        type: Int,
        content: String,
        btnTopStr: String,
        btnBottomStr: String,
        imgId: Int = 0
    ): GoalStatusDialogFragment {
        curType = type
        this.imgId = imgId
        this.content = content
        this.btnTopStr = btnTopStr
        this.btnBottomStr = btnBottomStr
        if (_binding != null) {
            initData()
        }
        return this
    }

    fun setListener(listener: OnDialogListener?): GoalStatusDialogFragment {
        this.listener = listener
        return this
    }

    /**
     * Both callbacks receive one of the type codes above, such as GOAL_ACHIEVED (3).
     */
    interface OnDialogListener {
        fun onBtnTop(type: Int)
        fun onBtnBottom(type: Int)
    }
}
