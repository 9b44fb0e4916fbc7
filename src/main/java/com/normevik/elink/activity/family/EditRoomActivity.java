/*
 * Edits one room of a home: the home's devices are split into those in this room and all others,
 * and tapping an item moves a device between the two lists through a server update. initData reads
 * homeId, roomId and roomName from the launching Intent, looks up the home's main room, loads the
 * user id and token from SP, and fills both lists from the local database. Each rename, delete or
 * device move goes through an HTTP helper while a loading dialog is shown. On a 200 reply the
 * local DBHelper copy is updated and a REFRESH_DEVICE_LIST local broadcast is sent. Any other
 * reply, and any failure, is passed to HttpCodeIm. The main room has limited editing: it cannot be
 * renamed, deleted or emptied.
 */
package com.normevik.elink.activity.family;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.family.adapter.EditRoomAddDeviceAdapter;
import com.normevik.elink.activity.family.adapter.EditRoomDeviceAdapter;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.DeleteRoomBean;
import com.normevik.httplib.app.bean.UpdateRoomBean;
import com.normevik.httplib.app.family.RoomHttpUtils;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialog;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.widget.MyItemDecoration;
import com.normevik.modulebase.widget.MyTextHintImage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Receives view clicks and item taps from both device adapters; all three callbacks act on the
 * shared lists and ids set up in initData.
 */
public class EditRoomActivity extends AppBaseActivity implements View.OnClickListener, EditRoomDeviceAdapter.OnItemClickListener,EditRoomAddDeviceAdapter.OnItemClickListener {

    private MyTextHintImage ll_edit_room_name;
    private MyTextHintImage ll_edit_room_device_size;
    private RecyclerView rv_edit_room_device;
    private RecyclerView rv_edit_room_device_add;
    private TextView tv_edit_room_delete;
    private TextView tv_edit_room_show_hint;
    /**
     * Devices whose roomId equals roomId, backing rv_edit_room_device and the device count label.
     */
    private List<Device> mList;
    private EditRoomDeviceAdapter mAdapter;
    /**
     * Devices of the same home that belong to any other room, backing rv_edit_room_device_add.
     */
    private List<Device> mListAddDevice;
    private EditRoomAddDeviceAdapter mAdapterAddDevice;
    private LoadingIosDialogFragment mDialogFragment;
    private RoomHttpUtils mRoomHttpUtils;
    /**
     * Read from SP in initData; the room and device requests are sent only when this is non-zero
     * and the token is non-empty.
     */
    private long appUserId;
    private String toKen;
    private long roomId;
    private long homeId;
    /**
     * Room id of the home's main room from findRoomMain; stays 0 when no main room is found.
     * Comparing it with roomId decides the main-room restrictions.
     */
    private long roomMainId;
    private DeviceHttpUtils mDeviceHttpUtils;
    private HintDataDialog mDeleteFamilyDialog;
    private String roomName;
    private MoveDataDialog moveDataDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_room;
    }

    /**
     * No messages are handled; request results arrive through the HTTP listener callbacks instead.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    /**
     * ll_edit_room_device_size gets this listener, but onClick has no case for its id, so tapping
     * it does nothing.
     */
    @Override
    protected void initListener() {
        ll_edit_room_name.setOnClickListener(this);
        ll_edit_room_device_size.setOnClickListener(this);
        tv_edit_room_delete.setOnClickListener(this);
    }

    /**
     * Removing a device from a room means reassigning it to the main room. For example, with
     * roomId 7 and roomMainId 1, the device is sent with room 1. When this room is the main room
     * there is nowhere to send it, so the tap is ignored.
     */
    @Override
    public void onItemClick(int position) {
        //房间设备移出房间
        Device device = mList.get(position);
        if (roomId == roomMainId) {
            return;
        }
        updateDevice(device, roomMainId,false,position);
    }

    /**
     * Assigns the tapped device from the other rooms to this room; the lists are only changed
     * after the server accepts the update.
     */
    @Override
    public void onItemAddClick(int position) {
        //设备添加到房间
        updateDevice(mListAddDevice.get(position), roomId,true,position);
    }

    @Override
    public void onClick(View v) {
        // Only the name row and the delete button are handled here.
        switch (v.getId()) {
            case R.id.ll_edit_room_name:
                // The main room's name cannot be edited, matching the arrow that initMainRoom
                // hides.
                if (roomMainId == roomId) {
                    return;
                }
                showNewRoomName(ll_edit_room_name.getText());
                break;
            case R.id.tv_edit_room_delete:
                showDeleteRoom();

                break;
        }
    }

    /**
     * The dialog is built once and reused; initData resets its texts before each later show.
     */
    private void showDeleteRoom() {
        if (mDeleteFamilyDialog == null) {
            mDeleteFamilyDialog = new HintDataDialog(mContext
                    , mContext.getString(R.string.delete_room_bt)
                    , mContext.getString(R.string.delete_room_tips_txt)
                    , false
                    , getResources().getString(com.normevik.moduleelremotecontrol.R.string.ok_bt)
                    , getResources().getString(com.normevik.moduleelremotecontrol.R.string.cancel_bt)
                    , new DeleteRoomListener());
            mDeleteFamilyDialog.show();
        } else {
            mDeleteFamilyDialog.initData(
                    mContext.getString(R.string.delete_room_bt)
                    , mContext.getString(R.string.delete_room_tips_txt)
                    , false
                    , getResources().getString(com.normevik.moduleelremotecontrol.R.string.ok_bt)
                    , getResources().getString(com.normevik.moduleelremotecontrol.R.string.cancel_bt)
            );
            mDeleteFamilyDialog.show();
        }
    }

    /**
     * Both callbacks close the dialog; only tvCancelListener goes on to send the delete request
     * for the current roomId.
     */
    private class DeleteRoomListener implements HintDataDialog.DialogListener {

        @Override
        public void tvCancelListener(View view) {
            if (mDeleteFamilyDialog != null) {
                mDeleteFamilyDialog.cancel();
            }
            deleteRoom(roomId);
        }

        @Override
        public void tvSucceedListener(View view) {
            if (mDeleteFamilyDialog != null) {
                mDeleteFamilyDialog.cancel();
            }
        }

    }

    //删除房间
    private void deleteRoom(long roomId) {
        if (mRoomHttpUtils == null) {
            mRoomHttpUtils = new RoomHttpUtils();
        }
        // Without a user id or token nothing is sent and no loading dialog appears.
        if (appUserId != 0 && !toKen.equals("")) {
            showLoading();
            mRoomHttpUtils.postDeleteRoom(appUserId, toKen,roomId, new RoomHttpUtils.OnDeleteRoomListener() {
                @Override
                public void onSuccess(DeleteRoomBean userDataInfoBean) {
                    dismissLoading();
                    int code = userDataInfoBean.getCode();
                    // After deleting the local room row the activity closes, and the broadcast
                    // lets other screens reload their device lists.
                    if (code == 200) {
                        DBHelper.getInstance().deleteRoom(roomId,homeId);
                        finish();
                        Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_LIST);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else {
                        httpDataProcess(code);
                    }
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    // A transport failure has no server code, so it is reported as 400.
                    httpDataProcess(400);
                }
            });
        }
    }


    //显示房间名称对话框
    private void showNewRoomName( String roomName) {
        // The dialog is reused, and the current room name is passed in as its starting text.
        if (moveDataDialog == null) {
            moveDataDialog = new MoveDataDialog(mContext, new NewNameListener(), getString(R.string.room_name_txt), "", roomName,1 );
            moveDataDialog.show();
        } else {
            moveDataDialog.initData(getString(R.string.room_name_txt), "", roomName ,1);
            moveDataDialog.show();
        }

    }


    //修改房间名称
    private void UpdateRoom(long homeId,long roomId,String roomName) {
        if (mRoomHttpUtils == null) {
            mRoomHttpUtils = new RoomHttpUtils();
        }
        // An empty new name is dropped without a request.
        if (appUserId != 0 && !toKen.equals("") && !roomName.equals("")) {
            showLoading();

            mRoomHttpUtils.postUpdateRoom(appUserId, toKen, roomName, homeId, roomId, new RoomHttpUtils.OnUpdateRoomListener() {
                @Override
                public void onSuccess(UpdateRoomBean userFamilyInfoBean) {
                    dismissLoading();
                    int code = userFamilyInfoBean.getCode();
                    if (code == 200) {
                        // The label and the local database change only after the server confirms,
                        // so a failed rename leaves the old name shown.
                        ll_edit_room_name.setTextHint(roomName);
                        DBHelper.getInstance().updateRoom(roomId,roomName);
                        Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_LIST);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else {
                        httpDataProcess(code);
                    }
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    httpDataProcess(400);
                }
            });
        }
    }

    //把设备移入或移出房间
    private void updateDevice(Device device, long roomId,boolean isAdd,int position) {
        if (mDeviceHttpUtils == null) {
            mDeviceHttpUtils = new DeviceHttpUtils();
        }
        // Unlike the room requests, this one also checks the token for null before comparing it.
        if (appUserId != 0 && toKen != null && !toKen.equals("")) {
            showLoading();
            mDeviceHttpUtils.postUpdateDevice(appUserId, toKen, device.getDeviceId(), roomId,device.getDeviceName()
                    ,device.getMac(),device.getType(),device.getVid(),device.getPid(), new DeviceHttpUtils.OnUpdateDeviceListener() {
                @Override
                public void onSuccess(UpdateDeviceBean userDataInfoBean) {
                    dismissLoading();
                    int code = userDataInfoBean.getCode();
                    if (code == 200) {
                        // Records the device's new room locally, where roomId is the target room
                        // passed in, not the field.
                        DBHelper.getInstance().updateDevice(roomId,device.getDeviceId());
                        // The device at position moves to the end of the other list. For example,
                        // an add tap at position 2 removes the third entry of mListAddDevice and
                        // appends it to mList. position is the index captured at tap time.
                        if (isAdd){
                            //添加到房间列表
                            Device mDevice = mListAddDevice.remove(position);
                            mList.add(mDevice);
                        }else {
                            //从房间列表移除
                            Device mDevice = mList.remove(position);
                            mListAddDevice.add(mDevice);
                        }

                        // Both adapters are refreshed because every move changes both lists.
                        mAdapter.notifyDataSetChanged();

                        // The hint above the second list is hidden once no devices from other
                        // rooms remain.
                        if (mListAddDevice.size() < 1) {
                            tv_edit_room_show_hint.setVisibility(View.GONE);
                        } else {
                            tv_edit_room_show_hint.setVisibility(View.VISIBLE);
                        }

                        mAdapterAddDevice.notifyDataSetChanged();
                        // The count label is recomputed from mList, so it reflects the move just
                        // made.
                        ll_edit_room_device_size.setTextHint(String.format(mContext.getString(R.string.devices_quantity_txt), "" + mList.size()));
                        Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_LIST);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else {
                        httpDataProcess(code);
                    }
                }

                @Override
                public void onFailed(UpdateDeviceBean userMessageBean) {
                    dismissLoading();
                    httpDataProcess(400);
                }
            });
        }
    }

    /**
     * Every non-200 code and failure goes through HttpCodeIm for shared handling.
     */
    private void httpDataProcess(int code) {
        HttpCodeIm.getInstance().onCode(code);
    }

    /**
     * One loading fragment is created lazily and reused by every request; dismissLoading is called
     * in both success and failure callbacks.
     */
    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    /**
     * Only updates the ids and the name; the lists and views stay as they were until initData runs
     * again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            homeId = intent.getLongExtra("homeId", 0);
            roomId = intent.getLongExtra("roomId", 0);
            roomName = intent.getStringExtra("roomName");
        }
    }

    /**
     * The ids must be read from the Intent first, because the main-room lookup, the device split
     * and the room-name set all depend on homeId and roomId.
     */
    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(R.string.edit_room_txt);
        }
        Intent intent = getIntent();
        if (intent != null) {
            homeId = intent.getLongExtra("homeId", 0);
            roomId = intent.getLongExtra("roomId", 0);
            roomName = intent.getStringExtra("roomName");
        }
        // When no main room exists, roomMainId keeps its earlier value.
        Room room = DBHelper.getInstance().findRoomMain(homeId);
        if (room != null) {
            roomMainId = room.getRoomId();
        }
        appUserId = SP.getInstance().getAppUserId();
        toKen = SP.getInstance().getToken();
        // Clearing instead of replacing means a repeated call does not append duplicates to
        // existing lists.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        if (mListAddDevice == null) {
            mListAddDevice = new ArrayList<>();
        } else {
            mListAddDevice.clear();
        }

        List<Device> list = DBHelper.getInstance().findFamilyDeviceListSQL(homeId);
        if (list != null) {
            for (Device d : list) {

                // Devices are split by room id. For example, with roomId 5, a device in room 5
                // goes to mList and a device in room 3 goes to mListAddDevice.
                if (d.getRoomId() == roomId) {
                    mList.add(d);
                } else {
                    mListAddDevice.add(d);
                }
            }
        }

        mAdapter = new EditRoomDeviceAdapter(mList, this, mContext);
        rv_edit_room_device.setAdapter(mAdapter);

        // Same visibility rule as after each move: the hint shows only while other-room devices
        // exist.
        if (mListAddDevice.size() < 1) {
            tv_edit_room_show_hint.setVisibility(View.GONE);
        } else {
            tv_edit_room_show_hint.setVisibility(View.VISIBLE);
        }

        mAdapterAddDevice = new EditRoomAddDeviceAdapter(mListAddDevice, this, mContext);
        rv_edit_room_device_add.setAdapter(mAdapterAddDevice);

        ll_edit_room_device_size.setTextHint(String.format(mContext.getString(R.string.devices_quantity_txt), "" + mList.size()));

        ll_edit_room_name.setTextHint(roomName);

        // initMainRoom runs after mAdapter exists, because it switches the adapter into main-room
        // mode.
        initMainRoom();
        initRoomNameList(homeId);
    }

    /**
     * For the main room, the delete button and the name row's arrow are hidden, and the adapter is
     * told that this is the main room.
     */
    private void initMainRoom() {
        if (roomMainId == roomId) {
            tv_edit_room_delete.setVisibility(View.GONE);
            ll_edit_room_name.setVisibilityNext(View.GONE);
            if (mAdapter != null) {
                mAdapter.setRoomMain(true);
            }
        }
    }

    private Set<String> mRoomNameList;
    /**
     * Collects the names of every room in the home, including this one, for the duplicate check on
     * rename; if the query returns null the set is not created.
     */
    private void initRoomNameList(long homeId) {
        List<Room> list = DBHelper.getInstance().findRoomList(homeId);
        if (list != null){
            mRoomNameList = new HashSet<>();
            for (Room mRoom : list){
                mRoomNameList.add(mRoom.getRoomName());
            }
        }
    }

    /**
     * Binds the views and gives both lists a vertical layout with one-pixel dividers in the
     * disabled-button colour.
     */
    @Override
    protected void initView() {
        ll_edit_room_name = (MyTextHintImage) findViewById(R.id.ll_edit_room_name);
        ll_edit_room_device_size = (MyTextHintImage) findViewById(R.id.ll_edit_room_device_size);
        rv_edit_room_device = (RecyclerView) findViewById(R.id.rv_edit_room_device);
        rv_edit_room_device_add = (RecyclerView) findViewById(R.id.rv_edit_room_device_add);
        tv_edit_room_delete = (TextView) findViewById(R.id.tv_edit_room_delete);
        tv_edit_room_show_hint = (TextView) findViewById(R.id.tv_edit_room_show_hint);

        rv_edit_room_device.setLayoutManager(new LinearLayoutManager(mContext));
        rv_edit_room_device.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));

        rv_edit_room_device_add.setLayoutManager(new LinearLayoutManager(mContext));
        rv_edit_room_device_add.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));
    }

    //新建房间名称回调
    private class NewNameListener implements MoveDataDialog.DialogListener {

        @Override
        public void tvCancelListener(View view) {
            if (moveDataDialog != null) {
                moveDataDialog.dismiss();
            }
        }

        /**
         * The dialog is closed first. An unchanged name sends nothing, and a name already used by
         * a room in this home only shows a toast.
         */
        @Override
        public void tvSucceedListener(View view, String newName) {
            if (moveDataDialog != null) {
                moveDataDialog.dismiss();
            }
            if (ll_edit_room_name.getText().equals(newName)) {
                return;
            }

            if (mRoomNameList.contains(newName)){
                MyToast.makeText(mContext,"房间名称重复",Toast.LENGTH_SHORT);
                return;
            }

            UpdateRoom(homeId,roomId,newName);
        }

        @Override
        public void etModifyName(EditText etModifyName) {

        }
    }
}
