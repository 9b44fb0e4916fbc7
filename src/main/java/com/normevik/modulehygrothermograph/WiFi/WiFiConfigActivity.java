/*
 * Bridges WiFiConfigUtils and the HumitureBleData singleton: each command callback from
 * WiFiConfigUtils sends its bytes as BLE packets, and the device replies that reach this listener
 * are forwarded to WiFiConfigUtils. The link is set in onCreate and cleared in finish.
 */
package com.normevik.modulehygrothermograph.WiFi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.WiFiBaseInfo.WiFiConfigListener;
import com.normevik.modulebase.WiFiBaseInfo.WiFiConfigUtils;
import com.normevik.modulehygrothermograph.Ble.HumitureBleData;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;

import java.util.List;

/**
 * Hands the chosen Wi-Fi (extras WIFI_NAME, WIFI_MAC, WIFI_PASSWORD) to the connected device:
 * WiFiConfigUtils builds the commands, they go out over BLE, and the device's replies go back to it.
 * Retry starts again from WifiScanDeviceActivity.
 */
public class WiFiConfigActivity extends BaseLanguageActivity implements WiFiConfigUtils.Listener, WiFiConfigListener {
    private WiFiConfigUtils wiFiConfigUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device id comes from SPHumiture, which BaseBleActivity sets when a device screen
        // opens.
        wiFiConfigUtils = new WiFiConfigUtils(this, DBHelper.getInstance().findDevice(SPHumiture.getInstance().getDeviceId()),
                new Intent(this, WifiScanDeviceActivity.class), this);
        setContentView(wiFiConfigUtils.getViewId());
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().setWiFiConfigListener(this);
        // Runs after setContentView has inflated the layout that WiFiConfigUtils supplies.
        wiFiConfigUtils.initView();
    }

    @Override
    public void onStartConnect(byte[] bytes) {
        toSendData(bytes);
    }

    @Override
    public void onSendMac(byte[] bytes) {
        toSendData(bytes);
    }

    @Override
    public void onSendPaw(List<byte[]> bytes) {
        // Each chunk goes out as its own packet, in list order.
        for (byte[] b : bytes) {
            toSendData(b);
        }
    }

    @Override
    public void onCheckWiFiName(byte[] bytes) {
        toSendData(bytes);
    }

    @Override
    public void onCheckDeviceId(byte[] bytes) {
        toSendData(bytes);
    }

    @Override
    public void onBleConnectStatus(int status, int result) {
        wiFiConfigUtils.onBleConnectStatus(status, result);
    }

    @Override
    public void onConfigState(int cmdType, int status) {
        wiFiConfigUtils.onConfigState(cmdType, status);
    }

    @Override
    public void onDid(long did) {
        wiFiConfigUtils.onDid(did);
    }

    @Override
    public void onWiFiName(String name) {
        wiFiConfigUtils.onWiFiName(name);
    }

    private void toSendData(byte[] data) {
        // Without a HumitureBleData instance the data is silently dropped, and no replies arrive
        // either.
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().sendData(new SendBleBean(data));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen through finish.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after finishing, so later replies don't reach this screen; the back press and
        // the toolbar arrow both pass through here.
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().setWiFiConfigListener(null);
    }
}
