/*
 * Holds the message and auto-dismiss flag set by initData; onCreateView reads them, so initData
 * must come before show. With autoDismiss, the timer starts when the view is created. The timer
 * checks isAdded and closes the fragment with state loss allowed, so it does nothing once the
 * fragment is gone and does not throw after the host's state has been saved. Without the flag the
 * dialog stays until it is dismissed.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;

/**
 * The DialogFragment form of ToastDataDialog: the message, closed after MyToast's time when
 * asked to.
 */
public class ToastDialogFragment extends DialogFragment {

    private CharSequence mText;
    private boolean mAutoDismiss;

    public static ToastDialogFragment newInstance() {
        return new ToastDialogFragment();
    }

    public ToastDialogFragment initData(CharSequence text, boolean autoDismiss) {
        mText = text;
        mAutoDismiss = autoDismiss;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setCanceledOnTouchOutside is not called, so touches outside behave as the Dialog and the
        // MyDialog style define.
        return new Dialog(requireContext(), R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toast_data, container, false);
        ((TextView) view.findViewById(R.id.tv_toast_data)).setText(mText);
        if (mAutoDismiss) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isAdded()) dismissAllowingStateLoss();
            }, MyToast.DEFAULT_TIME * 1000L);
        }
        return view;
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "ToastDialogFragment");
    }
}
