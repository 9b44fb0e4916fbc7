/*
 * Builds one custom Toast in the constructor and keeps its title and message views, so an instance
 * can be refilled and shown again. The caller calls setContent, then show. The toast uses the long
 * duration and is stretched across the top of the screen.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.modulebase.R;

/**
 * The toast of a device alarm (e.g. a temperature past its limit): a title and the message.
 */
public class WarmNotificationToast {

    private final Toast mToast;
    private final TextView mTvTitle;
    private final TextView mTvContent;

    public WarmNotificationToast(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_warm_notification, null);
        mTvTitle = view.findViewById(R.id.tv_warm_title);
        mTvContent = view.findViewById(R.id.tv_warm_content);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_LONG);
        // FILL_HORIZONTAL stretches the view to the full width; the x and y offsets are 0.
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
    }

    /**
     * The message comes first and the title second.
     */
    public void setContent(String content, String title) {
        mTvContent.setText(content);
        mTvTitle.setText(title);
    }

    public void show() {
        mToast.show();
    }
}
