/*
 * One feedback entry as carried in GetFeedBackDataBean's list: an id, the user's text, the reply,
 * a status code and the creation time as text. It implements Serializable without declaring a
 * serialVersionUID, so adding or changing fields changes the computed one.
 */
package com.normevik.httplib.app.bean;

import java.io.Serializable;

/**
 * 一条反馈
 */
public class FeedBackDataDetail implements Serializable {

    /**
     * fid is the value FeedbackHttpUtils.amendFeedBack sends as fid to change this entry.
     */
    private long fid;
    private String content;
    private String reply;
    private int status;
    private String createTime;

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
