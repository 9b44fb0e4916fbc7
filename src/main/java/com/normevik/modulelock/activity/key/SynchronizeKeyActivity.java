/*
 * Synchronizes a lock's key list with the app over Bluetooth, then reconciles it with the local
 * database and the server. A button press asks the lock for its users, and each reported key
 * arrives in onLockKeyInfo. Once the reported total is reached, synchronizeKeyOk runs twice. The
 * first call requests SN data. The second runs after the SN stream ends or times out, and it
 * merges keys, writes leftover SNs back to the lock and starts the HTTP steps. Handler messages
 * carry the connection and SN phases on the UI thread, while mStartSyn, mGetSn and mBleSaveSN hold
 * the state between phases.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallbackDis;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.DeleteLockKeyBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.dailog.LoadingScheduleDialogFragment;
import com.normevik.modulelock.http.LockUploadDownloadKey;
import com.normevik.modulelock.utils.LockKeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself on the lock singleton as key and SN listener, and receives disconnect callbacks
 * through OnCallbackDis.
 */
public class SynchronizeKeyActivity extends LockBleAppBaseActivity implements LockDevice.OnLockKeyListener, LockDevice.OnLockSnListener, OnCallbackDis {
    private TextView tv_device_ok;
    private long mDeviceId;
    private List<LockKeyBean> mLockKeyBeanList;
    private String mMac;
    private LockDevice mLockDevice;
    /**
     * Handler message codes handled in uiHandlerMessage.
     */
    private final int BIND_SUCCESS = 0x01;//连接服务成功
    private final int CONNECT_SUCCESS = 0x03;
    private final int CONNECT_FAIL = 0x04;
    private final int RECEIVE_SN_DATA = 0x05;//SN数据接收
    private LoadingScheduleDialogFragment mDialogFragment;
    private TextView test_log;
    /**
     * Maps a lock user id to its raw SN bytes. Null means SN data has not yet been requested for
     * the current sync, and synchronizeKeyOk uses that to choose between requesting SNs and
     * finishing; it is reset to null at the end.
     */
    private Map<Integer, byte[]> mBleSaveSN = null;
    /**
     * Milliseconds to wait after the SN request, or after each SN packet, before treating the SN
     * stream as finished.
     */
    private int mSnTimeOut = 3000;
    /**
     * True from the button press until loadingOk; key packets and synchronizeKeyOk are ignored
     * while it is false.
     */
    private boolean mStartSyn = false;
    /**
     * Keys stored locally for this device; mDeleteKeyList and mNewKeyList are filled from the
     * comparison in synchronizeKeyOk.
     */
    private List<LockKey> mSaveKeyList;
    private List<LockKey> mDeleteKeyList;
    private List<LockKey> mNewKeyList;

    private long mAppUserId;//app用户id
    private String mToken;
    private LockHttpUtils mLockHttpUtils;
    /**
     * Stops a second SN request from being sent while one is still waiting for data or its
     * timeout.
     */
    private boolean mGetSn = false;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    // A bound service is treated as connected straight away.
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    // If the lock singleton is not available, the screen closes through
                    // CONNECT_FAIL.
                    mLockDevice = LockDevice.getInstance();
                    if(mLockDevice != null){
                        mLockDevice.setOnLockKey(SynchronizeKeyActivity.this);
                        mLockDevice.setOnLockSnListener(SynchronizeKeyActivity.this);
                    }else{
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;
            case CONNECT_FAIL:
                mLockDevice = null;
                myFinish();
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                break;
            case RECEIVE_SN_DATA:
                // Drops any other queued copy so this phase runs once per trigger.
                mHandler.removeMessages(RECEIVE_SN_DATA);
                mGetSn = false;
                // After a timeout with no SN packets the map is still null; creating it empty
                // makes the next synchronizeKeyOk call take the finishing branch instead of asking
                // again.
                if (mBleSaveSN == null) {
                    mBleSaveSN = new HashMap<>();
                }
                synchronizeKeyOk();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synchronize_key;
    }

    @Override
    protected void initListener() {
        // Each press restarts the sync: collected keys are emptied and the local list is reloaded,
        // so the comparison uses current data. If the lock is not ready, the press does nothing.
        tv_device_ok.setOnClickListener(view -> {
            if (mLockDevice != null) {
                mLockKeyBeanList.clear();
                mStartSyn = true;
                mLockDevice.getSynMcuUser();
                showLoading();
                mDialogFragment.refreshShowHint("同步中 ");
                mSaveKeyList.clear();
                mSaveKeyList.addAll(DBHelper.getInstance().getLock().getLockKeySynchronizeList(mDeviceId, 255) );
            }
        });
    }

    /**
     * Feeds five sample keys with a total of 2 through onLockKeyInfo, sleeping 200 ms on the
     * calling thread between them. With mStartSyn set, the second key reaches 2 of 2 and starts
     * synchronizeKeyOk, and the later keys show 150, 200 and 250 percent.
     */
    private void testSynKey() {
        LockKeyBean lockKeyBean = new LockKeyBean();
        lockKeyBean.setKeyType(1);
        lockKeyBean.setUserId(1);
        lockKeyBean.setPassword(0);
        lockKeyBean.setValidTimeType(3);
        lockKeyBean.setStartTime(0);
        lockKeyBean.setStopTime(0);
        lockKeyBean.setRepeat(0);
        lockKeyBean.setRepeatList(new ArrayList<>());

        onLockKeyInfo(lockKeyBean, 2);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LockKeyBean lockKeyBean2 = lockKeyBean.clone();
        lockKeyBean2.setUserId(2);
        lockKeyBean2.setKeyType(1);
        onLockKeyInfo(lockKeyBean2, 2);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LockKeyBean lockKeyBean3 = lockKeyBean.clone();
        lockKeyBean3.setUserId(3);
        lockKeyBean3.setKeyType(1);
        onLockKeyInfo(lockKeyBean3, 2);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LockKeyBean lockKeyBean4 = lockKeyBean.clone();
        lockKeyBean4.setUserId(8005);
        lockKeyBean4.setKeyType(1);
        onLockKeyInfo(lockKeyBean4, 2);

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LockKeyBean lockKeyBean5 = lockKeyBean.clone();
        lockKeyBean5.setUserId(8004);
        lockKeyBean5.setKeyType(1);
        onLockKeyInfo(lockKeyBean5, 2);
    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_upload_lock_data));//上传锁数据
        }
        Intent intent = getIntent();
        if (intent != null) {
            // -1 is the default when no id was passed; the screen closes if the id is missing or
            // no device row matches it.
            mDeviceId = intent.getLongExtra("device_id", -1);
            Device device = DBHelper.getInstance().findDevice(mDeviceId);
            if (mDeviceId == -1 || device == null) {
                finish();
                return;
            }
            mMac = device.getMac();
            mLockKeyBeanList = new ArrayList<>();
            mSaveKeyList = new ArrayList<>();
            mSaveKeyList.addAll(DBHelper.getInstance().getLock().getLockKeySynchronizeList(mDeviceId, 255) );
            mDeleteKeyList = new ArrayList<>();
        } else {
            finish();
            return;
        }

        mAppUserId = SP.getInstance().getAppUserId();
        mToken = SP.getInstance().getToken();
    }

    /**
     * 同步密钥完成
     */

    public void synchronizeKeyOk() {
        // Calls outside an active sync, such as late packets after loadingOk, return at once.
        if (!mStartSyn) {
            return;
        }
        // Second phase: SN data has been collected or the wait for it has ended.
        if (mBleSaveSN != null) {
            boolean getSn = false;
            for (LockKeyBean lockKeyBean : mLockKeyBeanList) {
                if (lockKeyBean.getKeyType() == 3) {
                    getSn = true;
                    break;
                }
            }
            // When none of the lock's keys has type 3, a six-byte 0xff value is written through
            // setSn with user id 0.
            if (!getSn) {
                byte[] sn = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
                mLockDevice.setSn(sn, 0, false);
            }
            // Builds diagnostic text of SNs, lock user ids, local keys, deletions and additions
            // for test_log. Each SN is written as comma-separated unsigned bytes, so 0x0A,0xFF
            // becomes 10,255.
            StringBuilder mBleSaveSNBuff = new StringBuilder();
            mBleSaveSNBuff.append("SN列表:");
            for (Integer userId : mBleSaveSN.keySet()) {
                byte[] sn = mBleSaveSN.get(userId);
                StringBuilder buff = new StringBuilder();
                for (byte b : sn) {
                    buff.append(b & 0xff).append(",");
                }
                buff.deleteCharAt(buff.length() - 1);
                mBleSaveSNBuff.append(userId).append("=(").append(buff).append(");");
            }

            StringBuilder userIDBuff = new StringBuilder();
            for (LockKeyBean lockKeyBean : mLockKeyBeanList) {
                userIDBuff.append(lockKeyBean.getUserId()).append(",");
            }
            mBleSaveSNBuff.append(userIDBuff);

            mBleSaveSNBuff.append(" app本地保存列表:");
            for (LockKey key : mSaveKeyList) {
                mBleSaveSNBuff.append(key.getUserId()).append("attach=").append(key.getAttach()).append(",");
            }

            // getCheckKey receives the keys read from the lock and the local keys; it also
            // receives mDeleteKeyList, which is later sent for deletion, and returns the list
            // later stored and uploaded as new keys.
            mNewKeyList = LockKeyUtils.getCheckKey(mContext, mDeviceId, mLockKeyBeanList, mSaveKeyList, mDeleteKeyList);
            for (int i = 0; i < mNewKeyList.size(); i++) {
                LockKey key = mNewKeyList.get(i);
                // A new type-3 key takes its SN from the map as decimal text in attach; for
                // example, bytes 1,2,255 give "1,2,255". Removing the entry keeps that SN from
                // being written back to the lock.
                if (key.getKeyType() == 3) {
                    byte[] sn = mBleSaveSN.remove(key.getUserId());
                    if (sn != null) {
                        StringBuilder snStr = new StringBuilder();
                        for (byte b : sn) {
                            snStr.append(b & 0xff).append(",");
                        }
                        snStr.deleteCharAt(snStr.length() - 1);
                        key.setAttach(snStr.toString());
                        mNewKeyList.set(i, key);
                    }
                }
            }
            // SNs of type-3 users that the lock itself reported are also removed from the map.
            for (LockKeyBean lockKeyBean : mLockKeyBeanList) {
                if (lockKeyBean.getKeyType() == 3) {
                    mBleSaveSN.remove(Integer.valueOf(lockKeyBean.getUserId()));
                }
            }

            // Entries still left are written back to the lock under their own user ids.
            if (mBleSaveSN.size() > 0) {
                for (Integer userId : mBleSaveSN.keySet()) {
                    byte[] sn = mBleSaveSN.get(userId);
                    mLockDevice.setSn(sn, userId, false);
                }
            }

            mBleSaveSNBuff.append(" 需要删除的列表:");
            for (LockKey key : mDeleteKeyList) {
                mBleSaveSNBuff.append(key.getUserId()).append("attach=").append(key.getAttach()).append(",");
            }

            mBleSaveSNBuff.append(" 新增保存的列表:");
            for (LockKey key : mNewKeyList) {
                mBleSaveSNBuff.append(key.getUserId()).append("attach=").append(key.getAttach()).append(",");
            }
            mBleSaveSNBuff.append("设备ID:").append(mDeviceId);
            test_log.setText(mBleSaveSNBuff.toString());

            // Starts the HTTP chain, which deletes first and then adds keys and shows success.
            httpDeleteKey(mDeleteKeyList);
            // Clearing the map makes the next sync request SN data again.
            mBleSaveSN = null;
        } else {
            if (mDialogFragment != null) {
                mDialogFragment.refreshShowHint("正在处理数据");
            }
            if (mLockDevice != null) {
                // A request is already waiting, so a repeated completion call only refreshes the
                // hint.
                if (mGetSn) {
                    return;
                }
                L.i(TAG, "发送获取SN号");
                mLockDevice.getSn();
                mGetSn = true;
                // If no SN packet arrives within mSnTimeOut, RECEIVE_SN_DATA ends the wait and
                // re-enters this method with an empty map.
                mHandler.sendEmptyMessageDelayed(RECEIVE_SN_DATA, mSnTimeOut);
            }
        }
    }

    /**
     * Deletes keys on the server by their comma-joined key ids; for example, ids 5 and 9 give
     * "5,9". Only response code 200 removes them from the database and continues with httpAddKey
     * and loadingOk. Any other code or a failure hides the dialog, shows the timeout toast and
     * skips adding. With an empty list, the server call is skipped and adding follows at once.
     */
    public void httpDeleteKey(List<LockKey> list) {
        if (list.size() <= 0) {
            L.i(TAG, "httpDeleteKey=>list.size()<=0");
            httpAddKey(mNewKeyList);
            loadingOk();
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (LockKey lockKey : list) {
            sb.append(lockKey.getKeyId()).append(",");
        }
        // Strips the trailing comma left by the loop.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (mLockHttpUtils == null) {
            mLockHttpUtils = new LockHttpUtils();
        }
        mLockHttpUtils.postDeleteLockKey(mAppUserId, mToken, sb.toString(), new LockHttpUtils.OnDeleteLockKeyListener() {
            @Override
            public void onSuccess(DeleteLockKeyBean deleteLockKeyBean) {
                if (deleteLockKeyBean.getCode() == 200) {
                    DBHelper.getInstance().getLock().deleteLockKey(list);
                    L.i(TAG, "httpDeleteKey:" + deleteLockKeyBean.getCode());
                    httpAddKey(mNewKeyList);
                    loadingOk();
                } else {
                    L.e(TAG, "httpDeleteKey:" + deleteLockKeyBean.getCode());
                    dismissLoading();
                    MyToast.makeText(mContext, R.string.lock_syn_key_time_out, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed(DeleteLockKeyBean deleteLockKeyBean) {
                if (deleteLockKeyBean != null) {
                    L.e(TAG, "删除失败:" + deleteLockKeyBean.getCode());
                } else {
                    L.e(TAG, "删除失败");
                }
                dismissLoading();
                MyToast.makeText(mContext, R.string.lock_syn_key_time_out, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Stores the new keys for this device in the database. After addLockKey returns, a background
     * thread starts the upload for the device, so the UI thread is not blocked.
     */
    public void httpAddKey(List<LockKey> list) {
        if (list.size() <= 0) {
            L.i(TAG, "上传钥匙列表为空");
            return;
        }
        L.i(TAG, "上传钥匙列表");
        DBHelper.getInstance().getLock().addLockKey(mDeviceId, list);
        new Thread(() -> LockUploadDownloadKey.getInstance().uploadKey(null, true, mDeviceId)).start();
    }

    @Override
    protected void initView() {
        tv_device_ok = findViewById(R.id.tv_device_ok);
        test_log = findViewById(R.id.test_log);
    }

    private void showLoading() {
        mDialogFragment = new LoadingScheduleDialogFragment();
        mDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Ends the sync by clearing mStartSyn. It creates a dialog if none was ever shown, displays
     * success, and dismisses the dialog after 500 ms.
     */
    private void loadingOk() {
        mStartSyn = false;
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingScheduleDialogFragment();
            mDialogFragment.setTimeOut(20);
            mDialogFragment.show(getSupportFragmentManager());
        }
        mDialogFragment.refreshShowData(R.drawable.smart_lock_create_password_success, "同步成功");
        mHandler.postDelayed(this::dismissLoading, 500);
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    public void onServiceSuccess() {
        // Only queues BIND_SUCCESS, so the rest of the setup runs in uiHandlerMessage.
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        myFinish();
    }

    @Override
    public void unbindServices() {
        // Removes this screen from disconnect callbacks and clears the key listener on the lock.
        CallbackDisIm.getInstance().removeListener(this);
        if (mLockDevice != null) {
            mLockDevice.setOnLockKey(null);
        }
    }

    @Override
    public void onDisConnected(String netName, int netType) {
        // Only a disconnect of this device's address, compared ignoring case, closes the screen.
        if (netName.equalsIgnoreCase(mMac)) {
            mHandler.sendEmptyMessage(CONNECT_FAIL);
        }
    }

    @Override
    public void bleClose() {
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }

    @Override
    public void onLockKeyInfo(LockKeyBean lockKeyBean, int size) {
        // A null key marks the end of the stream. A non-negative size means the lock finished; a
        // negative size means a timeout, so the collected keys are dropped.
        if (lockKeyBean == null) {
            if (size >= 0) {
                L.i(TAG, "同步完成2");
                synchronizeKeyOk();
            } else {
                L.e(TAG, "超时完成");
                dismissLoading();
                mLockKeyBeanList.clear();
                MyToast.makeText(mContext, R.string.lock_syn_key_time_out, Toast.LENGTH_SHORT);
            }
            return;
        }
        // Progress is the percentage of the reported total; for example, 3 of 4 gives 75%.
        // Reaching the total starts synchronizeKeyOk.
        if (mStartSyn) {
            mLockKeyBeanList.add(lockKeyBean);

            L.i(TAG, "同步中:总=" + size + "当前=" + mLockKeyBeanList.size());
            String sb = getString(R.string.smart_door_lock_upload_sync_tips) +
                    (mLockKeyBeanList.size() * 100 / size) + "%";//同步中
            if (mDialogFragment != null) {
                mDialogFragment.refreshShowHint(sb);
            }
            if (mLockKeyBeanList.size() >= size) {
                L.i(TAG, "同步完成1");
                synchronizeKeyOk();
            }
        }
    }

    @Override
    public void onSnCode(byte[] sn, int userId) {
        // Each packet cancels the pending timeout first. Id -2 ends the stream at once, and -1
        // also empties the map.
        mHandler.removeMessages(RECEIVE_SN_DATA);
        if (mBleSaveSN == null) {
            mBleSaveSN = new HashMap<>();
        }
        if (userId == -2) {
            L.i(TAG, "发送SN号完成");
            mHandler.sendEmptyMessage(RECEIVE_SN_DATA);
        } else if (userId == -1) {
            L.i(TAG, "没有SN号");
            mBleSaveSN.clear();
            mHandler.sendEmptyMessage(RECEIVE_SN_DATA);
        } else {
            // Any other id stores the SN and rearms the timeout, so the final phase comes
            // mSnTimeOut after the last packet.
            mHandler.sendEmptyMessageDelayed(RECEIVE_SN_DATA, mSnTimeOut);
            L.i(TAG, "接收到SN号数据:" + BleStrUtils.byte2HexStr(sn));
            mBleSaveSN.put(userId, sn);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
