/*
 * Holds one chart axis, its list of AxisValue points plus drawing options, with setters that
 * return the axis so they can be chained. Colours default to white, grid lines off and value text
 * on.
 */
package com.normevik.modulebase.LineChart;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis of the line chart: its points and how it is drawn (colours, grid lines, value texts).
 */
public class Axis {
    private List<AxisValue> values = new ArrayList<>();
    private int axisColor = Color.WHITE;
    private int textColor = Color.WHITE;
    private boolean hasLines;
    private boolean showText = true;
    private float startX;

    public Axis() {
    }

    public Axis(List<AxisValue> values) {
        setValues(values);
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public Axis setValues(List<AxisValue> values) {
        // A null list becomes an empty one, so getValues never returns null; a given list is kept
        // rather than copied, so the chart and the caller share it and its points.
        this.values = values == null ? new ArrayList<>() : values;
        return this;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public Axis setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isHasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean isShowText() {
        return showText;
    }

    public Axis setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }

    /**
     * Where the drawing area of the points begins (the chart's left padding).
     */
    public float getStartX() {
        return startX;
    }

    public Axis setStartX(float startX) {
        this.startX = startX;
        return this;
    }
}
