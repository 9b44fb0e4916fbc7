/*
 * Follows the lock through the finger presses of fingerprint enrollment after the first screen has
 * sent the add request; it sends none itself. A START_TIME message ticks once per second from 30
 * and is reset on each progress callback; at zero a dialog appears whose OK button posts ADD_FAIL.
 * Progress callbacks with status 2 switch the hint text and the two step images taken from the
 * lock_add_fingerprint_step array. Status 0 opens the OK screen with the user id. Failure, timeout
 * and disconnect close the screen chain through AddKeyManageUtil.exitActivity. Callbacks arrive
 * only after the service binds and CONNECT_SUCCESS registers this activity with LockDevice.
 */
package com.normevik.modulelock.activity.fingerprint;

import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.ArraysUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulelock.LockBleAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.AddKeyManageUtil;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.config.LockConfig;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 添加指纹界面
 */

public class AddLockKeyFingerprintNextActivity extends LockBleAppBaseActivity implements OnCallbackBle,
        LockDevice.OnAddLockKey {

    private final int BIND_SUCCESS = 1;
    private final int START_TIME = 2;
    private final int CONNECT_SUCCESS = 3;
    private final int CONNECT_FAIL = 4;
    private final int ADD_FAIL = 5;
    /**
     * Seconds left before the timeout dialog; set back to 30 on every progress callback.
     */
    private int mTime = 30;
    private int mType = 1;
    /**
     * Drawable ids per enrollment step, indexed by step minus one.
     */
    private List<Integer> mListImg;
    /**
     * The normal prompt and the change-finger prompt, both built in initData.
     */
    private SpannableStringBuilder mShowHintOne;
    private SpannableStringBuilder mShowHintTwo;
    private long mDeviceId;
    private String mMac;
    private AlphaAnimation mAlphaAnimation;
    private LockDevice mLockDevice;
    private LockKeyBean mLockKeyBean;
    private HintDataDialog mHintDataDialog;
    private TextView tv_add_lock_key_hint;
    private TextView tv_add_lock_key_title;
    private ImageView img_lock_add_key;
    private ImageView img_lock_add_key_fingerprint;
    private ImageView img_lock_add_key_fingerprint_will;
    private HintDataDialogFragment mHintDataDialogFragment;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case BIND_SUCCESS:
                //绑定成功
                if (mBluetoothService != null) {
                    mHandler.sendEmptyMessage(CONNECT_SUCCESS);
                }
                break;

            case START_TIME:
                //开始倒计时，如果没有成功结束，会自动删除用户并结束掉Activity
                if (mTime > 0) {
                    mTime--;
                    mHandler.sendEmptyMessageDelayed(START_TIME, 1000);
                } else {
                    addOutTime();
                }
                break;
            case CONNECT_SUCCESS:
                //连接成功后注册添加回调
                if (mBluetoothService != null) {
                    mLockDevice = LockDevice.getInstance();
                    if (mLockDevice != null) {
                        // Only the listener is registered here; the add request was sent by the
                        // first screen.
                        mLockDevice.setOnAddLockKey(this);
                    } else {
                        mHandler.sendEmptyMessage(CONNECT_FAIL);
                    }
                }
                break;

            case CONNECT_FAIL:
                //服务断开连接或异常
                mHandler.removeMessages(START_TIME);
                mLockDevice = null;
                MyToast.makeText(mContext, R.string.lock_connect_disconnect, Toast.LENGTH_SHORT);
                // exitActivity rather than finish, so the screens registered with AddKeyManageUtil
                // are closed as well.
                AddKeyManageUtil.getInstance().exitActivity();
                break;

            case ADD_FAIL:
                //删除密匙
                deleteLockKey();
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                AddKeyManageUtil.getInstance().exitActivity();
                mLockDevice = null;
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_add_key_fingerprint_next;
    }

    @Override
    protected void initData() {
        L.i(TAG, "initData");
        if (mTvTopTitle != null)
            mTvTopTitle.setText(getString(R.string.smart_door_lock_fingerprint_create));
        mShowHintOne = new SpannableStringBuilder("请录入指纹");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        // The span covers the whole text, from 0 to its length.
        mShowHintOne.setSpan(colorSpan, 0, "请录入指纹".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mShowHintTwo = new SpannableStringBuilder("请变换手指部位");
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.publicWarningRed));
        mShowHintTwo.setSpan(colorSpan1, 0, "请变换手指部位".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (tv_add_lock_key_title != null)
            tv_add_lock_key_title.setText(mShowHintOne);

        // The countdown starts as soon as the screen initialises, before the intent is checked.
        mHandler.sendEmptyMessage(START_TIME);

        Intent intent = getIntent();
        if (intent != null) {
            // The bean comes from the first screen; deleteLockKey guards against it being null.
            mLockKeyBean = (LockKeyBean) intent.getSerializableExtra(LockConfig.LOCK_KEY_DATA);
            mDeviceId = intent.getLongExtra("device_id", -1);
            if (mDeviceId == -1) {
                finish();
                return;
            }
        }
        Device device = DBHelper.getInstance().findDevice(mDeviceId);
        if (device == null) {
            finish();
            return;
        }
        // Used by onDisConnected to ignore other locks.
        mMac = device.getMac();

        mListImg = ArraysUtils.getArray(mContext, R.array.lock_add_fingerprint_step);
        // Fades the pending-step image from 0.1 to full opacity every 1500 ms until the last step
        // cancels it.
        mAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAlphaAnimation.setDuration(1500);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setRepeatMode(AlphaAnimation.RESTART);
        img_lock_add_key_fingerprint_will.setAnimation(mAlphaAnimation);
        mAlphaAnimation.start();
    }

    @Override
    protected void initView() {
        AddKeyManageUtil.getInstance().addActivity(new WeakReference<>(this));
        tv_add_lock_key_hint = findViewById(R.id.tv_add_lock_key_hint);
        tv_add_lock_key_title = findViewById(R.id.tv_add_lock_key_title);
        img_lock_add_key = findViewById(R.id.img_lock_add_key);
        img_lock_add_key_fingerprint = findViewById(R.id.img_lock_add_key_fingerprint);
        img_lock_add_key_fingerprint_will = findViewById(R.id.img_lock_add_key_fingerprint_will);
    }

    //录入超时
    private void addOutTime() {
        // The dialog has no cancel button; its OK button posts ADD_FAIL, which deletes the user
        // and closes the chain.
        mHintDataDialogFragment = HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.smart_door_lock_add_failure))
                .setContent("指纹注册超时", true)
                .setCancel(null, 0)
                .setOk("", getResources().getColor(R.color.public_white))
                .setBackground(true)
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        mHandler.sendEmptyMessage(ADD_FAIL);
                    }
                });
        mHintDataDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onServiceSuccess() {
        // Registers for disconnect and bleClose events; unbindServices removes the registration.
        CallbackDisIm.getInstance().addListListener(this);
        mHandler.sendEmptyMessage(BIND_SUCCESS);
    }

    @Override
    public void onServiceErr() {
        // A service error closes only this screen, without deleting the user.
        finish();
    }

    @Override
    public void unbindServices() {
        CallbackDisIm.getInstance().removeListener(this);
    }

    @Override
    protected void myFinish() {
        super.myFinish();
        // ADD_FAIL is queued after the base finish, so the delete request and chain exit still run
        // from the handler.
        mHandler.sendEmptyMessage(ADD_FAIL);
    }

    private void addKeyOk(int id) {
        // Sets the final user id, stops the countdown and closes only this screen before the OK
        // screen takes over.
        mLockKeyBean.setUserId(id);
        mHandler.removeMessages(START_TIME);
        Intent intent = new Intent(mContext, AddLockKeyFingerprintOkActivity.class);
        intent.putExtra("device_id", mDeviceId);
        intent.putExtra(LockConfig.LOCK_KEY_DATA, mLockKeyBean);
        startActivity(intent);
        finish();
    }

    //删除密匙
    private void deleteLockKey() {
        if (mLockDevice != null && mLockKeyBean != null) {
            mLockDevice.setLockCancelUser();
            mLockDevice.setLockDeleteUser(mLockKeyBean.getKeyType(), mLockKeyBean.getUserId(), false);
        }
    }

    @Override
    public void addLockKey(int addStatus, int keyType, int id, int hintFlag, int step) {
        //添加密匙的回调
        if (keyType != mType) {
            return;
        }

        switch (addStatus) {
            case 0:
                //添加成功
                addKeyOk(id);
                break;
            case 1:
                //添加失败
                MyToast.makeText(mContext, R.string.smart_door_lock_add_failure, Toast.LENGTH_SHORT);
                // Shows the failure and closes every registered screen.
                AddKeyManageUtil.getInstance().exitActivity();
                break;
            case 2:
                //添加中
                mTime = 30;
                mHandler.removeMessages(START_TIME);
                mHandler.sendEmptyMessage(START_TIME);
                // In this case only the prompt changes to the red change-finger text and the hint
                // is hidden; the step images stay as they were.
                if (hintFlag == 0xFF) {
                    //请变换手指部位
                    if (tv_add_lock_key_title != null) {
                        tv_add_lock_key_title.setText(mShowHintTwo);
                    }
                    if (tv_add_lock_key_hint != null) {
                        tv_add_lock_key_hint.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (tv_add_lock_key_title != null) {
                        tv_add_lock_key_title.setText(mShowHintOne);
                    }
                    if (tv_add_lock_key_hint != null) {
                        tv_add_lock_key_hint.setVisibility(View.VISIBLE);
                    }
                    // Step is 1-based. Step 1 shows the entry image plus image 0 as pending. The
                    // last step stops the fade and shows the final image in both views. A step k
                    // in between shows image k-2 as done and k-1 as pending; for example, step 3
                    // shows image 1 and image 2.
                    if (step - 1 == 0) {
                        img_lock_add_key_fingerprint.setImageResource(R.drawable.smart_lock_fingerprint_entry);
                        img_lock_add_key_fingerprint_will.setImageResource(mListImg.get(step - 1));
                    } else if (step == mListImg.size()) {
                        if (mAlphaAnimation != null) {
                            mAlphaAnimation.cancel();
                        }
                        img_lock_add_key_fingerprint_will.setImageResource(mListImg.get(step - 1));
                        img_lock_add_key_fingerprint.setImageResource(mListImg.get(step - 1));
                    } else {
                        img_lock_add_key_fingerprint.setImageResource(mListImg.get(step - 2));
                        img_lock_add_key_fingerprint_will.setImageResource(mListImg.get(step - 1));
                    }

                }
                L.iw(TAG, "添加中:" + step);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        L.e(TAG, "onDisConnected:" + mac + "||code:" + code);
        // Only a disconnect reported for this lock ends the flow.
        if (mMac != null && !mMac.equalsIgnoreCase(mac)) {
            return;
        }
        // When mMac was never set, any reported disconnect ends the flow.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }

    @Override
    public void bleClose() {
        // Bluetooth turning off is handled like a disconnect of this lock.
        mHandler.sendEmptyMessage(CONNECT_FAIL);
    }

    @Override
    protected void initListener() {
    }


}
