/*
 * First step of adding a key of type mType (2) to the lock. Once the Bluetooth service binds, the
 * handler gets the LockDevice, registers this screen for add-key results and sends a new
 * LockKeyBean with setLockAddUser, starting a 30-second timeout. Meanwhile a hand animation plays
 * and a three-frame signal image cycles every 500 ms. A matching result cancels the timeout:
 * status 0 opens AddLockKeyOkActivity, 2 opens AddLockKeyIcNextActivity, and 1 or the timeout
 * posts ADD_FAIL, which deletes the lock user and closes the screen. A disconnect of this lock or
 * Bluetooth closing posts CONNECT_FAIL, which only cancels the pending user.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallback;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 添加IC钥匙第一步
 */
public class AddLockKeyIcActivity extends LockBleAppBaseActivity implements OnCallback, LockDevice.OnAddLockKey {

    /**
     * Handler message codes; START_MUSIC (2) is declared below and drives the signal frames.
     */
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    /**
     * 连接断开
     */
    private final int CONNECT_FAIL = 4;

    private final int ADD_FAIL = 5;

    private ImageView img_lock_add_key;
    private ImageView img_lock_add_key_hand, img_lock_add_key_music;
    private TextView tv_add_lock_key_hint;
    private long mDeviceId;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;

    private final int START_MUSIC = 2;
    private List<Integer> mList;
    /**
     * Index of the next signal frame; it runs 0 to 3, and 3 is the tick on which it resets.
     */
    private int mImgId = 0;
    private String mMac;
    /**
     * Key type put into the new LockKeyBean; add-key callbacks for any other type are ignored.
     */
    private int mType = 2;
    /**
     * 添加状态
     */
    private int mAddStatus = -1;

    /**
     * 添加的超时时间
     */
    private int mAddOutTime = 30 * 1000;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            // Frames 0, 1 and 2 are shown on successive ticks. On the fourth tick mImgId is 3, so
            // it resets without changing the image, which makes a full cycle 4 × 500 ms = 2
            // seconds. The message reposts itself on every tick and has no stop condition here.
            case START_MUSIC:
                if (mImgId < mList.size()) {
                    img_lock_add_key_music.setImageResource(mList.get(mImgId));
                    mImgId += 1;
                } else {
                    mImgId = 0;
                }
                mHandler.sendEmptyMessageDelayed(START_MUSIC, 500L);
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    mLockDevice = LockDevice.getInstance();
                    // If no LockDevice instance exists, the add cannot start, so this is handled
                    // like a lost connection.
                    if (mLockDevice != null) {
                        mLockDevice.setOnAddLockKey(this);
                        addLockKey();
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            case CONNECT_FAIL:
                // Only cancels the pending user. Unlike ADD_FAIL, no delete is sent here.
                if (mLockDevice != null && mLockKeyBean != null) {
                    mLockDevice.setLockCancelUser();
                }
                mLockDevice = null;
                finish();
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                break;
            case ADD_FAIL:
                // Reached on status 1, on the timeout or through myFinish; deleteLockKey needs
                // mLockDevice, so the device is cleared only afterwards.
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                finish();
                mLockDevice = null;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key_ic;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }


    @Override
    protected void initData() {
        // The list is rebuilt on every initData call, including from onNewIntent, so frames do not
        // pile up.
        mList = new ArrayList<>();
        mList.add(R.drawable.smart_lock_ic_card_signal_1);
        mList.add(R.drawable.smart_lock_ic_card_signal_2);
        mList.add(R.drawable.smart_lock_ic_card_signal_3);
        Intent intent = getIntent();
        mDeviceId = intent.getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        // A missing device_id extra yields -1, which closes the screen.
        if (mDeviceId != -1 && device != null) {

            if (mTvTopTitle != null) {
                mTvTopTitle.setText("添加IC卡");
            }
            if (tv_add_lock_key_hint != null) {
                tv_add_lock_key_hint.setText("请将卡对准门锁感应区刷卡\n感应声响起,点击下一步");
            }
            //设置动画
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_add_lock_ic_hand);
            // An INFINITE repeat keeps the hand moving for as long as the screen is shown.
            shakeAnim.setRepeatCount(Animation.INFINITE);
            img_lock_add_key_hand.setAnimation(shakeAnim);

            mHandler.sendEmptyMessage(START_MUSIC);
            // Kept so onDisConnected can tell this lock's disconnects from those of other devices.
            mMac = device.getMac();
        } else {
            finish();
        }
    }

    /**
     * 根据添加状态打开下一页面
     */
    private void showBtn() {
        Intent intent = null;
        // For status -1 (no result yet), 1 or any other value, intent stays null and nothing
        // starts. Both target screens receive the device id and the bean, which by then holds the
        // lock's user id.
        switch (mAddStatus) {
            case 0://添加成功
                intent = new Intent(mContext, AddLockKeyOkActivity.class);
                break;
            case 2://需要下一步
                intent = new Intent(mContext, AddLockKeyIcNextActivity.class);
                break;
        }
        if (intent != null) {
            intent.putExtra("device_id", mDeviceId);
            intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);
        img_lock_add_key = findViewById(R.id.img_lock_add_key);
        img_lock_add_key_hand = findViewById(R.id.img_lock_add_key_hand);
        img_lock_add_key_music = findViewById(R.id.img_lock_add_key_music);
    }

    /**
     * 添加钥匙
     */
    private void addLockKey() {
        if (mLockDevice != null) {
            L.i(TAG, "addLockKey");
            // A fresh bean with password 0, validity type 3, zero start and stop times, repeat 0
            // and an empty repeat list. Its user id is filled in later from the add-key callback.
            mLockKeyBean = new LockKeyBean();
            mLockKeyBean.setKeyType(mType);
            mLockKeyBean.setPassword(0);
            mLockKeyBean.setValidTimeType(3);
            mLockKeyBean.setStartTime(0);
            mLockKeyBean.setStopTime(0);
            mLockKeyBean.setRepeat(0);
            mLockKeyBean.setRepeatList(new ArrayList<Integer>());
            mLockDevice.setLockAddUser(mLockKeyBean);
            // The timeout is removed in the add-key callback for this type. If no such callback
            // arrives within mAddOutTime (30,000 ms), ADD_FAIL deletes the user and closes the
            // screen.
            mHandler.sendEmptyMessageDelayed(ADD_FAIL, mAddOutTime);
        } else {
            L.e(TAG, "添加钥匙连接断开type=:" + mType);
        }

    }


    /**
     * 删除锁的密码
     */
    private void deleteLockKey() {
        // A null device means the connection is gone; the bean supplies the key type and user id
        // for the delete.
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
        }
    }

    @Override
    public void onServiceSuccess() {
        // Registers for disconnect and Bluetooth-close callbacks; unbindServices removes the same
        // registration.
        CallbackDisIm.getInstance().addListListener(this);
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        L.e(TAG, "onServiceErr");
        finish();
    }


    @Override
    public void unbindServices() {
        CallbackDisIm.getInstance().removeListener(this);
    }

    @Override
    public void addLockKey(int status, int type, int userId, int temporarilyUserId, int keyType1) {
        // Results for other key types are ignored and leave the timeout running.
        if (type == mType) {
            mLockKeyBean.setUserId(userId);
            mAddStatus = status;
            // The timeout is removed before the switch, so a status outside 0–2 stops it without
            // moving on or failing.
            mHandler.removeMessages(ADD_FAIL);
            switch (status) {
                case 0://添加成功
                    showBtn();
                    break;
                case 1://添加失败
                    mHandler.sendEmptyMessage(ADD_FAIL);
                    break;
                case 2://需要下一步
                    showBtn();
                    break;
            }
        }

    }

    @Override
    public void onDisConnected(String mac, int reason) {
        // The MAC comparison ignores case; disconnects of other devices are only logged.
        if (mac.equalsIgnoreCase(mMac)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
            mLockDevice = null;
        }
        L.e(TAG, "连接断开:" + reason);
    }

    @Override
    public void bleClose() {
        // Bluetooth closing is handled like losing this lock's connection.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
        mLockDevice = null;
    }

    @Override
    protected void myFinish() {
        // Leaving early is treated as a failed add: ADD_FAIL is queued before the base class
        // finishes the screen.
        mHandler.sendEmptyMessage(ADD_FAIL);
        super.myFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
