/*
 * Lets the user name a key that the lock has just added, then registers that key with the server.
 * initData reads the LockKeyBean, device id and optional SN string from the intent, then pre-fills
 * a default name from the key type and user id. The confirm button posts everything through
 * LockHttpUtils.postAddLockKey behind a loading dialog. A 200 reply saves the key into the local
 * database, sets LockKeyActivity.REFRESH_KEY and calls AddKeyManageUtil.exitActivity; any other
 * reply, or a failed request, runs deleteLockKey against the lock before reporting the code. The
 * LockDevice reference comes from the same BIND_SUCCESS then CONNECT_SUCCESS handler chain and is
 * cleared on disconnect, so deletion only reaches the lock while that reference is still set.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.AddKeyManageUtil;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.db.LockTableUtil;
import com.normevik.modulelock.utils.LockKeyUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * descp 添加密钥
 *
 */
public class AddLockKeyOkActivity extends LockBleAppBaseActivity implements OnCallback, LockDevice.OnSettingResult {

    private TextView tv_add_lock_key_ok;
    private EditText et_add_lock_key_name;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;
    private String mKeyName;
    private long mDeviceId;
    private String mMac;
    /**
     * Comma-separated SN values from the intent, never null after initData; the string is sent to
     * the server unchanged and parsed into bytes in deleteLockKey.
     */
    private String mSnCodeStr;
    /**
     * Key type copied from the bean. Type 2 selects the IC-card title and default name; type 3
     * selects the remote-control ones and enables the SN cleanup in deleteLockKey.
     */
    private int mType;
    private LoadingIosDialogFragment mDialogFragment;
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;
    private final int ADD_FAIL = 5;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        mLockDevice.setOnSettingResult(this);
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            // Unlike the IC step screen, this case does not cancel the user on the lock; it only
            // drops the device, shows the disconnect toast and calls exitActivity.
            case CONNECT_FAIL:
                mLockDevice = null;
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                break;
            case ADD_FAIL:
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                mLockDevice = null;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key_ok;
    }


    @Override
    protected void initListener() {
        // The confirm button is the only trigger for the server request.
        tv_add_lock_key_ok.setOnClickListener(v -> httpAddLockKey());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Requires both the title view and an intent; without either, the screen closes before
        // reading any extras.
        if (mTvTopTitle == null || intent == null) {
            finish();
            return;
        }
        mLockKeyBean = (LockKeyBean) intent.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
        mDeviceId = intent.getLongExtra("device_id", -1);
        mSnCodeStr = intent.getStringExtra(LockConfig.LOCK_KEY_SN);
        // A missing SN extra becomes an empty string, which deleteLockKey skips but which is still
        // sent to the server.
        if (mSnCodeStr == null) {
            mSnCodeStr = "";
        }
        Device device = DBHelper.getInstance().findDevice(mDeviceId);

        if (mLockKeyBean == null || device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        mType = mLockKeyBean.getKeyType();
        // The default name suffix comes from LockKeyUtils.getKeyUserId applied to the lock user
        // id. Key types other than 2 and 3 leave the title and the name field unchanged.
        int keyUserId = LockKeyUtils.getKeyUserId(mLockKeyBean.getUserId());
        if (mType == 2) {
            mTvTopTitle.setText("设置IC卡");
            et_add_lock_key_name.setText("IC卡用户" + keyUserId);
        } else if (mType == 3) {
            mTvTopTitle.setText("设置遥控器");
            et_add_lock_key_name.setText("遥控器用户" + keyUserId);
        }
    }

    @Override
    protected void initView() {
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_ok = findViewById(R.id.tv_add_lock_key_ok);
        et_add_lock_key_name = findViewById(R.id.et_add_lock_key_name);
        // Removes the toolbar navigation icon.
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void onServiceSuccess() {
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        // Clearing the device turns later deleteLockKey calls into no-ops.
        mLockDevice = null;
    }

    /**
     * Overridden without calling super, so the base myFinish behaviour does not run on this
     * screen.
     */
    @Override
    protected void myFinish() {

    }

    @Override
    public void unbindServices() {

    }

    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
            // SN bytes are sent only for remote-control keys (type 3) whose SN string holds at
            // least one comma; a single value such as "7" skips setSn.
            if (mType == 3 && !TextUtils.isEmpty(mSnCodeStr) && mSnCodeStr.contains(",")) {
                String[] snStr = mSnCodeStr.split(",");
                byte[] snBytes = new byte[snStr.length];
                for (int i = 0; i < snStr.length; i++) {
                    String s = snStr[i];
                    if (!TextUtils.isEmpty(s)) {
                        // Each piece is parsed as a decimal int and narrowed to a byte. For
                        // example, "12,255,,3" gives 12, -1, 0, 3: empty pieces stay 0, and a
                        // non-numeric piece makes Integer.valueOf throw NumberFormatException.
                        snBytes[i] = (byte) Integer.valueOf(s).intValue();
                    }
                }
                if (mLockKeyBean != null) {
                    mLockDevice.setSn(snBytes, mLockKeyBean.getUserId(), false);
                }

            }
        }
    }

    private void httpAddLockKey() {
        mKeyName = et_add_lock_key_name.getText().toString().trim();
        // An empty or whitespace-only name stops the request with a toast.
        if (TextUtils.isEmpty(mKeyName)) {
            MyToast.makeText(mContext, R.string.lock_name_no_null, Toast.LENGTH_SHORT);
            return;
        }

        long userId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        List<Integer> repeatList = mLockKeyBean.getRepeatList();
        StringBuilder repeatBuilder = new StringBuilder();
        // Joins the repeat list with commas and then drops the trailing comma, so [1, 3, 5]
        // becomes "1,3,5"; an empty list gives an empty string.
        for (Integer i : repeatList) {
            repeatBuilder.append(i).append(",");
        }
        if (repeatBuilder.length() > 0) {
            repeatBuilder.deleteCharAt(repeatBuilder.length() - 1);
        }
        // The dialog is dismissed in both callbacks, so every request path closes it.
        showLoading();
        LockHttpUtils lockHttpUtils = new LockHttpUtils();
        lockHttpUtils.postAddLockKey(userId, token, mDeviceId, mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), mKeyName,
                mLockKeyBean.getValidTimeType(), mLockKeyBean.getStartTime(), mLockKeyBean.getStopTime(), mLockKeyBean.getRepeat()
                , repeatBuilder.toString(), mSnCodeStr, new LockHttpUtils.OnAddLockKeyListener() {
                    @Override
                    public void onSuccess(AddLockKeyBean bean) {
                        dismissLoading();
                        int code = bean.getCode();
                        // Only code 200 converts the returned data through LockTableUtil, stores
                        // it with addLockKey and sets LockKeyActivity.REFRESH_KEY.
                        if (code == 200) {
                            DBHelper.getInstance().getLock().addLockKey(LockTableUtil.getInstance().getLockKey(bean.getData()));
                            LockKeyActivity.REFRESH_KEY = true;
                            AddKeyManageUtil.getInstance().exitActivity();
                        } else {
                            // Any other code removes the key from the lock first, then passes the
                            // code to HttpCodeIm.
                            deleteLockKey();
                            HttpCodeIm.getInstance().onCode(code);
                        }
                    }

                    @Override
                    public void onFailed(AddLockKeyBean bean) {
                        dismissLoading();
                        deleteLockKey();
                        // A failed request is reported to HttpCodeIm as code 400, after the same
                        // cleanup on the lock side.
                        HttpCodeIm.getInstance().onCode(400);
                    }
                });
    }

    private void showLoading() {
        // A single dialog instance is created lazily and reused for every request.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    public void onResult(int type, boolean succeed) {
        // A type-7 result, logged as a key deletion, posts CONNECT_FAIL whatever succeed is, so
        // the toast and exitActivity follow. Other result types are ignored.
        if (type == 7) {
            L.iw(TAG, "删除钥匙:" + succeed);
            mHandler.sendEmptyMessage(CONNECT_FAIL);
        }
    }


    @Override
    public void onDisConnected(String mac, int code) {
        // Dropping the device turns later deleteLockKey calls into no-ops. No message is posted
        // here, unlike on the IC step screen.
        mLockDevice = null;
    }

    @Override
    public void bleClose() {
        // Same as a disconnect: the reference is cleared and the screen stays open.
        mLockDevice = null;
    }
}
