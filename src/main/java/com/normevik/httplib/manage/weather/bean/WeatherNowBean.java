package com.normevik.httplib.manage.weather.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 实时天气
 */
public class WeatherNowBean extends BaseHttpBean {
}
