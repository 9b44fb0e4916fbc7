/*
 * Response model for a device customization lookup. Its data wraps one record carrying cid, vid
 * and pid along with a display name and two image addresses. Every field has both a getter and a
 * setter, so the bean can be filled by deserialization or built by hand.
 */
package com.normevik.httplib.device.customize.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 设备定制信息：客户给 cid、vid、pid 的设备定的名称、图标和绑定图标
 */
public class CustomizeInfoHttpBean extends BaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The primitive ids read 0 and the strings read null for any field the JSON leaves out.
     */
    public static class DataBean {

        /**
         * Record id of this customization, separate from the cid, vid and pid values the request
         * was sent with.
         */
        private long id;
        private int cid;
        private int vid;
        private int pid;
        /** 设备图标地址 */
        private String icon;
        /** 绑定页图标地址 */
        private String bindIcon;
        /** 设备名称 */
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBindIcon() {
            return bindIcon;
        }

        public void setBindIcon(String bindIcon) {
            this.bindIcon = bindIcon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
