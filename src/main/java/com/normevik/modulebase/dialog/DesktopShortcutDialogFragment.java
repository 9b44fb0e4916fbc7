/*
 * Shows a shortcut prompt with a title, content text, cancel and confirm buttons, a learn-more
 * link and a checkable tip. Text and colors come through chained setters, which store values in
 * fields and touch views only once those exist. onViewCreated binds the views and replays the
 * stored values through initData, so callers may configure the fragment before showing it. The
 * tip's checked state lives in its view tag and is written through
 * SP.getInstance().setDesktopShortcut as 1 or 0; when onViewCreated later reads back 1, a toast
 * replaces the prompt and the dialog closes at once. Window setup and the mShow guard follow the
 * same pattern as BaseDialogFragment.
 */
package com.normevik.modulebase.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

public class DesktopShortcutDialogFragment extends DialogFragment {
    /**
     * Passed as the first argument to every L.i and L.e call in this class.
     */
    private static String TAG = DesktopShortcutDialogFragment.class.getName();

    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvContent;
    private TextView mTvSucceed, mTvHintDataTip;
    private TextView mTvLearnMore;
    /**
     * Stored text values, replayed by initData() once views exist: an empty String keeps the
     * layout's text and null hides the view.
     */
    private CharSequence mTitle = "";
    private CharSequence mContent = "";
    private boolean isCenter = false;
    private LinearLayoutCompat ll;
    private CharSequence mCancel = "";
    /**
     * 0 means no override, so the layout's color is kept; the same holds for mOkColor.
     */
    private int mCancelColor = 0;
    private CharSequence mOkStr = "";
    private int mOkColor = 0;
    private View view_cancel_line;
    private boolean mBottom = false;
    private boolean mBackground = true;
    /**
     * Defaults to true here, so an outside touch closes this dialog and the key listener passes
     * the back key through.
     */
    private boolean mCancelBlank = true;
    private Context mContext;

    /**
     * True from a successful show until dismiss, onDismiss or onDestroyView clears it.
     */
    private boolean mShow;

    /**
     * Plain factory; all configuration goes through the setters after creation.
     */
    public static DesktopShortcutDialogFragment newInstance() {
        return new DesktopShortcutDialogFragment();
    }


    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        //点击返回键是否可以关闭弹窗
        dialog.setCancelable(false);
        //点击空白处是否可以关闭弹窗
        dialog.setCanceledOnTouchOutside(mCancelBlank);

        // When mCancelBlank is false the back key is consumed; otherwise every key is passed on to
        // the non-cancelable dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            //点击手机返回键
            if (mCancelBlank) {
                return false;
            } else {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");
        // Fixed layout; every id looked up in initView must exist in it.
        return inflater.inflate(R.layout.dialog_desktop_shortcut, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        mContext = view.getContext();
        initView(view);
        // Applies the values that setters stored before the view existed.
        initData();
        // A value of 1 means the tip was checked last time, so only a toast is shown and the
        // dialog closes immediately. Any other value unchecks the tip, and selectTip(false) writes
        // 0 back.
        int desktopShortcut = SP.getInstance().getDesktopShortcut();
        if (desktopShortcut == 1) {
            //已勾选过,只提示后关闭
            MyToast.makeText(mContext, R.string.desktop_shortcut_hint, Toast.LENGTH_SHORT);
            dismiss();
        } else if (desktopShortcut == 0) {
            selectTip(false);
        } else {
            selectTip(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Listeners are cleared here; onStart registers this fragment as dismiss listener
            // again, so onDismiss still resets mShow.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            getDialog().getWindow();
            if (window != null) {
                //背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                //设置是否背景遮罩
                if (mBackground) {
                    attributes.dimAmount = 0.5f;
                } else {
                    attributes.dimAmount = 0;
                }
                // Bottom placement offsets the window 10 pixels from the bottom edge; no width is
                // set here, because onStart sizes the window.
                if (mBottom) {
                    attributes.y = 10;
                    //底部显示
                    attributes.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Binds every view used by the setters and click handlers; until this runs those fields are
     * null, and the setters only store their arguments.
     */
    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = view.findViewById(R.id.tv_hint_data_cancel);
        view_cancel_line = view.findViewById(R.id.view_cancel_line);
        mTvLearnMore = view.findViewById(R.id.tv_desktop_shortcut_learn_more);
        mTvSucceed = view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = view.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = view.findViewById(R.id.tv_hint_data_tip);
        // The tag holds the tip's checked state as a Boolean; this initial true is overwritten by
        // selectTip(false) in onViewCreated unless the dialog closes early.
        mTvHintDataTip.setTag(true);
        mTvCancel.setOnClickListener(v -> {
            //取消
            dismiss();
        });
        // Confirm calls AppStart.startUseSetActivity and leaves the dialog open.
        mTvSucceed.setOnClickListener(v -> AppStart.startUseSetActivity(mContext));
        mTvHintDataTip.setOnClickListener(v -> {
            //显示勾选提示内容
            boolean select = (boolean) mTvHintDataTip.getTag();
            selectTip(!select);

        });
        // Closes the dialog first, then routes to the web view page with the help URL, a title
        // string and jsCode 0.
        mTvLearnMore.setOnClickListener(v -> {
            //了解更多
            dismiss();
            String url = "https://help.example/app/createLinkIcon.html";
            if (!url.isEmpty()){
                ARouter.getInstance().build("/app/WebViewActivity").withString("url", url).withString("title", getString(R.string.add_shortcut_title_1)).withInt("jsCode", 0).navigation();
            }
        });
    }

    /**
     * Keeps the tag, the icon and the stored value in step: true shows choose_room_on and writes
     * 1, false shows choose_room and writes 0, with 15 pixels between icon and text in both cases.
     */
    private void selectTip(boolean isSelect) {
        if (isSelect) {
            mTvHintDataTip.setTag(true);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room_on), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(15);
            SP.getInstance().setDesktopShortcut(1);
        } else {
            mTvHintDataTip.setTag(false);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(15);
            SP.getInstance().setDesktopShortcut(0);
        }
    }

    /**
     * Replays all stored text and colors onto the freshly bound views.
     */
    private void initData() {
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
    }


    /**
     * Stores both colors and applies each one only when it is nonzero and its view exists;
     * initColor(0, Color.RED) keeps the layout's cancel color and turns confirm red.
     */
    public DesktopShortcutDialogFragment initColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        if (mTvCancel != null) {
            if (cancelColor != 0) {
                mTvCancel.setTextColor(cancelColor);
            }
        }

        if (mTvSucceed != null) {
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
        }
        return this;
    }

    /**
     * Returns early before the view exists, and initData() applies the stored value later.
     * Non-empty text is shown, null hides the view, and an empty String keeps the layout text;
     * center chooses Gravity.CENTER, otherwise CENTER_VERTICAL.
     */
    public DesktopShortcutDialogFragment setContent(CharSequence context, boolean center) {
        mContent = context;
        isCenter = center;
        if (mTvContent == null) {
            return this;
        }
        if (mContent != null && !mContent.equals("")) {
            mTvContent.setText(mContent);
        } else {
            if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }

        }
        if (isCenter) {
            mTvContent.setGravity(Gravity.CENTER);
        } else {
            mTvContent.setGravity(Gravity.CENTER_VERTICAL);
        }
        return this;
    }

    /**
     * Follows the same rules as setContent: null hides the title, and an empty String keeps the
     * layout text.
     */
    public DesktopShortcutDialogFragment setTitle(CharSequence title) {
        mTitle = title;
        if (mTvTitle == null) {
            return this;
        }
        if (mTitle != null && !mTitle.equals("")) {
            mTvTitle.setText(mTitle);
        } else {
            if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * null hides both the cancel button and its divider line; a nonzero color is applied whatever
     * the text is.
     */
    public DesktopShortcutDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel == null) {
            return this;
        }
        if (mCancel != null && !mCancel.equals("")) {
            mTvCancel.setText(mCancel);
        } else {
            if (mCancel == null) {
                //隐藏取消相关
                mTvCancel.setVisibility(View.GONE);
                view_cancel_line.setVisibility(View.GONE);
            }

        }
        if (mCancelColor != 0) {
            mTvCancel.setTextColor(mCancelColor);
        }
        return this;
    }

    /**
     * null hides only the confirm button, and a nonzero color is applied whatever the text is.
     */
    public DesktopShortcutDialogFragment setOk(CharSequence okStr, int okColor) {
        mOkStr = okStr;
        mOkColor = okColor;
        if (mTvSucceed == null) {
            return this;
        }

        if (mOkStr != null && !mOkStr.equals("")) {
            mTvSucceed.setText(mOkStr);
        } else {
            if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }

        }
        if (mOkColor != 0) {
            mTvSucceed.setTextColor(mOkColor);
        }

        return this;
    }


    /**
     * Only read in onActivityCreated, so it must be set before the dialog is shown.
     */
    public DesktopShortcutDialogFragment setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public DesktopShortcutDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    /**
     * Only read in onCreateDialog, so a change after the dialog exists has no effect on it.
     */
    public DesktopShortcutDialogFragment setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * Applies text through the individual setters while keeping the colors already stored; to
     * change colors, use setCancel, setOk or initColor.
     */
    public DesktopShortcutDialogFragment initData(CharSequence title, CharSequence context, boolean center,
                                                  CharSequence cancelStr, CharSequence okStr) {
        setTitle(title);
        setContent(context, center);
        setCancel(cancelStr, mCancelColor);
        setOk(okStr, mOkColor);
        return this;
    }

    /**
     * @param title 标题
     */
    public DesktopShortcutDialogFragment initData(CharSequence title, CharSequence context) {
        // Passes an empty String for both buttons, so they keep their layout text and are not
        // hidden.
        return initData(title, context, false, "", "");
    }


    public DesktopShortcutDialogFragment initData(CharSequence title, CharSequence context, CharSequence cancelStr, CharSequence okStr) {
        return initData(title, context, false, cancelStr, okStr);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            dialog.setOnDismissListener(this);
            Activity activity = getActivity();
            if (activity != null) {
                // The window width becomes 80% of the display width, and its height wraps the
                // content.
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                Window win = dialog.getWindow();
                if (win != null) {
                    //设置宽度 高度wrap
                    win.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // super.show adds and commits the fragment; if it throws, the error is logged and
            // mShow stays false.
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
        // Uses a fixed tag shared by every fragment shown this way.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the guard so the instance can be shown again.
        mShow = false;
    }


    @Override
    public void dismiss() {
        try {
            // Cleared before super, so the flag resets even if super.dismiss throws.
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
        // Resets the guard when the view is torn down without going through dismiss.
        mShow = false;
    }
}
