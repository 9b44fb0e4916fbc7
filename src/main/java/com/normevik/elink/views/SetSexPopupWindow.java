/*
 * Builds a focusable, full-width popup with a male and a female option and marks the current one.
 * On a tap it reports the chosen code through OnSexChangedListener and closes.
 */
package com.normevik.elink.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevik.elink.R;

/**
 * Picks the sex: 1 male, 0 female; the current one is shown selected.
 */
public class SetSexPopupWindow extends PopupWindow {

    public SetSexPopupWindow(Context context, int sex, OnSexChangedListener listener, String title) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_set_sex, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_popup_title)).setText(title);
        View male = view.findViewById(R.id.tv_popup_male);
        View female = view.findViewById(R.id.tv_popup_female);
        // Only the codes 1 and 0 mark an option. Any other value leaves both options unmarked.
        male.setSelected(sex == 1);
        female.setSelected(sex == 0);
        male.setOnClickListener(v -> {
            // The chosen code is reported first, then the popup closes.
            listener.onSexListener(1);
            dismiss();
        });
        female.setOnClickListener(v -> {
            listener.onSexListener(0);
            dismiss();
        });
    }

    public interface OnSexChangedListener {
        void onSexListener(int sex);
    }
}
