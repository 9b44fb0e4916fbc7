/*
 * Retrofit declaration of one form-encoded POST that saves BM40 data, with each map entry sent as
 * a form field.
 */
package com.normevik.httplib.device.bm40;

import com.normevik.httplib.device.bm40.bean.AddBm40Bean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Bm40APIService {

    @FormUrlEncoded
    @POST("api/deDataBm40/saveDeDataBm40")
    Call<AddBm40Bean> saveDataBm40(@FieldMap Map<String, Object> map);

}
