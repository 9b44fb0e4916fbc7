/*
 * Lets the user set up to three daily alarms for the current device, each stored as minutes since
 * midnight in AlarmData rows. On first load it reads the rows from the database, or creates
 * defaults for 08:00, 12:00 and 18:00. The switches get their listeners only once exact-alarm
 * permission is granted. Toggling a switch or picking a time writes to the database at once, but
 * scheduling through AlarmUtils waits for a 3-second debounce message on mHandler. onPause sends
 * that message at once, so pending changes are scheduled when the screen is left.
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
 * 闹铃设置的fragment
 * 最多设置3个闹钟
 */
public class AlarmClockFragment extends BaseFragment {

    private SetTimePopupWindow_Body setTimePopupWindow_body;
    private TextView fragment_clock_1;
    private TextView fragment_clock_2;
    private TextView fragment_clock_3;
    private SwitchMaterial switch_1;
    private SwitchMaterial switch_2;
    private SwitchMaterial switch_3;
    private List<AlarmData> mAlarmDataList;
    private long mDeviceid;
    /**
     * Device type copied into new alarms; it stays 0 when the device is not found.
     */
    private int cid;
    /**防抖消息的what*/
    private int debouncing = 110;

    private Map<String, String> map = new HashMap<>();

    public AlarmClockFragment() {
        LayoutId = R.layout.fragment_eight_alarm;
    }

    @Override
    protected void findView(View view) {
        mDeviceid = SPEightbodyfat.getInstance().getDeviceId();
        Device device = DBHelper.getInstance().findDevice(mDeviceid);
        if (device != null) {
            cid = device.getType();
        }
        fragment_clock_1 = view.findViewById(R.id.fragment_clock_1);
        fragment_clock_2 = view.findViewById(R.id.fragment_clock_2);
        fragment_clock_3 = view.findViewById(R.id.fragment_clock_3);
        switch_1 = view.findViewById(R.id.switch1);
        switch_2 = view.findViewById(R.id.switch2);
        switch_3 = view.findViewById(R.id.switch3);
        fragment_clock_1.setOnClickListener(this);
        fragment_clock_2.setOnClickListener(this);
        fragment_clock_3.setOnClickListener(this);
        // 按主题色设置 SwitchMaterial 轨道颜色
        int themeColor = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()];
        ColorStateList colorStateList = createColorStateList(themeColor);
        switch_1.setTrackTintList(colorStateList);
        switch_2.setTrackTintList(colorStateList);
        switch_3.setTrackTintList(colorStateList);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mAlarmDataList = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(mDeviceid);
        // Fewer than three rows cannot fill the three slots that initAlarmList reads by index. So
        // the list is cleared and three disabled defaults are written in its place, e.g. "08:00"
        // is stored as 480.
        if (mAlarmDataList == null || mAlarmDataList.size() < 3) {
            if (mAlarmDataList == null) {
                mAlarmDataList = new ArrayList<>();
            }
            mAlarmDataList.clear();
            List<String> timeList = new ArrayList<>();
            timeList.add("08:00");
            timeList.add("12:00");
            timeList.add("18:00");
            for (String time : timeList) {
                AlarmData alarmData = new AlarmData();
                alarmData.setDeviceId(mDeviceid);
                alarmData.setCid(cid);
                alarmData.setStatus(false);
                alarmData.setTimeHm(timeToLong(time));
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mAlarmDataList.add(alarmData);
            }
        }
        // Switch states are set here before any listener is bound, so this setChecked does not run
        // onAlarmSwitchChanged.
        initAlarmList(mAlarmDataList);

        // 检查权限
        if (!AlarmUtils.getInstance(
                getActivity()).hasAlarmPermission()) {
            // Without permission the switches stay without listeners until the user grants it. If
            // the user refuses, the host activity is finished.
            AlarmUtils.getInstance(
                    getActivity()).requestExactAlarmsPermission(getActivity(), new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    // 授权成功
                    initListener();
                }

                @Override
                public void onPermissionsFailure() {
                    // 授权失败
                    getActivity().finish();
                }
            });
        } else {
            initListener();
        }

    }

    private void initListener() {
        bindAlarmSwitch(switch_1, 0);
        bindAlarmSwitch(switch_2, 1);
        bindAlarmSwitch(switch_3, 2);
    }

    private void bindAlarmSwitch(SwitchMaterial sw, int index) {
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmSwitchChanged(index, buttonView, isChecked));
    }

    /**
     * 闹钟开关变化时的处理逻辑
     */
    private void onAlarmSwitchChanged(int index, CompoundButton buttonView, boolean isChecked) {
        // index is 0, 1 or 2, matching the slot order in mAlarmDataList.
        AlarmData alarmData = mAlarmDataList.get(index);

        // Enabling a slot whose time is already enabled in another slot is refused. The listener
        // is removed before the switch is set back to off, so the reset does not call this method
        // again, and then it is bound again.
        if (isChecked && hasSameEnabledAlarm(index)) {
            MyToast.makeText(getContext(),
                    getString(R.string.eight_body_fat_scale_alarmclock_tip),
                    0);
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(false);
            bindAlarmSwitch((SwitchMaterial) buttonView, index);
            return;
        }

        alarmData.setStatus(isChecked);
        if (isChecked && getActivity() != null) {
            // Asked on every enable, so the system prompt appears until the app is exempt.
            ignoreBatteryOptimization(getActivity());
        }
        // The row is saved at once; the alarm itself is scheduled later from the database.
        DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());

        // Each change cancels the pending message and posts a new one. Toggles 1 s apart therefore
        // lead to a single startAlarm call, 3 s after the last toggle.
        mHandler.removeMessages(debouncing);
        mHandler.sendEmptyMessageDelayed(debouncing, 3000);
    }

    /**
     * 检查是否已有相同时间的闹钟被开启
     *
     * @param currentIndex 当前正在尝试打开的闹钟索引
     * @return 如果存在相同时间且已开启的闹钟，返回 true；否则返回 false
     */
    private boolean hasSameEnabledAlarm(int currentIndex) {
        // 获取当前正在尝试打开的闹钟时间
        AlarmData currentAlarm = mAlarmDataList.get(currentIndex);
        // Only slots other than currentIndex count. For example, slots at 480 (on) and 480 (off):
        // turning on the second one returns true. Boolean.TRUE.equals treats a null status as off.
        long currentTime = currentAlarm.getTimeHm();
        for (int i = 0; i < mAlarmDataList.size(); i++) {
            if (i == currentIndex) {
                continue;
            }
            AlarmData otherAlarm = mAlarmDataList.get(i);
            if (otherAlarm.getTimeHm() == currentTime &&
                    Boolean.TRUE.equals(otherAlarm.getStatus())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Order matters, because the empty state set matches every state: a checked switch takes the
     * theme colour, and any other switch takes the gray.
     */
    private ColorStateList createColorStateList(int color) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{
                color,
                ContextCompat.getColor(getContext(), R.color.lightGrayTextColor)
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Needs at least three entries. Minutes are shown as HH:MM, e.g. 1080 gives 18 and 0, shown as
     * "18:00".
     */
    private void initAlarmList(List<AlarmData> data) {
        AlarmData data1 = data.get(0);
        AlarmData data2 = data.get(1);
        AlarmData data3 = data.get(2);
        fragment_clock_1.setText(
                addZero(data1.getTimeHm() / 60) +
                        ":"
                        + addZero(data1.getTimeHm() % 60));
        switch_1.setChecked(data1.getStatus());
        fragment_clock_2.setText(
                addZero(data2.getTimeHm() / 60) +
                        ":"
                        + addZero(data2.getTimeHm() % 60));
        switch_2.setChecked(data2.getStatus());
        fragment_clock_3.setText(
                addZero(data3.getTimeHm() / 60) +
                        ":"
                        + addZero(data3.getTimeHm() % 60));
        switch_3.setChecked(data3.getStatus());
    }

    @Override
    protected void OnclickEvent(int viewId) {
    }

    @Override
    public void onClick(View v) {
        // Only the three clock labels register this listener, so every click opens the time picker
        // for the label clicked.
        setTime(v);
    }

    private void setAlarmClock() {
        // Reads the alarms from the database rather than from mAlarmDataList, so only rows saved
        // before the message runs are scheduled.
        AlarmUtils.getInstance(getContext()).startAlarm(
                DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(mDeviceid),
                SPEightbodyfat.getInstance().getDeviceId()
        );
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Runs when the debounce message sent by a switch, a time pick or onPause is handled.
        if (msg.what == debouncing) {
            setAlarmClock();
        }
    }

    /**
     * 设置时间
     */
    private void setTime(final View v) {
        TextView tv = (TextView) v;
        setTimePopupWindow_body = new SetTimePopupWindow_Body(getContext(), new SetTimePopupWindow_Body.OnChangeListener() {

            // Receives the picked time as "HH:mm".
            @Override
            public void onChanged(String gender) {
                long currentTime = timeToLong(gender);
                // 防重：检查时间是否已存在
                boolean isTimeDuplicate = false;
                // Every enabled slot counts, including the one being edited. So choosing the same
                // time again for an already enabled slot is refused as a duplicate.
                for (AlarmData mAlarmData : mAlarmDataList) {
                    if (mAlarmData.getTimeHm() == currentTime && mAlarmData.getStatus()) {
                        isTimeDuplicate = true;
                        break;
                    }
                }
                if (isTimeDuplicate) {
                    MyToast.makeText(getContext(), getContext().getResources()
                            .getString(R.string.eight_body_fat_scale_alarmclock_tip), 0);
                    return;
                }
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing, 3000);
                if (v.getId() == R.id.fragment_clock_1) {
                    AlarmData mAlarmData = mAlarmDataList.get(0);
                    // Picking a time always enables that slot.
                    mAlarmData.setStatus(true);
                    mAlarmData.setTimeHm(currentTime);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(mAlarmData, mAlarmData.getTimeHm());
                } else if (v.getId() == R.id.fragment_clock_2) {
                    AlarmData mAlarmData = mAlarmDataList.get(1);
                    mAlarmData.setStatus(true);
                    mAlarmData.setTimeHm(currentTime);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(mAlarmData, mAlarmData.getTimeHm());
                } else {
                    AlarmData mAlarmData = mAlarmDataList.get(2);
                    mAlarmData.setStatus(true);
                    mAlarmData.setTimeHm(currentTime);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(mAlarmData, mAlarmData.getTimeHm());
                }
                // The switches are refreshed while their listeners are bound. A switch that
                // changes to on here runs onAlarmSwitchChanged, which saves the row again and
                // restarts the debounce.
                initAlarmList(mAlarmDataList);
            }
        }, tv.getText().toString().trim(), "", ThemeUtils.getThemeColor(SPEightbodyfat.getInstance().getThemeColor()));
        // The popup is always shown centred on the third clock label, whichever label was clicked.
        showPopup(fragment_clock_3, setTimePopupWindow_body, Gravity.CENTER);
    }

    private long timeToLong(String time) {
        String[] split = time.split(":");
        // "HH:mm" becomes minutes since midnight, e.g. "07:30" gives 7*60+30 = 450. Text without
        // ':' throws when split[1] is read.
        return (Long.parseLong(split[0]) * 60 + Long.parseLong(split[1]));
    }

    private String addZero(long hour) {
        // Pads to two digits for display, e.g. 5 gives "05" and 12 gives "12".
        return hour < 10 ? ("0" + hour) : (hour + "");
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(debouncing);
        // Any pending debounced change is dropped and scheduling runs now, so the alarms are set
        // even when the user leaves within 3 s.
        mHandler.sendEmptyMessage(debouncing);
    }

    private void ignoreBatteryOptimization(Activity activity) {
        try {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

}
