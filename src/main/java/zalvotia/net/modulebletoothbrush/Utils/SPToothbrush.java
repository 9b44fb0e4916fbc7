/*
 * Keeps per-device toothbrush settings in a private SharedPreferences file through one
 * process-wide instance. init must run once with a Context before getInstance, which otherwise
 * returns null. Most keys combine a suffix or prefix with the in-memory device id recorded by
 * setDeviceId, so settings saved under one device id are not seen under another; until setDeviceId
 * runs in the process, that id is 0. Every write goes through apply, which falls back to a
 * synchronous commit if apply throws.
 */
package zalvotia.net.modulebletoothbrush.Utils;

import zalvotia.net.modulebletoothbrush.BaseConfig;
import zalvotia.net.modulebletoothbrush.Bean.ModeBean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.normevik.httplib.device.ToothBrush.ToothBrushConfigBean;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.utils.SP;

public class SPToothbrush {

    private static final String DeviceId = "DeviceId";
    private static final String SUBAPPID="SUBAPPID";


    private SharedPreferences sp;
    /**
     * This is the id used to build per-device keys. It starts at 0, is set only by setDeviceId and
     * is not loaded from storage, so it can differ from getDeviceId after a restart.
     */
    private long deviceId=0;

    private SPToothbrush(Context context) {
        sp = context.getSharedPreferences("Toothbrushble", Context.MODE_PRIVATE);
    }

    private static SPToothbrush instance;

    public static SPToothbrush getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // In this double-checked creation, the second null test inside the lock stops two threads
        // that both passed the first test from building two instances; the lock object is the SP
        // class.
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SPToothbrush(context);
                }
            }
        }
    }

    public void setDeviceId(long deviceId) {
        this.deviceId=deviceId;
        SharedPreferences.Editor sped = sp.edit();
        sped.putLong(DeviceId, deviceId);
        apply(sped);
    }

    public long getDeviceId() {
        // Reads the stored value rather than the field, and returns -1 when none was saved.
        return sp.getLong(DeviceId,-1);
    }



    /**
     *  保存子用户
     */
    public void saveCurrentSubUserId(long subAppId) {
        SharedPreferences.Editor sped = sp.edit();
        sped.putLong(SUBAPPID+deviceId, subAppId);
        apply(sped);
    }

    /**
     *  获取子用户id
     */
    public long getCurrentSubUserId() {
        // The key is the constant followed by the device id, so device 5 gives "SUBAPPID5"; it
        // returns 0 when nothing was stored.
        return sp.getLong(SUBAPPID+deviceId,0);
    }

    
    /**
     * 保存默认模式
     */
    public void saveDefaultTwoLevelMode(int mode){
       SharedPreferences.Editor sped = sp.edit();
        // The key is the device id followed by "DTLMode", such as "5DTLMode"; the getter falls
        // back to 0.
        sped.putInt(deviceId+"DTLMode", mode);
        apply(sped);
    }

    /**
     * 获取默认模式
     */
    public int getDefaultTwoLevelMode(){
        return sp.getInt(deviceId+"DTLMode", 0);
    }

    /**
     * 保存模式列表
     */
    public void saveModeList(ModeBean modeBean) {

        SharedPreferences.Editor sped = sp.edit();
        sped.putString(deviceId+"Modes", JsonHelper.toJsonString(modeBean));
        apply(sped);
    }

    /**
     * 获取模式数据
     */
    public ModeBean getModeList() {
        String modes = sp.getString(deviceId+"Modes", "");
        // An empty string means nothing was saved for this device, so null is returned instead of
        // parsing.
        if (modes.isEmpty()) {
            return null;
        }
        return JsonHelper.transToObject(modes, ModeBean.class);
    }


    /**
     * 保存惯用手
     */
    public void saveHandHabit(int hand){
        SharedPreferences.Editor sped = sp.edit();
        sped.putInt(deviceId+"hand", hand);
        apply(sped);
    }

    /**
     * 获取惯用手
     */
    public int getHandHabit(){
        return sp.getInt(deviceId+"hand", BaseConfig.HAND_RIGHT);//默认是右手
    }

    /**
     * 保存刷牙基本参数
     */
    public void saveBasicBrushParameter(ToothBrushConfigBean bBean){
        SharedPreferences.Editor sped = sp.edit();
        // The bean is stored as Gson JSON, and getBasicBrushParameter returns the raw string,
        // leaving parsing to the caller.
        String bInfo=new Gson().toJson(bBean);
        sped.putString(deviceId+"BBP", bInfo);
        apply(sped);
    }

    public void clearBasicBrushParameter(){
        SharedPreferences.Editor sped = sp.edit();
        // Clearing writes an empty string rather than removing the key, so the getter returns ""
        // just as when nothing was saved.
        sped.putString(deviceId+"BBP", "");
        apply(sped);
    }
    public String getBasicBrushParameter(){
        return sp.getString(deviceId+"BBP", "");
    }
    

    /**
     * editor.apply writes in the background; if it throws, commit writes synchronously on the
     * calling thread and the exception is printed.
     */
    private void apply(SharedPreferences.Editor editor) {
        try {
            editor.apply();
        } catch (Exception e) {
            editor.commit();
            e.printStackTrace();
        }
    }

    public void saveSound(boolean bool){
        SharedPreferences.Editor sped = sp.edit();
        sped.putBoolean(deviceId+"sound",bool);
        apply(sped);
    }
    public boolean isOpenSound(){
        // Sound defaults to on when no value was stored for this device.
        return sp.getBoolean(deviceId+"sound",true);
    }

}
