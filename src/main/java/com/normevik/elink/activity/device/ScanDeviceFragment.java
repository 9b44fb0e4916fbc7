/*
 * Lists the devices a search finds, keeping each one in mList and mirroring it as a row in
 * mLlDevices. addDevice may be called before the view exists. In that case onCreateView builds the
 * rows from mList, so no device is lost and none is drawn twice. setDeviceType must come before
 * the view is created for the title to use it. The select listener is read at tap time, so it may
 * be set later.
 */
package com.normevik.elink.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.elink.R;
import com.normevik.elink.activity.device.bean.ScanDevicesBean;
import com.normevik.modulebase.utils.DeviceTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of devices found by a search of one device type; a tapped row goes to OnSelectDevice.
 */
public class ScanDeviceFragment extends Fragment {

    /**
     * Every device added, in arrival order; duplicates are kept and each gets its own row.
     */
    private final List<ScanDevicesBean> mList = new ArrayList<>();
    private OnSelectDevice mOnSelectDevice;
    /**
     * 0 until setDeviceType is called.
     */
    private int mDeviceType;
    private LinearLayout mLlDevices;
    private TextView mTvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_device, container, false);
        mLlDevices = view.findViewById(R.id.ll_scan_devices);
        mTvTitle = view.findViewById(R.id.tv_scan_title);
        // Read once here, so a later setDeviceType does not change the title.
        mTvTitle.setText(DeviceTypeUtils.getDeviceBindName(inflater.getContext(), mDeviceType));
        // Replays devices added before the view existed.
        for (ScanDevicesBean bean : mList) {
            addRow(bean);
        }
        return view;
    }

    public void setOnSelectDevice(OnSelectDevice onSelectDevice) {
        mOnSelectDevice = onSelectDevice;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public void addDevice(ScanDevicesBean bean) {
        mList.add(bean);
        // mLlDevices is null before onCreateView; the row is then built by the replay there.
        if (mLlDevices != null) {
            addRow(bean);
        }
    }

    private void addRow(ScanDevicesBean bean) {
        // attachToRoot is false so the row gets the list's layout params but is added only by
        // addView below.
        View item = LayoutInflater.from(mLlDevices.getContext()).inflate(R.layout.item_home_device, mLlDevices, false);
        ((TextView) item.findViewById(R.id.tv_item_device_name)).setText(bean.getDeviceName());
        ((TextView) item.findViewById(R.id.tv_item_device_mac)).setText(bean.getMac());
        item.setOnClickListener(v -> {
            // With no listener set, tapping a row does nothing.
            if (mOnSelectDevice != null) {
                mOnSelectDevice.selectDevice(bean);
            }
        });
        mLlDevices.addView(item);
    }

    public interface OnSelectDevice {
        void selectDevice(ScanDevicesBean bean);
    }
}
