/*
 * Shows one cooking record in detail. The createTime passed by the list screen goes to
 * RecordDetailActivityViewModel, and each list the view model publishes redraws the chart and the
 * summary fields. The last entry supplies the probe number, food type, doneness, target, and start
 * and end times. The whole list sets the chart's vertical range and decides whether an ambient
 * line is drawn. Ambient and target temperatures outside the open range -10000 to 60000 count as
 * absent. A valid target is shown as a temperature in the unit saved in SPFood; otherwise a timer
 * length is shown.
 */
package com.solretro.ailink.modulefoodtemp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityRecordDetailBinding;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;
import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.ailink.modulefoodtemp.viewmodel.RecordDetailActivityViewModel;
import com.normevik.greendaolib.bean.FoodTempRecord;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 详细记录
 */
public class RecordDetailActivity extends BaseActivity implements View.OnClickListener {

    private FoodActivityRecordDetailBinding mBinding;
    private RecordDetailActivityViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.food_activity_record_detail);
        mViewModel = ViewModelProviders.of(this).get(RecordDetailActivityViewModel.class);
        ScreenUtil.setViewTopMargin(mBinding.consTop);
        observe();
        // The default of -1 means the extra was missing. observe is already registered, but the
        // screen closes before the view model receives any time.
        long createTime = getIntent().getLongExtra("createTime", -1);
        if (createTime == -1) {
            finish();
            return;
        }
        mViewModel.setCreateTime(createTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mBinding.ivBack.getId()) {
            finish();
        }
    }

    private void observe() {
        mViewModel.getList().observe(this, list -> {
            // The list must not be empty, because its last element is read before anything else.
            FoodTempRecord record = list.get(list.size() - 1);
            // true when no record carries a valid ambient temperature
            boolean noAmbient = true;
            for (FoodTempRecord tempRecord : list) {
                // One ambient value strictly between -10000 and 60000 is enough to show the
                // ambient icon, its label and the chart's ambient line.
                if (tempRecord.getAmbientTemp() > -10000.0F && tempRecord.getAmbientTemp() < 60000.0F) {
                    noAmbient = false;
                    break;
                }
            }
            if (noAmbient) {
                mBinding.ivAmbient.setVisibility(View.GONE);
                mBinding.tvAmbient.setVisibility(View.GONE);
                mBinding.foodRecordView.setDrawAmbient(false);
            } else {
                mBinding.ivAmbient.setVisibility(View.VISIBLE);
                mBinding.tvAmbient.setVisibility(View.VISIBLE);
                mBinding.foodRecordView.setDrawAmbient(true);
            }
            // The first record seeds min and max from its internal temperature, and later records
            // widen them with their internal value and, when valid, their ambient value. For
            // example, internal temperatures 50, 40 and 70 give min 40 and max 70; a valid ambient
            // 30 on the second record lowers min to 30.
            float maxY = 0;
            float minY = 0;
            for (int i = 0; i < list.size(); i++) {
                FoodTempRecord tempRecord = list.get(i);
                // Every value goes through FoodUtil.getTemp with 0 as the last argument, the same
                // argument used for the target below, so all bounds share one conversion.
                float temp = FoodUtil.getTemp(tempRecord.getInternalTemp(), tempRecord.getTempUnit(), 0);
                float ambientTemp = FoodUtil.getTemp(tempRecord.getAmbientTemp(), tempRecord.getTempUnit(), 0);
                if (i == 0) {
                    maxY = temp;
                    minY = maxY;
                } else {
                    if (temp < minY) {
                        minY = temp;
                    } else if (temp > maxY) {
                        maxY = temp;
                    }
                    if (!noAmbient && tempRecord.getAmbientTemp() > -10000.0F && tempRecord.getAmbientTemp() < 60000.0F) {
                        if (ambientTemp < minY) {
                            minY = ambientTemp;
                        } else if (ambientTemp > maxY) {
                            maxY = ambientTemp;
                        }
                    }
                }
            }
            // A converted target inside the valid range widens the range to include it. For
            // example, with min 40, max 70 and target 80, max becomes 80.
            float targetTemp = FoodUtil.getTemp(record.getTargetTemp(), record.getTempUnit(), 0);
            if (targetTemp > -10000.0F && targetTemp < 60000.0F) {
                if (maxY < targetTemp) {
                    maxY = targetTemp;
                }
                if (minY > targetTemp) {
                    minY = targetTemp;
                }
            }

            mBinding.foodRecordView.setMaxMin(maxY, minY);
            // Probe ids are shown starting from one, so probe 0 reads "1".
            mBinding.tvId.setText(String.valueOf(record.getProbeId() + 1));
            mBinding.tvId.setBackground(ContextCompat.getDrawable(this, R.drawable.food_bg_alert_num));
            mBinding.tvTypeDegree.setText(FoodUtil.getFoodDegreeStr(this, record.getFoodDegree()));
            // Food types 1 to 9 each set their own icon and name. Type 0 and any other value show
            // the no-setting icon and clear the doneness text set just above.
            switch (record.getFoodType()) {
                case 1: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_beef_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_beef));
                    break;
                }
                case 2: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_veal_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_veal));
                    break;
                }
                case 3: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_lamb_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_lamb));
                    break;
                }
                case 4: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_pork_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_pork));
                    break;
                }
                case 5: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_chicken_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_chicken));
                    break;
                }
                case 6: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_turkey_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_turkey));
                    break;
                }
                case 7: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_fish_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_fish));
                    break;
                }
                case 8: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_hamburger_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_hamburger));
                    break;
                }
                case 9: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_other_icon1));
                    mBinding.tvTypeName.setText(getString(R.string.food_other));
                    break;
                }
                default: {
                    mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.foodtem_home_no_settings_icon));
                    mBinding.tvTypeName.setText(getString(R.string.food_no_setting));
                    mBinding.tvTypeDegree.setText("");
                    break;
                }
            }
            // Subtracts createTime from dataTime, both in milliseconds (the HH:mm lines below
            // format them the same way), and divides by 1000 to get the seconds that
            // getTimeBySecond takes.
            mBinding.tvTimeValue.setText(FoodUtil.getTimeBySecond((int) (record.getDataTime() - record.getCreateTime()) / 1000));
            // Locale.US keeps the digits and pattern the same whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            mBinding.tvStartTime.setText(sdf.format(record.getCreateTime()));
            mBinding.tvEndTime.setText(sdf.format(record.getDataTime()));

            // Tests the raw stored target, then converts it from the record's unit to the unit
            // saved in SPFood and rounds it; for example, 63.6 shows as 64.
            if (record.getTargetTemp() > -10000.0F && record.getTargetTemp() < 60000.0F) {
                mBinding.tvTargetTitle.setText(getString(R.string.food_target));
                mBinding.tvTargetValue.setText(String.valueOf(Math.round(FoodUtil.getTemp(record.getTargetTemp(), record.getTempUnit(), SPFood.getTempUnit()))));
                mBinding.tvTargetUnit.setText(FoodUtil.getTempUnitStr(this, SPFood.getTempUnit()));
            } else {
                // Without a valid target the card shows the timer length instead, 0 when
                // getDeTiming is null, with no unit.
                mBinding.tvTargetTitle.setText(getString(R.string.food_target_time));
                if (record.getDeTiming() != null) {
                    mBinding.tvTargetValue.setText(FoodUtil.getTimeBySecond(record.getDeTiming()));
                } else {
                    mBinding.tvTargetValue.setText(FoodUtil.getTimeBySecond(0));
                }
                mBinding.tvTargetUnit.setText("");
            }

            // Only type 0 greys the icon. Any other type, including values the switch shows as
            // no-setting, clears the filter.
            if (record.getFoodType() == 0) {
                mBinding.ivType.setColorFilter(ContextCompat.getColor(this, R.color.food_color_gray_type));
            } else {
                mBinding.ivType.setColorFilter(null);
            }
            // The chart receives the list after its ambient flag and its range were set earlier in
            // this callback.
            mBinding.foodRecordView.setList(list);
            String unitStr = FoodUtil.getTempUnitStr(this, SPFood.getTempUnit());
            // Both axis labels use the unit saved in SPFood, not each record's own unit.
            mBinding.tvInternal.setText(getString(R.string.food_internal) + "（" + unitStr + "）");
            mBinding.tvAmbient.setText(getString(R.string.food_ambient) + "（" + unitStr + "）");
        });
    }
}
