/*
 * Plain holder for one grid value, filled either through its setters or through the four-text
 * constructor. Fields that are never set keep Java defaults: texts and the section list stay null,
 * colour stays 0 and value stays 0.0.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * One value of the result grid: its name, shown text, unit, colour, tip, value and range sections.
 */
public class AdapterIndexBean {
    private String name;
    private String showData;
    private String unit;
    /**
     * A colour int; it stays 0 unless setColor is called, and the four-text constructor never sets
     * it.
     */
    private int color;
    private String tip;
    /**
     * The numeric form of the value, kept apart from the display text in showData.
     */
    private float value;
    /**
     * The range sections; this stays null until setScheduleList is called.
     */
    private List<ScheduleViewBean> scheduleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public List<ScheduleViewBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleViewBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Leaves every field at its default until the setters fill it.
     */
    public AdapterIndexBean() {
    }

    /**
     * A column with the given texts and no value, colour or sections.
     */
    public AdapterIndexBean(String name, String showData, String unit, String tip) {
        this.name = name;
        this.showData = showData;
        this.unit = unit;
        this.tip = tip;
    }

}
