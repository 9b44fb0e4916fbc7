/*
 * Shows the device being added, reading its name and MAC from the intent once in initData. It has
 * no listeners and handles no messages.
 */
package com.normevik.elink.activity.device;

import android.os.Message;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.modulebase.utils.DeviceTypeUtils;

/**
 * Adding a device: the device to add (extras deviceType, device_name, deviceMac) and how to make
 * it ready for binding.
 */
public class AddDeviceNextActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_next;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // 0 when the extra is missing; the type only matters for the fallback name.
        int type = getIntent().getIntExtra("deviceType", 0);
        // With no device_name the type's bind name is shown. For example, ScanCodeDeviceActivity
        // sends only deviceType and deviceMac, so its devices show their type's name.
        String name = getIntent().getStringExtra("device_name");
        ((TextView) findViewById(R.id.tv_device_name)).setText(name != null ? name : DeviceTypeUtils.getDeviceBindName(this, type));
        ((TextView) findViewById(R.id.tv_device_mac)).setText(getIntent().getStringExtra("deviceMac"));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
