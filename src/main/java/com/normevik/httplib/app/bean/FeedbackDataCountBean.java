/*
 * Response of the feedback-count query; data is a primitive int, so it starts at 0 rather than
 * null.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 未读反馈数量
 */
public class FeedbackDataCountBean extends BaseHttpBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
