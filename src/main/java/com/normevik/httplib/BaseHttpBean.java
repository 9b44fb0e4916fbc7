/*
 * Holds the fields every server reply shares; reply classes extend it, and Gson fills the fields
 * from the JSON by name.
 */
package com.normevik.httplib;

/**
 * 服务器返回的公共部分：code 为 200 时成功，其它为错误码，msg 为说明。
 */
public class BaseHttpBean {

    /**
     * Stays 0 when the JSON has no code field, and BaseHttpUtils then fills in the HTTP status.
     */
    private int code;
    private String msg;
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
