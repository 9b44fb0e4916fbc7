/*
 * Shows three reminder times with on/off switches for the current device and keeps them in the
 * database and the system alarm scheduler. initData loads the device's alarms, creates 08:00,
 * 12:00 and 18:00 entries when fewer than three exist, shows them, and attaches the switch
 * listeners only once exact-alarm permission is held. Every toggle or time change writes the entry
 * to the database and restarts a 3-second handler message; when it fires, setAlarmClock reads the
 * alarms back from the database and passes them to AlarmUtils. onPause sends that message at once,
 * so pending changes are scheduled before the user leaves. Times are stored as minutes after
 * midnight.
 */
package cn.net.zalvotia.wifibodyfatscale.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.zalvotia.wifibodyfatscale.R;
import cn.net.zalvotia.wifibodyfatscale.Util.T;
import cn.net.zalvotia.wifibodyfatscale.Util.WifiSPbodyfat;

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

public class AlarmClockFragment extends BaseFragment {
    private TextView fragment_clock_1, fragment_clock_2, fragment_clock_3;
    private Switch switch_1, switch_2, switch_3;
    private SetTimePopupWindow_Body setTimePopupWindow_body;
    /**
     * Device type copied into default alarms; stays 0 when the device is not found in the
     * database.
     */
    private int cid;
    private long deviceid;
    /**
     * Entries 0, 1 and 2 belong to clock and switch 1, 2 and 3; the code reads these three indices
     * directly.
     */
    private List<AlarmData> mAlarmDataList;
    /**
     * Handler message code used to debounce rescheduling.
     */
    private int debouncing = 0x6e;
    private Map<String,String>map=new HashMap<>();

    public AlarmClockFragment() {
        LayoutId = R.layout.fragment_wifi_bodyfat_reminder;
    }

    @Override
    protected void findView(View view) {
        deviceid = WifiSPbodyfat.getInstance().getDeviceeId();
        Device deviceInfoBean = DBHelper.getInstance().findDevice(deviceid);
        if (deviceInfoBean != null) {
            cid = deviceInfoBean.getType();
        }

        fragment_clock_1 = (TextView) view.findViewById(R.id.fragment_clock_1);
        fragment_clock_2 = (TextView) view.findViewById(R.id.fragment_clock_2);
        fragment_clock_3 = (TextView) view.findViewById(R.id.fragment_clock_3);

        switch_1 = (Switch) view.findViewById(R.id.switch1);
        switch_2 = (Switch) view.findViewById(R.id.switch2);
        switch_3 = (Switch) view.findViewById(R.id.switch3);

        // All three time labels go to onClick, which opens the time picker for the tapped one.
        fragment_clock_1.setOnClickListener(this);
        fragment_clock_2.setOnClickListener(this);
        fragment_clock_3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mAlarmDataList = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceid);
        //默认数据
        if (mAlarmDataList == null || mAlarmDataList.size() < 3) {
            if (mAlarmDataList == null) {
                mAlarmDataList = new ArrayList<>();
            }
            mAlarmDataList.clear();
            List<String> defaultTime = new ArrayList<>();
                defaultTime.add("08:00");
                defaultTime.add("12:00");
                defaultTime.add("18:00");

            for (String s : defaultTime) {
                AlarmData babyData=new AlarmData();
                   babyData.setDeviceId(deviceid);
                   babyData.setCid(cid);
                   babyData.setStatus(false);
                // Stored as minutes: "08:00" is 480, "12:00" is 720, "18:00" is 1080.
                babyData.setTimeHm(timeToLong(s));
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(babyData,babyData.getTimeHm());
                mAlarmDataList.add(babyData);
            }

        }

        // Runs before the listeners are attached, so the setChecked calls here do not write to the
        // database or start the debounce.
        initAlarmList(mAlarmDataList);


        // Until permission is granted the switches have no listeners, so toggles are not saved. If
        // the user refuses, the host activity is closed.
        if(!AlarmUtils.getInstance(getActivity()).hasAlarmPermission()){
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
        }else{
            initListener();
        }
    }

    private void initListener() {
        //开关监听
        switch_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AlarmData alarmData =mAlarmDataList.get(0);
               alarmData.setStatus(b);
                // Turning a reminder on also asks for an exemption from battery optimization.
                if(b&& getActivity()!=null){
                    ignoreBatteryOptimization(getActivity());
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                // Removing the pending message first means several quick toggles lead to one
                // reschedule, 3 seconds after the last one.
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });
        switch_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AlarmData alarmData =mAlarmDataList.get(1);
               alarmData.setStatus(b);
                if(b&& getActivity()!=null){
                    ignoreBatteryOptimization(getActivity());
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });
        switch_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AlarmData alarmData =mAlarmDataList.get(2);
                alarmData.setStatus(b);
                if(b&& getActivity()!=null){
                    ignoreBatteryOptimization(getActivity());
                }
                DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
            }
        });
    }


    private void initAlarmList(List<AlarmData> mAlarmDataList) {
        AlarmData babyData = mAlarmDataList.get(0);
        AlarmData babyData1 = mAlarmDataList.get(1);
        AlarmData babyData2 = mAlarmDataList.get(2);
        // Minutes split into hours and minutes, for example 485 gives 485 / 60 = 8 and 485 % 60 =
        // 5, shown as "08:05".
        fragment_clock_1.setText(addZero(babyData.getTimeHm() / 60) + ":" + addZero(babyData.getTimeHm() % 60));
        switch_1.setChecked(babyData.getStatus());
        fragment_clock_2.setText(addZero(babyData1.getTimeHm() / 60) + ":" + addZero(babyData1.getTimeHm() % 60));
        switch_2.setChecked(babyData1.getStatus());
        fragment_clock_3.setText(addZero(babyData2.getTimeHm() / 60) + ":" + addZero(babyData2.getTimeHm() % 60));
        switch_3.setChecked(babyData2.getStatus());
    }

    @Override
    protected void OnclickEvent(int vid) {

    }

    @Override
    public void chageTheme(int themeType) {

    }

    @Override
    public void onClick(View view) {
        setTime(view);
    }



    private void setAlarmClock(){
       // Reads the alarms from the database rather than from mAlarmDataList, so only saved state
       // is scheduled.
       AlarmUtils.getInstance(getActivity()).startAlarm(DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceid),WifiSPbodyfat.getInstance().getDeviceeId());
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Only the debounce message is handled; other message codes are ignored.
        if(msg.what==debouncing){
            setAlarmClock();
        }
    }

    /**
     * 选择时间
     *
     * @param v
     */
    private void setTime(final View v) {
        // The picker starts from the tapped label's current text.
        TextView v1=(TextView)v;

        setTimePopupWindow_body = new SetTimePopupWindow_Body(getContext(), new SetTimePopupWindow_Body.OnChangeListener() {
            @Override
            public void onChanged(String time) {
                //判断是否存在相同的时间
                long times = timeToLong(time);
                // Any entry with the same minute value blocks the change with a toast, including
                // the slot being edited, so picking its unchanged time is also rejected.
                for (AlarmData alarmData : mAlarmDataList) {
                    if (alarmData.getTimeHm() ==times) {
                        T.showShort(getContext(), getContext().getResources().getString(R.string.body_fat_scale_wifi_alarmclock_tip));
                        return;
                    }
                }

                mHandler.removeMessages(debouncing);
                mHandler.sendEmptyMessageDelayed(debouncing,3000);
                // Any view other than clock 1 or 2 edits slot 3. The edited slot is switched on as
                // well as retimed.
                if (v.getId() == R.id.fragment_clock_1) {
                    AlarmData alarmData =mAlarmDataList.get(0);
                    alarmData.setStatus(true);
                    alarmData.setTimeHm(times);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else if (v.getId() == R.id.fragment_clock_2) {

                    AlarmData alarmData =mAlarmDataList.get(1);

                    alarmData.setStatus(true);
                    alarmData.setTimeHm(times);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                } else {

                    AlarmData alarmData =mAlarmDataList.get(2);

                    alarmData.setStatus(true);
                    alarmData .setTimeHm(times);
                    DBHelper.getInstance().getsDBAlarmHelper().addBabyData(alarmData, alarmData.getTimeHm());
                }
                // setChecked here fires a switch listener when the switch was off, which saves the
                // entry again and may ask for the battery exemption.
                initAlarmList(mAlarmDataList);
            }
        },v1.getText().toString().trim(), "", ThemeUtils.getThemeColor(WifiSPbodyfat.getInstance().getThemeColor()));
        // The popup is always anchored to the third clock view, whichever one was tapped.
        showPopup(fragment_clock_3, setTimePopupWindow_body, Gravity.CENTER);
    }

    private long timeToLong(String time) {
        String[] time1 = time.split(":");
        // Hours times 60 plus minutes, for example "08:30" gives 510. Text without a colon or with
        // non-digits throws.
        return  Long.parseLong(time1[0]) * 60l+Long.parseLong(time1[1]);
    }

    /**
     * Pads single digits only: 5 becomes "05", while 12 stays "12".
     */
    private String addZero(long i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replaces any pending delayed message with an immediate one, so changes made in the last
        // 3 seconds are still scheduled.
        mHandler.removeMessages(debouncing);
        mHandler.sendEmptyMessage(debouncing);
    }
    private void ignoreBatteryOptimization(Activity activity) {
        try {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if(null != powerManager){
                // Opens the system request screen only when this package is not yet exempt. Any
                // exception, for example when no activity handles the intent, is swallowed.
                boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
                if(!hasIgnored)
                {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
        }

    }
}
