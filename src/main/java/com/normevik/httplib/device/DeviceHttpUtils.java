/*
 * Builds and sends device requests. It updates a device's room, name, hardware ids, units, alarm
 * limits, version or configuration; deletes it; checks whether it is bound; and adds, changes or
 * removes a share. Every update variant goes to the same endpoint and differs only in which keys
 * it adds to the base map from deviceMap. putNotNull leaves out null values, because the service
 * sends maps as query parameters. Overloads without account arguments read the id and token from
 * SP at call time.
 */
package com.normevik.httplib.device;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.DeviceIsBindBean;
import com.normevik.httplib.device.bean.ShareAddDeviceBean;
import com.normevik.httplib.device.bean.ShareDeleteDeviceBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.utils.SP;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备的修改、删除与绑定查询。null 的可选字段不发送。
 */
public class DeviceHttpUtils extends BaseHttpUtils {

    public void postUpdateDevice(long appUserId, String token, Long deviceId, Long roomId, String deviceName, String mac,
                                 Integer type, Integer vid, Integer pid, OnUpdateDeviceListener listener) {
        // Delegates with supportUnit null, so no supportUnit key is sent.
        postUpdateDevice(appUserId, token, deviceId, roomId, deviceName, mac, type, vid, pid, null, listener);
    }

    /**
     * Starts from deviceMap and adds each hardware field only when it is non-null; for example,
     * mac "AA" with type null sends mac but no type key.
     */
    public void postUpdateDevice(long appUserId, String token, Long deviceId, Long roomId, String deviceName, String mac,
                                 Integer type, Integer vid, Integer pid, String supportUnit, OnUpdateDeviceListener listener) {
        Map<String, Object> map = deviceMap(appUserId, token, deviceId, roomId, deviceName);
        putNotNull(map, "mac", mac);
        putNotNull(map, "type", type);
        putNotNull(map, "vid", vid);
        putNotNull(map, "pid", pid);
        putNotNull(map, "supportUnit", supportUnit);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    /**
     * 修改设备单位
     */
    public void postUpdateDevice(long appUserId, String token, Long deviceId, String deviceUnit, Long roomId,
                                 String deviceName, OnUpdateDeviceListener listener) {
        // In this overload deviceUnit comes before roomId in the parameters; only deviceUnit is
        // added beyond the base keys.
        Map<String, Object> map = deviceMap(appUserId, token, deviceId, roomId, deviceName);
        putNotNull(map, "deviceUnit", deviceUnit);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    /**
     * 修改设备的报警设置（温湿度计）
     */
    public void postUpdateDevice(long appUserId, String token, Long deviceId, Long roomId, String deviceName,
                                 int sign, String tempMaxMin, String humidityMaxMin, OnUpdateDeviceListener listener) {
        Map<String, Object> map = deviceMap(appUserId, token, deviceId, roomId, deviceName);
        // sign is primitive and always sent; the two limit strings are each added only when
        // non-null, so a call may carry just one of them.
        map.put("sign", sign);
        putNotNull(map, "tempMaxMin", tempMaxMin);
        putNotNull(map, "humidityMaxMin", humidityMaxMin);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    /**
     * Deletion sends only the account, token and deviceId, with no room or name.
     */
    public void postDeleteDevice(long appUserId, String token, Long deviceId, OnDeleteDeviceListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        post(listener, DeleteDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postDeleteDevice(map));
    }

    /**
     * 以下不带账号的请求使用本机保存的登录账号（SP）
     */
    public void postUpdateDeviceName(Long deviceId, Long roomId, String deviceName, OnHttpListener<UpdateDeviceBean> listener) {
        // The id and token are read from SP on every call, so the next request picks up values
        // stored by a later login.
        Map<String, Object> map = deviceMap(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), deviceId, roomId, deviceName);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    public void postUpdateDeviceVersion(Long deviceId, Long roomId, String deviceName, String version,
                                        OnHttpListener<UpdateDeviceBean> listener) {
        // With version null, this sends the same keys as postUpdateDeviceName.
        Map<String, Object> map = deviceMap(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), deviceId, roomId, deviceName);
        putNotNull(map, "version", version);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    public void postUpdateDeviceConf(Long deviceId, String deviceConf, Long roomId, String deviceName,
                                     OnHttpListener<UpdateDeviceBean> listener) {
        Map<String, Object> map = deviceMap(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), deviceId, roomId, deviceName);
        putNotNull(map, "deviceConf", deviceConf);
        post(listener, UpdateDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateDevice(map));
    }

    public void postDeleteDevice(Long deviceId, OnDeleteDeviceListener listener) {
        // Delegates to the account-taking overload with the SP id and token.
        postDeleteDevice(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), deviceId, listener);
    }

    /**
     * Builds its own map, where only the account id and token are required. Every identifier,
     * including deviceId, is optional, so the check can use hardware ids, deviceId, or both.
     */
    public void getDeviceIsBind(long appUserId, String token, String mac, Integer type, Integer vid, Integer pid,
                                Long deviceId, OnDeviceIsBindListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        putNotNull(map, "mac", mac);
        putNotNull(map, "type", type);
        putNotNull(map, "vid", vid);
        putNotNull(map, "pid", pid);
        putNotNull(map, "deviceId", deviceId);
        post(listener, DeviceIsBindBean.class, DeviceAPIServiceIm.getInstance().httpPost().getDeviceIsBind(map));
    }

    /**
     * 把设备分享给另一账号的成员，startTime 与 stopTime 都为 0 时永久有效
     */
    public void postAddDeviceShare(long appUserId, String token, long deviceId, long shareAppUserId, long shareSubUserId,
                                   long startTime, long stopTime, OnShareAddDeviceListener listener) {
        Map<String, Object> map = shareMap(appUserId, token, deviceId, shareAppUserId, shareSubUserId, startTime, stopTime);
        post(listener, ShareAddDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postAddDeviceShare(map));
    }

    public void postUpdateShare(long appUserId, String token, long deviceId, long shareId, long shareAppUserId,
                                long shareSubUserId, long startTime, long stopTime, OnShareAddDeviceListener listener) {
        Map<String, Object> map = shareMap(appUserId, token, deviceId, shareAppUserId, shareSubUserId, startTime, stopTime);
        // Adds shareId, which selects the share to change, to the same keys used when adding a
        // share.
        map.put("shareId", shareId);
        post(listener, ShareAddDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postUpdateShare(map));
    }

    /**
     * Removes a share by shareId alone; no device id is sent.
     */
    public void postDelLockShareInfoById(long appUserId, String token, long shareId, OnShareDeleteDeviceListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("shareId", shareId);
        post(listener, ShareDeleteDeviceBean.class, DeviceAPIServiceIm.getInstance().httpPost().postDelShare(map));
    }

    /**
     * All values are primitives, so no putNotNull is needed and all seven keys are always present.
     */
    private Map<String, Object> shareMap(long appUserId, String token, long deviceId, long shareAppUserId,
                                         long shareSubUserId, long startTime, long stopTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("shareAppUserId", shareAppUserId);
        map.put("shareSubUserId", shareSubUserId);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        return map;
    }

    /**
     * Base map for every device update. For example, roomId 5 with deviceName null gives the keys
     * appUserId, token, deviceId and roomId.
     */
    private Map<String, Object> deviceMap(long appUserId, String token, Long deviceId, Long roomId, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        putNotNull(map, "roomId", roomId);
        putNotNull(map, "deviceName", deviceName);
        return map;
    }

    private static void putNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * These interfaces add no methods; each only fixes the response bean type that
     * OnHttpListener's callbacks receive.
     */
    public interface OnUpdateDeviceListener extends OnHttpListener<UpdateDeviceBean> {
    }

    public interface OnDeleteDeviceListener extends OnHttpListener<DeleteDeviceBean> {
    }

    public interface OnDeviceIsBindListener extends OnHttpListener<DeviceIsBindBean> {
    }

    public interface OnShareAddDeviceListener extends OnHttpListener<ShareAddDeviceBean> {
    }

    public interface OnShareDeleteDeviceListener extends OnHttpListener<ShareDeleteDeviceBean> {
    }
}
