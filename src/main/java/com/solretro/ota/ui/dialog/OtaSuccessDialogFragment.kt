/*
 * Shows an upgrade-success prompt whose only customisation is the tint of the result image.
 * setThemeColor stores the colour and applies it right away if the binding exists. initData
 * reapplies the stored colour, so a value set before the view is created is not lost. A colour of
 * 0 leaves the image's own tint.
 */
package com.solretro.ota.ui.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solretro.moduleota.databinding.DialogOtaSuccessTipsBinding

/**
 * Description : 升级成功弹窗提示
 */
class OtaSuccessDialogFragment : BaseOtaDialogFragment() {

    init {
        mCancelBlank = false
    }

    private var binding: DialogOtaSuccessTipsBinding? = null


    private var themeColor: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOtaSuccessTipsBinding.inflate(inflater)
        return binding?.root
    }

    override fun initListener() {
    }

    override fun initData() {
        setThemeColor(themeColor)
    }

    fun setThemeColor(themeColor: Int): OtaSuccessDialogFragment {
        this.themeColor = themeColor
        binding?.apply {
            if (themeColor != 0) {
                // ColorStateList.valueOf builds a single-colour list, so the image gets the same
                // tint in every state.
                this.imgResult.imageTintList = ColorStateList.valueOf(themeColor)
            }
        }
        return this
    }


    override fun initView(view: View) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): OtaSuccessDialogFragment {
            return OtaSuccessDialogFragment()
        }
    }
}
