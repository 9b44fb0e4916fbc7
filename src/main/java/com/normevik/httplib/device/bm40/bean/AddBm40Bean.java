/*
 * Response bean that adds an HttpBm40Bean payload, data, to what BaseHttpBean holds.
 */
package com.normevik.httplib.device.bm40.bean;

import com.normevik.httplib.BaseHttpBean;

public class AddBm40Bean extends BaseHttpBean {


    private HttpBm40Bean data;

    public HttpBm40Bean getData() {
        return data;
    }

    public void setData(HttpBm40Bean data) {
        this.data = data;
    }
}
