/*
 * Sends door-lock key add, delete and update requests through the cached LockAPIService and the
 * inherited post, each with its own response class and listener subtype. Add and update build
 * their shared fields with keyMap, then add puts attach and update puts keyId. The short add
 * overload and the long-id delete overload only forward to the fuller forms.
 */
package com.normevik.httplib.device.lock;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.httplib.device.lock.bean.DeleteLockKeyBean;
import com.normevik.httplib.device.lock.bean.UpdateLockKeyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 门锁钥匙的添加、删除与修改。
 */
public class LockHttpUtils extends BaseHttpUtils {

    /**
     * 添加钥匙
     *
     * @param lockOpenMethod 钥匙类型 0密码,1指纹,2IC卡,3遥控器,255临时密码
     * @param lockUserId     锁上的用户编号
     * @param validTimeType  有效期类型 1一天,2七天,3永久,4自定义,5保姆
     * @param repeat         重复类型 0不重复,1每日,2每周,3每月
     * @param repeatDay      重复的日期, 逗号分隔
     */
    public void postAddLockKey(long appUserId, String token, long deviceId, int lockOpenMethod, int lockUserId,
                               String keyName, int validTimeType, long startTime, long stopTime, int repeat,
                               String repeatDay, OnAddLockKeyListener listener) {
        // Passes an empty sn, so a key added this way still sends an attach parameter, just an
        // empty one.
        postAddLockKey(appUserId, token, deviceId, lockOpenMethod, lockUserId, keyName, validTimeType, startTime,
                stopTime, repeat, repeatDay, "", listener);
    }

    /**
     * @param sn 遥控器的SN (逗号分隔的十进制字节), 存为钥匙的 attach
     */
    public void postAddLockKey(long appUserId, String token, long deviceId, int lockOpenMethod, int lockUserId,
                               String keyName, int validTimeType, long startTime, long stopTime, int repeat,
                               String repeatDay, String sn, OnAddLockKeyListener listener) {
        Map<String, Object> map = keyMap(appUserId, token, deviceId, lockOpenMethod, lockUserId, keyName,
                validTimeType, startTime, stopTime, repeat, repeatDay);
        map.put("attach", sn == null ? "" : sn);
        post(listener, AddLockKeyBean.class, LockAPIServiceIm.getInstance().httpPost().postAddLockKey(map));
    }

    public void postDeleteLockKey(long appUserId, String token, long keyId, OnDeleteLockKeyListener listener) {
        // Turns the id into its decimal string; for example, keyId 42 becomes ids "42", a one-item
        // comma list.
        postDeleteLockKey(appUserId, token, String.valueOf(keyId), listener);
    }

    /**
     * @param ids 钥匙ID, 逗号分隔
     */
    public void postDeleteLockKey(long appUserId, String token, String ids, OnDeleteLockKeyListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        // Unlike repeatDay and attach, ids has no null fallback here, so callers need to pass a
        // string.
        map.put("ids", ids);
        post(listener, DeleteLockKeyBean.class, LockAPIServiceIm.getInstance().httpPost().postDeleteLockKey(map));
    }

    public void postUpdateLockKey(long appUserId, String token, long deviceId, long keyId, int lockOpenMethod,
                                  int lockUserId, String keyName, int validTimeType, long startTime, long stopTime,
                                  int repeat, String repeatDay, OnUpdateLockKeyListener listener) {
        Map<String, Object> map = keyMap(appUserId, token, deviceId, lockOpenMethod, lockUserId, keyName,
                validTimeType, startTime, stopTime, repeat, repeatDay);
        // Update resends every field from keyMap plus keyId, while add never sends keyId.
        map.put("keyId", keyId);
        post(listener, UpdateLockKeyBean.class, LockAPIServiceIm.getInstance().httpPost().postUpdateLockKey(map));
    }

    /**
     * Builds the eleven fields shared by add and update in a new HashMap per call, so the attach
     * or keyId each caller adds never carries into another request.
     */
    private Map<String, Object> keyMap(long appUserId, String token, long deviceId, int lockOpenMethod, int lockUserId,
                                       String keyName, int validTimeType, long startTime, long stopTime, int repeat,
                                       String repeatDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("lockOpenMethod", lockOpenMethod);
        map.put("lockUserId", lockUserId);
        map.put("keyName", keyName);
        map.put("validTimeType", validTimeType);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        map.put("repeat", repeat);
        // repeatDay is the only field here with a null fallback. A non-repeating key (repeat 0)
        // may pass null and still sends an empty repeatDay.
        map.put("repeatDay", repeatDay == null ? "" : repeatDay);
        return map;
    }

    /**
     * Each subtype fixes the response type for one operation, so an add listener cannot be handed
     * to delete or update.
     */
    public interface OnAddLockKeyListener extends OnHttpListener<AddLockKeyBean> {
    }

    public interface OnDeleteLockKeyListener extends OnHttpListener<DeleteLockKeyBean> {
    }

    public interface OnUpdateLockKeyListener extends OnHttpListener<UpdateLockKeyBean> {
    }
}
