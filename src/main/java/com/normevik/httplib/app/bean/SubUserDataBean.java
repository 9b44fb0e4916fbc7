/*
 * Response of adding a member; data carries that member as an HttpUser profile.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加子用户的返回
 */
public class SubUserDataBean extends BaseHttpBean {

    private HttpUser data;

    public HttpUser getData() {
        return data;
    }

    public void setData(HttpUser data) {
        this.data = data;
    }
}
