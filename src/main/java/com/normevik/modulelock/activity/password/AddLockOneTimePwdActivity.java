/*
 * Generates a six-digit one-time password for a lock, registers it as a key on the server, and
 * lets the user copy or share the digits. initData picks a digit randomT that is not among the
 * values stored in SPLock. It then loads the lock's key bytes and random bytes from the local
 * database by the device's MAC. getOnePwd passes these to LockDevice.getOnePassword, and only
 * after the server accepts the key are the digits put into mList and scrolled into the six
 * ScrollNumViews. scrollDone then reveals the share, copy and hint views.
 */
package com.normevik.modulelock.activity.password;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.LockDecodeInfo;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.widget.ScrollNumView;
import com.normevik.modulelock.LockAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.dailog.LockShareOneTimePwdDialog;
import com.normevik.modulelock.db.LockTableUtil;
import com.normevik.modulelock.utils.LockTimeUtils;
import com.normevik.modulelock.utils.SPLock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 智能门锁
 * 添加一次性密码
 */
public class AddLockOneTimePwdActivity extends LockAppBaseActivity implements View.OnClickListener, ScrollNumView.ScrollDoneListener {

    private TextView tv_lock_one_time_pwd_ok, tv_lock_one_time_pwd_share, tv_lock_one_time_pwd_hint, tv_lock_one_time_pwd_copy;
    private ArrayList<ScrollNumView> mNumViews;
    /**
     * key and randomData are filled from comma lists of decimal values in LockDecodeInfo. Each
     * value is cast to a byte, so 200 becomes -56.
     */
    private byte[] key = new byte[16], randomData = new byte[3];
    /**
     * A digit from 0 to 9 once initData succeeds.
     */
    private int randomT;//生成数据的可以反馈的数据
    /**
     * Digits of the current password in display order. The list is empty until the server accepts
     * and is cleared on a new request or on failure.
     */
    private List<Integer> mList;
    /**
     * Comma list of digits already used, as read from SPLock. Starting from an empty string it
     * grows to ",4" and then ",4,7" on later successes.
     */
    private String randomStr;
    private String mMac;
    private long mDeviceId;
    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_one_time_pwd;
    }

    @Override
    protected void initListener() {
        tv_lock_one_time_pwd_ok.setOnClickListener(this);
        tv_lock_one_time_pwd_share.setOnClickListener(this);
        tv_lock_one_time_pwd_copy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_lock_one_time_pwd_ok) {
            getOnePwd();
        } else if (i == R.id.tv_lock_one_time_pwd_share) {
            // Joins the digits without separators, so [1, 2, 3, 4, 5, 6] gives "123456". With no
            // password yet the string is empty.
            StringBuilder builder = new StringBuilder();
            for (Integer integer : mList) {
                builder.append(integer);
            }
            LockShareOneTimePwdDialog.newInstance("", builder.toString(), "").show(getSupportFragmentManager(), "");
        } else if (i == R.id.tv_lock_one_time_pwd_copy) {
            StringBuilder builder = new StringBuilder();
            for (Integer integer : mList) {
                builder.append(integer);
            }
            TextUtils.copyTextToSystem(mContext, builder.toString());
            MyToast.makeText(mContext, R.string.smart_door_lock_copy_successful, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        String str = SPLock.getInstance().getPwdT();
        randomT = 0;
        randomStr = str;
        String[] split = str.split(",");
        // More than five stored entries closes the screen before a digit is picked. The count
        // includes a leading empty entry, so ",1,2,3,4,5" splits into six.
        if (split.length > 5){
            finish();
            MyToast.makeText(mContext, "一次性密码一分钟内最多生成5个", Toast.LENGTH_SHORT);
            return;
        }
        randomT = getRandomNum(split);
        Device deviceData = DBHelper.getInstance().findDevice(mDeviceId);
        // A missing device, a negative randomT, or the -1 default from an absent device_id extra
        // closes the screen.
        if (deviceData == null || randomT < 0 || mDeviceId < 0) {
            finish();
            return;
        }
        //解密数据
        String mac = deviceData.getMac().toUpperCase();
        mMac = mac;
        LockDecodeInfo lockDecodeInfo = DBHelper.getInstance().getLock().getLockDecodeInfo(mac);

        if (lockDecodeInfo == null) {
            finish();
            return;
        }
        String decodeKey = lockDecodeInfo.getDecodeKey();
        String[] key1 = decodeKey.split(",");
        // Entries fill key from index 0 in order; randomData is filled the same way below.
        for (int i = 0; i < key1.length; i++) {
            key[i] = (byte) Integer.valueOf(key1[i]).intValue();
        }
        String randomStr = lockDecodeInfo.getRandomStr();
        String[] randomStrS = randomStr.split(",");
        for (int i = 0; i < randomStrS.length; i++) {
            randomData[i] = (byte) Integer.valueOf(randomStrS[i]).intValue();
        }
    }

    @Override
    protected void initView() {
        mNumViews = new ArrayList<>();
        // The views are found by resource names rnv_1 to rnv_6, so list order is the digit order.
        // The same index later picks the byte from the generated data.
        for (int i = 0; i < 6; i++) {
            String strId = "rnv_" + (i + 1);
            int resId = getResources().getIdentifier(strId, "id", getPackageName());
            ScrollNumView scrollNumView = (ScrollNumView) findViewById(resId);
            scrollNumView.setBackgroundColor(mContext.getResources().getColor(R.color.public_white));
            scrollNumView.setBorderColor(mContext.getResources().getColor(R.color.lightGrayTextColor));
            scrollNumView.setFontColor(mContext.getResources().getColor(R.color.colorPrimary));
            scrollNumView.setFontDefaultColor(mContext.getResources().getColor(R.color.lightGrayTextColor));
            scrollNumView.setOnScrollDone(this);
            mNumViews.add(scrollNumView);
        }
        tv_lock_one_time_pwd_ok = (TextView) findViewById(R.id.tv_lock_one_time_pwd_ok);
        tv_lock_one_time_pwd_share = (TextView) findViewById(R.id.tv_lock_one_time_pwd_share);
        tv_lock_one_time_pwd_hint = (TextView) findViewById(R.id.tv_lock_one_time_pwd_hint);
        tv_lock_one_time_pwd_copy = (TextView) findViewById(R.id.tv_lock_one_time_pwd_copy);
    }

    @Override
    public void scrollDone(int id, int num, View view) {
        // An id of -1 is ignored. Otherwise the action views appear only when mList holds digits,
        // which happens only after a successful server response.
        if (id == -1) {
            return;
        }
        if (mList.size() > 0) {

            tv_lock_one_time_pwd_ok.setVisibility(View.GONE);
            tv_lock_one_time_pwd_share.setVisibility(View.VISIBLE);
            tv_lock_one_time_pwd_copy.setVisibility(View.VISIBLE);
            tv_lock_one_time_pwd_hint.setVisibility(View.VISIBLE);
        }
    }

    private void getOnePwd() {
        mList.clear();
        // Uses the key, random bytes and digit loaded in initData. A null result means generation
        // failed and nothing is sent to the server.
        byte[] data = LockDevice.getOnePassword(key, randomData, randomT);
        if (data == null) {
            MyToast.makeText(mContext, "生成一次性密码失败", Toast.LENGTH_SHORT);
            return;
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        String name = mContext.getString(R.string.smart_door_lock_password_one);
        long startTime = System.currentTimeMillis();
        // The key's stop time, also shown in the hint as the expiry time.
        long stopTime = LockTimeUtils.getFutureTime(30);
        LockHttpUtils lockHttpUtils = new LockHttpUtils();
        lockHttpUtils.postAddLockKey(appUserId, token, mDeviceId, 255, 65534, name, 4, startTime, stopTime, 0, "", new LockHttpUtils.OnAddLockKeyListener() {
            @Override
            public void onSuccess(AddLockKeyBean result) {
                int code = result.getCode();
                // On code 200 the used digit is recorded, the key is stored locally and
                // LockKeyActivity.REFRESH_KEY is set before the digits are shown.
                if (code == 200) {
                    randomStr = randomStr + "," + randomT;
                    SPLock.getInstance().putPwdT(randomStr);
                    SPLock.getInstance().putPwdTime(System.currentTimeMillis());
                    DBHelper.getInstance().getLock().addOneTimeLockKey(LockTableUtil.getInstance().getLockKey(result.getData()));
                    String time = LockTimeUtils.getTimeMin(stopTime);
                    tv_lock_one_time_pwd_hint.setText(getString(R.string.smart_door_lock_password_failure, time));
                    LockKeyActivity.REFRESH_KEY = true;
                    for (int i = 0; i < mNumViews.size(); i++) {
                        ScrollNumView scrollNumView = mNumViews.get(i);
                        byte aByte = data[i];
                        // Each byte is stored as an int and scrolled into the matching view; the
                        // loop reads data[0] through data[5].
                        mList.add((int) aByte);
                        scrollNumView.scrollNum(aByte, 0);
                    }

                } else {
                    // Any other code goes to HttpCodeIm and no digits are kept.
                    HttpCodeIm.getInstance().onCode(code);
                    mList.clear();
                }
            }

            @Override
            public void onFailed(AddLockKeyBean result) {
                //网络错误
                HttpCodeIm.getInstance().onCode(400);
                mList.clear();
            }
        });
    }

    private int getRandomNum(String[] randoms) {
        // Draws digits until one is not among the non-empty stored entries. With entries "", "3"
        // and "7", draws of 3 or 7 are rejected and any other digit from 0 to 9 is returned.
        boolean isRepeat = true;
        while (isRepeat) {
            int i = new Random().nextInt(10);
            boolean isRe = false;
            for (String str : randoms) {
                if (android.text.TextUtils.isEmpty(str))
                    continue;
                int t = Integer.valueOf(str);
                if (t == i) {
                    isRe = true;
                }
            }
            if (!isRe) {
                return i;
            }
        }
        return -1;
    }
}
