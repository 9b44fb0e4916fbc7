/*
 * Fills the health-standard report page with up to eight vital-sign rows read from the inherited
 * bm40Data record, each row made of a value view and a status badge. findView binds the sixteen
 * views, then initData passes each metric through its own util in the same steps: raw field to
 * real value, real value to display string, and, unless that string counts as empty, a status
 * code, a colour and a status label. The badge background is the shared white rectangle tinted
 * with that colour. The click, message and theme overrides do nothing.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ArrhythmiaUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BloodOxygenSaturationUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BloodPressureUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.FatigueStateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.HealthMetricsUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.HeartRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.HeartRateVariabilityUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MicroCirculationUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.RespiratoryRateUtil;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

/**
 * 描述:  健康标准
 */
public class ReportBodyFatHealthNormFragment extends BaseFragment {
    /**
     * Each metric has a value view and a status view, and only the status view receives the tinted
     * background; tv_tv_pressure_status pairs with tv_pressure.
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


    public ReportBodyFatHealthNormFragment() {
        // The layout chosen here must contain every id looked up in findView, otherwise
        // findViewById returns null and the first setText on that field throws inside initData's
        // catch.
        LayoutId = R.layout.fragment_report_health_norm;
    }

    /**
     * Must run before initData, which writes to every one of these fields without null checks.
     */
    @Override
    protected void findView(View view) {
        tv_hr = view.findViewById(R.id.tv_hr);
        tv_hr_status = view.findViewById(R.id.tv_hr_status);

        tv_mc = view.findViewById(R.id.tv_mc);
        tv_mc_status = view.findViewById(R.id.tv_mc_status);

        tv_spo = view.findViewById(R.id.tv_spo);
        tv_spo_status = view.findViewById(R.id.tv_spo_status);

        tv_hrv = view.findViewById(R.id.tv_hrv);
        tv_hrv_status = view.findViewById(R.id.tv_hrv_status);

        tv_arrhythmia = view.findViewById(R.id.tv_arrhythmia);
        tv_arrhythmia_status = view.findViewById(R.id.tv_arrhythmia_status);

        tv_rr = view.findViewById(R.id.tv_rr);
        tv_rr_status = view.findViewById(R.id.tv_rr_status);

        tv_pressure = view.findViewById(R.id.tv_pressure);
        tv_tv_pressure_status = view.findViewById(R.id.tv_tv_pressure_status);

        tv_fatigue = view.findViewById(R.id.tv_fatigue);
        tv_fatigue_status = view.findViewById(R.id.tv_fatigue_status);
    }

    @Override
    protected void initData() {

        // A single try covers all rows: the first exception, for example a null bm40Data at its
        // first getter or a weight string that does not parse as a float, stops every later row,
        // while rows already written keep their text.
        try {
            // With no record the page is left exactly as inflated.
            if (reportBodyFatRecord == null) {
                return;
            }
            int weightPoint = reportBodyFatRecord.getWeightPoint();
            int weightUnit = reportBodyFatRecord.getWeightUnit();
            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportBodyFatRecord.getWeight(), weightPoint));
            String unitStr = UnitUtil.weightUnitToString(weightUnit);

            // One base drawable is loaded once and handed to every tint call below, so each badge
            // starts from the same white rectangle.
            Drawable normalDrawables = ContextCompat.getDrawable(mContext, R.drawable.bg_body_btn_rectangle_white);

            // -----------------心率-----------------------
            int realHr = HeartRateUtil.INSTANCE.getRealValue(bm40Data.getHtrate());
            String showHr = HeartRateUtil.INSTANCE.getShowValue(realHr);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showHr)){
                int status = HeartRateUtil.INSTANCE.getStatus(realHr);
                int curStatusColor = HeartRateUtil.INSTANCE.getCurStatusColor(mContext, showHr, status);
                String showStatusStr = HeartRateUtil.INSTANCE.getShowStatusStr(mContext, showHr, status);

                tv_hr.setText(showHr);
                tv_hr_status.setText(showStatusStr);
                // The colour comes from the status, and the drawable returned by the tint util
                // becomes the badge background; the value view itself is not coloured.
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_hr_status.setBackground(drawable1);
            }
            // -----------------微循环-----------------------
            int realMc = MicroCirculationUtil.INSTANCE.getRealValue(bm40Data.getBk());
            String showMc = MicroCirculationUtil.INSTANCE.getShowValue(realMc);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showMc)){
                int status = MicroCirculationUtil.INSTANCE.getStatus(realMc);
                int curStatusColor = MicroCirculationUtil.INSTANCE.getCurStatusColor(mContext, showMc, status);
                String showStatusStr = MicroCirculationUtil.INSTANCE.getShowStatusStr(mContext, showMc, status);

                tv_mc.setText(showMc);
                tv_mc_status.setText(showStatusStr);
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_mc_status.setBackground(drawable1);
            }
            // -----------------血氧-----------------------
            int realSpo = BloodOxygenSaturationUtil.INSTANCE.getRealValue(bm40Data.getSpo());
            String showSpo = BloodOxygenSaturationUtil.INSTANCE.getShowValue(realSpo);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showSpo)){
                int status = BloodOxygenSaturationUtil.INSTANCE.getStatus(realSpo);
                int curStatusColor = BloodOxygenSaturationUtil.INSTANCE.getCurStatusColor(mContext, showSpo, status);
                String showStatusStr = BloodOxygenSaturationUtil.INSTANCE.getShowStatusStr(mContext, showSpo, status);

                tv_spo.setText(showSpo);
                tv_spo_status.setText(showStatusStr);
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_spo_status.setBackground(drawable1);
            }
            // -----------------心率变异-----------------------
            int realHrv = HeartRateVariabilityUtil.INSTANCE.getRealValue(bm40Data.getHrv());
            String showHrv = HeartRateVariabilityUtil.INSTANCE.getShowValue(realHrv);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showHrv)){
                int status = HeartRateVariabilityUtil.INSTANCE.getStatus(realHrv);
                int curStatusColor = HeartRateVariabilityUtil.INSTANCE.getCurStatusColor(mContext, showHrv, status);
                String showStatusStr = HeartRateVariabilityUtil.INSTANCE.getShowStatusStr(mContext, showHrv, status);

                tv_hrv.setText(showHrv);
                tv_hrv_status.setText(showStatusStr);
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_hrv_status.setBackground(drawable1);
            }
            // -----------------心律失常-----------------------
            Integer realArr = ArrhythmiaUtil.INSTANCE.getRealValue(bm40Data.getArrhythmia());
            if (realArr != null){
                String showArr = ArrhythmiaUtil.INSTANCE.getShowValue(realArr);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showArr)){
                    int status = ArrhythmiaUtil.INSTANCE.getStatus(realArr);
                    int curStatusColor = ArrhythmiaUtil.INSTANCE.getCurStatusColor(mContext, showArr, status);
                    String showStatusStr = ArrhythmiaUtil.INSTANCE.getShowStatusStr(mContext, showArr, status);

                    // Both views get the status label rather than the show value, so this row
                    // displays a verdict text instead of a number.
                    tv_arrhythmia.setText(showStatusStr);
                    tv_arrhythmia_status.setText(showStatusStr);
                    Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                    tv_arrhythmia_status.setBackground(drawable1);
                }
            }

            // -----------------呼吸率-----------------------
            int realRr = RespiratoryRateUtil.INSTANCE.getRealValue(bm40Data.getRr());
            String showRr = RespiratoryRateUtil.INSTANCE.getShowValue(realRr);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showRr)){
                int status = RespiratoryRateUtil.INSTANCE.getStatus(realRr);
                int curStatusColor = RespiratoryRateUtil.INSTANCE.getCurStatusColor(mContext, showRr, status);
                String showStatusStr = RespiratoryRateUtil.INSTANCE.getShowStatusStr(mContext, showRr, status);

                tv_rr.setText(showRr);
                tv_rr_status.setText(showStatusStr);
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_rr_status.setBackground(drawable1);
            }
            // -----------------血压-----------------------
            int realSbp = BloodPressureUtil.INSTANCE.getRealValue(bm40Data.getSbp());
            // Systolic and diastolic pass through the same conversion; the display string and the
            // status are built from the pair, and an empty combined string leaves the whole row
            // untouched.
            int realDbp = BloodPressureUtil.INSTANCE.getRealValue(bm40Data.getDbp());
            String showBpp = BloodPressureUtil.INSTANCE.getShowValue(realSbp,realDbp);
            if (!HealthMetricsUtil.INSTANCE.isNullData(showBpp)){
                int status = BloodPressureUtil.INSTANCE.getStatus(realSbp, realDbp);
                int curStatusColor = BloodPressureUtil.INSTANCE.getCurStatusColor(mContext, showBpp, status);
                String showStatusStr = BloodPressureUtil.INSTANCE.getShowStatusStr(mContext, showBpp, status);

                tv_pressure.setText(showBpp);
                tv_tv_pressure_status.setText(showStatusStr);
                Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                tv_tv_pressure_status.setBackground(drawable1);
            }
            // -----------------疲劳状态-----------------------
            Integer realFatigue = FatigueStateUtil.INSTANCE.getRealValue(bm40Data.getFatigue());
            if (realFatigue !=null){
                String showFatigue = FatigueStateUtil.INSTANCE.getShowValue(realFatigue);
                if (!HealthMetricsUtil.INSTANCE.isNullData(showFatigue)){
                    int status = FatigueStateUtil.INSTANCE.getStatus(realFatigue);
                    int curStatusColor = FatigueStateUtil.INSTANCE.getCurStatusColor(mContext, showFatigue, status);
                    String showStatusStr = FatigueStateUtil.INSTANCE.getShowStatusStr(mContext, showFatigue, status);

                    tv_fatigue.setText(showStatusStr);
                    tv_fatigue_status.setText(showStatusStr);
                    Drawable drawable1 = ChangeIconColorUtil.getTintDrawable(normalDrawables, curStatusColor);
                    tv_fatigue_status.setBackground(drawable1);
                }
            }


        } catch (Exception e) {
            // Errors are only printed; the page keeps whatever rows were filled before the
            // failure.
            e.printStackTrace();
        }
    }


    /**
     * No view clicks, handler messages or theme changes are acted on in this page.
     */
    @Override
    protected void onclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int theme) {

    }
}
