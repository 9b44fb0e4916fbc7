/*
 * Renders the basic part of a body-fat report: the measured weight with its unit, the change since
 * the previous weighing, and the BMI, body-fat-rate and muscle-rate values, each with a colored
 * status label. findView caches the views from fragment_report_basic_data, and initData, which
 * writes to them, fills them from reportBodyFatRecord, reportUser and mWeight_vs. Each metric goes
 * through the same steps: get the section boundaries for the user, map the value to a status
 * index, then derive display text and color from that index. The three rate metrics also get a
 * ProgressRightCirView ring scaled to the upper boundary of their band.
 * setViewBackgroundAndTextColor styles those three status labels and switches to a neutral look
 * when a value is zero.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BMIUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MuscleRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.WeightUtil;
import cn.net.zalvotia.modulebodyfatscale.View.ProgressRightCirView;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

/**
 * <p>
 * 报告基础数据
 */
public class ReportBodyFatBasicDataFragment extends BaseFragment {

    /**
     * View references set by findView; initData writes to all of them, so findView must have run
     * first.
     */
    private TextView tv_weight_value;
    private TextView tv_weight_unit;
    private TextView tv_weight_status;
    private TextView tv_weight_diff;
    private TextView tv_weight_diff_tip;
    private ImageView iv_weight_diff;
    private TextView tv_bmi;
    private TextView tv_bmi_status;
    private TextView tv_bfr;
    private TextView tv_bfr_status;
    private TextView tv_rom;
    private TextView tv_rom_status;
    private ProgressRightCirView prc_bmi;
    private ProgressRightCirView prc_bfr;
    private ProgressRightCirView prc_rom;


    public ReportBodyFatBasicDataFragment() {
        // LayoutId names the layout whose ids findView looks up.
        LayoutId = R.layout.fragment_report_basic_data;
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



    @Override
    protected void initData() {
        try {

            Context context = getContext();
            // Without a record or an attached context nothing is filled, so the views keep their
            // layout defaults.
            if (reportBodyFatRecord != null && context != null) {
                String weight = reportBodyFatRecord.getWeight();
                // The split runs before the empty check, so a null weight throws here and the
                // outer catch skips the whole method. An empty weight yields one piece and leaves
                // the value and unit views untouched.
                String[] split = weight.split("\\.");
                if (!TextUtils.isEmpty(weight)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(weight);
                    if (split.length > 1) {
                        // Everything from the decimal point onward gets a smaller absolute size.
                        // For "65.4", split[0] is "65", so the span covers indices 2 to 4, the
                        // text ".4"; a weight without a point stays at one size.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(Tools.dp2px(mContext, 6), true), split[0].length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tv_weight_value.setText(spannableStringBuilder);
                    tv_weight_unit.setText(UnitUtil.getWeightUnitStr(reportBodyFatRecord.getWeightUnit()));
                }

                int weightPoint = reportBodyFatRecord.getWeightPoint();
                // Status ranges are compared in kilograms, so the weight is converted using its
                // unit and decimal count, while the shown text keeps the original unit. A
                // non-numeric result makes parseFloat throw into the outer catch.
                String kg = AllUnitUtils.getWeightToKg(reportBodyFatRecord.getWeightUnit(), reportBodyFatRecord.getWeight(), weightPoint);
                float weightF = Float.parseFloat(kg);

                // Neutral color that setViewBackgroundAndTextColor uses as the label background
                // when a metric's value is zero.
                int colorUnSelect = ContextCompat.getColor(context, R.color.public_bg);//默认颜色
                if (!TextUtils.isEmpty(mWeight_vs)) {
                    // The sign is stripped for display and the arrow icon carries the direction:
                    // "-1.2" shows "1.2" with the down icon and a decrease tip ending in "1.2" and
                    // the unit.
                    String temp = mWeight_vs.replace("-", "").replace("+", "");
                    tv_weight_diff.setText(temp);
                    if (mWeight_vs.contains("-")) {//差值是负数
                        iv_weight_diff.setImageDrawable(mContext.getDrawable(R.drawable.ailink_report_down_ic));
                        String downStr = mContext.getString(R.string.body_fat_scale_compared_previous_decrease);
                        tv_weight_diff_tip.setText(downStr + temp + UnitUtil.getWeightUnitStr(reportBodyFatRecord.getWeightUnit()));
                    } else if (!mWeight_vs.contains("+") && !ValueShowUtil.isZeroValue(mWeight_vs)) {
                        // Reached when the difference has no sign and ValueShowUtil.isZeroValue
                        // rejects it: icon and tip are hidden, but tv_weight_diff still shows the
                        // number. A signless value that isZeroValue accepts falls through to the
                        // increase branch instead.
                        iv_weight_diff.setVisibility(View.INVISIBLE);
                        tv_weight_diff_tip.setVisibility(View.INVISIBLE);
                    } else {//默认是正数
                        iv_weight_diff.setImageDrawable(mContext.getDrawable(R.drawable.ailink_report_up_ic));
                        String upStr = mContext.getString(R.string.body_fat_scale_increase_compared_last_time);
                        tv_weight_diff_tip.setText(upStr + temp + UnitUtil.getWeightUnitStr(reportBodyFatRecord.getWeightUnit()));
                    }
                } else {
                    // With no comparison value, the difference, its icon and its tip are all
                    // hidden.
                    tv_weight_diff.setVisibility(View.INVISIBLE);
                    iv_weight_diff.setVisibility(View.INVISIBLE);
                    tv_weight_diff_tip.setVisibility(View.INVISIBLE);
                }
                float[] sectionArea = WeightUtil.INSTANCE.getSectionArea(reportUser);
                // Weight status drives only the label; unlike the three metrics below it has no
                // ring.
                int weightStatus = WeightUtil.INSTANCE.getStatus(weightF, sectionArea);
                String showStatusStr = WeightUtil.INSTANCE.getShowStatusStr(context, kg, weightStatus);
                int weightStatusColor = WeightUtil.INSTANCE.getCurStatusColor(context, kg, weightStatus);

                Drawable unSelectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_body_btn_rectangle_white);
                Drawable selectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_body_btn_round_white);
                // The weight label background is the rounded drawable tinted with the status
                // color.
                tv_weight_status.setBackground(ChangeIconColorUtil.getTintDrawable(selectDrawable, weightStatusColor));
                tv_weight_status.setText(showStatusStr);

                //BMI判断
                float realValu = BMIUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBmi());
                sectionArea = BMIUtil.INSTANCE.getSectionArea(reportUser);
                int status = BMIUtil.INSTANCE.getStatus(realValu, sectionArea);
                String showValue = BMIUtil.INSTANCE.getShowValue(realValu);
                int curStatusColor = BMIUtil.INSTANCE.getCurStatusColor(context, showValue, status);
                showStatusStr = BMIUtil.INSTANCE.getShowStatusStr(context, showValue, status);
                // Upper boundary of the band the value fell into, used as the ring's scale: with
                // boundaries {a, b, c, d} and status 1 the ring gets c. The array needs at least
                // status + 2 entries, otherwise the index throws into the outer catch.
                float curMaxAreaValue = sectionArea[status + 1];

                tv_bmi.setText(showValue);
                setViewBackgroundAndTextColor(curStatusColor, colorUnSelect, realValu, tv_bmi_status);
                tv_bmi_status.setText(showStatusStr);
                prc_bmi.setColor(curStatusColor, curMaxAreaValue, realValu);

                //脂肪控制
                realValu = BFRUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBfr());
                sectionArea = BFRUtil.INSTANCE.getSectionArea(reportUser);
                status = BFRUtil.INSTANCE.getStatus(realValu, sectionArea);
                showValue = BFRUtil.INSTANCE.getShowValue(realValu);
                curStatusColor = BFRUtil.INSTANCE.getCurStatusColor(context, showValue, status);
                showStatusStr = BFRUtil.INSTANCE.getShowStatusStr(context, showValue, status);
                curMaxAreaValue = sectionArea[status + 1];

                // Body fat is a percentage, so a percent sign is appended to the display value.
                tv_bfr.setText(showValue + "%");
                setViewBackgroundAndTextColor(curStatusColor, colorUnSelect, realValu, tv_bfr_status);
                tv_bfr_status.setText(showStatusStr);
                prc_bfr.setColor(curStatusColor, curMaxAreaValue, realValu);


                realValu = MuscleRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getRom());
                showValue = MuscleRateUtil.INSTANCE.getShowValue(realValu);
                // Muscle-rate boundaries take only the user's sex, while BMI and body fat take the
                // whole user.
                sectionArea = MuscleRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
                status = MuscleRateUtil.INSTANCE.getStatus(realValu, sectionArea);
                curStatusColor = MuscleRateUtil.INSTANCE.getCurStatusColor(context, showValue, status);
                showStatusStr = MuscleRateUtil.INSTANCE.getShowStatusStr(context, showValue, status);
                // A zero muscle rate leaves the value and status text as laid out. The label is
                // still restyled below and gets the status color as text on the neutral
                // background.
                if (realValu != 0) {
                    tv_rom.setText(showValue + "%");
                    tv_rom_status.setText(showStatusStr);
                }
                setViewBackgroundAndTextColor(curStatusColor, colorUnSelect, realValu, tv_rom_status);
                curMaxAreaValue = sectionArea[status + 1];
                // Capped at 100 so a boundary above 100 cannot stretch the ring's scale past a
                // full percentage.
                if (curMaxAreaValue > 100) {//如果是应该大于100，再次处理
                    curMaxAreaValue = 100;
                }
                prc_rom.setColor(curStatusColor, curMaxAreaValue, realValu);
            }
        } catch (Exception e) {
            // Any failure stops filling at that point; views already set keep their new values and
            // the rest keep their defaults.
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

    /**
     * Zero counts as no measurement: the label then shows the status color as text on
     * colorUnSelect. Any other value gets white text on a status-colored background. The tint goes
     * onto the green rectangle drawable, fetched again on each call.
     */
    public void setViewBackgroundAndTextColor(int statusColor, int colorUnSelect
            , float realValu, TextView textView) {
        int textColor = statusColor;
        int bg_color;
        if (realValu == 0) {
            textView.setTextColor(textColor);
            bg_color = colorUnSelect;
        } else {
            textView.setTextColor(Color.WHITE);
            bg_color = textColor;
        }
        Drawable selectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_rectangle_green);
        textView.setBackground(ChangeIconColorUtil.getTintDrawable(selectDrawable, bg_color));
    }

    @Override
    public void changeTheme(int type) {

    }
}
