/*
 * Paged response of the system-message query sent by AddfrienHttpUtils.getMyMessgeNoRead; data
 * wraps a total and the current page's items.
 */
package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 系统消息分页
 */
public class FriendMessageBean extends BaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Items are typed as plain Object, so no element shape is fixed here and callers must cast or
     * convert each entry themselves.
     */
    public static class DataBean {
        private int total;
        private List<Object> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
