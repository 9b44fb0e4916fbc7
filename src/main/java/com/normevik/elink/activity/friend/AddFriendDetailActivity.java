/*
 * Shows the scanned user's details, read from the intent extras once in initData. It has no
 * listeners.
 */
package com.normevik.elink.activity.friend;

import android.os.Message;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;

/**
 * The user found from a scanned QR code: nickname, sex and age (extras of FriendConfig).
 */
public class AddFriendDetailActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_friend_nickname)).setText(getIntent().getStringExtra(FriendConfig.ACTIVITY_NICKNAME));
        ((TextView) findViewById(R.id.tv_friend_sex)).setText(
                getIntent().getIntExtra(FriendConfig.ACTIVITY_SEX, 1) == 0 ? R.string.female : R.string.male);
        ((TextView) findViewById(R.id.tv_friend_age)).setText(String.valueOf(getIntent().getIntExtra(FriendConfig.ACTIVITY_AGE, 0)));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
