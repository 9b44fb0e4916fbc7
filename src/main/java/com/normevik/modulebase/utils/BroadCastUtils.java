/*
 * Sends a broadcast restricted to this app's own package by setting it on the given intent; a null
 * context sends nothing.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 发送广播工具类
 */
public class BroadCastUtils {

    /**
     * 发送广播
     * @param intent
     * @param context
     */
    public static void sendBroadcast(Intent intent,Context context){
        if(context==null){
            return;
        }
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);
    }
}
