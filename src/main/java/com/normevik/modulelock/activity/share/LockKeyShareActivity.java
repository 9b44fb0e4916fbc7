/*
 * Shows a screen for sharing a lock device with one sub-user and either creates a new share or,
 * for an existing share, deletes it or changes its validity period. initData reads the sub-user,
 * device, share id, add flag and initial times from the intent and fills the views. onClick opens
 * pickers that write mStartTime and mStopTime, and the OK button calls addLockShare or
 * deleteLockShare depending on mAdd. onClickRight calls moveLockShareInfo to send the edited
 * period. Each request shows one shared loading dialog and dismisses it in both callbacks; a
 * successful add is handed to uiHandlerMessage through mHandler.
 */
package com.normevik.modulelock.activity.share;

import android.content.Intent;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.ShareAddDeviceBean;
import com.normevik.httplib.device.bean.ShareDeleteDeviceBean;
import com.normevik.modulebase.dialog.DialogStringImageAdapter;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.ShowListDialogFragment;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.MyTextHintImage;
import com.normevik.modulebase.widget.RoundBgTextView;
import com.normevik.modulelock.LockAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.dailog.ShowDateTimeSelectDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LockKeyShareActivity extends LockAppBaseActivity implements View.OnClickListener {
    private RoundBgTextView tv_lock_key_share_avatar;
    private MyTextHintImage tv_lock_key_share_name;
    private MyTextHintImage tv_lock_key_share_time;
    private TextView tv_lock_key_share_id;
    private TextView tv_add_lock_key_ok;
    private LinearLayoutCompat ll_lock_key_time;
    private MyTextHintImage tv_lock_key_start_time;
    private MyTextHintImage tv_lock_key_stop_time;
    /**
     * Id of the user receiving the share; the intent default of 0 makes initData close the screen.
     */
    private long mSubUserId;
    private String mSubUserName;
    private String mSubUserUrl;
    private ArrayList<String> mList;
    private List<DialogStringImageAdapter.DialogStringImageBean> mDialogStringImageBeanList;
    private FrameLayout fragment_share_notification;
    private String mMyName;
    /**
     * Validity encoding shared by every path: -1 means not chosen yet, both 0 means permanent, and
     * any other value is epoch milliseconds built from the pickers. The add and update requests
     * are only sent when both values are >= 0.
     */
    private long mStartTime = -1, mStopTime = -1;
    /**
     * Id of an existing share, used only by the delete and update requests; it is 0 when the extra
     * is absent.
     */
    private long mShareId;
    //添加还是删除
    private boolean mAdd;
    /**
     * Device being shared; a value of 0 from a missing extra makes initData finish the activity.
     */
    private long mDeviceId;
    private DeviceHttpUtils mDeviceHttpUtils;
    /**
     * Handler message codes: SHARE_LOCK is posted after a successful add, and SHARE_LOCK_OK shows
     * a toast and closes the screen.
     */
    private final int SHARE_LOCK = 2;
    private final int SHARE_LOCK_OK = 3;
    /**
     * Only assigned when the menu is inflated, which happens only in edit mode (mAdd false).
     */
    private MenuItem mBtnRight;


    /**
     * Handles messages posted to mHandler. SHARE_LOCK adds a notification fragment to the frame
     * container, passing the times and both names, and leaves the activity open. Each such message
     * adds another fragment instance instead of replacing one.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case SHARE_LOCK:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_share_notification, LockKeyShareNotifyFragment.newInstance(mStartTime, mStopTime, mMyName, mSubUserName));
                transaction.commit();
                break;
            case SHARE_LOCK_OK:
                MyToast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT);
                myFinish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_key_share;
    }

    /**
     * Only these four views go through onClick; the toolbar action goes through onClickRight
     * instead.
     */
    @Override
    protected void initListener() {
        tv_add_lock_key_ok.setOnClickListener(this);
        tv_lock_key_share_time.setOnClickListener(this);
        tv_lock_key_start_time.setOnClickListener(this);
        tv_lock_key_stop_time.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_lock_key_ok) {
            // In add mode the request needs a chosen period. Permanent (0/0) passes the check,
            // while a custom period still holding -1 in either field shows the "select validity
            // period" toast.
            if (mAdd) {
                if (mStartTime >= 0 && mStopTime >= 0) {
                    addLockShare();
                } else {
                    MyToast.makeText(mContext, "请选择有效期", Toast.LENGTH_SHORT);
                }
            } else {
                // Delete mode sends the request without checking the times.
                deleteLockShare();
            }
        } else if (id == R.id.tv_lock_key_share_time) {
            // Bottom list built from mDialogStringImageBeanList, whose positions 0 and 1 match
            // mList: permanent and custom.
            ShowListDialogFragment.newInstance().setTitle(null)
                    .setCancel(mContext.getString(R.string.cancel_bt), ContextCompat.getColor(mContext, R.color.publicWarningRed))
                    .setList(mDialogStringImageBeanList)
                    .setBottom(true)
                    .setBottomDistance(0)
                    .setBackground(true)
                    .setCancelBlank(true)
                    .setWidthPercent(1.0f)
                    .setOnDialogListener(position -> {
                        // Permanent is encoded as both times 0, and the custom start/stop rows are
                        // hidden.
                        if (position == 0) {
                            mStartTime = 0;
                            mStopTime = 0;
                            tv_lock_key_share_time.setTextHint(mList.get(position));
                            ll_lock_key_time.setVisibility(View.GONE);
                        } else if (position == 1) {
                            // Choosing custom resets both times to -1, so OK stays blocked until
                            // both pickers have been confirmed.
                            mStartTime = -1;
                            mStopTime = -1;
                            tv_lock_key_start_time.setTextHint("");
                            tv_lock_key_stop_time.setTextHint("");
                            tv_lock_key_share_time.setTextHint(mList.get(position));
                            ll_lock_key_time.setVisibility(View.VISIBLE);
                        }
                    })
                    .show(getSupportFragmentManager());
        } else if (id == R.id.tv_lock_key_start_time) {
            // Moves a past, unset (-1) or permanent (0) start to now before the picker opens, so
            // the picker preselects the current time. The assignment stays in place even if the
            // dialog is closed without confirming.
            if (mStartTime < System.currentTimeMillis()) {
                mStartTime = System.currentTimeMillis();
            }
            ShowDateTimeSelectDialogFragment.newInstance()
                    .setBackground(true)
                    .setBottom(true)
                    .setBottomDistance(0)
                    .setWidthPercent(1.0f)
                    .setCancelBlank(true)
                    .setTitle("生效时间")
                    .setStartTime(System.currentTimeMillis())
                    .setSelectTime(mStartTime)
                    .setOnDialogListener(new ShowDateTimeSelectDialogFragment.onDialogListener() {
                        @Override
                        public void okListener(View view, String year, String month, String day, String hour, String minute) {
                            // Builds the time from the current moment, so the seconds and
                            // milliseconds keep their current values. The picker's month is
                            // one-based: "3" becomes Calendar.MONTH 2, which is March.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, Integer.valueOf(year));
                            calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
                            calendar.set(Calendar.DATE, Integer.valueOf(day));
                            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
                            calendar.set(Calendar.MINUTE, Integer.valueOf(minute));
                            mStartTime = calendar.getTimeInMillis();
                            tv_lock_key_start_time.setTextHint(TimeUtils.getTimeMinuteAll(mStartTime));
                            // A start later than the stop clears the stop. For example, stop 10:00
                            // followed by a start picked at 11:00 sets mStopTime to -1 and blanks
                            // its label, and saving is blocked until a stop is picked again. When
                            // mStopTime is already -1, any start clears it, which changes nothing.
                            if (mStartTime > mStopTime) {
                                mStopTime = -1;
                                tv_lock_key_stop_time.setTextHint("");
                            }
                        }
                    }).show(getSupportFragmentManager());
        } else if (id == R.id.tv_lock_key_stop_time) {
            // The current mStartTime is passed as the picker's start bound; it can still be -1 if
            // no start was chosen.
            ShowDateTimeSelectDialogFragment.newInstance()
                    .setBackground(true)
                    .setBottom(true)
                    .setBottomDistance(0)
                    .setWidthPercent(1.0f)
                    .setCancelBlank(true)
                    .setTitle("失效时间")
                    .setStartTime(mStartTime)
                    .setSelectTime(mStopTime)
                    .setOnDialogListener(new ShowDateTimeSelectDialogFragment.onDialogListener() {
                        @Override
                        public void okListener(View view, String year, String month, String day, String hour, String minute) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, Integer.valueOf(year));
                            calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
                            calendar.set(Calendar.DATE, Integer.valueOf(day));
                            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
                            calendar.set(Calendar.MINUTE, Integer.valueOf(minute));
                            // The stop is stored without any comparison to mStartTime in this
                            // method.
                            mStopTime = calendar.getTimeInMillis();
                            tv_lock_key_stop_time.setTextHint(TimeUtils.getTimeMinuteAll(mStopTime));
                        }
                    }).show(getSupportFragmentManager());
        }

    }

    /**
     * Edit-mode save: sends the current period for the existing share.
     */
    @Override
    protected void onClickRight() {
        moveLockShareInfo();
    }

    /**
     * setIntent is required because initData reads getIntent(); without it, the old extras would
     * be reloaded. Re-running initData rebuilds the lists and labels and creates a fresh
     * DeviceHttpUtils.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_equipment_shared));
        }
        // Missing extras fall back to defaults: times -1 (not chosen), add false (edit mode), ids
        // 0.
        if (getIntent() != null) {
            mSubUserId = getIntent().getLongExtra("subUserId", 0);
            mSubUserName = getIntent().getStringExtra("subUserName");
            mSubUserUrl = getIntent().getStringExtra("subUserUrl");
            mStartTime = getIntent().getLongExtra("startTime", -1);
            mStopTime = getIntent().getLongExtra("stopTime", -1);
            mAdd = getIntent().getBooleanExtra("add", false);
            mDeviceId = getIntent().getLongExtra("device_id", 0);
            mShareId = getIntent().getLongExtra("shareId", 0);
            // finish() does not stop this method, so the return keeps the rest of the setup from
            // running with an invalid user or device.
            if (mSubUserId == 0 || mDeviceId == 0) {
                finish();
                return;
            }
        }

        // Nickname of the main local user, later shown in the notification fragment after a
        // successful add.
        mMyName = DBHelper.getInstance().findUserMain().getNickname();
        mDeviceHttpUtils = new DeviceHttpUtils();

        AvatarUtils.showAvatar(mContext, tv_lock_key_share_avatar, 80, mSubUserUrl, 1, 20);
        tv_lock_key_share_id.setText("ID:" + mSubUserId);
        tv_lock_key_share_name.setTextHint(mSubUserName);
        // The order of this list matters, because the dialog callback in onClick treats index 0 as
        // permanent and index 1 as custom.
        mList = new ArrayList<>();
        mList.add(getString(R.string.smart_door_lock_time_permanent));
        mList.add(getString(R.string.smart_door_lock_custom));
        mDialogStringImageBeanList = new ArrayList<>();
        mDialogStringImageBeanList.add(new DialogStringImageAdapter.DialogStringImageBean(mList.get(0), 0));
        mDialogStringImageBeanList.add(new DialogStringImageAdapter.DialogStringImageBean(mList.get(1), 1));

        // Restores the labels from the incoming times: 0/0 shows permanent with the custom rows
        // hidden, and any other non-negative pair shows custom with both formatted times.
        if (mStartTime >= 0 && mStopTime >= 0) {
            if (mStartTime == 0 && mStopTime == 0) {
                tv_lock_key_share_time.setTextHint(mList.get(0));
                ll_lock_key_time.setVisibility(View.GONE);
                tv_lock_key_start_time.setTextHint("");
                tv_lock_key_stop_time.setTextHint("");
            } else {
                tv_lock_key_share_time.setTextHint(mList.get(1));
                ll_lock_key_time.setVisibility(View.VISIBLE);
                tv_lock_key_start_time.setTextHint(TimeUtils.getTimeMinuteAll(mStartTime));
                tv_lock_key_stop_time.setTextHint(TimeUtils.getTimeMinuteAll(mStopTime));
            }
        } else {
            // No usable period arrived, so the label is blank and the custom rows keep the
            // visibility set in the layout.
            tv_lock_key_share_time.setTextHint("");
        }
        // The same button confirms in add mode and deletes in edit mode, matching the branch in
        // onClick.
        if (mAdd) {
            tv_add_lock_key_ok.setText(R.string.ok_bt);
        } else {
            tv_add_lock_key_ok.setText(getString(R.string.smart_door_lock_shared_delete));
        }


    }

    /**
     * 添加分享
     */
    private void addLockShare() {
        // Sends a create-share request. The signed-in app user id fills two argument positions,
        // together with the device, the sub-user and the period.
        showLoading();
        long userId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        mDeviceHttpUtils.postAddDeviceShare(userId, token, mDeviceId, userId, mSubUserId, mStartTime, mStopTime, new DeviceHttpUtils.OnShareAddDeviceListener() {
            @Override
            public void onSuccess(ShareAddDeviceBean bean) {
                dismissLoading();
                // Only code 200 counts as success; any other code and message go to HttpCodeIm.
                if (bean.getCode() == 200) {
                    mHandler.sendEmptyMessage(SHARE_LOCK);
                } else {
                    HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onFailed(ShareAddDeviceBean bean) {
                dismissLoading();
                // A failure without a response body is reported as code 400.
                if (bean != null) {
                    HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                } else {
                    HttpCodeIm.getInstance().onCode(400);
                }

            }
        });
    }

    /**
     * 修改时间
     */
    private void moveLockShareInfo() {
        // Same period rule as adding: both times must be >= 0, so permanent (0/0) is accepted.
        if (mStartTime >= 0 && mStopTime >= 0) {
            showLoading();
            long userId = SP.getInstance().getAppUserId();
            String token = SP.getInstance().getToken();
            // Unlike the add request, this one also carries mShareId to identify the share being
            // changed.
            mDeviceHttpUtils.postUpdateShare(userId, token, mDeviceId, mShareId, userId, mSubUserId, mStartTime, mStopTime, new DeviceHttpUtils.OnShareAddDeviceListener() {
                @Override
                public void onSuccess(ShareAddDeviceBean bean) {
                    dismissLoading();
                    if (bean.getCode() == 200) {
                        MyToast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT);
                        myFinish();
                    } else {
                        HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                    }
                }

                @Override
                public void onFailed(ShareAddDeviceBean bean) {
                    dismissLoading();
                    if (bean != null) {
                        HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                    } else {
                        HttpCodeIm.getInstance().onCode(400);
                    }

                }
            });
        } else {
            MyToast.makeText(mContext, "请选择有效期", Toast.LENGTH_SHORT);
        }

    }

    /**
     * 删除分享
     */
    private void deleteLockShare() {
        // Deletion is identified by mShareId alone; the device and sub-user are not sent.
        showLoading();
        long userId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        mDeviceHttpUtils.postDelLockShareInfoById(userId, token, mShareId, new DeviceHttpUtils.OnShareDeleteDeviceListener() {
            @Override
            public void onSuccess(ShareDeleteDeviceBean bean) {
                dismissLoading();
                if (bean.getCode() == 200) {
                    MyToast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT);
                    myFinish();
                } else {
                    HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onFailed(ShareDeleteDeviceBean bean) {
                dismissLoading();
                if (bean != null) {
                    HttpCodeIm.getInstance().onCode(bean.getCode(), bean.getMsg());
                } else {
                    HttpCodeIm.getInstance().onCode(400);
                }

            }
        });
    }

    private LoadingIosDialogFragment mDialogFragment;

    /**
     * One dialog instance is created lazily and reused for every request.
     */
    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = LoadingIosDialogFragment.newInstance();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Does nothing if no request has ever shown the dialog.
     */
    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            // The menu is inflated only in edit mode, so in add mode the toolbar has no right item
            // and no update path. Returning true in either case still displays the menu.
            if (!mAdd) {
                //关联menu目录下的菜单文件之后才有菜单
                getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
                mBtnRight = menu.findItem(R.id.img_public_right);
                if (mBtnRight != null) {
                    mBtnRight.setIcon(R.drawable.smart_lock_share_validity_period_edit_on);
                }
            }

        return true;
    }


    /**
     * Binds every view field; initListener and initData dereference these fields, so binding must
     * happen before them.
     */
    @Override
    protected void initView() {
        tv_lock_key_share_avatar = (RoundBgTextView) findViewById(R.id.tv_lock_key_share_avatar);
        tv_lock_key_share_name = (MyTextHintImage) findViewById(R.id.tv_lock_key_share_name);
        tv_lock_key_share_time = (MyTextHintImage) findViewById(R.id.tv_lock_key_share_time);
        tv_lock_key_share_id = (TextView) findViewById(R.id.tv_lock_key_share_id);
        tv_add_lock_key_ok = (TextView) findViewById(R.id.tv_add_lock_key_ok);
        ll_lock_key_time = (LinearLayoutCompat) findViewById(R.id.ll_lock_key_time);
        tv_lock_key_start_time = (MyTextHintImage) findViewById(R.id.tv_lock_key_start_time);
        tv_lock_key_stop_time = (MyTextHintImage) findViewById(R.id.tv_lock_key_stop_time);
        fragment_share_notification = (FrameLayout) findViewById(R.id.fragment_share_notification);
    }
}
