/*
 * Retrofit declarations for the body-fat history calls: list is a GET, while update, add and
 * delete are POSTs. All four send their parameters in the query string built from the map, not in
 * a request body. Add and delete share one reply type.
 */
package cn.net.zalvotia.wifibodyfatscale.imp;

import java.util.Map;

import cn.net.zalvotia.wifibodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.wifibodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.wifibodyfatscale.Bean.UpdataHistoryBean;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 体脂历史记录（与 httplib BodyFatScaleApiService 同一组接口）
 */
public interface HttpApi {

    @GET("api/BFScale/list")
    Call<HistoryBean> postBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/update")
    Call<UpdataHistoryBean> postUpBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/add")
    Call<AddHistoryBean> postaddBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/delete")
    Call<AddHistoryBean> postdelBFscalehistory(@QueryMap Map<String, Object> map);
}
