/*
 * Shows the network name from the starting intent and takes a password. Pressing next opens the
 * config step with everything received so far and closes this screen.
 */
package com.normevik.modulehygrothermograph.WiFi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulehygrothermograph.R;

/**
 * The password of the Wi-Fi chosen in WiFiInfoListActivity (extras WIFI_NAME, WIFI_MAC,
 * WIFI_TYPE); next hands them on with WIFI_PASSWORD to WiFiConfigActivity.
 */
public class WiFiInputActivity extends BaseLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.humiture_wifi_input_activity);
        TextView tv_wifi_name = findViewById(R.id.tv_wifi_name);
        EditText et_wifi_password = findViewById(R.id.et_wifi_password);
        tv_wifi_name.setText(getIntent().getStringExtra("WIFI_NAME"));
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // new Intent(getIntent()) copies every incoming extra, so the name, MAC and type
            // travel on without being put again; setClass only changes the target.
            Intent intent = new Intent(getIntent()).setClass(this, WiFiConfigActivity.class);
            // An empty field is sent as an empty string, not null.
            intent.putExtra("WIFI_PASSWORD", et_wifi_password.getText().toString());
            startActivity(intent);
            finish();
        });
    }
}
