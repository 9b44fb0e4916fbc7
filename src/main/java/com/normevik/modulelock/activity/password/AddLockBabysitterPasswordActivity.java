/*
 * Edits the time window and repeat pattern of a babysitter key held in a LockKeyBean from the
 * intent, and returns the edited bean as the activity result. Confirming a time in
 * ShowTimeSelectDialog writes the start and stop times into the bean. Picking a repeat type in
 * ShowListDialog shows the week or month fragment, and day choices arrive as local
 * LOCK_BABYSITTER_TIME broadcasts. Each path ends by posting SHOW_TIME_HINT, whose handler copies
 * mType and the parsed day ids into the bean and rewrites the hint, so mType, dayId, mDayShow and
 * mTime are state shared by all of them.
 */
package com.normevik.modulelock.activity.password;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.modulebase.dialog.ShowListDialog;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.widget.MyTextHintImage;
import com.normevik.modulelock.LockAppBaseActivity;
import com.normevik.modulelock.R;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.config.LockConfig;
import com.normevik.modulelock.dailog.ShowTimeSelectDialog;
import com.normevik.modulelock.utils.LockTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能门锁
 * 保姆密码
 */
public class AddLockBabysitterPasswordActivity extends LockAppBaseActivity implements View.OnClickListener, ShowListDialog.onDialogListener, ShowTimeSelectDialog.onDialogListener {

    private MyTextHintImage tv_lock_babysitter_time, tv_lock_babysitter_repeat;
    private TextView tv_lock_babysitter_hint;

    private FragmentManager mFragmentManager;

    private AddLockBabysitterWeekFragment mWeekFragment;
    private AddLockBabysitterMonthFragment mMonthFragment;

    private FrameLayout mFrameLayout;
    private LockKeyBean mLockKeyBean;
    private ArrayList<String> mList;
    private final int SHOW_TIME_HINT = 1;
    //时间类型: 1每日,2每周,3每月
    private int mType = -1;
    //选择的时间
    private String mTime = "";
    /**
     * Text of the chosen days shown in the hint; for the daily type it is the first repeat-list
     * label.
     */
    private String mDayShow = "";
    //时间内容id 1,2
    private String dayId = "";
    private BabysitterTimeReceiver mReceiver;
    //选择的结束时间
    private String[] mEndTime = new String[2];
    //选择的开始时间
    private String[] mStartTime = new String[2];


    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what){
            case SHOW_TIME_HINT:
                // The bean's repeat type and day list are rebuilt from the current fields on every
                // message, so the last message handled wins.
                mLockKeyBean.setRepeat(mType);
                List<Integer> repeatlist = new ArrayList<>();
                // dayId is a comma list of day numbers: "1,3" gives [1, 3] and "5" gives [5]. Null
                // or empty leaves the list empty, and a non-numeric entry throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(dayId)) {
                    if (dayId.contains(",")) {
                        String[] date = dayId.split(",");
                        for (String s : date) {
                            repeatlist.add(Integer.valueOf(s));
                        }
                    }else {
                        repeatlist.add(Integer.valueOf(dayId));
                    }
                }
                mLockKeyBean.setRepeatList(repeatlist);
                // Type 1 puts the day label and time range into a formatted resource string, while
                // types 2 and 3 show only the day text. Any other value, such as 0 from a
                // broadcast without a type, leaves the hint unchanged.
                if (mType == 1) {//每日提示
                    String s = getResources().getString(R.string.smart_door_lock_password_repeat, mDayShow + mTime);
                    tv_lock_babysitter_hint.setText(s);
                } else if (mType == 2) {//每周提示
                    String s = "周重复:" + mDayShow;
                    tv_lock_babysitter_hint.setText(s);
                } else if (mType == 3) {//月提示
                    String s = "月重复:" + mDayShow;
                    tv_lock_babysitter_hint.setText(s);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_babysitter_pwd;
    }

    @Override
    protected void initListener() {
        tv_lock_babysitter_time.setOnClickListener(this);
        tv_lock_babysitter_repeat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_lock_babysitter_time) {
            ShowTimeSelectDialog dialog = ShowTimeSelectDialog.newInstance();
            // Seeds the dialog with the last confirmed times. Before the user confirms any, these
            // are initData's defaults, because initData calls okListener.
            dialog.setSelectTime(mStartTime[0],mStartTime[1],mEndTime[0],mEndTime[1]);
            dialog.setOnDialogListener(this);
            dialog.show(getSupportFragmentManager(), "");

        } else if (i == R.id.tv_lock_babysitter_repeat) {
            // The dialog lists mList in order, and onItemListener maps the chosen position to
            // repeat type position + 1.
            new ShowListDialog(mContext, mList, this).show();
        }
    }

    @Override
    public void okListener(String startHour, String startMin, String endHour, String endMin) {
        // Kept so the time dialog reopens at this selection.
        mStartTime[0] = startHour;
        mStartTime[1] = startMin;
        mEndTime[0] = endHour;
        mEndTime[1] = endMin;
        // Both ends use the same date prefix followed by the hour and minute, so hour 08 and
        // minute 30 give "200001010830". The two strings differ only in their hour and minute
        // digits.
        long startTime = LockTimeUtils.getTimeNoSec("20000101" + startHour + startMin);
        long endTime = LockTimeUtils.getTimeNoSec("20000101" + endHour + endMin);
        mLockKeyBean.setStartTime(startTime);
        mLockKeyBean.setStopTime(endTime);
        // For example, "08:30~09:00". The daily hint reads this text.
        mTime = startHour + ":" + startMin + "~" + endHour + ":" + endMin;
        mHandler.sendEmptyMessage(SHOW_TIME_HINT);
        tv_lock_babysitter_time.setTextHint(mTime);
    }

    @Override
    public void onItemListener(final int position) {
        String txt = mList.get(position);
        tv_lock_babysitter_repeat.setTextHint(txt);
        int type = position + 1;
        // Re-picking the current type returns before the day fields are cleared, so an existing
        // week or month selection is kept.
        if (mType == type) {//未改变重复类型
            return;
        }
        mType = type;
        FragmentTransaction ft = null;
        // The previous type's days are dropped until a LOCK_BABYSITTER_TIME broadcast sets
        // mDayShow and dayId again.
        mDayShow = "";
        dayId = "";
        if (type == 1) {//每日
            // INVISIBLE hides the fragment container but still reserves its space in the layout.
            mFrameLayout.setVisibility(View.INVISIBLE);
        } else if (type == 2) {//每周
            mFrameLayout.setVisibility(View.VISIBLE);
            ft = mFragmentManager.beginTransaction();
            // Each fragment is added at most once and afterwards is only hidden or shown, so it
            // keeps its view while the other type is active.
            if (mWeekFragment == null) {
                mWeekFragment = new AddLockBabysitterWeekFragment();
                if (mMonthFragment != null)
                    ft.hide(mMonthFragment);
                ft.add(R.id.FrameLayout, mWeekFragment);
            } else {
                if (mMonthFragment != null) {
                    ft.hide(mMonthFragment);
                }
                ft.show(mWeekFragment);
            }
        } else if (type == 3) {//月
            mFrameLayout.setVisibility(View.VISIBLE);
            ft = mFragmentManager.beginTransaction();
            if (mMonthFragment == null) {
                mMonthFragment = new AddLockBabysitterMonthFragment();
                if (mWeekFragment != null) {
                    ft.hide(mWeekFragment);
                }
                ft.add(R.id.FrameLayout, mMonthFragment);
            } else {
                if (mWeekFragment != null)
                    ft.hide(mWeekFragment);
                ft.show(mMonthFragment);
            }
        }
        // ft stays null for type 1, which needs no fragment change.
        if (ft != null)
            ft.commit();
        // Refreshes the bean and the hint with the day fields just cleared.
        Message msg = Message.obtain();
        msg.arg1 = mType;
        msg.what = SHOW_TIME_HINT;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null)
            mTvTopTitle.setText(getResources().getString(R.string.smart_door_lock_password_nanny));
        mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.smart_door_lock_time_day));
        mList.add(getResources().getString(R.string.smart_door_lock_time_weeks));
        mList.add(getResources().getString(R.string.smart_door_lock_time_month));
        // The receiver is registered before the bean check, so even an early finish leaves it
        // registered until onDestroy unregisters it.
        initReceiver();
        mFragmentManager = getSupportFragmentManager();
        mLockKeyBean = (LockKeyBean) getIntent().getSerializableExtra(LockConfig.LOCK_KEY_DATA);
        // Without a bean there is nothing to edit or return, so the screen closes.
        if (mLockKeyBean == null){
            finish();
            return;
        }
        // The default window runs from now to LockTimeUtils.getFutureTime(30), each split at ":"
        // into hour and minute. Passing these through okListener fills both the bean and the
        // arrays that seed the dialog.
        String start = LockTimeUtils.getTimeMin(System.currentTimeMillis());
        String[] startTimes = start.split(":");
        String stop = LockTimeUtils.getTimeMin(LockTimeUtils.getFutureTime(30));
        String[] stopTimes = stop.split(":");
        String startHour = startTimes[0];
        String startMin = startTimes[1];
        String stopHour = stopTimes[0];
        String stopMin = stopTimes[1];
        okListener(startHour, startMin, stopHour, stopMin);
        // Daily is the default repeat type, labelled with the first list entry.
        mType = 1;
        mDayShow = mList.get(0);
        mHandler.sendEmptyMessage(SHOW_TIME_HINT);
        tv_lock_babysitter_repeat.setTextHint(mList.get(0));
    }

    private void initReceiver() {
        mReceiver = new BabysitterTimeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LockConfig.LOCK_BABYSITTER_TIME);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    private class BabysitterTimeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            L.i(TAG, "intentAction =" + intentAction);
            if (TextUtils.equals(intentAction, LockConfig.LOCK_BABYSITTER_TIME)) {
                // A missing type extra gives 0 and missing day extras give null. The handler
                // treats a null dayId as no days.
                mType = intent.getIntExtra(LockConfig.LOCK_BABYSITTER_TIME_TYPE_KEY, 0);
                mDayShow = intent.getStringExtra(LockConfig.LOCK_BABYSITTER_TIME_DAY_SHOW);
                dayId = intent.getStringExtra(LockConfig.LOCK_BABYSITTER_TIME_DAY_KEY);
                mHandler.sendEmptyMessage(SHOW_TIME_HINT);
            }
        }
    }


    @Override
    protected void initView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.FrameLayout);
        tv_lock_babysitter_time = (MyTextHintImage) findViewById(R.id.tv_lock_babysitter_time);
        tv_lock_babysitter_repeat = (MyTextHintImage) findViewById(R.id.tv_lock_babysitter_repeat);
        tv_lock_babysitter_hint = (TextView) findViewById(R.id.tv_lock_babysitter_hint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
            // Cleared so the receiver is unregistered only once.
            mReceiver = null;
        }
    }

    @Override
    protected void myFinish() {
        // The edited bean goes back on the launching intent and is returned with RESULT_OK
        // whenever myFinish runs.
        Intent intent = getIntent();
        intent.putExtra(LockConfig.LOCK_KEY_DATA,mLockKeyBean);
        setResult(RESULT_OK,intent);
        super.myFinish();
    }


}
