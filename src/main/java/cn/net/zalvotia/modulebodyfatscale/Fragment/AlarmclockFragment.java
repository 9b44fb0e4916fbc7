/*
 * Shows three daily reminder times for the current device, each with an on/off switch, and keeps
 * them as AlarmData rows in the database. findView reads the device id and type and binds the
 * views. initData loads the stored alarms, or seeds three defaults, fills the labels and switches,
 * and attaches switch listeners only once exact-alarm permission is held. Every toggle or time
 * edit updates the in-memory list and the database, then restarts a 3-second delayed message.
 * Handling that message re-reads the stored alarms and hands them to AlarmUtils for scheduling,
 * and onPause sends it at once.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.T;

import com.solretro.alarmlib.AlarmUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;
import com.solretro.moduleview.ThemeUtils;
import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.bodyfatView.SetTimePopupWindow_Body;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmclockFragment extends BaseFragment {

    private TextView fragment_clock_1, fragment_clock_2, fragment_clock_3;

    private List<AlarmData> mAlarmDataList;
    private SetTimePopupWindow_Body setTimePopupWindow_body;
    private int cid;
    private long deviceid;

    /**
     * Message code used both to post and to recognise the scheduling message. Removing pending
     * copies before each delayed send merges changes made within 3 seconds into one scheduling
     * call.
     */
    private int debouncing = 0x6e;


    /**
     * Not read or written anywhere in this class.
     */
    private Map<String, String> map = new HashMap<>();


    {
        LayoutId = R.layout.fragment_reminder;
    }

    private Switch switch_1, switch_2, switch_3;


    @Override
    protected void findView(View view) {
        // If no Device matches the stored id, cid keeps its default of 0 and the seeded alarms
        // carry that value.
        deviceid = SPbodyfat.getInstance().getDeviceId();
        Device device = DBHelper.getInstance().findDevice(deviceid);
        if (device != null) {
            cid = device.getType();
        }

        fragment_clock_1 = (TextView) view.findViewById(R.id.fragment_clock_1);
        fragment_clock_2 = (TextView) view.findViewById(R.id.fragment_clock_2);
        fragment_clock_3 = (TextView) view.findViewById(R.id.fragment_clock_3);

        switch_1 = (Switch) view.findViewById(R.id.switch1);
        switch_2 = (Switch) view.findViewById(R.id.switch2);
        switch_3 = (Switch) view.findViewById(R.id.switch3);

        view.findViewById(R.id.fragment_clock_1).setOnClickListener(this);
        view.findViewById(R.id.fragment_clock_2).setOnClickListener(this);
        view.findViewById(R.id.fragment_clock_3).setOnClickListener(this);

    }


    @Override
    protected void initData() {
        mAlarmDataList = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceid);

        // Fewer than three stored rows counts as uninitialised. The list is cleared and rebuilt
        // from three defaults, so any one or two existing entries are dropped from it. Defaults
        // start switched off and are stored as minutes since midnight, for example "12:00" becomes
        // 720.
        if (mAlarmDataList == null || mAlarmDataList.size() < 3) {
            if (mAlarmDataList == null) {
                mAlarmDataList = new ArrayList<>();
            }
            mAlarmDataList.clear();

            List<String> list = new ArrayList<>();
            list.add("08:00");
            list.add("12:00");
            list.add("18:00");
            for (String s : list) {
                AlarmData alarmData = new AlarmData();
                alarmData.setDeviceId(deviceid);
                alarmData.setCid(cid);
                alarmData.setStatus(false);
                alarmData.setTimeHm(timeToLong(s));
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mAlarmDataList.add(alarmData);
            }
        }
        // The seeding above guarantees the three entries that initAlarmList reads by index.
        initAlarmList(mAlarmDataList);

        // The switches are set in initAlarmList before any listener exists, so restoring their
        // saved state does not save or schedule anything. If permission is refused, the host
        // activity is closed and the switches never get listeners.
        if (!AlarmUtils.getInstance(getActivity()).hasAlarmPermission()) {
            AlarmUtils.getInstance(getActivity()).requestExactAlarmsPermission(getActivity(), new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    initListener();
                }

                @Override
                public void onPermissionsFailure() {
                    getActivity().finish();
                }
            });
        } else {
            initListener();
        }


    }

    /**
     * Switches 1, 2 and 3 map to list positions 0, 1 and 2, the same order initAlarmList uses for
     * the labels.
     */
    private void initListener() {
        switch_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AlarmData alarmData = mAlarmDataList.get(0);
                alarmData.setStatus(isChecked);
                // The battery-optimisation prompt only appears when an alarm is turned on, not
                // when it is turned off.
                if (isChecked) {
                    if (getActivity() != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());

                // The debounce restarts on every toggle, so flipping several switches quickly
                // schedules once, 3 seconds after the last change.
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing, 3000);

            }
        });

        switch_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AlarmData alarmData = mAlarmDataList.get(1);
                alarmData.setStatus(isChecked);
                if (isChecked) {
                    if (getActivity() != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());

                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing, 3000);
            }
        });

        switch_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AlarmData alarmData = mAlarmDataList.get(2);
                alarmData.setStatus(isChecked);
                if (isChecked) {
                    if (getActivity() != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());

                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing, 3000);
            }
        });
    }

    /**
     * 初始化列表
     *
     * @param list
     */
    private void initAlarmList(List<AlarmData> list) {
        // Position 0 goes to the first label and switch, 1 to the second, 2 to the third. Time is
        // split back into hours and minutes, for example 1110 gives 18 and 30, shown as "18:30".
        AlarmData alarmData_1 = list.get(0);
        AlarmData alarmData_2 = list.get(1);
        AlarmData alarmData_3 = list.get(2);

        fragment_clock_1.setText(addZero((alarmData_1.getTimeHm() / 60)) + ":" + addZero((alarmData_1.getTimeHm() % 60)));
        switch_1.setChecked(alarmData_1.getStatus());

        fragment_clock_2.setText(addZero((alarmData_2.getTimeHm() / 60)) + ":" + addZero((alarmData_2.getTimeHm() % 60)));
        switch_2.setChecked(alarmData_2.getStatus());

        fragment_clock_3.setText(addZero((alarmData_3.getTimeHm() / 60)) + ":" + addZero((alarmData_3.getTimeHm() % 60)));
        switch_3.setChecked(alarmData_3.getStatus());

    }

    /**
     * Only the three time labels are registered with this listener in findView, so v is always one
     * of them.
     */
    @Override
    public void onClick(View v) {
        setTime(v);
    }


    /**
     * 发送本地设置的闹钟集合
     *
     */
    private void setAlarmclock() {
        // The alarms are read fresh from the database rather than taken from mAlarmDataList, so
        // scheduling uses what was actually persisted.
        AlarmUtils.getInstance(getActivity()).startAlarm(DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceid), SPbodyfat.getInstance().getDeviceId());
    }

    @Override
    public void changeTheme(int theme) {

    }

    @Override
    protected void onclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Any other message code is ignored here.
        if (msg.what == debouncing) {
            setAlarmclock();
        }
    }



    /**
     * The popup opens preset to the clicked label's current text. Its callback receives the chosen
     * time as an "HH:MM" string.
     */
    private void setTime(final View v) {
        final TextView textView = (TextView) v;
        setTimePopupWindow_body = new SetTimePopupWindow_Body(getContext(), new SetTimePopupWindow_Body.OnChangeListener() {
            @Override
            public void onChanged(String string) {

                long Time = timeToLong(string);

                // A time equal to any of the three alarms, including the label's own current time,
                // is rejected with a toast. Nothing is saved or rescheduled in that case.
                for (AlarmData babyData : mAlarmDataList) {
                    if (babyData.getTimeHm() == Time) {
                        T.showShort(getContext(), getContext().getResources().getString(R.string.body_fat_scale_alarmclock_tip));
                        return;
                    }
                }
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing, 3000);


                // Choosing a new time also switches that alarm on. The final else covers the third
                // label.
                if (v.getId() == R.id.fragment_clock_1) {
                    AlarmData alarmData = mAlarmDataList.get(0);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(Time);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else if (v.getId() == R.id.fragment_clock_2) {
                    AlarmData alarmData = mAlarmDataList.get(1);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(Time);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else {
                    AlarmData alarmData = mAlarmDataList.get(2);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(Time);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                }

                // If the edited alarm's switch was off, setChecked(true) here fires its listener,
                // which saves again, may show the battery prompt, and restarts the delay.
                initAlarmList(mAlarmDataList);


            }
        }, textView.getText().toString().trim(), "", ThemeUtils.getThemeColor(SPbodyfat.getInstance().getThemeColor()));


        // The popup is always anchored on the third label, whichever label was clicked.
        showPopup(fragment_clock_3, setTimePopupWindow_body, Gravity.CENTER);
    }


    /**
     * Expects "H:M" with numeric parts and converts it to minutes since midnight, for example
     * "18:30" gives 18*60+30 = 1110. A string without a colon throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private long timeToLong(String times) {
        long time;
        String[] sp = times.split(":");
        time = Long.parseLong(sp[0]) * 60 + Long.parseLong(sp[1]);
        return time;
    }


    /**
     * Pads to two digits for display, for example 8 becomes "08" and 30 stays "30".
     */
    private String addZero(long i) {
        String s = "";
        if (i < 10) {
            s = 0 + "" + i;
        } else {
            s = i + "";
        }
        return s;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pending delayed send is replaced by an immediate one, so changes made less than 3
        // seconds before leaving are still scheduled.
        mHandler.removeMessages(debouncing);
        mHandler.sendEmptyMessage(debouncing);
    }

    private void ignoreBatteryOptimization(Activity activity) {
        // Battery-optimisation exemption only exists from API 23. On older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                // The system dialog opens only when the app is not already exempt. Any exception
                // is caught, so the alarm stays enabled even if the settings screen cannot be
                // shown.
                if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }


}
