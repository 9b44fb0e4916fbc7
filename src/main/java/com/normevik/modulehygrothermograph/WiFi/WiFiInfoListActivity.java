/*
 * A screen listing the Wi-Fi networks a device reports over Bluetooth LE. It registers itself on
 * the HumitureBleData singleton as the Wi-Fi info listener and forwards each reported name,
 * network entry and current network to WiFiInfoListUtil, which owns the layout. When the util
 * needs a scan or the current name, it hands back command bytes, which toSendData wraps and sends
 * through the same singleton. The listener is registered in onCreate and cleared in finish.
 */
package com.normevik.modulehygrothermograph.WiFi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.WiFiBaseInfo.WiFiInfoListUtil;
import com.normevik.modulebase.WiFiBaseInfo.WiFiInfoListener;
import com.normevik.modulehygrothermograph.Ble.HumitureBleData;

public class WiFiInfoListActivity extends BaseLanguageActivity implements WiFiInfoListener, WiFiInfoListUtil.OnListener {
    private WiFiInfoListUtil wiFiInfoListUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no BLE singleton, no results arrive here and outgoing commands are dropped in
        // toSendData.
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().setWiFiInfoListener(this);

        // The util receives this intent so it can open the password-input screen when a network is
        // chosen.
        Intent inputInt = new Intent(this, WiFiInputActivity.class);
        wiFiInfoListUtil = new WiFiInfoListUtil(this, inputInt, this);
        setContentView(wiFiInfoListUtil.getViewId());
        wiFiInfoListUtil.initView();

    }

    @Override
    public void onWifiListName(int index, String name) {
        wiFiInfoListUtil.onWifiListName(index, name);
    }

    @Override
    public void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
        wiFiInfoListUtil.onWifiListInfo(no, mac, rssi, type, channel);
    }

    @Override
    public void onWiFiCurrentName(String name) {
        wiFiInfoListUtil.currentWiFiName(name.trim());
    }

    @Override
    public void onClickScanWifi(byte[] bytes) {
        Log.e("devlog", "发送扫描");
        toSendData(bytes);
    }

    @Override
    public void onGetWifiName(byte[] bytes) {
        toSendData(bytes);
    }

    @Override
    public void onErrorNull(Intent intent) {
        // The intent comes from the util, so any extras it added are kept; only its target is
        // replaced.
        intent.setClass(this, WiFiInputActivity.class);
        startActivity(intent);
    }

    private void toSendData(byte[] data) {
        SendBleBean sendBleBean = new SendBleBean();
        sendBleBean.setHex(data);
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().sendData(sendBleBean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the listener after every finish, including the home button path, stops the
        // singleton from calling into a finished activity.
        if (HumitureBleData.getInstance() != null)
            HumitureBleData.getInstance().setWiFiInfoListener(null);
    }
}
