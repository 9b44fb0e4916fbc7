package com.normevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ruler picker of the add-record screens: the moduleview ruler, under the name their
 * bindings use.
 */
public class RulerSelectView extends com.solretro.moduleview.ruler.RulerSelectView {

    public RulerSelectView(Context context) {
        super(context);
    }

    public RulerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
