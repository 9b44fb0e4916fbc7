/*
 * Starts adding a fingerprint key to a lock and hands off to the next screen. Once the Bluetooth
 * service binds, the handler chains BIND_SUCCESS into CONNECT_SUCCESS. That step takes the
 * LockDevice singleton, registers this activity for add callbacks, sends an add-user request built
 * from a fresh LockKeyBean and arms a 30-second ADD_FAIL timeout. The lock's addLockKey callback
 * cancels that timeout and either opens the progress or OK screen with the bean, or posts
 * ADD_FAIL, which asks the lock to cancel and delete the user and closes the screen. A disconnect
 * of this lock's MAC or Bluetooth closing posts CONNECT_FAIL, which closes the screen.
 */
package com.normevik.modulelock.activity.fingerprint;

import android.content.Intent;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 添加指纹的
 */

public class AddLockKeyFingerprintActivity extends LockBleAppBaseActivity implements
        LockDevice.OnAddLockKey, OnCallback {
    private TextView tv_add_lock_key_hint;
    private ImageView img_lock_add_key;
    private ImageView img_lock_add_key_hand;

    /**
     * Message codes dispatched through mHandler to uiHandlerMessage; the next screen uses the same
     * numbers for the same meanings.
     */
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;
    private final int ADD_FAIL = 5;

    private long mDeviceId;
    /**
     * Key type sent in the request; callbacks carrying any other type are ignored.
     */
    private int mType = 1;
    private String mMac;
    /**
     * Stays -1 until the first add callback; showBtn navigates only for 0 or 2.
     */
    private int mAddStatus = -1;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;

    /**
     * Delay in milliseconds before ADD_FAIL fires if the lock sends no add callback.
     */
    private int mAddOutTime = 30_000;//添加超时的时间

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                //绑定成功
                if (mBluetoothService != null) {
                    // A bind message is forwarded only while the service reference is still set,
                    // because onServiceErr and unbindServices clear it.
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;

            case CONNECT_SUCCESS:
                //连接成功后执行添加
                if (mBluetoothService != null) {
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        // The listener is registered before addLockKey sends the request, so the
                        // lock's reply reaches this activity.
                        mLockDevice.setOnAddLockKey(this);
                        addLockKey();
                    } else {
                        // No connected LockDevice is treated like a lost connection.
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;

            case CONNECT_FAIL:
                //服务断开连接或异常
                mLockDevice = null;
                finish();
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                break;

            case ADD_FAIL:
                //删除密匙
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                finish();
                mLockDevice = null;
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key_fingerprint;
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
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        // findDevice is called even for the -1 default, so both a missing extra and an unknown id
        // close the screen.
        if (mDeviceId == -1 || device == null) {
            finish();
            return;
        }

        if (mTvTopTitle != null)
            mTvTopTitle.setText(getString(R.string.smart_door_lock_fingerprint_create));

        //录入指纹的动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_add_lock_ic_fingerprint);
        animation.setRepeatCount(Animation.INFINITE);//循环动画
        img_lock_add_key_hand.setAnimation(animation);
        // Kept so onDisConnected reacts only to this lock.
        mMac = device.getMac();

    }

    //根据添加状态跳转下一步
    private void showBtn() {
        Intent intent = null;
        // Status 1 is handled by ADD_FAIL in the callback, so it and any other value open no
        // screen.
        if (mAddStatus == 0) {
            //添加成功
            intent = new Intent(mContext, AddLockKeyFingerprintOkActivity.class);
        } else if (mAddStatus == 2) {
            //添加中
            intent = new Intent(mContext, AddLockKeyFingerprintNextActivity.class);
        }

        if (intent != null) {
            //跳转下一步
            intent.putExtra("device_id", mDeviceId);
            // The bean passed on already carries the user id set by the callback.
            intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // Registered with AddKeyManageUtil, whose exitActivity the next screen calls on failure.
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);
        img_lock_add_key = findViewById(R.id.img_lock_add_key);
        img_lock_add_key_hand = findViewById(R.id.img_lock_add_key_hand);
    }

    //添加密匙
    private void addLockKey() {
        if (mLockDevice != null) {
            L.i(TAG, "addLockKey");
            // A new bean is built for each request, so retries do not reuse an earlier user id.
            mLockKeyBean = new LockKeyBean();
            mLockKeyBean.setKeyType(mType);
            mLockKeyBean.setPassword(0);

            mLockKeyBean.setValidTimeType(3);
            mLockKeyBean.setStartTime(0);//起始时间
            mLockKeyBean.setStopTime(0);//结束时间
            mLockKeyBean.setRepeat(0);//是否为周循环授权
            mLockKeyBean.setRepeatList(new ArrayList<>());//周循环授权的日期

            mLockDevice.setLockAddUser(mLockKeyBean);
            // The timeout is armed only after the request is sent and is removed by the first
            // matching callback.
            mHandler.sendEmptyMessageDelayed(ADD_FAIL, mAddOutTime);
        } else {
            L.e(TAG, "添加钥匙连接断开type=:" + mType);
        }
    }

    //删除密匙
    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            // Uses the user id from the callback; if none arrived, the bean's default id is sent.
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
        }
    }

    @Override
    public void onServiceSuccess() {
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        mBluetoothService = null;
    }

    @Override
    public void unbindServices() {
        mBluetoothService = null;
    }

    @Override
    public void addLockKey(int addStatus, int keyType, int id, int number, int Status) {
        //添加密匙的回调
        if (keyType != mType) {
            return;
        }
        // The id is stored before branching so an ADD_FAIL from status 1 deletes that user.
        mLockKeyBean.setUserId(id);
        mAddStatus = addStatus;

        // Any matching callback cancels the timeout; status 2 does not re-arm it here.
        mHandler.removeMessages(ADD_FAIL);
        switch (addStatus) {
            case 0:
                //添加成功
                showBtn();
                break;
            case 1:
                //添加失败
                mHandler.sendEmptyMessage(ADD_FAIL);
                break;
            case 2:
                //添加中
                showBtn();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDisConnected(String mac, int code) {
        // Disconnects of other locks are ignored.
        if (mac.equalsIgnoreCase(mMac)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
            L.e(TAG, "连接断开:" + code);
        }
    }

    @Override
    public void bleClose() {
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void myFinish() {
        // ADD_FAIL is queued before the base finish runs, so the delete request and toast follow
        // in the handler.
        mHandler.sendEmptyMessage(ADD_FAIL);
        super.myFinish();
    }
}
