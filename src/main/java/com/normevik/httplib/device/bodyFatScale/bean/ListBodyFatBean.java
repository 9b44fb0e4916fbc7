/*
 * Carries a list of HttpBodyFatBean records in data beside BaseHttpBean's fields. The same list
 * reference is stored and returned, and it is null until set.
 */
package com.normevik.httplib.device.bodyFatScale.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

public class ListBodyFatBean extends BaseHttpBean {
    private List<HttpBodyFatBean> data;

    public List<HttpBodyFatBean> getData() {
        return data;
    }

    public void setData(List<HttpBodyFatBean> data) {
        this.data = data;
    }

}
