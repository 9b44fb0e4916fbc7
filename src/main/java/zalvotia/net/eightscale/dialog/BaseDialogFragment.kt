/*
 * Base for the app's dialogs: it builds a Dialog with the MyDialog style, inflates getLayoutId,
 * and once the view exists runs initParams, initView, initData and initListener in that order.
 * Subclasses set the protected flags before initParams copies them into the window's size, dim and
 * gravity. show keeps a dialog from being shown twice until onDismiss clears mShow.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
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
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 是否出现在底部
     */
    protected var mBottom = false

    /**
     * dialog是否正在显示
     */
    private var mShow = false
    /**
     * 是否出现背景
     */
    protected var mBackground: Boolean = true

    protected var mCancelBlank: Boolean = true

    protected var mWidthPercentage: Float = 0.8F


    /**
     * Back press never dismisses; mCancelBlank is read here when the dialog is built, so later
     * changes do not alter touch-outside behaviour for this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.MyDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(mCancelBlank)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView binds the views that initData and initListener use.
        initParams()
        initView(view)
        initData()
        initListener()
    }

    /**
     * 获取弹窗的布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化Dialog窗口参数
     */
    open fun initParams() {
        dialog?.apply {
            val dm = activity?.resources?.displayMetrics
            window?.apply {
                if (dm != null) {
                    // Width is a share of screen width, e.g. 1080 px at 0.8 gives 864 px; height
                    // wraps content.
                    setLayout((dm.widthPixels * mWidthPercentage).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = attributes
                if (mBackground) {
                    attributes.dimAmount = 0.5f
                } else {
                    attributes.dimAmount = 0f
                }
                //底部显示
                if (mBottom) {
                    attributes.gravity = Gravity.BOTTOM
                }
                // Assigning the attributes back is what applies the dim and gravity changes to the
                // window.
                this.attributes = attributes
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

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /**
     * mShow is set even when the fragment is already added, so repeated calls before dismissal do
     * nothing; exceptions from the show transaction are printed, not thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!mShow) {
                if (!isAdded) {
                    super.show(manager, tag)
                }
                mShow = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the same instance be shown again after it closes.
        mShow = false
    }

    /**
     * 初始化view
     *
     * @param view view
     */
    abstract fun initView(view: View)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化事件
     */
    abstract fun initListener()

    /**
     * Truncates toward zero, e.g. 16 dp at density 1.5 gives 24 px, and 0.5 dp at 1.5 gives 0.
     */
    protected fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal,
            requireContext().resources.displayMetrics
        ).toInt()
    }
}
