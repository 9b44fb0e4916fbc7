package com.normevik.modulebase.bodyfatView;

/**
 * One grade of a value scale: its colour and name, and its range (valueMin to valueMax) with the
 * texts shown at its ends.
 */
public class ScheduleViewBean {
    private int color;
    private String name;
    private String showMin;
    private float valueMin;
    private String showMax;
    private float valueMax;

    public ScheduleViewBean(int color, String name, String showMin, float valueMin, String showMax, float valueMax) {
        this.color = color;
        this.name = name;
        this.showMin = showMin;
        this.valueMin = valueMin;
        this.showMax = showMax;
        this.valueMax = valueMax;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getShowMin() {
        return showMin;
    }

    public float getValueMin() {
        return valueMin;
    }

    public String getShowMax() {
        return showMax;
    }

    public float getValueMax() {
        return valueMax;
    }
}
