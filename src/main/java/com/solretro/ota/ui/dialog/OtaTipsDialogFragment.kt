/*
 * Shows a prompt with an optional title, a content text and a single confirm button that dismisses
 * the dialog and notifies OnDialogListener. Each setter stores its value in a field and applies it
 * only if the binding exists. initData replays the stored theme colour, title and content from
 * those fields, so values chained on newInstance() survive until the view is built.
 */
package com.solretro.ota.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.solretro.moduleota.databinding.DialogOtaTipsBinding

class OtaTipsDialogFragment : BaseOtaDialogFragment() {
    init {
        mCancelBlank = false
    }
    private var binding: DialogOtaTipsBinding? = null

    private var onDialogListener: OnDialogListener? = null

    private var themeColor: Int = 0

    private var title: String? = null
    /**
     * Defaults to red, but setTitle always overwrites it. Passing 0 there keeps the layout's text
     * colour instead.
     */
    private var titleColor: Int = Color.RED

    private var content: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOtaTipsBinding.inflate(inflater)
        return binding?.root
    }

    override fun initListener() {
        binding?.apply {
            // The dialog is dismissed before the listener is notified. With no listener set, the
            // button only closes the dialog.
            this.tvConfirm.setOnClickListener {
                dismiss()
                onDialogListener?.onConfirmClick()
            }

        }
    }

    override fun initData() {
        setThemeColor(themeColor)
        setTitle(title,titleColor)
        setContent(content)
    }

    /**
     * 只设置button的颜色
     */
    fun setThemeColor(themeColor: Int) :OtaTipsDialogFragment{
        this.themeColor = themeColor
        binding?.apply {
            if (themeColor != 0) {
                DrawableCompat.setTint(this.tvConfirm.background, themeColor)
            }
        }
        return this
    }

    fun setTitle(title:String?,titleColor:Int):OtaTipsDialogFragment{
        this.title = title
        this.titleColor = titleColor
        binding?.apply {
            // A null or empty title hides the title view entirely, and the colour argument is then
            // ignored.
            if (title.isNullOrEmpty()){
                this.tvTips.visibility = View.GONE
            }else{
                this.tvTips.visibility = View.VISIBLE
                this.tvTips.text = title
                // A value of 0 means unset, so the layout's text colour stays.
                if (titleColor!=0){
                    this.tvTips.setTextColor(titleColor)
                }
            }
        }
        return this
    }

    fun setContent(content:String):OtaTipsDialogFragment{
        this.content = content
        binding?.apply {
           this.tvContent.text = content
        }
        return this
    }


    fun setDialogListener(listener: OnDialogListener):OtaTipsDialogFragment {
        this.onDialogListener = listener
        return this
    }

    /**
     * The single callback has an empty default body, so an implementer need not override it.
     */
    interface OnDialogListener {
        fun onConfirmClick() {

        }
    }

    override fun initView(view: View) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): OtaTipsDialogFragment {
            return OtaTipsDialogFragment()
        }
    }


}
