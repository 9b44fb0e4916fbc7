/*
 * Pairs a remote control with an already stored lock as a new key over Bluetooth, with each step
 * run through handler messages. After the service binds, it registers with the lock singleton,
 * scans for 30 s, connects to a scanned device whose cid matches mDeviceType, and asks that device
 * for its SN. An SN not already in the database triggers an add-user request on the lock. The
 * lock's reply cancels the timeout and, on success, writes the SN to the new user; a successful SN
 * reply opens the success screen. Failure replies, the timeout and leaving the screen all go to
 * ADD_FAIL, which undoes the key on the lock and closes.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.L;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.AddKeyManageUtil;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.ble.LockRemoteControlDevice;
import com.normevik.modulelock.config.LockConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AddLockKeyRemoteControlActivity extends LockBleAppBaseActivity implements OnCallbackBle, LockDevice.OnAddLockKey, LockRemoteControlDevice.OnLockRemoteResult {
    private final int BIND_SUCCESS = 1;/*绑定成功*/
    private final int CONNECT_SUCCESS = 3;/*连接设备*/
    private final int CONNECT_FAIL = 4;/*连接失败*/
    private final int ADD_FAIL = 5;/*添加失败*/
    private final int CONNECT_SUCCESS_REMOTE_CONTROL = 6;/*连接设备*/
    private TextView tv_add_lock_key_hint;
    /**
     * Key type sent in the add request and compared against every add reply. The value 3 also
     * selects the remote-control title in showAddLockImage.
     */
    private int mType = 3;
    private long mDeviceId;
    private int mUserId = -1;
    /**
     * Comma-separated unsigned decimal form of mSnCode. It is used for the duplicate check and
     * passed to the next screen.
     */
    private StringBuilder mSnCodeStr;
    /**
     * Stays -1 until the lock answers an add request. showBtn picks the next screen from this
     * value.
     */
    private int mAddStatus = -1;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;
    private ImageView img_lock_add_key;
    private String mMac;
    /**
     * Raw SN bytes from the remote. They are written to the lock on success and cleared from it in
     * deleteLockKey.
     */
    private byte[] mSnCode;
    private LockRemoteControlDevice mLockRemoteControlDevice;
    /*添加锁具超时时间*/
    private int mAddOutTime = 1000 * 30;
    /**
     * onScanning accepts a scan result only when its cid equals this value.
     */
    private int mDeviceType = 0x10;
    private String mMacRemoteControl;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                // The callback is registered before scanning starts so that scan and connection
                // events reach this activity. ADD_FAIL is scheduled with the same delay as the
                // scan timeout, so a scan that finds nothing ends as a failure. Only a matching
                // add reply removes it.
                if (mBluetoothService != null) {
                    mBluetoothService.setOnCallback(this);
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                    /*开始扫描蓝牙,超时时间后将没有搜到设备或写入sn返回，提示超时*/
                    startScanBle(mAddOutTime);
                    mHandler.sendEmptyMessageDelayed(ADD_FAIL, mAddOutTime);
                }
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        mLockDevice.setOnAddLockKey(this);
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            case CONNECT_FAIL:
                // The add request is cancelled only if one was sent, because mLockKeyBean is
                // created only in addLockKey().
                if (mLockDevice != null && mLockKeyBean != null) {
                    mLockDevice.setLockCancelUser();
                }
                mLockDevice = null;
                mHandler.postDelayed(this::finish, 500);
                break;
            case ADD_FAIL:
                // The callback is cleared after the undo so that late Bluetooth events cannot
                // re-enter this handler while the activity finishes 500 ms later.
                deleteLockKey();
                if (mBluetoothService != null) {
                    mBluetoothService.setOnCallback(null);
                }
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                mLockDevice = null;
                mHandler.postDelayed(this::finish, 500);
                break;
            case CONNECT_SUCCESS_REMOTE_CONTROL:
                if (mBluetoothService != null) {
                    // Uses the remote's mac recorded in onScanning. setMac then gives the remote
                    // the lock's mac before the SN is requested, and the SN arrives in onDeviceSN.
                    BleDevice bleDevice = mBluetoothService.getBleDevice(mMacRemoteControl);
                    if (bleDevice != null) {
                        tv_add_lock_key_hint.setText("正在绑定遥控器,请稍候");
                        mLockRemoteControlDevice = LockRemoteControlDevice.getInstance(bleDevice);
                        mLockRemoteControlDevice.setOnLockRemoteResult(this);
                        mLockRemoteControlDevice.setMac(mMac);
                        mLockRemoteControlDevice.getDeviceSN();
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {

        showAddLockImage(mType);

        // Both a missing extra (-1) and an id with no stored Device close the screen.
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (mDeviceId == -1 || device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        // A new builder on every initData keeps an intent delivered through onNewIntent from
        // appending to an earlier SN.
        mSnCodeStr = new StringBuilder();
        if (tv_add_lock_key_hint != null) {
            tv_add_lock_key_hint.setText("请将遥控器靠近门锁,长按遥控器5秒以上");
        }
    }

    private void showAddLockImage(int type) {
        // Returns early when the title view is absent. Any type other than 1, 2 or 3 finishes the
        // activity.
        if (mTvTopTitle == null) {
            return;
        }
        switch (type) {
            case 1:

                img_lock_add_key.setImageResource(R.drawable.smart_lock_add_remote_control_s1);
                mTvTopTitle.setText(getString(R.string.smart_door_lock_fingerprint_createt));
                break;
            case 2:
                img_lock_add_key.setImageResource(R.drawable.smart_lock_add_remote_control_s1);
                mTvTopTitle.setText(getString(R.string.smart_door_lock_add_ic_card));
                break;

            case 3:

                img_lock_add_key.setImageResource(R.drawable.smart_lock_add_remote_control_s1);
                mTvTopTitle.setText(getString(R.string.smart_door_lock_add_remote));
                break;
            default:
                finish();
                break;
        }
    }

    private void showBtn() {
        Intent intent = null;
        // Status 0 opens the success screen and status 2 opens the second pairing step. Any other
        // value starts nothing.
        if (mAddStatus == 0) {
            intent = new Intent(mContext, AddLockKeyOkActivity.class);
        } else if (mAddStatus == 2) {
            intent = new Intent(mContext, AddLockKeyRemoteControlNextActivity.class);
        }
        if (intent != null) {
            intent.putExtra("device_id", mDeviceId);
            intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
            intent.putExtra(LockConfig.LOCK_KEY_SN, mSnCodeStr.toString());
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);

        img_lock_add_key = findViewById(R.id.img_lock_add_key);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 添加钥匙
     */
    private void addLockKey() {
        if (mLockDevice != null) {
            L.i(TAG, "addLockKey");
            // The key is sent with fixed values: password 0, valid-time type 3, zero start and
            // stop times and no repeats. The user id is filled in later from the lock's reply.
            mLockKeyBean = new LockKeyBean();
            mLockKeyBean.setKeyType(mType);
            mLockKeyBean.setPassword(0);
            mLockKeyBean.setValidTimeType(3);
            mLockKeyBean.setStartTime(0);
            mLockKeyBean.setStopTime(0);
            mLockKeyBean.setRepeat(0);
            mLockKeyBean.setRepeatList(new ArrayList<>());
            mLockDevice.setLockAddUser(mLockKeyBean);
        } else {
            L.e(TAG, "添加钥匙连接断开type=:" + mType);
        }
    }

    /**
     * 删除钥匙
     */
    private void deleteLockKey() {
        // The key is undone in three steps: cancel the pending add, delete the user, then write
        // the SN with false for that user. Nothing is sent if no add request was ever made.
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
            mLockDevice.setSn(mSnCode, mLockKeyBean.getUserId(), false);
        }
    }

    @Override
    public void onServiceSuccess() {
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        L.e(TAG, "onServiceErr");
        finish();
    }

    @Override
    public void unbindServices() {
        if (mLockRemoteControlDevice != null) {
            mLockRemoteControlDevice.disconnect();
            mLockRemoteControlDevice.clear();
            mLockRemoteControlDevice = null;
        }
    }

    @Override
    public void onScanning(BleValueBean bleValueBean) {

        if (bleValueBean.getCid() == mDeviceType) {
            mMacRemoteControl = bleValueBean.getMac();
            tv_add_lock_key_hint.setText("已扫描到设备,请松开手");
            // Every matching scan result overwrites mMacRemoteControl, so the last matching device
            // connected is the one onServicesDiscovered accepts.
            connectBle(bleValueBean);
        }
    }

    @Override
    public void onServicesDiscovered(final String mac) {
        if (mMacRemoteControl != null && mMacRemoteControl.equalsIgnoreCase(mac)) {
            mHandler.sendEmptyMessage(CONNECT_SUCCESS_REMOTE_CONTROL);
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        // A disconnect of either the lock or the remote fails the flow, but only a disconnect of
        // the lock drops mLockDevice.
        if (mac.equalsIgnoreCase(mMac) || mac.equalsIgnoreCase(mMacRemoteControl)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
            if (mac.equalsIgnoreCase(mMac)) {
                mLockDevice = null;
            }
        }
    }

    @Override
    public void bleClose() {
        mHandler.sendEmptyMessage(CONNECT_FAIL);
        mLockDevice = null;
    }

    @Override
    public void addLockKey(int status, int keyType, int userId, int setAdminSuccess, int lowPower) {
        // Replies for other key types are ignored. After any matching reply the 30 s timeout is
        // cancelled, so status 2 leaves the flow waiting with no timeout of its own.
        if (keyType == mType) {
            mUserId = userId;
            mLockKeyBean.setUserId(userId);
            mAddStatus = status;
            mHandler.removeMessages(ADD_FAIL);
            switch (status) {
                case 0:
                    L.i(TAG, "addLockKey:添加成功");
                    // On success the remote is given the lock's user id, then the SN is written to
                    // the lock for that user with true. The result comes back through onSn.
                    mLockRemoteControlDevice.setUserId(mUserId);
                    if (mLockDevice != null) {
                        mLockDevice.setSn(mSnCode, mUserId, true);
                    }
                    break;
                case 1:
                    L.i(TAG, "addLockKey:添加失败");
                    mHandler.sendEmptyMessage(ADD_FAIL);
                    break;
                case 2:
                    L.i(TAG, "addLockKey:添加中");
                    break;
            }
        }
    }

    @Override
    public void onSn(boolean success, int s) {
        // s is a status code. 0 continues only when success is true, while 1 and 2 both fail the
        // add.
        switch (s) {
            case 0:
                if (success) {
                    mAddStatus = 0;
                    tv_add_lock_key_hint.setText("正在同步数据，请稍候");
                    showBtn();
                }
                break;
            case 1:
                L.i(TAG, "onSn:失败");
                mHandler.sendEmptyMessage(ADD_FAIL);
                break;
            case 2:
                L.i(TAG, "onSn:不支持");
                mHandler.sendEmptyMessage(ADD_FAIL);
                break;
        }
    }

    @Override
    public void onMac(boolean success) {
        if (!success) {
            mHandler.sendEmptyMessage(ADD_FAIL);
        }
    }

    @Override
    public void onUser(boolean success) {
        if (!success) {
            mHandler.sendEmptyMessage(ADD_FAIL);
        }
    }

    @Override
    public void onDeviceSN(byte[] s) {
        L.i(TAG, "遥控器返回sn号");
        mSnCode = s;

        // & 0xFF makes each byte unsigned. For example, bytes {0x0A, 0xFF} give "10,255,", and the
        // next line removes the trailing comma to leave "10,255".
        for (byte ss : s) {
            mSnCodeStr.append(ss & 0xFF).append(",");
        }
        mSnCodeStr.deleteCharAt(mSnCodeStr.length() - 1);

        // A duplicate SN finishes without ADD_FAIL. No add request has been made at this point, so
        // there is nothing on the lock to undo.
        if (DBHelper.getInstance().getLock().isLockKeyRemote(mSnCodeStr.toString())) {
            L.i(TAG, "遥控器返回sn号已存在,不再添加");
            mBluetoothService.setOnCallback(null);
            MyToast.makeText(mContext, R.string.remote_control_repeat_bind_hint, Toast.LENGTH_SHORT);
            mLockDevice = null;
            mHandler.postDelayed(this::finish, 500);
        } else {
            addLockKey();
        }
    }

    @Override
    protected void myFinish() {
        // Leaving the screen counts as a failure: ADD_FAIL is queued before the base finish runs,
        // so the key is undone.
        mHandler.sendEmptyMessage(ADD_FAIL);
        super.myFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a scan that may still be running within its 30 s window.
        if (mBluetoothService != null) {
            mBluetoothService.stopScan();
        }
    }
}
