package com.normevik.modulebase.LineChart;

/**
 * What the line chart reports: a tapped point (its record time and index) and a slide.
 */
public interface OnItemEventListener {

    void onItemSlide(String value, String dateTime);

    void onItemClick(long time);

    /**
     * A tapped point; by default only its time is handed on.
     */
    default void onItemClick(long time, int point) {
        onItemClick(time);
    }
}
