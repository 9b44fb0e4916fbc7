package com.normevik.modulebase.widget.wheel;

/**
 * The wheel started or stopped being turned.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
