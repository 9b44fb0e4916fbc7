/*
 * Response listing homes; each FamilyDataBean in data nests its rooms, and each room nests its
 * devices.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 家庭列表（含房间和设备）
 */
public class ListFamilyBean extends BaseHttpBean {

    private List<FamilyDataBean> data;

    public List<FamilyDataBean> getData() {
        return data;
    }

    public void setData(List<FamilyDataBean> data) {
        this.data = data;
    }
}
