/*
 * Base for the module's dialogs: it builds a Dialog with a fixed style, inflates the subclass
 * layout, then runs a fixed setup order in onViewCreated: initParams (window size, transparent
 * background, dim, gravity), initView, initData and initListener. Subclasses choose dim, bottom
 * gravity, outside-tap cancel and width fraction through protected flags, which must be set before
 * initParams reads them. The mShow flag stops show from running twice while the dialog is open,
 * and onDismiss clears it.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.R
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 基于DialogFragment的对话框dialog.
 *
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * True from the first accepted show call until onDismiss, so repeated show calls in between do
     * nothing.
     */
    private var mShow: Boolean = false

    protected var mBackground: Boolean = true
    protected var mBottom: Boolean = false
    protected var mCancelBlank: Boolean = true
    /**
     * Fraction of screen width used for the window, e.g. 0.8 on a 1080 px wide screen gives 864
     * px.
     */
    protected var mWidthPercentage : Float = 0.8f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MyDialog)
        // The back key never cancels; outside taps follow mCancelBlank, which is read here, so a
        // subclass must set it before the dialog is created, as GoalStatusDialogFragment's init
        // block does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(mCancelBlank)
        return dialog
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutId(), container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initParams comes first so the window is sized before content is bound; initData follows
        // initView because it writes into the views that initView finds.
        initParams()
        initView(view)
        initData()
        initListener()
    }

    open fun initParams() {
        dialog?.let { mDialog ->
            val dm = activity?.resources?.displayMetrics
            val window = mDialog.window
            if (window != null) {
                // Width is set only when the activity's display metrics are reachable; height
                // always wraps content.
                if (dm != null) {
                    window.setLayout((dm.widthPixels * mWidthPercentage).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                // 是否有背景
                if (mBackground) {
                    attributes.dimAmount = 0.5f
                } else {
                    attributes.dimAmount = 0f
                }
                // Gravity is only ever set to bottom; when mBottom is false the window keeps its
                // default gravity.
                if (mBottom) {
                    attributes.gravity = Gravity.BOTTOM
                }
                window.attributes = attributes
            }
        }
    }

    abstract fun initView(view: View)

    abstract fun initData()

    abstract fun initListener()

    fun setBottom(mBottom: Boolean): BaseDialogFragment {
        this.mBottom = mBottom
        return this
    }

    /**
     * 设置背景。
     */
    fun setBackground(background: Boolean): BaseDialogFragment {
        mBackground = background
        return this
    }

    /**
     * If the fragment is already added, mShow is still set but show is not called again; any
     * exception is printed and swallowed, leaving mShow unchanged.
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

    fun show(manager: FragmentManager) {
        // Every dialog shown through this overload uses the same fixed tag.
        show(manager, "InviteDialogFragment")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mShow = false
    }

    /**
     * Converts dp to px with the screen density and truncates, e.g. 10 dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    protected fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension (
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal,
            requireContext().resources.displayMetrics).toInt()
    }
}
