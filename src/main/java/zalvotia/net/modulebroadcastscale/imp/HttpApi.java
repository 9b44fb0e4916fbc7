/*
 * Retrofit declarations of the body-fat history calls. List is a GET, while update, add and delete
 * are POSTs, yet every call sends its parameters as URL query pairs from the map rather than as a
 * body. Add and delete share one reply type. Each method returns an unexecuted Call that the
 * caller must run.
 */
package zalvotia.net.modulebroadcastscale.imp;

import zalvotia.net.modulebroadcastscale.Bean.AddHistoryBean;
import zalvotia.net.modulebroadcastscale.Bean.HistoryBean;
import zalvotia.net.modulebroadcastscale.Bean.UpdataHistoryBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The body-fat history endpoints (the same as httplib's BodyFatScaleApiService).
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
