/*
 * Holds the record-list reply; here data is the record list itself, with no wrapper object.
 */
package com.normevik.httplib.device.sphy.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 血压记录列表的返回
 */
public class ListSphyBean extends BaseHttpBean {

    private List<SphyBean> data;

    public List<SphyBean> getData() {
        return data;
    }
}
