/*
 * Sends baby measurement records to a server and reads them back: one method adds a record, one
 * deletes records and one lists them. Each method packs its arguments into a map of request
 * parameters, gets the service from BabyAPIServiceIm.getInstance().httpPost() and enqueues the
 * call, so it returns at once. Each callback logs problems through HttpLog under TAG and reports
 * to the matching nested listener, which may be null. onSuccess fires only for a successful
 * response with a body, and onFailed covers everything else.
 */
package com.normevik.httplib.device.baby;

import com.normevik.httplib.device.baby.bean.AddBabyBean;
import com.normevik.httplib.device.baby.bean.DeleteBabyBean;
import com.normevik.httplib.device.baby.bean.ListBabyBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BabyHttpUtils {
    /**
     * Log tag built from the fully qualified class name; each failure branch below writes under
     * it.
     */
    private String TAG = BabyHttpUtils.class.getName();

    /**
     * 【创建报告】
     *
     * @param appUserId 用户ID
     * @param deviceId  设备ID
     * @param subUserId 关联用户 ID
     * @param height    身高
     * @param weight    体重
     * @param headCirc  头围
     * @param createTime 创建时间，记录时间
     */
    public void postAddBaby(Long appUserId, String token, Long deviceId, Long subUserId, String height,
                            int heightUnit, int heightPoint, String weight, int weightUnit, int weightPoint,
                            String headCirc, int headUnit, int headPoint, Long createTime,
                            final OnAddBabyListener onAddBabyListener) {

        // Every argument is put under the name the add endpoint reads, nulls included, since
        // HashMap accepts null values; the unit and point integers travel beside each measurement
        // string.
        Map<String, Object> map = new HashMap<String, Object>();
        //登录的用户 ID
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("subUserId", subUserId);
        //身高
        map.put("height", height);
        map.put("heightUnit", heightUnit);
        map.put("heightPoint", heightPoint);
        //体重
        map.put("weight", weight);
        map.put("weightUnit", weightUnit);
        map.put("weightPoint", weightPoint);
        //头围
        map.put("headCirc", headCirc);
        map.put("headUnit", headUnit);
        map.put("headPoint", headPoint);
        //记录时间
        map.put("createTime", createTime);
        // enqueue runs the request asynchronously, so postAddBaby returns before any result and
        // the outcome arrives only through onAddBabyListener.
        Call<AddBabyBean> call = BabyAPIServiceIm.getInstance().httpPost().postAddBaby(map);
        call.enqueue(new Callback<AddBabyBean>() {
            @Override
            public void onResponse(Call<AddBabyBean> call, Response<AddBabyBean> response) {
                AddBabyBean httpBodyFatBean = response.body();
                // A non-2xx status and an empty body both count as failure; Retrofit leaves body()
                // null for non-2xx responses, so the value handed to onFailed here is null as
                // well.
                if (!response.isSuccessful() || httpBodyFatBean == null) {
                    HttpLog.e(TAG, "onResponse->error:" + response.code());
                    if (onAddBabyListener != null) {
                        onAddBabyListener.onFailed(httpBodyFatBean);
                    }
                    return;
                }
                if (onAddBabyListener != null) {
                    onAddBabyListener.onSuccess(httpBodyFatBean);
                }
            }

            @Override
            public void onFailure(Call<AddBabyBean> call, Throwable t) {
                // Transport or conversion errors land here with no response at all, so the
                // listener gets null and only the throwable's text is logged.
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (onAddBabyListener != null) {
                    onAddBabyListener.onFailed(null);
                }
            }
        });
    }

    /**
     * 【刪除报告】
     *
     * @param appUserId   用户ID
     * @param babyDataIds 要删除的记录 ID
     */
    public void postDeleteBaby(Long appUserId, String token, String babyDataIds, final OnDeleteBabyListener onDeleteBabyListener) {

        Map<String, Object> map = new HashMap<String, Object>();
        //登录的用户 ID
        map.put("appUserId", appUserId);
        map.put("token", token);
        // The babyDataIds argument is sent as one string under the singular key babyDataId; how
        // several IDs are joined is left to the caller.
        map.put("babyDataId", babyDataIds);
        Call<DeleteBabyBean> call = BabyAPIServiceIm.getInstance().httpPost().postDeleteBaby(map);
        call.enqueue(new Callback<DeleteBabyBean>() {
            @Override
            public void onResponse(Call<DeleteBabyBean> call, Response<DeleteBabyBean> response) {
                DeleteBabyBean httpBodyFatBean = response.body();
                // Same failure rule as postAddBaby: a bad status or a missing body goes to
                // onFailed.
                if (!response.isSuccessful() || httpBodyFatBean == null) {
                    HttpLog.e(TAG, "onResponse->error:" + response.code());
                    if (onDeleteBabyListener != null) {
                        onDeleteBabyListener.onFailed(httpBodyFatBean);
                    }
                    return;
                }
                if (onDeleteBabyListener != null) {
                    onDeleteBabyListener.onSuccess(httpBodyFatBean);
                }
            }

            @Override
            public void onFailure(Call<DeleteBabyBean> call, Throwable t) {
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (onDeleteBabyListener != null) {
                    onDeleteBabyListener.onFailed(null);
                }
            }
        });
    }

    /**
     * 【查询列表】
     * 为 null 的可选参数不会传入
     *
     * @param appUserId 用户ID
     * @param subUserId 关联用户 ID
     * @param maxId 分页用的记录 ID
     */
    public void getListBaby(Long appUserId, String token, Long subUserId, Long deviceId, Long maxId, Long page, Long size,
                            final OnListBabyListener onListBabyListener) {
        // appUserId and token are always sent; each optional filter is added only when non-null,
        // so page 1, size 20 and the rest null yield a four-entry map.
        Map<String, Object> map = new HashMap<String, Object>();
        //登录的用户 ID
        map.put("appUserId", appUserId);
        map.put("token", token);
        if (subUserId != null) {
            map.put("subUserId", subUserId);
        }
        if (deviceId != null) {
            map.put("deviceId", deviceId);
        }
        if (maxId != null) {
            map.put("maxId", maxId);
        }
        if (page != null) {
            map.put("page", page);
        }
        if (size != null) {
            map.put("size", size);
        }
        Call<ListBabyBean> call = BabyAPIServiceIm.getInstance().httpPost().getListBaby(map);
        call.enqueue(new Callback<ListBabyBean>() {
            @Override
            public void onResponse(Call<ListBabyBean> call, Response<ListBabyBean> response) {
                ListBabyBean httpBodyFatBean = response.body();
                if (!response.isSuccessful() || httpBodyFatBean == null) {
                    HttpLog.e(TAG, "onResponse->error:" + response.code());
                    if (onListBabyListener != null) {
                        onListBabyListener.onFailed(httpBodyFatBean);
                    }
                    return;
                }
                if (onListBabyListener != null) {
                    onListBabyListener.onSuccess(httpBodyFatBean);
                }
            }

            @Override
            public void onFailure(Call<ListBabyBean> call, Throwable t) {
                // A failed transport call also reports onFailed(null), so callers cannot tell it
                // apart from a bad status except through the log.
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (onListBabyListener != null) {
                    onListBabyListener.onFailed(null);
                }
            }
        });
    }

    /**
     * Callbacks for postAddBaby; onFailed may receive null, so implementations must check it
     * before reading the bean.
     */
    public interface OnAddBabyListener {
        void onSuccess(AddBabyBean response);

        void onFailed(AddBabyBean response);
    }

    /**
     * Callbacks for postDeleteBaby, with the same null rule for onFailed.
     */
    public interface OnDeleteBabyListener {
        void onSuccess(DeleteBabyBean response);

        void onFailed(DeleteBabyBean response);
    }

    /**
     * Callbacks for getListBaby, with the same null rule for onFailed.
     */
    public interface OnListBabyListener {
        void onSuccess(ListBabyBean response);

        void onFailed(ListBabyBean response);
    }
}
