/*
 * A DrawerLayout subclass that adds no behaviour: both constructors only pass their arguments on
 * to DrawerLayout.
 */
package com.normevik.elink.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The home screen's family drawer layout.
 */
public class MaxDrawerLayout extends DrawerLayout {

    public MaxDrawerLayout(Context context) {
        super(context);
    }

    public MaxDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
