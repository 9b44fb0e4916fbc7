/*
 * A small dialog with one OK button that dismisses it. The button is tinted with the theme colour
 * chosen in SPbodyfat preferences, and the view binding exists only from initView until
 * onDestroyView.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.databinding.DialogSortSetTipBinding

class SortSetDialog : BaseDialogFragment() {
    private var _binding: DialogSortSetTipBinding? = null
    private val binding get() = _binding!!

    /**
     * Looked up once, on first use, by indexing the theme_color array with the stored theme index.
     */
    private val themeColor by lazy { resources.getIntArray(R.array.theme_color)[SPbodyfat.getInstance().themeColor] }
    override fun getLayoutId(): Int = R.layout.dialog_sort_set_tip

    init {
        mWidthPercentage = 0.72f
    }

    override fun initView(view: View) {
        _binding = DialogSortSetTipBinding.bind(view)
        // mutate() gives this button its own drawable state, so the tint does not reach other
        // users of the same background.
        binding.btnOk.background =
            binding.btnOk.background.mutate().also { DrawableCompat.setTint(it, themeColor) }
    }

    override fun initData() {}
    override fun initListener() {
        binding.btnOk.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "SortSetDialog"

        @JvmStatic
        fun newInstance(): SortSetDialog {
            return SortSetDialog()
        }
    }
}
