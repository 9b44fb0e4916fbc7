/*
 * Parses the reply to an add request: the shared BaseHttpBean fields plus the stored SphyBean.
 */
package com.normevik.httplib.device.sphy.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加血压记录的返回: 服务器保存的记录(带 bpId)
 */
public class AddSphyBean extends BaseHttpBean {

    private SphyBean data;

    public SphyBean getData() {
        return data;
    }
}
