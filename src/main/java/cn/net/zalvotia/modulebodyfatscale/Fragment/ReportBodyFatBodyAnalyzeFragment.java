/*
 * Fills the body-analysis section of a report with fat mass, body water rate, protein mass and
 * bone mass. findView caches the value and status views, and initData reads reportBodyFatRecord
 * and reportUser to fill them. Each mass is shown in the record's own unit but judged in kilograms
 * against ranges from its metrics util, which also scale with the total weight. The water rate is
 * used as it is. A present value gets a status label on a tinted rectangle with white text, and a
 * missing one shows "--" in both views.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyWaterRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BoneMassUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.FatMassUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ProteinMassUtil;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

public class ReportBodyFatBodyAnalyzeFragment extends BaseFragment {

    private TextView tv_fat_mass;
    private TextView tv_fat_mass_status;
    private TextView tv_water;
    private TextView tv_water_status;
    private TextView tv_pp;
    private TextView tv_pp_status;
    private TextView tv_bm;
    private TextView tv_bm_status;

    public ReportBodyFatBodyAnalyzeFragment() {
        LayoutId = R.layout.fragment_report_body_analyze;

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
    protected void initData() {
        try {
            if (reportBodyFatRecord != null) {
                int weightPoint = reportBodyFatRecord.getWeightPoint();
                int weightUnit = reportBodyFatRecord.getWeightUnit();
                // Total weight in kilograms; the fat, protein and bone ranges scale with it. A
                // weight that cannot be parsed throws into the outer catch and leaves all four
                // rows unfilled.
                String kg = AllUnitUtils.getWeightToKg(weightUnit, reportBodyFatRecord.getWeight(), weightPoint);
                float weightF = Float.parseFloat(kg);
                String unitStr = UnitUtil.weightUnitToString(weightUnit);
                // One drawable is fetched here and passed to each status tint below.
                Drawable unSelectDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_body_btn_rectangle_white);
                // Presence is decided by ValueShowUtil.isNullValue rather than by an empty-string
                // test.
                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getFatMass())) {
                    String fatMassKg = AllUnitUtils.getWeightToKg(weightUnit, reportBodyFatRecord.getFatMass(), weightPoint);
                    float fatMassKgF = Float.parseFloat(fatMassKg);
                    // The shown text is the raw value plus the unit string, so a record in pounds
                    // displays pounds, while the status uses the kilogram conversion above.
                    String fatMassStr = reportBodyFatRecord.getFatMass() + unitStr;
                    // Fat-mass ranges take the whole user together with the kilogram weight.
                    float[] sectionAreaFM = FatMassUtil.INSTANCE.getSectionArea(reportUser, weightF);
                    int fatMassStatus = FatMassUtil.INSTANCE.getStatus(fatMassKgF, sectionAreaFM);
                    int fatMassColor = FatMassUtil.INSTANCE.getCurStatusColor(mContext, fatMassStr, fatMassStatus);
                    String fatMassStatusStr = FatMassUtil.INSTANCE.getShowStatusStr(mContext, fatMassStr, fatMassStatus);

                    tv_fat_mass.setText(fatMassStr);
                    tv_fat_mass_status.setBackground(ChangeIconColorUtil.getTintDrawable(unSelectDrawable, fatMassColor));
                    tv_fat_mass_status.setText(fatMassStatusStr);
                    // White text over the tinted background, as in the other three rows.
                    tv_fat_mass_status.setTextColor(mContext.getColor(R.color.public_white));
                } else {
                    // Only the texts change; the label keeps its layout background and text color.
                    tv_fat_mass.setText("--");
                    tv_fat_mass_status.setText("--");
                }


                // Water is a rate, so there is no unit conversion, and zero is treated as no
                // measurement.
                float water = BodyWaterRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getVwc());
                if (water != 0) {
                    // Built from the float, so the text is Float's string form, for example 55.3
                    // becomes "55.3%".
                    String waterStr = water + "%";
                    // Water ranges depend only on the user's sex.
                    float[] sectionAreaWater = BodyWaterRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                    int waterStatus = BodyWaterRateUtil.INSTANCE.getStatus(water, sectionAreaWater);
                    int waterColor = BodyWaterRateUtil.INSTANCE.getCurStatusColor(mContext, waterStr, waterStatus);
                    String waterStatusStr = BodyWaterRateUtil.INSTANCE.getShowStatusStr(mContext, waterStr, waterStatus);

                    tv_water.setText(waterStr);
                    tv_water_status.setBackground(ChangeIconColorUtil.getTintDrawable(unSelectDrawable, waterColor));
                    tv_water_status.setText(waterStatusStr);
                    tv_water_status.setTextColor(mContext.getColor(R.color.public_white));
                } else {
                    tv_water.setText("--");
                    tv_water_status.setText("--");

                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getProteinMass())) {
                    // mNumBoneStr and mNumBone here hold the protein mass in kilograms, compared
                    // against ranges built from sex and total weight.
                    String mNumBoneStr = AllUnitUtils.getWeightToKg(weightUnit
                            , reportBodyFatRecord.getProteinMass(), reportBodyFatRecord.getWeightPoint());
                    float mNumBone = Float.parseFloat(mNumBoneStr);
                    String muscle = reportBodyFatRecord.getProteinMass() + unitStr;
                    float[] sectionAreaPP = ProteinMassUtil.INSTANCE.getSectionArea(reportUser.getSex(), weightF);
                    int ppStatus = ProteinMassUtil.INSTANCE.getStatus(mNumBone, sectionAreaPP);
                    int ppColor = ProteinMassUtil.INSTANCE.getCurStatusColor(mContext, muscle, ppStatus);
                    String ppStatusStr = ProteinMassUtil.INSTANCE.getShowStatusStr(mContext, muscle, ppStatus);
                    tv_pp.setText(muscle);
                    tv_pp_status.setBackground(ChangeIconColorUtil.getTintDrawable(unSelectDrawable, ppColor));
                    tv_pp_status.setText(ppStatusStr);
                    tv_pp_status.setTextColor(mContext.getColor(R.color.public_white));

                } else {
                    tv_pp.setText("--");
                    tv_pp_status.setText("--");

                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getBm())) {
                    // Bone mass follows the same steps as protein: the kilogram value sets the
                    // status, and the raw value plus unit is displayed.
                    String mNumBoneStr = AllUnitUtils.getWeightToKg(weightUnit
                            , reportBodyFatRecord.getBm(), reportBodyFatRecord.getWeightPoint());
                    float mNumBone = Float.parseFloat(mNumBoneStr);
                    String Bm = reportBodyFatRecord.getBm() + unitStr;

                    float[] sectionAreaBM = BoneMassUtil.INSTANCE.getSectionArea(reportUser.getSex(), weightF);

                    int bmStatus = BoneMassUtil.INSTANCE.getStatus(mNumBone, sectionAreaBM);
                    int bmColor = BoneMassUtil.INSTANCE.getCurStatusColor(mContext, Bm, bmStatus);
                    String bmStatusStr = BoneMassUtil.INSTANCE.getShowStatusStr(mContext, Bm, bmStatus);

                    tv_bm.setText(Bm);
                    tv_bm_status.setBackground(ChangeIconColorUtil.getTintDrawable(unSelectDrawable, bmColor));
                    tv_bm_status.setText(bmStatusStr);
                    tv_bm_status.setTextColor(mContext.getColor(R.color.public_white));
                } else {
                    tv_bm.setText("--");
                    tv_bm_status.setText("--");

                }

            }
        } catch (Exception e) {
            // A failure stops at the current metric; earlier rows keep what they were given.
            e.printStackTrace();
        }
    }

    /**
     * This page handles no clicks, handler messages or theme changes.
     */
    @Override
    protected void onclickEvent(int viewId) {

    }


    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int type) {

    }
}
