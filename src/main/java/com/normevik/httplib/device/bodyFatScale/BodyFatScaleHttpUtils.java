/*
 * Builds parameter maps for adding, deleting and listing body fat scale records. Each call goes to
 * the inherited post together with the expected response bean class and an OnHttpNewListener. All
 * three obtain their service from this package's BodyFatScaleAPIServiceIm singleton. Adding comes
 * in two forms: one stamps the user, member and device IDs onto the bean before delegating, and
 * the other reads everything from the bean and fills unset numbers with defaults.
 */
package com.normevik.httplib.device.bodyFatScale;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.device.bodyFatScale.bean.AddBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.BaseBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.ListBodyFatBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BodyFatScaleHttpUtils extends BaseHttpUtils {

    public void addHistoryRecord(long appUserId, long subUserId, long deviceId, HttpBodyFatBean bean, String token,
                                 OnHttpNewListener listener) {
        // This overload writes the three IDs into the caller's bean object, so the same bean holds
        // them afterwards; a null bean is skipped and the listener is never called.
        if (bean != null) {
            bean.setAppUserId(appUserId);
            bean.setSubUserId(subUserId);
            bean.setDeviceId(deviceId);
            addHistoryRecord(bean, token, listener);
        }

    }

    /**
     * 增加历史记录，空的数值字段传 0
     */
    public void addHistoryRecord(HttpBodyFatBean bean, String token,
                                 final OnHttpNewListener listener) {
        // No request and no callback for a null bean, so a caller waiting on the listener gets
        // nothing.
        if (bean == null) {
            return;
        }
        // IDs, token, weight with its unit and point, and createTime are put as the bean returns
        // them, even when null; the metrics below become 0 when null, so a bean with only weight
        // set still sends bmi=0, bfr=0 and so on.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", bean.getAppUserId());
        map.put("deviceId", bean.getDeviceId());
        map.put("subUserId", bean.getSubUserId());
        map.put("token", token);
        //体重
        map.put("weight", bean.getWeight());
        //体重单位
        map.put("weightUnit", bean.getWeightUnit());
        //体重小数位数
        map.put("weightPoint", bean.getWeightPoint());

        //BMI（身体质量指数）
        map.put("bmi", bean.getBmi() == null ? 0 : bean.getBmi());
        //体脂率
        map.put("bfr", bean.getBfr() == null ? 0 : bean.getBfr());
        //皮下脂肪率
        map.put("sfr", bean.getSfr() == null ? 0 : bean.getSfr());
        //内脏脂肪等级
        map.put("uvi", bean.getUvi() == null ? 0 : bean.getUvi());
        //肌肉含量
        map.put("rom", bean.getRom() == null ? 0 : bean.getRom());
        //基础代谢
        map.put("bmr", bean.getBmr() == null ? 0 : bean.getBmr());
        //骨量
        map.put("bm", bean.getBm() == null ? 0 : bean.getBm());
        // 水含量
        map.put("vwc", bean.getVwc() == null ? 0 : bean.getVwc());
        //体年龄
        map.put("bodyAge", bean.getBodyAge() == null ? 0 : bean.getBodyAge());
        //蛋白质
        map.put("pp", bean.getPp() == null ? 0 : bean.getPp());
        //阻抗数
        map.put("adc", bean.getAdc() == null ? 0 : bean.getAdc());
        //心率
        map.put("heartRate", bean.getHeartRate() == null ? 0 : bean.getHeartRate());
        //记录时间
        map.put("createTime", bean.getCreateTime());

        //身体评估，只在有值时传入
        if (bean.getFatLevel() != null) {
            map.put("fatLevel", bean.getFatLevel());
        }
        //标准体重
        map.put("standardWeight", bean.getStandardWeight() == null ? 0 : bean.getStandardWeight());
        //控制体重
        map.put("weightControl", bean.getWeightControl() == null ? 0 : bean.getWeightControl());
        //肌肉量
        map.put("musleMass", bean.getMusleMass() == null ? 0 : bean.getMusleMass());
        //蛋白质量
        map.put("proteinMass", bean.getProteinMass() == null ? 0 : bean.getProteinMass());
        // 脂肪量
        map.put("fatMass", bean.getFatMass() == null ? 0 : bean.getFatMass());
        //数据模式，默认 1
        map.put("dataMode", bean.getDataMode() == null ? 1 : bean.getDataMode());
        //数据来源
        map.put("dataFrom", bean.getDataFrom() == null ? 0 : bean.getDataFrom());
        // 去脂体重
        map.put("weightWithoutFat", bean.getWeightWithoutFat() == null ? 0 : bean.getWeightWithoutFat());

        // source is always 0 for new records, whatever the bean holds.
        map.put("source", 0);

        Call<AddBodyFatBean> call = BodyFatScaleAPIServiceIm.getInstance().httpPost().postAddBodyFatscalehistory(map);

        // The inherited post receives the call together with AddBodyFatBean.class and the
        // listener; how and when it runs is decided in BaseHttpUtils.
        post(listener, AddBodyFatBean.class, call);


    }

    /**
     * 移除记录
     *
     * @param bodyFatId 记录 ID
     * @param listener  回调
     * @param token     登录 token
     */
    public void delHistoryRecord(long bodyFatId, long appUserId, String token, final OnHttpNewListener listener) {
        // Deletion names the record by bodyFatId alone, with appUserId and token sent beside it;
        // the response is read as BaseBodyFatBean.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("bodyFatId", bodyFatId);

        Call<BaseBodyFatBean> call = BodyFatScaleAPIServiceIm.getInstance().httpPost().postDelBodyFatscalehistory(map);
        post(listener, BaseBodyFatBean.class, call);
    }

    /**
     * 查询记录
     *
     * @param maxId      分页用的记录 ID
     * @param withSource 是否带有 source ，true 传入 0
     */
    public void getHistoryRecord(long appUserId, long subUserId, long deviceId, long maxId, String token, boolean withSource,
                                 final OnHttpNewListener listener) {
        // All IDs, maxId and token are always sent, so a maxId of 0 still goes out as maxId=0.
        Map<String, Object> map = new HashMap<>();
        //登录的用户 ID
        map.put("appUserId", appUserId);
        map.put("deviceId", deviceId);
        //家庭成员 ID
        map.put("subUserId", subUserId);
        map.put("maxId", maxId);
        map.put("token", token);
        // When withSource is false the source key is left out rather than set to another value.
        if (withSource) {
            map.put("source", 0);
        }
        // Sent as GET with these entries as query parameters, per the service's @GET and
        // @QueryMap.
        Call<ListBodyFatBean> call = BodyFatScaleAPIServiceIm.getInstance().httpPost().postBodyFatScaleHistory(map);
        post(listener, ListBodyFatBean.class, call);


    }


}
