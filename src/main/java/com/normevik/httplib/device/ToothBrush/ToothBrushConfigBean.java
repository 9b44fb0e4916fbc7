package com.normevik.httplib.device.ToothBrush;

/**
 * 牙刷基本刷牙参数（保存为 JSON）
 */
public class ToothBrushConfigBean {
}
