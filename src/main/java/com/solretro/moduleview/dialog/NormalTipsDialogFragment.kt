/*
 * Shows a tip dialog with a title, message text and OK and cancel buttons. Each setter stores its
 * value in a field and also applies it to the view when the view exists. Setters can therefore run
 * before show, and initData replays the stored values after initView has found the views. Either
 * button calls the optional listener and then dismisses. An empty text hides the title or a
 * button, and a colour of 0 keeps the layout's own colour.
 */
package com.solretro.moduleview.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.solretro.moduleview.R

class NormalTipsDialogFragment : BaseDialogFragmentKt() {


    private var tvContent: TextView? = null
    private var tvOK: TextView? = null
    private var tvCancel: TextView? = null
    private var tvTitle: TextView? = null
    private var title: CharSequence? = "提示"
    /**
     * A value of 0 means no colour is set; this applies to every colour field here, so a fully
     * transparent colour cannot be requested.
     */
    private var titleTextColor = 0
    /**
     * Sizes go through TextView.textSize, so they are in sp.
     */
    private var titleTextSize = 15
    private var content: CharSequence = ""
    private var contentTextColor = 0
    private var contentTextSize = 16
    private var isContentCenter = true
    private var okBtnText:CharSequence = "确定"
    private var cancelBtnText:CharSequence = "取消"
    private var okBtnDrawable: Drawable? = null
    private var okBtnDrawableColor = 0
    private var okBtnTextColor = 0
    private var cancelBtnTextColor = 0
    private var onBtnClickListener: OnDialogListener? = null

    init {
        // Outside taps and the back key do not close this dialog; the window takes 75% of the
        // screen width.
        mCancelBlank=false
        mWidthPercentage=0.75f
    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.view_dialog_tips_normal, container)
    }

    override fun initListener() {
        tvOK?.setOnClickListener {
            onBtnClickListener?.onOk()
            // The listener runs first, then the dialog closes without throwing if state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        tvCancel?.setOnClickListener {
            onBtnClickListener?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvOK = view.findViewById(R.id.tv_ok)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun initData() {
        // Replays the fields so that values set before the views existed reach them.
        setTitle(title, titleTextColor)
        setContent(content, contentTextSize, contentTextColor)
        setContentCenter(isContentCenter)
        setOkBtn(okBtnText, okBtnTextColor,okBtnDrawableColor, okBtnDrawable)
        setCancelBtn(cancelBtnText, cancelBtnTextColor)
    }

    fun setTitle(title: CharSequence?, titleTextColor: Int): NormalTipsDialogFragment {
        return setTitle(title, titleTextColor, titleTextSize)
    }

    fun setTitle(title: CharSequence?, titleTextColor: Int, titleTextSize: Int): NormalTipsDialogFragment {
        this.title = title
        this.titleTextColor = titleTextColor
        this.titleTextSize = titleTextSize
        tvTitle?.let{
            // A null or empty title hides the title view; any other value makes it visible again.
            if (title != null && title.isNotEmpty()) {
                it.visibility = View.VISIBLE
                it.text = title
            } else {
                it.visibility = View.GONE
            }
            if (titleTextColor != 0) {
                it.setTextColor(titleTextColor)
            }
            it.textSize = titleTextSize.toFloat()
        }
        return this
    }

    fun setContent(content: CharSequence): NormalTipsDialogFragment {
        return setContent(content, contentTextSize, contentTextColor)
    }

    fun setContentCenter(isCenter: Boolean): NormalTipsDialogFragment {
        isContentCenter = isCenter
        tvContent?.let {
            if (isCenter) {
                it.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                it.gravity = Gravity.START
            }
        }
        return this
    }

    fun setContent(content: CharSequence, contentTextSize: Int, contentTextColor: Int): NormalTipsDialogFragment {
        this.content = content
        this.contentTextSize = contentTextSize
        this.contentTextColor = contentTextColor
        tvContent?.let {
            it.textSize = contentTextSize.toFloat()
            if (contentTextColor != 0) {
                it.setTextColor(contentTextColor)
            }
            // Empty content leaves the view's current text in place instead of clearing it.
            if (content.isNotEmpty()) {
                it.text = content
            }
        }
        return this
    }

    fun setOkBtn(okStr: CharSequence, okStrColor: Int): NormalTipsDialogFragment {
        // A drawable colour of 0 means no tint.
        return setOkBtn(okStr, okStrColor,0)
    }

    fun setOkBtn(okStr: CharSequence, okStrColor: Int, btnDrawableColor: Int): NormalTipsDialogFragment {
        return setOkBtn(okStr, okStrColor,btnDrawableColor,null)
    }
    fun setOkBtn(okStr: CharSequence, okStrColor: Int, btnDrawableColor: Int,drawable: Drawable?): NormalTipsDialogFragment {
        okBtnText = okStr
        okBtnTextColor = okStrColor
        okBtnDrawableColor = btnDrawableColor
        okBtnDrawable=drawable
        tvOK?.let{
            if (okStr.isNotEmpty()) {
                it.visibility = View.VISIBLE
                it.text = okBtnText
            } else {
                it.visibility = View.GONE
            }
            if (okBtnTextColor != 0) {
                it.setTextColor(okBtnTextColor)
            }
            // A supplied drawable replaces the background, and the tint is then ignored; without
            // one, a nonzero colour tints the existing background, so the layout's OK view is
            // expected to have one.
            if (drawable!=null){
                it.background=drawable
            }else{
                if (okBtnDrawableColor != 0) {
                    DrawableCompat.setTint(it.background,okBtnDrawableColor)
                }
            }

        }
        return this
    }

    fun setCancelBtn(cancelStr: CharSequence): NormalTipsDialogFragment {
        // Colour 0 keeps the layout's text colour.
        return setCancelBtn(cancelStr, 0)
    }

    fun setCancelBtn(cancelStr: CharSequence, cancelColor: Int): NormalTipsDialogFragment {
        cancelBtnText = cancelStr
        cancelBtnTextColor = cancelColor
        tvCancel?.let{
            if (cancelStr.isNotEmpty()) {
                it.visibility = View.VISIBLE
                it.text = cancelBtnText
            } else {
                it.visibility = View.GONE
            }
            if (cancelBtnTextColor != 0) {
                it.setTextColor(cancelBtnTextColor)
            }
        }
        return this
    }

    fun setOnDialogListener(mOnDialogListener: OnDialogListener?): NormalTipsDialogFragment {
        // May be null; the buttons then only dismiss the dialog.
        onBtnClickListener = mOnDialogListener
        return this
    }

    interface OnDialogListener {
        fun onOk()
        fun onCancel()
    }

    companion object {
        const val TAG = "NormalTipsDialogFragment"

        @JvmStatic
        fun newInstance(): NormalTipsDialogFragment {
            return NormalTipsDialogFragment()
        }
    }
}
