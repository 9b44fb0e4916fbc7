/*
 * Response body for a history update; data is an untyped Object, so any use of it needs a cast.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * Answer to a history record update.
 */
public class UpdataHistoryBean extends BaseHttpBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
