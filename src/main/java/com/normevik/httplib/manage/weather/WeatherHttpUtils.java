/*
 * Builds the query map for the two weather calls and hands the resulting Retrofit Call to the
 * inherited post method. post also receives the caller's listener and the bean class that the
 * response is parsed into. Both calls hit the same endpoint and differ only in weatherType
 * ("forecast" or "now") and in the bean class.
 */
package com.normevik.httplib.manage.weather;

import android.text.TextUtils;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.manage.weather.bean.WeatherForecastBean;
import com.normevik.httplib.manage.weather.bean.WeatherNowBean;

import java.util.HashMap;
import java.util.Map;

public class WeatherHttpUtils extends BaseHttpUtils {
    /**
     * 天气接口 - 获取预测天气
     *  weatherDate	string 天气日期
     *  locationAddress	string 地址
     *  weatherType	string 天气类型 固定设置为：forecast
     *  lang	可选	string 天气语言，为空时不传
     */
    public void postGetForecastWeather(String weatherDate, String locationAddress, String lang, OnHttpNewListener listener) {
        String weatherType = "forecast";
        Map<String, Object> data = new HashMap<>();
        data.put("weatherDate", weatherDate);
        data.put("locationAddress", locationAddress);
        data.put("weatherType", weatherType);
        // TextUtils.isEmpty is true for both null and "". Either case leaves the lang key out of
        // the map entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(lang)) {
            data.put("lang", lang);
        }

        post(listener, WeatherForecastBean.class, WeatherAPIServiceIm.getInstance().httpPost().postGetForecastWeather(data));
    }

    /**
     * 天气接口 - 获取当前天气
     * weatherDate	string 天气日期
     * locationAddress	string 地址
     * weatherType	string 天气类型 固定设置为：“now”
     * lang	可选	string 天气语言，为空时不传
     */
    public void postGetNowWeather(String dateStr, String cityName, String lang, OnHttpNewListener listener) {
        // The double-brace initializer creates an anonymous HashMap subclass, but the keys match
        // the forecast map. Date and city are put in unchecked, so a null argument becomes a null
        // map value.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("weatherDate", dateStr);
            put("locationAddress", cityName);
            put("weatherType", "now");
        }};

        if (!TextUtils.isEmpty(lang)) {
            data.put("lang", lang);
        }

        post(listener, WeatherNowBean.class, WeatherAPIServiceIm.getInstance().httpPost().postGetNowWeather(data));
    }
}
