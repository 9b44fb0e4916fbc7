/*
 * Screen that creates a six-digit door-lock password: the user names it and picks a validity
 * period, then the key is written to the lock over BLE and registered with the server. Once the
 * Bluetooth service binds, handler messages drive the flow: BIND_SUCCESS takes the LockDevice
 * instance and a fresh LockKeyBean, and CONNECT_SUCCESS attaches listeners and calls addLockKey,
 * which either sends the add command or scans for the lock by its stored MAC. The lock's add
 * result starts the HTTP request, and a server rejection deletes the key from the lock again.
 * Connection callbacks post messages to mHandler, and TIME_OUT guards both the scan and the
 * command reply.
 */
package com.normevik.modulelock.activity.password;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.ShowListDialog;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.widget.MyTextHintImage;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.dailog.LoadingScheduleDialogFragment;
import com.normevik.modulelock.dailog.ShowTwoDateSelectDialog;
import com.normevik.modulelock.db.LockTableUtil;
import com.normevik.modulelock.utils.LockBleBroadcastUtils;
import com.normevik.modulelock.utils.LockTimeUtils;

import java.security.SecureRandom;
import java.util.ArrayList;

/*
  智能门锁-密码
 */
public class AddLockPasswordActivity extends LockBleAppBaseActivity implements View.OnClickListener, LockDevice.OnAddLockKey, LockDevice.OnSettingResult, ShowListDialog.onDialogListener, OnCallbackBle, ShowTwoDateSelectDialog.onDialogListener {
    private EditText et_lock_pwd; //密码
    private EditText et_lock_pwd_name; //名字
    private TextView tv_lock_pwd_generate; //生成密码
    private MyTextHintImage tv_lock_pwd_time; //有效期
    /**
     * Request code for the babysitter screen started from onItemListener; onActivityResult only
     * accepts results that carry this code.
     */
    private final int SELECT_TIME = 5;
    private final int BIND_SUCCESS = 1;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;
    private final int ADD_KEY_OK = 5;
    private final int TIME_OUT = 6;
    /**
     * Validity labels filled in initData; their order must match the indices 0..4 handled in
     * onItemListener, and the last entry is shown after a babysitter result.
     */
    private ArrayList<String> mList;
    private LockDevice mLockDevice;
    /**
     * Key type that addLockKey(int, ...) compares against; lock replies for any other key type are
     * ignored.
     */
    private int mType = 0;//卡片类型
    private String mKeyName = "";//名字
    /**
     * Scan duration in milliseconds (30 s) used when addLockKey finds no connected lock.
     */
    private int mTimeOut = 30000;
    /**
     * Delay in milliseconds (10 s) before TIME_OUT fires if the lock does not answer the add
     * command.
     */
    private int mCmdTimeOut = 10000;
    private LoadingScheduleDialogFragment mDialogFragment;
    /**
     * MAC of the target lock, read from the database in initData; scan, disconnect and
     * service-discovery callbacks are matched against it case-insensitively.
     */
    private String mMac;
    private long mDeviceId;
    private TextView tv_lock_pwd_ok;
    /**
     * Key being built; validity choices, the password, and the user id returned by the lock all
     * accumulate here before the HTTP request reads them.
     */
    private LockKeyBean mLockKeyBean;


    @Override
    protected void uiHandlerMessage(Message msg) {

        switch (msg.what) {
            case BIND_SUCCESS:
                if (mBluetoothService != null) {
                    // The instance may be null, in which case CONNECT_SUCCESS builds one from the
                    // service's BleDevice for mMac.
                    mLockDevice = LockDevice.getInstance();
                    mBluetoothService.setOnCallback(this);
                    // The message is only handled after this case returns, so mLockKeyBean below
                    // already exists when addLockKey runs.
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                    mLockKeyBean = new LockKeyBean();//创建一个对象
                }
                break;
            case CONNECT_SUCCESS:
                if (mBluetoothService != null) {
                    if (mLockDevice == null) {
                        // Used when no LockDevice instance was available; if the service has no
                        // device for mMac either, mLockDevice stays null and addLockKey falls back
                        // to scanning.
                        BleDevice bleDevice1 = mBluetoothService.getBleDevice(mMac);
                        if (bleDevice1 != null) {
                            mLockDevice = LockDevice.init(bleDevice1);
                        }
                    }

                    if (mLockDevice != null) {
                        mLockDevice.setOnSettingResult(this);
                        mLockDevice.setOnAddLockKey(this);

                        addLockKey();
                    }
                }
                break;
            case CONNECT_FAIL:
                // Clearing the device makes the next addLockKey start a new scan instead of
                // sending to a lost connection.
                mLockDevice = null;
                dismissLoading();
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                break;
            case ADD_KEY_OK:
                // Reached 2000 ms after addKeyOk showed the success state.
                finish();
                dismissLoading();
                break;
            case TIME_OUT:
                dismissLoading();
                MyToast.makeText(mContext, R.string.lock_communicate_fail, Toast.LENGTH_SHORT);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_password;
    }

    @Override
    protected void initListener() {
        tv_lock_pwd_time.setOnClickListener(this);
        tv_lock_pwd_generate.setOnClickListener(this);
        tv_lock_pwd_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The dialog reports the chosen index back through onItemListener.
        if (i == R.id.tv_lock_pwd_time) {//弹出有效期的dialog框
            ShowListDialog dialog = new ShowListDialog(mContext, mList, this);
            dialog.show();
        } else if (i == R.id.tv_lock_pwd_generate) {//生成密码
            String s = generatePwd();
            et_lock_pwd.setText(s);
            // Places the cursor after the generated digits.
            et_lock_pwd.setSelection(et_lock_pwd.getText().length());
        } else if (i == R.id.tv_lock_pwd_ok) {

            mKeyName = et_lock_pwd_name.getText().toString().trim();
            String pwd = et_lock_pwd.getText().toString().trim();

            if (TextUtils.isEmpty(mKeyName)) {//密码名字为空
                MyToast.makeText(mContext, R.string.lock_add_key_name_null, Toast.LENGTH_SHORT);
                return;
            }

            // Only the length is checked here; the text is then stored as an int, so leading zeros
            // are dropped, e.g. "012345" is sent as 12345.
            if (!TextUtils.isEmpty(pwd) && pwd.length() == 6) {
                mLockKeyBean.setPassword(Integer.valueOf(pwd));
            } else {
                MyToast.makeText(mContext, R.string.smart_door_lock_password_input, Toast.LENGTH_SHORT);
                return;
            }

            // A validity type is only set by onItemListener, okListener or onActivityResult, so
            // this blocks submitting before a period is chosen.
            if (mLockKeyBean.isValidTimeType()) {
                // If the lock is not connected yet, this starts a scan and the command is sent
                // after CONNECT_SUCCESS.
                addLockKey();
            } else {
                L.e(TAG, "请选择有效期");
                String string = getResources().getString(R.string.smart_door_lock_choose_validity_period);
                MyToast.makeText(mContext, string, Toast.LENGTH_SHORT);
            }


        }
    }

    @Override
    public void onItemListener(int i) {
        if (mLockKeyBean == null) {
            mLockKeyBean = new LockKeyBean();
        }


        // Indices outside the five labels in mList are ignored.
        if (i < 0 || i > 4) {
            return;
        }
        Intent intent;
        switch (i) {
            case 0://1天
                tv_lock_pwd_time.setTextHint(mList.get(i));
                mLockKeyBean.setValidTimeType(1);
                mLockKeyBean.setStartTime(LockTimeUtils.currentTimeMin());
                // Stop time is 1440 minutes (one day) after the current minute.
                mLockKeyBean.setStopTime(LockTimeUtils.getFutureTime(1440));
                break;
            case 1://7天
                tv_lock_pwd_time.setTextHint(mList.get(i));
                mLockKeyBean.setValidTimeType(2);
                mLockKeyBean.setStartTime(LockTimeUtils.currentTimeMin());
                // Stop time is 1440 * 7 = 10080 minutes after the current minute.
                mLockKeyBean.setStopTime(LockTimeUtils.getFutureTime(1440 * 7));
                break;
            case 2://永久
                tv_lock_pwd_time.setTextHint(mList.get(i));
                mLockKeyBean.setValidTimeType(3);
                // The permanent type stores zero for both start and stop.
                mLockKeyBean.setStartTime(0L);
                mLockKeyBean.setStopTime(0L);
                break;
            case 3://设置
                ShowTwoDateSelectDialog dialog = new ShowTwoDateSelectDialog();
                dialog.setOnDialogListener(this);
                dialog.show(getSupportFragmentManager(), "ShowTwoDateSelectDialog");
                // The type and the times are filled in only by okListener.

                break;
            case 4://保姆模式
                intent = new Intent(mContext, AddLockBabysitterPasswordActivity.class);
                // The current bean is passed along so the babysitter screen can edit it and return
                // it under the same extra key.
                intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
                startActivityForResult(intent, SELECT_TIME);
                break;
        }
    }

    @Override
    public void okListener(View view, String startYear, String startMouth, String startDay, String startHour, String startMinute, String stopYear, String stopMouth, String stopDay, String stopHour, String stopMinute) {
        // Formatted form used only for the label shown to the user.
        String startString = startYear + "-" + startMouth + "-" + startDay + " " + startHour + ":" + startMinute;

        String stopString = stopYear + "-" + stopMouth + "-" + stopDay + " " + stopHour + ":" + stopMinute;

        tv_lock_pwd_time.setTextHint(startString + "~" + stopString);

        // The same fields joined with no separators (year, month, day, hour, minute) are what
        // getTimeNoSec converts into the stored times.
        String startTime = startYear + startMouth + startDay + startHour + startMinute;
        String stopTime = stopYear + stopMouth + stopDay + stopHour + stopMinute;

        // Custom range type; set only here, after the date dialog confirms.
        mLockKeyBean.setValidTimeType(4);
        mLockKeyBean.setStartTime(LockTimeUtils.getTimeNoSec(startTime));
        mLockKeyBean.setStopTime(LockTimeUtils.getTimeNoSec(stopTime));

    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_password_create));
        }
        mList = new ArrayList<>();//初始化时间
        mList.add(getResources().getString(R.string.smart_door_lock_password_one_day));
        mList.add(getResources().getString(R.string.smart_door_lock_password_seven_day));
        mList.add(getResources().getString(R.string.smart_door_lock_password_permanent));
        mList.add(getResources().getString(R.string.smart_door_lock_password_set));
        mList.add(getResources().getString(R.string.smart_door_lock_password_nanny));

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, which is then treated like an unknown device.
        mDeviceId = intent.getLongExtra("device_id", -1L);

        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (mDeviceId != -1L && device != null) {
            mMac = device.getMac();
        } else {
            // Without a device record there is no MAC to connect to, so the screen closes.
            finish();
        }

    }

    @Override
    protected void initView() {
        et_lock_pwd = (EditText) findViewById(R.id.et_lock_pwd);
        et_lock_pwd_name = (EditText) findViewById(R.id.et_lock_pwd_name);
        tv_lock_pwd_generate = (TextView) findViewById(R.id.tv_lock_pwd_generate);
        tv_lock_pwd_ok = (TextView) findViewById(R.id.tv_lock_pwd_ok);
        tv_lock_pwd_time = (MyTextHintImage) findViewById(R.id.tv_lock_pwd_time);
    }


    private String generatePwd() {
        // Each of the six digits is drawn independently in 0..9, so any value from "000000" to
        // "999999" can come out.
        SecureRandom r = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(r.nextInt(10));
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == SELECT_TIME && data != null) {

            // The returned bean replaces the current one entirely, including any earlier validity
            // choice.
            mLockKeyBean = (LockKeyBean) data.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
            int repeat = mLockKeyBean.getRepeat();
            // A positive repeat value marks the babysitter type 5 and shows the last label;
            // otherwise repeat is reset to 0.
            if (repeat > 0) {
                mLockKeyBean.setValidTimeType(5);
                tv_lock_pwd_time.setTextHint(mList.get(mList.size() - 1));
            } else {
                mLockKeyBean.setRepeat(0);
            }

        }

    }

    @Override
    public void onServiceSuccess() {
        // Handled on the UI thread through mHandler, which starts the BIND_SUCCESS step.
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        finish();
    }

    @Override
    public void onScanning(BleValueBean bean) {
        if (bean.getMac().equalsIgnoreCase(mMac)) {
            boolean isBinding = LockBleBroadcastUtils.getBindingBroadcast(bean.getManufacturerData());
            // Connects only when the broadcast's cid is 11 and its manufacturer data does not
            // report the binding state; otherwise the device is just logged.
            if (bean.getCid() == 11 && !isBinding) {//如果快锁没有在绑定状态,就进行连接
                connectBle(bean);
            } else {
                L.i(TAG, "添加钥匙当前为不可连接状态:" + mMac);
            }
        }
    }

    @Override
    public void onDisConnected(String mac, int type) {
        if (mac.equalsIgnoreCase(mMac)) {
            L.e(TAG, "连接断开:" + type);
            mHandler.sendEmptyMessage(CONNECT_FAIL);
        }
    }

    @Override
    public void onScanTimeOut() {
        // A scan timeout only counts as a failure if no LockDevice was obtained in the meantime.
        if (mLockDevice == null) {
            mHandler.sendEmptyMessage(TIME_OUT);
        }
    }

    @Override
    public void onServicesDiscovered(String address) {
        if (address.equalsIgnoreCase(mMac)) {
            // Service discovery on the target MAC re-enters CONNECT_SUCCESS, which sends the
            // pending add command.
            mHandler.sendEmptyMessage(CONNECT_SUCCESS);
        }
    }

    @Override
    public void bleClose() {
        // Bluetooth being closed is handled the same way as a disconnect.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }

    private void addLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            // The command is sent only when the bean reports it is in a state ready to be added.
            if (mLockKeyBean.isAddStatus()) {
                L.i(TAG, "addLockKey");
                showLoading();
                mLockDevice.setLockAddUser(mLockKeyBean);
                // Any earlier timeout is dropped first, so only the latest command's 10 s window
                // is in effect.
                mHandler.removeMessages(TIME_OUT);
                mHandler.sendEmptyMessageDelayed(TIME_OUT, mCmdTimeOut);
            }

        } else if (mLockDevice == null) {
            L.iw(TAG, "添加钥匙连接断开");
            showLoading();
            // A matching broadcast found during this scan leads through connectBle and
            // onServicesDiscovered back to addLockKey.
            startScanBle(mTimeOut);
        } else if (mLockKeyBean == null) {
            L.e(TAG, "添加钥匙对象为空,未输入信息?第一次?");
        }
    }

    private void deleteLockKey() {
        if (mLockDevice != null) {
            if (mLockKeyBean != null) {
                // Called after the lock accepted the key but the server did not, so the lock entry
                // is removed using the user id recorded in addLockKey(int, ...).
                mLockDevice.setLockCancelUser();
                mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);

            }
        }
    }

    @Override
    public void addLockKey(int result, int keyType, int userId, int admin, int errorCode) {
        // The lock's user id is copied into the bean before any branch, so deleteLockKey and the
        // HTTP request both use it.
        if (keyType == mType) {
            mLockKeyBean.setUserId(userId);
            // Any reply, including an in-progress one, cancels the pending TIME_OUT.
            mHandler.removeMessages(TIME_OUT);
            switch (result) {
                case 2://添加中
                    L.i(TAG, "BLE添加中");
                    break;
                case 0://添加成功
                    L.i(TAG, "BLE添加成功");
                    // The HTTP request is sent only after the lock reports success.
                    httpAddLockKey(mKeyName);
                    break;
                case 1://添加失败
                    dismissLoading();
                    switch (errorCode) {
                        // Error code 1 has its own message; other error codes only close the
                        // loading dialog.
                        case 1://密码相似
                            MyToast.makeText(mContext, R.string.smart_door_lock_password_similar, Toast.LENGTH_SHORT);
                            break;
                    }
                    break;
            }
        }

    }


    private void httpAddLockKey(String keyName) {
        long userId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        int lockOpenMethod = mLockKeyBean.getKeyType();
        int lockUserId = mLockKeyBean.getUserId();
        int validTimeType = mLockKeyBean.getValidTimeType();
        long startTime = mLockKeyBean.getStartTime();
        long stopTime = mLockKeyBean.getStopTime();
        int repeat = mLockKeyBean.getRepeat();


        StringBuilder builder = new StringBuilder();
        // Repeat entries are joined with commas, e.g. [1, 3, 5] becomes "1,3,5"; an empty list
        // sends an empty string.
        for (Integer list : mLockKeyBean.getRepeatList()) {
            builder.append(list).append(",");
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }


        new LockHttpUtils().postAddLockKey(userId, token, mDeviceId, lockOpenMethod, lockUserId, keyName,
                validTimeType, startTime, stopTime, repeat, builder.toString(), new LockHttpUtils.OnAddLockKeyListener() {
                    @Override
                    public void onSuccess(AddLockKeyBean bean) {

                        int code = bean.getCode();

                        // On code 200 the returned data is stored as a LockKey in the local
                        // database and LockKeyActivity.REFRESH_KEY is set before the success
                        // dialog is shown.
                        if (code == 200) {
                            L.i(TAG, "网络请求添加钥匙成功");
                            LockKey lockKey = LockTableUtil.getInstance().getLockKey(bean.getData());
                            DBHelper.getInstance().getLock().addLockKey(lockKey);
                            LockKeyActivity.REFRESH_KEY = true;
                            addKeyOk();
                        } else {
                            L.e(TAG, "网络请求添加钥匙失败");
                            deleteLockKey();
                            // Any other code is passed to the shared HTTP code handler after the
                            // key is removed from the lock.
                            HttpCodeIm.getInstance().onCode(Integer.valueOf(code));
                        }
                    }

                    @Override
                    public void onFailed(AddLockKeyBean bean) {
                        L.e(TAG, "网络请求添加钥匙失败");
                        deleteLockKey();
                        // A transport failure is reported to the code handler as 400.
                        HttpCodeIm.getInstance().onCode(Integer.valueOf(400));
                    }
                });

    }


    @Override
    public void onResult(int type, boolean nowState) {
        switch (type) {
            // Both states of this check end the same way: the loading dialog closes and the
            // add-failure message is shown.
            case 7://添加时校验
                dismissLoading();
                if (nowState) {
                    MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                } else {
                    MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                }
                break;
        }
    }


    private void showLoading() {
        // Any earlier dialog is closed before a new one is created.
        dismissLoading();
        mDialogFragment = new LoadingScheduleDialogFragment();
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void addKeyOk() {
        // Reuses the open loading dialog to show the success image and text, creating one if none
        // exists.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingScheduleDialogFragment();
            mDialogFragment.show(getSupportFragmentManager());
        }
        mDialogFragment.refreshShowData(R.drawable.smart_lock_create_password_success, "密码创建成功");
        // The 2000 ms delay keeps the success state visible before ADD_KEY_OK closes the screen.
        mHandler.sendEmptyMessageDelayed(ADD_KEY_OK, 2000L);
    }

    private void dismissLoading() {
        // The reference is not cleared, so a later call may dismiss an already dismissed dialog.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    public void unbindServices() {

    }
}
