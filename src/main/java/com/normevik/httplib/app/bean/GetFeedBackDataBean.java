/*
 * Response of FeedbackHttpUtils.getFeedback: one page of feedback entries, each a
 * FeedBackDataDetail, in the data list.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 反馈列表
 */
public class GetFeedBackDataBean extends BaseHttpBean {

    private List<FeedBackDataDetail> data;

    public List<FeedBackDataDetail> getData() {
        return data;
    }

    public void setData(List<FeedBackDataDetail> data) {
        this.data = data;
    }
}
