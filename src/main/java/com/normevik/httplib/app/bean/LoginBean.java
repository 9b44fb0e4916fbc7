/*
 * Response of both login calls in LoginHttpUtils. Besides the inherited fields, it carries the
 * session token at top level. In data it carries the account id, user name, last-login text and
 * the account's member profiles.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 登录的返回
 */
public class LoginBean extends BaseHttpBean {

    /**
     * The token sits beside data rather than inside it; later requests, such as those for feedback
     * and devices, take it as their token parameter.
     */
    private String token;
    private DataEntity data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Nested account record. appUserId is primitive, so it reads 0 when absent, while subUserList
     * is a reference and starts as null.
     */
    public static class DataEntity {
        private long appUserId;
        private String username;
        private String lastLogin;
        private List<HttpUser> subUserList;

        public long getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(long appUserId) {
            this.appUserId = appUserId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public List<HttpUser> getSubUserList() {
            return subUserList;
        }

        public void setSubUserList(List<HttpUser> subUserList) {
            this.subUserList = subUserList;
        }
    }
}
