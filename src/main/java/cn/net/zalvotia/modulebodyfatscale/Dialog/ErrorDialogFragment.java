/*
 * Shows a configurable two-button message dialog. A caller chains setters for the title, second
 * title, content, button texts and colors, padding, position, dimming, outside-touch behaviour,
 * attached data and listener, and then calls show. Setters called before the view exists only
 * store their values in fields. Once the layout is inflated, onViewCreated binds the views and
 * replays every stored value through the same setters, so values set before and after showing both
 * reach the screen. Button clicks pass infoData to the listener and then dismiss. mShow makes
 * repeated show calls do nothing until dismiss, onDismiss or onDestroyView clears it.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.L;

/**
 * 错误对话框
 */
public class ErrorDialogFragment extends DialogFragment {
    private TextView mTvCancel, mTvSucceed;
    private TextView mTvTitle, mTvContent, mTvTitle_1;
    private LinearLayout mLayoutDialog;
    private CharSequence mTitle;
    /**
     * With this empty default the setters leave the view's text and visibility as inflated; null
     * would hide the view instead.
     */
    private CharSequence mContent = "";
    private boolean isCenter = false;
    private CharSequence mCancel = "";
    /**
     * In every color field, 0 means the view keeps the color from its layout.
     */
    private int mCancelColor = 0;
    private CharSequence mOkStr = "";
    private int mOkColor = 0;
    private int mTitleColor = 0;
    private CharSequence mTitleHint;
    private int mTitleColorHint = 0;
    private int mContentColor = 0;
    private boolean mBottom = false;
    private Drawable okbackgroud;
    private Object infoData;
    /**
     * Applied through TextView.setTextSize(float), so the unit is scaled pixels.
     */
    private int mTitleSize = 14;
    private boolean mBackground = true;
    private OnDialogListener mOnDialogListener;
    /**
     * True from a show call until dismiss, onDismiss or onDestroyView runs.
     */
    private boolean mShow = false;
    private static String TAG = ErrorDialogFragment.class.getName();
    private Context mContext;
    /**
     * Read only while the dialog is built, so it must be set before show.
     */
    private boolean mCancelBlank;
    private boolean mCancelGone = false;
    //上下内边距加value
    private int topPadding = 0;
    private int bottomPadding = 0;

    /**
     * Each call returns a new object, so no state is shared between dialogs.
     */
    public static ErrorDialogFragment newInstance() {
        return new ErrorDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelable is switched off first. setCanceledOnTouchOutside(true) switches it back on,
        // so with mCancelBlank true both an outside touch and back close the dialog.
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // Returning true consumes the key, so with mCancelBlank false the back key is swallowed
        // and other keys pass on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                //不拦截按键
                return false;
            }
            //拦截返回按钮
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_hint_data, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        initView(view);
        initData();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the listeners DialogFragment put on the dialog; onStart, which runs after
            // this, puts the dismiss listener back.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            //将window放置在底部，底部显示时,此段代码必不可少
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                //背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Dim amount runs from 0 (none) to 1 (black); true gives half dimming.
                if (mBackground) {
                    //屏幕昏暗数
                    attributes.dimAmount = 0.5f;
                } else {
                    attributes.dimAmount = 0.0f;
                }
                if (mBottom) {
                    //底部偏移量
                    attributes.y = 10;
                    //底部显示
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = (int) (displayMetrics.widthPixels * 0.6);
                }
                window.setAttributes(attributes);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = view.findViewById(R.id.tv_hint_data_cancel);
        mTvSucceed = view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = view.findViewById(R.id.tv_hint_data_context);
        mTvTitle_1 = view.findViewById(R.id.tv_hint_data_title_1);
        mLayoutDialog = view.findViewById(R.id.layout_dialog);

        // The listener is told first and then dismiss runs, which calls the listener's onDismiss.
        // A cancel click therefore gives onCancelListener followed by onDismiss.
        mTvCancel.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onCancelListener(v, infoData);
            }
            dismiss();
        });
        mTvSucceed.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onSucceedListener(v, infoData);
            }
            dismiss();
        });
        // Runs once per inflated view, so the addition starts from fresh layout values and does
        // not pile up; the padding must be set before the view is created.
        initPaddingTopBottom();
    }

    private void initPaddingTopBottom() {
        if (mLayoutDialog != null) {
            // The stored values are added to the layout's top and bottom padding. Start and end
            // padding are kept. With the defaults of 0, the layout's padding stays as it is.
            mLayoutDialog.setPadding(mLayoutDialog.getPaddingStart(), mLayoutDialog.getPaddingTop() + topPadding, mLayoutDialog.getPaddingEnd(), mLayoutDialog.getPaddingBottom() + bottomPadding);
        }
    }

    private void initData() {
        //初始化数据
        initData(mTitle, mContent, mTitleHint, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
        initInfo(infoData);
    }

    public ErrorDialogFragment initInfo(Object object) {
        infoData = object;
        return this;
    }

    /**
     * 设置字体颜色
     *
     * @param cancelColor 取消按钮字体颜色 0为不操作
     * @param okColor     确定按钮字体颜色 0为不操作
     */
    public ErrorDialogFragment initColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        // Applies a color only when its view exists and the color is non-zero; before inflation
        // the call just stores the values for the replay.
        if (mTvCancel != null && mCancelColor != 0) {
            mTvCancel.setTextColor(mCancelColor);
        }

        if (mTvSucceed != null && mOkColor != 0) {
            mTvSucceed.setTextColor(mOkColor);
        }
        return this;
    }

    /*=======================================初始化数据=====================================*/


    /**
     * 设置消息内容
     *
     * @param content 消息内容
     * @param center  内容是否居中显示
     */
    public ErrorDialogFragment setContent(CharSequence content, boolean center) {
        // Passes color 0, which overwrites any content color stored earlier, so a later replay no
        // longer applies it.
        return setContent(content, center, 0);
    }

    /**
     * 设置消息内容
     *
     * @param content 消息内容
     * @param center  内容是否居中显示
     */
    public ErrorDialogFragment setContent(CharSequence content, boolean center, int color) {
        mContent = content;
        isCenter = center;
        mContentColor = color;
        if (mTvContent != null) {
            // A non-empty text shows the view with it, null hides it, and an empty String changes
            // neither. equals("") is true only for an empty String, so an empty non-String
            // CharSequence is set as text.
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }

            // With CENTER the text is centred both ways; otherwise it is centred vertically and
            // keeps the view's default horizontal alignment.
            if (isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }

            if (color != 0) {
                mTvContent.setTextColor(color);
            }
        }
        return this;
    }

    public ErrorDialogFragment setTitle(CharSequence title) {
        return setTitle(title, 0);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public ErrorDialogFragment setTitle(CharSequence title, int color) {
        // Also resets the stored size to 14, even if a size was set earlier.
        return setTitle(title, color, 14);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public ErrorDialogFragment setTitle(CharSequence title, int color, int size) {
        mTitle = title;
        mTitleColor = color;
        mTitleSize = size;
        if (mTvTitle != null) {
            if (mTitle != null && !mTitle.equals("")) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
                // The size is applied only together with a non-empty title.
                mTvTitle.setTextSize(size);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
            if (mTitleColor != 0) {
                mTvTitle.setTextColor(mTitleColor);
            }
        }
        return this;
    }

    public ErrorDialogFragment setTitleHint(CharSequence title) {
        return setTitleHint(title, 0);
    }

    /**
     * 设置标题2
     *
     * @param title 标题
     */
    public ErrorDialogFragment setTitleHint(CharSequence title, int color) {
        mTitleHint = title;
        mTitleColorHint = color;
        if (mTvTitle_1 != null) {
            // Same rule as the content; the two- and four-argument initData overloads pass null
            // here, which hides this second title.
            if (mTitleHint != null && !mTitleHint.equals("")) {
                mTvTitle_1.setVisibility(View.VISIBLE);
                mTvTitle_1.setText(mTitleHint);
            } else if (mTitleHint == null) {
                mTvTitle_1.setVisibility(View.GONE);
            }

            if (mTitleColorHint != 0) {
                mTvTitle_1.setTextColor(mTitleColorHint);
            }
        }
        return this;
    }

    /**
     * 设置取消 显示什么字
     *
     * @param cancel      文案
     * @param cancelColor 文案颜色
     */
    public ErrorDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            if (mCancel != null && !mCancel.equals("")) {
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText(mCancel);
            } else if (mCancel == null) {
                mTvCancel.setVisibility(View.GONE);
            }

            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
            // Checked after the text rule so it overrides it. setCancelGone alone changes nothing
            // on screen until setCancel runs again, as the replay in onViewCreated does.
            if (mCancelGone) {
                mTvCancel.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 设置Ok
     *
     * @param okStr      文案
     * @param okColor    文案颜色
     */
    public ErrorDialogFragment setOk(CharSequence okStr, int okColor) {
        return setOk(okStr, okColor, null);
    }

    /**
     * 设置Ok
     *
     * @param okStr       文案
     * @param okColor     文案颜色
     * @param background  背景颜色
     */
    public ErrorDialogFragment setOk(CharSequence okStr, int okColor, Drawable background) {
        mOkStr = okStr;
        mOkColor = okColor;
        okbackgroud = background;
        if (mTvSucceed != null) {
            if (mOkStr != null && !mOkStr.equals("")) {
                mTvSucceed.setVisibility(View.VISIBLE);
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }

            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }

            // Null keeps the layout's background; the two-argument setOk passes null, which also
            // drops a background stored earlier.
            if (background != null) {
                mTvSucceed.setBackground(background);
            }
        }
        return this;
    }

    /**
     * 设置显示位置
     *
     * @param bottom true 在底部显示
     *               false 在中间显示
     */
    public ErrorDialogFragment setBottom(boolean bottom) {
        // Read only while the window is set up, so a change made after show shows the next time
        // the dialog is created.
        mBottom = bottom;
        return this;
    }

    /**
     * 设置背景昏暗显示
     *
     * @param background true（默认） 显示
     *                   false 不显示
     */
    public ErrorDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    /**
     * 点击空白处是否隐藏
     *
     * @param background true 隐藏
     *                   false（默认） 不隐藏
     */
    public ErrorDialogFragment setCancelBlank(boolean background) {
        mCancelBlank = background;
        return this;
    }

    /**
     * 取消按钮是否隐藏
     */
    public ErrorDialogFragment setCancelGone(boolean cancelGone) {
        mCancelGone = cancelGone;
        return this;
    }

    /**
     * 设置布局上下间距
     *
     * @param topAddValue    上面加的值
     * @param bottomAddValue 下面加的值
     */
    public ErrorDialogFragment setTopAndBottomPaddingAdd(int topAddValue, int bottomAddValue) {
        // Values are in pixels, as View.setPadding takes them.
        topPadding = topAddValue;
        bottomPadding = bottomAddValue;
        return this;
    }

    /**
     * 当前是否显示
     *
     * @return true 显示
     * false 未显示
     */
    public boolean isShow() {
        return mShow;
    }

    /**
     * 初始化数据
     *
     * @param title     标题
     * @param content   信息内容
     * @param cancel    取消显示
     * @param titleHint 标题二显示
     * @param okStr    ok显示
     */
    public ErrorDialogFragment initData(CharSequence title, CharSequence content, CharSequence titleHint, boolean isCenter, CharSequence cancel, CharSequence okStr) {
        // Passes the stored colors, title size and OK background along, so replaying texts keeps
        // any style set earlier.
        setTitle(title, mTitleColor, mTitleSize);
        setTitleHint(titleHint, mTitleColorHint);
        setContent(content, isCenter, mContentColor);
        setCancel(cancel, mCancelColor);
        setOk(okStr, mOkColor, okbackgroud);
        return this;
    }

    /**
     * 初始化数据
     *
     * @param title   标题
     * @param content 信息内容
     */
    public ErrorDialogFragment initData(CharSequence title, CharSequence content) {
        // Empty Strings for both buttons leave their layout texts in place.
        return initData(title, content, null, false, "", "");
    }


    /**
     * 初始化数据
     *
     * @param cancel  取消显示
     * @param okStr 确定显示
     */
    public ErrorDialogFragment initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence okStr) {
        return initData(title, content, null, false, cancel, okStr);
    }

    /*=======================================显示与关闭=====================================*/


    /**
     * 设置弹出框的宽高
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //设置监听
            dialog.setOnDismissListener(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the display, truncated: 1080 pixels gives (int)(1080 * 0.8)
                    // = 864; the height wraps the content.
                    dialog.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * 显示接口
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // While mShow is true the call only logs. isAdded stops the same fragment from being
            // added twice, though mShow is still set. If super.show throws, the exception is
            // logged and mShow stays false.
            if (!mShow) {
                L.e(TAG, "显示");
                if (!isAdded()) {
                    super.show(manager, tag);
                }
                mShow = true;
            } else {
                L.e(TAG, "不显示");
                return;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    /**
     * 显示接口
     */
    public void show(@NonNull FragmentManager manager) {
        this.show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Also reached when the dialog closes without dismiss(), such as by an outside touch; on
        // that path only mShow is cleared and the listener's onDismiss is not called.
        super.onDismiss(dialog);
        mShow = false;
    }

    /**
     * 关闭接口
     */
    @Override
    public void dismiss() {
        try {
            // mShow is cleared and the listener told before super.dismiss, so both happen even if
            // that call throws.
            mShow = false;
            if (mOnDialogListener != null) {
                mOnDialogListener.onDismiss();
            }
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

    /*=======================================设置监听=====================================*/

    /**
     * 设置监听
     *
     * @param listener 监听接口
     */
    public ErrorDialogFragment setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
        return this;
    }


    /**
     * Every method has an empty default, so a listener overrides only the callbacks it needs.
     */
    public interface OnDialogListener {

        /**
         * 确定
         *
         * @param info 附带数据
         */
        default void onSucceedListener(View view, Object info) {
        }

        /**
         * 取消
         *
         * @param info 附带数据
         */
        default void onCancelListener(View view, Object info) {
        }

        /**
         * 关闭
         */
        default void onDismiss() {
        }
    }

    /*=======================================系统回调=====================================*/

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mShow as the view goes away, so a later show on the same object is not ignored.
        mShow = false;
    }
}
