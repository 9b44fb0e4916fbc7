/*
 * Shows the details of one lock key, loaded from the local database, and lets the user rename it
 * through the server or delete it. initData reads the intent extras, finds the key and its device,
 * and sets up the screen for the key type. Binding to the Bluetooth service calls
 * onServiceSuccess, which posts BIND_SUCCESS and then CONNECT_SUCCESS; that registers this
 * activity for LockDevice results. Deleting a Bluetooth key sends a delete-user command to the
 * lock first, and some key kinds wait for onResult or onSn before httpDeleteKey removes the row
 * and sets LockKeyActivity.REFRESH_KEY. Disconnect callbacks post CONNECT_FAIL, which closes the
 * screen only for Bluetooth keys.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.DeleteLockKeyBean;
import com.normevik.httplib.device.lock.bean.UpdateLockKeyBean;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialog;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.widget.MyTextHintImage;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.utils.LockTimeUtils;

/**
 * 钥匙详情
 */
public class LockKeyInfoActivity extends LockBleAppBaseActivity implements View.OnClickListener, OnCallback, LockDevice.OnSettingResult, LockDevice.OnAddLockKey {

    /**
     * Looked up in initData by key id first, then by device id and key user id; if both lookups
     * give null, the activity finishes.
     */
    private LockKey mLockKey;
    private HintDataDialog mHintDataDialog;
    private MoveDataDialog mMoveDataDialog;
    private MyTextHintImage tv_lock_key_info_name;
    private TextView tv_lock_key_info_delete, tv_lock_key_info_time;
    /**
     * Intent extras that default to -1 when absent; mType picks the labels, the time display and
     * whether the lock is involved.
     */
    private int mKeyUserId;
    private long mDeviceId;
    private LockDevice mLockDevice;
    private int mType;
    /**
     * MAC of the key's device; used to check the connection and to ignore disconnects from other
     * devices.
     */
    private String mMac;
    private LoadingIosDialogFragment mDialogFragment;
    private LockHttpUtils mLockHttpUtils;
    private long mAppUserId;
    private String mToKen;
    /**
     * True for every type except 255. It decides whether deletion goes through the lock and
     * whether a disconnect closes the screen.
     */
    private boolean mConnectBle;
    /**
     * Codes for mHandler messages, handled in uiHandlerMessage on the UI thread.
     */
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;

    /**
     * BIND_SUCCESS only forwards to CONNECT_SUCCESS when the service exists. CONNECT_SUCCESS
     * registers this activity for setting and key callbacks, so onResult and onSn reach it only
     * after that step.
     */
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
                        mLockDevice.setOnAddLockKey(this);
                    }
                }
                break;
            case CONNECT_FAIL:
                // Type 255 keys work through the server only, so a lost connection is ignored for
                // them.
                if (mConnectBle) {
                    dismissLoading();
                    mLockDevice = null;
                    finish();
                    MyToast.makeText(mContext,R.string.lock_connect_disconnect,Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_key_info;
    }

    @Override
    protected void initListener() {
        tv_lock_key_info_delete.setOnClickListener(this);
        tv_lock_key_info_name.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_lock_key_info_delete) {
            deleteKeyDialog();
        } else if (id == R.id.tv_lock_key_info_name) {
            // Renaming is offered only while the widget shows its image; initData turns the image
            // on for Bluetooth keys and passes View.GONE for type 255.
            if (tv_lock_key_info_name.isShowImg()) {
                moveName(tv_lock_key_info_name.getText());
            }
        }
    }

    /**
     * 删除钥匙对话框
     */
    private void deleteKeyDialog() {
        // For Bluetooth keys, nothing happens unless the service holds a BLE device for mMac, so
        // no dialog opens while the lock is disconnected.
        if (mConnectBle) {
            if (!checkBleConnectStatus()) {
                return;
            }
        }
        mHintDataDialog = new HintDataDialog(mContext,
                getResources().getString(R.string.deactivate_tips_title),
                getResources().getString(R.string.smart_door_lock_delete),
                true, new HintDataDialog.DialogListener() {
            @Override
            public void tvSucceedListener(View view) {
                mHintDataDialog.dismiss();
                // The loading dialog is closed later by httpDeleteKey's callbacks or by the
                // failure paths in deleteLockKey and onResult.
                showLoading();
                if (mConnectBle) {
                    deleteLockKey();
                } else {
                    httpDeleteKey(mLockKey);
                }
            }
        });
        mHintDataDialog.show();
    }

    /**
     * 服务器删除钥匙
     */
    private void httpDeleteKey(LockKey lockKeyBean) {
        // A null key dismisses the loading dialog and shows the failure toast without a request.
        if (lockKeyBean != null) {
            mLockHttpUtils.postDeleteLockKey(mAppUserId, mToKen, lockKeyBean.getKeyId(),
                    new LockHttpUtils.OnDeleteLockKeyListener() {
                        @Override
                        public void onSuccess(DeleteLockKeyBean deleteLockKeyBean) {
                            dismissLoading();
                            int code = deleteLockKeyBean.getCode();
                            // Only code 200 counts as success. The local row is removed and the
                            // key list is flagged for refresh before the screen closes.
                            if (code == 200) {
                                DBHelper.getInstance().getLock().deleteLockKey(lockKeyBean);
                                LockKeyActivity.REFRESH_KEY = true;
                                finish();
                            } else {
                                MyToast.makeText(mContext, R.string.lock_operation_failed, Toast.LENGTH_SHORT);
                                HttpCodeIm.getInstance().onCode(code);
                            }
                        }

                        @Override
                        public void onFailed(DeleteLockKeyBean deleteLockKeyBean) {
                            dismissLoading();
                            // A network failure is reported to the shared code handler as 400.
                            HttpCodeIm.getInstance().onCode(400);
                        }
                    });
        } else {
            dismissLoading();
            MyToast.makeText(mContext, R.string.lock_operation_failed, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Opens the rename dialog with the current name prefilled. On confirm, the new name is set on
     * mLockKey before the request; the database and the label change only when the server answers
     * 200.
     */
    private void moveName(String name) {
        mMoveDataDialog = new MoveDataDialog(mContext,
                new MoveDataDialog.DialogListener() {
                    @Override
                    public void tvSucceedListener(View v, String name) {
                        mMoveDataDialog.dismiss();
                        mLockKey.setKeyName(name);
                        httpMoveName(mLockKey);
                    }
                },
                mContext.getString(R.string.rename_input),
                "", name, 1);
        mMoveDataDialog.show();
    }

    private void httpMoveName(LockKey lockKeyBean) {
        showLoading();
        // Sends every stored field of the key back with the new name, so the server gets the full
        // key record on each rename.
        mLockHttpUtils.postUpdateLockKey(mAppUserId, mToKen, mDeviceId, lockKeyBean.getKeyId(),
                lockKeyBean.getKeyType(), lockKeyBean.getUserId(), lockKeyBean.getKeyName(),
                lockKeyBean.getExpireType(), lockKeyBean.getStartTime(),
                lockKeyBean.getEndTime(), lockKeyBean.getRepeatType(),
                lockKeyBean.getRepeatDay(),
                new LockHttpUtils.OnUpdateLockKeyListener() {
                    @Override
                    public void onSuccess(UpdateLockKeyBean bean) {
                        dismissLoading();
                        int code = bean.getCode();
                        if (code == 200) {
                            tv_lock_key_info_name.setTextHint(lockKeyBean.getKeyName());
                            DBHelper.getInstance().getLock().updateLockKey(lockKeyBean);
                            LockKeyActivity.REFRESH_KEY = true;
                        } else {
                            MyToast.makeText(mContext, R.string.lock_operation_failed, Toast.LENGTH_SHORT);
                            HttpCodeIm.getInstance().onCode(code);
                        }
                    }

                    @Override
                    public void onFailed(UpdateLockKeyBean updateLockKeyBean) {
                        dismissLoading();
                        HttpCodeIm.getInstance().onCode(400);
                    }
                });
    }

    /**
     * Reuses one fragment instance, so repeated calls show the same dialog object.
     */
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
     * The activity may be reused with new extras, so the key is reloaded from the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        mAppUserId = SP.getInstance().getAppUserId();
        mToKen = SP.getInstance().getToken();
        // Zero means no key id was passed, which leads to the device and user id lookup below.
        long lockKeyId = 0;
        if (getIntent() != null) {
            mKeyUserId = getIntent().getIntExtra(LockConfig.LOCK_KEY_USER_ID, -1);
            mDeviceId = getIntent().getLongExtra("device_id", -1);
            mType = getIntent().getIntExtra(LockConfig.LOCK_KEY_TYPE, -1);
            lockKeyId = getIntent().getLongExtra(LockConfig.LOCK_KEY_ID, 0);
        }
        // Cleared first so a reused activity never keeps the previous key when both lookups fail.
        mLockKey = null;
        if (lockKeyId > 0) {
            mLockKey = DBHelper.getInstance().getLock().getLockKey(lockKeyId);
        }
        if (mLockKey == null) {
            mLockKey = DBHelper.getInstance().getLock().getLockKey(mDeviceId, mKeyUserId);
        }
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (mLockKey == null || device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        // Labels are chosen per type from string resources. Type 0 also shows its validity range,
        // type 5 its schedule, and type 3 copies the key's attach text into mSn for the remote
        // command in onResult. Types without a case keep the layout's default texts.
        switch (mType) {
            case 0:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_password_delete));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_password_details));
                }
                showPwd();
                break;
            case 1:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_fingerprint_delete));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_fingerprint_details_title));
                }
                break;
            case 3:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_remote_delete));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_remote_details));
                }
                mSn = mLockKey.getAttach();
                break;
            case 2:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_delete_ic_card_title));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_details_ic));
                }
                break;
            case 5:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_password_delete));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_password_details));
                }
                showBabyPwd();
                break;
            case 255:
                tv_lock_key_info_delete.setText(getResources().getString(R.string.smart_door_lock_password_delete));
                if (mTvTopTitle != null) {
                    mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_password_details));
                }
                break;
        }
        mLockHttpUtils = new LockHttpUtils();
        // For type 255, rename is hidden and the name becomes the title. Delete is shown only once
        // LockTimeUtils reports the end time as passed; before that, the hint shows the end time.
        if (mType == 255) {
            mConnectBle = false;
            tv_lock_key_info_name.setShowImg(View.GONE);
            tv_lock_key_info_name.setTextTitle(mLockKey.getKeyName());
            String textHint;
            if (LockTimeUtils.getTimeIsFail(mLockKey.getEndTime())) {
                textHint = getString(R.string.smart_door_lock_invalid);
                tv_lock_key_info_delete.setVisibility(View.VISIBLE);
            } else {
                textHint = getString(R.string.smart_door_lock_time_failure, LockTimeUtils.getTimeMin(mLockKey.getEndTime()));
                tv_lock_key_info_delete.setVisibility(View.INVISIBLE);
            }
            tv_lock_key_info_name.setTextHint(textHint);
        } else {
            mConnectBle = true;
            tv_lock_key_info_name.setShowImg(true);
            tv_lock_key_info_name.setTextHint(mLockKey.getKeyName());
        }
    }

    /**
     * Builds two lines: the time label with start and end minutes, then the repeat rule from
     * repeatType (1 daily, 2 weekly via getWeekDay, 3 monthly via getMonthDay). Any other repeat
     * type leaves the second line empty.
     */
    private void showBabyPwd() {
        tv_lock_key_info_time.setVisibility(View.VISIBLE);
        String time = getResources().getString(R.string.smart_door_lock_time) + LockTimeUtils.getTimeMin(mLockKey.getStartTime()) + "-" +
                LockTimeUtils.getTimeMin(mLockKey.getEndTime());
        time += "\n";
        String repeatDay = mLockKey.getRepeatDay();
        if (mLockKey.getRepeatType() == 1) {//按天重复
            time += "每天重复";
        } else if (mLockKey.getRepeatType() == 2) {//按周
            time += getResources().getString(R.string.smart_door_lock_weeks_repeat_time) + getWeekDay(repeatDay);
        } else if (mLockKey.getRepeatType() == 3) {//按月
            time += getResources().getString(R.string.smart_door_lock_month_repeat_time) + getMonthDay(repeatDay);
        }
        tv_lock_key_info_time.setText(time);
    }

    /**
     * Expire type 3 shows no time row. Other types show the start and end range formatted without
     * the year.
     */
    private void showPwd() {
        if (mLockKey.getExpireType() == 3) {
            tv_lock_key_info_time.setVisibility(View.GONE);
            return;
        }
        tv_lock_key_info_time.setVisibility(View.VISIBLE);
        String time = LockTimeUtils.getRangeTimeNoYear(mLockKey.getStartTime(), mLockKey.getEndTime());
        tv_lock_key_info_time.setText(time);
    }

    /**
     * 根据选择的时间获取周
     */
    private String getWeekDay(String checkTime) {
        // Maps comma-separated day numbers 1 to 7 to day names with a separator. For example,
        // "1,3,7" gives day one, day three and day seven, with no separator after seven. A
        // non-numeric entry throws NumberFormatException from Integer.valueOf.
        StringBuilder time = new StringBuilder();
        if (!TextUtils.isEmpty(checkTime)) {
            if (checkTime.contains(",")) {//有逗号，说明多选
                String[] split = checkTime.split(",");
                for (String value : split) {
                    switch (Integer.valueOf(value)) {
                        case 1:
                            time.append(getString(R.string.smart_door_lock_weeks_one)).append("、");
                            break;
                        case 2:
                            time.append(getString(R.string.smart_door_lock_weeks_two)).append("、");
                            break;
                        case 3:
                            time.append(getString(R.string.smart_door_lock_weeks_three)).append("、");
                            break;
                        case 4:
                            time.append(getString(R.string.smart_door_lock_weeks_four)).append("、");
                            break;
                        case 5:
                            time.append(getString(R.string.smart_door_lock_weeks_five)).append("、");
                            break;
                        case 6:
                            time.append(getString(R.string.smart_door_lock_weeks_six)).append("、");
                            break;
                        case 7:
                            time.append(getString(R.string.smart_door_lock_weeks_seven));
                            break;
                    }
                }
            }
        }
        return time.toString();
    }

    private String getMonthDay(String checkTime) {
        // Lists comma-separated month days, with 32 replaced by the month's last-day text. For
        // example, "5,32" gives "5、" followed by that text.
        StringBuilder time = new StringBuilder();
        if (!TextUtils.isEmpty(checkTime)) {
            if (checkTime.contains(",")) {//有逗号，说明多选
                String[] split = checkTime.split(",");
                for (String value : split) {
                    if (value.equals("32")) {
                        time.append(getString(R.string.smart_door_lock_month_last));
                    } else {
                        time.append(value).append("、");
                    }
                }
            }
        }
        return time.toString();
    }

    /**
     * Runs before initData and initListener use these views, so they must be found here first.
     */
    @Override
    protected void initView() {
        tv_lock_key_info_name = findViewById(R.id.tv_lock_key_info_name);
        tv_lock_key_info_delete = findViewById(R.id.tv_lock_key_info_delete);
        tv_lock_key_info_time = findViewById(R.id.tv_lock_key_info_time);
    }

    @Override
    public void onServiceSuccess() {
        // Registers for disconnect callbacks before starting the handler chain that attaches the
        // LockDevice listeners.
        CallbackDisIm.getInstance().addListListener(this);
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        finish();
    }

    @Override
    public void unbindServices() {
        // Unregisters the disconnect listener and drops the device, so a later deleteLockKey posts
        // CONNECT_FAIL.
        CallbackDisIm.getInstance().removeListener(this);
        mLockDevice = null;
    }

    private boolean checkBleConnectStatus() {
        // Connected means the service exists and holds a BLE device for this key's MAC.
        return mBluetoothService != null && mBluetoothService.getBleDevice(mMac) != null;
    }

    @Override
    public void onDisConnected(String address, int status) {
        // Only a disconnect of this key's lock counts; the status is logged either way.
        if (address.equalsIgnoreCase(mMac)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
        }
        L.e(TAG, "连接断开:" + status);
    }

    @Override
    public void bleClose() {
        // Closing Bluetooth always posts CONNECT_FAIL, whatever device was in use.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }

    /**
     * 删除钥匙
     */
    private void deleteLockKey() {
        // Sends the delete-user command with the key type and user id. Expire type 3 keys wait for
        // onResult before the server delete; all other keys call the server at once, without
        // waiting for the lock's reply. With no device, CONNECT_FAIL is posted and loading is
        // dismissed.
        if (mLockDevice != null) {
            if (mLockKey != null) {
                mLockDevice.setLockDeleteUser(mLockKey.getKeyType(), mLockKey.getUserId());
                if (mLockKey.getExpireType() == 3) {//此类型在onResult中删除服务端
                    return;
                }
                httpDeleteKey(mLockKey);
            } else {
                L.e(TAG, "钥匙信息为null");
                dismissLoading();
            }
        } else {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
            dismissLoading();
        }
    }

    /**
     * Only command type 7 is handled. On failure, loading is dismissed and a toast is shown. On
     * success, the server delete runs from here only for non-remote keys with expire type 3; other
     * non-remote keys were already sent to the server in deleteLockKey.
     */
    @Override
    public void onResult(int cmdType, boolean isSuccess) {
        switch (cmdType) {
            case 7:
                if (isSuccess) {
                    if (mType == 3) {//遥控器
                        // A remote key whose mSn has no comma falls through to break, so no
                        // further step runs.
                        if (!TextUtils.isEmpty(mSn) && mSn.contains(",")) {
                            String[] split = mSn.split(",");
                            byte[] sn = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                String s = split[i];
                                if (!TextUtils.isEmpty(s)) {
                                    // Each entry is parsed as a decimal int and cast to a byte, so
                                    // "12,200" gives 12 and -56. Empty entries stay 0.
                                    sn[i] = (byte) Integer.valueOf(s).intValue();
                                }
                            }
                            if (mLockKey != null) {
                                // Sends the serial bytes with false for the key's user id. The
                                // server delete then waits for onSn.
                                mLockDevice.setSn(sn, mLockKey.getUserId(), false);
                            }
                            return;
                        }
                    } else {
                        if (mLockKey != null && mLockKey.getExpireType() == 3) {
                            httpDeleteKey(mLockKey);
                            return;
                        }
                    }
                } else {
                    dismissLoading();
                    MyToast.makeText(mContext, R.string.lock_operation_failed, Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Empty by default and set in initData only for type 3, so onResult parses serials only for
     * remote keys.
     */
    private String mSn = "";

    @Override
    public void onSn(boolean isClear, int remoteSn) {
        // The server delete runs only when isClear is false and remoteSn is 0; any other reply
        // leaves the key in place and the loading dialog open.
        if (!isClear) {
            if (remoteSn == 0) {
                httpDeleteKey(mLockKey);
            }
        }
    }
}
