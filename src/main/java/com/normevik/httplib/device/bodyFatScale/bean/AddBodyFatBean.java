/*
 * Wraps one HttpBodyFatBean record in data beside BaseHttpBean's fields; data stays null until
 * set.
 */
package com.normevik.httplib.device.bodyFatScale.bean;

import com.normevik.httplib.BaseHttpBean;

public class AddBodyFatBean extends BaseHttpBean {
    private HttpBodyFatBean data;

    public HttpBodyFatBean getData() {
        return data;
    }

    public void setData(HttpBodyFatBean data) {
        this.data = data;
    }
}
