/*
 * Base for the module's dialogs: it builds a styled Dialog, sizes its window and runs a fixed
 * setup sequence for subclasses. onCreateDialog reads mCancelBlank, so subclasses set the
 * protected flags in their constructor or init block. After the view is made, onViewCreated calls
 * initParams, initView, initData and initListener in that order, so the views from getLayoutView
 * exist before any of these hooks run. The show overloads and onDismiss share mShow to keep one
 * instance from being shown twice.
 */
package com.solretro.ota.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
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
import com.solretro.moduleota.R

abstract class BaseOtaDialogFragment : DialogFragment() {

    protected var mBottom = false
    protected var mBackground = true
    protected var mCancelBlank = true
    protected var mWidthPercentage = 0.8f

    private var mShow = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(requireContext(), R.style.OtaDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(mCancelBlank)
        // Returning true consumes the back key, so with mCancelBlank false the back button never
        // closes the dialog; returning false leaves the default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (mCancelBlank) return@setOnKeyListener false
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getLayoutView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        initView(view)
        initData()
        initListener()
    }

    abstract fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initView(view: View)

    abstract fun initListener()

    abstract fun initData()

    open fun initParams() {
        dialog?.let { d ->
            val dm: DisplayMetrics? = activity?.resources?.displayMetrics
            d.window?.let { w ->
                if (dm != null) {
                    // Width is a share of the screen width, truncated: 1080 px at 0.8 gives 864
                    // px. Height follows the content.
                    w.setLayout((dm.widthPixels * mWidthPercentage).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                // Color 0 is fully transparent, so only the inflated layout is visible.
                w.setBackgroundDrawable(ColorDrawable(0))
                val lp = w.attributes
                if (mBackground) {
                    lp.dimAmount = 0.5f
                } else {
                    lp.dimAmount = 0f
                }
                if (mBottom) {
                    lp.gravity = Gravity.BOTTOM
                }
                w.attributes = lp
            }
        }
    }

    fun setBottom(bottom: Boolean): BaseOtaDialogFragment {
        mBottom = bottom
        return this
    }

    fun setBackground(background: Boolean): BaseOtaDialogFragment {
        mBackground = background
        return this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If super.show throws, mShow stays false and a later call can try again. If the
            // fragment is already added, mShow is set without showing it again.
            if (!mShow) {
                if (!isAdded) {
                    super.show(manager, tag)
                }
                mShow = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun show(manager: FragmentManager) {
        this.show(manager, javaClass.name)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mShow = false
    }

    protected fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal,
            requireContext().resources.displayMetrics
        ).toInt()
    }

}
