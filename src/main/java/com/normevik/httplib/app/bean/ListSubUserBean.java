/*
 * Response listing members; data holds HttpUser profiles, the type LoginBean also nests in
 * subUserList.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 子用户列表
 */
public class ListSubUserBean extends BaseHttpBean {

    private List<HttpUser> data;

    public List<HttpUser> getData() {
        return data;
    }

    public void setData(List<HttpUser> data) {
        this.data = data;
    }
}
