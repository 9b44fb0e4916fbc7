/*
 * Stateless static helpers for the infant weighing flow and for weight-only results. They provide
 * two theme-tinted confirmation dialogs, a check that a body-fat record has no composition values,
 * a builder for the result list shown when only weight is known, and an age lookup with a
 * fallback. Each reads the theme index, resources or the given record at call time.
 */
package zalvotia.net.modulebroadcastscale.infantmode;

import zalvotia.net.modulebroadcastscale.Adapter.TestResultAdapter;
import zalvotia.net.modulebroadcastscale.Bean.NeedShowData;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InfantModeUtil {
    private static final String TAG = "InfantModeUtil";

    /**
     * Retest is the confirm button, tinted with the saved theme colour, and cancel is shown in
     * warning red; one listener receives both outcomes.
     */
    public static void showReMeasureDialog(FragmentActivity activity, HintDataDialogFragment.OnDialogListener onDialogListener) {
        // 获取主题色
        int themeColor = activity.getResources().getIntArray(R.array.theme_color)[SPBroadCastBodyFat.getInstance().getThemeColor()];
        HintDataDialogFragment.newInstance()
                .setTitle(" ")
                .setContent(activity.getString(R.string.broad_baby_fat_scale_alert_wrong), true)
                .setOk(activity.getString(R.string.broad_baby_fat_scale_retest), ContextCompat.getColor(activity, R.color.public_white),ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_btn_green),themeColor))
                .setCancel(activity.getString(R.string.cancel_bt), ContextCompat.getColor(activity, R.color.publicWarningRed))
                .setOnDialogListener(onDialogListener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 显示是否跳转到婴儿模式的提示框
     *
     * @param activity         需要显示的activity
     * @param onDialogListener 结果回调
     */
    public static void showJumpInfantModeDialog(AppCompatActivity activity, HintDataDialogFragment.OnDialogListener onDialogListener) {
        // 获取主题色
        int themeColor = activity.getResources().getIntArray(R.array.theme_color)[SPBroadCastBodyFat.getInstance().getThemeColor()];
        // Same layout as the retest dialog, with the prompt to switch to baby mode and a use-now
        // confirm button.
        HintDataDialogFragment.newInstance()
                .setTitle(" ")
                .setContent(activity.getString(R.string.broad_body_fat_scale_use_baby_mode_tip), true)
                .setOk(activity.getString(R.string.broad_body_fat_scale_use_immediately), ContextCompat.getColor(activity, R.color.public_white),ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_btn_green),themeColor))
                .setCancel(activity.getString(R.string.cancel_bt), ContextCompat.getColor(activity, R.color.publicWarningRed))
                .setOnDialogListener(onDialogListener)
                .show(activity.getSupportFragmentManager());
    }


    /**
     * 检测是否是只有体重，无其他阻抗数据
     *
     * @param mBodyFatRecord 阻抗数据
     * @return true 是只有体重，false：还有其他阻抗数据
     */
    public static boolean checkOnlyWeight(BodyFatRecord mBodyFatRecord) {
        // True only when all fifteen listed fields are null or zero, so a single non-zero value
        // marks the record as having composition data; weight itself is not checked.
        return isZeroValue(mBodyFatRecord.getBmi()) &&
                isZeroValue(mBodyFatRecord.getBfr()) &&
                isZeroValue(mBodyFatRecord.getSfr()) &&
                isZeroValue(mBodyFatRecord.getUvi()) &&
                isZeroValue(mBodyFatRecord.getRom()) &&
                isZeroValue(mBodyFatRecord.getBmr()) &&
                isZeroValue(mBodyFatRecord.getBm()) &&
                isZeroValue(mBodyFatRecord.getVwc()) &&
                isZeroValue(mBodyFatRecord.getHeartRate()) &&
                isZeroValue(mBodyFatRecord.getBodyAge()) &&
                isZeroValue(mBodyFatRecord.getAdc()) &&
                isZeroValue(mBodyFatRecord.getPp()) &&
                isZeroValue(mBodyFatRecord.getMusleMass()) &&
                isZeroValue(mBodyFatRecord.getProteinMass()) &&
                isZeroValue(mBodyFatRecord.getFatMass());
    }

    /**
     * The overload that runs is fixed at compile time by each getter's declared type.
     */
    private static boolean isZeroValue(Float value) {
        return value == null || value == 0.0f;
    }

    private static boolean isZeroValue(Integer value) {
        return value == null || value == 0;
    }

    /**
     * Only empty text, "0" and "0.0" count as zero; another spelling such as "0.00" counts as a
     * value.
     */
    private static boolean isZeroValue(String value) {
        return TextUtils.isEmpty(value) || value.equals("0.0") || value.equals("0");
    }

    /**
     * 获取只有体重的List
     */
    public static List<NeedShowData> getOnlyWeightList(BodyFatRecord mBodyFatRecord, Context context, User user) {
        List<NeedShowData> needShowDataList = new ArrayList<>();

        NeedShowData resultData = new NeedShowData();
        String weight = mBodyFatRecord.getWeight();
        // A missing unit is treated as code 0, and a missing decimal count below also becomes 0.
        int units = mBodyFatRecord.getWeightUnit() == null ? 0 : mBodyFatRecord.getWeightUnit();

        int mWeightPointType = mBodyFatRecord.getWeightPoint() != null ? mBodyFatRecord.getWeightPoint() : 0;
        // The kg value becomes the row's numeric value, while the left text keeps the record's own
        // weight string and unit.
        float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(units, weight, mWeightPointType));
        resultData.setData_left(weight);
        resultData.setUnit_left(UnitUtil.weightUnitToString(units));
        resultData.setValue_left(weightKg);
        resultData.setTip_left(context.getResources().getString(R.string.broad_body_fat_scale_about_weight));
        resultData.setName_left(context.getResources().getString(R.string.broad_body_fat_scale_weight));
        // The weight status bar is built for this user in the record's unit, from an empty list
        // and the localized status labels.
        resultData.setList_left(ScheduleViewBeanUtil.getInstance().getWeight(context, new ArrayList<>(), null, user, units, context.getResources().getStringArray(R.array.broad_weight_status)));
        resultData.setColor_left(
                ContextCompat.getColor(context, R.color.blackTextColor)
        );

        // The centre and right cells are blanked so that the row shows the weight alone.
        resultData.setData_center("");
        resultData.setUnit_center("");
        resultData.setTip_center("");
        resultData.setName_center("");
        resultData.setData_right("");
        resultData.setUnit_right("");
        resultData.setTip_right("");
        resultData.setName_right("");

        resultData.setType(TestResultAdapter.CONTENT);
        needShowDataList.add(resultData);

        // A BOTTOM row follows with the tip that body composition cannot be calculated, so the
        // list always holds exactly two entries.
        NeedShowData bottomData = new NeedShowData();
        bottomData.setType(TestResultAdapter.BOTTOM);
        bottomData.setTip_left(context.getResources().getString(R.string.broad_body_fat_scale_unable_calculate_body_composition_tip));
        needShowDataList.add(bottomData);

        return needShowDataList;

    }

    /**
     * 获取年龄
     *
     * @param user 用户
     * @return 年龄，获取失败时为18
     */

    public static int getUserAge(User user) {
        // Falls back to 18 when the birthday is empty or TimeUtils.getAge throws; user must not be
        // null, because getBirthday is called on it directly.
        int age = 18; //设置默认年龄
        String birth = user.getBirthday();
        if (!TextUtils.isEmpty(birth)) {
            try {
                age = TimeUtils.getAge(birth);
            } catch (Exception e) {
                L.e(TAG, "\u5e74\u9f84\u83b7\u53d6\u5931\u8d25");
            }
        }
        return age;
    }

}
