package com.normevik.modulebase.LineChart;

/**
 * One point of a chart axis: its value, the text shown at it (value_1), the label under it and
 * the time of the record; pointX is set by the chart when it lays the points out.
 */
public class AxisValue {
    private float value;
    private String value_1 = "";
    private String label = "";
    private boolean showLabel = true;
    private long time;
    private float pointX;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getValue_1() {
        return value_1;
    }

    public void setValue_1(String value_1) {
        this.value_1 = value_1;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }
}
