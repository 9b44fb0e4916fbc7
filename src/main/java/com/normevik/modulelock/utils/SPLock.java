/*
 * Wraps the private preferences file "lock_data", holding a per-device password cache, per-MAC
 * battery readings and generic key-value entries. init must run before getInstance, which
 * otherwise returns null. setDeviceId chooses the device whose password and time keys are read and
 * written, and that choice is shared by every user of the singleton.
 */
package com.normevik.modulelock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SPLock {

    private static final String FILE_NAME = "lock_data";
    private SharedPreferences sp;
    /**
     * Until setDeviceId is called, the keys used are "time0" and "t0".
     */
    private long mDeviceId = 0;
    private static SPLock instance;

    private SPLock(Context context) {
        sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
    }

    public static SPLock getInstance() {
        return instance;
    }

    /**
     * Only the first context passed here is used; later calls change nothing.
     */
    public static void init(Context context){
        if(instance==null){
            synchronized (SPLock.class) {
                if (instance == null) {
                    instance = new SPLock(context);
                }
            }
        }
    }

    public void setDeviceId(long mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    /**
     * 获取密码更新时间
     * @return
     */
    private long getPwdTime(){
        // -1 when no time was ever stored, which makes getPwdT return "".
        return sp.getLong("time"+mDeviceId,-1);

    }

    /**
     * 设置密码更新时间
     * @param value
     */
    public void putPwdTime(long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("time"+mDeviceId, value);
        apply(editor);
    }

    /**
     *  获取密码
     * 本地密码一分钟内生效
     * @return
     */
    public String getPwdT(){
        // 是否在一分钟内
        long bleTime = Math.abs( System.currentTimeMillis()-getPwdTime());
        // The password is returned only if its stored time lies within 60 s of now on either side,
        // e.g. stored 30 s ago is returned and 61 s ago gives "". putPwdT and putPwdTime write
        // separately, so both must be called for the cache to hit.
        return bleTime>60*1000?"":sp.getString("t"+mDeviceId,"");
    }

    /**
     *  设置密码
     * @param value 密码
     */
    public void putPwdT(String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("t"+mDeviceId, value);
        apply(editor);
    }

    /**
     *  设置电量信息
     * @param value 电量信息
     */
    public void setBattery(String bleMac,int value,long time) {
        SharedPreferences.Editor editor = sp.edit();
        // The int level is stored as a long, so it must be read back with getLong.
        editor.putLong(bleMac + "_Battery", value);
        editor.putLong(bleMac+"_Time",time);
        apply(editor);
    }


    /** 获取电量信息和上传时间
     * 单位毫秒
     * @return
     */
    public long[] getBattery(String bleMac){
        // Index 0 is the level, -1 when missing; index 1 is the time, 0 when missing.
        return new long[]{sp.getLong(bleMac + "_Battery", -1),sp.getLong(bleMac+"_Time", 0)};
    }





    /**
     *  保存消息
     * @param key
     * @param value
     * @return 0
     */
    public int put( String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Types other than the five listed are stored as their toString text and must be read back
        // with a String default. The return value is always 0.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        apply(editor);
        return 0;
    }

    /**
     *  获取消息
     * @param key
     * @param defaultObject 缺省的消息
     * @return 获取结果，类型与缺省的消息相同
     */
    public Object get( String key, Object defaultObject) {

        // The runtime type of the default picks the getter, so it must match the type stored under
        // the key; a null default or one of another type is returned without reading.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return defaultObject;
        }

    }



    public boolean contains(Context context, String key) {
        return sp.contains(key);
    }


    public Map<String, ?> getAll(Context context) {
        return sp.getAll();
    }

    private static void apply(SharedPreferences.Editor editor) {
        try {
            // apply writes in the background; if it throws, commit writes synchronously instead.
            editor.apply();
        } catch (Exception e) {
            editor.commit();
            e.printStackTrace();
        }
    }

}
