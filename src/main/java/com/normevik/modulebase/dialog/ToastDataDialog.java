/*
 * Builds a toast-like dialog whose content view is set in the private constructor, so initData can
 * be chained straight after newInstance. show adds a timer that calls dismiss after
 * MyToast.DEFAULT_TIME seconds, and skips it if the dialog is no longer showing. Each show posts
 * its own timer, so a dialog shown again before an earlier timer fires is closed by that earlier
 * timer.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.normevik.modulebase.R;

/**
 * A toast-like dialog: the message in the middle of the screen, closed after MyToast's time.
 */
public class ToastDataDialog extends Dialog {

    private final TextView mTvContent;

    private ToastDataDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_toast_data);
        mTvContent = findViewById(R.id.tv_toast_data);
    }

    public static ToastDataDialog newInstance(Context context) {
        return new ToastDataDialog(context);
    }

    public ToastDataDialog initData(CharSequence text) {
        // The view was found in the constructor, so this works before show.
        mTvContent.setText(text);
        return this;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) dismiss();
        }, MyToast.DEFAULT_TIME * 1000L);
    }
}
