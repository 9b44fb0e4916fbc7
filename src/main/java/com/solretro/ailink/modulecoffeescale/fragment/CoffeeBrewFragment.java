/*
 * Runs a step-by-step brewing screen for a coffee scale. An index walks through a step list loaded
 * for the current pot id, and refresh() picks the screen for each index: ready, place pot, weigh
 * and brew, plus a showSiphon step for pot id 8. Once the index passes the end of the list, it
 * starts CoffeeDoneActivity. Scale readings and connection status arrive as local broadcasts that
 * mReceiver passes to refreshResult and setBleStatus, and outgoing broadcasts ask for zeroing,
 * timing updates and status. A main-looper Handler drives a 100 ms countdown and a 100 ms alarm
 * check, and worker threads poll the latest weight so they can advance the step automatically;
 * every advance, manual or automatic, goes through the next button's click handler.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeDoneActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeStepBean;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.CoffeeBrewCircleView;
import com.google.gson.Gson;

import java.util.List;

/**
 * 冲煮准备、放置滤杯、称量、冲煮
 */
public class CoffeeBrewFragment extends BaseFragment implements View.OnClickListener {

    private ConstraintLayout cons_data;
    private TextView tv_coffee;
    private TextView tv_water;
    private TextView tv_prop;
    private ConstraintLayout cons_ready;
    private ImageView iv_center_img;
    private CoffeeBrewCircleView brew_view;
    private TextView tv_step;
    private TextView tv_step_tips;
    private TextView tv_num;
    private TextView tv_bottom_text;
    private TextView tv_bottom_tips;
    private ConstraintLayout cons_pause;
    private ImageView iv_pause;
    private ConstraintLayout cons_next;
    private ImageView iv_next;
    private TextView tv_done;
    private TextView tv_step_title;
    private ImageView iv_pot;
    private ImageView iv_paper;
    private TextView tv_paper;
    private ConstraintLayout cons_ble_status;
    private ImageView iv_ble_status;
    private TextView tv_ble_status;

    /**
     * Request code for CoffeeDoneActivity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_DONE = 100;//完成

    /**
     * Both the index into mStepList and the screen selector. Indices 0–2 (0–3 for pot 8) are fixed
     * screens and later ones are brew steps; reaching mStepList.size() ends the session. The value
     * is only ever incremented, in the next-button branch of onClick.
     */
    private int mCurStep = 0;
    /**
     * Unit code handed to the CoffeeUtil formatters. It is overwritten from SPCoffee in
     * refreshTopData and by the unit of every accepted scale reading.
     */
    private int mWeightUnit = 5;
    private int mTempUnit = 0;

    /**
     * True while the countdown is stopped, whether by the pause button or by setBleStatus when the
     * connection drops.
     */
    private boolean mCurIsPause = false;
    private long mSpeedStartTime = 0;//速度刷新开始时间
    private long mSpeedPauseTime = 0;//速度刷新暂停的时间
    private long mEndTime = 0;//结束时间

    /**
     * mPauseAllTime is the total paused time, added to mEndTime so a pause pushes the deadline
     * back. mPauseTime marks when the current pause began and is 0 when no pause is being timed.
     */
    private long mPauseAllTime = 0;
    private long mPauseTime = 0;

    /**
     * mMaxWeight is the current step's target and mWeightValue the latest non-negative reading in
     * display units; checkAlert compares the two with a 10% margin.
     */
    private float mMaxWeight;
    private float mWeightValue;
    private float mCoffeeWeight = 0;//制作的咖啡粉量
    private float mLastSecondWeight = 0;//上一秒重量
    private float mCurSecondWeight = 0;//当前重量
    private float mAllWeight = 0;//总注水量

    /**
     * Must hold at least two entries before the first refresh, because the ready and weighing tips
     * read index mCurStep + 1.
     */
    private List<CoffeeStepBean> mStepList;
    /**
     * Time of the last step change; mReceiver drops readings that arrive within 500 ms of it, so a
     * reading taken before the change is not applied to the new step.
     */
    private long mNextStamp = 0;
    /**
     * Cleared in onDestroy and at the end of the flow for pots other than 8, after which
     * checkAlert only stops the alarm.
     */
    private boolean mNeedAlert = true;//是否需要提醒
    /**
     * Looping alarm player. It is created lazily by startAlertVoice and released and set to null
     * whenever the alarm stops, so the next alarm builds a new one.
     */
    private MediaPlayer mMediaPlayer;
    private RotateAnimation mRotateAnimation;
    private int mCurBleStatus;
    /**
     * Remembers the enabled state the flow wants for the next button. setBleStatus disables the
     * button while the connection overlay is shown, then restores this value once the status is
     * good again.
     */
    private boolean mNextIsEnable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coffee_brew;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cons_data = view.findViewById(R.id.cons_data);
        tv_coffee = view.findViewById(R.id.tv_coffee);
        tv_water = view.findViewById(R.id.tv_water);
        tv_prop = view.findViewById(R.id.tv_prop);
        cons_ready = view.findViewById(R.id.cons_ready);
        iv_center_img = view.findViewById(R.id.iv_center_img);
        brew_view = view.findViewById(R.id.brew_view);
        tv_step = view.findViewById(R.id.tv_step);
        tv_step_tips = view.findViewById(R.id.tv_step_tips);
        tv_num = view.findViewById(R.id.tv_num);
        tv_bottom_text = view.findViewById(R.id.tv_bottom_text);
        tv_bottom_tips = view.findViewById(R.id.tv_bottom_tips);
        cons_pause = view.findViewById(R.id.cons_pause);
        iv_pause = view.findViewById(R.id.iv_pause);
        cons_next = view.findViewById(R.id.cons_next);
        iv_next = view.findViewById(R.id.iv_next);
        tv_done = view.findViewById(R.id.tv_done);
        tv_step_title = view.findViewById(R.id.tv_step_title);
        iv_pot = view.findViewById(R.id.iv_pot);
        iv_paper = view.findViewById(R.id.iv_paper);
        tv_paper = view.findViewById(R.id.tv_paper);
        cons_ble_status = view.findViewById(R.id.cons_ble_status);
        iv_ble_status = view.findViewById(R.id.iv_ble_status);
        tv_ble_status = view.findViewById(R.id.tv_ble_status);

        cons_pause.setOnClickListener(this);
        cons_next.setOnClickListener(this);
        cons_ble_status.setOnClickListener(this);

        // The list is chosen once per view, by the pot id stored in SPCoffee.
        mStepList = CoffeeUtil.getStepByPotId(SPCoffee.getCurPotId());

        refreshTopData();

        mCurStep = 0;
        refresh();

        // Starts the self-rescheduling alarm check, which repeats every 100 ms until onDestroy
        // clears the handler.
        mHandler.sendEmptyMessage(MSG_CHECK_ALERT);

        IntentFilter filter = new IntentFilter();
        //接收到结果广播
        filter.addAction("BROADCAST_ACTION_RESULT");
        filter.addAction("BROADCAST_ACTION_BLE_STATUS");
        //注册广播
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);

        // Asks another component to rebroadcast the current connection status, so the status
        // overlay is correct from the first frame.
        Intent intent = new Intent("BROADCAST_ACTION_REQUEST_BLE_STATUS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        mNeedAlert = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        long timing = 0;
        String str = tv_num.getText().toString();
        if (str.contains(":") && !str.contains("-") && !str.contains(".")) {
            timing = Integer.parseInt(str.split(":")[0]) * 60 + Integer.parseInt(str.split(":")[1]);
        }
        if (v.getId() == R.id.cons_pause) {
            // A zero deadline means no countdown has run yet, so pressing pause/resume starts one
            // with a deadline of now.
            if (mEndTime == 0) {
                //开始计时
                mEndTime = System.currentTimeMillis();
                mPauseAllTime = 0;
                mPauseTime = 0;
            }
            Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
            if (timing > 0) {
                intent.putExtra("BROADCAST_TIMING_SECOND", (int) timing);
                intent.putExtra("BROADCAST_TIMING_TYPE", 1);
            }
            // Resuming adds the length of the pause to both the countdown deadline and the
            // brew-time offset. For example, pausing at t = 10 000 ms and resuming at t = 13 000
            // ms moves the deadline 3 000 ms later and drops those 3 s from the brew time.
            if (mCurIsPause) {
                //暂停转为运行
                iv_pause.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_stop_button));
                //继续计时
                mHandler.sendEmptyMessage(MSG_TIMING_START);
                //计算暂停时间
                if (mPauseTime != 0) {
                    mPauseAllTime += System.currentTimeMillis() - mPauseTime;
                    mSpeedPauseTime += System.currentTimeMillis() - mPauseTime;
                    mPauseTime = 0;
                }

                // Op 1 tells the listener to resume and op 2 to pause; the flag flips only after
                // the broadcast has been built from the old state.
                intent.putExtra("BROADCAST_TIMING_OP", 1);
            } else {
                //运行转为暂停
                iv_pause.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_start_button));
                //暂停计时
                mHandler.sendEmptyMessage(MSG_TIMING_PAUSE);

                mPauseTime = System.currentTimeMillis();
                intent.putExtra("BROADCAST_TIMING_OP", 2);
            }
            mCurIsPause = !mCurIsPause;

            if (timing > 0) {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        } else if (v.getId() == R.id.cons_next) {
            //下一步
            mNextStamp = System.currentTimeMillis();
            tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));

            // If the user moves on while paused, the pause so far is charged to the brew-time
            // offset. mPauseTime is left as it was.
            if (mCurIsPause) {
                //计算暂停时间
                mSpeedPauseTime += System.currentTimeMillis() - mPauseTime;
            }
            mCurStep++;
            CoffeeBrewUtil.setIsReceiveData(true);
            // The first brew step is index 3 for ordinary pots and index 2 for pot 8. At that
            // point the speed and total-water tracking restarts and CoffeeBrewUtil gets a fresh
            // record. Ordinary pots pass the powder weight kept from the weighing step, while pot
            // 8 passes the last reading, mCurSecondWeight, and then zeros it.
            if (SPCoffee.getCurPotId() != 8) {
                //不是虹吸壶
                if (mCurStep == 3) {
                    //冲煮步骤开始后初始化参数
                    mSpeedStartTime = System.currentTimeMillis();
                    mSpeedPauseTime = 0;
                    // Resetting mLastSecond makes refreshTime treat the first second of the brew
                    // as new, so it broadcasts and samples speed straight away.
                    mLastSecond = 0;
                    mLastSecondWeight = 0;
                    mCurSecondWeight = 0;
                    mAllWeight = 0;
                    CoffeeBrewUtil.init();
                    CoffeeBrewUtil.setCoffeeWeight(mCoffeeWeight);
                }
            } else {
                if (mCurStep == 2) {
                    //冲煮步骤开始后初始化参数
                    mSpeedStartTime = System.currentTimeMillis();
                    mSpeedPauseTime = 0;
                    mLastSecond = 0;
                    CoffeeBrewUtil.init();
                    CoffeeBrewUtil.setCoffeeWeight(mCurSecondWeight);
                    CoffeeBrewUtil.setWaterWeight(0);
                    mCurSecondWeight = 0;
                    mLastSecondWeight = 0;
                    mAllWeight = 0;
                }

            }

            refresh();
        } else if (v.getId() == R.id.cons_ble_status) {
            //蓝牙连接操作
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CHECK_PERMISSION"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DONE: {
                if (resultCode == Activity.RESULT_OK) {
                    mActivity.finish();
                } else {
                    mActivity.finish();
                }
                break;
            }
        }
    }

    /**
     * Last whole-second countdown value that refreshTime acted on. Because refreshTime runs every
     * 100 ms, this limits the timing broadcast and speed sampling to once per second.
     */
    private long mLastSecond = 0;

    public void refresh() {
        // Returns early when the fragment is detached, because the show methods need resources and
        // a context.
        if (!isAdded()) {
            return;
        }
        // Ordinary pots: 0 ready, 1 place pot, 2 weigh, 3 and up brew. With a 6-entry list,
        // indices 3–5 are brew steps and index 6 ends the session.
        if (SPCoffee.getCurPotId() != 8) {
            switch (mCurStep) {
                case 0: {
                    //预备
                    showReady();
                    break;
                }
                case 1: {
                    //放置滤杯
                    showPutPot();
                    break;
                }
                case 2: {
                    //称量
                    showScale();
                    break;
                }
                default: {
                    //冲煮
                    if (mCurStep < mStepList.size()) {
                        showBrew();
                    } else {
                        // End of the flow: the scale is zeroed, the timer is told to stop (op 3),
                        // and the timing loop is removed so refreshTime cannot click next again.
                        // Alarms and data recording are turned off before the done screen opens.
                        setZero();
                        //结束计时
                        Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
                        intent.putExtra("BROADCAST_TIMING_SECOND", 0);
                        intent.putExtra("BROADCAST_TIMING_TYPE", 0);
                        intent.putExtra("BROADCAST_TIMING_OP", 3);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        //显示结束
                        mHandler.removeMessages(MSG_TIMING_START);
                        mHandler.removeMessages(MSG_TIMING_PAUSE);
                        mHandler.removeMessages(MSG_TIMING_REFRESH);

                        mNeedAlert = false;
                        CoffeeBrewUtil.setIsReceiveData(false);
                        Intent intent2 = new Intent(mContext, CoffeeDoneActivity.class);
                        startActivityForResult(intent2, REQUEST_DONE);
                    }
                    break;
                }
            }
        } else {
            // Pot 8 gets its own order: 0 ready, 1 weigh, 2 heat shown as a timed brew step, 3 the
            // showSiphon countdown, then brew steps.
            switch (mCurStep) {
                case 0: {
                    //预备
                    showReady();
                    break;
                }
                case 1: {
                    //称量
                    showScale();
                    break;
                }
                case 2: {
                    //上火
                    showBrew();
                    break;
                }
                case 3: {
                    //放壶
                    showSiphon();
                    break;
                }
                default: {
                    //冲煮
                    if (mCurStep < mStepList.size()) {
                        showBrew();
                    } else {
                        //结束
                        Intent intent = new Intent("BROADCAST_ACTION_SET_BREW_MODE");
                        intent.putExtra("BROADCAST_BREW_MODE", 0);
                        intent.putExtra("BROADCAST_CAN_TOUCH", 1);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        //显示结束
                        mHandler.removeMessages(MSG_TIMING_START);
                        mHandler.removeMessages(MSG_TIMING_PAUSE);
                        mHandler.removeMessages(MSG_TIMING_REFRESH);
                        Intent intent2 = new Intent(mContext, CoffeeDoneActivity.class);
                        startActivityForResult(intent2, REQUEST_DONE);
                    }
                    break;
                }
            }
        }
    }

    public boolean isLastStep() {
        // False until the list is loaded. Otherwise true from the last index on; with 6 entries it
        // is true at index 5 and beyond.
        if (mStepList == null) {
            return false;
        }
        return mCurStep >= mStepList.size() - 1;
    }

    public void clickNextStep() {
        // Lets code outside the fragment advance the flow, but only when the button is enabled, so
        // it cannot skip a weighing step that is still waiting for a reading.
        if (cons_next != null && cons_next.isEnabled()) {
            cons_next.callOnClick();
        }
    }

    //延时
    private int mSbDelayCount = 0;
    private float mSbCurWeight;
    private float mSbPrevCurWeight;

    private void showReady() {
        // Sets topToBottom without calling setLayoutParams; it takes effect when the layout next
        // reads the params.
        cons_data.setVisibility(View.GONE);
        cons_ready.setVisibility(View.VISIBLE);
        iv_center_img.setVisibility(View.GONE);
        tv_num.setVisibility(View.GONE);
        cons_pause.setVisibility(View.GONE);
        brew_view.setVisibility(View.GONE);
        tv_step_title.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_step.getLayoutParams();
        params.topToBottom = R.id.cons_ready;

        refreshTips();

        iv_pot.setImageDrawable(CoffeeUtil.getCoffeePotBeanById(SPCoffee.getCurPotId()).getPotImg());

        // Pots 7 and 8 show a stove icon and label in place of the filter-paper item.
        if (SPCoffee.getCurPotId() == 7 || SPCoffee.getCurPotId() == 8) {
            tv_paper.setText(getString(R.string.coffee_stove));
            iv_paper.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_prepare_fire_icon));
        }

        //五秒后自动下一步
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (Exception ignored) {
            }
            if (mCurStep <= 0 && mCurStep == 0) {//防止子线程回来
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                    if (cons_next != null && cons_next.isEnabled()) {
                        mActivity.runOnUiThread(() -> cons_next.callOnClick());
                    }
                }
            }
        });
        thread.start();
    }

    private void showPutPot() {
        cons_data.setVisibility(View.VISIBLE);
        cons_ready.setVisibility(View.GONE);

        iv_center_img.setVisibility(View.VISIBLE);
        iv_center_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_instruments_instruments_icon));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_step.getLayoutParams();
        params.topToBottom = R.id.iv_center_img;
        params.verticalBias = 0.5f;
        tv_step.setLayoutParams(params);

        refreshTips();

        // Next stays disabled until refreshResult sees a positive reading.
        mNextIsEnable = false;
        cons_next.setEnabled(false);

        // Tares the scale so the pot's own weight starts from zero.
        setZero();

        //重量稳定后自动下一步
        Thread thread = new Thread(() -> {
            mSbDelayCount = 0;
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }
                if (mCurStep > 1 || mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    break;
                }
                float curWeight = mSbCurWeight;
                if (curWeight <= 0) {
                    mSbDelayCount = 0;
                } else if (curWeight != mSbPrevCurWeight) {
                    mSbDelayCount = 0;
                    mSbPrevCurWeight = curWeight;
                } else {
                    mSbDelayCount++;
                    if (mSbDelayCount >= 2 && mCurStep == 1) {//防止子线程回来
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            if (cons_next != null && cons_next.isEnabled()) {
                                mActivity.runOnUiThread(() -> {
                                    cons_next.callOnClick();
                                });
                            }
                        }
                    }
                }
            }
        });
        thread.start();
    }

    private void showScale() {
        cons_data.setVisibility(View.VISIBLE);
        cons_ready.setVisibility(View.GONE);

        iv_center_img.setVisibility(View.VISIBLE);
        iv_center_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_weighingmodel_weighing_icon));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_step.getLayoutParams();
        params.topToBottom = R.id.iv_center_img;
        params.verticalBias = 0.1f;
        tv_step.setLayoutParams(params);

        refreshTips();

        tv_num.setVisibility(View.VISIBLE);
        // Shows a zero weight formatted in the current unit; unit code 2 also gets its unit text
        // appended.
        String weightStr = CoffeeUtil.getWeightStr(0, 5, mWeightUnit);
        if (mWeightUnit == 2) {
            weightStr += CoffeeUtil.getWeightUnitStr(2);
        }
        tv_num.setText(weightStr);

        // Pot 8 leaves the next button as it was; other pots wait for a positive reading.
        if (SPCoffee.getCurPotId() != 8) {
            mNextIsEnable = false;
            cons_next.setEnabled(false);
        }

        setZero();
        // Captured so one polling loop works for both orders: the weighing step is index 2 for
        // ordinary pots and 1 for pot 8.
        final int scaleStep = mCurStep;

        //重量稳定后自动下一步
        Thread thread = new Thread(() -> {
            mSbDelayCount = 0;
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }
                if (mCurStep > scaleStep || mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    break;
                }
                float curWeight = mSbCurWeight;
                if (curWeight <= 0) {
                    mSbDelayCount = 0;
                } else if (curWeight != mSbPrevCurWeight) {
                    mSbDelayCount = 0;
                    mSbPrevCurWeight = curWeight;
                } else {
                    mSbDelayCount++;
                    if (mSbDelayCount >= 5 && mCurStep == scaleStep) {//防止子线程回来
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            if (cons_next != null && cons_next.isEnabled()) {
                                mActivity.runOnUiThread(() -> {
                                    cons_next.callOnClick();
                                });
                            }
                        }
                    }
                }
            }
        });
        thread.start();
    }

    private void showBrew() {
        // Brew steps never wait for a reading, so next starts enabled.
        mNextIsEnable = true;
        cons_next.setEnabled(true);
        // Brew types 0, 3 and 7 start from a tared scale; other types keep the current zero.
        if (mStepList.get(mCurStep).getBrewType() == 0 || mStepList.get(mCurStep).getBrewType() == 3 || mStepList.get(mCurStep).getBrewType() == 7) {
            setZero();
        }

        iv_center_img.setVisibility(View.GONE);
        brew_view.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_step.getLayoutParams();
        params.topToBottom = R.id.brew_view;
        params.verticalBias = 0.2f;
        tv_step.setLayoutParams(params);

        refreshTips();

        // Only types other than 1, 2, 4, 5, 7 and 8 reset the ring to a 0-of-target display, for
        // example types 0, 3 and 6. The other types keep their previous ring values and change
        // only the image.
        if (mStepList.get(mCurStep).getBrewType() != 1 && mStepList.get(mCurStep).getBrewType() != 2 && mStepList.get(mCurStep).getBrewType() != 7 && mStepList.get(mCurStep).getBrewType() != 8
                && mStepList.get(mCurStep).getBrewType() != 4 && mStepList.get(mCurStep).getBrewType() != 5) {
            float max = mStepList.get(mCurStep).getWeight();
            String maxStr = CoffeeUtil.getWeightStrNoDecimal(max, mWeightUnit, mWeightUnit);
            brew_view.setMaxStr(maxStr);
            brew_view.setCurStr(CoffeeUtil.getWeightStr(0, 5, mWeightUnit));
            brew_view.setValue(0, 0);
        }
        brew_view.setDrawable(CoffeeUtil.getBrewImgByType(mStepList.get(mCurStep).getBrewType()));

        // Clears the per-second weights so the first speed sample of this step is measured from
        // zero. The accumulated mAllWeight is kept.
        mLastSecondWeight = 0;
        mCurSecondWeight = 0;

        String timeStr = mStepList.get(mCurStep).getTime();
        tv_num.setText(timeStr);
        cons_pause.setVisibility(View.VISIBLE);
        iv_pause.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_stop_button));

        mCurIsPause = false;
        // The step time must be "mm:ss" with integer parts, otherwise Integer.parseInt throws. For
        // example, "00:45" sets the deadline 45 000 ms from now. Any pause left from the previous
        // step is dropped.
        mEndTime = System.currentTimeMillis() + Integer.parseInt(mStepList.get(mCurStep).getTime().split(":")[0]) * 60 * 1000 + Integer.parseInt(mStepList.get(mCurStep).getTime().split(":")[1]) * 1000;
        mPauseAllTime = 0;
        mPauseTime = 0;
        // Starts the 100 ms refresh loop only if it is not already running, so there is never more
        // than one chain of refresh messages.
        if (!mHandler.hasMessages(MSG_TIMING_REFRESH)) {
            mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 100);
        }
    }

    /**
     * Countdown screen for pot 8's step 3. It uses the step's "mm:ss" time the same way showBrew
     * does, but shows an image and no ring.
     */
    private void showSiphon() {
        cons_data.setVisibility(View.VISIBLE);
        cons_ready.setVisibility(View.GONE);

        iv_center_img.setVisibility(View.VISIBLE);
        iv_center_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_assembly_siphon_icon));

        brew_view.setVisibility(View.GONE);
        tv_step_title.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_step.getLayoutParams();
        params.topToBottom = R.id.iv_center_img;
        params.verticalBias = 0.2f;
        tv_step.setLayoutParams(params);

        String timeStr = mStepList.get(mCurStep).getTime();
        tv_num.setText(timeStr);

        mCurIsPause = false;
        mEndTime = System.currentTimeMillis() + Integer.parseInt(mStepList.get(mCurStep).getTime().split(":")[0]) * 60 * 1000 + Integer.parseInt(mStepList.get(mCurStep).getTime().split(":")[1]) * 1000;
        mPauseAllTime = 0;
        mPauseTime = 0;
        if (!mHandler.hasMessages(MSG_TIMING_REFRESH)) {
            mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 100);
        }

        refreshTips();

        // Stops and releases any alarm that is still sounding from the weighing step.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 冲煮结果
     */
    private void refreshResult(CoffeeMcuResultBean bean) {
        // Stored before any filtering, so the polling threads in showPutPot and showScale see
        // every accepted reading, including those for other brew types.
        mSbCurWeight = bean.getWeight();

        if (mCurStep < mStepList.size()) {
            // Only steps of brew type 0, 3 or 6 take weight readings onto the screen; the fixed
            // screens at indices 0–2 also go through this check with their own type.
            if (mStepList.get(mCurStep).getBrewType() == 0 || mStepList.get(mCurStep).getBrewType() == 3 || mStepList.get(mCurStep).getBrewType() == 6) {
                float v = bean.getWeight();
                int w = bean.getWeightUnit();
                int p = bean.getWeightDecimal();
                // The device's unit becomes the app's unit, so vv is converted from w to the same
                // w. The unit-refresh broadcast lets other screens follow the change.
                SPCoffee.setWeightUnit(w);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_REFRESH_WEIGHT_UNIT"));
                mWeightUnit = w;

                refreshTopData();
                refreshTips();

                float vv = CoffeeUtil.getWeightValue(v, w, mWeightUnit);
                float timeStampMax = mStepList.get(mCurStep).getWeight();
                String timeStampStr = CoffeeUtil.getWeightStr(v, w, mWeightUnit);
                if (mWeightUnit == 2) {
                    timeStampStr += CoffeeUtil.getWeightUnitStr(2);
                }
                // A reading flagged with error 1 shows "Error" and disables next. The
                // step-specific assignments further down can set the button state again in the
                // same call.
                if (bean.getErr() == 1) {
                    cons_next.setEnabled(false);
                    timeStampStr = "Error";
                } else {
                    if (mNextIsEnable) {
                        cons_next.setEnabled(true);
                    }
                }

                // Negative readings count as zero for display, speed and alarm.
                if (vv < 0) {
                    vv = 0;
                }
                mCurSecondWeight = vv;
                mMaxWeight = mStepList.get(mCurStep).getWeight();
                mWeightValue = vv;
                if (SPCoffee.getCurPotId() != 8) {
                    // Both the place-pot and weighing steps keep updating mCoffeeWeight, so the
                    // value left from step 2 is the powder weight handed to CoffeeBrewUtil when
                    // brewing starts.
                    if (mCurStep == 1 || mCurStep == 2) {
                        //放置滤杯 称量
                        tv_num.setText(timeStampStr);

                        mCoffeeWeight = vv;
                        mNextIsEnable = v > 0;
                        cons_next.setEnabled(v > 0);

                        if (mCurStep == 2) {
                            // Turns red above 110% of the target. For example, with a 15 g target,
                            // 16.6 g is red and 16.5 g is not.
                            if (mWeightValue > mMaxWeight * 1.1f) {
                                tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeColorRed));
                            } else {
                                tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));
                            }
                        } else {
                            tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));
                        }
                    } else if (mCurStep > 2) {
                        //冲煮
                        brew_view.setValue(timeStampMax, vv);

                        String weightStr = CoffeeUtil.getWeightStr(v, w, mWeightUnit);
                        brew_view.setCurStr(weightStr);
                        tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));

                        mNextIsEnable = v >= 0;
                        cons_next.setEnabled(v >= 0);
                    }
                } else {
                    if (mCurStep == 1) {
                        //称量
                        tv_num.setText(timeStampStr);
                        mCoffeeWeight = vv;
                        mNextIsEnable = v > 0;
                        cons_next.setEnabled(v > 0);

                        if (mWeightValue > mMaxWeight * 1.1f) {
                            tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeColorRed));
                        } else {
                            tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));
                        }
                    } else if (mCurStep > 1) {
                        //冲煮
                        brew_view.setValue(timeStampMax, vv);

                        String weightStr = CoffeeUtil.getWeightStr(v, w, mWeightUnit);
                        brew_view.setCurStr(weightStr);

                        mNextIsEnable = v >= 0;
                        cons_next.setEnabled(v >= 0);
                    }
                }
            }
        }
    }

    /**
     * 刷新计时
     */
    private void refreshTime() {
        if (mEndTime == 0) {
            // No deadline: shows 00:00 and clears the pause bookkeeping.
            tv_num.setText("00:00");

            mPauseAllTime = 0;
            mPauseTime = 0;
        } else {
            // The extra 1000 ms rounds the display up. With 44 300 ms left, second is 45 300 and
            // the display reads "00:45". It reaches 00:00 only after the deadline has passed.
            long second = mEndTime + mPauseAllTime - System.currentTimeMillis() + 1000;
            long min = second / 1000 / 60;
            long sec = second / 1000 % 60;
            long msec = second % 1000 / 10;

            String minStr = min < 10 ? "0" + min : "" + min;
            String secStr = sec < 10 ? "0" + sec : "" + sec;
            String msecStr = msec < 10 ? "0" + msec : "" + msec;
            tv_num.setText(minStr + ":" + secStr);

            // Integer division truncates toward zero, so just past the deadline min is 0 and sec
            // is 0 or negative. The advance check below relies on that.
            int allSecond = (int) (min * 60 + sec);

            String timeStr = tv_num.getText().toString();
            // Runs once per new whole second, and never for a negative display such as "00:0-1".
            // It broadcasts the remaining seconds and takes one speed sample, so refreshSpeed sees
            // one-second intervals.
            if (mLastSecond != allSecond && timeStr.contains(":") && !timeStr.contains("-")) {
                mLastSecond = allSecond;

                Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
                intent.putExtra("BROADCAST_TIMING_SECOND", allSecond);
                intent.putExtra("BROADCAST_TIMING_TYPE", 1);
                intent.putExtra("BROADCAST_TIMING_OP", 1);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                refreshSpeed();
            }

            // When the countdown expires, an optional ding plays and the flow advances.
            // callOnClick calls the listener directly, so this happens even while the button is
            // disabled.
            if (min <= 0 && sec <= 0) {
                //下一步
                if (cons_next != null) {
                    if (SPCoffee.getSoundApp()) {
                        startNextAlertVoice();
                    }
                    cons_next.callOnClick();
                }
            }
        }
    }

    private void refreshSpeed() {
        if (brew_view != null && brew_view.getVisibility() == View.VISIBLE) {
            // Flow speed is the weight gain over the last second, clamped at zero. From 20.0 to
            // 23.5 the speed is 3.5 per second and mAllWeight grows by 3.5. Because drops are
            // ignored, taring between steps does not reduce the running water total.
            float speed = mCurSecondWeight - mLastSecondWeight;
            if (speed < 0) {
                speed = 0;
            }
            Log.i("Tag1", "speed：" + speed);
            mAllWeight += speed;
            mLastSecondWeight = mCurSecondWeight;

            String speedStr = CoffeeUtil.getWeightStr(speed, mWeightUnit, mWeightUnit) + "/s";
            if (speed > 0) {
                brew_view.setSpeedStr(speedStr);
            } else {
                // A zero speed is shown only after a second's delay, so a one-off zero sample does
                // not flicker on the ring. The delayed post is removed in onDestroy.
                mHandler.postDelayed(() -> {
                    if (brew_view != null && brew_view.getVisibility() == View.VISIBLE) {
                        brew_view.setSpeedStr(speedStr);
                    }
                }, 1000);
            }

            // Brew time counts from the first brew step and leaves out paused time. Each second it
            // appends a time/total/speed sample to CoffeeBrewUtil.
            int brewTime = (int) ((System.currentTimeMillis() - mSpeedStartTime - mSpeedPauseTime) / 1000);
            CoffeeBrewUtil.add(brewTime, mAllWeight, speed);
            CoffeeBrewUtil.setBrewTime(brewTime);

            // For pot 8, a brew-type-6 step records the current reading as the coffee weight, and
            // the water figure is the total added minus that weight.
            if (SPCoffee.getCurPotId() == 8) {
                if (mStepList.size() > mCurStep) {
                    if (mStepList.get(mCurStep).getBrewType() == 6) {
                        CoffeeBrewUtil.setCoffeeWeight(mCurSecondWeight);
                        mCoffeeWeight = mCurSecondWeight;
                    }
                }
                CoffeeBrewUtil.setWaterWeight(mAllWeight - mCoffeeWeight);
            } else {
                CoffeeBrewUtil.setWaterWeight(mAllWeight);
            }
        }
    }

    /**
     * 刷新报警
     */
    private void checkAlert() {
        // Runs every 100 ms from the handler. It alarms only when app sound is on, alerts are
        // still wanted, the step is a weight step (type 0, 3 or 6) and the reading is over 110% of
        // target; for a 200 g target that means above 220 g.
        boolean isWeight = false;
        if (mCurStep >= 0 && mCurStep < mStepList.size()) {
            if (mStepList.get(mCurStep).getBrewType() == 0 || mStepList.get(mCurStep).getBrewType() == 3 || mStepList.get(mCurStep).getBrewType() == 6) {
                isWeight = true;
            }
        }

        boolean isAlert = false;
        if (mMaxWeight > 0 && mWeightValue > 0 && mWeightValue > mMaxWeight * 1.1f) {
            isAlert = true;
        }

        if (SPCoffee.getSoundApp() && mNeedAlert && isWeight && isAlert) {
            //开启报警
            startAlertVoice();
        } else {
            //停止报警
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * 清除零点
     */
    private void setZero() {
        // Clearing mWeightValue stops the over-weight alarm until a new reading arrives. The
        // broadcast asks the connected scale to tare.
        mWeightValue = 0;
        //清零数据
        Intent intent = new Intent("BROADCAST_ACTION_SET_ZERO");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void refreshTopData() {
        int curPotId = SPCoffee.getCurPotId();
        mWeightUnit = SPCoffee.getWeightUnit();
        mTempUnit = SPCoffee.getTempUnit();
        // Cup indices below 4 scale the pot's defaults by (index + 1); for example, index 1
        // doubles the default coffee and water. Higher indices use the custom values saved per
        // pot.
        if (SPCoffee.getCurCup() < 4) {
            //按杯数计算默认参数
            int cup = SPCoffee.getCurCup() + 1;
            tv_coffee.setText(CoffeeUtil.getWeightStrNoDecimal(CoffeeUtil.getDefaultParamCoffeeByPotId(curPotId) * cup, 5, mWeightUnit));
            tv_water.setText(CoffeeUtil.getWeightStrNoDecimal(CoffeeUtil.getDefaultParamWaterByPotId(curPotId) * cup, 5, mWeightUnit));
            tv_prop.setText("1:" + CoffeeUtil.getDefaultParamPropByPotId(curPotId));
        } else {
            //自定义
            tv_coffee.setText(CoffeeUtil.getWeightStrNoDecimal(SPCoffee.getCustomParamCoffee(curPotId), 5, mWeightUnit));
            tv_water.setText(CoffeeUtil.getWeightStrNoDecimal(SPCoffee.getCustomParamWater(curPotId), 5, mWeightUnit));
            tv_prop.setText("1:" + SPCoffee.getCustomParamProp());
        }
    }

    private void refreshTips() {
        // Follows the same step order as refresh(); pot 8's step 3 reuses the weighing tips
        // layout.
        if (SPCoffee.getCurPotId() != 8) {
            switch (mCurStep) {
                case 0: {
                    //预备
                    refreshReadyTips();
                    break;
                }
                case 1: {
                    //放置滤杯
                    refreshPutPotTips();
                    break;
                }
                case 2: {
                    //称量
                    refreshScaleTips();
                    break;
                }
                default: {
                    //冲煮
                    refreshBrewTips();
                    break;
                }
            }
        } else {
            switch (mCurStep) {
                case 0: {
                    //预备
                    refreshReadyTips();
                    break;
                }
                case 1: {
                    //称量
                    refreshScaleTips();
                    break;
                }
                case 2: {
                    //上火
                    refreshBrewTips();
                    break;
                }
                case 3: {
                    //放壶
                    refreshScaleTips();
                    break;
                }
                default: {
                    //冲煮
                    refreshBrewTips();
                    break;
                }
            }
        }
    }

    //预备
    private void refreshReadyTips() {
        // Shows this step's numbered title and, at the bottom, the next step's title with "%@"
        // replaced by its weight in display units.
        String no = getNoStr(mCurStep + 1);
        String title = no + " " + mStepList.get(mCurStep).getTitle();
        tv_step.setText(title);
        tv_step_tips.setText("");

        title = mStepList.get(mCurStep + 1).getTitle();
        if (title.contains("%@")) {
            float v = mStepList.get(mCurStep + 1).getWeight();
            int w = mStepList.get(mCurStep + 1).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            title = title.replace("%@", vStr);
        }
        tv_bottom_tips.setText(title);
    }

    //放置滤杯
    public void refreshPutPotTips() {
        // In the title, subtitle and next-step hint, "%@" is replaced by the step weight converted
        // from the step's own unit to the display unit; unit code 2 also gets its unit text.
        String no = getNoStr(mCurStep + 1);
        String title = no + " " + mStepList.get(mCurStep).getTitle();
        if (title.contains("%@")) {
            float v = mStepList.get(mCurStep).getWeight();
            int w = mStepList.get(mCurStep).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            title = title.replace("%@", vStr);
        }
        tv_step.setText(title);

        //副标题
        String subtitle = mStepList.get(mCurStep).getText();
        if (subtitle.contains("%@")) {
            float v = mStepList.get(mCurStep).getWeight();
            int w = mStepList.get(mCurStep).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            subtitle = subtitle.replace("%@", vStr);
        }
        tv_step_tips.setText(subtitle);

        //下一步标题
        title = mStepList.get(mCurStep + 1).getTitle();
        if (title.contains("%@")) {
            float v = mStepList.get(mCurStep + 1).getWeight();
            int w = mStepList.get(mCurStep + 1).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            title = title.replace("%@", vStr);
        }
        tv_bottom_tips.setText(title);
    }

    //称量
    private void refreshScaleTips() {
        String no = getNoStr(mCurStep + 1);
        String title = no + " " + mStepList.get(mCurStep).getTitle();
        if (title.contains("%@")) {
            float v = mStepList.get(mCurStep).getWeight();
            int w = mStepList.get(mCurStep).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            title = title.replace("%@", vStr);
        }
        tv_step.setText(title);

        //副标题
        String subtitle = mStepList.get(mCurStep).getText();
        if (subtitle.contains("%@")) {
            float v = mStepList.get(mCurStep).getWeight();
            int w = mStepList.get(mCurStep).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            subtitle = subtitle.replace("%@", vStr);
        }
        tv_step_tips.setText(subtitle);

        //下一步标题
        title = mStepList.get(mCurStep + 1).getTitle();
        if (title.contains("%@")) {
            float v = mStepList.get(mCurStep + 1).getWeight();
            int w = mStepList.get(mCurStep + 1).getWeightUnit();
            String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
            if (mWeightUnit == 2) {
                vStr += CoffeeUtil.getWeightUnitStr(2);
            }
            title = title.replace("%@", vStr);
        }
        tv_bottom_tips.setText(title);
    }

    //冲煮
    private void refreshBrewTips() {
        String no = getNoStr(mCurStep + 1);
        String title = no + " " + mStepList.get(mCurStep).getTitle();
        // For brew types 2 and 8, "%@" stands for the step duration in seconds, so "01:15" becomes
        // "75s". For other types it stands for the target weight.
        if (mStepList.get(mCurStep).getBrewType() == 2 || mStepList.get(mCurStep).getBrewType() == 8) {
            if (title.contains("%@")) {
                String time = mStepList.get(mCurStep).getTime();
                int sec = Integer.parseInt(time.split(":")[0]) * 60 + Integer.parseInt(time.split(":")[1]);
                title = title.replace("%@", sec + "s");
            }
        } else {
            if (title.contains("%@")) {
                float v = mStepList.get(mCurStep).getWeight();
                int w = mStepList.get(mCurStep).getWeightUnit();
                String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
                if (mWeightUnit == 2) {
                    vStr += CoffeeUtil.getWeightUnitStr(2);
                }
                title = title.replace("%@", vStr);
            }
        }
        tv_step.setText(title);

        //副标题
        String subtitle = mStepList.get(mCurStep).getText();
        if (mStepList.get(mCurStep).getBrewType() == 2 || mStepList.get(mCurStep).getBrewType() == 8) {
            if (subtitle.contains("%@")) {
                String time = mStepList.get(mCurStep).getTime();
                int sec = Integer.parseInt(time.split(":")[0]) * 60 + Integer.parseInt(time.split(":")[1]);
                subtitle = subtitle.replace("%@", sec + "s");
            }
        } else {
            if (subtitle.contains("%@")) {
                float v = mStepList.get(mCurStep).getWeight();
                int w = mStepList.get(mCurStep).getWeightUnit();
                String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
                if (mWeightUnit == 2) {
                    vStr += CoffeeUtil.getWeightUnitStr(2);
                }
                subtitle = subtitle.replace("%@", vStr);
            }
        }
        tv_step_tips.setText(subtitle);

        // On the last entry there is no next step: the bottom hints are cleared, the next icon is
        // hidden and the done label is shown instead.
        if (mCurStep < mStepList.size() - 1) {
            //不是最后一步
            title = mStepList.get(mCurStep + 1).getTitle();
            if (title.contains("%@")) {
                float v = mStepList.get(mCurStep + 1).getWeight();
                int w = mStepList.get(mCurStep + 1).getWeightUnit();
                String vStr = CoffeeUtil.getWeightStrNoDecimal(v, w, mWeightUnit);
                if (mWeightUnit == 2) {
                    vStr += CoffeeUtil.getWeightUnitStr(2);
                }
                title = title.replace("%@", vStr);
            }
            tv_bottom_tips.setText(title);
            iv_next.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_nextstep_button));
            tv_done.setVisibility(View.GONE);
        } else {
            //最后一步
            tv_bottom_text.setText("");
            tv_bottom_tips.setText("");
            iv_next.setImageDrawable(null);
            tv_done.setVisibility(View.VISIBLE);
        }
    }

    private String getNoStr(int no) {
        String[] noStr = new String[]{"", "①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩", "⑪", "⑫", "⑬", "⑭", "⑮", "⑯", "⑰", "⑱", "⑲", "⑳"};
        // Numbers 1–20 map to circled numerals. 0 and anything out of range give an empty string,
        // so the title then starts with a space; step index 3 shows "④".
        if (no >= 0 && no <= 20) {
            return noStr[no];
        } else {
            return "";
        }
    }

    private void startAlertVoice() {
        try {
            // The player is built once and loops. prepare and start run only when it is not
            // already playing, so calling this every 100 ms keeps one alarm going. Failures are
            // ignored, and then no alarm sounds.
            if (mMediaPlayer == null) {
                AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd("coffee_alert.mp3");
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mMediaPlayer.setLooping(true);
            }
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (Exception ignored) {
        }
    }

    private void startNextAlertVoice() {
        // A one-shot ding. The asset descriptor is closed once the data source is set, and the
        // player releases itself when playback completes.
        try {
            AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd("coffee_ding.wav");
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception ignored) {
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "BROADCAST_ACTION_RESULT": {
                    //接收称重数据，切换步骤后500ms内的数据忽略
                    long timeStamp = System.currentTimeMillis();
                    // Drops readings that arrive less than 500 ms after a step change. If next was
                    // pressed at t, a reading at t + 300 is ignored and one at t + 500 is applied.
                    if (timeStamp - 500 >= mNextStamp) {
                        String json = intent.getStringExtra("BROADCAST_RESULT");
                        CoffeeMcuResultBean bean = new Gson().fromJson(json, CoffeeMcuResultBean.class);
                        refreshResult(bean);
                    }
                    break;
                }
                case "BROADCAST_ACTION_BLE_STATUS": {
                    //蓝牙状态
                    mCurBleStatus = intent.getIntExtra("BROADCAST_BLE_STATUS", -1);
                    setBleStatus(mCurBleStatus);
                    break;
                }
            }
        }
    };

    public void setBleStatus(int status) {
        // Skips the call until the views exist. Status 5, or a status with no text, means no
        // warning is needed: the overlay is hidden, pause is re-enabled and next returns to its
        // remembered state.
        if (cons_ble_status != null) {
            CoffeeBleBean bean = CoffeeUtil.getBleBean(status);
            if (status == 5 || bean.getText() == null) {
                cons_ble_status.setVisibility(View.INVISIBLE);
                cons_pause.setEnabled(true);
                cons_next.setEnabled(mNextIsEnable);
            } else {
                cons_ble_status.setVisibility(View.VISIBLE);
                tv_ble_status.setText(bean.getText());
                iv_ble_status.setImageDrawable(bean.getImg());
                // The icon spins continuously only when the status bean asks for it; the animation
                // is built once and reused.
                if (bean.isRotate()) {
                    if (mRotateAnimation == null) {
                        mRotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        mRotateAnimation.setDuration(1000);
                        mRotateAnimation.setRepeatCount(Animation.INFINITE);
                        mRotateAnimation.setInterpolator(new LinearInterpolator());
                    }
                    iv_ble_status.startAnimation(mRotateAnimation);
                } else {
                    iv_ble_status.clearAnimation();
                }
                cons_next.setEnabled(false);
                cons_pause.setEnabled(false);

                // A running countdown is paused automatically and the pause start is recorded, so
                // pressing resume later adds the gap to the deadline. No pause broadcast is sent
                // here.
                if (!mCurIsPause) {
                    mPauseTime = System.currentTimeMillis();
                    mHandler.removeMessages(MSG_TIMING_START);
                    mHandler.removeMessages(MSG_TIMING_REFRESH);
                    mCurIsPause = true;
                    iv_pause.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.coffee_start_button));
                }

                // Shows the disconnect dialog only if no dialog is already showing; confirming it
                // finishes the host activity.
                if (!DialogUtil.isDialogShow()) {
                    DialogUtil.showTipsDialog(mActivity,
                            getString(R.string.coffee_warm_remind),
                            getString(R.string.coffee_disconnect_stop),
                            getString(R.string.coffee_confirm_ding),
                            getString(R.string.coffee_cancel), new DialogUtil.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    mActivity.finish();
                                }
                            });
                }
            }
        }
    }

    private static final int MSG_TIMING_START = 100;//计时开始
    private static final int MSG_TIMING_PAUSE = 101;//计时暂停
    private static final int MSG_TIMING_REFRESH = 102;//刷新计时显示
    private static final int MSG_CHECK_ALERT = 103;//检查是否需要报警

    /**
     * Runs on the main looper, so refreshTime and checkAlert can update views directly. The null
     * check discards any message handled after onDestroy has cleared the field.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mHandler != null) {
                switch (msg.what) {
                    case MSG_TIMING_START: {
                        // Starts the refresh loop after 10 ms, only if one is not already queued,
                        // and updates the display once right away.
                        if (!mHandler.hasMessages(MSG_TIMING_REFRESH)) {
                            mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 10);
                        }
                        refreshTime();
                        break;
                    }
                    case MSG_TIMING_PAUSE: {
                        // Stopping the refresh chain freezes the displayed countdown until a start
                        // message resumes it.
                        if (mHandler.hasMessages(MSG_TIMING_REFRESH)) {
                            mHandler.removeMessages(MSG_TIMING_REFRESH);
                        }
                        refreshTime();
                        break;
                    }
                    case MSG_TIMING_REFRESH: {
                        // Schedules itself again before updating, so the 100 ms loop keeps running
                        // even if refreshTime calls next and the step ends. The end of the flow
                        // removes this message explicitly.
                        mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 100);
                        refreshTime();
                        break;
                    }
                    case MSG_CHECK_ALERT: {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_ALERT, 100);
                        checkAlert();
                        break;
                    }
                }
            }
        }
    };
}
