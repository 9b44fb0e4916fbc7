/*
 * Shows one device's current temperature and humidity, battery level, connection state and a graph
 * of today's records. The host activity drives it by calling the public state methods (scanning,
 * syncing, connected, Wi-Fi, failure) and by pushing readings through setTempAndHumidity and
 * setBatteryView; a tap on the failed status sends a scan request back through the activity
 * callback. Base-class ordering runs initView before initData, so setDevice and refreshHistory can
 * fill the views, and refreshHistory loads through setWarm the alarm settings that
 * setTempAndHumidity later checks. One shared rotation animation spins the status icons, and
 * message 8 makes an empty battery label blink.
 */
package com.normevik.modulehygrothermograph.fragment;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulebase.utils.WarmSoundUnit;
import com.normevik.modulehygrothermograph.R;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.View.GraphLineBean;
import com.normevik.modulehygrothermograph.View.GraphLineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iv_status;
    private TextView tv_status, tv_temp_tip, tv_humidity_tip, tv_battery;
    private TextView tv_temp_value, tv_humidity_value;
    private TextView tv_temp_unit, tv_humidity_unit;
    private TextView tv_no_data;
    private GraphLineView graphLine;
    private ConstraintLayout cl_data;
    private ImageView iv_back;
    private TextView tv_time;
    private TextView tv_temp_value_select;
    private TextView tv_humidity_value_select;
    private ImageView iv_no_data;
    private TextView tv_tip;

    /**
     * 255 means no battery value handled yet, so the first call to setBatteryView with any value
     * passes its change check.
     */
    private int myBattery = 255;

    @Override
    protected void uiHandlerMessage(Message message) {
        // Message 8 flips the battery label between fully visible and invisible and queues itself
        // again after 1500 ms, so the blink runs until setBatteryView, onDestroy or onDestroyView
        // removes it.
        if (message.what == 8) {
            if (tv_battery != null) {
                if (tv_battery.getAlpha() == 1.0f) {
                    tv_battery.setAlpha(0.0f);
                } else {
                    tv_battery.setAlpha(1.0f);
                }
                mHandler.sendEmptyMessageDelayed(8, 1500);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.humiture_home_fragment;
    }

    @Override
    protected void initData() {
        // The animation must exist before setDevice or any state method starts or cancels it.
        initAnim();
        // Reapplies the device given before the view existed, because setDevice returned early
        // then while the views were unbound.
        setDevice(device);
        // Only devices of type 54 show the Wi-Fi icon; an empty stored Wi-Fi name shows it as
        // disconnected, any other name as connected.
        if (device.getType() == 54) {
            ivWifi.setVisibility(View.VISIBLE);
            if (SPHumiture.getInstance().getWiFiName().equals("")) {
                showWiFiDisConnect();
            } else {
                showWiFiIsConnect();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void refreshHistory() {
        // Stops the sync spinner on the placeholder icon before deciding what to show.
        iv_no_data.clearAnimation();
        List<TempHumidityNew> tempHumidities = DBHelper.getInstance().getDBTempHumidityHelper().getTodayHourRecord(device.getDeviceId());
        // With no records for today nothing changes, so whatever placeholder or older graph was
        // visible stays as it was.
        if (cl_data != null && tempHumidities != null && !tempHumidities.isEmpty()) {
            cl_data.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            iv_no_data.setVisibility(View.GONE);
            if (graphLineBeans == null) {
                graphLineBeans = new ArrayList<>();
            }
            graphLineBeans.clear();
            // Reloads alarm flags and thresholds for the graph each time the history is rebuilt;
            // setTempAndHumidity reuses the same fields.
            setWarm();
            for (TempHumidityNew temp : tempHumidities) {
                GraphLineBean graphLineBean = new GraphLineBean();
                graphLineBean.setTime(temp.getCreateTime());
                graphLineBean.setHumiture(temp.getHumidity());

                // Graph values follow the device unit; each record carries both Celsius and
                // Fahrenheit.
                if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
                    //摄氏度
                    graphLineBean.setTemp(temp.getTempC());
                } else {
                    graphLineBean.setTemp(temp.getTempF());
                }
                graphLineBeans.add(graphLineBean);
            }

            // Pads the series to 60 points: with 45 records and the last at time T, 15 filler
            // points are added at T, T minus 60 s, and so on back to T minus 14 min, each with
            // -100 for both values. Lists of 60 or more are left unchanged.
            long time = graphLineBeans.get(graphLineBeans.size() - 1).getTime();
            int mTimeByDay = graphLineBeans.size();
            int mTime = 60;
            if (mTimeByDay < mTime) {
                int size = mTime - mTimeByDay;
                for (int i = 0; i < size; i++) {
                    GraphLineBean graphLineBean = new GraphLineBean();
                    graphLineBean.setTime(time - 60 * 1000 * i);
                    graphLineBean.setHumiture(-100);
                    graphLineBean.setTemp(-100);
                    graphLineBeans.add(graphLineBean);
                }
            }
            // The graph receives real points first, then fillers.
            graphLine.setLineBeans(graphLineBeans);
            if (graphLineBeans.size() > 0) {
                // Shows the date of the first record; the list cannot be empty here.
                tv_time.setText(TimeUtils.getTimeDayAll(graphLineBeans.get(0).getTime(), "/"));
            }
        }
    }

    /**
     * Both flags stay false until setWarm runs, which also fills the threshold arrays, so those
     * arrays are only read after they are set.
     */
    private boolean isOpenTemp;
    private boolean isOpenHumidity;
    private int[] tempMaxMin;
    private int[] humidityMaxMin;

    public void setWarm() {
        isOpenTemp = SPHumiture.getInstance().isOpenTempWarm();
        isOpenHumidity = SPHumiture.getInstance().isOpenHumidityWarm();
        // Index 0 is used as the upper limit and index 1 as the lower, matching the comparisons in
        // setTempAndHumidity; temperature limits are kept in Celsius.
        tempMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Temp);
        humidityMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Humidity);

        if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            graphLine.setWarmStatus(isOpenTemp, isOpenHumidity,
                    tempMaxMin[0], tempMaxMin[1],
                    humidityMaxMin[0], humidityMaxMin[1]);
        } else {
            // Converts the Celsius limits for a Fahrenheit graph; the int cast drops the fraction,
            // so 98.6 becomes 98.
            graphLine.setWarmStatus(isOpenTemp, isOpenHumidity,
                    (int) UnitUtils.CToF(tempMaxMin[0]), (int) UnitUtils.CToF(tempMaxMin[1]),
                    humidityMaxMin[0], humidityMaxMin[1]);
        }

    }


    @Override
    public void setDevice(Device device) {
        // The device is stored even when the views are not ready; initData applies it later.
        super.setDevice(device);
        if (device == null) {
            return;
        }
        if (tv_temp_tip == null || getContext() == null) {
            return;
        }

        // A missing unit defaults to Celsius and is written back into the Device object.
        if (device.getUnit1() == null) {
            device.setUnit1(TempStatusUtils.TEMPUnit_C);
        }

        tempUnit = device.getUnit1() == TempStatusUtils.TEMPUnit_C ? TempStatusUtils.TEMP_C : TempStatusUtils.TEMP_F;
        tv_temp_tip.setText(String.format("%s(%s)", getString(R.string.humiture_tip_temp), tempUnit));
        if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            // 255 marks that no reading has come in yet, so the placeholder text stays until one
            // does.
            if (mTempC != 255) {
                tv_temp_value.setText(mTempC + "");
            }
        } else {
            if (mTempF != 255) {
                tv_temp_value.setText(mTempF + "");
            }
        }
        tv_temp_unit.setText(tempUnit);
        // Clears the selected-point labels, since refreshHistory below rebuilds the graph.
        tv_time.setText("--");
        tv_temp_value_select.setText("--" + tempUnit);
        tv_humidity_value_select.setText("--%");
        refreshHistory();
    }

    @Override
    protected void initView(View view) {
        iv_status = view.findViewById(R.id.iv_status);
        tv_status = view.findViewById(R.id.tv_status);
        iv_back = view.findViewById(R.id.iv_back);
        tv_temp_tip = view.findViewById(R.id.tv_temp_tip);
        tv_humidity_tip = view.findViewById(R.id.tv_humidity_tip);
        tv_battery = view.findViewById(R.id.tv_battery);
        tv_temp_value = view.findViewById(R.id.tv_temp_value);
        tv_humidity_value = view.findViewById(R.id.tv_humidity_value);
        tv_temp_unit = view.findViewById(R.id.tv_temp_unit);
        tv_humidity_unit = view.findViewById(R.id.tv_humidity_unit);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        graphLine = view.findViewById(R.id.graphLine);
        cl_data = view.findViewById(R.id.cl_data);
        tv_time = view.findViewById(R.id.tv_time);
        tv_temp_value_select = view.findViewById(R.id.tv_temp_value_select);
        tv_humidity_value_select = view.findViewById(R.id.tv_humidity_value_select);
        iv_no_data = view.findViewById(R.id.iv_no_data);
        tv_tip = view.findViewById(R.id.tv_tip);
        ivWifi = view.findViewById(R.id.iv_wifi);
        ivBle = view.findViewById(R.id.iv_ble);


        // The humidity header is fixed to percent; the temperature header is set in setDevice
        // because it depends on the unit.
        tv_humidity_tip.setText(getString(R.string.humiture_tip_humidity) + "(%)");
        iv_back.setOnClickListener(this);

        // Tapping a graph point shows its time and values, in red where the graph reports that
        // point breaks an alarm limit.
        graphLine.setOnSelectItemListener(new GraphLineView.OnSelectItemListener() {
            @Override
            public void onItem(GraphLineBean itemBean, boolean isTempWarm, boolean isHumidityWarm) {
                tv_time.setText(TimeUtils.getTimeMinuteAll(itemBean.getTime(), "/"));
                if (isTempWarm) {
                    tv_temp_value_select.setTextColor(getResources().getColor(R.color.publicWarningRed));
                } else {
                    tv_temp_value_select.setTextColor(getResources().getColor(R.color.blackTextColor));
                }
                if (isHumidityWarm) {
                    tv_humidity_value_select.setTextColor(getResources().getColor(R.color.publicWarningRed));
                } else {
                    tv_humidity_value_select.setTextColor(getResources().getColor(R.color.blackTextColor));
                }
                tv_temp_value_select.setText(itemBean.getTemp() + tempUnit);
                tv_humidity_value_select.setText(itemBean.getHumiture() + "%");
            }
        });
    }

    public void scanView() {
        // Each state method does nothing until views are bound and the fragment is attached.
        if (iv_status == null || getContext() == null) {
            return;
        }
        iv_status.clearAnimation();
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon2);
        // Starts the shared spin on the status icon; tv_status loses its click listener so only
        // connectFail makes it tappable.
        iv_status.setAnimation(animation);
        animation.start();
        tv_status.setText(getContext().getResources().getString(R.string.humiture_device_connect));
        tv_status.setOnClickListener(null);
        ivBle.setImageResource(R.mipmap.thermometer_home_bluetooth_icon);
    }

    public void synchronizationData() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        iv_status.clearAnimation();
        // Hides the graph and shows a download placeholder whose tinted icon spins with the same
        // animation as the status icon.
        cl_data.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.VISIBLE);
        iv_no_data.setVisibility(View.VISIBLE);
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon2);
        tv_status.setText(getContext().getResources().getString(R.string.humiture_data_synchronization));
        tv_no_data.setText(getContext().getResources().getString(R.string.humiture_download_data));
        iv_no_data.setImageDrawable(ChangeIconColorUtil.getTintDrawable(getContext(),
                R.mipmap.humiture_home_state_icon2, getResources().getColor(R.color.publicDividerBg)));
        tv_status.setOnClickListener(null);
        iv_status.startAnimation(animation);
        iv_no_data.startAnimation(animation);
    }

    public void connectedDevice() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        iv_status.clearAnimation();
        // Clears the spin and shows the connected icon for both status and Bluetooth.
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon4);
        ivBle.setImageResource(R.mipmap.thermometer_home_bluetooth_icon2);
        tv_status.setText(getContext().getResources().getString(R.string.humiture_device_connected));
        tv_status.setOnClickListener(null);
    }

    public void showWiFiName(String name) {
        if (iv_status == null || getContext() == null) {
            return;
        }
        iv_status.clearAnimation();
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon4);
        // Status text is the Wi-Fi name followed by the online string.
        tv_status.setText(name + getString(R.string.humiture_who_online));
        tv_status.setOnClickListener(null);
    }

    public void showWiFiIsConnect() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        ivWifi.setImageResource(R.mipmap.thermometer_home_wifi_icon2);
    }

    public void showWiFiFail() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        // Cancels the shared spin before switching to the Wi-Fi failure icon.
        animation.cancel();
        iv_status.setImageResource(R.mipmap.thermometer_not_configured_wifi_icon);
        tv_status.setText(getString(R.string.humiture_wifi_offline_data));
        tv_status.setOnClickListener(null);
        ivWifi.setImageResource(R.mipmap.thermometer_home_wifi_icon2_1);
    }

    public void showWiFiDisConnect() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        animation.cancel();
        tv_status.setOnClickListener(null);
        ivWifi.setImageResource(R.mipmap.thermometer_home_wifi_icon);
    }

    public void connectFail() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        animation.cancel();
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon3);
        tv_status.setText(getContext().getResources().getString(R.string.humiture_device_connect_fail));
        // Only this failure state makes the status text tappable; a tap sends a scan request
        // through onClick.
        tv_status.setOnClickListener(this);
        tv_no_data.setVisibility(View.GONE);
    }

    public void bleClose() {
        if (iv_status == null || getContext() == null) {
            return;
        }
        animation.cancel();
        iv_status.setImageResource(R.mipmap.humiture_home_state_icon1);
        tv_status.setText(getContext().getResources().getString(R.string.humiture_device_ble_close));
        tv_status.setOnClickListener(null);
    }


    public void setBatteryView(int battery) {
        // Only a changed value is handled. myBattery is stored before the range check, so a value
        // above 100 is remembered but leaves the label untouched and repeats of it are ignored; if
        // views are not ready nothing is stored, so the same value is tried again next time.
        if (myBattery != battery) {
            if (tv_battery == null || getContext() == null) {
                return;
            }
            myBattery = battery;
            if (myBattery > 100) {
                return;
            }
            tv_battery.setVisibility(View.VISIBLE);
            tv_battery.setText(battery + "%");
            // Any running blink is stopped and the label made fully visible before the new level
            // is shown.
            mHandler.removeMessages(8);
            tv_battery.setAlpha(1.0f);
            // Level bands: 0 shows the empty icon and starts blinking after 2000 ms; 1–20, 21–40,
            // 41–60, 61–80 and 81–100 each have their own icon, so 35 picks the 21–40 icon.
            if (battery == 0) {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_home_battery_icon2, 0, 0, 0);
                mHandler.sendEmptyMessageDelayed(8, 2000);
            } else if (battery <= 20) {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_home_battery_icon3, 0, 0, 0);
            } else if (battery <= 40) {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_home_battery_icon4, 0, 0, 0);
            } else if (battery <= 60) {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_home_battery_icon5, 0, 0, 0);
            } else if (battery <= 80) {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_home_battery_icon6, 0, 0, 0);
            } else {
                tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.humiture_battery_icon7, 0, 0, 0);
            }
        }
    }

    /**
     * 255 means no reading has arrived; setDevice checks this before showing a cached value.
     */
    private float mTempC = 255f, mTempF = 255f, mHumidity = 255f;
    private String tempUnit = TempStatusUtils.TEMP_C;

    public void setTempAndHumidity(float temp, float humidity) {
        if (tv_temp_value == null || getContext() == null) {
            return;
        }
        // temp is taken as Celsius. The Fahrenheit value is rounded to one decimal, and Locale.US
        // keeps the decimal point a dot so Float.valueOf can parse it, e.g. 77.36 becomes 77.4.
        mTempF = Float.valueOf(String.format(Locale.US, "%.1f", UnitUtils.CToF(temp)));
        mTempC = temp;
        mHumidity = humidity;
        // Needs device set, since the displayed unit comes from it.
        if (device.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            tv_temp_value.setText(mTempC + "");
        } else {
            tv_temp_value.setText(mTempF + "");
        }


        tv_humidity_value.setText(mHumidity + "");
        if (tv_tip.getVisibility() == View.GONE) {
            tv_tip.setVisibility(View.VISIBLE);
        }
        tv_tip.setText(String.format("%s %s,%s %s", getString(R.string.humiture_current_temp), getString(TempStatusUtils.TempStatus(temp)),
                getString(R.string.humiture_air), getString(TempStatusUtils.HumidityStatus(humidity))));
        //温度预警值判断
        if (isOpenTemp) {
            //打开温度告警值，判断是否报警
            if (mTempC > tempMaxMin[0] || mTempC < tempMaxMin[1]) {
                // Limits are compared against the Celsius value whatever unit is displayed: with
                // limits {30, 10}, 31.2 is above 30, so the value turns red and the alarm sound
                // plays, again on every such reading.
                tv_temp_value.setTextColor(getResources().getColor(R.color.humiture_red));
                tv_temp_unit.setTextColor(getResources().getColor(R.color.humiture_red));
                WarmSoundUnit.getInstance().playerWarm();
            } else {
                tv_temp_value.setTextColor(getResources().getColor(R.color.public_white));
                tv_temp_unit.setTextColor(getResources().getColor(R.color.public_white));
            }
        } else {
            tv_temp_value.setTextColor(getResources().getColor(R.color.public_white));
            tv_temp_unit.setTextColor(getResources().getColor(R.color.public_white));
        }
        //湿度预警值判断
        if (isOpenHumidity) {
            //打开湿度告警值，判断是否报警
            if (mHumidity > humidityMaxMin[0] || mHumidity < humidityMaxMin[1]) {
                // Humidity follows the same rule: with limits {70, 30}, 25 is below 30 and is
                // shown red with a sound.
                tv_humidity_value.setTextColor(getResources().getColor(R.color.humiture_red));
                tv_humidity_unit.setTextColor(getResources().getColor(R.color.humiture_red));
                WarmSoundUnit.getInstance().playerWarm();
            } else {
                tv_humidity_value.setTextColor(getResources().getColor(R.color.public_white));
                tv_humidity_unit.setTextColor(getResources().getColor(R.color.public_white));
            }
        } else {
            tv_humidity_value.setTextColor(getResources().getColor(R.color.public_white));
            tv_humidity_unit.setTextColor(getResources().getColor(R.color.public_white));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_status) {
            // Reached only from tv_status after connectFail; needs the activity callback set
            // through setFragmentToActivity.
            fragmentToActivity.onEvent(TempStatusUtils.SCAN, null);
        } else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    private Animation animation;

    private Animation initAnim() {
        // Rotates 3,600,000 degrees over 10,000,000 ms about the centre at a linear rate, 0.36
        // degrees per ms or one full turn per second, restarting without end.
        animation = new RotateAnimation(0, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(10000000);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    private ImageView ivWifi;
    private ImageView ivBle;
    /**
     * Reused across refreshes; cleared and refilled each time refreshHistory finds records.
     */
    private List<GraphLineBean> graphLineBeans;

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the battery blink so no message reaches the label after the fragment is destroyed.
        mHandler.removeMessages(8);
    }


}
