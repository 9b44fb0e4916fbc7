/*
 * Fills the basic-data page of a body-fat report from the inherited reportBodyFatRecord,
 * reportUser and mWeight_vs fields. It shows the weight, an arrow and tip for the change since the
 * last weighing, then weight, BMI, body fat rate and muscle rate status. For each metric, its
 * utility turns a value and the user's section boundaries into a status index, and that index
 * picks the color, the status text and the end of the progress ring. findView must bind the views
 * before initData writes to them. Any exception in initData is caught and printed, so the rows
 * already filled stay as they are.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BMIUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.MuscleRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.WeightUtil;
import zalvotia.net.modulebroadcastscale.View.ProgressRightCirView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

public class ReportBodyFatBasicDataFragment extends BaseFragment {
    private TextView tv_weight_value;
    private TextView tv_weight_unit;
    private TextView tv_weight_diff;
    private TextView tv_weight_diff_tip;
    private ImageView iv_weight_diff;
    private TextView tv_bmi;
    private TextView tv_bfr;
    private TextView tv_rom;
    private TextView tv_weight_status;
    private TextView tv_bmi_status;
    private TextView tv_bfr_status;
    private TextView tv_rom_status;
    private ProgressRightCirView prc_bmi;
    private ProgressRightCirView prc_bfr;
    private ProgressRightCirView prc_rom;

    {
        // Layout for this page, set in an instance initializer so it is in place once construction
        // finishes.
        LayoutId = R.layout.fragment_report_basic_data_broad;
    }

    @Override
    protected void findView(View view) {
        tv_weight_value = view.findViewById(R.id.tv_weight_value);
        tv_weight_unit = view.findViewById(R.id.tv_weight_unit);
        tv_weight_status = view.findViewById(R.id.tv_weight_status);
        tv_weight_diff = view.findViewById(R.id.tv_weight_diff);
        tv_weight_diff_tip = view.findViewById(R.id.tv_weight_diff_tip);
        iv_weight_diff = view.findViewById(R.id.iv_weight_diff);
        tv_bmi = view.findViewById(R.id.tv_bmi);
        tv_bmi_status = view.findViewById(R.id.tv_bmi_status);

        tv_bfr = view.findViewById(R.id.tv_bfr);
        tv_bfr_status = view.findViewById(R.id.tv_bfr_status);

        tv_rom = view.findViewById(R.id.tv_rom);
        tv_rom_status = view.findViewById(R.id.tv_rom_status);
        prc_bmi = view.findViewById(R.id.prc_bmi);
        prc_bfr = view.findViewById(R.id.prc_bfr);
        prc_rom = view.findViewById(R.id.prc_rom);
    }

    /**
     * This page reacts to no handler messages.
     */
    @Override
    protected void uiHandlerMessage(Message message) {

    }


    @Override
    protected void initData() {
        try {
            Context context = getContext();
            // With no record or no attached context nothing is filled and the layout defaults stay
            // visible.
            if (reportBodyFatRecord == null || context == null) {
                return;
            }
            String weight = reportBodyFatRecord.getWeight();
            String[] split = weight.split("\\.");
            if (!TextUtils.isEmpty(weight)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(weight);
                if (split.length > 1) {
                    // Smaller text for the decimal part
                    AbsoluteSizeSpan redSpan = new AbsoluteSizeSpan(Tools.dp2px(mContext, 6f), true);
                    // For "65.3", split[0] is "65", so the smaller span runs from index 2 over
                    // ".3" to the end; a weight with no point gets no span.
                    builder.setSpan(redSpan, split[0].length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_weight_value.setText(builder);

                // The unit label is set only when there is a weight string to show beside it.
                tv_weight_unit.setText(UnitUtil.getWeightUnitStr(mContext, reportBodyFatRecord.getWeightUnit()));

            }
            int mWeightPoint = reportBodyFatRecord.getWeightPoint();
            // The weight is converted to kg using the record's unit and decimal point count;
            // parseFloat on the result throws if it is not numeric, which ends initData through
            // the catch.
            String weightKg = AllUnitUtils.getWeightToKg(reportBodyFatRecord.getWeightUnit(), reportBodyFatRecord.getWeight(), mWeightPoint);
            float weightFKg = Float.parseFloat(weightKg);
            // Neutral background that setViewBackgroundAndTextColor uses for metrics whose value
            // is zero.
            int color = ContextCompat.getColor(context, R.color.public_bg);

            // The sign is stripped for display and only picks the branch: "-0.5" shows "0.5" with
            // the down arrow and decrease tip, while "+0.5" or a zero value shows the up arrow and
            // increase tip.
            if (!TextUtils.isEmpty(mWeight_vs)) {
                String weight_vs = mWeight_vs.replace("-", "").replace("+", "");
                tv_weight_diff.setText(weight_vs);
                if (mWeight_vs.contains("-")) {
                    iv_weight_diff.setImageDrawable(mContext.getDrawable(R.drawable.ailink_report_down_ic));
                    tv_weight_diff_tip.setText(mContext.getString(R.string.broad_body_fat_scale_compared_previous_decrease) + weight_vs + UnitUtil.getWeightUnitStr(mContext, reportBodyFatRecord.getWeightUnit()));
                } else if (mWeight_vs.contains("+") || ValueShowUtil.isZeroValue(mWeight_vs)) {
                    iv_weight_diff.setImageDrawable(mContext.getDrawable(R.drawable.ailink_report_up_ic));
                    tv_weight_diff_tip.setText(mContext.getString(R.string.broad_body_fat_scale_increase_compared_last_time) + weight_vs + UnitUtil.getWeightUnitStr(mContext, reportBodyFatRecord.getWeightUnit()));
                } else {
                    // An unsigned, nonzero change hides only the arrow and tip; tv_weight_diff
                    // still shows the number.
                    iv_weight_diff.setVisibility(View.INVISIBLE);
                    tv_weight_diff_tip.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no comparison value, all three change views are hidden.
                tv_weight_diff.setVisibility(View.INVISIBLE);
                iv_weight_diff.setVisibility(View.INVISIBLE);
                tv_weight_diff_tip.setVisibility(View.INVISIBLE);

            }

            // Weight is classified in kg against sections built from reportUser, and the status
            // index drives both text and color.
            float[] section = WeightUtil.INSTANCE.getSectionArea(reportUser);
            int status = WeightUtil.INSTANCE.getStatus(weightFKg, section);
            String str = WeightUtil.INSTANCE.getShowStatusStr(context, weightKg, status);

            int colorStatus = WeightUtil.INSTANCE.getCurStatusColor(context, weightKg, status);
            Drawable bg = ContextCompat.getDrawable(getContext(), R.drawable.bg_body_btn_rectangle_white);
            Drawable bg1 = ContextCompat.getDrawable(getContext(), R.drawable.bg_body_btn_round_white);

            // The weight status label is tinted from the round white drawable, not from
            // bg_body_btn_rectangle_white.
            tv_weight_status.setBackground(ChangeIconColorUtil.getTintDrawable(bg1, colorStatus));
            tv_weight_status.setText(str);

            // bmi
            float realValueBMI = BMIUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBmi());
            float[] sectionBMI = BMIUtil.INSTANCE.getSectionArea(reportUser);
            int statusBMI = BMIUtil.INSTANCE.getStatus(realValueBMI, sectionBMI);
            String bmiShow = BMIUtil.INSTANCE.getShowValue(realValueBMI);
            int colorBMI = BMIUtil.INSTANCE.getCurStatusColor(context, bmiShow, statusBMI);
            String bmiStatus = BMIUtil.INSTANCE.getShowStatusStr(context, bmiShow, statusBMI);
            // The ring's end is the section boundary after the current status, e.g. status 1 uses
            // sectionBMI[2]; the array needs at least status + 2 entries, or the index error is
            // caught and the rest of the page stays unfilled.
            float bmiEnd = sectionBMI[statusBMI + 1];
            tv_bmi.setText(bmiShow);
            setViewBackgroundAndTextColor(colorBMI, color, realValueBMI, tv_bmi_status);
            tv_bmi_status.setText(bmiStatus);
            // The ring gets the status color, that section end and the real BMI value.
            prc_bmi.setColor(colorBMI, bmiEnd, realValueBMI);
            float realValueBFR = BFRUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBfr());
            float[] sectionBFR = BFRUtil.INSTANCE.getSectionArea(reportUser);
            int statusBFR = BFRUtil.INSTANCE.getStatus(realValueBFR, sectionBFR);
            String bfrShow = BFRUtil.INSTANCE.getShowValue(realValueBFR);
            int colorBFR = BFRUtil.INSTANCE.getCurStatusColor(context, bfrShow, statusBFR);
            String BFRStatus = BFRUtil.INSTANCE.getShowStatusStr(context, bfrShow, statusBFR);
            float bfrEnd = sectionBFR[statusBFR + 1];
            // Body fat rate is a percentage, so "%" is appended to the formatted value.
            tv_bfr.setText(bfrShow + "%");
            setViewBackgroundAndTextColor(colorBFR, color, realValueBFR, tv_bfr_status);
            tv_bfr_status.setText(BFRStatus);
            prc_bfr.setColor(colorBFR, bfrEnd, realValueBFR);

            float romweightKg = MuscleRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getRom());
            String romShow = MuscleRateUtil.INSTANCE.getShowValue(romweightKg);
            // Muscle rate sections depend only on the user's sex, not on weight.
            float[] sectionROM = MuscleRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
            int statusROM = MuscleRateUtil.INSTANCE.getStatus(romweightKg, sectionROM);
            int colorROM = MuscleRateUtil.INSTANCE.getCurStatusColor(context, romShow, statusROM);

            String statusROMStr = MuscleRateUtil.INSTANCE.getShowStatusStr(context, romShow, statusROM);
            // A zero muscle rate leaves the value and status text at their layout defaults, while
            // the label background is still styled below with the neutral color.
            if (romweightKg != 0) {
                tv_rom.setText(romShow + "%");
                tv_rom_status.setText(statusROMStr);
            }
            setViewBackgroundAndTextColor(colorROM, color, romweightKg, tv_rom_status);
            float end = sectionROM[statusROM + 1];
            // The end is capped at 100 because the muscle rate ring shows a percentage.
            if (end > 100) end = 100f;
            prc_rom.setColor(colorROM, end, romweightKg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Styles a status label: a zero value gets text in the status color on the neutral bg1, any
     * other value gets white text on the status color. In both cases the bg_btn_rectangle_green
     * drawable is tinted with the chosen background.
     */
    public void setViewBackgroundAndTextColor(int color, int bg1, float value, TextView view) {
        int bg = color;
        if (value == 0) {
            // No value: status color for the text, neutral background
            view.setTextColor(color);
            bg = bg1;
        } else {
            view.setTextColor(Color.WHITE);
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_rectangle_green);
        view.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, bg));
    }

    /**
     * This page handles no click functions.
     */
    @Override
    protected void OnclickEvent(int mFunctionType) {
    }

    /**
     * Theme changes do not alter this page.
     */
    @Override
    public void changeTheme(int type) {

    }
}
