package com.normevik.modulebase.widget.wheel.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a wheel; the selected one is drawn in the selected colour and larger.
 */
public class WheelTextAdapter {

    private final List<String> list = new ArrayList<>();
    private final int selectedColor;
    private final int unselectedColor;
    private int selectedIndex;

    /**
     * @param selectedColorRes   colour resource of the selected text
     * @param unselectedColorRes colour resource of the other texts
     */
    public WheelTextAdapter(Context context, List<String> list, int selectedIndex, int selectedColorRes, int unselectedColorRes) {
        this.selectedColor = ContextCompat.getColor(context, selectedColorRes);
        this.unselectedColor = ContextCompat.getColor(context, unselectedColorRes);
        initData(list, selectedIndex);
    }

    /**
     * New texts (the list is copied) and the selected index.
     */
    public void initData(List<String> list, int selectedIndex) {
        this.list.clear();
        this.list.addAll(list);
        this.selectedIndex = selectedIndex;
    }

    public int getItemsCount() {
        return list.size();
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public void setSelectedText(String text) {
        int index = list.indexOf(text);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    /**
     * Makes the item at the index the selected (larger) one.
     */
    public void setTextSize(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isSelected(int index) {
        return index == selectedIndex;
    }

    public int getTextColor(int index) {
        return isSelected(index) ? selectedColor : unselectedColor;
    }
}
