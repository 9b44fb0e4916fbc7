/*
 * Screen shown while a scale connects over Bluetooth during Wi-Fi setup, switching between a
 * "connecting" panel and a "failed" panel. initData registers this activity for BLE callbacks,
 * raises the shared ISCONNECTBLEACTIVITY flag and runs the launch intent through onNewIntent.
 * Later intents that reach the activity through onNewIntent use the same path. A status extra
 * picks failure, success or connecting; success moves on to the Wi-Fi list and closes this screen.
 * BLE shutdown or disconnect callbacks show the failure panel. onDestroy removes the callback and
 * clears the flag, so registration and the flag both last exactly as long as this activity.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Wifi.Base.WifiBaseActivity;
import cn.net.zalvotia.modulebodyfatscale.Wifi.Base.WifiConfig;

import com.bumptech.glide.Glide;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.BroadCastUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.widget.AnimationTextView;

public class BleConnectingActivityNew extends WifiBaseActivity implements OnCallbackBle {

    private TextView tv_retry;
    private TextView tv_cancel;

    private ConstraintLayout clStart;
    private ImageView ivDeviceStart;
    private ConstraintLayout clFail;
    private ImageView ivDeviceFail;
    private AnimationTextView tv_status;
    private TextView tvTipsFail;

    @Override
    protected void initView() {
        clStart = findViewById(R.id.clStart);
        ivDeviceStart = findViewById(R.id.ivDeviceStart);
        clFail = findViewById(R.id.clFail);
        ivDeviceFail = findViewById(R.id.ivDeviceFail);
        tv_status = findViewById(R.id.tvStatusFail);
        tvTipsFail = findViewById(R.id.tvTipsFail);
        tv_retry = findViewById(R.id.tv_retry);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onClick(int id) {
        // Retry swaps back to the start panel and broadcasts NOTIFY_OTHER_ACTIVITY; showConnecting
        // then sends that broadcast again, so one tap sends it twice.
        if (id == R.id.tv_retry) {
            clStart.setVisibility(View.VISIBLE);
            clFail.setVisibility(View.GONE);
            Intent intent = new Intent("NOTIFY_OTHER_ACTIVITY");
            BroadCastUtils.sendBroadcast(intent, mContext);
            showConnecting();

        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connecting_ble_new;
    }

    @Override
    protected void initListener() {
        tv_retry.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        AILinkBleManager.getInstance().setOnCallbackBle(this);
        WifiConfig.ISCONNECTBLEACTIVITY = true;
        // Routing the launch intent through onNewIntent lets the first launch and later
        // re-deliveries choose the panel the same way.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Status codes: 11 means failure, 7 means success, and anything else, including a missing
        // extra (-1), shows the connecting panel.
        int state = intent.getIntExtra("NOTIFY_OTHER_ACTIVITY", -1);
        if (state == 11) {
            showConnectFail();
        } else if (state == 7) {
            showConnectSuccess();
        } else {
            showConnecting();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    private void showConnectFail() {
        tv_status.setTextColor(ContextCompat.getColor(this, R.color.red));
        tv_status.stopAnim();
        tv_status.setText(R.string.body_fat_scale_bind_failed_title);
        clFail.setVisibility(View.VISIBLE);
        clStart.setVisibility(View.GONE);
        tvTipsFail.setText(String.format("%s\n\n%s\n%s",
                getString(R.string.body_fat_scale_blewifi_connect_device_fail_tip),
                getString(R.string.body_fat_scale_blewifi_connect_device_fail_tip_1),
                getString(R.string.body_fat_scale_blewifi_connect_device_fail_tip_2)));
        tv_retry.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);
        // The device image uses the launch intent's device_id, defaulting to 0; when no device is
        // found or it has no bind URL, ivDeviceFail keeps its layout image.
        long deviceId = getIntent().getLongExtra("device_id", 0);
        Device device = DBHelper.getInstance().findDevice(deviceId);
        if (device != null && device.getBindUrl() != null) {
            GlideShowImgUtil.showDefaultImg(this, R.drawable.body_fat_scale_setting_device, device.getBindUrl(), ivDeviceFail);
        }
    }

    private void showConnectSuccess() {
        Intent intent = new Intent(this, WiFiInfoListActivity.class);
        // deviceid is not declared here, so it comes from WifiBaseActivity.
        intent.putExtra("device_id", deviceid);
        startActivity(intent);

        finish();
    }

    /**
     * Each time the connecting state is shown, other screens get the NOTIFY_OTHER_ACTIVITY
     * broadcast and the animated network image is reloaded.
     */
    private void showConnecting() {
        Intent intent = new Intent("NOTIFY_OTHER_ACTIVITY");
        BroadCastUtils.sendBroadcast(intent, mContext);
        clStart.setVisibility(View.VISIBLE);
        clFail.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.ailink_0011_distribution_network_ic).into(ivDeviceStart);
    }

    @Override
    public void bleClose() {
        showConnectFail();
    }

    @Override
    public void onDisConnected(String mac, int status) {
        showConnectFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initData, so the BLE manager stops calling into this
        // finished activity.
        AILinkBleManager.getInstance().removeOnCallbackBle(this);
        WifiConfig.ISCONNECTBLEACTIVITY = false;
    }
}
