/*
 * Holds what one display entry shows in up to three slots, left, right and center, each with its
 * own list of ScheduleViewBean items, value, unit, colour, data text, name and tip, plus one int
 * type for the whole entry. No field is derived from another: each getter returns exactly what its
 * setter stored. Any field that is never set stays null, or 0 for the ints, so a caller that fills
 * only one or two slots reads the others back as empty.
 */
package zalvotia.net.modulebroadcastscale.Bean;


import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * 需要显示数据见
 *
 */
public class NeedShowData {

    /**
     * The three lists are set and read separately, and each stays null until its setter runs; the
     * getter returns the stored reference itself.
     */
    private List<ScheduleViewBean> list_left, list_right, list_center;

    /**
     * Any int is accepted and returned unchanged, since nothing here checks the value.
     */
    private int type;
    private String unit_left;
    private String unit_right;
    private String unit_center;

    /**
     * Returns the boxed Float, so it is null before setValue_left runs, and unboxing that null to
     * float throws a NullPointerException.
     */
    public Float getValue_left() {
        return value_left;
    }

    /**
     * Takes a primitive float, so once a value is set it can't be cleared back to null through
     * this setter.
     */
    public void setValue_left(float value_left) {
        this.value_left = value_left;
    }

    public Float getValue_right() {
        return value_right;
    }

    public void setValue_right(float value_right) {
        this.value_right = value_right;
    }

    /**
     * As with the other value setters, after this call the center value is never null.
     */
    public void setValue_center(float value_center) {
        this.value_center = value_center;
    }

    public Float getValue_center() {
        return value_center;
    }

    /**
     * Being boxed, null here marks a slot whose value was never set, which is kept apart from a
     * real value of 0.
     */
    private Float value_left;
    private Float value_right;
    private Float value_center;


    /**
     * Colours are plain ints, so an unset slot reads as 0 rather than null.
     */
    private int color_left, color_right, color_center;
    /**
     * Each slot's data, name and tip strings stay null until set.
     */
    private String data_left;
    private String name_left;
    private String tip_left;

    private String data_right;
    private String name_right;
    private String tip_right;

    private String data_center;
    private String name_center;
    private String tip_center;

    public List<ScheduleViewBean> getList_left() {
        return list_left;
    }

    public void setList_left(List<ScheduleViewBean> list_left) {
        this.list_left = list_left;
    }

    public int getColor_left() {
        return color_left;
    }

    public void setColor_left(int color_left) {
        this.color_left = color_left;
    }

    public List<ScheduleViewBean> getList_right() {
        return list_right;
    }

    public void setList_right(List<ScheduleViewBean> list_right) {
        this.list_right = list_right;
    }

    public int getColor_right() {
        return color_right;
    }

    public void setColor_right(int color_right) {
        this.color_right = color_right;
    }

    public List<ScheduleViewBean> getList_center() {
        return list_center;
    }

    public void setList_center(List<ScheduleViewBean> list_center) {
        this.list_center = list_center;
    }

    public int getColor_center() {
        return color_center;
    }

    public void setColor_center(int color_center) {
        this.color_center = color_center;
    }

    public String getUnit_left() {
        return unit_left;
    }

    public void setUnit_left(String unit_left) {
        this.unit_left = unit_left;
    }

    public String getUnit_right() {
        return unit_right;
    }

    public void setUnit_right(String unit_right) {
        this.unit_right = unit_right;
    }

    public String getUnit_center() {
        return unit_center;
    }

    public void setUnit_center(String unit_center) {
        this.unit_center = unit_center;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getData_left() {
        return data_left;
    }

    public void setData_left(String data_left) {
        this.data_left = data_left;
    }

    public String getName_left() {
        return name_left;
    }

    public void setName_left(String name_left) {
        this.name_left = name_left;
    }

    public String getTip_left() {
        return tip_left;
    }

    public void setTip_left(String tip_left) {
        this.tip_left = tip_left;
    }

    public String getData_right() {
        return data_right;
    }

    public void setData_right(String data_right) {
        this.data_right = data_right;
    }

    public String getName_right() {
        return name_right;
    }

    public void setName_right(String name_right) {
        this.name_right = name_right;
    }

    public String getTip_right() {
        return tip_right;
    }

    public void setTip_right(String tip_right) {
        this.tip_right = tip_right;
    }

    public String getData_center() {
        return data_center;
    }

    public void setData_center(String data_center) {
        this.data_center = data_center;
    }

    public String getName_center() {
        return name_center;
    }

    public void setName_center(String name_center) {
        this.name_center = name_center;
    }

    public String getTip_center() {
        return tip_center;
    }

    public void setTip_center(String tip_center) {
        this.tip_center = tip_center;
    }
}
