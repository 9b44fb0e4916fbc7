/*
 * Fills the weight-control section of a body-fat report from the inherited reportBodyFatRecord.
 * The constructor chooses the layout, findView binds the text views and the obesity-index row, and
 * initData writes the values into them, so findView has to run first. The click, handler-message
 * and theme hooks do nothing here.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ObesityIndexUtil;

public class ReportBodyFatWeightControlFragment extends BaseFragment {

    private TextView tv_current_weight;
    private TextView tv_standard_weight;
    private TextView tv_muscle_mass;
    private TextView tv_weight_without;
    private TextView tv_weight_control;
    private TextView tv_obesity_index;
    /**
     * Row that holds the obesity index; it is bound from R.id.ll_six and hidden when the record
     * has no obesity value.
     */
    private LinearLayout ll_obesity_index;


    public ReportBodyFatWeightControlFragment() {
        LayoutId = R.layout.fragment_report_weight_control;
    }

    @Override
    protected void onclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void findView(View view) {
        tv_current_weight = view.findViewById(R.id.tv_current_weight);
        tv_standard_weight = view.findViewById(R.id.tv_standard_weight);
        tv_muscle_mass = view.findViewById(R.id.tv_muscle_mass);
        tv_weight_without = view.findViewById(R.id.tv_weight_without);
        tv_weight_control = view.findViewById(R.id.tv_weight_control);
        ll_obesity_index=view.findViewById(R.id.ll_six);
        tv_obesity_index=view.findViewById(R.id.tv_obesity_index);
    }

    @Override
    protected void initData() {
        // Any exception is caught and printed, so a failure part-way leaves the later views with
        // their layout text.
        try {
            // With no record nothing is written, and every view keeps its layout content.
            if (reportBodyFatRecord != null){
                // One unit string is reused as the suffix for all five weight values; a weight of
                // 70.5, for example, is shown as "70.5" followed by weightUnit.
                String weightUnit = UnitUtil.weightUnitToString(reportBodyFatRecord.getWeightUnit());

                // Values that ValueShowUtil treats as null are skipped, so the view keeps its
                // default text and the row stays visible.
                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeight())){
                    String weightText = reportBodyFatRecord.getWeight() + weightUnit;
                    tv_current_weight.setText(weightText);
                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getStandardWeight())){
                    String standardWeightText = reportBodyFatRecord.getStandardWeight() + weightUnit;
                    tv_standard_weight.setText(standardWeightText);
                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getMusleMass())){
                    String muscleMassText = reportBodyFatRecord.getMusleMass() + weightUnit;
                    tv_muscle_mass.setText(muscleMassText);
                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeightWithoutFat())){
                    String weightWithoutText = reportBodyFatRecord.getWeightWithoutFat() + weightUnit;
                    tv_weight_without.setText(weightWithoutText);
                }

                if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeightControl())){
                    String weightControlText = reportBodyFatRecord.getWeightControl() + weightUnit;
                    tv_weight_control.setText(weightControlText);
                }
                // Obesity is checked with the float variant and formatted by ObesityIndexUtil
                // before a percent sign is appended; unlike the weight rows, a missing value hides
                // the whole row.
                if (!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getObesity())){
                    String showValue = ObesityIndexUtil.INSTANCE.getShowValue(reportBodyFatRecord.getObesity());
                    tv_obesity_index.setText(showValue+"%");
                }else{
                   ll_obesity_index.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeTheme(int themeColor) {

    }
}
