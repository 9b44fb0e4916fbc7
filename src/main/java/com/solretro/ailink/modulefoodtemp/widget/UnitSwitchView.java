/*
 * Lays out one TextView per unit pair and rebuilds them all on each look-changing setter and on
 * each tap, so the row always matches the current width, colour, units and selected code.
 * Selection is by code, not position: a choice is filled when its code equals mSelectValue, and a
 * value matching no code leaves every choice unfilled. setSelectValue changes the look without
 * calling the listener; only a tap calls it.
 */
package com.solretro.ailink.modulefoodtemp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of unit choices (code, label); the selected one is filled with the select colour. A tap
 * selects a choice and reports its position and code.
 */
public class UnitSwitchView extends LinearLayout {
    private final List<Pair<Integer, String>> mUnits = new ArrayList<>();
    private int mWidth = 30;
    private int mColorBgSelect = Color.DKGRAY;
    /**
     * Defaults to 0, so a choice with code 0 shows as selected until setSelectValue is called.
     */
    private int mSelectValue;
    private OnSwitchListener mOnSwitchListener;

    public UnitSwitchView(Context context) {
        super(context);
    }

    public UnitSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width of one choice, in dp.
     */
    public void setWidth(int width) {
        mWidth = width;
        build();
    }

    public void setColorBgSelect(int colorBgSelect) {
        mColorBgSelect = colorBgSelect;
        build();
    }

    public void setUnits(List<Pair<Integer, String>> units) {
        mUnits.clear();
        // Copies the pairs, so later changes to the caller's list do not show here.
        mUnits.addAll(units);
        build();
    }

    public void setSelectValue(int value) {
        mSelectValue = value;
        build();
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        mOnSwitchListener = onSwitchListener;
    }

    private void build() {
        // Drops the old children, and their click handlers with them, before adding new ones.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mUnits.size(); i++) {
            Pair<Integer, String> unit = mUnits.get(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(unit.second);
            // Comparing an Integer with an int unboxes it, so codes are compared by value.
            boolean select = unit.first == mSelectValue;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setColor(select ? mColorBgSelect : Color.TRANSPARENT);
            textView.setBackground(bg);
            textView.setTextColor(select ? Color.WHITE : Color.DKGRAY);
            final int position = i;
            // Each handler captures its own position and code; it rebuilds before calling the
            // listener, so the new selection is already applied when the listener runs.
            textView.setOnClickListener(v -> {
                mSelectValue = unit.first;
                build();
                if (mOnSwitchListener != null) {
                    mOnSwitchListener.onSwitch(position, unit.first);
                }
            });
            // Fixed width from mWidth dp, such as 30 dp at density 3 giving 90 px; the height
            // fills the row.
            addView(textView, new LayoutParams((int) (mWidth * density), LayoutParams.MATCH_PARENT));
        }
    }

    public interface OnSwitchListener {
        void onSwitch(int position, int unit);
    }
}
