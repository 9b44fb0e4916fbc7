/*
 * A Retrofit interface in which each method posts the entries of its map as form fields to one
 * path of the body-fat history API. Add and delete share the AddHistoryBean reply type. The caller
 * builds the field map, and nothing here checks its keys.
 */
package zalvotia.net.eightscale.Interface;

import zalvotia.net.eightscale.Bean.AddHistoryBean;
import zalvotia.net.eightscale.Bean.HistoryBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The cloud's body-fat history of the eight-electrode scale (form posts).
 */
public interface HttpApi {

    /**
     * FormUrlEncoded is needed for FieldMap to send the map as form fields.
     */
    @FormUrlEncoded
    @POST("api/BFScale/list")
    Call<HistoryBean> postBFscalehistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/BFScale/add")
    Call<AddHistoryBean> postaddBFscalehistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/BFScale/delete")
    Call<AddHistoryBean> postdelBFscalehistory(@FieldMap Map<String, Object> map);
}
