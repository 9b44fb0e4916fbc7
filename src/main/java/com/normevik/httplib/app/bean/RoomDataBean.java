/*
 * Plain data holder for one room: its id, the id of its home, name, creation time as text, a flag,
 * and the devices it holds. It is nested in FamilyDataBean and also appears directly in the
 * room-list and add-room responses.
 */
package com.normevik.httplib.app.bean;

import java.util.List;

/**
 * 房间
 */
public class RoomDataBean {

    /**
     * roomId matches the roomId that DeviceHttpUtils includes in device updates.
     */
    private long roomId;
    private long homeId;
    private String roomName;
    private String createTime;
    /**
     * roomFlag is boxed, unlike the primitive ids, so an absent flag stays null.
     */
    private Integer roomFlag;
    private List<HttpDeviceBean> deviceList;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(Integer roomFlag) {
        this.roomFlag = roomFlag;
    }

    public List<HttpDeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<HttpDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }
}
