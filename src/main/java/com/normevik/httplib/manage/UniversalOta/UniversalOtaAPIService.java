/*
 * Declares the upgrade query: every entry of the map becomes a query parameter on a POST, and the
 * reply is parsed as UpgradeNewData.
 */
package com.normevik.httplib.manage.UniversalOta;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 固件升级包查询
 */
interface UniversalOtaAPIService {

    @POST("api/firmware/newUpgrade")
    Call<UpgradeNewData> postNewUpgradeData(@QueryMap Map<String, Object> map);
}
