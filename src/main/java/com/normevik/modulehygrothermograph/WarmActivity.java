/*
 * Lets the user turn temperature and humidity alarms on or off and choose their ranges for the
 * device whose id SPHumiture holds. initSb loads the switch states and saved ranges from
 * SPHumiture into two range seek bars. The seek-bar listeners then update two in-memory arrays,
 * with index 0 as the bottom and index 1 as the top. Switch changes are saved at once in onClick,
 * while both ranges are saved in finish. The result code is 5 if anything was touched and 0
 * otherwise, so the caller can tell whether to reload.
 */
package com.normevik.modulehygrothermograph;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.View.SelectSeekBar;

public class WarmActivity extends BaseLanguageActivity implements View.OnClickListener {
    private TextView tv_temp_warm, tv_temp_rang, tv_humidity_warm, tv_humidity_rang;
    private Switch sw_temp, sw_humidity;
    private ImageView iv_back;
    private Device mDevice;
    private SelectSeekBar ssb_humidity, ssb_temp;
    private boolean isOpenTemp, isOpenHumidity;
    /**
     * Hold {bottom, top} as saved by SPHumiture; temperature stays in Celsius even when the device
     * shows Fahrenheit.
     */
    private int[] humidityMaxMin;
    private int[] tempMaxMin;
    /**
     * Set by any toggle or seek-bar change and never cleared, so it decides between result 5 and 0
     * when the screen closes.
     */
    private boolean isNeedRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.humiture_warm_activity);

        mDevice = DBHelper.getInstance().findDevice(SPHumiture.getInstance().getDeviceId());

        tv_temp_warm = (TextView) findViewById(R.id.tv_temp_warm);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        sw_temp = (Switch) findViewById(R.id.sw_temp);
        tv_temp_rang = (TextView) findViewById(R.id.tv_temp_rang);
        tv_humidity_warm = (TextView) findViewById(R.id.tv_humidity_warm);
        sw_humidity = (Switch) findViewById(R.id.sw_humidity);
        tv_humidity_rang = (TextView) findViewById(R.id.tv_humidity_rang);
        ssb_humidity = (SelectSeekBar) findViewById(R.id.ssb_humidity);
        ssb_temp = (SelectSeekBar) findViewById(R.id.ssb_temp);
        iv_back.setOnClickListener(this);
        tv_temp_warm.setOnClickListener(this);
        tv_humidity_warm.setOnClickListener(this);
        initSb();
    }

    private void initSb() {
        isOpenTemp = SPHumiture.getInstance().isOpenTempWarm();
        isOpenHumidity = SPHumiture.getInstance().isOpenHumidityWarm();
        sw_temp.setChecked(isOpenTemp);
        sw_humidity.setChecked(isOpenHumidity);
        // A disabled alarm hides both its seek bar and its range label; onClick shows them again
        // when the alarm is turned back on.
        if (!isOpenTemp) {
            ssb_temp.setVisibility(View.GONE);
            tv_temp_rang.setVisibility(View.GONE);
        }

        if (!isOpenHumidity) {
            ssb_humidity.setVisibility(View.GONE);
            tv_humidity_rang.setVisibility(View.GONE);
        }
        tempMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Temp);
        humidityMaxMin = SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Humidity);
        // Only a unit equal to TEMPUnit_C uses Celsius; any other unit is treated as Fahrenheit.
        if (mDevice.getUnit1() == TempStatusUtils.TEMPUnit_C) {
            //摄氏度设置
            ssb_temp.setSelectRangValue(-20, 60);
            tv_temp_rang.setText(String.format("%s%s(%s)", getString(R.string.humiture_tip_temp), getString(R.string.humiture_warm_temp_rang), TempStatusUtils.TEMP_C));
            ssb_temp.setSelectValue(tempMaxMin[1], tempMaxMin[0]);
        } else {
            //华氏度设置
            ssb_temp.setSelectRangValue(-4, 140);
            tv_temp_rang.setText(String.format("%s%s(%s)", getString(R.string.humiture_tip_temp), getString(R.string.humiture_warm_temp_rang), TempStatusUtils.TEMP_F));
            // The saved Celsius values are converted for display and cut to int, and they are
            // passed as (index 1, index 0) in the same order as the Celsius branch.
            ssb_temp.setSelectValue((int) UnitUtils.CToFOne(tempMaxMin[1]), (int) UnitUtils.CToFOne(tempMaxMin[0]));
        }
        //湿度
        tv_humidity_rang.setText(String.format("%s%s(%%)", getString(R.string.humiture_tip_humidity), getString(R.string.humiture_warm_temp_rang)));
        ssb_humidity.setSelectRangValue(0, 99);
        ssb_humidity.setSelectValue(humidityMaxMin[1], humidityMaxMin[0]);

        ssb_temp.setOnSelectListener(new SelectSeekBar.OnSelectListener() {
            @Override
            public void onSelect(int bottom, int top) {
                isNeedRefresh = true;
                if (mDevice.getUnit1() == TempStatusUtils.TEMPUnit_C) {
                    //摄氏度设置
                    tempMaxMin[0] = bottom;
                    tempMaxMin[1] = top;
                } else {
                    // Fahrenheit picks are converted back so the array stays in Celsius; the int
                    // cast drops the fraction, so small moves can give the same stored value.
                    tempMaxMin[0] = (int) UnitUtils.FToC(bottom);
                    tempMaxMin[1] = (int) UnitUtils.FToC(top);
                }
            }
        });
        ssb_humidity.setOnSelectListener(new SelectSeekBar.OnSelectListener() {
            @Override
            public void onSelect(int bottom, int top) {
                isNeedRefresh = true;
                humidityMaxMin[0] = bottom;
                humidityMaxMin[1] = top;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish so that the caller receives it.
        if (v.getId() == R.id.iv_back) {
            if (isNeedRefresh) {
                setResult(5);
            } else {
                setResult(0);
            }
            finish();
        } else if (v.getId() == R.id.tv_humidity_warm) {
            isNeedRefresh = true;
            isOpenHumidity = !isOpenHumidity;
            sw_humidity.setChecked(isOpenHumidity);
            SPHumiture.getInstance().saveHumidityWarmStatus(isOpenHumidity);
            if (isOpenHumidity) {
                ssb_humidity.setVisibility(View.VISIBLE);
                tv_humidity_rang.setVisibility(View.VISIBLE);
            } else {
                tv_humidity_rang.setVisibility(View.GONE);
                ssb_humidity.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_temp_warm) {
            isNeedRefresh = true;
            isOpenTemp = !isOpenTemp;
            sw_temp.setChecked(isOpenTemp);
            SPHumiture.getInstance().saveTempWarmStatus(isOpenTemp);
            if (isOpenTemp) {
                ssb_temp.setVisibility(View.VISIBLE);
                tv_temp_rang.setVisibility(View.VISIBLE);
            } else {
                ssb_temp.setVisibility(View.GONE);
                tv_temp_rang.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isNeedRefresh) {
            setResult(5);
        } else {
            setResult(0);
        }
        // The result is set before the default back handling, which finishes the activity and so
        // also saves the ranges.
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Both ranges are saved every time the screen closes, whether or not they changed, because
        // back and the back icon both end here.
        SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Humidity, humidityMaxMin[0], humidityMaxMin[1]);
        SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Temp, tempMaxMin[0], tempMaxMin[1]);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
