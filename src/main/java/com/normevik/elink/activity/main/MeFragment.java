/*
 * Shows the signed-in account and opens the bind and message screens. It registers with
 * MainActivity, which reports a device number and whether the feedback mark should show.
 */
package com.normevik.elink.activity.main;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.elink.activity.user.BindActivity;
import com.normevik.elink.activity.user.UserMessageActivity;
import com.normevik.modulebase.utils.SP;

/**
 * Me tab: the account, binding an e-mail, and the feedback messages (with their news mark from
 * MainActivity's feedback count).
 */
public class MeFragment extends AppBaseFragment implements MainActivity.onDeviceNumber {

    private TextView mTvAccount, mTvBind, mTvMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        mTvAccount = view.findViewById(R.id.tv_me_account);
        mTvBind = view.findViewById(R.id.tv_me_bind);
        mTvMessage = view.findViewById(R.id.tv_me_message);
    }

    @Override
    protected void initData() {
        // Read once at creation and not refreshed on resume.
        mTvAccount.setText(SP.getInstance().getEmail());
        // Registration happens only when the host is MainActivity, so elsewhere the mark never
        // changes.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setOnDeviceNumber(this);
        }
    }

    @Override
    protected void initListener() {
        mTvBind.setOnClickListener(v -> startActivity(new Intent(mContext, BindActivity.class)));
        mTvMessage.setOnClickListener(v -> startActivity(new Intent(mContext, UserMessageActivity.class)));
    }

    /**
     * The device number is ignored here.
     */
    @Override
    public void onNumber(int number) {
    }

    @Override
    public void onShowFeedBackStatus(boolean isShowStatus) {
        // The mark is the view's selected state, true while MainActivity reports feedback to show.
        mTvMessage.setSelected(isShowStatus);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
