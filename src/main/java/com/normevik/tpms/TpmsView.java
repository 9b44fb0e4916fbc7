/*
 * A vertical panel for one tire, made of four black text views: name, pressure, temperature, and a
 * voltage/status line. setPressureUnit supplies the display units and the alarm limits.
 * refreshData shows a live reading through show, which colors out-of-range values red, and passes
 * the chosen alarm text, prefixed with the tire name, to the TpmsAlarm and key given by
 * setupWithTpmsAlarm. setRecordData shows a stored reading the same way and adds its time, but
 * raises no alarm.
 */
package com.normevik.tpms;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一个轮胎的胎压面板: 名称, 气压, 温度, 电压和状态; 气压超出上下限、温度超过上限、漏气或电量低时
 * 显示为报警(红色)并交给语音报警
 */
public class TpmsView extends LinearLayout {
    /**
     * 气压单位 0 kPa, 1 bar, 2 psi; 温度单位 0 ℃, 1 ℉
     */
    private static final String[] PRESSURE_UNITS = {"kPa", "bar", "psi"};
    private final TextView nameTv;
    private final TextView pressureTv;
    private final TextView temTv;
    private final TextView statusTv;
    private String tpms = "";
    private int tyreUnit;
    private int tempUnit;
    /**
     * Limits start wide open, so a reading shown before setPressureUnit raises no threshold alarm
     * unless the pressure is negative.
     */
    private float pressureMax = Float.MAX_VALUE;
    private float pressureMin;
    private int temMax = Integer.MAX_VALUE;
    /**
     * This tire's key in the shared TpmsAlarm. Views sharing one alarm need distinct keys, or each
     * overwrites the other's text.
     */
    private int alarmKey;
    private TpmsAlarm tpmsAlarm;

    public TpmsView(Context context) {
        this(context, null);
    }

    public TpmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameTv = text(context);
        pressureTv = text(context);
        temTv = text(context);
        statusTv = text(context);
        // Starts in the no-reading state, with "--" in both value fields.
        resetData();
    }

    /**
     * Each call appends a new view, so the constructor's call order sets the top-to-bottom order.
     */
    private TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        addView(tv);
        return tv;
    }

    public void setTpms(String tpms) {
        this.tpms = tpms;
        nameTv.setText(tpms);
    }

    public void setPressureAndTemTvTextSize(int pressureSize, int temSize) {
        pressureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, pressureSize);
        temTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, temSize);
    }

    public void setupWithTpmsAlarm(int alarmKey, TpmsAlarm tpmsAlarm) {
        this.alarmKey = alarmKey;
        this.tpmsAlarm = tpmsAlarm;
    }

    /**
     * @param max 气压上限(kPa)
     * @param min 气压下限(kPa)
     * @param temMax 温度上限(℃)
     */
    public void setPressureUnit(int tyreUnit, float max, float min, int tempUnit, int temMax) {
        // Limits stay in kPa and ℃ whatever the display units are, because show compares the raw
        // reading before any conversion.
        this.tyreUnit = tyreUnit;
        this.pressureMax = max;
        this.pressureMin = min;
        this.tempUnit = tempUnit;
        this.temMax = temMax;
    }

    /**
     * 上次保存的读数
     */
    public void setRecordData(float p, float v, int t, int status, long createTime) {
        show(p, v, t, status);
        // Appends the record's time to the status line that show just wrote, as month/day
        // hour:minute.
        statusTv.setText(statusTv.getText() + " " + new SimpleDateFormat("MM/dd HH:mm", Locale.US).format(new Date(createTime)));
    }

    public void refreshData(float pressure, float voltage, int temperature, int status) {
        String alarm = show(pressure, voltage, temperature, status);
        // Without a TpmsAlarm the reading is only displayed. A null alarm clears this tire's
        // entry; otherwise the alarm text is prefixed with the tire name and a space.
        if (tpmsAlarm != null) {
            tpmsAlarm.putAlarm(alarmKey, alarm == null ? null : tpms + " " + alarm);
        }
    }

    /**
     * Clears only the display; any alarm entry for this tire in TpmsAlarm stays.
     */
    public void resetData() {
        pressureTv.setText("--");
        temTv.setText("--");
        statusTv.setText("");
        pressureTv.setTextColor(Color.BLACK);
        temTv.setTextColor(Color.BLACK);
    }

    /**
     * 显示读数, 返回报警文字, 正常时为 null
     */
    private String show(float pressure, float voltage, int temperature, int status) {
        // tyreUnit indexes PRESSURE_UNITS, so a value outside 0 to 2 throws here.
        pressureTv.setText(String.format(Locale.US, "%s %s", formatPressure(pressure, tyreUnit), PRESSURE_UNITS[tyreUnit]));
        // Fahrenheit is computed for display only; for example, 25 ℃ gives 25 × 1.8 + 32 = 77 ℉.
        temTv.setText(tempUnit == 1 ? Math.round(temperature * 1.8f + 32) + "℉" : temperature + "℃");
        String alarm = null;
        // Only one alarm text is chosen, in the priority leak, high pressure, low pressure, high
        // temperature, low battery. A leaking tire that is also hot reports only the leak.
        if ((status & 0x01) != 0) {
            alarm = getContext().getString(R.string.tpms_alarm_leak);
        } else if (pressure > pressureMax) {
            alarm = getContext().getString(R.string.tpms_alarm_high_pressure);
        } else if (pressure < pressureMin) {
            alarm = getContext().getString(R.string.tpms_alarm_low_pressure);
        } else if (temperature > temMax) {
            alarm = getContext().getString(R.string.tpms_alarm_high_temp);
        } else if ((status & 0x02) != 0) {
            alarm = getContext().getString(R.string.tpms_alarm_low_battery);
        }
        // Colors are decided apart from the chosen text, so that hot, leaking tire shows both
        // values red while naming only the leak.
        boolean pressureAlarm = pressure > pressureMax || pressure < pressureMin || (status & 0x01) != 0;
        pressureTv.setTextColor(pressureAlarm ? Color.RED : Color.BLACK);
        temTv.setTextColor(temperature > temMax ? Color.RED : Color.BLACK);
        // Voltage to one decimal, then the alarm text or nothing; for example, 3.0 V with no alarm
        // gives "3.0V ".
        statusTv.setText(String.format(Locale.US, "%.1fV %s", voltage, alarm == null ? "" : alarm));
        return alarm;
    }

    /**
     * kPa 换算为显示单位: bar 两位小数, psi 一位小数, kPa 整数
     */
    static String formatPressure(float kPa, int unit) {
        // For example, 250 kPa gives "2.50" bar, "36.3" psi (250 × 0.145038 = 36.26) or "250". Any
        // unit other than 1 or 2 is shown as kPa.
        switch (unit) {
            case 1:
                return String.format(Locale.US, "%.2f", kPa / 100f);
            case 2:
                return String.format(Locale.US, "%.1f", kPa * 0.145038f);
            default:
                return String.valueOf(Math.round(kPa));
        }
    }
}
