package com.normevik.httplib.manage.weather.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 天气预报
 */
public class WeatherForecastBean extends BaseHttpBean {
}
