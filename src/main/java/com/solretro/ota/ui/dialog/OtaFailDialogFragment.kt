/*
 * Shows an upgrade-failure prompt with a reason text, a tinted confirm button and an optional
 * cancel button, and reports clicks to an OnDialogListener. Each setter stores its value in a
 * field and, if the view binding already exists, applies it at once. initData replays every stored
 * value, so setters chained on newInstance() before the view exists still take effect. A colour of
 * 0 means keep the layout's own colour, and a null or empty button label falls back to a string
 * resource.
 */
package com.solretro.ota.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.solretro.moduleota.R
import com.solretro.moduleota.databinding.DialogOtaFailTipsBinding

/**
 * Description : 升级失败提示弹窗
 */
class OtaFailDialogFragment : BaseOtaDialogFragment() {

    init {
        mCancelBlank = false
    }

    /**
     * Null until getLayoutView inflates the layout. Every setter checks it, so calls made earlier
     * only record their values.
     */
    private var binding: DialogOtaFailTipsBinding? = null

    private var onDialogListener: OnDialogListener? = null

    private var themeColor: Int = 0

    private var failReason: String = ""

    /**
     * Null or empty here makes the confirm button show R.string.ota_confirm.
     */
    private var confirmStr: String? = ""
    private var confirmTextColor: Int = 0

    private var cancelStr: String? = ""
    private var showCancel: Boolean = true
    private var cancelColor: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOtaFailTipsBinding.inflate(inflater)
        return binding?.root
    }

    override fun initListener() {
        binding?.apply {
            // The dialog is dismissed before the callback runs. With no listener set, the click
            // only closes the dialog.
            this.tvConfirm.setOnClickListener {
                dismiss()
                onDialogListener?.onConfirmClick()
            }

            this.tvCancel.setOnClickListener {
                dismiss()
                onDialogListener?.onCancelClick()
            }
        }
    }

    override fun initData() {
        setThemeColor(themeColor)
        setFailReason(this.failReason)
        setConfirmParams(this.confirmStr, this.confirmTextColor)
        setCancelParams(this.cancelStr, this.cancelColor, this.showCancel)
    }

    /**
     * 只设置button的颜色
     */
    fun setThemeColor(themeColor: Int): OtaFailDialogFragment {
        this.themeColor = themeColor
        binding?.apply {
            // A value of 0 is treated as unset, so the confirm background keeps its own tint.
            if (themeColor != 0) {
                DrawableCompat.setTint(this.tvConfirm.background, themeColor)
            }
        }
        return this
    }

    fun setFailReason(reason: String): OtaFailDialogFragment {
        this.failReason = reason
        binding?.apply {
            this.tvReason.text = failReason
        }
        return this
    }

    fun setConfirmParams(
        confirmStr: String? = null,
        confirmTextColor: Int = 0
    ): OtaFailDialogFragment {
        this.confirmStr = confirmStr
        this.confirmTextColor = confirmTextColor
        binding?.apply {
            // Example: setConfirmParams("") and setConfirmParams() both show the ota_confirm
            // string, while "Retry" is shown as given.
            this.tvConfirm.text =
                if (confirmStr.isNullOrEmpty()) getString(R.string.ota_confirm) else confirmStr
            if (confirmTextColor != 0) {
                this.tvConfirm.setTextColor(confirmTextColor)
            }
        }
        return this
    }

    fun setCancelParams(
        cancelStr: String? = null,
        cancelColor: Int = 0,
        isShow: Boolean = true
    ): OtaFailDialogFragment {
        // Stored so that initData can reapply these values if the view is created after this call.
        this.cancelColor = cancelColor
        this.cancelStr = cancelStr
        this.showCancel = isShow
        binding?.apply {
            this.tvCancel.text =
                if (cancelStr.isNullOrEmpty()) getString(R.string.ota_cancel) else cancelStr
            if (cancelColor != 0) {
                this.tvCancel.setTextColor(cancelColor)
            }
            // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the
            // layout.
            this.tvCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return this
    }


    /**
     * Only stores the listener. The click lambdas read it at click time, so setting it after the
     * listeners are attached still works.
     */
    fun setDialogListener(listener: OnDialogListener):OtaFailDialogFragment {
        this.onDialogListener = listener
        return this
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the clicks it
     * needs.
     */
    interface OnDialogListener {
        fun onConfirmClick() {

        }

        fun onCancelClick() {

        }
    }

    override fun initView(view: View) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): OtaFailDialogFragment {
            return OtaFailDialogFragment()
        }
    }

}
