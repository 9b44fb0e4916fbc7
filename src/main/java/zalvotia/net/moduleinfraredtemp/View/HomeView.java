/*
 * Builds a column of five centred white TextViews (state line, main reading, second reading,
 * emissivity, environment line) and renders them from fields that callers fill in. Only the
 * constructor, setBlue and close call updata themselves. Every other setter just stores a value,
 * so callers set a batch of fields and then call updata once. The open flag gates everything:
 * while it is false the screen shows only the BLE marker and a "--" main reading. Unit and mode
 * words come from BleDataCmdUtils.
 */
package zalvotia.net.moduleinfraredtemp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils;
import zalvotia.net.moduleinfraredtemp.R;

/**
 * 测温枪的显示屏: 指示(蓝牙、扫描/保持、模式、激光、背光、手电、低电、高低温报警), 主温度, 副温度, 发射率,
 * 露点、环境温度、湿度。各 set 方法只记下数值, updata 时刷新显示
 */
public class HomeView extends LinearLayout {
    private final TextView mTvState;
    private final TextView mTvMain;
    private final TextView mTvSub;
    private final TextView mTvEms;
    private final TextView mTvEnv;

    /**
     * Indicator flags; each one adds one word to the state line when true.
     */
    private boolean blue, scan, fahrenheit, triangle, bulb, battery, hi, low, flashlight;
    private int mode;
    /**
     * Each boolean decides whether its reading is shown; the matching value and decimal fields
     * below are kept even while the reading is hidden.
     */
    private boolean temp, tempMinus, sub, subMinus, dewTemp, envTemp, humidity;
    private float tempValue, subValue, dewTempValue, envTempValue, eGather;
    private int tempDecimal, subDecimal, dewTempDecimal, envTempDecimal, humidityValue;
    /**
     * Becomes true on any scanOrHold call or on setBlue(true); setBlue(false) and close both clear
     * it.
     */
    private boolean open;

    public HomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTvState = text(14);
        mTvMain = text(48);
        mTvSub = text(20);
        mTvEms = text(14);
        mTvEnv = text(14);
        // Draws the initial state, so the screen shows "--" before any data arrives.
        updata();
    }

    private TextView text(int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setBlue(boolean blue) {
        this.blue = blue;
        // Connecting opens the display and losing the link closes it, in step with the BLE marker.
        open = blue;
        updata();
    }

    /**
     * 断开: 不再显示读数
     */
    public void close() {
        blue = false;
        open = false;
        updata();
    }

    /**
     * @param scanOrHold 1 扫描 0 保持
     */
    public void scanOrHold(int scanOrHold) {
        open = true;
        // Any non-zero value counts as scanning. Neither this nor the other plain setters redraw,
        // so updata must follow.
        scan = scanOrHold != 0;
    }

    /**
     * @param unit 0 摄氏 1 华氏
     */
    public void cOrF(int unit) {
        fahrenheit = unit != 0;
    }

    public void setTriangle(boolean triangle) {
        this.triangle = triangle;
    }

    public void setBulb(boolean bulb) {
        this.bulb = bulb;
    }

    public void setBattery(boolean battery) {
        this.battery = battery;
    }

    public void setHI(boolean hi) {
        this.hi = hi;
    }

    public void setLOW(boolean low) {
        this.low = low;
    }

    public void setFlashlight(boolean flashlight) {
        this.flashlight = flashlight;
    }

    public void mode(int mode) {
        this.mode = mode;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public void setTempMinus(boolean tempMinus) {
        this.tempMinus = tempMinus;
    }

    public void setTempValue(float value, int decimal) {
        tempValue = value;
        tempDecimal = decimal;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    public void setSubMinus(boolean subMinus) {
        this.subMinus = subMinus;
    }

    public void setSubValue(float value, int decimal) {
        subValue = value;
        subDecimal = decimal;
    }

    public void seteGather(float eGather) {
        this.eGather = eGather;
    }

    public void setDewTemp(boolean dewTemp) {
        this.dewTemp = dewTemp;
    }

    public void setDewTempValue(float value, int decimal) {
        dewTempValue = value;
        dewTempDecimal = decimal;
    }

    public void setEnvTemp(boolean envTemp) {
        this.envTemp = envTemp;
    }

    public void setEnvTempValue(float value, int decimal) {
        envTempValue = value;
        envTempDecimal = decimal;
    }

    public void setHumidity(boolean humidity) {
        this.humidity = humidity;
    }

    public void setHumidityValue(int humidity) {
        humidityValue = humidity;
    }

    public void updata() {
        // fahrenheit is turned back into 0 or 1 for the unit text, so any non-zero cOrF value
        // gives the Fahrenheit unit.
        String unit = BleDataCmdUtils.UnitStr(fahrenheit ? 1 : 0);
        StringBuilder state = new StringBuilder(blue ? "BLE" : "");
        if (!open) {
            mTvState.setText(state);
            mTvMain.setText("--");
            mTvSub.setText("");
            mTvEms.setText("");
            mTvEnv.setText("");
            return;
        }
        // SCAN/HOLD and the mode word are always added once the display is open; append skips the
        // mode if its text is empty.
        append(state, true, scan ? "SCAN" : "HOLD");
        append(state, true, BleDataCmdUtils.ModeStr(mode));
        append(state, triangle, "LASER");
        append(state, bulb, "LIGHT");
        append(state, flashlight, "TORCH");
        append(state, battery, "LOW BAT");
        append(state, hi, "HI");
        append(state, low, "LO");
        mTvState.setText(state);
        // For example, temp true, tempMinus true, value 12.34 and decimal 1 give "-12.3" followed
        // by the unit.
        mTvMain.setText(temp ? value(tempMinus, tempValue, tempDecimal) + unit : "--");
        mTvSub.setText(sub ? value(subMinus, subValue, subDecimal) + unit : "");
        // Emissivity shows only when it is positive: 0.95 gives "E=0.95", while 0 or a negative
        // value leaves the line empty.
        mTvEms.setText(eGather > 0 ? String.format(Locale.US, "E=%.2f", eGather) : "");
        StringBuilder env = new StringBuilder();
        // Dew point and ambient temperature never get a minus sign here, because value is called
        // with false.
        append(env, dewTemp, getContext().getString(R.string.hp_infrared_temp_dpt) + " " + value(false, dewTempValue, dewTempDecimal) + unit);
        append(env, envTemp, getContext().getString(R.string.hp_infrared_temp_ta) + " " + value(false, envTempValue, envTempDecimal) + unit);
        append(env, humidity, getContext().getString(R.string.hp_infrared_temp_humidity) + " " + humidityValue + "%");
        mTvEnv.setText(env);
    }

    /**
     * Puts two spaces between items, but only once something is already in the builder, so the
     * first item shown has no leading gap.
     */
    private static void append(StringBuilder sb, boolean show, String text) {
        if (show && !text.isEmpty()) {
            sb.append(sb.length() > 0 ? "  " : "").append(text);
        }
    }

    private static String value(boolean minus, float value, int decimal) {
        // The sign comes only from minus and is prefixed to the formatted number. Decimal 0 rounds
        // to a whole number; any other decimal count gives exactly one place.
        return (minus ? "-" : "") + String.format(Locale.US, decimal == 0 ? "%.0f" : "%.1f", value);
    }
}
