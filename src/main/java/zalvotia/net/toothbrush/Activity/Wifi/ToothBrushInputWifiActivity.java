/*
 * Lets the user enter the password for the Wi-Fi network chosen on the previous screen, then hands
 * the network name, MAC and password on to WifiConfigActivity. While open, it listens for
 * Bluetooth-disconnect and Bluetooth-off broadcasts and keeps the matching message in errorText.
 * It forwards that message as the ble_STATE extra so the config screen can fail quickly instead of
 * waiting. The switch-network link goes back to WifiInfoListActivity; either way this screen
 * finishes, and finish unregisters the receiver.
 */
package zalvotia.net.toothbrush.Activity.Wifi;

import zalvotia.net.toothbrush.Activity.BaseActivity;
import zalvotia.net.toothbrush.BaseConfig;
import zalvotia.net.toothbrush.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Description 输入密码页面
 */

public class ToothBrushInputWifiActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_wifiname;
    private TextView tv_cofing;
    private EditText ed_password;
    private TextView tv_swtich_wifi;

    private String wifiName;//wifi名称
    private String wifiMac;//wifimac
    private String wifiPassword;//wifi密码
    /**
     * Empty means no Bluetooth problem was seen; WifiConfigActivity reads any non-empty value as
     * an error already known.
     */
    private String errorText = "";

    private BroadcastReceiver broadcastReceiver;//广播接收

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toothbrush_wifi;
    }

    @Override
    protected void initView() {
        tv_public_title.setText(R.string.tooth_brush_config_wifi_title);
        BaseConfig.isConfigWifi = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tv_wifiname = (TextView) findViewById(R.id.tv_wifiname);
        tv_cofing = (TextView) findViewById(R.id.tv_cofing);
        ed_password = (EditText) findViewById(R.id.ed_password);
        tv_swtich_wifi = (TextView) findViewById(R.id.tv_swtich_wifi);
        tv_cofing.setOnClickListener(this);
        tv_swtich_wifi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        registerBroad();
        // Name and MAC come from the launching intent; if either is missing, confirming does
        // nothing.
        wifiName = getIntent().getStringExtra("wifi_name");
        wifiMac = getIntent().getStringExtra("wifi_mac");

        tv_wifiname.setText(wifiName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example on a second finish call, so the exception is caught and only
        // logged.
        try {
            unRegisterBroad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cofing) {
            if (wifiName == null || wifiMac == null) {
                return;
            }
            wifiPassword = ed_password.getText().toString().trim();
            // An empty password is accepted. Any other must have at least 8 characters after
            // trimming, so "abc1234" (7) is rejected with a toast and "abcd1234" (8) passes.
            if (!wifiPassword.isEmpty() && wifiPassword.length() < 8) {
                Toast.makeText(this, getResources().getString(R.string.tooth_brush_password_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // The config screen is started before this one finishes, so the extras, including
            // deviceId, travel with the intent.
            startActivityToConfigWifi();
            finish();
        } else if (v.getId() == R.id.tv_swtich_wifi) {
            Intent intent = new Intent(this, WifiInfoListActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 跳转到配置界面
     */
    private void startActivityToConfigWifi() {
        Intent intent = new Intent(this, WifiConfigActivity.class);
        intent.putExtra("wifi_mac", wifiMac);
        intent.putExtra("wifi_password", wifiPassword);
        intent.putExtra("wifi_name", wifiName);
        // Carries the last Bluetooth error text, or the empty string when none arrived.
        intent.putExtra("ble_STATE", errorText);
        intent.putExtra("device_id", deviceId);
        startActivity(intent);
    }

    @Override
    protected void onClickRight() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 注册广播接收
     */
    private void registerBroad() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Later broadcasts overwrite earlier ones, so only the last error reaches the
                // config screen.
                if (intent.getAction().equals(BaseConfig.BROAD_BLE_CONNECT_FAIL)) {
                    errorText = getString(R.string.tooth_brush_device_dis_connect_try_again);
                } else if (intent.getAction().equals(BaseConfig.BROAD_BLE_CLOSE)) {
                    errorText = getString(R.string.tooth_brush_device_ble_close_try_again);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseConfig.BROAD_BLE_CONNECT_FAIL);
        filter.addAction(BaseConfig.BROAD_BLE_CLOSE);
        //注册接收器
        // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(broadcastReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 解注册
     */
    private void unRegisterBroad() {
        unregisterReceiver(broadcastReceiver);
    }
}
