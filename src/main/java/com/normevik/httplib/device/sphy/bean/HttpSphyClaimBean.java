/*
 * Holds the claim-list reply; unlike ListSphyBean, the records sit one level down inside Data, so
 * callers read getData().getList().
 */
package com.normevik.httplib.device.sphy.bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * 待认领的血压记录(设备上传、还没有子用户)的返回
 */
public class HttpSphyClaimBean extends BaseHttpBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SphyBean> list;

        public List<SphyBean> getList() {
            return list;
        }
    }
}
