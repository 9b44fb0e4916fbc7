/*
 * Static helpers for the infant weighing flow. Two methods build the same themed confirmation
 * dialog, one asking to re-measure and one offering to switch to infant mode, and hand the
 * caller's listener to it. checkOnlyWeight tests whether a record holds a weight and nothing else.
 * getOnlyWeightList turns such a record into a two-entry display list. getUserAge reads a user's
 * age with a fallback. The methods share no state apart from the log tag.
 */
package cn.net.zalvotia.modulebodyfatscale.infantmode;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.net.zalvotia.modulebodyfatscale.Bean.NeedShowData;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;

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
     * 显示重新测量弹窗
     */
    public static void showReMeasureDialog(FragmentActivity activity, HintDataDialogFragment.OnDialogListener dialogListener) {
        // The theme index stored in SPbodyfat selects an entry of the theme_color array, so the
        // stored index must lie within that array's bounds.
        int[] color = activity.getResources().getIntArray(R.array.theme_color);
        int themeColor = color[SPbodyfat.getInstance().getThemeColor()];
        // The OK button gets white text on the green button background tinted with the theme
        // colour, and the cancel button uses the warning-red text colour. Showing through the
        // activity's support fragment manager means the activity must be in a state where a
        // fragment can be added.
        HintDataDialogFragment.newInstance().setTitle(" ")
                .setContent(activity.getString(R.string.baby_fat_scale_alert_wrong), true)
                .setOk(activity.getString(R.string.baby_fat_scale_retest), ContextCompat.getColor(activity, R.color.public_white)
                        , ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_btn_green), themeColor))
                .setCancel(activity.getString(R.string.cancel_bt), ContextCompat.getColor(activity, R.color.publicWarningRed))
                .setOnDialogListener(dialogListener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 显示跳入婴儿模式弹窗
     */
    public static void showJumpInfantModeDialog(AppCompatActivity activity, HintDataDialogFragment.OnDialogListener dialogListener) {
        int[] color = activity.getResources().getIntArray(R.array.theme_color);
        int themeColor = color[SPbodyfat.getInstance().getThemeColor()];

        // The layout matches the re-measure dialog; only the content text and the OK label differ.
        HintDataDialogFragment.newInstance().setTitle(" ")
                .setContent(activity.getString(R.string.body_fat_scale_use_baby_mode_tip), true)
                .setOk(activity.getString(R.string.body_fat_scale_use_immediately), ContextCompat.getColor(activity, R.color.public_white)
                        , ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_btn_green), themeColor))
                .setCancel(activity.getString(R.string.cancel_bt), ContextCompat.getColor(activity, R.color.publicWarningRed))
                .setOnDialogListener(dialogListener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 判断是否只有体重有数据
     */
    public static boolean checkOnlyWeight(BodyFatRecord bodyFatRecord){
        // Returns true only when every one of the fifteen listed composition fields is null or
        // zero. The weight itself is never checked, so a record whose weight is also empty still
        // returns true. Each call resolves to the isZeroValue overload that matches the getter's
        // declared type.
        return isZeroValue(bodyFatRecord.getBmi())
                &&isZeroValue(bodyFatRecord.getBfr())
                &&isZeroValue(bodyFatRecord.getSfr())
                &&isZeroValue(bodyFatRecord.getUvi())
                &&isZeroValue(bodyFatRecord.getRom())
                &&isZeroValue(bodyFatRecord.getBmr())
                &&isZeroValue(bodyFatRecord.getBm())
                &&isZeroValue(bodyFatRecord.getVwc())
                &&isZeroValue(bodyFatRecord.getHeartRate())
                &&isZeroValue(bodyFatRecord.getBodyAge())
                &&isZeroValue(bodyFatRecord.getAdc())
                &&isZeroValue(bodyFatRecord.getPp())
                && isZeroValue(bodyFatRecord.getMusleMass())
                && isZeroValue(bodyFatRecord.getProteinMass())
                && isZeroValue(bodyFatRecord.getFatMass());
    }

    private static boolean isZeroValue(Float value){
        // Compares after unboxing, so both 0 and 0.0f count as zero.
        return (value == null|| value == 0);
    }
    private static boolean isZeroValue(Integer value){
        return (value == null|| value == 0);
    }
    private static boolean isZeroValue(String value){
        // Only an empty string, "0.0" or "0" counts as zero. Any other spelling, such as "0.00",
        // is treated as a real value.
        return TextUtils.isEmpty(value)||value.equals("0.0")|| value.equals("0");
    }

    /**
     * 获取只有体重数据的列表
     */
    public static List<NeedShowData> getOnlyWeightList(BodyFatRecord record, Context context, User user){
        List<NeedShowData> list = new ArrayList<>();
        NeedShowData data = new NeedShowData();

        String weight = record.getWeight();
        // A null unit or null decimal-point count falls back to 0 before conversion.
        int unit = record.getWeightUnit() ==null ? 0 : record.getWeightUnit();
        // The weight is converted to a kilogram string and then parsed. A NumberFormatException
        // from parsing is not caught here and reaches the caller.
        float float_value = Float.parseFloat(AllUnitUtils.getWeightToKg(unit,weight,record.getWeightPoint() == null ? 0 : record.getWeightPoint()));
        // The left cell shows the raw weight string in the record's own unit, while value_left
        // carries the kilogram figure.
        data.setData_left(weight);
        data.setUnit_left(UnitUtil.weightUnitToString(unit));
        data.setValue_left(float_value);
        data.setTip_left(context.getResources().getString(R.string.body_fat_scale_about_weight));
        data.setName_left(context.getResources().getString(R.string.body_fat_scale_weight));
        // The status scale is built from an empty list and a null argument, together with the user
        // and the record's unit.
        data.setList_left(ScheduleViewBeanUtil.getInstance().getWeight(context,new ArrayList<>(),null,user,unit,
                context.getResources().getStringArray(R.array.weight_status)));
        data.setColor_left(ContextCompat.getColor(context,R.color.blackTextColor));
        // The centre and right slots are blanked so that only the left cell is filled. Type 0
        // marks this as the data row.
        data.setData_center("");
        data.setUnit_center("");
        data.setTip_center("");
        data.setName_center("");
        data.setData_right("");
        data.setUnit_right("");
        data.setTip_right("");
        data.setName_right("");
        data.setType(0);
        list.add(data);

        // The second entry, of type 1, carries only a hint text in its tip_left slot.
        NeedShowData data_2 = new NeedShowData();
        data_2.setType(1);
        data_2.setTip_left(context.getResources().getString(R.string.body_fat_scale_unable_calculate_body_composition_tip));
        list.add(data_2);
        return list;
    }

    /**
     * 获取用户年龄
     */
    public static int getUserAge(User user){
        // Age 18 is returned when the birthday is empty or when TimeUtils.getAge throws.
        int age = 18;
        String birthday = user.getBirthday();
        if(!TextUtils.isEmpty(birthday)){
            try {
                age = TimeUtils.getAge(birthday);
            }catch (Exception e){
                age = 18;
                L.e(TAG,"年龄获取失败");
            }
        }
        return age;
    }

}
