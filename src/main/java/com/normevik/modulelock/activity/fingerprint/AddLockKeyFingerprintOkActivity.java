/*
 * Final screen of the fingerprint-key flow: the user names the new key by typing or by tapping a
 * relation label in a four-column grid, and confirming posts the key to the server through
 * LockHttpUtils. A 200 reply stores the returned key in the local database, sets
 * LockKeyActivity.REFRESH_KEY and calls AddKeyManageUtil.exitActivity. Any other reply, or a
 * failed request, posts ADD_FAIL. When the Bluetooth service binds, the handler goes from
 * BIND_SUCCESS to CONNECT_SUCCESS, which only attaches this screen as the LockDevice settings
 * listener. ADD_FAIL asks the lock to cancel and delete the user held in mLockKeyBean, shows a
 * failure toast and exits the flow.
 */
package com.normevik.modulelock.activity.fingerprint;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.normevik.modulebase.widget.SpaceItemDecoration;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.AddKeyManageUtil;
import com.normevik.modulelock.activity.fingerprint.adapter.LockUserRelationAdapter;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.db.LockTableUtil;

import java.lang.ref.WeakReference;

/**
 * 添加完成指纹名称,添加关联
 */

public class AddLockKeyFingerprintOkActivity extends LockBleAppBaseActivity implements OnCallback, View.OnClickListener, LockDevice.OnSettingResult, LockUserRelationAdapter.OnItemClickListener {

    /**
     * Handler message codes. ADD_FAIL is posted by a server rejection, a failed request, leaving
     * the screen through myFinish, and the lock's delete result.
     */
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    /**
     * 添加失败
     */
    private final int ADD_FAIL = 4;

    //--------------------添加结果---------------
    private TextView tv_add_lock_key_ok;
    /**
     * Set only in CONNECT_SUCCESS and cleared on service error, disconnect, Bluetooth close and
     * ADD_FAIL; while it is null, deleteLockKey sends no lock commands.
     */
    private LockDevice mLockDevice;
    private long mDeviceId;
    /**
     * Read from the intent extra LockConfig.LOCK_KEY_DATA; its key type, user id, validity times
     * and repeat settings are passed to the server request unchanged.
     */
    private LockKeyBean mLockKeyBean;
    private String mMac;
    private RecyclerView mRecyclerView;
    private EditText et_add_lock_key_name;
    private ImageView imgNameCancel;
    private LockUserRelationAdapter mAdapter;
    /**
     * The adapter shows this same array, so a clicked position indexes it directly.
     */
    private String[] mListRelation;
    private String mKeyName;
    private LoadingIosDialogFragment mDialogFragment;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Goes on to CONNECT_SUCCESS only when mBluetoothService is set; otherwise the bind
            // message is dropped.
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    // A null LockDevice is treated as a failed add rather than left waiting.
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        mLockDevice.setOnSettingResult(this);
                    } else {
                        mHandler.sendEmptyMessage(ADD_FAIL);
                    }
                }
                break;
            // deleteLockKey runs while mLockDevice is still held; clearing it afterwards makes any
            // later ADD_FAIL skip the lock commands.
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
        return R.layout.activity_lock_add_key_fingerprint_ok;
    }


    @Override
    protected void initListener() {
        tv_add_lock_key_ok.setOnClickListener(this);
        imgNameCancel.setOnClickListener(this);
    }

    /**
     * The confirm button starts the server request; the clear icon only empties the name field.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_lock_key_ok) {
            httpAddLockKey();
        } else if (id == R.id.img_add_lock_key_fingerprint_name_cancel) {
            et_add_lock_key_name.setText("");
        }
    }

    /**
     * Copies the tapped label into the name field and puts the cursor after its last character, so
     * the user can append to it; httpAddLockKey later re-reads the name from the field.
     */
    @Override
    public void onItemClick(int position) {
        mKeyName = mListRelation[position];
        et_add_lock_key_name.setText(mKeyName);
        et_add_lock_key_name.setSelection(et_add_lock_key_name.getText().length());
    }

    /**
     * setIntent before initData makes getIntent return the new extras, so a reused instance
     * reloads the key, device and labels.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the title view or an intent the screen cannot be set up, so it closes at once.
        if (mTvTopTitle == null || intent == null) {
            finish();
            return;
        }
        mTvTopTitle.setText(getString(R.string.smart_door_lock_finger_name));
        mLockKeyBean = (LockKeyBean) intent.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
        // A missing extra gives -1. The screen closes unless the key extra is present and
        // findDevice returns a device.
        mDeviceId = intent.getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (mLockKeyBean == null || device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        mListRelation = mContext.getResources().getStringArray(R.array.user_relation);
        mAdapter = new LockUserRelationAdapter(mContext, mListRelation, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        // Registered through a WeakReference, so AddKeyManageUtil's list does not by itself keep
        // this activity from being garbage collected.
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_ok = findViewById(R.id.tv_add_lock_key_ok);
        et_add_lock_key_name = findViewById(R.id.et_add_lock_key_name);
        imgNameCancel = findViewById(R.id.img_add_lock_key_fingerprint_name_cancel);
        mRecyclerView = findViewById(R.id.rv_lock_relation_data);
        // Four columns, vertical scrolling, not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));

    }

    /**
     * 删除锁的密码
     */
    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            // Cancels the pending user first, then deletes the user identified by the bean's key
            // type and lock user id.
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
        }
    }


    /**
     * 服务器添加锁的密码
     */
    private void httpAddLockKey() {
        long userId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // The name is trimmed, so a name of only spaces counts as empty and no request is sent.
        mKeyName = et_add_lock_key_name.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyName)) {
            MyToast.makeText(mContext, R.string.lock_name_no_null, Toast.LENGTH_SHORT);
            return;
        }
        // Joins the repeat days with commas: [1, 3, 5] becomes "1,3,5," and dropping the last
        // comma gives "1,3,5"; an empty list gives "".
        StringBuilder repeat = new StringBuilder();
        for (Integer item : mLockKeyBean.getRepeatList()) {
            repeat.append(item).append(",");
        }
        if (repeat.length() > 0) {
            repeat.deleteCharAt(repeat.length() - 1);
        }
        // The dialog instance is created once and reused on later attempts.
        showLoading();
        new LockHttpUtils().postAddLockKey(userId, token, mDeviceId, mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), mKeyName, mLockKeyBean.getValidTimeType()
                , mLockKeyBean.getStartTime(), mLockKeyBean.getStopTime(), mLockKeyBean.getRepeat(), repeat.toString()
                , new LockHttpUtils.OnAddLockKeyListener() {
                    @Override
                    public void onSuccess(AddLockKeyBean addLockKeyBean) {
                        dismissLoading();
                        int code = addLockKeyBean.getCode();
                        if (code == 200) {//成功
                            // On success no ADD_FAIL is posted, so the user just added to the lock
                            // is kept.
                            DBHelper.getInstance().getLock().addLockKey(LockTableUtil.getInstance().getLockKey(addLockKeyBean.getData()));
                            LockKeyActivity.REFRESH_KEY = true;
                            AddKeyManageUtil.getInstance().exitActivity();
                        } else {
                            // Any non-200 code both rolls back the lock user through ADD_FAIL and
                            // passes the code to HttpCodeIm.
                            mHandler.sendEmptyMessage(ADD_FAIL);
                            HttpCodeIm.getInstance().onCode(code);
                        }
                    }

                    @Override
                    public void onFailed(AddLockKeyBean addLockKeyBean) {
                        mHandler.sendEmptyMessage(ADD_FAIL);
                        // A failed request is reported to HttpCodeIm as code 400, whatever the
                        // cause.
                        HttpCodeIm.getInstance().onCode(400);
                    }
                });
    }

    private void showLoading() {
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

    /**
     * Leaving through myFinish is treated as an abandoned add: ADD_FAIL deletes the lock user and
     * shows the failure toast.
     */
    @Override
    protected void myFinish() {
        super.myFinish();
        mHandler.sendEmptyMessage(ADD_FAIL);
    }

    @Override
    public void onServiceSuccess() {
        // Starts the handler chain. The error, disconnect and close callbacks only clear
        // mLockDevice.
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        mLockDevice = null;
    }


    @Override
    public void unbindServices() {

    }

    /**
     * Only result type 7 is handled, and each such result posts ADD_FAIL.
     */
    @Override
    public void onResult(int type, boolean ret) {
        // 7: 删除钥匙的结果
        if (type == 7) {
            L.iw(TAG, "删除钥匙:" + ret);
            mHandler.sendEmptyMessage(ADD_FAIL);
        }
    }

    @Override
    public void onDisConnected(String mac, int status) {
        mLockDevice = null;
    }

    @Override
    public void bleClose() {
        mLockDevice = null;
    }

}
