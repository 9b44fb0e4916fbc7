/*
 * Response model for one page of thermometer records, filled by deserialization since it has only
 * getters. The top-level data holds the page's records along with total and pageSize, and each
 * record carries an id, a device id and a list of strings.
 */
package com.normevik.httplib.device.Thermometer;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * Wi-Fi 温湿度计上传到服务器的记录(分页): 每条记录的 data 为 "秒_温度_湿度" 字符串列表
 */
public class TempHumidityBean extends BaseHttpBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TempHumidity> list;
        private int total;
        private int pageSize;

        public List<TempHumidity> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    public static class TempHumidity {
        private long id;
        /**
         * Boxed, so a record whose JSON lacks it leaves null here, while the primitive id falls
         * back to 0.
         */
        private Long deviceId;
        private List<String> data;

        public long getId() {
            return id;
        }

        public Long getDeviceId() {
            return deviceId;
        }

        public List<String> getData() {
            return data;
        }
    }
}
