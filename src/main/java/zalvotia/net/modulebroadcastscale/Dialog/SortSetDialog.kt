/*
 * Shows a fixed tip dialog whose single OK button is tinted with the stored theme colour and
 * dismisses the dialog. The view binding is created in initView, used by initListener and cleared
 * in onDestroyView, so it can only be read between those points.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.databinding.DialogSortSetTipBinding
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

class SortSetDialog : BaseDialogFragment() {

    private var _binding: DialogSortSetTipBinding? = null
    /**
     * Non-null accessor that throws if it is read before initView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Takes the theme_color array entry at the stored theme index. It is computed once, on first
     * use, and needs the fragment's resources to be available at that point.
     */
    private val themeColor by lazy {
        val colorArray =
            resources.getIntArray(R.array.theme_color)
        colorArray[SPBroadCastBodyFat.getInstance().themeColor]
    }

    init {
        mWidthPercentage = 0.72f
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sort_set_tip
    }

    override fun initView(view: View) {
        _binding = DialogSortSetTipBinding.bind(view)
        binding.btnOk.apply {
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other views that share the same background resource.
            val drawable: Drawable = binding.btnOk.background.mutate()
            DrawableCompat.setTint(drawable, themeColor)
            background = drawable
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.apply {
            btnOk.setOnClickListener {
                dismiss()
            }
        }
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
