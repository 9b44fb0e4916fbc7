/*
 * Edits one WatchAlarmBean passed as the serializable extra "data". initData loads its
 * minute-of-day time into a 24-hour picker and its seven repeat flags into check boxes, Monday
 * first. Saving writes the picker and boxes back into the same bean and returns it as the result
 * under "data". Leaving by the back button sets no result. The watch service is bound through the
 * base class, but every service callback here is empty.
 */
package com.solretro.modulehsdwatch.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.solretro.modulehsdwatch.R;
import com.solretro.modulehsdwatch.WatchBleAppBaseActivity;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;

/**
 * Edits one alarm (extra "data"): its time and repeat days; saving hands it back under "data".
 */
public class EditWatchAlarmActivity extends WatchBleAppBaseActivity {
    private TimePicker tp_watch_alarm;
    /**
     * Monday to Sunday at indexes 0 to 6, the same order initData reads and save writes.
     */
    private CheckBox[] mDays;
    private WatchAlarmBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_watch_alarm;
    }

    @Override
    protected void initView() {
        tp_watch_alarm = findViewById(R.id.tp_watch_alarm);
        tp_watch_alarm.setIs24HourView(true);
        mDays = new CheckBox[]{findViewById(R.id.cb_monday), findViewById(R.id.cb_tuesday), findViewById(R.id.cb_wednesday),
                findViewById(R.id.cb_thursday), findViewById(R.id.cb_friday), findViewById(R.id.cb_saturday), findViewById(R.id.cb_sunday)};
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_watch_alarm_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(R.string.watch_alarm_clock);
        // Without the extra the screen closes at once, and the base then skips binding because the
        // activity is finishing.
        mBean = (WatchAlarmBean) getIntent().getSerializableExtra("data");
        if (mBean == null) {
            myFinish();
            return;
        }
        // minuteAll counts minutes since midnight, so 450 gives hour 450 / 60 = 7 and minute 450 %
        // 60 = 30.
        tp_watch_alarm.setHour(mBean.getMinuteAll() / 60);
        tp_watch_alarm.setMinute(mBean.getMinuteAll() % 60);
        // Kept in the same order as mDays, so index i pairs each day with its box.
        boolean[] days = {mBean.isMonday(), mBean.isTuesday(), mBean.isWednesday(), mBean.isThursday(),
                mBean.isFriday(), mBean.isSaturday(), mBean.isSunday()};
        for (int i = 0; i < days.length; i++) {
            mDays[i].setChecked(days[i]);
        }
    }

    private void save() {
        // Turns the picker back into minutes of the day: 7:30 gives 7 × 60 + 30 = 450, always
        // within 0..1439.
        mBean.setMinuteAll(tp_watch_alarm.getHour() * 60 + tp_watch_alarm.getMinute());
        mBean.setMonday(mDays[0].isChecked());
        mBean.setTuesday(mDays[1].isChecked());
        mBean.setWednesday(mDays[2].isChecked());
        mBean.setThursday(mDays[3].isChecked());
        mBean.setFriday(mDays[4].isChecked());
        mBean.setSaturday(mDays[5].isChecked());
        mBean.setSunday(mDays[6].isChecked());
        // The edited bean goes back under the same "data" key it arrived with.
        setResult(RESULT_OK, new Intent().putExtra("data", mBean));
        myFinish();
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    public void onServiceSuccess() {
    }

    @Override
    public void onServiceErr() {
    }

    @Override
    public void unbindServices() {
    }
}
