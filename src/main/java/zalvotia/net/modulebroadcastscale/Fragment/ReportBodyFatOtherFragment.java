/*
 * Fills the "other" report section: basal metabolic rate, visceral fat index, subcutaneous fat,
 * heart rate, body age, obesity level and protein rate. Each appears as a value plus a reference
 * range or note. findView binds the views, and initData reads reportBodyFatRecord and reportUser
 * and fills one block per metric. Most ranges use elements 1 and 2 of a metric util's
 * getSectionArea result as bounds. The heart-rate row is shown or hidden depending on linked BM40
 * data loaded from the database.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BmrUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyAgeUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ObesityLevelUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ProteinRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.SubcutaneousFatRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.VFIUtil;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.NumUtils;

/**
 * @desc: 其它
 */
public class ReportBodyFatOtherFragment extends BaseFragment {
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

    /**
     * Row that wraps the heart-rate views, so changing its visibility hides or shows the value and
     * range together.
     */
    private LinearLayout ll_hr;

    public ReportBodyFatOtherFragment() {
        LayoutId = R.layout.fragment_report_other_broad;
    }

    @Override
    protected void findView(View view) {
        tv_bmr = (TextView) view.findViewById(R.id.tv_bmr);
        tv_bmr_status = (TextView) view.findViewById(R.id.tv_bmr_status);
        tv_vfi = (TextView) view.findViewById(R.id.tv_vfi);
        tv_vfi_status = (TextView) view.findViewById(R.id.tv_vfi_status);
        tv_sft = (TextView) view.findViewById(R.id.tv_sft);
        tv_sft_status = (TextView) view.findViewById(R.id.tv_sft_status);
        tv_hr = (TextView) view.findViewById(R.id.tv_hr);
        tv_hr_status = (TextView) view.findViewById(R.id.tv_hr_status);
        tv_body_age = (TextView) view.findViewById(R.id.tv_body_age);
        tv_body_age_status = (TextView) view.findViewById(R.id.tv_body_age_status);
        tv_obesity_level = (TextView) view.findViewById(R.id.tv_obesity_level);
        tv_obesity_level_status = (TextView) view.findViewById(R.id.tv_obesity_level_status);
        tv_proteinrate = (TextView) view.findViewById(R.id.tv_proteinrate);
        tv_proteinrate_status = (TextView) view.findViewById(R.id.tv_proteinrate_status);

        ll_hr = (LinearLayout) view.findViewById(R.id.ll_hr);

    }

    @Override
    protected void initData() {
        try {
            if (reportBodyFatRecord == null) {
                return;
            }
            int point = reportBodyFatRecord.getWeightPoint();
            // Weight in kilograms, built from the stored unit, weight and decimal point count; the
            // BMR range depends on it. If the returned string does not parse, the resulting
            // NumberFormatException ends initData through the catch before any view is set.
            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(reportBodyFatRecord.getWeightUnit(), reportBodyFatRecord.getWeight(), point));
            {
                //基础代谢率
                int bmr = BmrUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBmr());
                // The BMR value is written even when it is zero. Only the range is gated on a
                // non-zero value, so a zero reading leaves the status view unchanged.
                String showValue = BmrUtil.INSTANCE.getShowValue(bmr);
                tv_bmr.setText(showValue);
                float[] sectionArea = BmrUtil.INSTANCE.getSectionArea(reportUser, weightKg);
                if (bmr != 0) {
                    // Each bound is rounded to zero decimals and then cast to int, giving a
                    // whole-number "low~high" text.
                    tv_bmr_status.setText((int) NumUtils.getFloatRoundHalfUp(sectionArea[1], 0) + "~" + (int) NumUtils.getFloatRoundHalfUp(sectionArea[2], 0));
                }
            }
            {
                //VFI
                int vfi = VFIUtil.INSTANCE.getRealValue(reportBodyFatRecord.getUvi());
                String showValue = VFIUtil.INSTANCE.getShowValue(vfi);
                tv_vfi.setText(showValue);
                float[] sectionArea = VFIUtil.INSTANCE.getSectionArea();
                if (vfi != 0) {
                    // Only element 1 is used, and the cast truncates, so an upper bound of 9.8
                    // would display as "<9".
                    tv_vfi_status.setText("<" + (int) sectionArea[1]);
                }
            }
            {
                //SFT
                float sft = SubcutaneousFatRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getSfr());
                // "--" is chosen by checking the raw sfr field, not sft. The range below is still
                // gated on sft being non-zero.
                String showValue = ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getSfr()) ? "--" : SubcutaneousFatRateUtil.INSTANCE.getShowValue(reportBodyFatRecord.getSfr().floatValue());
                tv_sft.setText(showValue);
                float[] sectionArea = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                if (sft != 0) {
                    // Bounds are rounded to one decimal and joined with "-", unlike the "~" used
                    // for other metrics.
                    tv_sft_status.setText(NumUtils.getFloatRoundHalfUp(sectionArea[1], 1) + "-" + NumUtils.getFloatRoundHalfUp(sectionArea[2], 1));
                }
            }
            {
                //心率
                Long bm40Id = reportBodyFatRecord.getBm40Id();
                //查询是否含有心率信息 (no linked BM40 id: the scale's own heart rate is shown)
                BM40Data bm40Data = bm40Id == null ? null : DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
                //是否是无效数据
                if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
                    // Valid linked BM40 data hides the row, even when the record carries its own
                    // heart rate.
                    ll_hr.setVisibility(View.GONE);
                } else if (reportBodyFatRecord.getHeartRate() == null || reportBodyFatRecord.getHeartRate() == 0) {
                    // Reached when the heart rate is null or unboxes to 0. The null test comes
                    // first and short-circuits, so unboxing never meets a null; zero counts as no
                    // reading.
                    ll_hr.setVisibility(View.GONE);
                } else {
                    Integer hr = reportBodyFatRecord.getHeartRate();
                    tv_hr.setText(String.valueOf(hr));
                    // A fixed "60-100" text, not derived from reportUser.
                    tv_hr_status.setText("60-100");
                    ll_hr.setVisibility(View.VISIBLE);
                }

            }
            {
                //身体年龄
                if (!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getBodyAge())) {
                    int realValue = BodyAgeUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBodyAge());
                    float[] sectionArea = BodyAgeUtil.INSTANCE.getSectionArea(reportUser);
                    tv_body_age.setText(String.valueOf(realValue));
                    // The upper bound is shown one lower than sectionArea[2], so a section of 20
                    // and 30 displays as "20~29".
                    tv_body_age_status.setText((int) sectionArea[1] + "~" + ((int) sectionArea[2] - 1));
                }
            }
            {
                //肥胖等级
                if (reportBodyFatRecord.getFatLevel() != null) {
                    // The status view gets a fixed judging-standard note instead of a numeric
                    // range.
                    String statusStr = ObesityLevelUtil.INSTANCE.getShowStatusStr(mContext, reportBodyFatRecord.getFatLevel());
                    tv_obesity_level.setText(statusStr);
                    tv_obesity_level_status.setText(mContext.getText(R.string.broad_body_fat_scale_judge_standard));
                }

            }
            {
                //蛋白率
                if (!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getPp())) {
                    float[] sectionArea = ProteinRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                    tv_proteinrate.setText(String.valueOf(reportBodyFatRecord.getPp()));
                    // Floats are concatenated the way Java prints them, so bounds of 16 and 20
                    // appear as "16.0~20.0".
                    tv_proteinrate_status.setText(sectionArea[1] + "~" + sectionArea[2]);
                }
            }
        } catch (Exception e) {
            // Blocks after the failing one are skipped, and their views keep their current text.
            e.printStackTrace();
        }
    }

    /**
     * Empty: handler messages, clicks and theme changes have no effect on this screen.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void OnclickEvent(int id) {

    }

    @Override
    public void changeTheme(int index) {

    }

}
