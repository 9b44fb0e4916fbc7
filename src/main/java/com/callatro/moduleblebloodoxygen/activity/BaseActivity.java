/*
 * Base screen that, in onCreate, keeps the activity as both context and activity for subclasses
 * and lets the layout draw under a transparent status bar.
 */
package com.callatro.moduleblebloodoxygen.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.callatro.moduleblebloodoxygen.util.ScreenUtil;

/**
 * 血氧仪非蓝牙页面基类（分享、选择记录）
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        ScreenUtil.INSTANCE.hideStateBar(getWindow());
    }

    public Context getMContext() {
        return mContext;
    }

    protected int dp2px(float dpValue) {
        // Valid only after onCreate sets mContext. Rounds to the nearest pixel: at density 2.75,
        // 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (mContext.getResources().getDisplayMetrics().density * dpValue + 0.5f);
    }
}
