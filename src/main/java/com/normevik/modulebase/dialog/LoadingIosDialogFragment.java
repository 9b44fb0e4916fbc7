/*
 * Shows a modal loading spinner with a transparent window. It guards against double showing and
 * stale timers. show adds the fragment only when neither mShow nor isAdded is set, then posts
 * dismiss on a main-thread handler after mTimeOut seconds. dismiss and onDestroyView both clear
 * that handler and reset mShow, so a timer left from one showing cannot close a later one. A show
 * that throws IllegalStateException is logged and leaves mShow false.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.L;

/**
 * The waiting spinner shown while a request runs; it closes itself after the time-out
 * (seconds, default 30) if nobody dismisses it first.
 */
public class LoadingIosDialogFragment extends DialogFragment {

    private static final String TAG = LoadingIosDialogFragment.class.getName();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * In seconds, and read only inside show, so set it before showing; the default 30 gives a
     * 30000 ms delay.
     */
    private int mTimeOut = 30;
    private boolean mShow;

    public static LoadingIosDialogFragment newInstance() {
        return new LoadingIosDialogFragment();
    }

    public void setTimeOut(int timeOutSecond) {
        mTimeOut = timeOutSecond;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Touches outside the spinner do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading_ios, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isShow() {
        return mShow;
    }

    public void show(@NonNull FragmentManager manager) {
        // A second call while one spinner is up or still attached does nothing and does not
        // restart the time-out.
        if (mShow || isAdded()) {
            return;
        }
        try {
            super.show(manager, TAG);
            mShow = true;
            // The multiplication is done in long (1000L), e.g. 30 becomes 30000 ms.
            mHandler.postDelayed(this::dismiss, mTimeOut * 1000L);
        } catch (IllegalStateException e) {
            L.e(TAG, "show failed: " + e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        // Removes every pending message of this handler, which cancels the time-out posted in
        // show.
        mHandler.removeCallbacksAndMessages(null);
        boolean wasShown = mShow;
        mShow = false;
        // wasShown is read before mShow is reset. dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws after the host's state has been saved.
        if (wasShown || isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        mShow = false;
    }
}
