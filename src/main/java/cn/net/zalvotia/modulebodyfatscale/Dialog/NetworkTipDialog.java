/*
 * Shows a network tip with a title, content, a cancel text and an OK button, using one instance
 * shared through newInstance. Setters store values in fields and apply them to views only once the
 * layout exists; initView binds the views and replays every stored value through initData. A click
 * calls the listener's confirm or cancel and then dismisses. show opens the dialog only on the
 * first call for an instance. Because newInstance returns the same object every time, later calls
 * only log.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;

/**
 * 对话框
 */
public class NetworkTipDialog extends DialogFragment {
    private TextView mTvCancel;
    private Button mBtnOK;
    private TextView mTvTitle;
    private TextView mTvContent;
    private CharSequence mTitle;
    private CharSequence mContent;
    private boolean isCenter = false;
    private CharSequence mCancel;
    private int mCancelColor = 0;
    private CharSequence mOkStr;
    private int mOkColor = 0;
    private boolean mBottom = false;
    private boolean mShow;
    private static String TAG = NetworkTipDialog.class.getName();
    private Context mContext;
    /**
     * Tint color for the OK button background; 0 leaves the layout background.
     */
    private int bgokColor;
    /**
     * Dimming is off by default; outside touch and back close the dialog by default.
     */
    private boolean mBackground = false;
    private boolean mCancelBlank = true;
    private OnDialogListener onDialogListener;
    /**
     * Kept in a static field, so text, listener and show flags carry over between uses.
     */
    private static NetworkTipDialog sNetworkTipDialog;


    public static NetworkTipDialog newInstance() {
        // Created on the first call; each later call returns the same object in whatever state it
        // was left.
        if (sNetworkTipDialog == null) {
            sNetworkTipDialog = new NetworkTipDialog();
        }
        return sNetworkTipDialog;
    }

    /**
     * Set by the first show call and never cleared, so this object opens at most once.
     */
    private boolean mFirstShow = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (e.g. after rotation), it has lost its texts and its listener,
        // so the user's choice would reach no one: it closes itself instead.
        if (savedInstanceState != null && onDialogListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        // With the default true, setCanceledOnTouchOutside also makes the dialog cancelable again,
        // so outside touch and back close it unless setCancelBlank(false) is called before show.
        dialog.setCanceledOnTouchOutside(mCancelBlank);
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
        return inflater.inflate(R.layout.dialog_neiwork_tip, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes DialogFragment's listeners; onStart restores the dismiss listener
            // afterwards.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            //将window放置在底部，底部显示时,此段代码必不可少
            Window window = dialog.getWindow();
            if (window != null) {
                //背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                // When enabled, 0.8 dims the screen strongly.
                if (mBackground) {
                    //屏幕昏暗数
                    attributes.dimAmount = 0.8f;
                } else {
                    attributes.dimAmount = 0.0f;
                }
                if (mBottom) {
                    //底部偏移量
                    attributes.y = 10;
                    //底部显示
                    attributes.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(attributes);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = view.findViewById(R.id.tv_hint_data_cancel);
        mBtnOK = view.findViewById(R.id.btn_hint_data_ok);
        mTvContent = view.findViewById(R.id.tv_hint_data_context);

        // Listener first, then dismiss. Closing by outside touch or back calls neither confirm nor
        // cancel.
        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.confirm();
                }
                NetworkTipDialog.this.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.cancel();
                }
                NetworkTipDialog.this.dismiss();
            }
        });
        // Runs after every view is found, so the replay reaches all of them; before this point the
        // setters only store values.
        initData();
    }

    private void initData() {
        //初始化数据
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
    }

    /**
     * 设置字体颜色
     *
     * @param cancelColor 取消按钮字体颜色 0为不操作
     * @param okColor     确定按钮字体颜色 0为不操作
     */
    public void initColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        // Applies a color only when the view exists and the color is non-zero.
        if (mTvCancel != null && mCancelColor != 0) {
            mTvCancel.setTextColor(mCancelColor);
        }

        if (mBtnOK != null && mOkColor != 0) {
            mBtnOK.setTextColor(mOkColor);
        }
    }

    /*=======================================初始化数据=====================================*/


    /**
     * 设置消息内容
     *
     * @param content 消息内容
     * @param center  内容是否居中显示
     */
    public NetworkTipDialog setContent(CharSequence content, boolean center) {
        mContent = content;
        isCenter = center;
        if (mTvContent != null) {
            // Non-empty text is set, null hides the view, and an empty String leaves it alone.
            // Visibility is never set back to VISIBLE here, so a view hidden by null stays hidden
            // in this layout.
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }

            if (isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public NetworkTipDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mTvTitle != null) {
            // Same rule as the content, including that a hidden title is not shown again.
            if (mTitle != null && !mTitle.equals("")) {
                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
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
    public NetworkTipDialog setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            if (mCancel != null && !mCancel.equals("")) {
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
     * 设置Ok
     *
     * @param okStr   文案
     * @param okColor 文案颜色
     */
    public NetworkTipDialog setOk(CharSequence okStr, int okColor) {
        mOkStr = okStr;
        mOkColor = okColor;
        if (mBtnOK != null) {
            // Only the text is applied here; okColor reaches the button through initColor, which
            // the replay calls after setOk. A null or empty text keeps the layout's text.
            if (mOkStr != null && !mOkStr.equals("")) {
                mBtnOK.setText(mOkStr);
            }
        }
        return this;
    }

    /**
     * 设置Ok
     *
     * @param bgokColor 背景颜色
     */
    public NetworkTipDialog setOkbackgroud(int bgokColor) {
        this.bgokColor = bgokColor;
        if (mBtnOK != null) {
            // getResources needs an attached fragment, which holds once mBtnOK is set. The
            // bg_btn_green drawable and the color go to ChangeIconColorUtil.getTintDrawable, and
            // the result becomes the background.
            if (bgokColor != 0) {
                mBtnOK.setBackground(ChangeIconColorUtil.getTintDrawable(getResources().getDrawable(R.drawable.bg_btn_green), bgokColor));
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
    public NetworkTipDialog setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    /**
     * 设置背景昏暗显示
     *
     * @param background true 显示
     *                   false（默认） 不显示
     */
    public NetworkTipDialog setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    /**
     * 点击空白处是否隐藏
     *
     * @param background true（默认） 隐藏
     *                   false 不隐藏
     */
    public NetworkTipDialog setCancelBlank(boolean background) {
        mCancelBlank = background;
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
     * @param title   标题
     * @param content 信息内容
     * @param cancel  取消显示
     * @param okStr  ok显示
     */
    public NetworkTipDialog initData(CharSequence title, CharSequence content, boolean isCenter, CharSequence cancel, CharSequence okStr) {
        setTitle(title);
        setContent(content, isCenter);
        setCancel(cancel, mCancelColor);
        setOk(okStr, mOkColor);
        // Replays the stored tint, so a color set before show is applied once the button exists.
        setOkbackgroud(bgokColor);
        return this;
    }

    /**
     * 初始化数据
     *
     * @param title   标题
     * @param content 信息内容
     */
    public NetworkTipDialog initData(CharSequence title, CharSequence content) {
        // Empty Strings keep the layout's button texts.
        return initData(title, content, false, "", "");
    }


    /**
     * 初始化数据
     *
     * @param cancel  取消显示
     * @param okStr 确定显示
     */
    public NetworkTipDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence okStr) {
        return initData(title, content, false, cancel, okStr);
    }

    /*=======================================显示与关闭=====================================*/


    /**
     * 设置监听
     *
     * @param onDialogListener 监听接口
     */
    public NetworkTipDialog setOnClickListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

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
                    // 80% of the display width: 720 pixels gives 576.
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
            // The first call opens the dialog unless mShow is already true, then sets mFirstShow.
            // Every later call only logs, even after a dismiss.
            if (!mFirstShow) {
                if (!mShow) {
                    super.show(manager, tag);
                    mShow = true;
                }
                mFirstShow = true;
                return;
            }
            L.i("每次启动APP只显示一次");
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    /**
     * 显示接口
     */
    public void show(@NonNull FragmentManager manager) {
        // Skips while shown; otherwise mFirstShow decides in show(manager, tag).
        if (!isShow()) {
            this.show(manager, "HintDataDialogFragment");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears mShow on any closing path, including outside touch and back.
        mShow = false;
    }

    /**
     * 关闭接口
     */
    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss so it is false even if that throws; no listener is
            // called here.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }


    /**
     * Both methods are abstract, so every listener must implement confirm and cancel.
     */
    public interface OnDialogListener {
        /**
         * 确定
         */
        void confirm();

        /**
         * 取消 关闭
         */
        void cancel();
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
        // Resets mShow as the view goes away; mFirstShow is kept, so the shared object still does
        // not open again.
        mShow = false;
    }
}
