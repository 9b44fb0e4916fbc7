/*
 * Base for the nutrition scale's screens. It applies the stored language setting when the context
 * is attached. In onCreate it sets mContext and mActivity to this Activity and calls
 * ScreenUtil.hideStateBar on the window.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solretro.moduleblenutritionscale.util.ScreenUtil;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

/**
 * Base of the nutrition scale's screens that need no BLE (as {@link BaseBleActivity}).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected AppCompatActivity mActivity;

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().getLanguageId());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null until super.onCreate has run and these lines set them.
        mContext = this;
        mActivity = this;
        ScreenUtil.hideStateBar(getWindow());
    }
}
