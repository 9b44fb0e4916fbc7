/*
 * Shows a waiting screen while the app connects to the toothbrush over Bluetooth, and reacts to
 * the outcome, which arrives only as broadcasts from elsewhere in the app. initData looks up the
 * device, shows its bind image, registers the receiver and switches to the connecting state. A
 * success broadcast opens WifiInfoListActivity and closes this screen; a failure broadcast
 * switches to the failure state. From the failure state, Retry returns to the connecting state and
 * broadcasts a rescan request, while Cancel closes the screen. finish, not onDestroy, releases the
 * receiver and stops the scan animation.
 */
package zalvotia.net.toothbrush.Activity.Wifi;

import zalvotia.net.toothbrush.Activity.BaseActivity;
import zalvotia.net.toothbrush.BaseConfig;
import zalvotia.net.toothbrush.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

/**
 * Description WIFI配网页面
 */

public class BleConnectingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_retry;
    private TextView tv_connect_fail;
    private TextView connect_tip;
    private TextView tv_connect_state;
    private ImageView imgScaning;
    private ImageView img_scan_device_ico;

    private BroadcastReceiver mBroadCastReceiver;
    private Device mDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toothbrush_wifi_connect;
    }

    @Override
    protected void initView() {
        // Raises the shared Wi-Fi setup flag; none of the three activities here clears it.
        BaseConfig.isConfigWifi = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        img_scan_device_ico = (ImageView) findViewById(R.id.img_scan_device_ico);
        imgScaning = (ImageView) findViewById(R.id.img_scaning);
        connect_tip = (TextView) findViewById(R.id.connect_tip);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_connect_fail = (TextView) findViewById(R.id.tv_connect_fail);
        tv_retry = (TextView) findViewById(R.id.tv_retry);
        tv_connect_state = (TextView) findViewById(R.id.tv_connect_state);
    }

    @Override
    protected void initData() {
        // deviceId is inherited from BaseActivity. With no stored device the method returns before
        // registering the receiver or calling setConnecting, so no outcome broadcast reaches this
        // screen and it stays as the layout first drew it.
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        if (mDevice == null) return;
        GlideShowImgUtil.showDefaultImg(this, DeviceTypeUtils.getDeviceBindImage(mDevice.getType()), mDevice.getBindUrl(), img_scan_device_ico);

        mBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only success and failure are acted on; BROAD_BLE_CONNECTING matches the filter
                // but falls through both branches.
                if (intent.getAction().equals(BaseConfig.BROAD_BLE_CONNECT_SUCESS)) {
                    // Opens the Wi-Fi list before finishing, and finish also unregisters this
                    // receiver.
                    startActivity();
                    finish();
                } else if (intent.getAction().equals(BaseConfig.BROAD_BLE_CONNECT_FAIL)) {
                    setConnectFail();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseConfig.BROAD_BLE_CONNECTING);
        filter.addAction(BaseConfig.BROAD_BLE_CONNECT_FAIL);
        filter.addAction(BaseConfig.BROAD_BLE_CONNECT_SUCESS);
        //注册接收器
        // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(mBroadCastReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(mBroadCastReceiver, filter);

        setConnecting();
    }


    /**
     * 设置连接失败
     */
    private void setConnectFail() {
        connect_tip.setVisibility(View.GONE);
        // Stops the frame animation only when the image holds a drawable, which is expected to be
        // an AnimationDrawable.
        if (imgScaning.getDrawable() != null) {
            ((AnimationDrawable) imgScaning.getDrawable()).stop();
        }
        imgScaning.setVisibility(View.GONE);
        tv_retry.setVisibility(View.VISIBLE);
        tv_connect_fail.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);

        tv_connect_state.setText(getResources().getString(R.string.tooth_brush_connect_fail));

        // Click listeners are attached only here, so Retry and Cancel respond only after a failure
        // has been shown.
        tv_retry.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * 设置连接中
     */
    private void setConnecting() {
        connect_tip.setVisibility(View.VISIBLE);
        imgScaning.setVisibility(View.VISIBLE);
        if (imgScaning.getDrawable() != null) {
            ((AnimationDrawable) imgScaning.getDrawable()).start();
        }
        tv_retry.setVisibility(View.GONE);
        tv_connect_fail.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_connect_state.setText(getResources().getString(R.string.tooth_brush_connecting));
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters once and nulls the field, so a second finish call does not unregister the
        // same receiver again, which would throw.
        if (mBroadCastReceiver != null) {
            unregisterReceiver(mBroadCastReceiver);
            mBroadCastReceiver = null;
        }
        if (imgScaning != null) {
            ((AnimationDrawable) imgScaning.getDrawable()).stop();
        }
        imgScaning = null;
    }

    private void startActivity() {
        Intent intent = new Intent(this, WifiInfoListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onClickRight() {
    }

    @Override
    public void onClick(View v) {
        // Retry resets the UI first and then asks for a rescan; the new outcome arrives through
        // the same receiver. The only other view with this listener is Cancel, which closes the
        // screen.
        if (v.getId() == R.id.tv_retry) {
            setConnecting();
            //发送扫描广播
            Intent intent = new Intent(BaseConfig.BROAD_BLE_RESCAN);
            sendBroadcast(intent);
        } else {
            finish();
        }
    }
}
