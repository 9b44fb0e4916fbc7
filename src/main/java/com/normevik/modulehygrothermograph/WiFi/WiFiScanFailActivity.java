package com.normevik.modulehygrothermograph.WiFi;

import android.content.Intent;
import android.os.Bundle;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulehygrothermograph.R;

/**
 * The device was not found for the Wi-Fi setup; retry looks for it again.
 */
public class WiFiScanFailActivity extends BaseLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.humiture_wifi_scan_fail_activity);
        findViewById(R.id.tv_try).setOnClickListener(v -> {
            startActivity(new Intent(this, WifiScanDeviceActivity.class));
            finish();
        });
    }
}
