/*
 * Builds the selected home's list with one header per room, followed by that room's devices
 * matched by room id. The list is rebuilt from the DB in initData and on every resume, so rooms,
 * devices or a home changed elsewhere show up on return. Devices whose room id matches no room are
 * not drawn, but they still count when deciding whether to show the empty text. The add button
 * builds a picker from the add_device_types array and starts the add flow for the picked type.
 */
package com.normevik.elink.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.elink.activity.family.EditRoomActivity;
import com.normevik.elink.utils.AppStart;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.SP;

import java.util.List;

/**
 * Home tab: the rooms of the selected home (each opening its editing) with their devices (each
 * opening its module); the family drawer; adding a device (pick its kind, then
 * AppStart.startAddModuleActivity).
 */
public class HomeFragment extends AppBaseFragment {

    private LinearLayout mLlDevices;
    private TextView mTvFamily, mTvAddDevice, mTvNoDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        mLlDevices = view.findViewById(R.id.ll_home_devices);
        mTvFamily = view.findViewById(R.id.tv_home_family);
        mTvAddDevice = view.findViewById(R.id.tv_home_add_device);
        mTvNoDevice = view.findViewById(R.id.tv_home_no_device);
    }

    @Override
    protected void initData() {
        // onResume also rebuilds, so on first display the list is built twice; removeAllViews
        // keeps that from duplicating rows.
        refreshDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDevices();
    }

    private void refreshDevices() {
        // Clears the old rows before each rebuild so rows do not pile up.
        mLlDevices.removeAllViews();
        long homeId = SP.getInstance().getSelectedHomeId();
        List<Device> devices = DBHelper.getInstance().findFamilyDeviceListSQL(homeId);
        // Follows the device list only. A home with rooms but no devices shows the text under its
        // room headers.
        mTvNoDevice.setVisibility(devices == null || devices.isEmpty() ? View.VISIBLE : View.GONE);
        List<Room> rooms = DBHelper.getInstance().findRoomList(homeId);
        // With no rooms nothing is drawn, even when the home has devices.
        if (rooms == null) {
            return;
        }
        for (Room room : rooms) {
            TextView header = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_home_room, mLlDevices, false);
            header.setText(room.getRoomName());
            // homeId and room are captured when the row is built, so a tap opens the room as it
            // was at that rebuild.
            header.setOnClickListener(v -> startActivity(new Intent(mContext, EditRoomActivity.class)
                    .putExtra("homeId", homeId).putExtra("roomId", room.getRoomId()).putExtra("roomName", room.getRoomName())));
            mLlDevices.addView(header);
            if (devices == null) {
                // Rooms are still drawn, as headers only, when the device list is null.
                continue;
            }
            for (Device device : devices) {
                // A device with a null room id matches no room, because equals(null) is false.
                if (!room.getRoomId().equals(device.getRoomId())) {
                    continue;
                }
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_home_device, mLlDevices, false);
                ((TextView) item.findViewById(R.id.tv_item_device_name)).setText(device.getDeviceName());
                ((TextView) item.findViewById(R.id.tv_item_device_mac)).setText(device.getMac());
                // The device is captured per row, so each row opens its own module.
                item.setOnClickListener(v -> AppStart.startModuleActivity(mContext, device.getType(), device.getDeviceId(), device.getDeviceName()));
                mLlDevices.addView(item);
            }
        }
    }

    @Override
    protected void initListener() {
        mTvFamily.setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).changeMenuStatus();
            }
        });
        mTvAddDevice.setOnClickListener(v -> {
            // Read on each tap, so the picker always follows the resource array.
            int[] types = getResources().getIntArray(R.array.add_device_types);
            // names is parallel to types, so the tapped index maps back to a type. For example,
            // which = 2 starts types[2].
            String[] names = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                names[i] = DeviceTypeUtils.getDeviceBindName(mContext, types[i]);
            }
            new AlertDialog.Builder(mContext).setTitle(R.string.add_device_txt)
                    .setItems(names, (dialog, which) -> AppStart.startAddModuleActivity(mContext, types[which]))
                    .show();
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
