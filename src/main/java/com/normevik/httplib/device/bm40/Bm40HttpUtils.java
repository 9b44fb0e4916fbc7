/*
 * Packs a BM40 measurement upload into form fields and passes the saveDataBm40 call to the
 * inherited post, with AddBm40Bean as the expected response type.
 */
package com.normevik.httplib.device.bm40;

import android.util.ArrayMap;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.bm40.bean.AddBm40Bean;

import java.util.Map;

import retrofit2.Call;

public class Bm40HttpUtils extends BaseHttpUtils {

    public void saveData(long appUserId, long subUserId, String token, long deviceId, int age, int sex, int height, int weight, String startTime, String data,
                         String deviceCode,int datalen,String htrate,String spo,
                         OnHttpListener<AddBm40Bean> listener) {

        // android.util.ArrayMap is used as the Map, so this class needs the Android framework.
        Map<String, Object> map = new ArrayMap<>();
        map.put("appUserId", appUserId);
        map.put("subUserId", subUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("age", age);
        map.put("sex", sex);
        map.put("height", height);
        map.put("weight", weight);
        map.put("start_time", startTime);
        map.put("data", data);
        // Both deviceId (numeric) and device_id (the deviceCode string) are sent; they are
        // separate fields.
        map.put("device_id", deviceCode);
        // format is always the literal raw, whatever data holds.
        map.put("format","raw");
        map.put("datalen",datalen);
        map.put("htrate",htrate);
        map.put("spo",spo);

        Call<AddBm40Bean> call = Bm40APIServiceIm.getInstance().httpPost().saveDataBm40(map);

        post(listener, AddBm40Bean.class, call);

    }
}
