/*
 * Provides a common base for dialog fragments: a subclass supplies a layout id and three hooks,
 * and onViewCreated calls them in the order initView, initData, initListener after the layout is
 * inflated. Chainable setters set dimming, touch-outside and back-key behaviour, bottom or top
 * placement and a width fraction. These values are read in onCreateDialog, onActivityCreated and
 * onStart, so they must be set before the dialog is shown. The mShow flag is set by show and
 * cleared by dismiss, onDismiss and onDestroyView, so a second show call cannot add the fragment
 * twice.
 */
package com.solretro.moduleview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.solretro.moduleview.R;

public abstract class BaseDialogFragment extends DialogFragment {


    /**
     * Chooses the window dim amount in onActivityCreated: 0.5 when true, 0 when false.
     */
    protected boolean mBackground = true;
    /**
     * When true, a touch outside cancels the dialog and the key listener lets the back key
     * through; when false, the back key is consumed.
     */
    protected boolean mCancelBlank;
    /**
     * Fraction of the activity display width applied in onStart: the default 0.8 on a 1080 px wide
     * display gives 864 px.
     */
    float mWidthPixels = 0.8f;
    protected Context mContext;
    protected boolean mBottom;
    protected boolean mTop;
    /**
     * True from a successful show until the dialog is dismissed or its view is destroyed.
     */
    private boolean mShow;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Called before setCanceledOnTouchOutside, because on the platform Dialog, passing true to
        // that call makes the dialog cancelable again.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // Returning true from this listener consumes the key event, and returning false leaves it
        // to the dialog's normal handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            }
            //屏蔽返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for subclasses, which run after this line through the three hooks.
        mContext = view.getContext();

        // Order matters: views must be looked up before initData pushes the stored values into
        // them and before initListener attaches click handlers.
        initView(view);
        initData();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears any show, cancel and dismiss listeners set so far; onStart later sets this
            // fragment as the dismiss listener again, so onDismiss still resets mShow.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics dm = new DisplayMetrics();
                // A fully transparent window background, so only the layout's own drawing is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams wl = window.getAttributes();
                if (mBackground) {
                    wl.dimAmount = 0.5f;
                } else {
                    wl.dimAmount = 0f;
                }
                // If both mBottom and mTop are set, bottom placement wins.
                if (mBottom) {
                    // With Gravity.BOTTOM, y is an offset of 10 px up from the bottom edge.
                    wl.y = 10;
                    wl.gravity = Gravity.BOTTOM;
                    wl.width = (int) (dm.widthPixels * 0.5);
                } else if (mTop) {
                    wl.gravity = Gravity.TOP;
                }
                window.setAttributes(wl);
            }
        }
    }

    /**
     * Each setter returns this for chaining and only stores the value; the value takes effect when
     * the dialog and its window are set up.
     */
    public BaseDialogFragment setBottom(boolean bottom) {
        this.mBottom = bottom;
        return this;
    }

    public BaseDialogFragment setBackground(boolean background) {
        this.mBackground = background;
        return this;
    }

    public BaseDialogFragment setCancelBlank(boolean cancelBlank) {
        this.mCancelBlank = cancelBlank;
        return this;
    }

    /**
     * Takes a fraction of screen width, not a pixel count.
     */
    public BaseDialogFragment setWidth(float widthPixels) {
        mWidthPixels = widthPixels;
        return this;
    }

    public boolean isShow(){
        return mShow;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Needed because onActivityCreated removed the dismiss listener; without it, closing
            // the dialog would not reach onDismiss.
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Width is display width times mWidthPixels and height wraps content; because this
                // runs after onActivityCreated, it sets the window width again.
                if (dialog.getWindow() != null)
                    dialog.getWindow().setLayout((int) (dm.widthPixels * mWidthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // isAdded alone is not enough, because the add transaction is committed
            // asynchronously; mShow blocks a second call made before the fragment is attached.
            if (!mShow && !isAdded()) {
                // commitAllowingStateLoss does not throw when called after the host's state was
                // saved, but the transaction may then be lost on restore.
                fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
                mShow = true;
            }
        } catch (Exception e) {
            // Any failure while adding is only printed, and in that case mShow stays false.
            e.printStackTrace();
        }


    }

    public void show(FragmentManager fragmentManager) {
        // Every caller using this overload shares the same tag.
        show(fragmentManager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the flag so the same instance can be shown again.
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss, so the flag resets even if dismissing throws.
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
        // Also resets the flag when the view is torn down without a dismiss callback.
        mShow = false;
    }
}
