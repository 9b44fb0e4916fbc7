/*
 * Scans for Bluetooth LE devices of the type passed in as "deviceType", filters each advertisement
 * by per-type rules, and lists matches in a ScanDeviceFragment, marking those already saved to the
 * account. Once the service binds, BIND_SERVER_OK runs initPermissions, and onPermissionsOk posts
 * SCAN_DEVICE, which starts a scan and arms a 30-second BIND_FAILURE timeout. Each result passes
 * from onScanning through qualifiedDevice to the fragment. Picking a device posts ADD_DEVICE,
 * which tears down scanning and the service, then opens either the saved device's module screen or
 * the bind flow. A timeout opens a failure result screen whose OK result restarts scanning.
 */
package com.normevik.elink.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.google.gson.Gson;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.BleAppBaseActivity;
import com.normevik.elink.activity.device.bean.ScanDevicesBean;
import com.normevik.elink.utils.AppStart;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleScanUtil;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述	      搜索设备
 */

public class ScanDeviceActivity extends BleAppBaseActivity implements OnCallbackBle, OnScanFilterListener, OnBleVersionListener {
    private static String TAG = ScanDeviceActivity.class.getName();
    private final int REQUEST_ENABLE_BT = 100;
    /**
     * Request code for the failure result screen started on timeout; RESULT_OK there restarts
     * scanning, and any other result closes this screen.
     */
    private static final int REQUEST_BIND_FAIL = 333;
    /**
     * Handler message codes. BIND_FAILURE acts as the scan timeout, and ADD_DEVICE carries the
     * user's selection from scanDevicesBean.
     */
    private static final int ADD_DEVICE = 300, BIND_FAILURE = 400, SCAN_DEVICE = 4;
    private static final int BIND_SERVER_OK = 2;
    private static final int BIND_SERVER_ERR = 3;
    /**
     * Posted by onSupportUnit or onBmVersion once both mUnitStr and mVersion are set, and cleared
     * when a device is chosen.
     */
    private static final int BIND_SUCCESS = 200;
    private static final int CONNECT_SUCCESS = 6;

    private Intent intent;
    /**
     * Delay in milliseconds (30 000) before BIND_FAILURE fires after a scan starts.
     */
    private int scanOut = 30 * 1000;
    private FragmentManager mFragmentManager;
    private ScanDeviceFragment mScanDeviceFragment;
    /**
     * Advertisements already accepted; qualifiedDevice checks contains() against it so each bean
     * is listed once, by BleValueBean equality.
     */
    private ArrayList<BleValueBean> mList;
    private HintDataDialog mHintDataDialog;
    /**
     * Devices saved to the account, both shared ones and those of the selected home, used to flag
     * scanned devices as already added.
     */
    private Set<Device> mSet;
    /**
     * Requested device type from the launching intent, defaulting to 0; it picks the filter branch
     * in onScanning.
     */
    private int mCid = 0;
    private int mBroadCastCid = 0xff;
    /**
     * Unit list as JSON and firmware version, forwarded to the bind screen; either may still be
     * null when a device is picked.
     */
    private String mUnitStr, mVersion;
    /**
     * Last saved device of type 29 found by initSaveMac; when set, choosing another type-29 device
     * shows a dialog instead of binding.
     */
    private Device mBindWatchDevice = null;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SERVER_OK:
                // Drops any duplicate pending BIND_SERVER_OK so permissions are requested only
                // once per delivery.
                mHandler.removeMessages(BIND_SERVER_OK);
                initPermissions();
                break;
            case BIND_SERVER_ERR:
                L.e(TAG, "绑定服务失败");
                myFinish();
                break;
            case SCAN_DEVICE:
                // Before the service binds this is a no-op, so the early SCAN_DEVICE from onResume
                // does nothing until the service is bound.
                if (mBluetoothService != null) {
                    BleScanUtil.scanLeDevice(mBluetoothService, 0L);
                    L.i(TAG, "开始搜索");
                    // Removing any pending timeout first means each SCAN_DEVICE, for example from
                    // onResume and then bleOpen, restarts the full 30-second countdown.
                    mHandler.removeMessages(BIND_FAILURE);
                    mHandler.sendEmptyMessageDelayed(BIND_FAILURE, scanOut);
                }
                break;
            case BIND_FAILURE:
                onScanTimeOut();
                break;
            case ADD_DEVICE:
                // No selection has been recorded, so there is nothing to open.
                if (scanDevicesBean == null) {
                    return;
                }
                mHandler.removeMessages(BIND_FAILURE);
                mHandler.removeMessages(BIND_SUCCESS);
                if (mBluetoothService != null) {
                    // Callbacks are detached before scanning stops, so late scan results or
                    // version and unit callbacks can't reach this screen while it is closing.
                    mBluetoothService.setOnCallback(null);
                    mBluetoothService.setOnScanFilterListener(null);
                }
                stopScanBle();
                // This sets mBluetoothService to null, so the later call from onDestroy does
                // nothing.
                unbindServices();
                // isAdd is set only when the MAC matched a saved device, so the stored deviceId
                // opens that device's own screen instead of binding it again.
                if (scanDevicesBean.isAdd()) {
                    AppStart.startModuleActivity(this, scanDevicesBean.getType(), scanDevicesBean.getDeviceId(), scanDevicesBean.getDeviceName());
                } else {
                    // Binding a new device: the connect-way intent carries the type, ids, both MAC
                    // forms, the unit list, the version and the icons to the next screen.
                    intent = BindDeviceWayUtil.getConnectWay(false, this, scanDevicesBean);
                    intent.putExtra("deviceType", scanDevicesBean.getType());
                    intent.putExtra("deviceVid", scanDevicesBean.getVid());
                    intent.putExtra("devicePid", scanDevicesBean.getPid());
                    intent.putExtra("deviceMac", scanDevicesBean.getMac());
                    intent.putExtra("DEVICE_MAC_REALITY", scanDevicesBean.getMacReal());
                    intent.putExtra("deviceUnitAll", mUnitStr);
                    intent.putExtra("device_version", mVersion);
                    intent.putExtra("BingIconUrl", scanDevicesBean.getBigIconUrl());
                    intent.putExtra("IconUrl", scanDevicesBean.getIconUrl());
                    intent.putExtra("device_name", scanDevicesBean.getDeviceName());
                    startActivity(intent);
                }
                // This screen always closes after handing off, whichever branch was taken.
                finish();
                break;
        }
    }

    /**
     * Device chosen in the fragment. It is written by selectDevice just before ADD_DEVICE is
     * posted and read when that message is handled.
     */
    private ScanDevicesBean scanDevicesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_device;
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        mCid = getIntent().getIntExtra("deviceType", 0);
    }

    @Override
    protected void initData() {
        // A fresh list means any device may be listed again after initData runs.
        mList = new ArrayList<>();
        //保存的mac地址
        initSaveMac();
        //添加显示列表
        if (mScanDeviceFragment == null) {
            // The fragment and its selection listener are created only once per activity instance.
            mScanDeviceFragment = new ScanDeviceFragment();
            mScanDeviceFragment.setOnSelectDevice(new ScanDeviceFragment.OnSelectDevice() {
                @Override
                public void selectDevice(ScanDevicesBean bean) {
                    // Scanning stops as soon as the user picks an entry, including when the dialog
                    // below is shown instead.
                    stopScanBle();
                    // A type-29 pick while a type-29 device is already saved asks the user first.
                    // OK closes this screen and opens the saved device; the return keeps the pick
                    // from being bound.
                    if (mBindWatchDevice != null && bean.getType() == 29) {

                        HintDataDialogFragment.newInstance().setTitle(getString(R.string.body_fat_scale_tips_title)).setContent(getString(R.string.bound_watch_to_unbind), true)
                                .setCancel(getString(R.string.cancel_bt), 0).setOk(getString(R.string.ok_bt), 0)
                                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                                    @Override
                                    public void onSucceedListener(View view) {
                                        finish();
                                        AppStart.startModuleActivity(mContext, mBindWatchDevice.getType(), mBindWatchDevice.getDeviceId(),mBindWatchDevice.getDeviceName());
                                    }
                                }).show(getSupportFragmentManager());
                        return;

                    }
                    scanDevicesBean = bean;
                    mHandler.sendEmptyMessage(ADD_DEVICE);
                }
            });
        }
        // Passes the requested type to the fragment each time initData runs.
        mScanDeviceFragment.setDeviceType(mCid);
        addFragment(mScanDeviceFragment);
    }

    private void addFragment(Fragment fragment) {
        // Replace rather than add, so only one list fragment occupies the frame.
        mFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onPermissionsOk() {
        super.onPermissionsOk();
        // Starts scanning only after permissions are granted; SCAN_DEVICE still needs the bound
        // service.
        mHandler.sendEmptyMessage(SCAN_DEVICE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BIND_FAIL:
                if (resultCode == Activity.RESULT_OK) {
                    mHandler.sendEmptyMessage(SCAN_DEVICE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Rebuilds the saved-device set from the database. ArraySet drops duplicates when a device is
     * both shared and in the home, and null query results are skipped.
     */
    private void initSaveMac() {
        if (mSet == null) {
            mSet = new ArraySet<>();
        } else {
            mSet.clear();
        }
        long selectedHomeId = SP.getInstance().getSelectedHomeId();

        List<Device> shareDeviceList = DBHelper.getInstance().findShareDeviceList();
        if (shareDeviceList != null) {
            mSet.addAll(shareDeviceList);
        }
        List<Device> familyDeviceList = DBHelper.getInstance().findFamilyDeviceListSQL(selectedHomeId);
        if (familyDeviceList != null) {
            mSet.addAll(familyDeviceList);
        }
        // When several saved devices have type 29, the last one in set iteration order is kept.
        for (Device bleValueBean : mSet) {
            if (bleValueBean.getType() == 29) {
                mBindWatchDevice = bleValueBean;
            }
        }

    }

    /**
     * 判断当前设备是否存在于该账号
     */
    private Device isPresenceCurrentFamily(String mac) {
        // Matches MACs case-insensitively and returns the first hit, or null when the set is empty
        // or nothing matches.
        if (mSet != null && !mSet.isEmpty()) {
            for (Device device : mSet) {
                if (device.getMac().equalsIgnoreCase(mac)) {
                    return device;
                }
            }
        }
        return null;
    }

    @Override
    public void onServiceSuccess() {
        if (mBluetoothService != null) {
            BleLog.e(TAG, "绑定服务成功");
            //设置接口回调
            mBluetoothService.setOnCallback(this);
            mBluetoothService.setOnScanFilterListener(this);
            // Continues in uiHandlerMessage rather than inline.
            mHandler.sendEmptyMessage(BIND_SERVER_OK);
        }
    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void unbindServices() {
        if (mBluetoothService != null) {
            // Connections are dropped before the reference is cleared, and a null reference makes
            // repeat calls harmless.
            mBluetoothService.disconnectAll();
            mBluetoothService = null;
        }
    }

    @Override
    public void onScanning(BleValueBean bleValueBean) {
        // Filter rules keyed on the requested type mCid. Broadcast-module matches are re-typed as
        // cid + 0xffff, so for example cid 1 becomes 65536 and cid 22 becomes 65557. Other
        // accepted devices keep their advertised cid.
        int cid = bleValueBean.getCid();
        int pid = bleValueBean.getPid();
        int vid = bleValueBean.getVid();
        if (mCid == 14) {
            if (bleValueBean.isBroadcastModule() && (cid == 1 || cid == 22)) {
                qualifiedDevice(bleValueBean, (cid + 0xffff), pid, vid);
            } else {
                // Only 15-byte manufacturer data is parsed. Bytes 6 and 7 form a big-endian kind
                // code, so 0x00 followed by 0x02 gives 2.
                if (bleValueBean.getManufacturerData() != null && bleValueBean.getManufacturerData().length == 15) {
                    byte[] bytes = bleValueBean.getManufacturerData();
                    int typeByte = ((bytes[6] & 0xff) << 8 | (bytes[7] & 0xff));
                    if (typeByte == 2) {
                        byte[] temperatureByte = new byte[6];
                        // Bytes 9 to 14 are copied and hex-formatted; spaces become colons, so a
                        // string like "a1 b2 c3 d4 e5 f6" turns into "A1:B2:C3:D4:E5:F6".
                        System.arraycopy(bleValueBean.getManufacturerData(), 9, temperatureByte, 0, 6);
                        String macBind = BleStrUtils.byte2HexStr(temperatureByte).trim().replace(" ", ":").toUpperCase();
                        // Listed under the fixed type 0xffff + 1 = 65536, with pid 1 and vid 16,
                        // regardless of the advertised ids.
                        qualifiedDevice(bleValueBean, 0xffff + 1, 1, 16, macBind);
                        return;
                    }
                    // A 15-byte advertisement of another kind is still accepted when its cid
                    // equals the requested type.
                    if (cid == mCid) {
                        qualifiedDevice(bleValueBean, cid, pid, vid);
                        return;
                    }

                } else if (cid == mCid) {
                    qualifiedDevice(bleValueBean, cid, pid, vid);
                } else {
                    // cid 118 is accepted only without 15-byte data and when its cid is not the
                    // requested type.
                    if (cid == 118) {
                        qualifiedDevice(bleValueBean, cid, pid, vid);
                    }
                }
            }
        } else if (mCid == 5) {
            // For type 5, a broadcast module with cid 3 is listed as type 65538; otherwise only an
            // exact cid match is accepted.
            if (bleValueBean.isBroadcastModule() && cid == 3) {
                qualifiedDevice(bleValueBean, (cid + 0xffff), pid, vid);
            } else if (cid == mCid) {
                qualifiedDevice(bleValueBean, cid, pid, vid);
            }
        } else if (mCid == 52) {
            if (bleValueBean.isBroadcastModule() && cid == 4) {
                qualifiedDevice(bleValueBean, (cid + 0xffff), pid, vid);
            } else if (cid == 55) {
                // cid 55 needs manufacturer data that is at least 2 bytes long and starts with
                // 0xac, 0x05, so shorter or null data is rejected.
                byte[] manufacturerData = bleValueBean.getManufacturerData();
                if (manufacturerData != null && manufacturerData.length >= 2 && (manufacturerData[0] & 0xff) == 0xac && (manufacturerData[1] & 0xff) == 0x5) {
                    qualifiedDevice(bleValueBean, cid, pid, vid);
                }

            } else if (cid == mCid) {
                qualifiedDevice(bleValueBean, cid, pid, vid);
            }
        } else if (mCid == 19) {
            // For type 19, any of four cids is accepted, and each keeps its own cid as the listed
            // type.
            if (cid == 50 || cid == mCid || cid == 82 || cid == 104) {
                qualifiedDevice(bleValueBean, cid, pid, vid);
            }
        } else {
            // Any other requested type needs an exact cid match.
            if (cid == mCid) {
                qualifiedDevice(bleValueBean, cid, pid, vid);
            }
        }
    }


    /**
     * Builds the list entry from the scan. The display MAC comes from getMac and the real one from
     * getAddress. The name comes from the possibly re-typed cid, and the signal comes from RSSI.
     */
    private void qualifiedDevice(BleValueBean bleValueBean, int cid, int pid, int vid) {
        if (!mList.contains(bleValueBean)) {
            mList.add(bleValueBean);
            BleLog.e(TAG, "添加设备" + bleValueBean.getMac());
            ScanDevicesBean scanDevicesBean = new ScanDevicesBean();
            scanDevicesBean.setDeviceName(DeviceTypeUtils.getDeviceBindName(mContext, cid));
            scanDevicesBean.setMac(bleValueBean.getMac());
            scanDevicesBean.setMacReal(bleValueBean.getAddress());
            scanDevicesBean.setType(cid);
            scanDevicesBean.setPid(pid);
            scanDevicesBean.setVid(vid);
            scanDevicesBean.setBleDB(bleValueBean.getRssi());
            // A MAC already saved to the account marks the entry as added and attaches its stored
            // deviceId.
            Device device = isPresenceCurrentFamily(bleValueBean.getMac());
            if (device != null) {
                scanDevicesBean.setDeviceId(device.getDeviceId());
                scanDevicesBean.setAdd(true);
            }
            if (mScanDeviceFragment != null) {
                mScanDeviceFragment.addDevice(scanDevicesBean);
            }
        }
    }

    /**
     * The decoded MAC is displayed and looked up in the account. cid1 is stored as the pid, and no
     * real MAC is set.
     */
    private void qualifiedDevice(BleValueBean bleValueBean, int cid, int cid1, int vid, String mac) {
        // Duplicates are still judged by the scan bean, not by the decoded MAC.
        if (!mList.contains(bleValueBean)) {
            mList.add(bleValueBean);
            BleLog.e(TAG, "添加设备" + mac);
            ScanDevicesBean scanDevicesBean = new ScanDevicesBean();
            scanDevicesBean.setDeviceName(DeviceTypeUtils.getDeviceBindName(mContext, cid));
            scanDevicesBean.setMac(mac);
            scanDevicesBean.setType(cid);
            scanDevicesBean.setPid(cid1);
            scanDevicesBean.setVid(vid);
            scanDevicesBean.setBleDB(bleValueBean.getRssi());
            Device device = isPresenceCurrentFamily(mac);
            if (device != null) {
                scanDevicesBean.setDeviceId(device.getDeviceId());
                scanDevicesBean.setAdd(true);
            }
            if (mScanDeviceFragment != null) {
                mScanDeviceFragment.addDevice(scanDevicesBean);
            }
        }
    }

    @Override
    public void onScanTimeOut() {
        L.i(TAG, "onScanTimeOut");

        // Drops any pending scan restart so scanning doesn't resume behind the result screen;
        // onActivityResult reposts it on RESULT_OK.
        mHandler.removeMessages(SCAN_DEVICE);
        Intent intent = new Intent(mContext, BindDeviceResultActivity.class);
        intent.putExtra("deviceType", mCid);
        intent.putExtra("result", BindDeviceResultActivity.BIND_FAILURE);
        startActivityForResult(intent, REQUEST_BIND_FAIL);
        //断开全部蓝牙设备连接
        if (mBluetoothService != null) {
            // Connections are dropped, but the service stays bound so a retry can scan again.
            mBluetoothService.disconnectAll();
        }
    }

    @Override
    public void bleOpen() {
        L.i(TAG, "bleOpen");
        mHandler.removeMessages(SCAN_DEVICE);
        // Waits one second after Bluetooth turns on before scanning, replacing any pending
        // request.
        mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 1000);
    }

    @Override
    public void bleClose() {
        L.i(TAG, "bleClose");
        // The dialog is built once and reused on later bleClose calls; onDestroy clears it.
        if (null == mHintDataDialog) {
            mHintDataDialog = new HintDataDialog(mContext, null, mContext.getString(R.string.bluetooth_off_tips_txt), true, mContext.getString(R.string.cancel_bt), mContext.getString(R.string.turn_on_bt_txt), new HintDataDialog.DialogListener() {
                @Override
                public void tvSucceedListener(View view) {
                    // Asks the user to turn Bluetooth on; bleOpen then restarts scanning.
                    CheckBluetoothPermissionUtils.requestBluetooth(ScanDeviceActivity.this);
                }
            }, mContext.getResources().getColor(R.color.lightGrayTextColor), mContext.getResources().getColor(R.color.white));
        }
        mHintDataDialog.setBottom(true);
        mHintDataDialog.show();
    }

    @Override
    public void onServicesDiscovered(String s) {

    }


    @Override
    public void onSupportUnit(List<SupportUnitBean> list) {
        L.i(TAG, "返回单位列表" + mVersion);
        // An empty or null list is ignored. Otherwise it is stored as JSON, and BIND_SUCCESS is
        // posted only if the version has already arrived.
        if (list != null && list.size() > 0) {
            mUnitStr = new Gson().toJson(list);
            L.i(TAG, "单位列表" + mUnitStr);
            if (!TextUtils.isEmpty(mVersion)) {
                mHandler.removeMessages(BIND_SUCCESS);
                mHandler.sendEmptyMessage(BIND_SUCCESS);
            }
        }
    }

    @Override
    public void onBmVersion(String verNum) {
        L.i(TAG, "返回版本号" + mUnitStr);
        // Whichever of version or unit list arrives second posts BIND_SUCCESS; the remove before
        // each send keeps at most one pending.
        mVersion = verNum;
        if (!TextUtils.isEmpty(mUnitStr)) {
            mHandler.removeMessages(BIND_SUCCESS);
            mHandler.sendEmptyMessage(BIND_SUCCESS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
        // Each resume, including the first, and each return from another screen queues a scan one
        // second later.
        mHandler.removeMessages(SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects and drops the service reference in case ADD_DEVICE hasn't already done so.
        unbindServices();
        L.i(TAG, "onDestroy");
        mHintDataDialog = null;
    }
}
