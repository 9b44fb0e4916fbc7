/*
 * Shows the tire-pressure tutorial layout. Its single ok button closes the screen without setting
 * a result.
 */
package com.normevik.tpms;

import android.os.Bundle;

import com.normevik.modulebase.BaseLanguageActivity;

/**
 * 胎压监测使用教程, 第一次进入监测页时打开
 */
public class TpmsUseHelpActivity extends BaseLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpms_activity_use_help);
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
    }
}
