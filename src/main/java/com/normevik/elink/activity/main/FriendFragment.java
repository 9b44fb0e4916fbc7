/*
 * Shows or hides the unread marker from the static FriendConfig.SHOWREDCOUNT flag when the view is
 * built, and again whenever setShowRedcount is called.
 */
package com.normevik.elink.activity.main;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.elink.activity.friend.FriendConfig;

/**
 * Friend tab: shows whether there are unread friend messages (FriendConfig.SHOWREDCOUNT, set by
 * MainActivity from the server's unread count).
 */
public class FriendFragment extends AppBaseFragment {

    private TextView mTvUnread;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView(View view) {
        mTvUnread = view.findViewById(R.id.tv_friend_unread);
    }

    @Override
    protected void initData() {
        setShowRedcount();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Does nothing before initView; initData applies the flag once the view exists.
     */
    public void setShowRedcount() {
        if (mTvUnread != null) {
            // GONE also removes the marker's space from the layout.
            mTvUnread.setVisibility(FriendConfig.SHOWREDCOUNT ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
