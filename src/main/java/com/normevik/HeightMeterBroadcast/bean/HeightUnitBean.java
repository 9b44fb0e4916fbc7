/*
 * Immutable unit-list row: all three values are fixed by the constructor, so changing the
 * selection means building new rows rather than updating these.
 */
package com.normevik.HeightMeterBroadcast.bean;

/**
 * 单位列表的一行: type 1 为标题行, 其它为可选的单位行; status 为当前选中
 */
public class HeightUnitBean {
    private int type;
    private String title;
    private boolean status;

    public HeightUnitBean(int type, String title, boolean status) {
        this.type = type;
        this.title = title;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }
}
