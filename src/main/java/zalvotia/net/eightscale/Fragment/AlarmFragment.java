/*
 * Shows three daily alarm times for the current device, each with an on/off switch, and keeps them
 * stored in the database and scheduled. initData loads the device's alarms, creating three
 * defaults when fewer than three exist, and fills the views; switch listeners are attached only
 * after exact-alarm permission is granted. Tapping a time opens a picker, and each change is saved
 * at once. Rescheduling goes through mHandler: every change cancels and re-posts one delayed
 * message, so a burst of edits leads to a single startAlarm call about 3 seconds after the last
 * one. Leaving the fragment flushes that message right away.
 */
package zalvotia.net.eightscale.Fragment;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solretro.alarmlib.AlarmUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;
import com.solretro.moduleview.ThemeUtils;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.bodyfatView.SetTimePopupWindow_Body;
import com.normevik.modulebase.dialog.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Times are stored as minutes since midnight, and the three list entries map by index to clock and
 * switch 1, 2 and 3.
 */
public class AlarmFragment extends BaseFragment {
    private TextView fragment_clock_1;
    private TextView fragment_clock_2;
    private TextView fragment_clock_3;
    private SwitchMaterial switch_1;
    private SwitchMaterial switch_2;
    private SwitchMaterial switch_3;
    /**
     * Message.what code for the delayed reschedule on mHandler; it is only compared in
     * uiHandlerMessage.
     */
    private int debouncing =110;
    private SetTimePopupWindow_Body setTimePopupWindow_body;
    private Map<String, String> map = new HashMap<>();
    private List<AlarmData> mAlarmDataList;
    private long mDeviceid;

    /**
     * Device type copied into every alarm created here; stays 0 when the device lookup finds
     * nothing.
     */
    private int cid;
    public AlarmFragment() {
        LayoutId = R.layout.fragment_eight_alarm;
    }

    @Override
    protected void findView(View view) {
        // The device id read from shared settings picks which alarms are loaded and saved for the
        // rest of the fragment's life.
        mDeviceid = SPEightbodyfat.getInstance().getDeviceId();
        Device device = DBHelper.getInstance().findDevice(mDeviceid);
        if (device!=null) {
            cid = device.getType();
        }
        fragment_clock_1 = view.findViewById(R.id.fragment_clock_1);
        fragment_clock_2 = view.findViewById(R.id.fragment_clock_2);
        fragment_clock_3 = view.findViewById(R.id.fragment_clock_3);

        switch_1 = view.findViewById(R.id.switch1);
        switch_2 = view.findViewById(R.id.switch2);
        switch_3 = view.findViewById(R.id.switch3);

        // The fragment is the click listener, so a tap reaches the onClick override below and then
        // setTime.
        fragment_clock_1.setOnClickListener(this);
        fragment_clock_2.setOnClickListener(this);
        fragment_clock_3.setOnClickListener(this);
        // The saved theme index selects one entry of the theme_color array, and that colour
        // becomes the checked track tint of all three switches.
        ColorStateList colorStateList = createColorStateList(getResources().getIntArray(R.array.theme_color)[SPEightbodyfat.getInstance().getThemeColor()]);
        switch_1.setTrackTintList(colorStateList);
        switch_2.setTrackTintList(colorStateList);
        switch_3.setTrackTintList(colorStateList);

    }

    /**
     * Left empty because onClick is overridden here and never calls through to this hook.
     */
    @Override
    protected void OnclickEvent(int id) {
    }

    @Override
    protected void initData() {
        mAlarmDataList = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(mDeviceid);
        // Fewer than three stored alarms means the in-memory list is rebuilt from the defaults
        // below. Three entries are needed because initAlarmList and the listeners index 0 to 2
        // directly.
        if (mAlarmDataList == null || mAlarmDataList.size() < 3) {
            if (mAlarmDataList == null) {
                mAlarmDataList = new ArrayList<>();
            }

            mAlarmDataList.clear();
            List<String> datas = new ArrayList<>();
            datas.add("08:00");
            datas.add("12:00");
            datas.add("18:00");

            // Each default starts switched off. Its time is converted by timeToLong, for example
            // 12:00 becomes 720, and it is saved under that value.
            for (String s : datas) {
                AlarmData alarmData = new AlarmData();
                alarmData.setDeviceId(mDeviceid);
                alarmData.setCid(cid);
                alarmData.setStatus(false);
                long time = timeToLong(s);
                alarmData.setTimeHm(time);
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mAlarmDataList.add(alarmData);
            }
        }
        // Views are filled before any listener is attached, so the setChecked calls here do not
        // trigger a save or a reschedule.
        initAlarmList(mAlarmDataList);
        if (!AlarmUtils.getInstance(getActivity()).hasAlarmPermission()) {
            AlarmUtils.getInstance(getActivity()).requestExactAlarmsPermission(getActivity(), new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    initListener();
                }

                @Override
                public void onPermissionsFailure() {
                    // Without exact-alarm permission the screen is closed instead of letting the
                    // user set alarms that cannot fire.
                    getActivity().finish();
                }
            });
        }else {
            initListener();
        }
    }

    /**
     * The three listeners differ only in the list index they edit. Each one saves the new status
     * and restarts the 3-second debounce. Switching an alarm on also asks to be excluded from
     * battery optimization.
     */
    private void initListener() {
        switch_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmData alarmData = mAlarmDataList.get(0);
                alarmData.setStatus(isChecked);
                if (isChecked) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });

        switch_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmData alarmData = mAlarmDataList.get(1);
                alarmData.setStatus(isChecked);
                if (isChecked) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });

        switch_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmData alarmData = mAlarmDataList.get(2);
                alarmData.setStatus(isChecked);
                if (isChecked) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        ignoreBatteryOptimization(getActivity());
                    }
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });
    }

    /**
     * ColorStateList uses the first state set that matches, and the empty set matches every state,
     * so the unchecked entry must stay last or the checked colour would never apply.
     */
    private ColorStateList createColorStateList(int primaryColor) {

        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, // checked
                new int[] { } // unchecked
        };

        int[] colors = new int[] {
                primaryColor, // checked track color
                ContextCompat.getColor(getContext(), R.color.lightGrayTextColor) // unchecked track color
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Formats minutes as HH:MM. For example, 1080 gives 1080/60 = 18 and 1080%60 = 0, which become
     * "18:00". Once listeners are attached, a setChecked that flips a switch here fires its
     * listener, which saves again.
     */
    private void initAlarmList(List<AlarmData> alarmData) {
        AlarmData alarmData1 = alarmData.get(0);
        AlarmData alarmData2 = alarmData.get(1);
        AlarmData alarmData3 = alarmData.get(2);
        fragment_clock_1.setText(addZero(alarmData1.getTimeHm() / 60) + ":" + addZero(alarmData1.getTimeHm() % 60));
        switch_1.setChecked(alarmData1.getStatus());
        fragment_clock_2.setText(addZero(alarmData2.getTimeHm() / 60) + ":" + addZero(alarmData2.getTimeHm() % 60));
        switch_2.setChecked(alarmData2.getStatus());
        fragment_clock_3.setText(addZero(alarmData3.getTimeHm() / 60) + ":" + addZero(alarmData3.getTimeHm() % 60));
        switch_3.setChecked(alarmData3.getStatus());
    }

    @Override
    public void changeTheme(int color) {

    }

    @Override
    public void onClick(View view) {
        setTime(view);
    }

    private void setAlarmClock() {
        // Schedules from a fresh database read, not from mAlarmDataList, so only saved changes
        // take effect.
        AlarmUtils.getInstance(getContext()).startAlarm(DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(mDeviceid),SPEightbodyfat.getInstance().getDeviceId());
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        if (msg.what == debouncing) {
            setAlarmClock();
        }
    }

    /**
     * The picker opens with the tapped view's current text and is always positioned against
     * fragment_clock_3, centred.
     */
    private void setTime(View v) {
        TextView textView = (TextView) v;
        setTimePopupWindow_body = new SetTimePopupWindow_Body(getContext(), new SetTimePopupWindow_Body.OnChangeListener() {
            @Override
            public void onChanged(String data) {
                long l = timeToLong(data);
                // A chosen time equal to any existing alarm, including the tapped one's own, shows
                // a tip and leaves everything unchanged, so no two alarms share a time.
                for (AlarmData alarmData : mAlarmDataList) {
                    if (alarmData.getTimeHm() == l) {
                        MyToast.makeText(getContext(),getContext().getResources().getString(R.string.eight_body_fat_scale_alarmclock_tip), Toast.LENGTH_SHORT);
                        return;
                    }
                }
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
                AlarmData alarmData;

                // A view that is neither clock 1 nor clock 2 falls through to the third alarm.
                // Picking a new time always switches that alarm on.
                if (v.getId() == R.id.fragment_clock_1) {
                    alarmData = mAlarmDataList.get(0);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(l);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else if (v.getId() == R.id.fragment_clock_2) {
                    alarmData = mAlarmDataList.get(1);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(l);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else {
                    alarmData = mAlarmDataList.get(2);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(l);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                }
                initAlarmList(mAlarmDataList);

            }
        }, textView.getText().toString().trim(),"", ThemeUtils.getThemeColor(SPEightbodyfat.getInstance().getThemeColor()));
        showPopup(fragment_clock_3, setTimePopupWindow_body, Gravity.CENTER);
    }

    private long timeToLong(String s) {
        String[] split = s.split(":");
        // Expects "H:MM" or "HH:MM". For example, "08:00" gives 8*60 + 0 = 480. Text without a
        // colon or with non-digits throws.
        return Long.parseLong(split[0]) * 60 + Long.parseLong(split[1]);
    }

    /**
     * Pads only single-digit values, so 7 becomes "07" and 45 stays "45".
     */
    private String addZero(long s) {
        if (s < 10) {
            return "0" + s;
        } else {
            return s + "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replaces any pending delayed reschedule with an immediate one, so changes made within
        // the last 3 seconds are still scheduled when the user leaves.
        mHandler.removeMessages(debouncing);
        mHandler.sendEmptyMessage(debouncing);
    }

    /**
     * 忽略电池优化
     * 用于后台设置闹钟的权限申请
     */
    private void ignoreBatteryOptimization(Activity activity) {
        // Any exception from the power-service lookup or from starting the settings screen is
        // caught and dropped, so the switch change is still saved by the caller.
        try {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivity(intent);
            }

        } catch (Exception e) {
        }
    }



}
