/*
 * Holds the reply to the online-status refresh: BaseHttpBean's fields plus a data object whose
 * StatusBean carries one boxed Long expireTime, which may therefore be null.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 在线状态自定义Bean
 */
public class OnLineStatusBean extends BaseHttpBean {

    private StatusBean data;

    public StatusBean getData() {
        return data;
    }

    public void setData(StatusBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OnLineStatusBean{" +
                "data='" + data + '\'' +
                '}';
    }

    public static class StatusBean {
        private Long expireTime;
    }
}
