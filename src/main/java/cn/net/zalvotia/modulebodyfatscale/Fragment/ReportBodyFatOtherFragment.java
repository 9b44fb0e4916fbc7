/*
 * Fills the other-indicators report page from the inherited reportBodyFatRecord and reportUser:
 * basal metabolism, visceral fat, subcutaneous fat, heart rate, body age, obesity level and
 * protein rate. Most rows show the record's value and, when that value counts as present, a
 * standard range read from the metric util's section array at indices 1 and 2. Heart rate is
 * fetched differently: the record's bm40Id is looked up through DBHelper, and the scale's own
 * reading is shown only when that lookup gives no usable BM40 entry, otherwise the row is hidden.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BmrUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyAgeUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ObesityLevelUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ProteinRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.SubcutaneousFatRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.VFIUtil;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.NumUtils;

/**
 * 描述:  体重秤
 */
public class ReportBodyFatOtherFragment extends BaseFragment {
    /**
     * Value and standard-range pairs per metric; ll_hr is the container that is shown or hidden
     * for the heart-rate row.
     */
    private TextView tv_bmr;
    private TextView tv_bmr_status;
    private TextView tv_vfi;
    private TextView tv_vfi_status;
    private TextView tv_sft;
    private TextView tv_sft_status;
    private TextView tv_hr;
    private TextView tv_hr_status;
    private TextView tv_body_age;
    private TextView tv_body_age_status;
    private TextView tv_obesity_level;
    private TextView tv_obesity_level_status;
    private TextView tv_proteinrate;
    private TextView tv_proteinrate_status;
    private LinearLayout ll_hr;


    public ReportBodyFatOtherFragment() {
        LayoutId = R.layout.fragment_report_other;
    }

    /**
     * Must run before initData, which writes to these fields without null checks.
     */
    @Override
    protected void findView(View view) {
        tv_bmr = view.findViewById(R.id.tv_bmr);
        tv_bmr_status = view.findViewById(R.id.tv_bmr_status);

        tv_vfi = view.findViewById(R.id.tv_vfi);
        tv_vfi_status = view.findViewById(R.id.tv_vfi_status);

        tv_sft = view.findViewById(R.id.tv_sft);
        tv_sft_status = view.findViewById(R.id.tv_sft_status);

        tv_hr = view.findViewById(R.id.tv_hr);
        tv_hr_status = view.findViewById(R.id.tv_hr_status);

        tv_body_age = view.findViewById(R.id.tv_body_age);
        tv_body_age_status = view.findViewById(R.id.tv_body_age_status);

        tv_obesity_level = view.findViewById(R.id.tv_obesity_level);
        tv_obesity_level_status = view.findViewById(R.id.tv_obesity_level_status);

        tv_proteinrate = view.findViewById(R.id.tv_proteinrate);
        tv_proteinrate_status = view.findViewById(R.id.tv_proteinrate_status);

        ll_hr = view.findViewById(R.id.ll_hr);

    }

    @Override
    protected void initData() {

        // All rows share one try: the first exception, such as a null reportUser at
        // reportUser.getSex(), stops every later row.
        try {
            if (reportBodyFatRecord == null) {
                return;
            }
            int weightPoint = reportBodyFatRecord.getWeightPoint();
            int weightUnit = reportBodyFatRecord.getWeightUnit();
            // Weight in kilograms, used by the BMR standard range; a string that does not parse as
            // a float ends initData here, before any row is filled.
            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportBodyFatRecord.getWeight(), weightPoint));

            // -----------------基础代谢-----------------------
            int real1 = BmrUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBmr());// bmr;
            // The value is written even when zero, but the range beside it appears only for a
            // non-zero real value, e.g. a section of [.., 1203.6, 1567.4] rounds half up to
            // 1204~1567.
            tv_bmr.setText(BmrUtil.INSTANCE.getShowValue(real1));
            // 标准范围
            float[] sectionArea = BmrUtil.INSTANCE.getSectionArea(reportUser,weightKg);
            if (real1 != 0) {
                tv_bmr_status.setText((int) NumUtils.getFloatRoundHalfUp(sectionArea[1], 0) + "~" + (int) NumUtils.getFloatRoundHalfUp(sectionArea[2], 0));
            }
            // -----------------内脏脂肪-----------------------
            int realVFI = VFIUtil.INSTANCE.getRealValue(reportBodyFatRecord.getUvi());// vfi;
            tv_vfi.setText(VFIUtil.INSTANCE.getShowValue(realVFI));
            float[] sectionAreaVFI = VFIUtil.INSTANCE.getSectionArea();//标准范围
            if (realVFI != 0) {
                // The (int) cast truncates, so an upper bound of 9.5 is shown as <9.
                tv_vfi_status.setText("<" + (int) sectionAreaVFI[1]);
            }
            // -----------------皮下脂肪-----------------------
            float real3 = SubcutaneousFatRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getSfr());//sft;
            // A null-like raw sfr shows "--"; otherwise the util formats the raw value.
            tv_sft.setText(ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getSfr()) ? "--" : SubcutaneousFatRateUtil.INSTANCE.getShowValue(reportBodyFatRecord.getSfr()));
            float[] sectionArea3 = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(reportUser.getSex());//标准范围
            if (real3 != 0) {
                // The range keeps one decimal and uses "-" instead of "~", e.g. 8.64 and 16.75
                // become 8.6-16.8.
                tv_sft_status.setText(NumUtils.getFloatRoundHalfUp(sectionArea3[1], 1) + "-" + NumUtils.getFloatRoundHalfUp(sectionArea3[2], 1));
            }
            // -----------------心率-----------------------
            // 有有效的BM40数据时不在此处显示心率
            Long bm40DataId = reportBodyFatRecord.getBm40Id();
            // The heart-rate row shows the scale's own reading when the record links no BM40
            // entry, or a missing or invalid one, and the scale reading is non-zero.
            BM40Data bm40Data = bm40DataId == null ? null : DBHelper.getInstance().getDbBm40Helper().getData(bm40DataId);
            // getHeartRate returns an Integer; the null test must come first, because the != 0
            // comparison unboxes it.
            if ((bm40Data == null || ValueShowUtil.isInvalidData(bm40Data)) && reportBodyFatRecord.getHeartRate() != null && reportBodyFatRecord.getHeartRate() != 0) {
                Integer bodyHeartRate = reportBodyFatRecord.getHeartRate();
                tv_hr.setText(String.valueOf(bodyHeartRate));
                // 标准范围
                String standardStr = "60-100";
                tv_hr_status.setText(standardStr);
                ll_hr.setVisibility(View.VISIBLE);
            } else {
                ll_hr.setVisibility(View.GONE);
            }

            // -----------------身体年龄-----------------------
            if(!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getBodyAge())){
                int real5 = BodyAgeUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBodyAge());// bodyAge;
                float[] sectionArea5 = BodyAgeUtil.INSTANCE.getSectionArea(reportUser);
                tv_body_age.setText(String.valueOf(real5));
                // The upper bound is shown one lower than the section value after truncation, e.g.
                // a section [.., 20, 30] reads 20~29.
                tv_body_age_status.setText((int) sectionArea5[1] + "~" + ((int) sectionArea5[2] - 1));
            }
            // -----------------肥胖等级-----------------------
            if (reportBodyFatRecord.getFatLevel() != null) {
                int obesity = reportBodyFatRecord.getFatLevel();
                String strObesity = ObesityLevelUtil.INSTANCE.getShowStatusStr(mContext,obesity);
                tv_obesity_level.setText(strObesity);
                tv_obesity_level_status.setText(mContext.getText(R.string.body_fat_scale_judge_standard));
            }
            // -----------------蛋白质率-----------------------
            if (!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getPp())){
                float[] sectionArea8 = ProteinRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                // The raw protein value and the range floats are joined by string concatenation
                // without rounding, e.g. a section [.., 16.0, 20.0] reads 16.0~20.0.
                tv_proteinrate.setText(String.valueOf(reportBodyFatRecord.getPp()));
                tv_proteinrate_status.setText(sectionArea8[1] + "~" + sectionArea8[2]);
            }


        } catch (Exception e) {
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
