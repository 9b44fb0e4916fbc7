/*
 * Runs a live scan for nearby BLE devices behind an animated radar view and lets the user pick one
 * to bind or to open. onViewCreated loads the devices already saved for sharing and for the
 * selected home into mSet, then binds ELinkBleServer. onResume posts SCAN_DEVICE to mHandler,
 * which clears the lists and starts scanning with this fragment as the callback. Each onScanning
 * result is filtered and shown, and an entry goes into mList only when ScanDeviceView accepts it;
 * onSelect reads mList by the position the view reports. Customize info comes back through
 * onSuccess into mMap, keyed by MAC, and scan timeouts, Bluetooth turning on and resumes re-post
 * SCAN_DEVICE.
 */
package com.normevik.elink.activity.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.elink.DeviceGroupUtils;
import com.normevik.elink.R;
import com.normevik.elink.activity.device.bean.ScanDevicesBean;
import com.normevik.elink.utils.AppStart;
import com.normevik.elink.views.ScanDeviceView;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleScanUtil;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.widget.WaterWaveView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the scan view's select listener, the BLE service callback, the click listener, the
 * customize-info listener and the scan filter, so every event on this screen ends up in this one
 * class.
 */
public class AddDeviceScanFragment extends Fragment implements ScanDeviceView.OnSelectListener, OnCallbackBle, View.OnClickListener, CustomizeInfoUtils.onCustomizeInfoListener, OnScanFilterListener {
    private static String TAG = AddDeviceScanFragment.class.getName();
    private Context mContext;
    private WaterWaveView mWaterWaveView;
    private ScanDeviceView mScanDeviceView;
    private ArrayList<ScanDevicesBean> mList;
    private ArrayList<BleValueBean> mBleList;
    private int scanOut = 1000*30;
    /**
     * Customize info per scanned device, keyed by the same MAC stored in ScanDevicesBean (the
     * decoded MAC when one exists); onSelect reads it to override the default icon and name.
     */
    private Map<String, CustomizeInfo> mMap = new HashMap<>();
    private HintDataDialog mHintDataDialog;
    private long mAppUserId;
    private String mToken;
    private TextView tv_faq;
    private DeviceGroupUtils mDeviceGroupUtils;
    /**
     * Devices already saved locally, used to recognise scan results the user owns already.
     */
    private Set<Device> mSet;
    //绑定手表
    private Device mBindWatchDevice = null;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_add_device_scan, container, false);
        mWaterWaveView = view.findViewById(R.id.water_wave_view);
        mScanDeviceView = view.findViewById(R.id.scan_device_view);

        // 获取屏幕宽高
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;
        mWaterWaveView.setColor(mContext.getResources().getColor(R.color.colorPrimary));//设置波的颜色
        mWaterWaveView.setStyle(Paint.Style.STROKE);//设置波的样式
        // 2000 * 5 - 2500 gives a 7500 ms expansion per wave, and the next line sets 1000 * 2 -
        // 800 = 1200 ms between new waves.
        mWaterWaveView.setDuration(2000 * 5 - 2500);//设置波的缩放动画时长
        mWaterWaveView.setSpeed(1000 * 2 - 800);//设置波纹新增的速度
        // Waves grow to half the screen height; on a 2340 px tall screen the shift gives 1170 px.
        mWaterWaveView.setMaxRadiusPx(heightPixels >> 1);
        mWaterWaveView.start();

        mList = new ArrayList<>();
        mBleList = new ArrayList<>();
        tv_faq = view.findViewById(R.id.tv_faq);
        tv_faq.setOnClickListener(this);
        mScanDeviceView.setOnSelectListener(this);
        mScanDeviceView.setBindImage(R.drawable.nearby_device_connected_ic, -1);
        ImageView ivAnim0 = view.findViewById(R.id.iv_anim_0);
        ImageView ivAnim1 = view.findViewById(R.id.iv_anim_1);
        ImageView ivAnim2 = view.findViewById(R.id.iv_anim_2);
        ImageView ivAnim3 = view.findViewById(R.id.iv_anim_3);
        ImageView ivAnim4 = view.findViewById(R.id.iv_anim_4);
        ImageView ivAnim5 = view.findViewById(R.id.iv_anim_5);

        // Layouts without iv_anim_0 skip the whole spin setup.
        if (ivAnim0!=null){
            //旋转动画
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            RotateAnimation rotateAnimation_1 = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            //动画的执行的时间

            rotateAnimation.setDuration(3000);
            //动画重复执行的次数

            rotateAnimation.setRepeatCount(-1);
            //匀速转动
            rotateAnimation.setInterpolator(new LinearInterpolator());
            //动画的执行的时间

            rotateAnimation_1.setDuration(3000);
            //动画重复执行的次数

            rotateAnimation_1.setRepeatCount(-1);
            //匀速转动
            rotateAnimation_1.setInterpolator(new LinearInterpolator());

            // Images 2 and 4 share the clockwise instance and 1, 3 and 5 share the
            // counter-clockwise one, so each group turns in step; a repeat count of -1 keeps them
            // spinning indefinitely.
            ivAnim2.startAnimation(rotateAnimation);
            ivAnim4.startAnimation(rotateAnimation);
            ivAnim1.startAnimation(rotateAnimation_1);
            ivAnim3.startAnimation(rotateAnimation_1);
            ivAnim5.startAnimation(rotateAnimation_1);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * mSet is filled before the service is bound, so scan results can already be matched against
     * saved devices when they arrive.
     */
    private void initData() {
        initSaveMac();
        bindService();
        String s = getResources().getString(R.string.add_device_not_find_devices_tips)+getResources().getString(R.string.add_device_view_help);
        tv_faq.setText(s);
        mAppUserId = SP.getInstance().getAppUserId();
        mToken = SP.getInstance().getToken();
        mDeviceGroupUtils = new DeviceGroupUtils();
    }

    /**
     * The position is used as an index into mList, so mList must stay in the same order as the
     * devices shown in ScanDeviceView.
     */
    @Override
    public void onSelect(int position) {
        ScanDevicesBean scanDevicesBean = mList.get(position);
        int type = scanDevicesBean.getType();
        Device currentFamily = isPresenceCurrentFamily(scanDevicesBean.getMac());
        // An unknown device leads to binding; a saved one skips binding and opens its own screen
        // instead.
        if (currentFamily == null) {
            // If a type-29 device is already saved, selecting another type-29 device only shows a
            // hint dialog and starts nothing.
            if (mBindWatchDevice != null && scanDevicesBean.getType() == 29){
                showTipDialog();
                return;
            }
            // Reset so icons from an earlier selection are not passed on when this device has no
            // customize info yet.
            mBindIconUrl = "";
            mIconUrl = "";
            //装载名称
            mDeviceName = DeviceTypeUtils.getDeviceBindName(mContext, type);
            CustomizeInfo customizeInfo = mMap.get(scanDevicesBean.getMac());
            if (customizeInfo != null) {
                mBindIconUrl = customizeInfo.getBindIcon();
                mIconUrl = customizeInfo.getIcon();
                mDeviceName = CustomizeInfoUtils.getInstance(getContext()).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName());
            }
            // Scanning is stopped before leaving the screen; onResume re-posts SCAN_DEVICE when
            // the user comes back.
            if (mBluetoothService != null) {
                mBluetoothService.stopScan();
            }
            Intent intent = BindDeviceWayUtil.getConnectWay(true, getContext(), scanDevicesBean);
            intent.putExtra("deviceType", type);
            intent.putExtra("BingIconUrl", mBindIconUrl);
            intent.putExtra("IconUrl", mIconUrl);
            intent.putExtra("deviceMac", scanDevicesBean.getMac());
            intent.putExtra("devicePid", scanDevicesBean.getPid());
            intent.putExtra("deviceVid", scanDevicesBean.getVid());
            intent.putExtra("device_name", mDeviceName);
            startActivity(intent);
        } else {
            AppStart.startModuleActivity(mContext, type, currentFamily.getDeviceId(), currentFamily.getDeviceName());
            if (mBluetoothService != null) {
                mBluetoothService.stopScan();
            }
            // For a saved device the service is unbound and the hosting activity closes, because
            // the user is taken straight to the device screen.
            if (getActivity()!=null){
                unbindService();
                getActivity().finish();
            }
        }


    }

    /**
     * Rebuilds mSet as the union of shared devices and the selected home's devices, with null
     * lists skipped. The last type-29 device found while iterating becomes mBindWatchDevice; this
     * method never sets that field back to null.
     */
    private void initSaveMac() {
        if (mSet == null) {
            mSet = new ArraySet<>();
        } else {
            mSet.clear();
        }
        long id = SP.getInstance().getSelectedHomeId();
        List<Device> shareDeviceList = DBHelper.getInstance().findShareDeviceList();
        if (shareDeviceList != null) {
            mSet.addAll(shareDeviceList);
        }
        List<Device> familyDeviceList = DBHelper.getInstance().findFamilyDeviceListSQL(id);
        if (familyDeviceList != null) {
            mSet.addAll(familyDeviceList);
        }
        for (Device device :
                mSet) {
            if (device.getType() == 29){
                mBindWatchDevice = device;
            }
        }
    }

    /**
     * Confirming closes this activity and opens the screen of the saved type-29 device; cancelling
     * just dismisses the dialog.
     */
    private void showTipDialog() {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.body_fat_scale_tips_title))
                .setContent(getString(R.string.bound_watch_to_unbind),true)
                .setCancel(getString(R.string.cancel_bt),0)
                .setOk(getString(R.string.ok_bt),0)
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        if (getActivity()!=null){
                            getActivity().finish();
                        }
                        AppStart.startModuleActivity(mContext, mBindWatchDevice.getType(), mBindWatchDevice.getDeviceId(), mBindWatchDevice.getDeviceName());
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * Compares MACs without regard to case and skips saved entries that have no MAC. It returns
     * null for an empty set, for no match, and for a null mac, since equalsIgnoreCase(null) is
     * false.
     */
    private Device isPresenceCurrentFamily(String mac) {
        if (mSet == null || mSet.isEmpty()) {
            return null;
        }
        for (Device entity : mSet) {
            if (entity.getMac() == null) {
                continue;
            }
            if (entity.getMac().equalsIgnoreCase(mac)) {
                return entity;
            }
        }
        return null;
    }

    /*****************************************扫描设备*****************************************************/
    private ELinkBleServer mBluetoothService;
    /**
     * Message codes handled by mHandler.
     */
    private final static int BIND_SERVER_OK = 2;
    private final static int BIND_SERVER_ERR = 3;
    private final static int SCAN_DEVICE = 4;
    private String mBindIconUrl;
    private String mIconUrl;
    private String mDeviceName;

    /**
     * Bound to the looper of the thread that constructs the fragment. SCAN_DEVICE does nothing
     * until the service is connected, so a message that arrives before binding finishes is simply
     * dropped.
     */
    private Handler mHandler = new WeakReference<Handler>(new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case BIND_SERVER_OK:
                    if (mBluetoothService != null) {
                        mHandler.sendEmptyMessage(SCAN_DEVICE);
                    }
                    break;
                case BIND_SERVER_ERR:
                    L.i(TAG, "绑定服务失败");
                    break;
                case SCAN_DEVICE:

                    if (mBluetoothService == null) {
                        return;
                    }

                    // The view and both lists are cleared together so positions in the view keep
                    // matching mList.
                    mScanDeviceView.cleanDevice();
                    mList.clear();
                    mBleList.clear();
                    mBluetoothService.setOnScanFilterListener(AddDeviceScanFragment.this);
                    mBluetoothService.setOnCallback(AddDeviceScanFragment.this);
                    // Callbacks are registered before scanning begins so the first results reach
                    // onScanning.
                    BleScanUtil.scanLeDevice(mBluetoothService, 0L);
                    L.i(TAG, "开始搜索:" + mBluetoothService);

                    break;
                default:

                    break;
            }
        }
    }).get();

    private boolean isBound = false;
    /*********************************************蓝牙数据服务回调********************************************************/
    //服务连接监听
    private ServiceConnection mFhrSCon = new ServiceConnection() {

        // Only stores the service reference; scanning starts when the next SCAN_DEVICE message
        // runs.
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            L.i(TAG, "服务与界面建立连接成功");
            mBluetoothService = ((ELinkBleServer.BluetoothBinder) rawBinder).getService();
        }

        public void onServiceDisconnected(ComponentName classname) {
            L.e(TAG, "服务与界面连接断开");
            // With the reference cleared, pending SCAN_DEVICE messages return early.
            mBluetoothService = null;
            mHandler.sendEmptyMessage(BIND_SERVER_ERR);
        }
    };

    //绑定服务
    private Intent bindIntent;
    /**
     * bindIntent acts as a guard, so repeat calls do not bind twice until unbindService clears it;
     * isBound records whether bindService succeeded.
     */
    private void bindService() {
        L.i(TAG, "绑定服务");
        if (bindIntent == null) {
            bindIntent = new Intent(mContext, ELinkBleServer.class);
            if (mFhrSCon != null && mContext != null) {
                isBound = mContext.bindService(bindIntent, mFhrSCon, Context.BIND_AUTO_CREATE);
            }
        }

    }

    /**
     * Unbinds only if the earlier bind succeeded. Clearing bindIntent allows a later bind, and
     * clearing the service makes handler messages no-ops.
     */
    private void unbindService() {
        L.i(TAG, "解绑服务");
        if (mFhrSCon != null && getContext()!=null && isBound) {
            getContext().unbindService(mFhrSCon);
            isBound = false;
        }

        bindIntent = null;
        mBluetoothService = null;
    }

    @Override
    public void onScanning(BleValueBean bleValueBean) {
        // A repeated result is skipped if BleValueBean equals one already accepted.
        if (mBleList.contains(bleValueBean)) {
            return;
        }

        String mac = bleValueBean.getMac();
        int rssi = bleValueBean.getRssi();
        int cid = bleValueBean.getCid();
        // Broadcast-module results get 0xffff added to their cid, so cid 3 becomes 65538 and these
        // results are kept apart from connectable devices with the same cid.
        if (bleValueBean.isBroadcastModule()) {
            cid = bleValueBean.getCid()+0xffff;
        }
        int vid = bleValueBean.getVid();
        int pid = bleValueBean.getPid();
        String mRealMac = null;


        // Manufacturer data of exactly 15 bytes whose bytes 6 and 7, read big-endian, equal 2
        // (0x00, 0x02) carries its own six-byte identifier at bytes 9 to 14. That identifier
        // replaces the radio MAC, and cid, pid and vid are forced to 65536, 1 and 16.
        if (bleValueBean.getManufacturerData()!=null&&bleValueBean.getManufacturerData().length==15){
            if ((((bleValueBean.getManufacturerData()[6]&0xff)<<8)|(bleValueBean.getManufacturerData()[7]&0xff))==2) {
                //设备唯一标识码
                byte[] macBytes = new byte[6];
                System.arraycopy(bleValueBean.getManufacturerData(), 9, macBytes, 0, macBytes.length);
                // Each byte becomes two uppercase hex digits and spaces in the hex string become
                // colons, giving the same form as a MAC address.
                mRealMac = BleStrUtils.byte2HexStr(macBytes).trim().replace(" ", ":").toUpperCase();
                cid = 65536;
                pid = 1;
                vid= 16;
            }
        }
        // Only cids that DeviceGroupUtils allows are shown. For cid 55, data of two or more bytes
        // must start with 0xAC 0x05 or the result is dropped, while null or one-byte data still
        // passes.
        if (mDeviceGroupUtils.isShowScanDevice(cid)){
            if (cid==55){
                byte[] manufacturerData = bleValueBean.getManufacturerData();
                if (manufacturerData!=null&&manufacturerData.length>=2&&((manufacturerData[0]&0xff)!=0xac||(manufacturerData[1]&0xff)!=0x05)){
                    return;
                }
            }
            String name = DeviceTypeUtils.getDeviceBindName(mContext, cid);
            int imageId = DeviceTypeUtils.getDeviceImage(cid);
            // Types with no known image are never shown.
            if (imageId > 0) {
                boolean deviceRepeat = false;
                Device currentFamily = isPresenceCurrentFamily(bleValueBean.getMac());
                // When a decoded MAC exists it decides whether the device is already saved,
                // overriding the radio MAC lookup.
                if (!TextUtils.isEmpty(mRealMac)){
                    currentFamily = isPresenceCurrentFamily(mRealMac);
                }
                // Saved devices are shown under their saved name and flagged as repeats.
                if (currentFamily!=null){
                    deviceRepeat = true;
                    name = currentFamily.getDeviceName();
                }
                boolean added;
                if (!TextUtils.isEmpty(mRealMac)){
                    added = mScanDeviceView.addDevice(mRealMac, rssi, name, imageId, deviceRepeat);
                }else {
                    added = mScanDeviceView.addDevice(mac, rssi, name, imageId, deviceRepeat);
                }

                // If the view rejects the device, nothing is recorded in mBleList or mList, so a
                // later result for the same device goes through this whole path again.
                if (added) {

                    mBleList.add(bleValueBean);

                    ScanDevicesBean scanDevicesBean = new ScanDevicesBean();
                    // The bean keeps the generic type name, not the saved name shown in the view.
                    scanDevicesBean.setDeviceName(DeviceTypeUtils.getDeviceBindName(mContext, cid));
                    scanDevicesBean.setMac(bleValueBean.getMac());
                    if (!TextUtils.isEmpty(mRealMac)){
                        scanDevicesBean.setMac(mRealMac);
                    }
                    // macReal keeps the radio address even when mac holds the decoded identifier.
                    scanDevicesBean.setMacReal(bleValueBean.getAddress());
                    scanDevicesBean.setType(cid);
                    scanDevicesBean.setPid(pid);
                    scanDevicesBean.setVid(vid);
                    scanDevicesBean.setBleDB(bleValueBean.getRssi());
                    mList.add(scanDevicesBean);
                    // Asks for customize info for this type, vid and pid; the answer arrives in
                    // onSuccess.
                    CustomizeInfoUtils.getInstance(getContext()).getCustomizeInfo(mAppUserId, mToken, cid, vid, pid, true, this);
                }
            }
        }

    }

    @Override
    public void onSuccess(final CustomizeInfo customizeInfo) {
        for (final ScanDevicesBean scanBean : mList) {
            if (scanBean.getType().intValue() == customizeInfo.getCid().intValue() && scanBean.getVid() == (customizeInfo.getVid()) && scanBean.getPid() == (customizeInfo.getPid())) {
                mMap.put(scanBean.getMac(), customizeInfo);
                if (customizeInfo.getIcon() != null && !customizeInfo.getIcon().isEmpty()) {
                    GlideShowImgUtil.downloadImg(mContext, customizeInfo.getIcon(), new GlideShowImgUtil.onDownImgCallback<Bitmap>() {
                        @Override
                        public void success(Bitmap bitmap) {
                            mScanDeviceView.refreshBitmap(scanBean.getMac(), CustomizeInfoUtils.getInstance(getContext()).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName()), bitmap);
                            GlideShowImgUtil.prestrain(mContext, customizeInfo.getBindIcon());
                        }
                    });
                } else {
                    mScanDeviceView.refreshBitmap(scanBean.getMac(), CustomizeInfoUtils.getInstance(getContext()).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName()));
                }

            }
        }


    }

    @Override
    public void onScanTimeOut() {
        L.i(TAG, "onScanTimeOut");
        mHandler.removeMessages(SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 5000);
        if (mBluetoothService != null) {
            mBluetoothService.disconnectAll();
        }
    }


    @Override
    public void onScanRecord(BleValueBean bleValueBean) {

    }



    @Override
    public void onFailure() {

    }

    /**
     * While a scan is running this only stops it and re-registers the callback, posting no
     * SCAN_DEVICE. Otherwise it queues a single new scan 1 s later.
     */
    public void reScanBle() {

        L.i(TAG, "reScanBle");
        if (mBluetoothService != null && mBluetoothService.isScanStatus()) {
            mBluetoothService.stopScan();
            mBluetoothService.setOnCallback(this);
        } else {
            mHandler.removeMessages(SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 1000);
        }
    }

    @Override
    public void bleOpen() {
        L.i(TAG, "bleOpen");
        mHandler.removeMessages(SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 1000);
    }

    @Override
    public void bleClose() {
        L.i(TAG, "bleClose");
        if (CheckBluetoothPermissionUtils.checkPermissionIsOk(mContext)) {
            if (mHintDataDialog == null) {
                mHintDataDialog = new HintDataDialog(mContext, null, mContext.getString(R.string.bluetooth_off_tips_txt), true, mContext.getString(R.string.cancel_bt), mContext.getString(R.string.turn_on_bt_txt), new HintDataDialog.DialogListener() {
                    @Override
                    public void tvSucceedListener(View view) {
                        if (getActivity()!=null){
                            CheckBluetoothPermissionUtils.requestBluetooth((AppCompatActivity) getActivity());
                        }
                    }
                }, mContext.getResources().getColor(R.color.lightGrayTextColor), mContext.getResources().getColor(R.color.white));
            }
            mHintDataDialog.setBottom(true);
            mHintDataDialog.show();
    }
        }

    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
        mHandler.removeMessages(SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(SCAN_DEVICE, 1000);
    }

    @Override
    public void onDestroy() {
        unbindService();
        super.onDestroy();
        L.i(TAG, "onDestroy");
        mHintDataDialog = null;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_faq) {
            AppStart.startWeb(getContext(), getResources().getString(R.string.add_device_scan_help), "http://help.example/scanFaq/index.html?lang=" + LanguageUtils.getWebLanguage(SP.getInstance().getLanguageId()));
        }
    }

    @Override
    public boolean onFilter(BleValueBean bleValueBean) {
        return true;
    }
}
