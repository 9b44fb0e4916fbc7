/*
 * Response body for the list of accounts using a scale. It extends BaseHttpBean and carries its
 * entries in data. DeviceList has getters only, so its fields are filled from outside this file.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.httplib.BaseHttpBean;

import java.util.List;

/**
 * Answer to the list of the accounts that use a Wi-Fi scale.
 */
public class DeviceListBean extends BaseHttpBean {
    /**
     * Null until set, so callers must handle a missing list.
     */
    private List<DeviceList> data;

    public List<DeviceList> getData() {
        return data;
    }

    public void setData(List<DeviceList> data) {
        this.data = data;
    }

    /**
     * One account of the scale.
     */
    public static class DeviceList {
        /**
         * Account id, kept as a long.
         */
        private long appUserId;
        private String nickname;
        private String photo;
        private int sex;
        private String birthday;

        public long getAppUserId() {
            return appUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
