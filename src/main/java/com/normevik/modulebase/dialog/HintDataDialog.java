/*
 * Shows a message dialog built from stored texts. The constructors only record the title, message,
 * button texts, colours and listener. onCreate inflates the layout, finds the views, wires both
 * buttons and calls showData, and onStart sizes the window and may pin it to the bottom. initData
 * can run before or after onCreate: showData returns early while the views are null, and onCreate
 * draws whatever texts the fields then hold. setBottom takes effect at the next onStart.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normevik.modulebase.R;

/**
 * 提示对话框 (a plain Dialog): title, message, cancel and OK; the buttons close it after telling
 * the listener. A null title or button text hides that view.
 */
public class HintDataDialog extends Dialog {

    private TextView mTvTitle, mTvContent, mTvCancel, mTvSucceed;
    private CharSequence mTitle, mContent, mCancel, mOk;
    /**
     * true centres the message both ways; false uses CENTER_VERTICAL alone, so the text keeps its
     * start alignment across the width.
     */
    private boolean mCenter;
    private int mCancelColor, mOkColor;
    private boolean mBottom;
    private final DialogListener mListener;

    public HintDataDialog(@NonNull Context context, CharSequence title, CharSequence content, boolean center, DialogListener listener) {
        // "" for both buttons keeps the texts the layout already holds (see setText), and 0 for
        // both colours keeps the layout's colours.
        this(context, title, content, center, "", "", listener, 0, 0);
    }

    public HintDataDialog(@NonNull Context context, CharSequence title, CharSequence content, boolean center, DialogListener listener,
                          int cancelColor, int okColor) {
        this(context, title, content, center, "", "", listener, cancelColor, okColor);
    }

    public HintDataDialog(@NonNull Context context, CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence ok,
                          DialogListener listener) {
        this(context, title, content, center, cancel, ok, listener, 0, 0);
    }

    public HintDataDialog(@NonNull Context context, CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence ok,
                          DialogListener listener, int cancelColor, int okColor) {
        super(context, R.style.MyDialog);
        mTitle = title;
        mContent = content;
        mCenter = center;
        mCancel = cancel;
        mOk = ok;
        mListener = listener;
        mCancelColor = cancelColor;
        mOkColor = okColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_data);
        mTvTitle = findViewById(R.id.tv_hint_data_title);
        mTvContent = findViewById(R.id.tv_hint_data_context);
        mTvCancel = findViewById(R.id.tv_hint_data_cancel);
        mTvSucceed = findViewById(R.id.tv_hint_data_ok);
        // The layout's second title view is always hidden; the title goes only into
        // tv_hint_data_title.
        findViewById(R.id.tv_hint_data_title_1).setVisibility(View.GONE);
        // The listener runs before dismiss, so it is called while the dialog is still showing;
        // with a null listener the button only closes the dialog.
        mTvCancel.setOnClickListener(v -> {
            if (mListener != null) mListener.tvCancelListener(v);
            dismiss();
        });
        mTvSucceed.setOnClickListener(v -> {
            if (mListener != null) mListener.tvSucceedListener(v);
            dismiss();
        });
        // 0 stands for "no colour given", so a colour whose int value is 0 cannot be applied this
        // way.
        if (mCancelColor != 0) mTvCancel.setTextColor(mCancelColor);
        if (mOkColor != 0) mTvSucceed.setTextColor(mOkColor);
        // showData must come after the four findViewById calls, because it does nothing while
        // mTvTitle is still null.
        showData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // With BOTTOM gravity, y is the offset up from the bottom edge, here 10 pixels;
            // otherwise the style's gravity is kept.
            if (mBottom) {
                attributes.gravity = Gravity.BOTTOM;
                attributes.y = 10;
            }
            window.setAttributes(attributes);
            // The width is 80% of the screen, e.g. 1080 pixels gives (int) 864.0 = 864, and the
            // height follows the content.
            window.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * New texts for a dialog that is reused.
     */
    public void initData(CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence ok) {
        mTitle = title;
        mContent = content;
        mCenter = center;
        mCancel = cancel;
        mOk = ok;
        showData();
    }

    private void showData() {
        // The views exist only after onCreate; until then the texts wait in the fields.
        if (mTvTitle == null) {
            return;
        }
        setText(mTvTitle, mTitle);
        setText(mTvContent, mContent);
        setText(mTvCancel, mCancel);
        setText(mTvSucceed, mOk);
        mTvContent.setGravity(mCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
    }

    /**
     * null hides the view, "" keeps the layout's text.
     */
    private static void setText(TextView view, CharSequence text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // An empty text leaves whatever text the view already has, so "" shows the layout's
            // default label rather than a blank one.
            if (text.length() > 0) view.setText(text);
        }
    }

    /**
     * true: shown at the bottom of the screen; false: in the middle.
     */
    public void setBottom(boolean bottom) {
        mBottom = bottom;
    }

    public interface DialogListener {
        default void tvSucceedListener(View v) {
        }

        default void tvCancelListener(View v) {
        }
    }
}
