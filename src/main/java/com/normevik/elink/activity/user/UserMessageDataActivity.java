/*
 * Sets up a message list screen with a vertical RecyclerView and item dividers, and answers item
 * clicks with a toast. When the activity receives a new intent, it reads an int "title" extra and
 * passes it to showTitle.
 */
package com.normevik.elink.activity.user;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.user.adapter.UserMessageDataAdapter;
import com.normevik.elink.bean.UserMessageDataBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.widget.MyItemDecoration;

import java.util.List;

/**
 * 消息列表
 */
public class UserMessageDataActivity extends AppBaseActivity implements UserMessageDataAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private UserMessageDataAdapter mAdapter;
    private List<UserMessageDataBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to 0 when the intent has no "title" extra.
        int title = intent.getIntExtra("title", 0);
        showTitle(title);
    }

    private void showTitle(int title) {
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_me_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider colour comes from the btnDisenableColor resource.
        mRecyclerView.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onItemClick(int position) {
        UserMessageDataBean bean = mList.get(position);

        // Every clicked position shows the same fixed toast text.
        MyToast.makeText(mContext, getString(R.string.massage_agree_bt), Toast.LENGTH_SHORT);

    }
}
