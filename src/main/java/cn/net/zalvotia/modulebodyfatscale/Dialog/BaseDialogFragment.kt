/*
 * Supplies the shared lifecycle for the module's dialogs. The dialog is built with the MyDialog
 * style and the subclass layout is inflated. onViewCreated then calls initParams, initView,
 * initData and initListener in that order, so the window is sized before subclasses look up views
 * and bind data. The mBottom, mBackground, mCancelBlank and mWidthPercentage flags are read while
 * the dialog and window are set up, so they must be changed before show. The mShow guard stops a
 * second show call from adding the fragment again until onDismiss clears it.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.net.zalvotia.modulebodyfatscale.R

abstract class BaseDialogFragment : DialogFragment() {

    protected var mBottom = false

    private var mShow = false // 防止二次弹出冲突

    protected var mBackground = true

    protected var mCancelBlank = true

    /**
     * 占屏幕宽度百分比
     */
    protected var mWidthPercentage = 0.8f



    /**
     * Back presses never cancel. Touch outside follows mCancelBlank as read at this moment, so
     * subclasses must set it before the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MyDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(mCancelBlank)
        return dialog

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initParams()
        initView(view)
        initData()
        initListener()
    }

    abstract fun getLayoutId(): Int

    open fun initParams() {
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = activity?.resources?.displayMetrics
            val window = dialog.window
            if (window != null) {
                // Width is a share of the screen: 1080 px wide at 0.8 gives 864 px, and the height
                // wraps the content.
                displayMetrics?.let { window.setLayout((it.widthPixels * mWidthPercentage).toInt(), LayoutParams.WRAP_CONTENT) }
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = window.attributes
                if (mBackground) {
                    layoutParams.dimAmount = 0.5f // 背景半透明
                } else {
                    layoutParams.dimAmount = 0f // 背景透明
                }

                if (mBottom) {
                    layoutParams.gravity = Gravity.BOTTOM // Dialog 显示位置为底部
                }
                window.attributes = layoutParams
            }
        }
    }


    fun setBottom(bottom: Boolean): BaseDialogFragment {
        mBottom = bottom
        return this
    }

    fun setBackground(background: Boolean): BaseDialogFragment {
        mBackground = background
        return this
    }

    abstract fun initView(view: View)
    abstract fun initData()
    abstract fun initListener()

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A destroyed manager or a dialog already shown makes this a no-op. If showing throws,
            // the flag is reset so a later call can try again.
            if (!manager.isDestroyed && !mShow) { // 避免重复弹出
                if (!isAdded) {
                    super.show(manager, tag)
                }
                mShow = true
            }
        } catch (e: Exception) {
            mShow = false
            e.printStackTrace()
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, "InviteDialogFragment")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mShow = false
    }

    /**
     * Converts dp to whole pixels using the screen density, e.g. 16 dp at density 3 gives 48 px;
     * it needs an attached context.
     */
    protected fun dp2px(dpVal: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dpVal, requireContext().resources.displayMetrics
    ).toInt()


}
