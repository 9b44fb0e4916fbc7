/*
 * Shows a remote person's shared devices in a list whose rows can be deleted, plus actions to add
 * a device or remove the person. A delete tap stores the row index in mDeletePosition and opens a
 * confirm dialog; confirming removes that row from mList and refreshes the adapter, and cancelling
 * sets the index to -1. The add action opens AddShareActivity. The remove-person action opens a
 * second confirm dialog whose buttons only close it. initData clears or creates mList, fills it
 * with eight sample devices and attaches a new adapter.
 */
package com.normevik.elink.activity.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.user.adapter.EditRemotePeopleAdapter;
import com.normevik.elink.bean.RemotePeopleDeviceBean;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.widget.DeleteRecyclerView;
import com.normevik.modulebase.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑远程人员界面
 */
public class EditRemotePeopleActivity extends AppBaseActivity implements View.OnClickListener, EditRemotePeopleAdapter.OnItemClickListener {
    private ImageView mImgAvatar;
    private TextView mTvName;
    //分享关系
    private TextView mTvRelation;
    //分享设备数量
    private TextView mTvDeviceSizeHint;
    private DeleteRecyclerView mRecyclerView;
    //添加分享设备
    private TextView mTvAddDevice;
    //删除好友
    private TextView mTvEditOk;
    private List<RemotePeopleDeviceBean> mList;//数据
    private EditRemotePeopleAdapter mAdapter;
    private HintDataDialog mHintDataDialog;//提示用户对话框
    private HintDataDialog mDeleteDeviceDialog;//提示用户对话框
    /**
     * Index of the row awaiting delete confirmation; it is set to -1 after a cancel.
     */
    private int mDeletePosition;// 删除操作的设备的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_remote_people;
    }


    @Override
    protected void initListener() {
        mTvAddDevice.setOnClickListener(this);
        mTvEditOk.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_edit_people_next) {
            showDeleteUser();
        } else if (id == R.id.tv_add_people) {
            Intent intent = new Intent(mContext, AddShareActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDeleteClick(int position) {
        // The index is kept in a field because the dialog's confirm callback runs later and
        // receives no position of its own.
        mDeletePosition = position;
        showDeleteDevice();
    }

    /**
     * 删除联系人对话框
     */
    private void showDeleteUser() {
        // Each dialog is built once with its listener and colors, then reused; on reuse, initData
        // resets its title and message.
        if (mHintDataDialog == null) {
            mHintDataDialog = new HintDataDialog(mContext, mContext.getString(R.string.deleter_family_member_tips_txt), mContext.getString(R.string.deleter_family_member_tips),
                    true, new EditRemotePeopleActivity.DeleteUserListener(), getResources().getColor(R.color.publicWarningRed),
                    getResources().getColor(R.color.white));
            mHintDataDialog.show();
        } else {
            mHintDataDialog.initData(getString(R.string.deleter_family_member_tips_txt), mContext.getString(R.string.deleter_family_member_tips), true, "", "");
            mHintDataDialog.show();
        }
    }

    /**
     * 删除设备对话框
     */
    private void showDeleteDevice() {
        if (mDeleteDeviceDialog == null) {
            mDeleteDeviceDialog = new HintDataDialog(mContext, mContext.getString(R.string.delete_share_bt), mContext.getString(R.string.delete_share_device_tips),
                    false, new EditRemotePeopleActivity.DeleteDeviceListener(), getResources().getColor(R.color.publicWarningRed),
                    getResources().getColor(R.color.white));
            mDeleteDeviceDialog.show();
        } else {
            mDeleteDeviceDialog.initData(getString(R.string.delete_share_bt), mContext.getString(R.string.delete_share_device_tips), true, "", "");
            mDeleteDeviceDialog.show();
        }
    }


    private class DeleteUserListener implements HintDataDialog.DialogListener {

        @Override
        public void tvCancelListener(View view) {
            if (mHintDataDialog != null)
                mHintDataDialog.dismiss();
        }

        @Override
        public void tvSucceedListener(View view) {
            // Confirming only closes the dialog; mList and the screen are left unchanged.
            if (mHintDataDialog != null)
                mHintDataDialog.dismiss();
        }
    }

    /**
     * 删除设备的监听
     */
    private class DeleteDeviceListener implements HintDataDialog.DialogListener {

        @Override
        public void tvCancelListener(View view) {
            if (mDeleteDeviceDialog != null)
                mDeleteDeviceDialog.dismiss();
            // Cancelling marks that no row is pending, and the confirm branch skips removal for
            // -1.
            mDeletePosition = -1;
        }

        @Override
        public void tvSucceedListener(View view) {
            if (mDeleteDeviceDialog != null)
                mDeleteDeviceDialog.dismiss();
            // Removal uses the stored index, so confirming after a delete tap on row 2 removes the
            // third device. Afterwards the list's open menu is closed and the whole list is
            // redrawn.
            if (mDeletePosition != -1) {
                mList.remove(mDeletePosition);
            }
            mRecyclerView.closeMenu();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // The title view comes from the base activity, so it is null-checked before being hidden.
        if (mTvTopTitle != null) {
            mTvTopTitle.setVisibility(View.GONE);
        }
        if (mTvAddDevice != null)
            mTvAddDevice.setText(R.string.add_share_device);

        // An existing list is cleared rather than replaced, so running setup again does not
        // duplicate rows.
        if (mList != null)
            mList.clear();
        else
            mList = new ArrayList<>();

        mList.add(new RemotePeopleDeviceBean("设备1"));
        mList.add(new RemotePeopleDeviceBean("设备2"));
        mList.add(new RemotePeopleDeviceBean("设备3"));
        mList.add(new RemotePeopleDeviceBean("设备4"));
        mList.add(new RemotePeopleDeviceBean("设备5"));
        mList.add(new RemotePeopleDeviceBean("设备6"));
        mList.add(new RemotePeopleDeviceBean("设备7"));
        mList.add(new RemotePeopleDeviceBean("设备8"));

        // The adapter is built from mList, which the delete confirm edits before calling
        // notifyDataSetChanged.
        mAdapter = new EditRemotePeopleAdapter(mList, this, mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        mImgAvatar = findViewById(R.id.img_edit_people_avatar);
        mTvName = findViewById(R.id.tv_edit_people_name);
        mTvRelation = findViewById(R.id.tv_edit_people_relation);
        mTvDeviceSizeHint = findViewById(R.id.tv_device_size_hint);
        mRecyclerView = findViewById(R.id.rv_edit_remote);
        mTvAddDevice = findViewById(R.id.tv_add_people);
        mTvEditOk = findViewById(R.id.tv_edit_people_next);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
