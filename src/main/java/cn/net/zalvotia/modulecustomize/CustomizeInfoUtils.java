package cn.net.zalvotia.modulecustomize;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.customize.CustomizeHttpUtils;
import com.normevik.httplib.device.customize.bean.CustomizeInfoHttpBean;
import com.normevik.modulebase.utils.DeviceTypeUtils;

/**
 * A client's own device look (name, icon, bind icon) by cid, vid and pid: from the DB, else from the
 * server, which is then kept in the DB.
 */
public class CustomizeInfoUtils {

    private static CustomizeInfoUtils sInstance;
    private final Context mContext;

    private CustomizeInfoUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CustomizeInfoUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CustomizeInfoUtils(context);
        }
        return sInstance;
    }

    public void getCustomizeInfo(long appUserId, String token, int cid, int vid, int pid, onCustomizeInfoListener listener) {
        getCustomizeInfo(appUserId, token, cid, vid, pid, false, listener);
    }

    /**
     * Answers from the DB when the look is kept there, else asks the server and keeps its answer.
     * onFailure when the server has no look for the product or cannot be reached.
     *
     * @param isScan the device was found by a scan (the look is the same)
     */
    public void getCustomizeInfo(long appUserId, String token, int cid, int vid, int pid, boolean isScan, onCustomizeInfoListener listener) {
        CustomizeInfo info = DBHelper.getInstance().getCustomize().getCustomizeInfo(cid, vid, pid);
        if (info != null) {
            listener.onSuccess(info);
            return;
        }
        new CustomizeHttpUtils().postGetCustomizeInfo(appUserId, token, cid, vid, pid, new OnHttpListener<CustomizeInfoHttpBean>() {
            @Override
            public void onSuccess(CustomizeInfoHttpBean bean) {
                CustomizeInfoHttpBean.DataBean data = bean.getCode() == 200 ? bean.getData() : null;
                if (data == null) {
                    listener.onFailure();
                    return;
                }
                CustomizeInfo customizeInfo = new CustomizeInfo(null, cid, vid, pid, data.getIcon(), data.getBindIcon(), data.getName());
                DBHelper.getInstance().getCustomize().setCustomizeInfo(customizeInfo);
                listener.onSuccess(customizeInfo);
            }

            @Override
            public void onFailed(CustomizeInfoHttpBean bean) {
                listener.onFailure();
            }
        });
    }

    /**
     * The client's name of the device, or the app's name of its type.
     */
    public String getDeviceBindNameByClient(Integer cid, String name) {
        if (!TextUtils.isEmpty(name) || cid == null) {
            return name;
        }
        return DeviceTypeUtils.getDeviceBindName(mContext, cid);
    }

    public interface onCustomizeInfoListener {
        void onSuccess(CustomizeInfo customizeInfo);

        void onFailure();
    }
}
