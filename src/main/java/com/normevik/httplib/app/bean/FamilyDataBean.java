/*
 * Plain data holder for one home: its id, the owning account id, name, creation time as text, a
 * flag, and the rooms it holds. Each room in turn holds its devices. It extends no base response
 * class, so it has none of the inherited response fields; it is nested in ListFamilyBean's data
 * list.
 */
package com.normevik.httplib.app.bean;

import java.util.List;

/**
 * 家庭
 */
public class FamilyDataBean {

    private long homeId;
    private long appUserId;
    private String homeName;
    private String createTime;
    /**
     * Boxed, unlike the primitive ids above, so an absent flag stays null rather than 0.
     */
    private Integer homeFlag;
    /**
     * Each RoomDataBean here carries its own device list.
     */
    private List<RoomDataBean> roomList;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(Integer homeFlag) {
        this.homeFlag = homeFlag;
    }

    public List<RoomDataBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomDataBean> roomList) {
        this.roomList = roomList;
    }
}
