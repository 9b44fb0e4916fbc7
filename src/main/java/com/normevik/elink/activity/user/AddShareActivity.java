/*
 * Shows a list of shareable devices, each carrying a share flag, and flips a device's flag when
 * its row is tapped. initView sets up a vertical list with dividers, and initData fills two fixed
 * entries and attaches an adapter built from that list.
 */
package com.normevik.elink.activity.user;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.user.adapter.ShareDeviceAdapter;
import com.normevik.elink.bean.ShareDeviceBean;
import com.normevik.modulebase.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加分享
 */
public class AddShareActivity extends AppBaseActivity implements ShareDeviceAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private List<ShareDeviceBean> mList;
    private ShareDeviceAdapter mAdapter;

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_message;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The title view comes from the base activity and is null-checked before use.
        if (mTvTopTitle != null)
            mTvTopTitle.setText(R.string.add_share_device);
        mList = new ArrayList<>();
        mList.add(new ShareDeviceBean(mContext.getString(R.string.helth_blood_pressure_monitor), "zxcvbnm", false));
        mList.add(new ShareDeviceBean(mContext.getString(R.string.helth_infrared_thermometer), "asdfghjkl", true));

        mAdapter = new ShareDeviceAdapter(mList, this, mContext);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_me_message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));
    }

    @Override
    public void onItemClick(int position) {
        ShareDeviceBean shareDeviceBean = mList.get(position);
        // The flag is flipped on the bean stored in mList, for example the thermometer entry goes
        // from true to false, and then the whole list is redrawn so the row shows the new state.
        shareDeviceBean.setShareStatus(!shareDeviceBean.isShareStatus());
        mAdapter.notifyDataSetChanged();
    }
}
