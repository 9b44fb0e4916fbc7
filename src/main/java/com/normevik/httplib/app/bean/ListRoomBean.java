/*
 * Response listing rooms; data holds RoomDataBean entries, the same type AddRoomBean returns, each
 * with a device list.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 房间列表
 */
public class ListRoomBean extends BaseHttpBean {

    private List<RoomDataBean> data;

    public List<RoomDataBean> getData() {
        return data;
    }

    public void setData(List<RoomDataBean> data) {
        this.data = data;
    }
}
