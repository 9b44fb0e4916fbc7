package com.normevik.httplib.manage.weather;

import com.normevik.httplib.manage.weather.bean.WeatherForecastBean;
import com.normevik.httplib.manage.weather.bean.WeatherNowBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Both calls post to the same path, and the weatherType entry in the map ("now" or "forecast") is
 * what tells them apart. The map's weatherType must match the declared return type, or the
 * response will not fit the bean.
 */
interface WeatherAPIService {

    /**
     * 获取当前天气
     * weatherDate	string 天气日期
     * locationAddress	string 地址
     * weatherType	string 天气类型 固定设置为：“now”
     * lang	可选	string 天气语言
     */
    @POST("api/heweather/getHeweatherDay")
    Call<WeatherNowBean> postGetNowWeather(@QueryMap Map<String, Object> map);

    /**
     * 获取预测天气
     * weatherDate	string 天气日期
     * locationAddress	string 地址
     * weatherType	string 天气类型 固定设置为：forecast
     * lang	可选	string 天气语言
     */
    @POST("api/heweather/getHeweatherDay")
    Call<WeatherForecastBean> postGetForecastWeather(@QueryMap Map<String, Object> map);
}
