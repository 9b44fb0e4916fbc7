/*
 * Runs the second step of adding an IC-card key. It shows a looping hand animation, cycles three
 * card-signal images every 500 ms and counts down 30 seconds while it waits for the lock to report
 * the added key. All timing runs through mHandler messages handled in uiHandlerMessage. Once the
 * Bluetooth service binds, BIND_SUCCESS leads to CONNECT_SUCCESS, which registers this activity as
 * the LockDevice add-key listener. A successful addLockKey report for key type 2 stores the lock's
 * returned code as the key's user id and opens AddLockKeyOkActivity, while a timeout, a disconnect
 * of this device's MAC, Bluetooth closing or myFinish all end in CONNECT_FAIL or ADD_FAIL, which
 * call AddKeyManageUtil.exitActivity.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.view.View;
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
 * descp 添加IC密钥界面
 */
public class AddLockKeyIcNextActivity extends LockBleAppBaseActivity implements OnCallback, LockDevice.OnAddLockKey {

    private TextView tv_add_lock_key_hint;
    private ImageView img_lock_add_key_music;
    private ImageView img_lock_add_key_hand;

    /**
     * Message id for the one-second countdown tick; it and the ids below must stay distinct
     * because uiHandlerMessage dispatches on msg.what alone.
     */
    private final int START_TIME = 2;

    /**
     * Drawable ids of the three card-signal frames that START_MUSIC cycles through; the list is
     * rebuilt on every initData call.
     */
    private List<Integer> mList;
    private int mImgId = 0;
    private long mDeviceId;
    private LockDevice mLockDevice;
    /**
     * Seconds left before the attempt counts as failed. Each tick shows the value and then
     * decrements it, so 30 down to 1 are displayed and ADD_FAIL is sent on the tick after the
     * value reaches 0.
     */
    private int mTime = 30;
    /**
     * Key type this screen accepts from addLockKey reports; reports for any other type are
     * ignored.
     */
    private int mType = 2;

    private LockKeyBean mLockKeyBean;
    /**
     * MAC from the database record, compared case-insensitively in onDisConnected so that
     * disconnects of other devices are ignored.
     */
    private String mMac;
    private TextView tv_add_lock_key_time;
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;
    private final int START_MUSIC = 5;
    private final int ADD_FAIL = 6;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Posted after the service binds, and it only moves on if mBluetoothService is set;
            // otherwise no add-key listener is registered.
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            case START_TIME:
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
                    // A missing LockDevice instance is treated the same as a failed connection.
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        mLockDevice.setOnAddLockKey(this);
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            case CONNECT_FAIL:
                // Cancels the pending user on the lock only when both the device and the key data
                // exist. It then stops the countdown, so no ADD_FAIL follows the exit.
                if (mLockDevice != null && mLockKeyBean != null) {
                    mLockDevice.setLockCancelUser();
                }
                mHandler.removeMessages(START_TIME);
                mLockDevice = null;
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                break;
            case START_MUSIC:
                // Frames 0, 1 and 2 are shown on successive ticks, and the fourth tick only resets
                // the index. Each cycle is therefore three images plus one 500 ms pause, and the
                // loop re-posts itself on every tick.
                if (mImgId < mList.size()) {
                    img_lock_add_key_music.setImageResource(mList.get(mImgId));
                    mImgId++;
                } else {
                    mImgId = 0;
                }
                mHandler.sendEmptyMessageDelayed(START_MUSIC, 500);
                break;
            case ADD_FAIL:
                // Reached when the countdown runs out; deleteLockKey acts only while mLockDevice
                // and mLockKeyBean are both non-null.
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                mLockDevice = null;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key_ic;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent before initData, so getIntent returns the new extras instead
        // of the ones the activity was first started with.
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mList.add(R.drawable.smart_lock_ic_card_signal_1);
        mList.add(R.drawable.smart_lock_ic_card_signal_2);
        mList.add(R.drawable.smart_lock_ic_card_signal_3);
        Intent intent = getIntent();
        if (intent != null) {
            mLockKeyBean = (LockKeyBean) intent.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
            mDeviceId = intent.getLongExtra("device_id", -1);
            // -1 is the default for a missing device_id extra, so an intent without that extra
            // closes the screen.
            if (mDeviceId == -1) {
                finish();
                return;
            }
        }

        // An unknown device id also closes the screen, because the MAC is needed to filter
        // disconnect callbacks.
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (device == null) {
            finish();
            return;
        }
        mMac = device.getMac();

        if (mTvTopTitle != null) {
            mTvTopTitle.setText("添加IC卡");
        }
        if (tv_add_lock_key_hint != null) {
            tv_add_lock_key_hint.setText("请再次将卡对准门锁感应区刷卡\n完成IC卡配对");
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_add_lock_ic_hand);
        anim.setRepeatCount(Animation.INFINITE);
        img_lock_add_key_hand.setAnimation(anim);
        // Starts both handler loops; each one reschedules itself from uiHandlerMessage.
        mHandler.sendEmptyMessage(START_MUSIC);
        mHandler.sendEmptyMessage(START_TIME);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Registered through a WeakReference, so AddKeyManageUtil does not keep this activity
        // reachable on its own.
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);
        ImageView img_lock_add_key = findViewById(R.id.img_lock_add_key);
        img_lock_add_key_hand = findViewById(R.id.img_lock_add_key_hand);
        img_lock_add_key_music = findViewById(R.id.img_lock_add_key_music);
        tv_add_lock_key_time = findViewById(R.id.tv_add_lock_key_time);
        tv_add_lock_key_time.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServiceSuccess() {
        // Adds this OnCallback to CallbackDisIm before posting BIND_SUCCESS; unbindServices
        // removes it again.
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
        super.myFinish();
        // After the base finish, posts CONNECT_FAIL, which cancels the pending user and stops the
        // countdown.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }


    private void addKeyOk(int userId) {
        // The lock's returned code becomes the key's user id before the bean goes into the intent,
        // so AddLockKeyOkActivity receives the updated id.
        mLockKeyBean.setUserId(userId);
        mHandler.removeMessages(START_TIME);
        Intent intent = new Intent(mContext, AddLockKeyOkActivity.class);
        intent.putExtra("device_id", mDeviceId);
        intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
        startActivity(intent);
        finish();
    }

    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
        }
    }

    @Override
    public void addLockKey(int status, int keyType, int code, int step, int totalStep) {
        // Status 0 means success, with code as the user id; 1 means failure; 2 means progress,
        // with the current step. Other statuses, and key types other than mType, are dropped.
        if (keyType == mType) {
            if (status == 0) {
                //成功
                addKeyOk(code);
            } else if (status == 1) {
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();

            } else if (status == 2) {
                L.iw(TAG, "添加中:" + step);

            }
        }
    }


    @Override
    public void onDisConnected(String mac, int code) {
        L.e(TAG, "onDisConnected:" + mac + "||code:" + code);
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
