/*
 * Provides a base dialog fragment that builds a styled, borderless dialog, sizes its window to a
 * fraction of the screen width, and can dim the screen behind it, pin it to the bottom or shift it
 * vertically. onViewCreated calls the window setup and the subclass hooks in a fixed order.
 * Subclasses set the protected flags before the dialog is created. show and onDismiss share the
 * mShow flag so that repeated show calls do not add the fragment twice.
 */
package com.solretro.moduleview.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solretro.moduleview.R

abstract class BaseDialogFragmentKt : DialogFragment() {

    /**
     * The protected flags are read in onCreateDialog and initParams, so changing them after the
     * view exists has no effect until the dialog is created again.
     */
    protected var mBottom = false
    protected var mOffsetY = 0
    protected var mBackground = true
    /**
     * Set by show and cleared by onDismiss; while it is true, further show calls do nothing.
     */
    private var mShow = false
    protected var mCancelBlank = true
    /**
     * Fraction of the screen width given to the window, e.g. 1080 px wide at 0.8 gives 864 px.
     */
    protected var mWidthPercentage = 0.8f


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MyDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(mCancelBlank)
        // When blank-area cancel is disabled, the back key is consumed as well
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (mCancelBlank) {
                // Returning false leaves the key to the dialog's normal handling.
                return@setOnKeyListener false
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            false
        }

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getLayoutView(inflater, container)
    }

    abstract fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View

    open fun initParams(savedInstanceState: Bundle?) {

    }

    abstract fun initView(view: View)
    abstract fun initData()

    abstract fun initListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window setup runs first, then the subclass overload; initView must find the views
        // before initData fills them and initListener wires them.
        initParams()
        initParams(savedInstanceState)
        initView(view)
        initData()
        initListener()
    }

    open fun initParams() {
        val dialog = dialog
        if (dialog != null) {
            val dm: DisplayMetrics? = activity?.resources?.displayMetrics
            val window = dialog.window
            if (window != null) {
                // Only the width is forced, e.g. 1080 * 0.8 = 864 px; the height wraps the
                // content.
                dm?.let { window.setLayout((it.widthPixels * mWidthPercentage).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT) }
                // A transparent window background leaves the inflated layout to draw the visible
                // background.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                if (mBackground) {
                    attributes.dimAmount = 0.5f
                } else {
                    attributes.dimAmount = 0.0f
                }
                if (mBottom) {
                    attributes.gravity = Gravity.BOTTOM
                }
                // Zero keeps the window's existing y, so an offset of 0 cannot be set explicitly.
                if (mOffsetY != 0) {
                    attributes.y = mOffsetY
                }
                window.attributes = attributes
            }
        }
    }

    /**
     * Returns this so calls can be chained before show.
     */
    fun setBottom(mBottom: Boolean): BaseDialogFragmentKt {
        this.mBottom = mBottom
        return this
    }

    fun setBackground(mBackground: Boolean): BaseDialogFragmentKt {
        this.mBackground = mBackground
        return this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!mShow) {
                if (!isAdded) {
                    // super.show runs only when the fragment is not already added; any exception
                    // is printed and not rethrown.
                    super.show(manager, tag)
                }
                mShow = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(manager: FragmentManager) {
        // Uses the runtime class name as the fragment tag.
        show(manager, this.javaClass.name)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the same instance be shown again.
        mShow = false
    }

    /**
     * For example, 16 dp at density 2.0 gives 32 px; toInt truncates the fraction. This needs an
     * attached context.
     */
    protected fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, requireContext().resources.displayMetrics).toInt()
    }
}
