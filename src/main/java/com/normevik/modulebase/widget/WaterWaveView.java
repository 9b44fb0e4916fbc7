package com.normevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ripple animation of the device search: the moduleview view, under the name the callers
 * and layouts here use.
 */
public class WaterWaveView extends com.solretro.moduleview.WaterWaveView {

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
