/*
 * Supplies a reusable dialog shell that subclasses fill by naming a layout and implementing three
 * init hooks. onCreateDialog builds the dialog from the flags set through the chained setters.
 * onViewCreated runs the hooks, onActivityCreated applies the window's dim and gravity, and
 * onStart sets the width to 80% of the screen. The mShow flag is set by show and cleared by
 * dismiss, onDismiss and onDestroyView, so a second show call cannot add the fragment twice. Flags
 * must be set before show, because the dialog and window read them while they are being created.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    /**
     * When true, onActivityCreated anchors the window to the bottom, and it takes precedence over
     * mTop.
     */
    protected boolean mBottom;
    /**
     * Defaults to true, which gives a half-dim backdrop; false removes the dim.
     */
    protected boolean mBackground = true;
    /**
     * Read only when the dialog is created: it controls closing on an outside touch and whether
     * the key listener lets back-key events through.
     */
    protected boolean mCancelBlank;
    protected boolean mTop;//在顶部显示
    /**
     * True from a successful show until the dialog is dismissed or its view destroyed; it guards
     * show against adding the fragment twice.
     */
    private boolean mShow;

    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        //点击返回键是否可以关闭弹窗
        dialog.setCancelable(false);
        //点击空白处是否可以关闭弹窗
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // When mCancelBlank is false the back key is consumed by returning true, so it never
        // reaches the dialog's own handling; otherwise every key passes through, and because of
        // setCancelable(false) a passed-through back key still does not cancel the dialog.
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

    /**
     * Layout resource that onCreateView inflates as the dialog content.
     */
    protected abstract int getLayoutId();

    /**
     * Called first in onViewCreated, after mContext is set, so subclasses bind their views here
     * before initData and initListener use them.
     */
    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is only assigned here, so it stays null until the view has been created.
        mContext = view.getContext();
        initView(view);
        initData();

        initListener();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the dialog's listeners; onStart registers this fragment as dismiss listener
            // again, which is how onDismiss still resets mShow.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            DisplayMetrics dm;
            if (window != null) {
                dm = new DisplayMetrics();
                //背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                //设置是否背景遮罩
                if (mBackground) {
                    // 0.5f dims the content behind the dialog by half; 0 leaves it undimmed.
                    attributes.dimAmount = 0.5f;
                } else {
                    attributes.dimAmount = 0;
                }

                // Bottom placement wins, because mTop is only consulted when mBottom is false; y =
                // 10 lifts the window 10 pixels off the bottom edge.
                if (mBottom) {
                    attributes.y = 10;
                    //底部显示
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = (int) (dm.widthPixels * 0.5);
                } else {
                    if (mTop) {
                        attributes.gravity = Gravity.TOP;
                    }
                }
                // Changes to the attributes object take effect only once they are written back
                // here.
                window.setAttributes(attributes);
            }
        }
    }

    public BaseDialogFragment setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public BaseDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    public BaseDialogFragment setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }


    public boolean isShow() {
        return mShow;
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
                // Fills dm with the display size, then sizes the window to 80% of its width with
                // wrapped height, so a 1080 px wide display gives 864 px.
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
            // mShow covers the gap before the transaction runs, and isAdded covers an instance
            // that is already attached. commitAllowingStateLoss lets the add go through even after
            // the activity has saved its state. Any exception is printed and swallowed, and mShow
            // is left unset.
            if (!mShow && !isAdded()) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
                mShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Uses a fixed tag, so every fragment shown this way shares it in the FragmentManager.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the guard so the same instance can be shown again.
        mShow = false;
    }


    @Override
    public void dismiss() {
        try {
            // Cleared before calling super, so the flag is reset even if super.dismiss throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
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
        // Also resets the guard when the view is torn down without going through dismiss.
        mShow = false;
    }

}
