/*
 * Shows a dialog with a title, an editable text field, a label beside it, a tip line under it, and
 * confirm and cancel buttons. Each setter saves its values in fields and applies them to the views
 * only once those exist; initData replays all the saved values after initView. Because of this,
 * setters work both before and after the dialog is shown. Confirm passes the typed text and the
 * dialog to the listener without closing it, so the caller decides whether to dismiss it or call
 * showUnderTips. Cancel notifies the listener and then always dismisses.
 */
package com.solretro.moduleview.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solretro.moduleview.R;

/**
 * 输入数据弹窗
 */
public class EditDataDialogFragment extends BaseDialogFragment {

    private TextView tvTitle;
    private EditText etContent;
    private TextView tvRight;
    private TextView tvUnderTips;
    private TextView tvOk;
    private TextView tvCancel;
    private String title = "";
    /**
     * A value of 0 leaves the layout's own title colour in place.
     */
    private int titleTextColor;
    private String content = "";
    /**
     * The size goes to TextView.setTextSize(float), which reads sp.
     */
    private int contentTextSize = 18, contentTextColor = Color.parseColor("#3c3c3c");
    private String rightText = null;
    private int rightTextSize = 18;
    private int rightTextColor = Color.parseColor("#b4b4b4");
    private String underText;
    private int underTextSize = 11;
    private int underTextColor = Color.parseColor("#ff6c6c");
    private CharSequence okBtnText = "确认", cancelBtnText = "取消";
    /**
     * Colours of 0 leave the layout's button colours unchanged.
     */
    private int okBtnTextColor, cancelBtnTextColor;
    private Drawable okBtnDrawable;
    private int okBtnDrawableColor;
    private OnDialogListener onDialogListener;
    /**
     * Remembered so that hiding the tip line survives the replay in initData.
     */
    private boolean isUnderTextGone;


    public static EditDataDialogFragment newInstance() {
        return new EditDataDialogFragment();
    }

    public interface OnDialogListener {

        /**
         * Receives the text and this dialog, so the caller can validate the text and then dismiss
         * or show the tip.
         */
        void onOkClick(String text, EditDataDialogFragment dialog);

        void onCancelClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_edit_data;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        tvUnderTips = view.findViewById(R.id.tv_under_tips);
        etContent = view.findViewById(R.id.et_content);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    protected void initData() {
        // Each setter is called again with its own stored values; the views now exist, so the
        // values are applied.
        setTitle(title, titleTextColor);
        setContent(content, contentTextSize, contentTextColor);
        setRightText(rightText, rightTextSize, rightTextColor);
        setUnderText(underText, underTextSize, underTextColor);
        setOkBtn(okBtnText, okBtnTextColor, okBtnDrawableColor, okBtnDrawable);
        setCancel(cancelBtnText, cancelBtnTextColor);
        // Runs last, so a hidden tip line stays hidden after setUnderText has filled it.
        setUnderTipsGone(isUnderTextGone);
    }

    @Override
    protected void initListener() {
        // With no listener set, confirm does nothing: the text is not stored and the dialog stays
        // open.
        tvOk.setOnClickListener(v -> {
            if (onDialogListener != null) {
                // Stored so that a later initData puts the typed text back into the field.
                content = etContent.getText().toString();
                onDialogListener.onOkClick(content, EditDataDialogFragment.this);
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.onCancelClick();
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
    }

    public EditDataDialogFragment setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public EditDataDialogFragment setTitle(String title) {
        return setTitle(title, 0);
    }

    public EditDataDialogFragment setTitle(String title, int titleTextColor) {
        this.title = title;
        this.titleTextColor = titleTextColor;
        // Before initView, the values are only stored; initData applies them later.
        if (tvTitle != null) {
            tvTitle.setText(title);
            // A non-empty title makes the view visible, and null hides it; an empty string only
            // clears the text and leaves visibility as it was.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else if (title == null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (titleTextColor != 0) {
                tvTitle.setTextColor(titleTextColor);
            }
        }
        return this;
    }

    public EditDataDialogFragment setContent(String content) {
        return setContent(content, contentTextSize, contentTextColor);
    }

    public EditDataDialogFragment setContent(String content, int contentTextSize, int contentTextColor) {
        this.content = content;
        this.contentTextSize = contentTextSize;
        this.contentTextColor = contentTextColor;
        if (etContent != null) {
            etContent.setText(content);
            etContent.setTextSize(contentTextSize);
            etContent.setTextColor(contentTextColor);
        }
        return this;
    }

    public EditDataDialogFragment setRightText(String rightText) {
        return setRightText(rightText, rightTextSize, rightTextColor);
    }

    public EditDataDialogFragment setRightText(String rightText, int rightTextSize, int rightTextColor) {
        this.rightText = rightText;
        this.rightTextSize = rightTextSize;
        this.rightTextColor = rightTextColor;
        if (tvRight != null) {
            tvRight.setText(rightText);
            tvRight.setTextSize(rightTextSize);
            tvRight.setTextColor(rightTextColor);
        }
        return this;
    }

    public EditDataDialogFragment setUnderText(String underText) {
        return setUnderText(underText, underTextSize, underTextColor);
    }

    public EditDataDialogFragment setUnderText(String underText, int underTextSize, int underTextColor) {
        this.underText = underText;
        this.underTextSize = underTextSize;
        this.underTextColor = underTextColor;
        if (tvUnderTips != null) {
            tvUnderTips.setText(underText);
            tvUnderTips.setTextSize(underTextSize);
            tvUnderTips.setTextColor(underTextColor);
        }
        return this;
    }

    public EditDataDialogFragment setUnderTipsGone(boolean gone) {
        isUnderTextGone = gone;
        // Passing false does not make the tip visible again; only showUnderTips does that.
        if (tvUnderTips != null && isUnderTextGone) {
            tvUnderTips.setVisibility(View.GONE);
        }
        return this;
    }

    public EditDataDialogFragment setOkBtn(CharSequence okBtnText, int okBtnTextColor) {
        return setOkBtn(okBtnText, okBtnTextColor, 0);
    }

    public EditDataDialogFragment setOkBtn(CharSequence okBtnText, int okBtnTextColor, int okBtnDrawableColor) {
        return setOkBtn(okBtnText, okBtnTextColor, okBtnDrawableColor, null);
    }

    public EditDataDialogFragment setOkBtn(CharSequence okStr, int okColor, int okDrawableColor, Drawable okDrawable) {
        this.okBtnText = okStr;
        this.okBtnTextColor = okColor;
        this.okBtnDrawableColor = okDrawableColor;
        this.okBtnDrawable = okDrawable;
        if (tvOk != null) {
            // Same rule as the title: non-empty text shows the button, null hides it, and ""
            // changes neither text nor visibility.
            if (okBtnText != null && !"".contentEquals(okBtnText)) {
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText(this.okBtnText);
            } else if (this.okBtnText == null) {
                tvOk.setVisibility(View.GONE);
            }
            if (this.okBtnTextColor != 0) {
                tvOk.setTextColor(this.okBtnTextColor);
            }
            // A given drawable replaces the background; otherwise a non-zero colour tints the
            // button's current background drawable.
            if (okBtnDrawable != null) {
                tvOk.setBackground(this.okBtnDrawable);
            } else if (this.okBtnDrawableColor != 0) {
                Drawable okDraw = tvOk.getBackground();
                DrawableCompat.setTint(okDraw, this.okBtnDrawableColor);
            }
        }
        return this;
    }

    public EditDataDialogFragment setCancel(CharSequence cancelStr) {
        return setCancel(cancelStr, 0);
    }

    public EditDataDialogFragment setCancel(CharSequence cancelStr, int cancelColor) {
        this.cancelBtnText = cancelStr;
        this.cancelBtnTextColor = cancelColor;
        if (tvCancel != null) {
            // Null hides the button; an empty string leaves its text and visibility unchanged.
            if (cancelStr != null && !cancelStr.equals("")) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(this.cancelBtnText);
            } else if (cancelStr == null) {
                tvCancel.setVisibility(View.GONE);
            }
            if (this.cancelBtnTextColor != 0) {
                tvCancel.setTextColor(this.cancelBtnTextColor);
            }
        }
        return this;
    }

    public void showUnderTips() {
        // Needs the view: tvUnderTips is only assigned in initView.
        tvUnderTips.setVisibility(View.VISIBLE);
    }
}
