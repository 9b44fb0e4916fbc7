/*
 * Response of AddfrienHttpUtils.queryUserIsExist; data carries the found user as an HttpUser
 * profile.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 按邮箱或 ID 查询到的用户
 */
public class HttpUserOtherBean extends BaseHttpBean {

    private HttpUser data;

    public HttpUser getData() {
        return data;
    }

    public void setData(HttpUser data) {
        this.data = data;
    }
}
