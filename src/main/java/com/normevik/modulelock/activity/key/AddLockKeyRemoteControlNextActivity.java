/*
 * Second pairing step, opened by AddLockKeyRemoteControlActivity.showBtn when the lock reported
 * the remote-control key as still being added. It shows a 30 s countdown while the user presses
 * the remote's unlock button at the door. It reads the key bean, device id and comma-separated SN
 * from the starting intent, then registers for lock replies once the Bluetooth service binds. A
 * success reply forwards the same data, plus the user id, to the success screen. The timeout, a
 * failure reply or a disconnect calls AddKeyManageUtil.exitActivity; only the timeout also undoes
 * the key on the lock.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.CallbackDisIm;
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
import com.normevik.modulelock.config.LockConfig;

import java.lang.ref.WeakReference;

public class AddLockKeyRemoteControlNextActivity extends LockBleAppBaseActivity implements OnCallbackBle, LockDevice.OnAddLockKey {
    private final int BIND_SUCCESS = 1;/*绑定成功*/
    private final int START_TIME = 2;/*计时*/
    private final int CONNECT_SUCCESS = 3;/*连接设备*/
    private final int CONNECT_FAIL = 4;/*连接失败*/
    private final int ADD_FAIL = 5;/*添加失败*/
    private TextView tv_add_lock_key_hint;
    /**
     * Only add replies with this key type are handled.
     */
    private int mType = 3;
    private long mDeviceId;
    /**
     * Seconds left in the countdown, shown and decremented on each START_TIME tick.
     */
    private int mTime = 30;
    private TextView tv_add_lock_key_time;
    /**
     * SN bytes as unsigned decimals separated by commas, as built by the first step. deleteLockKey
     * parses them back into bytes.
     */
    private String mSnCodeStr;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;
    private String mMac;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            case START_TIME:// 倒计时，结束后添加失败
                // Trace from 30: the first tick shows 30 and leaves 29, and so on until the tick
                // showing 1 leaves 0. The tick one second later sends ADD_FAIL, about 30 s after
                // the first tick.
                if (mTime > 0) {
                    tv_add_lock_key_time.setText(String.valueOf(mTime));
                    mTime--;
                    mHandler.sendEmptyMessageDelayed(START_TIME, 1000);
                } else {
                    mHandler.sendEmptyMessage(ADD_FAIL);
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
                if (mLockDevice != null && mLockKeyBean != null) {
                    mLockDevice.setLockCancelUser();
                }
                // The countdown is removed so it cannot fire ADD_FAIL after the screens close.
                mHandler.removeMessages(START_TIME);
                mLockDevice = null;
                AddKeyManageUtil.getInstance().exitActivity();
                break;
            case ADD_FAIL:
                // A timeout undoes the key on the lock before the screens close.
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                mLockDevice = null;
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
    protected void initData() {

        if (tv_add_lock_key_hint != null) {
            tv_add_lock_key_hint.setText("请将遥控器对准门按下开锁按键\n完成遥控器配对");
        }
        // The countdown starts immediately and does not wait for the service to bind.
        mHandler.sendEmptyMessage(START_TIME);
        Intent intent = getIntent();
        if (intent != null) {
            mLockKeyBean = (LockKeyBean) intent.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
            mDeviceId = intent.getLongExtra("device_id", -1);
            mSnCodeStr = intent.getStringExtra(LockConfig.LOCK_KEY_SN);
            if (mDeviceId == -1) {
                finish();
                return;
            }
        }
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
    }

    @Override
    protected void initView() {
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));

        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);

        ImageView img_lock_add_key = findViewById(R.id.img_lock_add_key);

        tv_add_lock_key_time = findViewById(R.id.tv_add_lock_key_time);
        tv_add_lock_key_time.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onServiceSuccess() {
        // Registering with CallbackDisIm here is paired with the removal in unbindServices.
        CallbackDisIm.getInstance().addListListener(this);
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        finish();
    }

    @Override
    public void unbindServices() {
        CallbackDisIm.getInstance().removeListener(this);
    }


    @Override
    protected void myFinish() {
        // Leaving the screen goes through CONNECT_FAIL, which cancels the pending add and stops
        // the countdown without deleting the user.
        super.myFinish();
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }


    private void addKeyOk(int userId) {
        // Stores the lock's user id in the bean before forwarding it. Removing START_TIME keeps
        // the countdown from sending ADD_FAIL after success.
        mLockKeyBean.setUserId(userId);
        mHandler.removeMessages(START_TIME);
        Intent intent = new Intent(mContext, AddLockKeyOkActivity.class);
        intent.putExtra("device_id", mDeviceId);
        intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
        intent.putExtra(LockConfig.LOCK_KEY_SN, mSnCodeStr);
        startActivity(intent);
        finish();
    }


    /**
     * 删除钥匙
     */
    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
            // Reverses the first step's encoding. "10,255" splits into "10" and "255", and (byte)
            // 255 is -1, which gives back the original bytes {0x0A, 0xFF}. An empty piece leaves 0
            // in its slot. An SN with no comma skips the SN clear.
            if (!TextUtils.isEmpty(mSnCodeStr) && mSnCodeStr.contains(",")) {
                String[] split = mSnCodeStr.split(",");
                byte[] snCode = new byte[split.length];
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (!TextUtils.isEmpty(s)) {
                        snCode[i] = (byte) Integer.valueOf(s).intValue();
                    }
                }
                if (mLockKeyBean != null) {
                    mLockDevice.setSn(snCode, mLockKeyBean.getUserId(), false);
                }
            }
        }
    }

    @Override
    public void addLockKey(int status, int keyType, int userId, int open, int progress) {
        // Status 1 closes the screens without deleteLockKey. Status 2 only logs progress and
        // leaves the countdown running.
        if (keyType == mType) {
            switch (status) {
                case 0:
                    addKeyOk(userId);
                    break;
                case 1:
                    MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                    AddKeyManageUtil.getInstance().exitActivity();
                    break;
                case 2:
                    L.iw(TAG, "添加中:" + progress);
                    break;
            }
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        L.e(TAG, "onDisConnected:" + mac + "||code:" + code);
        // Only the lock's disconnect matters here; the remote's connection is not tracked in this
        // step.
        if (mac.equalsIgnoreCase(mMac)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
            mLockDevice = null;
        }
    }

    @Override
    public void bleClose() {
        mHandler.sendEmptyMessage(CONNECT_FAIL);
        mLockDevice = null;
    }
}
