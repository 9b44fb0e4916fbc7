/*
 * Retrofit declarations for lock keys. Add, delete and update are all POSTs, and each one sends
 * its map as query parameters rather than as a body, returning its own response bean.
 */
package com.normevik.httplib.device.lock;

import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.httplib.device.lock.bean.DeleteLockKeyBean;
import com.normevik.httplib.device.lock.bean.UpdateLockKeyBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 门锁钥匙接口
 */
interface LockAPIService {

    @POST("api/lockKey/add")
    Call<AddLockKeyBean> postAddLockKey(@QueryMap Map<String, Object> map);

    @POST("api/lockKey/delete")
    Call<DeleteLockKeyBean> postDeleteLockKey(@QueryMap Map<String, Object> map);

    @POST("api/lockKey/update")
    Call<UpdateLockKeyBean> postUpdateLockKey(@QueryMap Map<String, Object> map);
}
