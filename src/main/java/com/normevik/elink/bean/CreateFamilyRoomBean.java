/*
 * Holds one selectable entry: a title, a selection flag and a key, each changeable through
 * setters.
 */
package com.normevik.elink.bean;

public class CreateFamilyRoomBean {
    private boolean mSelectOk;
    private String mTitle;
    /**
     * Starts as an empty string, so with the two-argument constructor getKey returns a non-null
     * value.
     */
    private String key="";

    public CreateFamilyRoomBean(String title, boolean selectOk) {
        mTitle = title;
        this.mSelectOk = selectOk;
    }
    public CreateFamilyRoomBean(String title,String key, boolean selectOk) {
        mTitle = title;
        this.key = key;
        this.mSelectOk = selectOk;
    }
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isSelectOk() {
        return mSelectOk;
    }

    public void setSelectOk(boolean selectOk) {
        mSelectOk = selectOk;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
