/*
 * Lock home screen. initData resolves the stored device from device_id; onResume redraws both
 * tabs. When the Bluetooth service binds, an existing BleDevice is set up at once; otherwise a
 * scan runs, and only this MAC with the lock CID outside binding mode is connected. onConnected
 * creates the LockDevice singleton, asks for battery level and, if none is stored, the
 * one-time-password key. Unlock reports update the database or an in-memory failure list and
 * redraw the log. The status fragment calls openKeys, openSynchronize and openShare.
 */
package com.normevik.modulelock.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockDecodeInfo;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.bean.LockRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.ShowListDialog;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.activity.key.SynchronizeKeyActivity;
import com.normevik.modulelock.activity.share.LockKeyShareActivity;
import com.normevik.modulelock.activity.status.LockLogFragment;
import com.normevik.modulelock.activity.status.LockStatusFragment;
import com.normevik.modulelock.activity.status.adapter.FmPagerAdapter;
import com.normevik.modulelock.activity.status.adapter.LockLogAdapter;
import com.normevik.modulelock.activity.status.adapter.LockLogBean;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.ble.LockOpenLogBean;
import com.normevik.modulelock.http.LockUploadDownloadKey;
import com.normevik.modulelock.utils.LockBleBroadcastUtils;
import com.normevik.modulelock.utils.LockKeyUtils;
import com.normevik.modulelock.utils.LockLogUtils;
import com.normevik.modulelock.utils.LockTimeUtils;
import com.normevik.modulelock.utils.SPLock;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能门锁主页 (AppStart 类型 11): 连接门锁, 状态 (连接、电量) 和开锁记录两页, 进入钥匙、同步和分享页面
 */
public class LockMainActivity extends LockBleAppBaseActivity implements OnCallbackBle, LockDevice.OnLockLogListener,
        OnMcuParameterListener, LockDevice.OnLockDecodeListener {
    /**
     * Scan time-out handed to startScanBle when the service binds and the lock is not already
     * known to it.
     */
    private static final int SCAN_TIME_OUT = 30_000;
    /**
     * A missing device_id extra gives -1. The id is passed on to the key, sync and share screens
     * and owns stored records and keys.
     */
    private long mDeviceId;
    /**
     * Stays null if initData closed the screen early; showStatus and showLog then return at once.
     */
    private String mMac;
    /**
     * Set in onConnected and cleared on disconnect or Bluetooth close; showStatus counts it as
     * connected only while it is still the live singleton.
     */
    private LockDevice mLockDevice;
    private LockStatusFragment mStatusFragment;
    private LockLogFragment mLogFragment;
    /**
     * 本次打开页面时收到的开锁失败记录 (本地表只保存开锁记录)
     */
    private final List<LockOpenLogBean> mErrLogs = new ArrayList<>();

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_main;
    }

    @Override
    protected void initView() {
        // Kept as fields because showStatus and showLog push data into them; tab order is status
        // then log, matching the two title strings.
        mStatusFragment = new LockStatusFragment();
        mLogFragment = new LockLogFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(mStatusFragment);
        list.add(mLogFragment);
        ViewPager viewPager = findViewById(R.id.vp_lock_main);
        viewPager.setAdapter(new FmPagerAdapter(getSupportFragmentManager(), list,
                new int[]{R.string.smart_door_lock_status, R.string.smart_door_lock_log}, mContext));
        TabLayout tabLayout = findViewById(R.id.tl_lock_main);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // SPLock must be set up before getInstance is used below and in showStatus.
        SPLock.init(getApplicationContext());
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        // Unknown device: the screen closes and mMac stays null.
        if (device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        SPLock.getInstance().setDeviceId(mDeviceId);
        String name = getIntent().getStringExtra("device_name");
        if (mTvTopTitle != null) {
            // The device_name extra wins; the stored device name is used when it is missing or
            // empty.
            mTvTopTitle.setText(TextUtils.isEmpty(name) ? device.getDeviceName() : name);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both pages are rebuilt on every resume, so key names changed on other screens appear in
        // the log.
        showStatus();
        showLog();
    }

    // ---------------- 状态页 ----------------

    /**
     * 连接状态和电量 (电量和读取时间保存在 SPLock)
     */
    public void showStatus() {
        if (mMac == null) {
            return;
        }
        // getInstance returns null once the BleDevice is no longer connected, and init for another
        // device replaces the singleton; in both cases this shows disconnected.
        String status = getString(mLockDevice != null && LockDevice.getInstance() == mLockDevice
                ? R.string.smart_door_lock_connected : R.string.smart_door_lock_disconnected);
        // battery[0] is the level and battery[1] the time it was read; a negative level leaves the
        // battery text empty.
        long[] battery = SPLock.getInstance().getBattery(mMac);
        String batteryText = battery[0] < 0 ? "" : getString(R.string.smart_door_lock_battery, battery[0],
                TimeUtils.getTimeMinuteAll(battery[1]));
        mStatusFragment.setStatus(status, batteryText);
    }

    /**
     * 钥匙列表: 0 密码, 1 指纹, 2 IC卡, 3 遥控器
     */
    public void openKeys(int keyType, String title) {
        Intent intent = new Intent(mContext, LockKeyActivity.class);
        // The title is the tapped label's text, so the key list shows the same wording.
        intent.putExtra("title", title);
        intent.putExtra(LockConfig.LOCK_KEY_TYPE, keyType);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }

    public void openSynchronize() {
        Intent intent = new Intent(mContext, SynchronizeKeyActivity.class);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }

    /**
     * 分享给家庭成员: 选择成员后打开分享页
     */
    public void openShare() {
        List<User> members = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Every user except the main user is offered; when no main user is found, all users are
        // listed. names is filled in step with members, so a dialog position indexes both.
        User main = DBHelper.getInstance().findUserMain();
        for (User user : DBHelper.getInstance().findUser()) {
            if (main == null || !user.getSubUserId().equals(main.getSubUserId())) {
                members.add(user);
                names.add(user.getNickname());
            }
        }
        // With nobody to share with, a toast is shown and no dialog opens.
        if (members.isEmpty()) {
            MyToast.makeText(mContext, R.string.smart_door_lock_share_no_member, Toast.LENGTH_SHORT);
            return;
        }
        new ShowListDialog(mContext, names, position -> {
            User user = members.get(position);
            Intent intent = new Intent(mContext, LockKeyShareActivity.class);
            intent.putExtra("subUserId", (long) user.getSubUserId());
            intent.putExtra("subUserName", user.getNickname());
            intent.putExtra("subUserUrl", user.getPhoto());
            intent.putExtra("add", true);
            intent.putExtra("device_id", mDeviceId);
            startActivity(intent);
        }).show();
    }

    // ---------------- 记录页 ----------------

    /**
     * 开锁记录按天分组, 新的在前: 日期行后是当天的记录
     */
    public void showLog() {
        if (mMac == null) {
            return;
        }
        // Failures come only from this screen's memory; successful unlocks are reloaded from the
        // database each time and rebuilt as log type 1.
        List<LockOpenLogBean> logs = new ArrayList<>(mErrLogs);
        for (LockRecord record : DBHelper.getInstance().getLock().getLockRecordByDevice(mDeviceId)) {
            logs.add(new LockOpenLogBean(1, record.getKeyType(), record.getUserId(), record.getCreateTime()));
        }
        // Newest first by millisecond time, so day headers come out in descending order and each
        // day's rows follow its header.
        logs.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        List<LockLogBean> list = new ArrayList<>();
        String day = null;
        for (LockOpenLogBean log : logs) {
            String logDay = TimeUtils.getTimeDayAll(log.getTime());
            // A date row goes in whenever the day string changes. Example: logs at Mon 10:00, Mon
            // 08:00, Sun 22:00 give [Mon, 10:00, 08:00, Sun, 22:00].
            if (!logDay.equals(day)) {
                day = logDay;
                list.add(new LockLogBean(LockLogAdapter.DATE, "", logDay, ""));
            }
            // Each data row carries the key name, the time to the minute and the text for its key
            // and log type.
            list.add(new LockLogBean(LockLogAdapter.DATA, getKeyName(log),
                    LockTimeUtils.getTimeMin(log.getTime()), LockLogUtils.getInstance().getLockLogType(mContext, log.getKeyType(), log.getLogType())));
        }
        mLogFragment.setList(list);
    }

    /**
     * Phone unlocks (key type -1) get a fixed label. A key stored for this device and user id
     * shows its own name. Otherwise a name is built from key type and user id.
     */
    private String getKeyName(LockOpenLogBean log) {
        if (log.getLogType() != 1) {
            // 开锁失败: 没有用户
            return "";
        }
        if (log.getKeyType() == -1) {
            return getString(R.string.smart_door_lock_phone_unlock);
        }
        LockKey key = DBHelper.getInstance().getLock().getLockKey(mDeviceId, log.getUserId());
        if (key != null) {
            return key.getKeyName();
        }
        return LockKeyUtils.getKeyName(mContext, log.getKeyType(), log.getUserId()) + LockKeyUtils.getKeyUserId(log.getUserId());
    }

    /**
     * 锁上报的开锁记录: 开锁存入本地表, 未知用户的钥匙存到本地并上传
     */
    @Override
    public void onLockLog(LockOpenLogBean bean) {
        // Log type 1 is an unlock: it is stored with recordId -1 and the app user's id.
        if (bean.getLogType() == 1) {
            LockRecord record = new LockRecord();
            record.setRecordId(-1L);
            record.setAppUserId(SP.getInstance().getAppUserId());
            record.setDeviceId(mDeviceId);
            record.setUserId(bean.getUserId());
            record.setKeyType(bean.getKeyType());
            record.setCreateTime(bean.getTime());
            DBHelper.getInstance().getLock().addLockRecord(record);
            // For a real key type whose user id has no local key yet, a key is made from the log,
            // stored, and an upload is started.
            if (bean.getKeyType() >= 0 && DBHelper.getInstance().getLock().getLockKey(mDeviceId, bean.getUserId()) == null) {
                DBHelper.getInstance().getLock().addLockKey(mDeviceId, LockKeyUtils.getLockKey(mContext, mDeviceId, bean));
                LockUploadDownloadKey.getInstance().uploadKey(null, true, mDeviceId);
            }
        } else {
            // Any other log type is kept only in memory and is gone once this screen is destroyed.
            mErrLogs.add(bean);
        }
        showLog();
    }

    // ---------------- 蓝牙 ----------------

    @Override
    public void onServiceSuccess() {
        // An existing BleDevice for this MAC is set up without scanning; a scan starts only when a
        // MAC is known.
        mBluetoothService.setOnCallback(this);
        BleDevice bleDevice = mBluetoothService.getBleDevice(mMac);
        if (bleDevice != null) {
            onConnected(bleDevice);
        } else if (mMac != null) {
            startScanBle(SCAN_TIME_OUT);
        }
    }

    @Override
    public void onServiceErr() {
        // Without the Bluetooth service the screen cannot work, so it closes.
        finish();
    }

    @Override
    public void unbindServices() {
        // Clears the callbacks this screen set, so the service and the LockDevice singleton stop
        // calling into it.
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(null);
        }
        if (mLockDevice != null) {
            mLockDevice.setOnLockLogListener(null);
            mLockDevice.setOnLockDecodeListener(null);
        }
    }

    @Override
    public void onScanning(BleValueBean bean) {
        // 只连接本设备, 并且门锁不在绑定状态
        if (bean.getMac().equalsIgnoreCase(mMac) && bean.getCid() == LockDevice.CID
                && !LockBleBroadcastUtils.getBindingBroadcast(bean.getManufacturerData())) {
            // connectBle stops the scan before connecting.
            connectBle(bean);
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // Only this screen's lock is set up, and only once its services are discovered.
        if (mac.equalsIgnoreCase(mMac) && mBluetoothService != null) {
            BleDevice bleDevice = mBluetoothService.getBleDevice(mac);
            if (bleDevice != null) {
                onConnected(bleDevice);
            }
        }
    }

    private void onConnected(BleDevice bleDevice) {
        // init returns the existing singleton when it wraps the same BleDevice object.
        mLockDevice = LockDevice.init(bleDevice);
        mLockDevice.setOnLockLogListener(this);
        mLockDevice.getMcuBatteryStatus(this);
        // 一次性密码需要锁的密钥: 本机还没有时向锁读取
        if (DBHelper.getInstance().getLock().getLockDecodeInfo(mMac.toUpperCase()) == null) {
            // The decode listener is set only when a read is needed; onLockDecodeInfo stores the
            // reply.
            mLockDevice.setOnLockDecodeListener(this);
            mLockDevice.getLockDecodeInfo();
        }
        showStatus();
    }

    @Override
    public void onLockDecodeInfo(byte[] key, byte[] randomData) {
        // Stored under the upper-case MAC, matching the lookup in onConnected; both arrays are
        // saved as text.
        DBHelper.getInstance().getLock().addLockDecodeInfo(new LockDecodeInfo(null, mDeviceId, mMac.toUpperCase(),
                getDecodeStr(key), getDecodeStr(randomData)));
    }

    /**
     * 逗号分隔的字节 (0-255)
     */
    private static String getDecodeStr(byte[] data) {
        // Each byte is masked to 0–255, so negative Java bytes print unsigned: {0x01, 0xFF, 0x10}
        // gives "1,255,16". An empty array gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(builder.length() == 0 ? "" : ",").append(b & 0xFF);
        }
        return builder.toString();
    }

    @Override
    public void onMcuBatteryStatus(int status, int battery) {
        // Only the level is kept; status is ignored. The current time is saved with it and shown
        // as the reading time.
        SPLock.getInstance().setBattery(mMac, battery, System.currentTimeMillis());
        showStatus();
    }

    @Override
    public void onDisConnected(String mac, int code) {
        // Disconnects of other devices are ignored.
        if (mac.equalsIgnoreCase(mMac)) {
            L.e(TAG, "连接断开:" + code);
            // Dropping the reference makes showStatus show disconnected until onConnected runs
            // again.
            mLockDevice = null;
            showStatus();
        }
    }

    @Override
    public void bleClose() {
        // Bluetooth turned off: the lock is treated as disconnected.
        mLockDevice = null;
        showStatus();
    }
}
