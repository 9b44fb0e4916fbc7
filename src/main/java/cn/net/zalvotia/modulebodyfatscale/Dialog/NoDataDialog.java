/*
 * Shows a confirm/cancel dialog with a title, main text, optional sub text and a "don't remind me"
 * tick, as a DialogFragment whose setters can be chained. Each setter stores its value in a field
 * and, when the views already exist, applies it at once; onViewCreated then calls initData() to
 * replay the stored values, so the setters work both before and after show(). The window look is
 * set in onActivityCreated (transparent background, dimming, optional bottom gravity) and the
 * width in onStart. The mShow flag is raised by show() and cleared by dismiss(), onDismiss and
 * onDestroyView, so a second show() while the dialog is up is ignored. Button and tick taps are
 * reported to the single OnDialogListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.utils.L;

public class NoDataDialog extends DialogFragment {
    private static String TAG = NoDataDialog.class.getName();
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mCancel;
    private CharSequence mOkStr;
    private CharSequence mContent_sub;
    private boolean isCenterSub = false;
    private boolean isCenter = false;
    /**
     * 0 means keep the layout's own text colour; any other value is applied as a colour int by
     * initColor, setCancel and setOk.
     */
    private int mCancelColor = 0;
    private int mOkColor = 0;
    private OnDialogListener onDialogListener;
    /**
     * 弹窗是否对齐屏幕底部，默认 false
     */
    private boolean mBottom = false;
    /**
     * 是否显示背景遮罩，默认 true
     */
    private boolean mBackground = true;
    /**
     * 点击空白关闭弹窗，默认false不关闭
     */
    private boolean mCancelBlank = false;
    /**
     * True from a successful show() until dismiss(), onDismiss or onDestroyView clears it; read by
     * isShow() and used by show() to skip a second add.
     */
    private boolean mShow;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvSucceed;
    private TextView mTvContent;
    private TextView mTvHintDataTip;
    private TextView mTvContent_sub;
    private Context mContext;
    /**
     * Optional background for the ok button; null leaves the layout's background on the view.
     */
    private Drawable okbackground;

    public static NoDataDialog newInstance() {
        return new NoDataDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        //点击返回键是否关闭Dialog Fragment
        dialog.setCancelable(false);
        //点击空白处是否关闭Dialog Fragment
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        //返回键监听
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // With mCancelBlank set, the key is not consumed and goes to the dialog's default
            // handling; otherwise a back press returns true and is swallowed, while other keys
            // return false.
            if (mCancelBlank){
                return false;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载自定义的布局文件
        return inflater.inflate(R.layout.dialog_nodata, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the stored "don't remind" preference is set, the dialog closes itself at once;
        // there is no return here, so the setup below still runs afterwards.
        if (SPbodyfat.getInstance().getDialogIsNotTips()) { //不再提示时直接关闭
            dismiss();
        }
        mContext = view.getContext();
        // initView must run before initData, because the setters that initData replays only touch
        // views that are non-null.
        initView(view);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // All three listeners are cleared here; onStart later registers this fragment again as
            // the dismiss listener, so onDismiss still runs.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                //Dialog 背景为透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // 0.5 dims the content behind the dialog by half; 0.0 leaves it undimmed.
                if (mBackground){
                    lp.dimAmount = 0.5f;
                }else {
                    lp.dimAmount = 0.0f;
                }
                if (mBottom){
                    // With bottom gravity, y is the distance from the bottom edge, so the dialog
                    // sits 10 pixels above it.
                    lp.y = 10;
                    lp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(lp);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = (TextView) view.findViewById(R.id.tv_hint_data_cancel);
        mTvSucceed = (TextView) view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = (TextView) view.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = (TextView) view.findViewById(R.id.tv_hint_data_tip);
        mTvContent_sub = view.findViewById(R.id.tv_hint_data_context_sub);
        // The tip's Boolean tag holds its ticked state; the selectTip(false) call right after sets
        // it to false, so the tick always starts cleared.
        mTvHintDataTip.setTag(true);
        selectTip(false);
        // Both buttons notify the listener first and then dismiss, so the listener runs while the
        // fragment is still shown.
        mTvCancel.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.cancel();
            }
            dismiss();
        });
        mTvSucceed.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.confirm();
            }
            dismiss();
        });
        // Flips the stored tag and reports the new state: starting from false, the first tap ticks
        // it and calls nextShow(true), and a second tap calls nextShow(false). This class does not
        // write the preference itself; the value goes only to nextShow.
        mTvHintDataTip.setOnClickListener(v -> {
            selectTip(!(boolean) mTvHintDataTip.getTag());
            if (onDialogListener != null) {
                onDialogListener.nextShow((boolean) mTvHintDataTip.getTag());
            }
        });
    }

    /**
     * Sets both the tag and the left-hand check icon, so the two always agree; b is the new ticked
     * state.
     */
    private void selectTip(boolean b) {
        if (b) {//是选中的
            mTvHintDataTip.setTag(true);
            Drawable drawable = getResources().getDrawable(R.drawable.choose_room_on);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        } else {
            mTvHintDataTip.setTag(false);
            Drawable drawable = getResources().getDrawable(R.drawable.choose_room);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Replays everything stored by the public setters onto the newly found views, using the
        // stored colours and ok background.
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        setContentSub(mContent_sub, isCenterSub);
        initColor(mCancelColor, mOkColor);
    }

    /**
     * Stores the colours and applies each non-zero one once the views exist; 0 keeps the layout
     * colour.
     */
    public NoDataDialog initColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        if (mTvCancel != null) {
            if (cancelColor != 0) {
                mTvCancel.setTextColor(cancelColor);
            }
        }
        if (mTvSucceed != null) {
            if (okColor != 0) {
                mTvSucceed.setTextColor(okColor);
            }
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param content 内容
     * @param isCenter 是否居中
     * @return
     */
    public NoDataDialog setContent(CharSequence content, boolean isCenter) {
        mContent = content;
        this.isCenter = isCenter;
        // Three cases: non-empty text is shown, null hides the view, and an empty string leaves
        // the layout's text as it is. Gravity is applied in every case once the view exists.
        if (mTvContent != null) {
            if (content != null && !content.equals("")) {
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }
            if (this.isCenter) {
                mTvContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 副标题内容
     *
     * @param content 内容
     * @param isCenter 是否居中
     * @return
     */
    public NoDataDialog setContentSub(CharSequence content, boolean isCenter) {
        mContent_sub = content;
        isCenterSub = isCenter;
        if (mTvContent_sub != null) {
            // The sub text is also replayed by initData once the view exists. An empty or null
            // value leaves the view as the layout has it.
            if (content != null && !content.equals("")) {
                mTvContent_sub.setVisibility(View.VISIBLE);
                mTvContent_sub.setText(content);
            }
            if (isCenter) {
                mTvContent_sub.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                mTvContent_sub.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }
    /**
     * 设置标题内容
     *
     * @param title 标题
     * @return
     */
    public NoDataDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mTvTitle != null) {
            // Same rule as setContent: null hides the title view and "" keeps the layout's text.
            if (title != null && !title.equals("")) {
                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 设置取消内容和字体颜色
     *
     * @param cancel 取消内容
     * @param cancelColor 字体颜色 ,0则自动设置
     * @return
     */
    public NoDataDialog setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            // Null removes the cancel button and "" keeps its layout label; initData(title,
            // content) passes "", so both buttons keep their layout labels.
            if (cancel != null && !cancel.equals("")) {
                mTvCancel.setText(mCancel);
            } else if (mCancel == null) {
                mTvCancel.setVisibility(View.GONE);
            }
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }

    /**
     * 设置提示内容是否显示
     * @param b
     * @return
     */
    public NoDataDialog setHintShow(boolean b) {

        // The flag is not stored in a field, so this call only has an effect once the view exists,
        // that is after onViewCreated.
        if (mTvHintDataTip != null) {
            if (b) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }
        return this;
    }
    /**
     * 设置确认内容和字体颜色
     *
     * @param okStr 确认内容
     * @param okColor 字体颜色 ,0则自动设置
     * @return
     */
    public NoDataDialog setOk(CharSequence okStr, int okColor) {
        // Passes a null background, which also clears any background stored by an earlier setOk
        // call; a background already applied to the view stays on it.
        return setOk(okStr, okColor, null);
    }

    /**
     * 设置确认内容和字体颜色
     *
     * @param okStr 确认内容
     * @param okColor 字体颜色 ,0则自动设置
     * @param background1 确认按钮背景
     * @return
     */
    public NoDataDialog setOk(CharSequence okStr, int okColor, Drawable background1) {
        mOkStr = okStr;
        mOkColor = okColor;
        okbackground = background1;
        if (mTvSucceed != null) {
            if (okStr != null && !okStr.equals("")) {
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }
            if (okColor != 0) {
                mTvSucceed.setTextColor(okColor);
            }
            if (background1 != null){
                mTvSucceed.setBackground(background1);
            }
        }
        return this;
    }

    /**
     * 弹窗是否对齐屏幕底部，默认 false
     * @param bottom
     */
    public NoDataDialog setBottom(boolean bottom) {
        // Read only in onActivityCreated, so it must be set before the dialog is shown.
        this.mBottom = bottom;
        return this;
    }

    /**
     * 是否显示背景遮罩，默认 true
     * @param background
     * @return
     */
    public NoDataDialog setBackground(boolean background) {
        // Read only in onActivityCreated, where true gives a dim of 0.5 and false a dim of 0.0;
        // set it before showing.
        this.mBackground = background;
        return this;
    }

    /**
     * 设置点击空白关闭弹窗，默认false不关闭
     * @param cancelBlank
     * @return
     */
    public NoDataDialog setCancelBlank(boolean cancelBlank) {
        // Read in onCreateDialog for both touch-outside and the back key, so it must be set before
        // show().
        this.mCancelBlank = cancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }


    /**
     * 初始化默认数据
     * @param mTitle   标题
     * @param mContent 内容
     * @param mCancel  取消内容
     * @param mOkStr   确认内容
     * @return
     */
    public NoDataDialog initData(CharSequence mTitle, CharSequence mContent, boolean isCenter, CharSequence mCancel, CharSequence mOkStr) {
        // Uses the stored mCancelColor, mOkColor and okbackground, so colours and a background set
        // earlier survive this call.
        setTitle(mTitle);
        setContent(mContent, isCenter);
        setCancel(mCancel, mCancelColor);
        setOk(mOkStr, mOkColor, okbackground);
        return this;
    }

    /**
     * 初始化默认数据
     * @param mTitle   标题
     * @param mContent 内容
     * @return
     */
    public NoDataDialog initData(CharSequence mTitle, CharSequence mContent) {
        // Passes "" for both buttons, which under the setters' rule keeps the layout labels rather
        // than hiding the buttons.
        return initData(mTitle, mContent, false, "", "");
    }

    /**
     * 初始化默认数据
     * @param mTitle   标题
     * @param mContent 内容
     * @param mCancel  取消内容
     * @param mOkStr   确认内容
     * @return
     */
    public NoDataDialog initData(CharSequence mTitle, CharSequence mContent, CharSequence mCancel, CharSequence mOkStr) {
        return initData(mTitle, mContent, false, mCancel, mOkStr);
    }

    /**
     * 监听器
     * @param onDialogListener
     * @return
     */
    public NoDataDialog setOnClickListener(final OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // DialogFragment is itself a dismiss listener; this adds it back after
            // onActivityCreated cleared it, so onDismiss resets mShow.
            dialog.setOnDismissListener(this);
            // 设置 Dialog 显示的宽度
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // The width is 80% of the screen width in pixels, e.g. 1080 gives (int) 864.0
                    // = 864; the height wraps the content.
                    dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // mShow blocks a second add of the same fragment while it is up. If super.show throws,
            // the exception is logged and mShow stays false, so a later call can try again.
            if (!mShow) {
                super.show(manager, tag);

                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // The flag is cleared before super.dismiss(), so it is reset even if that call throws
            // and the exception is swallowed.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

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
        // Also clears the flag whenever the fragment's view is torn down.
        mShow = false;
    }

    /**
     * cancel and confirm fire before the dialog dismisses; nextShow receives the tick's new state
     * after each tap.
     */
    public interface OnDialogListener {
        void cancel();

        void confirm();

        void nextShow(boolean b);
    }
}
