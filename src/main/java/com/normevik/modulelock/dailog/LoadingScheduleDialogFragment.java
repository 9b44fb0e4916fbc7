/*
 * Shows a blocking progress dialog that hides itself after a timeout and can switch to a result
 * view with an image and text. show() queues a delayed message on a main-looper Handler; that
 * message, an explicit dismiss(), or destroying the view clears the pending timeout. The show flag
 * keeps a second show() from adding the fragment twice. The view references are set in
 * onViewCreated, so the refresh methods do nothing until the view exists.
 */
package com.normevik.modulelock.dailog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevik.modulelock.R;

public class LoadingScheduleDialogFragment extends DialogFragment {
    private static String TAG = "com.normevik.modulelock.dailog.LoadingScheduleDialogFragment";
    private TextView tv_dialog_load_hint;
    private TextView tv_dialog_load_data;
    private ProgressBar progressBar_lock;
    private ImageView img_dialog_load;
    private static final int DISMISS_OUT = 1;
    private int timeOut = 30;
    /**
     * Set once show() has added the fragment and reset by dismiss() or by a failed show.
     */
    private boolean show = false;

    public static LoadingScheduleDialogFragment newInstance() {
        return new LoadingScheduleDialogFragment();
    }

    public boolean isShow() {
        return show;
    }




    /**
     * Delivers the timeout on the main thread, where dismiss() works with the fragment manager.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS_OUT:
                    dismiss();
                    break;
            }
        }
    };

    @Override
    public void dismiss() {
        try {
            // Dropping the pending timeout first keeps a later auto-dismiss from running against a
            // dialog that is already gone.
            mHandler.removeMessages(DISMISS_OUT);
            // Without an attached fragment manager the base dismiss is skipped, yet the flag is
            // still reset so a later show() can proceed.
            if (getFragmentManager() != null) {
                super.dismiss();
            }
            this.show = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * 设置显示时间，单位秒
     *
     * @param timeOut
     */
    public void setTimeOut(int timeOut) {
        // Read when show() queues the timeout, so a new value affects only later shows.
        this.timeOut = timeOut;
    }

    public void show(FragmentManager manager) {
        show(manager, "LoadingIosDialogFragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Returns before queueing another timeout, so the first show's timer stays the only
            // one.
            if (isShow()) return;
            super.show(manager, tag);
            show = true;
        } catch (Exception e) {
            show = false;
            e.printStackTrace();
        }
        //时间设置 默认30秒消失
        mHandler.sendEmptyMessageDelayed(DISMISS_OUT, timeOut * 1000);

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading_key, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_dialog_load_hint = view.findViewById(R.id.tv_dialog_load_hint);
        tv_dialog_load_data = view.findViewById(R.id.tv_dialog_load_data);
        progressBar_lock = view.findViewById(R.id.progressBar_lock);
        img_dialog_load = view.findViewById(R.id.img_dialog_load);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Not cancelable and not closed by outside touches, with no background dim.
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
        }
        // Consuming the back key as well means only dismiss() or the timeout can close it.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Clears the timeout so it cannot call dismiss() after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void refreshShowData(int src, String result) {
        // Switches from the progress state to the result state: progress and hint are hidden, the
        // image is shown with the given drawable resource, and the text is set only when the image
        // view exists.
        if (progressBar_lock != null) {
            progressBar_lock.setVisibility(View.GONE);
            tv_dialog_load_hint.setVisibility(View.GONE);
        }
        if (img_dialog_load != null) {
            img_dialog_load.setVisibility(View.VISIBLE);
            img_dialog_load.setImageResource(src);
            refreshShowData(result);
        }
    }

    public void refreshShowData(String result) {
        // Null until onViewCreated runs, so calls before then are ignored.
        if (tv_dialog_load_data != null) {
            tv_dialog_load_data.setText(result);
        }
    }

    public void refreshShowHint(String hint) {
        if (tv_dialog_load_hint != null) {
            tv_dialog_load_hint.setText(hint);
        }
    }
}
