/*
 * onCreate runs in a fixed order: device id, layout from getLayoutId, title view, initView, then
 * initData, so views exist by the time initData runs. Messages posted to mHandler reach
 * uiHandlerMessage on the main thread until onDestroy drops them.
 */
package zalvotia.net.toothbrush.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.ToothBrush.ToothBrushConfigBean;
import com.normevik.httplib.utils.JsonHelper;

import zalvotia.net.toothbrush.R;

/**
 * 牙刷页面基类: 加载布局, 标题, 主线程 mHandler 交给 uiHandlerMessage。
 * deviceId 取自 extra device_id, 没有时沿用上一个牙刷页面的
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every subclass shares it. It stays -1 until a screen is opened with a device_id
     * extra, and a later screen without the extra reuses the last id.
     */
    private static long sDeviceId = -1;

    protected long deviceId;
    protected TextView tv_public_title;
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        uiHandlerMessage(msg);
        return true;
    });
    private ToothBrushConfigBean mToothConfigBean;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void uiHandlerMessage(Message msg);

    protected abstract void onClickRight();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getLongExtra("device_id", sDeviceId);
        sDeviceId = deviceId;
        setContentView(getLayoutId());
        tv_public_title = findViewById(R.id.tv_public_title);
        initView();
        initData();
    }

    /**
     * 设备的牙刷参数(设备 deviceConf 中的 JSON)
     */
    public ToothBrushConfigBean getToothConfigBean() {
        // The bean is built once per activity and then cached. A missing device, an empty
        // deviceConf or JSON that yields null all fall back to a new default bean, so callers
        // never get null.
        if (mToothConfigBean == null) {
            Device device = DBHelper.getInstance().findDevice(deviceId);
            if (device != null && device.getDeviceConf() != null && !device.getDeviceConf().isEmpty()) {
                mToothConfigBean = JsonHelper.transToObject(device.getDeviceConf(), ToothBrushConfigBean.class);
            }
            if (mToothConfigBean == null) {
                mToothConfigBean = new ToothBrushConfigBean();
            }
        }
        return mToothConfigBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so uiHandlerMessage is not called after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
