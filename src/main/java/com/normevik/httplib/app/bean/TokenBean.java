/*
 * Response of refreshing the session; token holds the new value for later requests.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 刷新 token 的返回
 */
public class TokenBean extends BaseHttpBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
