package com.normevik.modulehygrothermograph.fragment;

/**
 * 页面(fragment)通知所在的activity: what 为事件编号, msg 为附带的数据
 */
public interface FragmentToActivity {
    void onEvent(int what, Object msg);
}
