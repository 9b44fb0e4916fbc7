/*
 * Shows four body composition results, fat mass, body water rate, protein mass and bone mass, each
 * as a value plus a tinted status label, or "--" when the value is missing. Mass values are
 * converted to kg with the record's weight unit and decimal point count to classify them. The
 * displayed text keeps the record's original string plus the unit label. Body weight in kg is
 * computed once and feeds the fat, protein and bone sections. Any exception is caught and printed,
 * so a failure partway leaves the later rows untouched.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyWaterRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BoneMassUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.FatMassUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ProteinMassUtil;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

public class ReportBodyFatBodyAnalyzeFragment extends BaseFragment {
    private TextView tv_fat_mass;
    private TextView tv_water;
    private TextView tv_pp;
    private TextView tv_bm;
    private TextView tv_fat_mass_status;
    private TextView tv_water_status;
    private TextView tv_bm_status;
    private TextView tv_pp_status;

    {
        // Layout for this page, set in an instance initializer.
        LayoutId = R.layout.fragment_report_body_analyze_broad;
    }

    @Override
    protected void findView(View view) {
        tv_fat_mass = view.findViewById(R.id.tv_fat_mass);
        tv_fat_mass_status = view.findViewById(R.id.tv_fat_mass_status);
        tv_water = view.findViewById(R.id.tv_water);
        tv_water_status = view.findViewById(R.id.tv_water_status);
        tv_pp = view.findViewById(R.id.tv_pp);
        tv_pp_status = view.findViewById(R.id.tv_pp_status);
        tv_bm = view.findViewById(R.id.tv_bm);
        tv_bm_status = view.findViewById(R.id.tv_bm_status);
    }

    @Override
    protected void uiHandlerMessage(Message message) {

    }


    @Override
    protected void initData() {
        try {
            // Without a record the page keeps its layout defaults.
            if (reportBodyFatRecord == null)
                return;
            int pointWeight = reportBodyFatRecord.getWeightPoint();
            int weightUnit = reportBodyFatRecord.getWeightUnit();
            // Body weight in kg is shared as input to the fat mass, protein and bone mass section
            // boundaries.
            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit,
                    reportBodyFatRecord.getWeight(),
                    pointWeight));
            // Label for the record's unit, appended to each raw mass string, e.g. "12.3" plus the
            // label.
            String unitStr = UnitUtil.weightUnitToString(weightUnit);
            // The same drawable object is passed to getTintDrawable for all four status labels,
            // each with its own color.
            Drawable bg = ContextCompat.getDrawable(mContext, R.drawable.bg_body_btn_rectangle_white);
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getFatMass())) {
                float fatMass = Float.parseFloat(AllUnitUtils.getWeightToKg(
                        weightUnit,
                        reportBodyFatRecord.getFatMass(),
                        pointWeight));
                // The shown string stays in the record's unit, while fatMass (kg) is what gets
                // classified.
                String fatMassStr = reportBodyFatRecord.getFatMass() + unitStr;
                // Fat mass sections depend on the whole user and on body weight.
                float[] mSectionArea = FatMassUtil.INSTANCE.getSectionArea(reportUser, weightKg);
                int mStatus = FatMassUtil.INSTANCE.getStatus(fatMass, mSectionArea);
                int curStatusColor = FatMassUtil.INSTANCE.getCurStatusColor(mContext, fatMassStr, mStatus);
                String showStatusStr = FatMassUtil.INSTANCE.getShowStatusStr(mContext, fatMassStr, mStatus);
                tv_fat_mass.setText(fatMassStr);
                tv_fat_mass_status.setBackground(ChangeIconColorUtil.getTintDrawable(bg, curStatusColor));
                tv_fat_mass_status.setText(showStatusStr);
                // White text stands on the tinted status background.
                tv_fat_mass_status.setTextColor(mContext.getColor(R.color.public_white));
            } else {
                // A missing value only sets "--"; the label keeps its layout background and text
                // color.
                tv_fat_mass.setText("--");
                tv_fat_mass_status.setText("--");
            }


            // For water, zero counts as missing, unlike the mass rows, which test isNullValue.
            float water = BodyWaterRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getVwc());
            if (water != 0) {
                // The float is concatenated directly, so 55.5f shows as "55.5%".
                String waterStr = water + "%";
                // Water sections depend only on sex.
                float[] mSectionArea = BodyWaterRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                int mStatus = BodyWaterRateUtil.INSTANCE.getStatus(water, mSectionArea);

                int curStatusColor = BodyWaterRateUtil.INSTANCE.getCurStatusColor(mContext, waterStr, mStatus);
                String showStatusStr = BodyWaterRateUtil.INSTANCE.getShowStatusStr(mContext, waterStr, mStatus);
                tv_water.setText(waterStr);
                tv_water_status.setBackground(ChangeIconColorUtil.getTintDrawable(bg, curStatusColor));
                tv_water_status.setText(showStatusStr);
                tv_water_status.setTextColor(mContext.getColor(R.color.public_white));
            } else {
                tv_water.setText("--");
                tv_water_status.setText("--");
            }
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getProteinMass())) {
                float proteinMass = Float.parseFloat(AllUnitUtils.getWeightToKg(
                        weightUnit,
                        reportBodyFatRecord.getProteinMass(),
                        reportBodyFatRecord.getWeightPoint()));
                String proteinMassStr = reportBodyFatRecord.getProteinMass() + unitStr;
                // Protein sections depend on sex and body weight in kg.
                float[] mSectionArea = ProteinMassUtil.INSTANCE.getSectionArea(reportUser.getSex(),
                        weightKg);
                int mStatus = ProteinMassUtil.INSTANCE.getStatus(proteinMass, mSectionArea);
                int curStatusColor = ProteinMassUtil.INSTANCE.getCurStatusColor(mContext, proteinMassStr, mStatus);
                String showStatusStr = ProteinMassUtil.INSTANCE.getShowStatusStr(mContext, proteinMassStr, mStatus);
                tv_pp.setText(proteinMassStr);
                tv_pp_status.setBackground(ChangeIconColorUtil.getTintDrawable(bg, curStatusColor));
                tv_pp_status.setText(showStatusStr);
                tv_pp_status.setTextColor(mContext.getColor(R.color.public_white));
            } else {
                tv_pp.setText("--");
                tv_pp_status.setText("--");
            }
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getBm())) {
                float boneMassKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit,
                        reportBodyFatRecord.getBm(),
                        reportBodyFatRecord.getWeightPoint()));
                String boneMassStr = reportBodyFatRecord.getBm() + unitStr;
                // Bone mass sections, like protein, depend on sex and body weight in kg.
                float[] mSectionArea = BoneMassUtil.INSTANCE.getSectionArea(reportUser.getSex(),
                        weightKg);
                int mStatus = BoneMassUtil.INSTANCE.getStatus(boneMassKg, mSectionArea);
                int curStatusColor = BoneMassUtil.INSTANCE.getCurStatusColor(mContext, boneMassStr, mStatus);
                String showStatusStr = BoneMassUtil.INSTANCE.getShowStatusStr(mContext, boneMassStr, mStatus);
                tv_bm.setText(boneMassStr);
                tv_bm_status.setBackground(ChangeIconColorUtil.getTintDrawable(bg, curStatusColor));
                tv_bm_status.setText(showStatusStr);
                tv_bm_status.setTextColor(mContext.getColor(R.color.public_white));
            } else {
                tv_bm.setText("--");
                tv_bm_status.setText("--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void OnclickEvent(int mFunctionType) {
    }

    @Override
    public void changeTheme(int type) {

    }
}
