/*
 * Response to adding a room: besides the inherited fields, data holds a list of RoomDataBean
 * entries.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 添加房间的返回
 */
public class AddRoomBean extends BaseHttpBean {

    private List<RoomDataBean> data;

    public List<RoomDataBean> getData() {
        return data;
    }

    public void setData(List<RoomDataBean> data) {
        this.data = data;
    }
}
