/*
 * Shows the lock keys stored locally for one device, filtered by the key type passed in the
 * launching intent, and lets the user open a key's details or add a new key. initData reads the
 * device id and type, closes the screen if the device is not in the database, fills mList through
 * initListKey and attaches the adapter; onNewIntent repeats this for new extras. initListKey
 * reloads keys from DBHelper, builds a validity label for password keys, and shows or hides the
 * empty view. Adding a key first needs network access, then opens a password choice dialog or, for
 * the other types, needs a BLE connection. The public static REFRESH_KEY flag, when true at
 * onResume, makes the list reload once.
 */
package com.normevik.modulelock.activity.key;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.ShowListDialog;
import com.normevik.modulebase.utils.NetworkUtils;
import com.normevik.modulebase.widget.MyItemDecoration;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.fingerprint.AddLockKeyFingerprintActivity;
import com.normevik.modulelock.activity.key.adapter.LockKeyAdapter;
import com.normevik.modulelock.activity.key.adapter.LockKeyAdapterBean;
import com.normevik.modulelock.activity.password.AddLockOneTimePwdActivity;
import com.normevik.modulelock.activity.password.AddLockPasswordActivity;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.utils.LockTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 门锁钥匙列表
 */
public class LockKeyActivity extends LockBleAppBaseActivity  implements LockKeyAdapter.OnItemClickListener {


    //密钥类型   -1表示查询所有,0表示密码,1表示指纹,2表示IC,3表示遥控
    private int mType;




    /**
     * Static, so one value is shared by every instance of this screen; onResume reloads the list
     * only while it is true and then resets it to false.
     */
    public static boolean REFRESH_KEY = false;
    /**
     * Backing list shared with mAdapter; initListKey clears and refills this same list so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<LockKeyAdapterBean> mList;
    /**
     * 列表
     */
    private RecyclerView rv_lock_device;
    private LockKeyAdapter mAdapter;
    /**
     * Defaults to -1 when the intent has no device_id, and findDevice then decides whether the
     * screen stays open.
     */
    private long mDeviceId;
    /**
     * MAC of the current device, used by checkBleConnectStatus to ask the bluetooth service for a
     * connected device.
     */
    private String mMac;

    private final int RANDOM_MSG = 1;
    private final int BIND_SUCCESS = 2;

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Only what == 1 is handled, and it just drops any further pending messages of that kind;
        // other messages are ignored.
        switch (msg.what) {
            case 1:
                mHandler.removeMessages(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_key;
    }

    /**
     * 列表item点击
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // The adapter's position indexes mList directly, so adapter rows must stay in mList order.
        LockKeyAdapterBean bean = mList.get(position);
        if (bean != null) {
            Intent intent = new Intent(mContext, LockKeyInfoActivity.class);
            int type = bean.getKeyType();
            // A password key (type 0) whose expire type is 5 is passed to the detail screen as
            // type 5, e.g. keyType 0 with expireType 5 sends LOCK_KEY_TYPE 5; every other key
            // sends its own key type.
            if (type == 0 && bean.getExpireType() == 5) {
                type = 5;
            }
            intent.putExtra(LockConfig.LOCK_KEY_TYPE, type);
            intent.putExtra(LockConfig.LOCK_KEY_USER_ID, bean.getUserId());
            intent.putExtra(LockConfig.LOCK_KEY_ID, bean.getKeyId());
            intent.putExtra("device_id", mDeviceId);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes initData read the new extras instead of those from the
        // first launch.
        setIntent(intent);
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // With no type extra this stays -1, so initListKey takes the non-password branch with -1
        // and startAddDeviceActivity matches no case.
        mType = getIntent().getIntExtra(LockConfig.LOCK_KEY_TYPE, -1);
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        // An unknown device closes the screen before the list or adapter are built.
        if (device == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        // The title is set only when it is non-empty and the top title view exists; otherwise the
        // layout's title stays.
        if (!TextUtils.isEmpty(title)) {
            if (mTvTopTitle != null) {
                mTvTopTitle.setText(title);
            }
        }
        // A fresh list is built first so initListKey can fill it before the adapter is created on
        // it.
        mList = new ArrayList<>();
        initListKey();
        mAdapter = new LockKeyAdapter(mList, LockKeyActivity.this, this);
        rv_lock_device.setAdapter(mAdapter);
    }


    /**
     * Reloads mList from the database for mDeviceId and mType, reusing the list if it already
     * exists.
     */
    private void initListKey() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        if (mType == 0) {
            // Password keys are read with key types 0 and 255; entries of type 255 are temporary
            // users and get their own label.
            List<LockKey> lockKeyList = DBHelper.getInstance().getLock().getLockKeyPwd(mDeviceId, 0, 255);
            String expireTime = "";
            for (LockKey lockKey : lockKeyList) {
                if (lockKey.getKeyType() == 255) {  //临时用户，需要判断
                    // For temporary users the label is the invalid text when getTimeIsFail reports
                    // true for the end time, otherwise the failure text filled with getTimeMin of
                    // the end time.
                    if (LockTimeUtils.getTimeIsFail(lockKey.getEndTime())) {
                        expireTime = getResources().getString(R.string.smart_door_lock_invalid);
                    } else {
                        expireTime = getResources().getString(R.string.smart_door_lock_time_failure,
                                LockTimeUtils.getTimeMin(lockKey.getEndTime()));
                    }
                } else {
                    // Expire types 1, 2 and 4 all show either the invalid text or the start–end
                    // range from getRangeTime; types 3 and 5 show fixed texts with no time check.
                    switch (lockKey.getExpireType()) {
                        case 1:
                        case 2:
                            if (LockTimeUtils.getTimeIsFail(lockKey.getEndTime())) {
                                expireTime = getResources().getString(R.string.smart_door_lock_invalid);
                            } else {
                                expireTime = LockTimeUtils.getRangeTime(lockKey.getStartTime(), lockKey.getEndTime());
                            }
                            break;
                        case 3: //永久
                            expireTime = getResources().getString(R.string.smart_door_lock_password_permanent);
                            break;
                        case 4:
                            if (LockTimeUtils.getTimeIsFail(lockKey.getEndTime())) {
                                expireTime = getResources().getString(R.string.smart_door_lock_invalid);
                            } else {
                                expireTime = LockTimeUtils.getRangeTime(lockKey.getStartTime(), lockKey.getEndTime());
                            }
                            break;
                        case 5: //保姆类型
                            expireTime = getResources().getString(R.string.smart_door_lock_password_nanny);
                            break;
                    }
                }
                // Raw key type and expire type are kept in the bean so onItemClick can recognise a
                // type 5 password.
                mList.add(new LockKeyAdapterBean(lockKey.getKeyName(), lockKey.getKeyId(),
                        lockKey.getUserId(), lockKey.getKeyType(), lockKey.getExpireType(),
                        expireTime));
            }
        } else {
            // Fingerprint, IC and remote keys are listed by mType with an empty label.
            List<LockKey> lockKeyList = DBHelper.getInstance().getLock().getLockKeyList(mDeviceId, mType);
            for (LockKey lockKey : lockKeyList) {
                mList.add(new LockKeyAdapterBean(lockKey.getKeyName(), lockKey.getKeyId(),
                        lockKey.getUserId(), lockKey.getKeyType(), lockKey.getExpireType(), ""));
            }
        }

        // mAdapter is still null on the first call from initData, because the adapter is created
        // after it; later calls refresh the rows.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }


        // The empty view is updated on every reload, so it appears or disappears as keys are added
        // or removed.
        if (mList.size() <= 0) {
            showNoData();
        } else {
            hideNoData();
        }


    }


    /**
     * Stays null until the first empty list, which lets showNoData inflate the stub only once.
     */
    private ViewStub viewStub = null;

    private void showNoData() {
        if (viewStub == null) {
            // A ViewStub can be inflated only once, so later calls just change its visibility,
            // which Android passes on to the inflated view.
            viewStub = findViewById(R.id.lock_key_no_data);
            View mNoDataView = viewStub.inflate();
            TextView tv_add_device = mNoDataView.findViewById(R.id.tv_add_device);
            if (tv_add_device != null) {
                // The empty view's add button runs the same add flow as the toolbar button.
                tv_add_device.setOnClickListener(view -> startAddDeviceActivity());
            }
        } else {
            viewStub.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoData() {
        if (viewStub != null) {
            viewStub.setVisibility(View.GONE);
        }
    }


    /**
     * 服务连接成功
     */
    @Override
    public void onServiceSuccess() {
    }

    /**
     * 服务连接失败
     */
    @Override
    public void onServiceErr() {

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The RecyclerView must be found here before initData sets the adapter on it.
        rv_lock_device = findViewById(R.id.rv_lock_device);
        rv_lock_device.setLayoutManager(new LinearLayoutManager(mContext));
        MyItemDecoration decoration = new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor));
        rv_lock_device.addItemDecoration(decoration);
    }

    /**
     * 解绑服务
     */
    @Override
    public void unbindServices() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared toolbar menu is reused and its right item is forced visible and enabled with
        // the add icon.
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        MenuItem item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setVisible(true);
            item.setEnabled(true);
            item.setIcon(R.drawable.smart_lock_add_bt);
        }
        return true;
    }


    /**
     * 右按钮
     */
    @Override
    protected void onClickRight() {
        // The toolbar right button starts the add flow for the current key type.
        startAddDeviceActivity();
    }

    /**
     * 开始添加活动
     */
    private void startAddDeviceActivity() {
        // Network access is checked first for every type, including the password dialog.
        if (!NetworkUtils.isNetWorkAvailable(mContext)) {
            MyToast.makeText(mContext, R.string.smart_door_lock_check_network_tips, Toast.LENGTH_SHORT);
            return;
        }
        // Only types 0 to 3 start anything; any other value ends here without a message.
        switch (mType) {
            case 0:  //密码
                showPassword();
                break;
            case 1:  //指纹
                // Fingerprint, IC card and remote control keys can only be added while the lock is
                // connected over BLE; otherwise a hint toast is shown.
                if (checkBleConnectStatus()) {
                    Intent intent = new Intent(LockKeyActivity.this, AddLockKeyFingerprintActivity.class);
                    intent.putExtra("device_id", mDeviceId);
                    startActivity(intent);
                } else {
                    MyToast.makeText(mContext, R.string.lock_add_key_check_connect_hint, Toast.LENGTH_SHORT);
                }
                break;
            case 2:  //IC卡
                if (checkBleConnectStatus()) {
                    Intent intent = new Intent(LockKeyActivity.this, AddLockKeyIcActivity.class);
                    intent.putExtra("device_id", mDeviceId);
                    startActivity(intent);
                } else {
                    MyToast.makeText(mContext, R.string.lock_add_key_check_connect_hint, Toast.LENGTH_SHORT);
                }
                break;
            case 3:  //遥控器
                if (checkBleConnectStatus()) {
                    Intent intent = new Intent(LockKeyActivity.this, AddLockKeyRemoteControlActivity.class);
                    intent.putExtra("device_id", mDeviceId);
                    startActivity(intent);
                } else {
                    MyToast.makeText(mContext, R.string.lock_add_key_check_connect_hint, Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * 检测当前设备蓝牙是否已连接
     *
     * @return
     */
    private boolean checkBleConnectStatus() {
        // Connected means the bluetooth service exists and returns a device for this MAC.
        return mBluetoothService != null && mBluetoothService.getBleDevice(mMac) != null;
    }

    /**
     * 显示 添加 密码列表
     */
    private void showPassword() {
        // This local list hides the field of the same name and holds only the two dialog options,
        // in a fixed order.
        List<String> mList = new ArrayList<>();
        mList.add(getString(R.string.smart_door_lock_password_one));
        mList.add(getString(R.string.smart_door_lock_password_ordinary));
        // The clicked position follows the option order above: 0 opens the one-time password
        // screen, 1 the ordinary password screen.
        new ShowListDialog(mContext, mList, position -> {
            if (position == 0) {
                Intent intent = new Intent(mContext, AddLockOneTimePwdActivity.class);
                intent.putExtra("device_id", mDeviceId);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(mContext, AddLockPasswordActivity.class);
                intent.putExtra("device_id", mDeviceId);
                startActivity(intent);
            }

        }).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the reload so later resumes do not query the database again.
        if (REFRESH_KEY) {
            initListKey();
            REFRESH_KEY = false;
        }
    }
}
