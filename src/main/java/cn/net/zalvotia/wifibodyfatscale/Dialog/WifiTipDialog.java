/*
 * Shows a confirm dialog with a title, a message, a cancel label and an OK button, and reports
 * which of the two was pressed through OnDialogListener. The chained setters store their values in
 * fields and also apply them to the views when those already exist; after inflation initView calls
 * initData, which applies the stored values again, so callers can configure the dialog before
 * show. onCreateDialog sets how the dialog can be closed, onActivityCreated sets dimming and
 * bottom placement, and onStart sets the width. The mShow flag stops a second show while one is on
 * screen and is cleared on every dismissal path.
 */
package cn.net.zalvotia.wifibodyfatscale.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.net.zalvotia.wifibodyfatscale.R;

import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;

/**
 * 提示数据对话框
 */
public class WifiTipDialog extends DialogFragment {
    private static String TAG = WifiTipDialog.class.getCanonicalName();
    private Context mContext;
    private Button mBtnOK;
    private TextView mTvCancel, mTvTitle, mTvContent;
    /**
     * Texts kept here until the views exist; initData applies them again after inflation.
     */
    private CharSequence mCancel, mContent, mTitle;
    private OnDialogListener onDialogListener;
    private boolean isCenter = false;
    /**
     * A color of 0 means "not set": initColor, setCancel and setOkbackgroud skip a value of 0.
     * bgokColor is the tint for the OK button background, not a resource id.
     */
    private int mCancelColor = 0, mOkColor = 0,bgokColor;
    private CharSequence cancelStr;
    /**
     * True from a successful show until dismiss, onDismiss or onDestroyView; show checks it so the
     * fragment is not added twice.
     */
    private boolean mShow;
    private boolean mBottom = false;
    private CharSequence mOkStr;
    private boolean mBackground = false;
    /**
     * Read only in onCreateDialog, so setCancelBlank has to be called before the dialog is shown.
     */
    private boolean mCancelBlank = true;

    public WifiTipDialog() {

    }

    public static WifiTipDialog newInstance() {
        return new WifiTipDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        //点击空白是否关闭
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // With mCancelBlank false the back key is consumed (returns true), so back does nothing;
        // with it true the key falls through to the default handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (mCancelBlank) {
                return false;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");
        View view = inflater.inflate(R.layout.dialog_wifi_bodyfat_wifi_tip, container);
        return view;
    }

    /**
     * after  onCreateView()
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        mContext = view.getContext();
        initView(view);
    }

    /**
     * 设置窗口属性
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dismiss listener cleared here is set back to this fragment in onStart, which
            // runs later; without that, onDismiss would not run on dismissal and mShow would not
            // be reset.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                //去除对话框的圆角边
                window.setBackgroundDrawable(new ColorDrawable(0));
                //设置window属性
                WindowManager.LayoutParams wl = window.getAttributes();
                // mBackground and mBottom are read here, so setBackground and setBottom only take
                // effect if called before this lifecycle step.
                if (mBackground) {
                    wl.dimAmount = 0.8f;// 设置背景灰色深浅
                } else {
                    wl.dimAmount = 0.f;// 设置背景灰色深浅
                }
                if (mBottom) {
                    //距离底部距离
                    wl.y = 10;
                    wl.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(wl);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = (TextView) view.findViewById(R.id.tv_hint_data_cancel);
        mBtnOK = (Button) view.findViewById(R.id.btn_hint_data_ok);
        mTvContent = (TextView) view.findViewById(R.id.tv_hint_data_context);
        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, and the dialog closes even when no
                // listener is set.
                if (onDialogListener != null)
                    onDialogListener.confirm();
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null)
                    onDialogListener.cancel();
                dismiss();
            }
        });

        // Runs after the views are found, so values set before show reach the views now.
        initData();
    }

    /**
     * 初始化 title、message、cancel、ok
     */
    private void initData() {
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
    }

    //******************************************************************供使用的方法
    /**
     * 初始化颜色
     *
     * @param cancelColor cancel颜色
     * @param okColor     ok颜色
     */
    public WifiTipDialog initColor(int cancelColor, int okColor) {
        this.mCancelColor = cancelColor;
        this.mOkColor = okColor;
        // Only applied when the view exists and the color is not 0; otherwise the value waits in
        // the field for initData.
        if (mTvCancel != null && cancelColor != 0) {
            mTvCancel.setTextColor(cancelColor);
        }
        if (mBtnOK != null && mOkColor != 0) {
            mBtnOK.setTextColor(mOkColor);
        }
        return this;
    }

    /**
     * 初始化内容及是否居中
     *
     * @param content
     */
    public WifiTipDialog setContent(CharSequence content, boolean isCenter) {
        this.mContent = content;
        this.isCenter = isCenter;
        if (mTvContent != null) {
            // A String "" matches neither branch, so the layout's own text stays visible; only
            // null hides the view. A non-String empty CharSequence does not equal "" and is set as
            // text.
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }

            // Centered means centered both ways; otherwise the text is only centered vertically.
            if (this.isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }


    /**
     * 初始化 title
     */
    public WifiTipDialog setTitle(CharSequence title) {
        this.mTitle = title;
        if (mTvTitle != null) {
            if (mTitle != null && !mTitle.equals("")) {

                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 初始化 cancel
     *
     * @param string
     * @param colorId
     */
    public WifiTipDialog setCancel(CharSequence string, int colorId) {
        this.mCancel = string;
        this.mCancelColor = colorId;
        if (mTvCancel != null) {
            // Same rule as setContent: null hides the label, "" keeps the layout text. The color
            // is applied only when not 0.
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
     * 完成按钮
     *
     * @param string
     * @param colorId
     */
    public WifiTipDialog setOk(CharSequence string, int colorId) {
        this.mOkStr = string;
        this.mOkColor = colorId;
        if (mBtnOK != null) {
            // Unlike the other setters, null or "" never hides the button; it keeps the layout
            // text. The color stored here is applied to the button by initColor.
            if (mOkStr != null && !mOkStr.equals("")) {
                mBtnOK.setText(mOkStr);
            }
        }
        return this;
    }

    public WifiTipDialog setOkbackgroud(int drawabld_id) {
        this.bgokColor = drawabld_id;
        // Tints the bg_btn_green drawable with the given color, for example a theme color. It
        // needs the fragment attached, which holds once mBtnOK is set.
        if (mBtnOK != null&&drawabld_id!=0) {
            Drawable drawable =getResources().getDrawable(R.drawable.bg_btn_green);
            Drawable drawableTint = ChangeIconColorUtil.getTintDrawable(    drawable, drawabld_id);
            mBtnOK.setBackground(drawableTint);
        }
        return this;
    }

    /**
     * 设置底部弹出
     *
     * @param bottom
     */
    public WifiTipDialog setBottom(boolean bottom) {
        this.mBottom = bottom;
        return this;
    }



    /**
     * 是否显示背景灰色
     *
     * @param background
     */
    public WifiTipDialog setBackground(boolean background) {
        this.mBackground = background;
        return this;
    }

    /**
     * 点击空白区域是否dismiss
     *
     * @param cancelBlank 默认为true,表示点击取消，false表示点击无效
     */
    public WifiTipDialog setCancelBlank(boolean cancelBlank) {
        this.mCancelBlank = cancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * 初始化  title、message、cancel、ok
     *
     * @param title
     * @param content
     * @param cancel
     * @param ok
     */
    public WifiTipDialog initData(CharSequence title, CharSequence content, boolean isCenter, CharSequence cancel, CharSequence ok) {
        // Passes the stored colors and tint back in, so a later initData call does not reset
        // earlier color choices.
        setTitle(title);
        setContent(content, isCenter);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor);
        setOkbackgroud(bgokColor);
        return this;
    }

    public WifiTipDialog initData(CharSequence title, CharSequence content) {
        // Passing "" for both labels keeps the layout's default cancel and OK texts instead of
        // hiding them.
        return initData(title, content, false, "", "");
    }

    public WifiTipDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence ok) {
        return initData(title, content, false, cancel, ok);
    }


    /**
     * 对话框接口监听
     *
     * @param onDialogListener
     */
    public WifiTipDialog setOnClickListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }


    /**
     * 宽度设为屏幕宽度的80%，高度自适应
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the screen width, for example 1080 px gives 864 px; height
                    // follows the content.
                    dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * 未显示时才调用show
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // mShow is set only after super.show returns, so if showing throws, the exception is
            // logged and the flag stays false and a later show can retry.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(FragmentManager manager) {
        if (!isShow()) {
            // Uses a fixed tag, so each instance shown through this overload is added under the
            // same tag.
            show(manager, "HintDataDialogFragment");
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss, so the flag is reset even if dismissing throws.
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
        // Also resets the flag when the view is torn down without a dismiss callback.
        mShow = false;
    }


    /**
     * confirm is called from the OK button and cancel from the cancel label; each is followed by
     * dismiss.
     */
    public interface OnDialogListener {
        /**
         * 确定
         */
        void confirm();

        /**
         * 取消
         */
        void cancel();
    }
}
