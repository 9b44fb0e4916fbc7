/*
 * Base for the module's BLE activities. It applies the stored language to the incoming context
 * before the activity is built, and hides the status bar once created. It also gives subclasses
 * the activity itself as mContext and mActivity, plus a dp-to-pixel helper.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solretro.moduleblenutritionscale.util.ScreenUtil;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

public abstract class BaseBleActivity extends BleBaseActivity {
    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected static final String TAG = "Tag1";

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().getLanguageId());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;

        ScreenUtil.hideStateBar(getWindow());

    }

    protected int dp2px(float dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
