package com.normevik.elink.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.widget.EditText;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;

/**
 * Adding a friend by the code of the friend's QR card (elink://&lt;user id&gt;): the home screen
 * looks the user up and opens the user's details.
 */
public class ScanCodeFriendActivity extends AppBaseActivity {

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
            startActivity(new Intent(mContext, MainActivity.class).setData(Uri.parse(mEtCode.getText().toString().trim())));
            finish();
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
