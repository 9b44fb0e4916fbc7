/*
 * Opens the Wi-Fi setup flow for the current device. It looks up the device by the id saved in
 * SPHumiture and hands it to WifiScanDeviceUtil, which builds the screen and navigates on its own
 * using the two intents it is given, one for scan failure and one for the network list.
 */
package com.normevik.modulehygrothermograph.WiFi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.WiFiBaseInfo.WifiScanDeviceUtil;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;

public class WifiScanDeviceActivity extends BaseLanguageActivity {

    private WifiScanDeviceUtil scanDeviceUtil;
    private Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The util decides which of these screens to start, depending on the scan result.
        Intent failInt = new Intent(this, WiFiScanFailActivity.class);
        Intent listInt = new Intent(this, WiFiInfoListActivity.class);

        scanDeviceUtil = new WifiScanDeviceUtil(this, failInt, listInt);
        setContentView(scanDeviceUtil.getViewId());

        long id = SPHumiture.getInstance().getDeviceId();
        // initView receives whatever findDevice returns for the stored id.
        device = DBHelper.getInstance().findDevice(id);
        scanDeviceUtil.initView(device);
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

}
