/*
 * Holds one measurement entry for display: title, unit, time text, value text, an image resource
 * and a type, plus one optional payload. Each of the four constructors fills the common fields and
 * one distinct extra: a grid image, a raw list, a body-index record or a watch record. The extras
 * a constructor does not fill stay null or 0.
 */
package com.normevik.elink.bean;

import com.normevik.greendaolib.bean.UserDataBodyindex;
import com.normevik.greendaolib.bean.WatchRecord;

import java.util.List;

public class UserMeasuringDataBean {
    private String mTitle;
    private String mUnit;
    private String mTime;
    private String data;
    /**
     * Raw list with no fixed element type, so readers must cast its elements themselves.
     */
    private List list;
    private int type;
    private int mImage;
    /**
     * Set only by the first constructor and has no setter, so it is 0 for entries built any other
     * way.
     */
    private int mGridImage;
    private UserDataBodyindex userDataBodyindex;
    private WatchRecord watchRecord;

    public UserMeasuringDataBean(String title, String unit, String stime, String data, int image, int gridImage, int type) {
        mTitle = title;
        mUnit = unit;
        mTime = stime;
        this.data = data;
        mImage = image;
        mGridImage = gridImage;
        this.type = type;
    }

    /**
     * Takes type before the list, while the first constructor takes the grid image before type, so
     * argument order decides which int lands in which field.
     */
    public UserMeasuringDataBean(String title, String unit, String stime, String data, int image, int type, List list) {
        mTitle = title;
        mUnit = unit;
        mTime = stime;
        this.data = data;
        mImage = image;
        this.type = type;
        this.list = list;
    }

    public UserMeasuringDataBean(String title, String unit, String stime, String data, int image, int type, UserDataBodyindex userDataBodyindex) {
        mTitle = title;
        mUnit = unit;
        mTime = stime;
        this.data = data;
        mImage = image;
        this.type = type;
        this.userDataBodyindex = userDataBodyindex;
    }

    /**
     * Same as the body-index constructor but carries a watch record instead.
     */
    public UserMeasuringDataBean(String title, String unit, String stime, String data, int image, int type, WatchRecord watchRecord) {
        mTitle = title;
        mUnit = unit;
        mTime = stime;
        this.data = data;
        mImage = image;
        this.type = type;
        this.watchRecord = watchRecord;
    }

    public void setUserDataBodyindex(UserDataBodyindex userDataBodyindex) {
        this.userDataBodyindex = userDataBodyindex;
    }

    public UserDataBodyindex getUserDataBodyindex() {
        return userDataBodyindex;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }


    public int getImage() {
        return mImage;
    }

    public void setImage(int image) {
        mImage = image;
    }


    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }


    public WatchRecord getWatchRecord() {
        return watchRecord;
    }

    public void setWatchRecord(WatchRecord watchRecord) {
        this.watchRecord = watchRecord;
    }

    public int getmGridImage() {
        return mGridImage;
    }

    @Override
    public String toString() {
        // Prints only the common fields; the list, the grid image and both records are left out.
        return "UserMeasuringDataBean{" +
                "mTitle='" + mTitle + '\'' +
                ", mUnit='" + mUnit + '\'' +
                ", mTime='" + mTime + '\'' +
                ", data='" + data + '\'' +
                ", mImage='" + mImage + '\'' +
                ", type=" + type +
                '}';
    }
}
