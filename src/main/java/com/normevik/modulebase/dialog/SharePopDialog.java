/*
 * Shows a bottom pop-up of share targets. The content view is inflated once in the constructor.
 * Each target is shown or hidden by its flag and bound to its constant, and a tap closes the
 * pop-up before reporting that constant. The cancel row only closes it. The window is focusable
 * (last super argument true), has a transparent background and accepts outside touches, so tapping
 * outside dismisses it.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.normevik.modulebase.R;

/**
 * Bottom pop-up of the share targets: 1 WeChat, 2 Facebook, 3 save the picture; each target
 * can be left out.
 */
public class SharePopDialog extends PopupWindow {

    /**
     * These values are what onItem receives: 1, 2 or 3.
     */
    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_FACEBOOK = 2;
    public static final int SHARE_SAVE = 3;

    public SharePopDialog(Context context, boolean wechat, boolean facebook, boolean save, OnItemListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottomDialogAnimation);
        bind(view.findViewById(R.id.tv_share_wechat), wechat, SHARE_WECHAT, listener);
        bind(view.findViewById(R.id.tv_share_facebook), facebook, SHARE_FACEBOOK, listener);
        bind(view.findViewById(R.id.tv_share_save), save, SHARE_SAVE, listener);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void bind(View item, boolean shown, int type, OnItemListener listener) {
        // A hidden row still gets its click handler, but while it is GONE it takes no taps.
        item.setVisibility(shown ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onItem(type);
        });
    }

    public interface OnItemListener {
        void onItem(int item);
    }
}
