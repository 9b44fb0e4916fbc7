/*
 * Response model for adding a lock key, read-only since it has getters and no setters. Its data
 * record has the same fields that LockHttpUtils sends on add and update, namely keyId, device,
 * open method, lock user, name, validity window, repeat rule and attach.
 */
package com.normevik.httplib.device.lock.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加钥匙的返回: 服务器保存的钥匙
 */
public class AddLockKeyBean extends BaseHttpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Same name as the keyId parameter that postUpdateLockKey and the long postDeleteLockKey
         * overload take.
         */
        private long keyId;
        private long deviceId;
        private int lockOpenMethod;
        private int lockUserId;
        private String keyName;
        private int validTimeType;
        private long startTime;
        private long stopTime;
        private int repeat;
        private String repeatDay;
        /**
         * Counterpart of the attach parameter, which postAddLockKey fills from its sn argument or
         * with an empty string.
         */
        private String attach;

        public long getKeyId() {
            return keyId;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public int getLockOpenMethod() {
            return lockOpenMethod;
        }

        public int getLockUserId() {
            return lockUserId;
        }

        public String getKeyName() {
            return keyName;
        }

        public int getValidTimeType() {
            return validTimeType;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getStopTime() {
            return stopTime;
        }

        public int getRepeat() {
            return repeat;
        }

        public String getRepeatDay() {
            return repeatDay;
        }

        public String getAttach() {
            return attach;
        }
    }
}
