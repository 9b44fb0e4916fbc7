/*
 * Reply to adding a family: the shared code, msg and status plus a FamilyDataBean payload.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加家庭的返回
 */
public class AddFamilyBean extends BaseHttpBean {

    private FamilyDataBean data;

    public FamilyDataBean getData() {
        return data;
    }

    public void setData(FamilyDataBean data) {
        this.data = data;
    }
}
