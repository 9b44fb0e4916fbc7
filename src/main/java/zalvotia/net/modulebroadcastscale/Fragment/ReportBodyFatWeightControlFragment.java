/*
 * Shows the weight-control figures of the inherited body-fat record. findView caches the text
 * views, and initData then adds the record's weight unit text to each value that is present and
 * writes it into its view, so initData depends on findView having run first. The obesity row is
 * filled as a percentage when a value exists and hidden otherwise. Any exception while filling is
 * printed, and views not yet reached are left unchanged.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ObesityIndexUtil;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReportBodyFatWeightControlFragment extends BaseFragment {
    public ReportBodyFatWeightControlFragment() {
        // The layout is fixed at construction, and findView looks up its ids, including ll_six.
        LayoutId = R.layout.fragment_report_weight_control_broad;
    }
    private TextView tv_current_weight; /**< 当前体重 */
    private TextView tv_standard_weight; /**< 标准体重 */
    private TextView tv_muscle_mass; /**< 肌肉量 */
    private TextView tv_weight_without; /**< 除脂体重 */
    private TextView tv_weight_control; /**< 体重控制 */
    private LinearLayout ll_obesity_index; /**< 肥胖指标 */
    private TextView tv_obesity_index; /**< 肥胖指标 */

    @Override
    protected void findView(View mRootView) {
        tv_current_weight = mRootView.findViewById(R.id.tv_current_weight);
        tv_standard_weight = mRootView.findViewById(R.id.tv_standard_weight);
        tv_muscle_mass = mRootView.findViewById(R.id.tv_muscle_mass);
        tv_weight_without = mRootView.findViewById(R.id.tv_weight_without);
        tv_weight_control = mRootView.findViewById(R.id.tv_weight_control);
        // ll_six is the container of the whole obesity row; initData hides it when the record has
        // no obesity value.
        ll_obesity_index = mRootView.findViewById(R.id.ll_six);
        tv_obesity_index = mRootView.findViewById(R.id.tv_obesity_index);
    }

    @Override
    protected void initData() {
        try {
            // With no record, every view keeps the text from its layout.
            if (reportBodyFatRecord == null) return;
            // A single unit string serves every mass value, so muscle mass, fat-free weight and
            // weight control all appear in the record's weight unit; for example, a weight of 60.5
            // becomes "60.5" followed directly by the unit text, with no space.
            String unit = UnitUtil.weightUnitToString(reportBodyFatRecord.getWeightUnit());
            String value;
            // Values that ValueShowUtil reports as null are skipped, which leaves that view's
            // layout text in place rather than showing an empty value.
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeight())) {
                value = reportBodyFatRecord.getWeight() + unit;
                tv_current_weight.setText(value);
            }
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getStandardWeight())) {
                value = reportBodyFatRecord.getStandardWeight() + unit;
                tv_standard_weight.setText(value);
            }

            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getMusleMass())) {
                value = reportBodyFatRecord.getMusleMass() + unit;
                tv_muscle_mass.setText(value);
            }

            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeightWithoutFat())) {
                value = reportBodyFatRecord.getWeightWithoutFat() + unit;
                tv_weight_without.setText(value);
            }
            if (!ValueShowUtil.isNullValue(reportBodyFatRecord.getWeightControl())) {
                value = reportBodyFatRecord.getWeightControl() + unit;
                tv_weight_control.setText(value);
            }
            // Obesity is checked with the float variant and formatted by ObesityIndexUtil; a "%"
            // is added instead of the weight unit, and a missing value hides the whole row (GONE,
            // so it takes no space).
            if(!ValueShowUtil.isNullFloatValue(reportBodyFatRecord.getObesity())){
                String obesity = ObesityIndexUtil.INSTANCE.getShowValue(reportBodyFatRecord.getObesity());
                tv_obesity_index.setText(obesity+"%");
            }else {
                ll_obesity_index.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The remaining overrides are empty because this screen has no theme colouring, handler
     * messages or click handling.
     */
    @Override
    public void changeTheme(int color) {


    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void OnclickEvent(int viewId) {

    }
}
