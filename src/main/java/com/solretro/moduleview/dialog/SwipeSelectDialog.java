/*
 * Shows a dialog with a title, one scrolling wheel of (Integer, String) pairs and confirm/cancel
 * buttons, and reports the chosen wheel value to an OnDialogListener. Each setter stores its value
 * in a field and also applies it when the views are already bound. initData passes the stored
 * fields back through the same setters, so values set before the views exist still reach them. The
 * field selected is shared: setCurrentSelect and the wheel's scroll callback both write it, and
 * the confirm click reads it. Both buttons notify the listener, if one is set, and then dismiss.
 */
package com.solretro.moduleview.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solretro.moduleview.R;
import com.solretro.moduleview.TextScrollView;

import java.util.List;

public class SwipeSelectDialog extends BaseDialogFragment {

    /**
     * Optional; both button clicks skip the callback when it is null but still dismiss the dialog.
     */
    private OnDialogListener onDialogListener;
    private String title = "";
    /**
     * Zero means setTitle leaves the title's current text color alone; only non-zero values are
     * applied.
     */
    private int titleTextColor;
    private TextView tvTitle;
    private TextView tvOk;
    private CharSequence okBtnText = "确认";
    private TextView tvCancel;
    private CharSequence cancelBtnText = "取消";
    /**
     * Zero, for this field and cancelBtnTextColor, keeps the button's existing text color.
     */
    private int okBtnTextColor;
    private int cancelBtnTextColor;
    private TextScrollView tvScrollContent;
    /**
     * Holds the value passed to moveTo and the one last reported by the scroll listener; onOkClick
     * receives it unchanged.
     */
    private int selected;
    private List<Pair<Integer, String>> list;
    private int selectCenterColor = 0xff000000;// 默认选中字体颜色

    private String rightText = null;
    private int rightTextColor = Color.parseColor("#b4b4b4");
    private int rightTextSize = 15;
    private int rightTextPaddingStart = 48;

    /**
     * Used only as a tint, and only when okBtnDrawable is null and this value is non-zero.
     */
    private int okBtnDrawableColor;// 确认按钮颜色
    private Drawable okBtnDrawable;// 确认按钮背景

    public static SwipeSelectDialog newInstance() {
        return new SwipeSelectDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_swipe_select;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvScrollContent = view.findViewById(R.id.tv_scroll_content);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    protected void initData() {
        // Each setter both records and applies, so passing the stored fields re-applies everything
        // set earlier. setContent runs before setCurrentSelect so the wheel already holds its list
        // when it is moved.
        setTitle(title, titleTextColor);
        setContent(list);
        setCurrentSelect(selected);
        setCenterColorFont(selectCenterColor);
        setRightText(rightText, rightTextSize, rightTextColor, rightTextPaddingStart);
        setOkBtn(okBtnText, okBtnTextColor, okBtnDrawableColor, okBtnDrawable);
        setCancel(cancelBtnText, cancelBtnTextColor);
    }

    @Override
    protected void initListener() {
        // The wheel is moved to the stored index when it reports initialisation.
        // setCurrentSelect also moves the wheel once the views are bound.
        tvScrollContent.setOnInitListener(() -> {
            tvScrollContent.moveTo(selected);
            tvScrollContent.refresh();
        });
        // Keeps selected in step with the wheel, so a confirm without any scroll sends the preset
        // value.
        tvScrollContent.setOnScrollListener((select, content) -> selected = select);
        // The listener is told first and the dialog dismissed afterwards, whether or not a
        // listener is set.
        tvOk.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.onOkClick(selected);
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.onCancelClick();
            }
            dismiss();
        });
    }

    public SwipeSelectDialog setOnDialogListener(SwipeSelectDialog.OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public SwipeSelectDialog setTitle(String title) {
        return setTitle(title, 0);
    }

    public SwipeSelectDialog setTitle(String title, int titleTextColor) {
        this.title = title;
        this.titleTextColor = titleTextColor;
        if (tvTitle != null) {
            // The text is set before the checks. An empty string clears the title but leaves its
            // visibility as it was, null hides it, and a non-empty title is shown.
            tvTitle.setText(title);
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

    public SwipeSelectDialog setContent(List<Pair<Integer, String>> list) {
        this.list = list;
        if (tvScrollContent != null) {
            tvScrollContent.setList(list);
        }
        return this;
    }

    public SwipeSelectDialog setCurrentSelect(int currentSelect) {
        this.selected = currentSelect;
        if (tvScrollContent != null) {
            // moveTo and refresh run only when the wheel is bound; otherwise the value waits in
            // selected for initData and the init listener.
            tvScrollContent.moveTo(currentSelect);
            tvScrollContent.refresh();
        }
        return this;
    }

    public SwipeSelectDialog setCenterColorFont(int color) {
        this.selectCenterColor = color;
        if (tvScrollContent != null) {
            tvScrollContent.setCenterColorFont(color);
        }
        return this;
    }

    public SwipeSelectDialog setRightText(String rightText) {
        // Reuses the stored size, color and padding, so only the text changes.
        return setRightText(rightText, rightTextSize, rightTextColor, rightTextPaddingStart);
    }

    public SwipeSelectDialog setRightText(String rightText, int rightTextSize, int rightTextColor, int rightTextPaddingStart) {
        this.rightText = rightText;
        this.rightTextSize = rightTextSize;
        this.rightTextColor = rightTextColor;
        this.rightTextPaddingStart = rightTextPaddingStart;
        // The values are stored above even when unbound, so initData can replay all four together.
        if (tvScrollContent != null) {
            tvScrollContent.setRightText(rightText);
            tvScrollContent.setRightTextSize(rightTextSize);
            tvScrollContent.setRightTextColor(rightTextColor);
            tvScrollContent.setRightTextPaddingStart(rightTextPaddingStart);
        }
        return this;
    }

    /**
     * 设置确定按钮
     *
     * @param okBtnText      按钮文字
     * @param okBtnTextColor 按钮文字颜色
     */
    public SwipeSelectDialog setOkBtn(CharSequence okBtnText, int okBtnTextColor) {
        // Passes a zero drawable color, so no tint is applied.
        return setOkBtn(okBtnText, okBtnTextColor, 0);
    }

    public SwipeSelectDialog setOkBtn(CharSequence okBtnText, int okBtnTextColor, int okBtnDrawableColor) {
        // A null drawable lets a non-zero okBtnDrawableColor tint the existing background instead.
        return setOkBtn(okBtnText, okBtnTextColor, okBtnDrawableColor, null);
    }

    /**
     * 设置确定按钮
     *
     * @param okBtnText          按钮文字
     * @param okBtnTextColor     按钮文字颜色
     * @param okBtnDrawableColor 确认按钮背景颜色
     * @param okBtnDrawable      确认按钮背景
     */
    public SwipeSelectDialog setOkBtn(CharSequence okBtnText, int okBtnTextColor, int okBtnDrawableColor, Drawable okBtnDrawable) {
        this.okBtnText = okBtnText;
        this.okBtnTextColor = okBtnTextColor;
        this.okBtnDrawableColor = okBtnDrawableColor;
        this.okBtnDrawable = okBtnDrawable;

        if (tvOk != null) {
            // contentEquals compares characters, so any empty CharSequence counts as empty. Empty
            // text changes neither visibility nor text, and only null hides the button.
            if (okBtnText != null && !"".contentEquals(okBtnText)) {
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText(this.okBtnText);
            } else if (this.okBtnText == null) {
                tvOk.setVisibility(View.GONE);
            }
            if (this.okBtnTextColor != 0) {
                tvOk.setTextColor(this.okBtnTextColor);
            }
            // A supplied drawable replaces the background and takes precedence over the color. The
            // tint goes onto the button's current background only when no drawable is given and
            // the color is non-zero.
            if (okBtnDrawable != null) {
                tvOk.setBackground(this.okBtnDrawable);
            } else if (this.okBtnDrawableColor != 0) {
                DrawableCompat.setTint(tvOk.getBackground(), this.okBtnDrawableColor);
            }
        }
        return this;
    }

    /**
     * 取消按钮（可以为null）
     */
    public SwipeSelectDialog setCancel(CharSequence cancelBtnText) {
        return setCancel(cancelBtnText, 0);
    }

    /**
     * 取消按钮(可以传入null)
     *
     * @param cancelBtnText      所显示文字
     * @param cancelBtnTextColor 显示文字颜色
     */
    public SwipeSelectDialog setCancel(CharSequence cancelBtnText, int cancelBtnTextColor) {
        this.cancelBtnText = cancelBtnText;
        this.cancelBtnTextColor = cancelBtnTextColor;
        if (tvCancel != null) {
            // Non-null text not equal to "" shows the button, and null hides it. Text equal to ""
            // leaves visibility and text as they were.
            if (cancelBtnText != null && !cancelBtnText.equals("")) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(this.cancelBtnText);
            } else if (this.cancelBtnText == null) {
                tvCancel.setVisibility(View.GONE);
            }

            if (this.cancelBtnTextColor != 0) {
                tvCancel.setTextColor(this.cancelBtnTextColor);
            }
        }
        return this;
    }

    /**
     * Callback for the two buttons; onOkClick gets the value held in selected at the moment of the
     * click.
     */
    public interface OnDialogListener {
        void onOkClick(int selected);

        void onCancelClick();
    }
}
