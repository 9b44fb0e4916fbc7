/*
 * Shows a wristband's alarms and keeps them in step with the device over BLE. initData reads the
 * device MAC, binds the adapter and shows a loading dialog. onServiceSuccess then finds the
 * device, registers callbacks and requests the alarm list. onRequestAlarm fills
 * mWristbandAlarmList and rebuilds the display list mList through initWatchAlarmData. Adding or
 * editing opens EditWatchAlarmActivity with request code 1, and the returned bean is merged on the
 * handler. Deleting and toggling change both lists at the same position and push the whole list,
 * so the two lists must stay index-aligned.
 */
package com.solretro.modulehsdwatch.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solretro.modulehsdwatch.R;
import com.solretro.modulehsdwatch.WatchBleAppBaseActivity;
import com.solretro.modulehsdwatch.activity.adapter.WatchAlarmAdapter;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;
import com.solretro.modulehsdwatch.service.WatchBleDevice;
import com.solretro.modulehsdwatch.utils.SPWatch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.htsmart.wristband2.bean.WristbandAlarm;
import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallbackDis;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.widget.DeleteRecyclerView;
import com.normevik.modulebase.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * @Description 闹钟界面
 */

public class WatchAlarmActivity extends WatchBleAppBaseActivity implements
        WatchAlarmAdapter.OnItemClickListener, WatchBleDevice.OnSetAlarm,
        WatchBleDevice.OnRequestAlarm, OnCallbackDis {
    private FloatingActionButton fab_watch_alarm_add;
    private DeleteRecyclerView rv_watch_alarm;
    private List<WatchAlarmBean> mList;
    private WatchAlarmAdapter mAdapter;
    private TextView tv_watch_no_data;
    private String mDeviceMac;
    private WatchBleDevice mWatchBleDevice;
    private List<WristbandAlarm> mWristbandAlarmList;
    private boolean mNewData;
    /**
     * Message code posted by onActivityResult so that the merge of an edited alarm runs in
     * uiHandlerMessage.
     */
    private final int REFRESH_DATA = 1;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case REFRESH_DATA:
                // i is declared outside the loop so that after a break it still holds the matching
                // position used by set below; when nothing matches, isAdd stays true and i is not
                // used.
                int i = 0;
                if (mWristbandAlarmList != null && mWatchAlarmBean != null) {
                    boolean isAdd = true;
                    for (i = 0; i < mWristbandAlarmList.size(); i++) {
                        //修改状态
                        if (mWristbandAlarmList.get(i).getAlarmId() == mWatchAlarmBean.getAlarmId()) {
                            isAdd = false;
                            break;
                        }
                    }
                    // A fresh WristbandAlarm replaces the whole entry, so every field the device
                    // needs is rebuilt from the bean here.
                    WristbandAlarm mWristbandAlarm = new WristbandAlarm();
                    mWristbandAlarm.setEnable(mWatchAlarmBean.isStatus());
                    //时
                    int hour = mWatchAlarmBean.getMinuteAll() / 60;
                    //分
                    int minute = mWatchAlarmBean.getMinuteAll() % 60;
                    mWristbandAlarm.setHour(hour);
                    mWristbandAlarm.setMinute(minute);
                    mWristbandAlarm.setAlarmId(mWatchAlarmBean.getAlarmId());
                    // The alarm's date is stamped with today's date; Calendar months start at 0,
                    // hence the +1.
                    Calendar ca = Calendar.getInstance();
                    //年,月份从0月开始
                    int year = ca.get(Calendar.YEAR);
                    int month = ca.get(Calendar.MONTH) + 1;
                    int day = ca.get(Calendar.DAY_OF_MONTH);
                    mWristbandAlarm.setYear(year);
                    mWristbandAlarm.setMonth(month);
                    mWristbandAlarm.setDay(day);
                    String hourStr = String.format(Locale.US, "%02d", hour);
                    String minStr = String.format(Locale.US, "%02d", minute);
                    String label = hourStr + ":" + minStr;
                    mWristbandAlarm.setLabel(label);
                    boolean w1 = mWatchAlarmBean.isMonday();
                    boolean w2 = mWatchAlarmBean.isTuesday();
                    boolean w3 = mWatchAlarmBean.isWednesday();
                    boolean w4 = mWatchAlarmBean.isThursday();
                    boolean w5 = mWatchAlarmBean.isFriday();
                    boolean w6 = mWatchAlarmBean.isSaturday();
                    boolean w7 = mWatchAlarmBean.isSunday();
                    // Repeat is a bit mask built day by day: index 0 is Monday through index 6 for
                    // Sunday.
                    int repeat = 0;
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 0, w1);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 1, w2);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 2, w3);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 3, w4);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 4, w5);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 5, w6);
                    repeat = WristbandAlarm.setRepeatEnableIndex(repeat, 6, w7);
                    mWristbandAlarm.setRepeat(repeat);
                    if (isAdd) { //添加闹钟
                        mWristbandAlarmList.add(mWristbandAlarm);
                    } else {
                        mWristbandAlarmList.set(i, mWristbandAlarm);
                    }
                    // Rebuilds mList from the merged device list, which also re-sorts it by alarm
                    // id.
                    initWatchAlarmData();
                    // mNewData is only ever set to true, in onActivityResult, so every edit result
                    // is sent to the device once the device is known.
                    if (mNewData && mWatchBleDevice != null) { //需要发送
                        mWatchBleDevice.setAlarmList(mWristbandAlarmList);
                    }
                }
                break;
        }
    }

    //根据新的数据刷新页面
    private void initWatchAlarmData() {
        if (mWristbandAlarmList != null && mList != null) {
            mList.clear();
            // Sorting the source list in place, not a copy, is what keeps the two lists
            // index-aligned.
            Collections.sort(mWristbandAlarmList, mAlarmComparator);//排序
            for (WristbandAlarm data : mWristbandAlarmList) {
                WatchAlarmBean mWatchAlarmBean = new WatchAlarmBean();
                mWatchAlarmBean.setAlarmId(data.getAlarmId());
                int hour = data.getHour();
                int minute = data.getMinute();
                String hourStr = String.format("%02d", hour);
                String minStr = String.format("%02d", minute);
                mWatchAlarmBean.setTitle(hourStr + ":" + minStr);
                // Inverse of the split in uiHandlerMessage, e.g. 7:30 gives 450.
                int minuteAll = hour * 60 + minute;
                mWatchAlarmBean.setMinuteAll(minuteAll);
                mWatchAlarmBean.setStatus(data.isEnable());
                boolean w1 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 0);
                boolean w2 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 1);
                boolean w3 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 2);
                boolean w4 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 3);
                boolean w5 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 4);
                boolean w6 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 5);
                boolean w7 = WristbandAlarm.isRepeatEnableIndex(data.getRepeat(), 6);
                mWatchAlarmBean.setMonday(w1);
                mWatchAlarmBean.setTuesday(w2);
                mWatchAlarmBean.setWednesday(w3);
                mWatchAlarmBean.setThursday(w4);
                mWatchAlarmBean.setFriday(w5);
                mWatchAlarmBean.setSaturday(w6);
                mWatchAlarmBean.setSunday(w7);
                // The hint is the alarm label followed by each repeat day, every part ending with
                // a comma, e.g. Monday and Friday give "label,Monday,Friday,". With no repeat days
                // the single "once" text is used instead.
                StringBuilder msg = new StringBuilder(getString(R.string.watch_alarm_clock));
                msg.append(",");
                if (w1 || w2 || w3 || w4 || w5 || w6 || w7) {
                    if (w1) {
                        msg.append(getString(R.string.watch_alarm_clock_monday)).append(",");
                    }
                    if (w2) {
                        msg.append(getString(R.string.watch_alarm_clock_tuesday)).append(",");
                    }
                    if (w3) {
                        msg.append(getString(R.string.watch_alarm_clock_wednesday)).append(",");
                    }
                    if (w4) {
                        msg.append(getString(R.string.watch_alarm_clock_thursday)).append(",");
                    }
                    if (w5) {
                        msg.append(getString(R.string.watch_alarm_clock_friday)).append(",");
                    }
                    if (w6) {
                        msg.append(getString(R.string.watch_alarm_clock_saturday)).append(",");
                    }
                    if (w7) {
                        msg.append(getString(R.string.watch_alarm_clock_sunday)).append(",");
                    }
                } else {
                    msg.append(getString(R.string.watch_alarm_clock_once)).append(",");
                }
                // Drops the trailing comma; at least one comma is always appended above, so this
                // never removes label text.
                msg.deleteCharAt(msg.length() - 1);
                mWatchAlarmBean.setHint(msg.toString());
                mList.add(mWatchAlarmBean);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Shows the empty-state text instead of the list when no alarms remain.
            if (mList.isEmpty()) {
                tv_watch_no_data.setVisibility(View.VISIBLE);
                rv_watch_alarm.setVisibility(View.GONE);
            } else {
                tv_watch_no_data.setVisibility(View.GONE);
                rv_watch_alarm.setVisibility(View.VISIBLE);
            }
        }
    }

    private Comparator<WristbandAlarm> mAlarmComparator = new Comparator<WristbandAlarm>() {
        @Override
        public int compare(WristbandAlarm o1, WristbandAlarm o2) {
            // Orders alarms by ascending alarm id.
            return o1.getAlarmId() - o2.getAlarmId();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_alarm;
    }

    @Override
    protected void initListener() {
        fab_watch_alarm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不能超过5个
                if (mWristbandAlarmList.size() >= 5) {
                    MyToast.makeText(mContext, getString(R.string.watch_alarm_clock_upper_limit), Toast.LENGTH_SHORT);
                    return;
                }
                WatchAlarmBean mWatchAlarmBean = new WatchAlarmBean();
                // The library picks an id not used by the current list, so the handler later
                // treats the result as a new alarm.
                int alarmId = WristbandAlarm.findNewAlarmId(mWristbandAlarmList);
                mWatchAlarmBean.setAlarmId(alarmId);
                Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
                // New alarms default to the current time, e.g. 14:05 gives 845 minutes.
                mWatchAlarmBean.setMinuteAll(ca.get(Calendar.HOUR_OF_DAY) * 60 + ca.get(Calendar.MINUTE));
                mWatchAlarmBean.setStatus(true);
                Intent intent = new Intent(mContext, EditWatchAlarmActivity.class);
                intent.putExtra("data", mWatchAlarmBean);
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(R.string.watch_alarm_clock);
        }
        Intent mIntent = getIntent();
        mDeviceMac = mIntent.getStringExtra("deviceMac");
        // Without a MAC no device can be looked up, so the screen closes.
        if (TextUtils.isEmpty(mDeviceMac)) {
            myFinish();
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new WatchAlarmAdapter(mContext, mList, this);
        rv_watch_alarm.setAdapter(mAdapter);
        // Starts empty; the real alarms arrive in onRequestAlarm.
        mWristbandAlarmList = new ArrayList<>();
        //请求数据
        showLoading();
    }


    @Override
    protected void initView() {
        fab_watch_alarm_add = findViewById(R.id.fab_watch_alarm_add);
        rv_watch_alarm = findViewById(R.id.rv_watch_alarm);
        tv_watch_no_data = findViewById(R.id.tv_watch_no_data);
        rv_watch_alarm.setLayoutManager(new LinearLayoutManager(mContext));
        rv_watch_alarm.addItemDecoration(new MyItemDecoration(mContext, 1, 1, getResources().getColor(R.color.btnDisenableColor)));

    }


    /**
     * Last bean returned by the editor, read later by uiHandlerMessage.
     */
    private WatchAlarmBean mWatchAlarmBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent is checked; the result code is not.
        if (requestCode == 1 && data != null) {
            mWatchAlarmBean = (WatchAlarmBean) data.getSerializableExtra("data");
            mHandler.sendEmptyMessage(REFRESH_DATA);
            mNewData = true;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The bean keeps its alarm id, so when it comes back the handler finds the same id and
        // replaces that entry instead of adding one.
        WatchAlarmBean mWatchAlarmBean = mList.get(position);
        Intent intent = new Intent(mContext, EditWatchAlarmActivity.class);
        intent.putExtra("data", mWatchAlarmBean);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes the same position from both lists, relying on them staying aligned.
        mList.remove(position);
        mWristbandAlarmList.remove(position);
        if (mWatchBleDevice != null) {
            // The device receives the complete list, not a single change.
            mWatchBleDevice.setAlarmList(mWristbandAlarmList);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        rv_watch_alarm.closeMenu();
        if (mList.isEmpty()) {
            tv_watch_no_data.setVisibility(View.VISIBLE);
            rv_watch_alarm.setVisibility(View.GONE);
        } else {
            tv_watch_no_data.setVisibility(View.GONE);
            rv_watch_alarm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        // Updates the display bean and the device alarm at the same position before sending the
        // full list.
        mList.get(position).setStatus(isChecked);
        mWristbandAlarmList.get(position).setEnable(isChecked);
        if (mWatchBleDevice != null) {
            mWatchBleDevice.setAlarmList(mWristbandAlarmList);
        }
    }

    @Override
    public void onServiceSuccess() {
        // Registers for disconnect events; unbindServices removes this listener.
        CallbackDisIm.getInstance().addListListener(this);
        if (mBluetoothService != null) {
            mWatchBleDevice = mBluetoothService.getBleDevice(mDeviceMac);
            if (mWatchBleDevice != null) {
                mWatchBleDevice.setOnSetAlarm(this);
                mWatchBleDevice.setOnRequestAlarm(this);
                // The answer arrives in onRequestAlarm.
                mWatchBleDevice.requestAlarmList();//请求闹钟
            } else {
                // A MAC with no matching device leaves nothing to edit, so the screen closes.
                myFinish();
            }
        }
    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void unbindServices() {
        CallbackDisIm.getInstance().removeListener(this);
    }

    @Override
    public void onDisConnected(String mac, int errCode) {
        // Only a disconnect of this screen's device closes it.
        if (mac.equalsIgnoreCase(mDeviceMac)) {
            mWatchBleDevice = null;
            myFinish();
        }
    }

    @Override
    public void bleClose() {
        // Bluetooth is turned off, so the device reference is dropped and the screen closes.
        mWatchBleDevice = null;
        myFinish();
    }

    //设置成功
    @Override
    public void onSetAlarm(boolean success) {
        L.i("闹钟设置:" + success);
        if (success) {
            //保存本地数据
            SPWatch.getInstance().setWatchAlarmData(mList);
        }
    }

    @Override
    public void onRequestAlarm(List<WristbandAlarm> mAlarmList) {
        // Clears and refills the existing list instead of replacing it, so code holding this
        // reference sees the new alarms.
        if (mWristbandAlarmList != null) {
            mWristbandAlarmList.clear();
            mWristbandAlarmList.addAll(mAlarmList);
            initWatchAlarmData();
            //取消弹窗
            dismissLoading();
        }
    }

    private LoadingIosDialogFragment mDialogFragment;

    /**
     * Reuses one dialog instance, so dismissLoading closes the same dialog that was shown.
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

}
