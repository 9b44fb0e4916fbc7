/*
 * Fills a report screen with eight health metrics: heart rate, microcirculation, blood oxygen,
 * heart-rate variability, arrhythmia, respiratory rate, blood pressure and fatigue. findView binds
 * the TextViews first, and initData then reads the bm40Data field and passes each raw reading
 * through the matching metric util before writing the results into those views. Every metric
 * follows the same chain: real value, then display string, then a null-data check, then status
 * code, colour and status text. The other overrides are empty, so this screen does nothing on
 * handler messages, clicks or theme changes.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ArrhythmiaUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BloodOxygenSaturationUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BloodPressureUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.FatigueStateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.HealthMetricsUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.HeartRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.HeartRateVariabilityUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.MicroCirculationUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.RespiratoryRateUtil;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

/**
 * @desc: 健康参考标准
 */
public class ReportBodyFatHealthNormFragment extends BaseFragment {
    /**
     * Views come in pairs per metric. The first holds the displayed value, or the status text for
     * arrhythmia and fatigue. The _status view holds the status text on a background tinted with
     * the status colour. They are null until findView runs, and initData assumes they are set.
     */
    private TextView tv_hr;
    private TextView tv_hr_status;
    private TextView tv_mc;
    private TextView tv_mc_status;
    private TextView tv_spo;
    private TextView tv_spo_status;
    private TextView tv_hrv;
    private TextView tv_hrv_status;
    private TextView tv_arrhythmia;
    private TextView tv_arrhythmia_status;
    private TextView tv_rr;
    private TextView tv_rr_status;
    private TextView tv_pressure;
    private TextView tv_tv_pressure_status;
    private TextView tv_fatigue;
    private TextView tv_fatigue_status;

    /**
     * Selects the layout whose ids findView looks up. An id missing from it makes findViewById
     * return null, and the later setText calls then throw inside initData's catch.
     */
    public ReportBodyFatHealthNormFragment() {
        LayoutId = R.layout.fragment_report_health_norm_broad;
    }

    /**
     * Each view is cast to TextView here, outside initData's try block, so a view of another type
     * under one of these ids throws during binding.
     */
    @Override
    protected void findView(View view) {
        tv_hr = (TextView) view.findViewById(R.id.tv_hr);
        tv_hr_status = (TextView) view.findViewById(R.id.tv_hr_status);
        tv_mc = (TextView) view.findViewById(R.id.tv_mc);
        tv_mc_status = (TextView) view.findViewById(R.id.tv_mc_status);
        tv_spo = (TextView) view.findViewById(R.id.tv_spo);
        tv_spo_status = (TextView) view.findViewById(R.id.tv_spo_status);
        tv_hrv = (TextView) view.findViewById(R.id.tv_hrv);
        tv_hrv_status = (TextView) view.findViewById(R.id.tv_hrv_status);
        tv_arrhythmia = (TextView) view.findViewById(R.id.tv_arrhythmia);
        tv_arrhythmia_status = (TextView) view.findViewById(R.id.tv_arrhythmia_status);
        tv_rr = (TextView) view.findViewById(R.id.tv_rr);
        tv_rr_status = (TextView) view.findViewById(R.id.tv_rr_status);
        tv_pressure = (TextView) view.findViewById(R.id.tv_pressure);
        tv_tv_pressure_status = (TextView) view.findViewById(R.id.tv_tv_pressure_status);
        tv_fatigue = (TextView) view.findViewById(R.id.tv_fatigue);
        tv_fatigue_status = (TextView) view.findViewById(R.id.tv_fatigue_status);
    }

    @Override
    protected void initData() {
        // One try block covers all eight metrics. The first exception, for example a null bm40Data
        // whose getters are called directly, skips every block after it and leaves those views
        // with the layout's default text.
        try {
            // Without a record, none of the views below are filled.
            if (reportBodyFatRecord == null) {
                return;
            }
            int pointValue = reportBodyFatRecord.getWeightPoint();
            int weightUnit = reportBodyFatRecord.getWeightUnit();

            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportBodyFatRecord.getWeight(), pointValue));
            String weightUnitStr = UnitUtil.weightUnitToString(weightUnit);
            //背景
            Drawable drawableBg = ContextCompat.getDrawable(mContext, R.drawable.bg_body_btn_rectangle_white);
            /**
             * 心率
             * HR
             */
            {
                // getRealValue converts the raw reading and getShowValue turns it into display
                // text. isNullData on that text decides whether anything is written; when it
                // reports null data, both views keep their current text. The same background
                // drawable is passed to every getTintDrawable call, each time with its own
                // metric's colour.
                int htrate = HeartRateUtil.INSTANCE.getRealValue(bm40Data.getHtrate());
                String showValue = HeartRateUtil.INSTANCE.getShowValue(htrate);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    // The status code comes from the numeric value alone, while the colour and
                    // status text are chosen from both the display string and that code.
                    int status = HeartRateUtil.INSTANCE.getStatus(htrate);
                    int color = HeartRateUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = HeartRateUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_hr.setText(showValue);
                    tv_hr_status.setText(statusStr);
                    tv_hr_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 微循环
             * MC
             */
            {
                // Same chain as heart rate, applied to the bk reading.
                int bk = MicroCirculationUtil.INSTANCE.getRealValue(bm40Data.getBk());
                String showValue = MicroCirculationUtil.INSTANCE.getShowValue(bk);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    int status = MicroCirculationUtil.INSTANCE.getStatus(bk);
                    int color = MicroCirculationUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = MicroCirculationUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_mc.setText(showValue);
                    tv_mc_status.setText(statusStr);
                    tv_mc_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 血氧饱和度
             * SPO2
             */
            {
                // Same chain, applied to the spo reading.
                int spo = BloodOxygenSaturationUtil.INSTANCE.getRealValue(bm40Data.getSpo());
                String showValue = BloodOxygenSaturationUtil.INSTANCE.getShowValue(spo);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    int status = BloodOxygenSaturationUtil.INSTANCE.getStatus(spo);
                    int color = BloodOxygenSaturationUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = BloodOxygenSaturationUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_spo.setText(showValue);
                    tv_spo_status.setText(statusStr);
                    tv_spo_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 心率变异性
             * HRV
             */
            {
                // Same chain, applied to the hrv reading.
                int hrv = HeartRateVariabilityUtil.INSTANCE.getRealValue(bm40Data.getHrv());
                String showValue = HeartRateVariabilityUtil.INSTANCE.getShowValue(hrv);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    int status = HeartRateVariabilityUtil.INSTANCE.getStatus(hrv);
                    int color = HeartRateVariabilityUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = HeartRateVariabilityUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_hrv.setText(showValue);
                    tv_hrv_status.setText(statusStr);
                    tv_hrv_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 心律不齐
             * Arrhythmia
             */
            {
                // Here getRealValue returns an Integer that can be null. A null skips the whole
                // block before any other util call receives it.
                Integer arrhythmia = ArrhythmiaUtil.INSTANCE.getRealValue(bm40Data.getArrhythmia());
                if (arrhythmia != null) {
                    String showValue = ArrhythmiaUtil.INSTANCE.getShowValue(arrhythmia);
                    if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                        int status = ArrhythmiaUtil.INSTANCE.getStatus(arrhythmia);
                        int color = ArrhythmiaUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                        String statusStr = ArrhythmiaUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                        // Both views get the status string. showValue is used only for the
                        // null-data check and for choosing the colour and status text.
                        tv_arrhythmia.setText(statusStr);
                        tv_arrhythmia_status.setText(statusStr);
                        tv_arrhythmia_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                    }
                }
            }
            /**
             * 呼吸率
             * RR
             */
            {
                // Same chain, applied to the rr reading.
                int rr = RespiratoryRateUtil.INSTANCE.getRealValue(bm40Data.getRr());
                String showValue = RespiratoryRateUtil.INSTANCE.getShowValue(rr);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    int status = RespiratoryRateUtil.INSTANCE.getStatus(rr);
                    int color = RespiratoryRateUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = RespiratoryRateUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_rr.setText(showValue);
                    tv_rr_status.setText(statusStr);
                    tv_rr_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 血压
             * pressure
             */
            {
                // Systolic and diastolic readings are converted separately and then combined. One
                // display string and one status come from the pair, so a single label covers both.
                int sbp = BloodPressureUtil.INSTANCE.getRealValue(bm40Data.getSbp());
                int dbp = BloodPressureUtil.INSTANCE.getRealValue(bm40Data.getDbp());
                String showValue = BloodPressureUtil.INSTANCE.getShowValue(sbp, dbp);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                    int status = BloodPressureUtil.INSTANCE.getStatus(sbp, dbp);
                    int color = BloodPressureUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                    String statusStr = BloodPressureUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                    tv_pressure.setText(showValue);
                    // tv_tv_pressure_status is the blood-pressure status label bound in findView.
                    tv_tv_pressure_status.setText(statusStr);
                    tv_tv_pressure_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                }
            }
            /**
             * 疲劳
             * Fatigue
             */
            {
                // Like arrhythmia, this value is a nullable Integer, and null skips the block.
                Integer fatigue = FatigueStateUtil.INSTANCE.getRealValue(bm40Data.getFatigue());
                if (fatigue != null) {
                    String showValue = FatigueStateUtil.INSTANCE.getShowValue(fatigue);
                    if (!HealthMetricsUtil.INSTANCE.isNullData(showValue)) {
                        int status = FatigueStateUtil.INSTANCE.getStatus(fatigue);
                        int color = FatigueStateUtil.INSTANCE.getCurStatusColor(mContext, showValue, status);
                        String statusStr = FatigueStateUtil.INSTANCE.getShowStatusStr(mContext, showValue, status);
                        // As with arrhythmia, the status string goes into both views.
                        tv_fatigue.setText(statusStr);
                        tv_fatigue_status.setText(statusStr);
                        tv_fatigue_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawableBg, color));
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only printed. Views filled before the exception keep their values,
            // and the rest stay unchanged.
            e.printStackTrace();
        }

    }

    /**
     * Empty: this screen ignores handler messages, and its content comes only from initData.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    /**
     * Click events are ignored on this screen.
     */
    @Override
    protected void OnclickEvent(int id) {

    }

    /**
     * Theme changes do not restyle this screen; status colours are set only in initData.
     */
    @Override
    public void changeTheme(int index) {

    }
}
