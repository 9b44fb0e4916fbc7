/*
 * Base screen for this module's activities. On creation it passes the window to
 * ScreenUtil.hideStateBar and setBlackStateBar, and it gives empty bodies to the BleBaseActivity
 * service callbacks. Subclasses call initPermissions to run the Bluetooth permission check and
 * override onPermissionsOk to act once that check succeeds; a refusal triggers nothing here.
 */
package com.solretro.ailink.modulefoodtemp.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;
import com.normevik.mbluetoothlib.BleBaseActivity;

public class BaseActivity extends BleBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.hideStateBar(getWindow());
        ScreenUtil.setBlackStateBar(getWindow());
    }

    @Override
    public void onServiceSuccess() {

    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void unbindServices() {

    }

    protected void initPermissions(){
        new CheckBluetoothPermissionUtils(this).checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                BaseActivity.this.onPermissionsOk();
            }
        });
    }

    protected void onPermissionsOk(){

    }
}
