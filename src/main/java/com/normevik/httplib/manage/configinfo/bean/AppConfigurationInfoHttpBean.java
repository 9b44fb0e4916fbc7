/*
 * Holds the configuration reply, nested as data then list; each ListBean pairs a location key in
 * appShowLocation with its content in appContext. Setters let the object be filled by hand as well
 * as parsed.
 */
package com.normevik.httplib.manage.configinfo.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * App 配置信息（如各品牌手机允许后台运行的说明地址）
 */
public class AppConfigurationInfoHttpBean extends BaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper between data and the entry list.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Static nested, so entries can be created without a DataBean instance.
     */
    public static class ListBean {

        /** 显示位置，如 vivo_2 */
        private String appShowLocation;
        /** 内容（地址） */
        private String appContext;

        public String getAppShowLocation() {
            return appShowLocation;
        }

        public void setAppShowLocation(String appShowLocation) {
            this.appShowLocation = appShowLocation;
        }

        public String getAppContext() {
            return appContext;
        }

        public void setAppContext(String appContext) {
            this.appContext = appContext;
        }
    }
}
