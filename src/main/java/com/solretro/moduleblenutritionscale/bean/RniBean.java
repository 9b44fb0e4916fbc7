/*
 * Holds one row of a recommended intake list: a heading row (type 1) or a value row (type 0) with
 * a title, unit and number. The text shown for the number is kept apart and stays null until
 * setValueDisplay is called.
 */
package com.solretro.moduleblenutritionscale.bean;

/**
 * One row of a recommended intake list: type 0 a value row, 1 a heading row.
 */
public class RniBean {
    private int type;
    private String title;
    private String unit;
    /**
     * Null until set, and never derived from value here.
     */
    private String valueDisplay;
    /**
     * Besides valueDisplay, the only field with a setter; type, title and unit are fixed by the
     * constructor.
     */
    private float value;

    public RniBean(int type, String title, String unit, float value) {
        this.type = type;
        this.title = title;
        this.unit = unit;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getValueDisplay() {
        return valueDisplay;
    }

    public void setValueDisplay(String valueDisplay) {
        this.valueDisplay = valueDisplay;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
