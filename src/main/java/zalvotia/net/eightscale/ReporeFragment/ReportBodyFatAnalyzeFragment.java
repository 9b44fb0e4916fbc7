/*
 * Fills the analysis page of a body-fat report with six measurements: weight, fat mass, body
 * water, protein, bone mass and skeletal muscle mass. Each one gets a value label with its unit
 * and a status label, whose background is a white rectangle tinted with the status color. findView
 * binds the views, then initData runs data(), which reads the inherited report record and report
 * user. Weight is converted to kilograms first, because its status and several other ranges depend
 * on that kilogram value. A measurement with no value shows "--" in both of its labels.
 */
package zalvotia.net.eightscale.ReporeFragment;

import zalvotia.net.eightscale.Activity.ReportBodyFatActivity;
import zalvotia.net.eightscale.Fragment.BaseFragment;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.ValueShowUtil;
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil;
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil;
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil;
import zalvotia.net.eightscale.Utils.metrics.ProteinMassUtil;
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil;
import zalvotia.net.eightscale.Utils.metrics.WeightUtil;
import zalvotia.net.eightscale.View.MeterView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.greendaolib.bean.Device;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

/**
 * Description: 分析
 */
public class ReportBodyFatAnalyzeFragment extends BaseFragment {
	//体重
	private TextView tv_weight;
	//体重状态
	private TextView tv_weight_start;
	//脂肪
	private TextView tv_fat_mass;
	//脂肪状态
	private TextView tv_fat_mass_status;
	//水分状态
	private TextView tv_water_status;
	//水分
	private TextView tv_water;
	//蛋白质状态
	private TextView tv_pp_status;
	//蛋白质
	private TextView tv_pp;
	//骨量状态
	private TextView tv_bm_status;
	//骨量
	private TextView tv_bm;
	//肌肉量
	private TextView tv_skeletal_muscle;
	//肌肉量状态
	private TextView tv_skeletal_muscle_status;
	/**
	 * Weight meter, colored to match the weight status.
	 */
	private MeterView mv;
	private LinearLayout ll_five;

	public ReportBodyFatAnalyzeFragment() {
		// Only the layout resource is chosen here, because the views do not exist until findView
		// runs.
		LayoutId = R.layout.fragment_eight_report_body_fat_analyze;
	}

	@Override
	protected void uiHandlerMessage(Message msg) {

	}

	@Override
	protected void findView(View view) {
		// These bindings must be done before initData, because data() writes to every one of these
		// views without a null check.
		tv_weight = view.findViewById(R.id.tv_weight);
		tv_weight_start = view.findViewById(R.id.tv_weight_start);
		tv_fat_mass = view.findViewById(R.id.tv_fat_mass);
		tv_fat_mass_status = view.findViewById(R.id.tv_fat_mass_status);
		tv_water_status = view.findViewById(R.id.tv_water_status);
		tv_water = view.findViewById(R.id.tv_water);
		tv_pp_status = view.findViewById(R.id.tv_pp_status);
		tv_pp = view.findViewById(R.id.tv_pp);
		tv_bm_status = view.findViewById(R.id.tv_bm_status);
		tv_bm = view.findViewById(R.id.tv_bm);
		mv = view.findViewById(R.id.mv);
		ll_five = view.findViewById(R.id.ll_five);
		tv_skeletal_muscle = view.findViewById(R.id.tv_skeletal_muscle);
		tv_skeletal_muscle_status = view.findViewById(R.id.tv_skeletal_muscle_status);
	}

	@Override
	protected void initData() {
		// Any exception from data(), such as a NumberFormatException from Float.parseFloat on a
		// value that is not numeric, is printed rather than thrown. Rows after the failing step
		// keep their layout text.
		try {
			data();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private Device getDevice() {
		// requireActivity throws IllegalStateException when the fragment is detached, and the cast
		// throws ClassCastException under any other host activity.
		ReportBodyFatActivity activity = (ReportBodyFatActivity) requireActivity();
		return activity.getDevice();
	}

	private void data() throws Exception {
		// With no record nothing is filled in, so every label keeps its layout default.
		if (reportEightBodyFatRecord == null) return;
		int weightPoint = reportEightBodyFatRecord.getWeightPoint();
		int weightUnit = reportEightBodyFatRecord.getWeightUnit();
		// getWeightToKg returns a string. Parsing it gives the kilogram weight that the weight
		// status uses and that the fat, protein and bone ranges take as input.
		String weight = AllUnitUtils.getWeightToKg(weightUnit, reportEightBodyFatRecord.getWeight(), weightPoint);
		float weightKg = Float.parseFloat(weight);
		String unit = UnitUtil.weightUnitToString(weightUnit);
		Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_body_btn_rectangle_white);
		Context context = getContext();
		if (context == null) return;
		// The displayed text is the recorded value in the user's own unit plus the unit name, not
		// the kilogram figure.
		tv_weight.setText(reportEightBodyFatRecord.getWeight() +unit);

		float[] weightSectionArea = WeightUtil.INSTANCE.getSectionArea(reportUser);
		// The status index comes from where weightKg falls within the section boundaries. The same
		// index selects both the label text and the color below.
		int weightStatus = WeightUtil.INSTANCE.getStatus(weightKg, weightSectionArea);
		String showStatusStr = WeightUtil.INSTANCE.getShowStatusStr(context, weight, weightStatus);
		int weightColor = WeightUtil.INSTANCE.getCurStatusColor(context, weight, weightStatus);
		tv_weight_start.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, weightColor));
		tv_weight_start.setText(showStatusStr);
		mv.setColor(weightColor);

		//脂肪量
		if (!ValueShowUtil.isNullValue(reportEightBodyFatRecord.getFatMass())) {
			// Fat mass is converted to kilograms with the record's weightPoint so it can be
			// compared with a range computed from the user and weightKg. The label still shows the
			// raw recorded value.
			float fatMassKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportEightBodyFatRecord.getFatMass(), weightPoint));
			String fatMassUnit = reportEightBodyFatRecord.getFatMass() +unit;
			float[] fatMassSectionArea = FatMassUtil.INSTANCE.getSectionArea(reportUser, weightKg);
			int fatMassStatus = FatMassUtil.INSTANCE.getStatus(fatMassKg, fatMassSectionArea);
			int fatMassColor = FatMassUtil.INSTANCE.getCurStatusColor(context, fatMassUnit, fatMassStatus);
			String fatMassShowStatusStr = FatMassUtil.INSTANCE.getShowStatusStr(context, fatMassUnit, fatMassStatus);
			tv_fat_mass.setText(fatMassUnit);
			tv_fat_mass_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, fatMassColor));
			tv_fat_mass_status.setText(fatMassShowStatusStr);
		}else {
			tv_fat_mass.setText("--");
			tv_fat_mass_status.setText("--");
		}
		//水分
		float waterValue = BodyWaterRateUtil.INSTANCE.getRealValue(reportEightBodyFatRecord.getVwc());
		// A water value of exactly 0 counts as absent. Any other value, for example 55.2, is shown
		// as "55.2%" and checked against a range chosen by sex alone.
		if (waterValue!=0){
			String waterUnit =waterValue + "%";
			float[] waterSectionArea = BodyWaterRateUtil.INSTANCE.getSectionArea(reportUser.getSex());
			int waterStatus = BodyWaterRateUtil.INSTANCE.getStatus(waterValue, waterSectionArea);
			int waterColor = BodyWaterRateUtil.INSTANCE.getCurStatusColor(context, waterUnit, waterStatus);
			String waterShowStatusStr = BodyWaterRateUtil.INSTANCE.getShowStatusStr(context, waterUnit, waterStatus);
			tv_water.setText(waterUnit);
			tv_water_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, waterColor));
			tv_water_status.setText(waterShowStatusStr);
		}else {
			tv_water.setText("--");
			tv_water_status.setText("--");
		}
		//蛋白质
		if (!ValueShowUtil.isNullValue(reportEightBodyFatRecord.getProteinMass())) {
			// Protein is converted and compared in kilograms like fat mass, but its range depends
			// on sex and body weight instead of the whole user.
			float proteinValue = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportEightBodyFatRecord.getProteinMass(), reportEightBodyFatRecord.getWeightPoint()));
			String proteinUnit = reportEightBodyFatRecord.getProteinMass()  +unit;
			float[] proteinSectionArea = ProteinMassUtil.INSTANCE.getSectionArea(reportUser.getSex(), weightKg);
			int proteinStatus = ProteinMassUtil.INSTANCE.getStatus(proteinValue, proteinSectionArea);
			int proteinColor = ProteinMassUtil.INSTANCE.getCurStatusColor(context, proteinUnit, proteinStatus);
			String proteinShowStatusStr = ProteinMassUtil.INSTANCE.getShowStatusStr(context, proteinUnit, proteinStatus);
			tv_pp.setText(proteinUnit);
			tv_pp_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, proteinColor));
			tv_pp_status.setText(proteinShowStatusStr);
		}else {
			tv_pp.setText("--");
			tv_pp_status.setText("--");
		}
		//骨量
		if (!ValueShowUtil.isNullValue(reportEightBodyFatRecord.getBm())) {
			// Bone mass follows the same pattern as protein: a kilogram comparison against a range
			// based on sex and weightKg, while the label shows the value as recorded.
			float boneValue = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, reportEightBodyFatRecord.getBm(), reportEightBodyFatRecord.getWeightPoint()));
			String boneUnit = reportEightBodyFatRecord.getBm() + unit;
			float[] boneSectionArea = BoneMassUtil.INSTANCE.getSectionArea(reportUser.getSex(), weightKg);
			int boneStatus = BoneMassUtil.INSTANCE.getStatus(boneValue, boneSectionArea);
			int boneColor = BoneMassUtil.INSTANCE.getCurStatusColor(context, boneUnit, boneStatus);
			String boneShowStatusStr = BoneMassUtil.INSTANCE.getShowStatusStr(context, boneUnit, boneStatus);
			tv_bm.setText(boneUnit);
			tv_bm_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, boneColor));
			tv_bm_status.setText(boneShowStatusStr);
		}else {
			tv_bm.setText("--");
			tv_bm_status.setText("--");
		}
		//肌肉量
			   if (ValueShowUtil.isNullFloatValue(reportEightBodyFatRecord.getSkeletalMuscleMass())) {
				   tv_skeletal_muscle.setText("--");
				   tv_skeletal_muscle_status.setText("--");
			   }else {
				   float skeVal = reportEightBodyFatRecord.getSkeletalMuscleMass();
				   // The conversion runs the other way here, from kilograms into the record's
				   // unit, only for display. For example, skeVal 30.5 is passed on as the string
				   // "30.5".
				   String skeletalMuscleUnit = AllUnitUtils.getWeightKgToOther(weightUnit, skeVal + "", weightPoint) +unit ;
				   float[] skeletalSectionArea = SkeletalMuscleMassUtil.INSTANCE.getSectionArea(reportUser);
				   // The status compares skeVal in kilograms directly, without converting it
				   // first, against a range built from the user.
				   int skeletalStatus = SkeletalMuscleMassUtil.INSTANCE.getStatus(skeVal, skeletalSectionArea);
				   int skeletalColor = SkeletalMuscleMassUtil.INSTANCE.getCurStatusColor(context, skeletalMuscleUnit, skeletalStatus);
				   String skeletalShowStatusStr = SkeletalMuscleMassUtil.INSTANCE.getShowStatusStr(context, skeletalMuscleUnit, skeletalStatus);
				   tv_skeletal_muscle.setText(skeletalMuscleUnit);
				   tv_skeletal_muscle_status.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, skeletalColor));
				   tv_skeletal_muscle_status.setText(skeletalShowStatusStr);
			   }
	}


	@Override
	protected void OnclickEvent(int id) {

	}

	@Override
	public void changeTheme(int theme) {

	}

}
