/*
 * A base screen that keeps itself in mContext once created and converts dp to pixels by the
 * display density, rounding half up. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which
 * truncates to 28.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The coffee scale's screens: mContext is the screen itself.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
