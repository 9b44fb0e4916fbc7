/*
 * Confirmation dialog for a firmware update, with an OK button that runs a callback and an
 * optional cancel button. Theme color and cancel visibility may be set before or after showing.
 * Each setter stores its value and applies it at once if the binding exists, and initData applies
 * the stored values after inflation.
 */
package com.solretro.ota.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.solretro.moduleota.databinding.DialogFirmwareUpdateBinding

class FirmwareUpdateDialog : BaseOtaDialogFragment() {

    init {
        // Touching outside does not cancel and the back key is consumed, so only the buttons close
        // this dialog.
        mCancelBlank = false
        mWidthPercentage = 0.75f
    }

    companion object {
        fun newInstance(): FirmwareUpdateDialog {
            return FirmwareUpdateDialog()
        }
    }

    private var binding: DialogFirmwareUpdateBinding? = null

    private var themeColor: Int = 0

    private var isShowCancel: Boolean = false

    private var onOkListener: (() -> Unit)? = null

    fun setOnOkListener(onOkListener: () -> Unit) {
        this.onOkListener = onOkListener
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogFirmwareUpdateBinding.inflate(inflater, container, container != null)
        return binding!!.root
    }

    override fun initListener() {
        binding?.let { b ->
            b.btnOk.setOnClickListener {
                // The callback runs first; dismissAllowingStateLoss then closes the dialog without
                // throwing even after the state has been saved.
                onOkListener?.invoke()
                dismissAllowingStateLoss()
            }
            b.btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        setThemeColor(themeColor)

        setShowCancel(isShowCancel)
    }

    /**
     * 设置主题色
     */
    fun setThemeColor(themeColor: Int): FirmwareUpdateDialog {
        this.themeColor = themeColor
        binding?.let { b ->
            if (themeColor != 0) {
                DrawableCompat.setTint(b.btnOk.background, themeColor)
            }
        }
        return this
    }

    /**
     * 是否显示cancel按钮
     */
    fun setShowCancel(isShow: Boolean): FirmwareUpdateDialog {
        this.isShowCancel = isShow
        binding?.let { b ->
            b.btnCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return this
    }

}
