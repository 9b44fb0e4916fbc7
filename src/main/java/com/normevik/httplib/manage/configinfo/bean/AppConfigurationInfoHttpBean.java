package com.normevik.httplib.manage.configinfo.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * Configuration entries: appShowLocation tells where one is shown (e.g. "xiaomi_1" = first entry
 * for Xiaomi phones), appContext is its content (a page URL).
 */
public class AppConfigurationInfoHttpBean extends BaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String appShowLocation;
        private String appContext;

        public String getAppShowLocation() {
            return appShowLocation == null ? "" : appShowLocation;
        }

        public String getAppContext() {
            return appContext;
        }
    }
}
