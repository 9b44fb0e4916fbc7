/*
 * Shows the outcome of a search or bind and hands the user's choice back to the caller as a result
 * code. It has no other state.
 */
package com.normevik.elink.activity.device;

import android.app.Activity;
import android.os.Message;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;

/**
 * The end of a search or binding (extra result): on failure, "retry" answers RESULT_OK (search
 * again) and "cancel" RESULT_CANCELED.
 */
public class BindDeviceResultActivity extends AppBaseActivity {
    /**
     * Values of the "result" extra. Any value other than 1, a missing extra included, shows the
     * not-found text.
     */
    public static final int BIND_FAILURE = 0;
    public static final int BIND_SUCCESS = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device_result;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // For example, result 1 shows the success text, while 0 or 7 shows the not-found tips.
        boolean ok = getIntent().getIntExtra("result", BIND_FAILURE) == BIND_SUCCESS;
        ((TextView) findViewById(R.id.tv_bind_result)).setText(ok ? R.string.successfully_txt : R.string.add_device_not_find_devices_tips);
    }

    @Override
    protected void initListener() {
        // Both buttons are bound whatever the outcome, so after a success "retry" still answers
        // RESULT_OK.
        findViewById(R.id.tv_bind_retry).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        findViewById(R.id.tv_bind_cancel).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
