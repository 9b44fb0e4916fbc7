/*
 * Takes a typed code and opens the common add step with it as deviceMac. deviceType is passed
 * through from this screen's own intent.
 */
package com.normevik.elink.activity.main;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.device.AddDeviceNextActivity;

/**
 * Adding a 4G device (extra deviceType) by the code on its label, which stands for its MAC.
 */
public class ScanCodeDeviceActivity extends AppBaseActivity {

    private EditText mEtCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        mEtCode = findViewById(R.id.et_code);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // deviceType defaults to 0 when missing, and the code is trimmed. No device_name is
            // sent, so the next screen shows the type's name.
            startActivity(new Intent(mContext, AddDeviceNextActivity.class)
                    .putExtra("deviceType", getIntent().getIntExtra("deviceType", 0))
                    .putExtra("deviceMac", mEtCode.getText().toString().trim()));
            // Finishing means back from the next screen skips this one.
            finish();
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
