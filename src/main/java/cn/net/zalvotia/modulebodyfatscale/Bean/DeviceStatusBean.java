package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * Answer to the device bind status: data 1 while the device is bound.
 */
public class DeviceStatusBean extends BaseHttpBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
