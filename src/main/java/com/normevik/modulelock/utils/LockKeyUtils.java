/*
 * Turns key data reported by a lock into new LockKey records and reconciles a device's incoming
 * key list against its stored keys. Both getLockKey overloads give every record key id -1 and a
 * name built from getKeyName followed by the low 12 bits of the user id. getCheckKey matches
 * incoming beans to stored keys by user id and returns the keys to add. It fills the caller's
 * deleteKeys list and removes matched entries from eslKeys, so both caller lists are changed.
 */
package com.normevik.modulelock.utils;

import android.content.Context;

import com.normevik.greendaolib.bean.LockKey;
import com.normevik.modulelock.R;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.ble.LockOpenLogBean;

import java.util.ArrayList;
import java.util.List;

public class LockKeyUtils {
    private static String TAG = com.normevik.modulelock.utils.LockKeyUtils.class.getName();


    /**
     * Fixed values are used here whatever the log holds: repeat type 0, empty repeat days, expire
     * type 3 and zero start and end times.
     */
    public static LockKey getLockKey(Context context, long deviceId, LockOpenLogBean elsLogBean) {
        int userId = elsLogBean.getUserId();
        LockKey lockKey = new LockKey();
        lockKey.setUserId(elsLogBean.getUserId());
        lockKey.setRepeatType(0);
        lockKey.setRepeatDay("");
        lockKey.setKeyType(elsLogBean.getKeyType());
        lockKey.setKeyName(getKeyName(context, elsLogBean.getKeyType(), userId) + getKeyUserId(userId));
        lockKey.setExpireType(3);
        lockKey.setStartTime(0L);
        lockKey.setEndTime(0L);
        lockKey.setDeviceId(deviceId);
        lockKey.setKeyId((long) -1);
        lockKey.setAttach("");
        return lockKey;
    }

    public static LockKey getLockKey(Context context, long deviceId, LockKeyBean lockKeyBean) {
        int userId = lockKeyBean.getUserId();
        LockKey lockKey = new LockKey();
        lockKey.setUserId(userId);
        lockKey.setRepeatType(lockKeyBean.getRepeat());
        lockKey.setKeyType(lockKeyBean.getKeyType());
        StringBuilder repeat = new StringBuilder();
        // Repeat days are joined with commas, e.g. [1, 3, 5] gives "1,3,5", as the add screens send them.
        for (Integer integer : lockKeyBean.getRepeatList()) {
            repeat.append(repeat.length() > 0 ? "," : "").append(integer);
        }
        lockKey.setRepeatDay(repeat.toString());
        lockKey.setKeyName(getKeyName(context, lockKeyBean.getKeyType(), userId) + getKeyUserId(userId));
        lockKey.setExpireType(lockKeyBean.getValidTimeType());
        lockKey.setStartTime(lockKeyBean.getStartTime());
        lockKey.setEndTime(lockKeyBean.getStopTime());
        lockKey.setDeviceId(deviceId);
        lockKey.setKeyId((long) -1);
        lockKey.setAttach("");

        return lockKey;
    }

    /**
     * Example: incoming user 0x1005 with type 1 and valid time type 2, stored user 0x1005 with
     * type 1 and expire type 3: the stored key goes to deleteKeys and a rebuilt key is returned
     * for adding.
     */
    public static List<LockKey> getCheckKey(Context context, long deviceId, List<LockKeyBean> lockKeyBeans, List<LockKey> eslKeys, List<LockKey> deleteKeys) {
        List<LockKey> addKey = new ArrayList<>();
        // With no stored keys, every saveable bean becomes an add and deleteKeys is left
        // untouched.
        if (eslKeys.size() <= 0) {
            //增加执行
            for (LockKeyBean key : lockKeyBeans) {
                if (isLockAddKey(key)) {
                    addKey.add(getLockKey(context, deviceId, key));
                }
            }
            return addKey;
        }
        // With no incoming keys, all stored keys are appended to deleteKeys and nothing is added.
        if (lockKeyBeans.size() <= 0) {
            //删除执行
            deleteKeys.addAll(eslKeys);

            return addKey;
        }
        // deleteKeys is cleared only on this path, so anything the caller put in it beforehand is
        // dropped here.
        deleteKeys.clear();
        addKey.clear();
        for (LockKeyBean lockKeyBean : lockKeyBeans) {
            boolean bingding = isLockAddKey(lockKeyBean);
            if (!bingding) {//如果不是需要保存的钥匙则跳过
                continue;
            }
            boolean isAddLock = true;
            // Each path that removes from eslKeys breaks at once, so the loop's iterator is not
            // advanced after the list changes.
            for (LockKey lockKey : eslKeys) {
                if (lockKeyBean.getUserId() == lockKey.getUserId()) {
                    isAddLock = false;
                    eslKeys.remove(lockKey);
                    if (equalsKey(lockKeyBean, lockKey)) {// 那么这个key是相同的key，那么不替换就行了，跳过
                        break;
                    } else {//不同的key 那么删除原来的key 添加新的key
                        LockKey lock = getLockKey(context, deviceId, lockKeyBean);
                        addKey.add(lock);
                        deleteKeys.add(lockKey);
                        break;
                    }
                }
            }
            if (isAddLock) {//添加
                addKey.add(getLockKey(context, deviceId, lockKeyBean));
            }
        }
        //循环完了，剩下没对比的就是要删除的
        deleteKeys.addAll(eslKeys);
        return addKey;
    }

    //是否是可以保存的锁钥匙
    private static boolean isLockAddKey(LockKeyBean lockKeyBean) {
        // Key type 0xff is filtered out in every branch of getCheckKey.
        if (lockKeyBean.getKeyType() == 0xff) {//如果是面板一次性密码，不保存
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only user id, key type and expire type are compared, so a change in start time, end time or
     * repeat days alone keeps the stored key.
     */
    private static boolean equalsKey(LockKeyBean lockKeyBean, LockKey lockKey) {
        if (lockKeyBean.getUserId() != lockKey.getUserId()) {
            return false;
        }
        if (lockKeyBean.getKeyType() != lockKey.getKeyType()) {
            return false;
        }
        if (lockKeyBean.getValidTimeType() != lockKey.getExpireType()) {
            return false;
        }
        return true;
    }

    /**
     * User type 0 returns the administrator string whatever keyType is; key types outside the
     * listed cases give "".
     */
    public static String getKeyName(Context context, int keyType, int userId) {
        if (getKeyUserType(userId) == 0) {
            return context.getString(R.string.lock_administrator_pwd);
        }
        switch (keyType) {
            case 0x00:
                return context.getString(R.string.smart_door_lock_password_ordinary);
            case 2:
                return context.getString(R.string.lock_ic_pwd);
            case 1:
                return context.getString(R.string.lock_fingerprint_pwd);
            case 3:
                return context.getString(R.string.lock_remote_control_pwd);
            case 255:
                return context.getString(R.string.smart_door_lock_one_time_unlock);

        }
        return "";
    }

    public static int getKeyUserId(int userId) {
        // Keeps bits 0 to 11, e.g. 0x1005 gives 5.
        return userId & 0x0fff;//2^12-1
    }

    public static int getKeyUserType(int userId) {
        // Keeps bits 12 to 15 shifted down, e.g. 0x1005 gives 1 and 0x0005 gives 0, which
        // getKeyName names as administrator.
        return (userId & 0xf000) >> 12;
    }
}
