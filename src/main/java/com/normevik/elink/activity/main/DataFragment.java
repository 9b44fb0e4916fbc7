/*
 * Shows the nickname of the user whose data is on screen. It registers with MainActivity so a user
 * picked in the drawer updates the name through onRefresh.
 */
package com.normevik.elink.activity.main;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

/**
 * Data tab: whose data is shown (the user picked in the family drawer); tapping the name opens the
 * drawer.
 */
public class DataFragment extends AppBaseFragment implements MainActivity.onRefreshUserListener {

    private TextView mTvUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initView(View view) {
        mTvUser = view.findViewById(R.id.tv_data_user);
    }

    @Override
    protected void initData() {
        // If the stored sub-user id finds no user, the main user is shown instead.
        User user = DBHelper.getInstance().findUserId(SP.getInstance().getDataSubUserId());
        onRefresh(user != null ? user : DBHelper.getInstance().findUserMain());
        // The listener is registered only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setOnRefreshUserListener(this);
        }
    }

    @Override
    protected void initListener() {
        mTvUser.setOnClickListener(v -> ((MainActivity) requireActivity()).changeMenuStatus());
    }

    @Override
    public void onRefresh(User user) {
        // A null user leaves the previous text. For example, when neither the stored user nor the
        // main user exists, the layout's default text stays.
        if (user != null) {
            mTvUser.setText(user.getNickname());
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
