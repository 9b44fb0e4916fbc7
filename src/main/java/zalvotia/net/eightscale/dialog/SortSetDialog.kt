/*
 * Shows a small tip dialog at 72% width whose OK button is tinted with the user's theme color and
 * closes the dialog. The binding is bound to the inflated layout in initView and released in
 * onDestroyView.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.DialogEightSortSetTipBinding
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 类描述: 显示主页分类的提示弹框
 *
 */
class SortSetDialog : BaseDialogFragment(){

    companion object{
        const val TAG = "SortSetDialog"

        @JvmStatic
        fun newInstance(): SortSetDialog {
            return SortSetDialog()
        }
    }

    init {
        mWidthPercentage = 0.72f
    }

    private var _binding: DialogEightSortSetTipBinding? = null
    private val binding get() = _binding!!

    /**
     * The stored theme index selects an entry of eight_theme_color; because the value is lazy,
     * resources are read only when initView first needs the color.
     */
    private val themeColor: Int by lazy {
        resources.getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()]
    }

    override fun getLayoutId() = R.layout.dialog_eight_sort_set_tip

    override fun initView(view: View) {
        _binding = DialogEightSortSetTipBinding.bind(view)
        binding.btnOk.run {
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other users of the same background.
            val drawable = background.mutate()
            DrawableCompat.setTint(drawable, themeColor)
            background = drawable
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.btnOk.setOnClickListener {  dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; reading binding after this throws.
        _binding = null
    }

}
