/*
 * Converts one key record returned by the server into the local table's LockKey entity. Fields are
 * copied one to one, with the lock user id, open method, validity type and stop time stored under
 * the table's own names. Reached through a lazily created singleton whose getInstance is
 * synchronized.
 */
package com.normevik.modulelock.db;

import com.normevik.greendaolib.bean.LockKey;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;

/**
 * 服务器返回的钥匙 → 本地表的 LockKey
 */
public class LockTableUtil {
    private static LockTableUtil instance;

    public static synchronized LockTableUtil getInstance() {
        if (instance == null) {
            instance = new LockTableUtil();
        }
        return instance;
    }

    public LockKey getLockKey(AddLockKeyBean.DataBean data) {
        LockKey lockKey = new LockKey();
        lockKey.setKeyId(data.getKeyId());
        lockKey.setDeviceId(data.getDeviceId());
        lockKey.setUserId(data.getLockUserId());
        lockKey.setKeyType(data.getLockOpenMethod());
        lockKey.setKeyName(data.getKeyName());
        lockKey.setExpireType(data.getValidTimeType());
        lockKey.setStartTime(data.getStartTime());
        lockKey.setEndTime(data.getStopTime());
        lockKey.setRepeatType(data.getRepeat());
        // A null repeat day or attach is stored as an empty string, not as null.
        lockKey.setRepeatDay(data.getRepeatDay() == null ? "" : data.getRepeatDay());
        lockKey.setAttach(data.getAttach() == null ? "" : data.getAttach());
        return lockKey;
    }
}
