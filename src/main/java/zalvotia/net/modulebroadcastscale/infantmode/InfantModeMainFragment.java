/*
 * Runs the two-step infant weighing screen: scale packets arrive through getWeightData, live
 * readings go to the embedded InfantModeFragment, and each finished reading moves statusStep from
 * 1 to 2 to 3. The first and second finished weights are kept as doubles. Their absolute
 * difference, rounded to the second reading's decimal places, is shown and then saved through
 * SaveInfantDataUtil. If the two weights are equal, a dialog offers a retest or saving anyway. The
 * flags canChangeUser and canReceiveMeasureData gate avatar clicks and incoming data, and
 * resetData puts all of this state back to step 1.
 */
package zalvotia.net.modulebroadcastscale.infantmode;

import zalvotia.net.modulebroadcastscale.Fragment.BaseFragment;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.T;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.imp.OnSaveDataListener;

import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.L;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InfantModeMainFragment extends BaseFragment {
    private static final String TAG = "InfantModeMainFragment";

    public static final String FLAG_KEY = "InfantMode";

    private InfantModeFragment mInfantModeFragment;

    private ConstraintLayout layoutInfant;

    /**
     * One record is shared by every packet and both steps; it is created lazily in getWeightData
     * and resetData does not clear it, so a later step starts with the weight fields left by the
     * previous reading until a new one overwrites them.
     */
    private BodyFatRecord bodyFatRecord;

    //第一次测量的体重
    private double firstMeasureWeight;
    //第二次测量的体重
    private double secondMeasureWeight;
    /**
     * Decimal places and unit code of the second finished reading; they are set only at step 2 and
     * used both to round the difference and to save it.
     */
    private int mPoint;
    private int mUnit;
    //标识是哪一步操作 1.第一次测量 2.第二次测量 3.测量结束
    private int statusStep = 1;
    private InfantModeViewModel infantModeViewModel;
    /**
     * Cleared by justResult once a result is decided; while false, status text, live weight and
     * finish events are dropped until resetData.
     */
    private boolean canReceiveMeasureData = true;
    //是否可以切换用户，第一次测量结束后不可以切换，第二次测量结束后可以切换
    private boolean canChangeUser = true;


    public InfantModeMainFragment() {
        LayoutId = R.layout.fragment_broad_infant_mode_main;
    }

    @Override
    protected void findView(View view) {
        // Scoped to the activity, so every caller that asks the same activity for
        // InfantModeViewModel gets this instance.
        infantModeViewModel = new ViewModelProvider(getActivity()).get(InfantModeViewModel.class);
        // initData calls setCallBack on this child without a null check, so it must already be in
        // the layout by then.
        mInfantModeFragment = (InfantModeFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container_view_tag);

        layoutInfant = (ConstraintLayout) view.findViewById(R.id.layout_infant);
        //设置背景
        int themeColor = getResources().getIntArray(R.array.theme_color)[SPBroadCastBodyFat.getInstance().getThemeColor()];
        layoutInfant.setBackgroundColor(themeColor);
    }

    @Override
    protected void initData() {
        mInfantModeFragment.setCallBack(new InfantModeFragment.InfantModeListener() {
            @Override
            public void onAvatarClick() {
                // Switching user is blocked once the first reading is taken and while step 2 is
                // pending; the host activity gets code 710 together with this fragment.
                if (toRefreshActivity != null && canChangeUser && statusStep != 2) {
                    toRefreshActivity.refreshfromFragment(710, InfantModeMainFragment.this, null);
                }
            }

            @Override
            public void onBleStatusViewClick() {
                if (toRefreshActivity != null) {
                    // Forwards the Bluetooth status view click to the host as code 712.
                    toRefreshActivity.refreshfromFragment(712, InfantModeMainFragment.this, null);
                }
            }
        });
    }

    @Override
    protected void OnclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }


    public void refreshUser(User user) {
        if (mInfantModeFragment != null) {
            mInfantModeFragment.refreshUser(user);
            // A user change restarts the weighing at step 1 and clears both weights.
            resetData();
        }
    }

    @Override
    public void changeTheme(int color) {
        layoutInfant.setBackgroundColor(color);
    }

    public void refreshBleStatus(int state) {
        if (infantModeViewModel != null) {
            // The state goes through the shared view model rather than straight to the views.
            infantModeViewModel.getBleStatusSingleLiveData().setValue(state);
        }
    }

    /**
     * 刷新状态
     *
     * @param status 状态
     * @param isWhite 白色或者其他颜色
     */
    public void refreshStatusString(String status, boolean isWhite) {
        // After the result is decided, status messages are dropped so the final text stays until a
        // reset.
        if (!canReceiveMeasureData) {
            return;
        }
        if (mInfantModeFragment != null) {
            mInfantModeFragment.setMeasureStatusStr(status, isWhite);
        }
    }

    /**
     * 恢复默认数据
     */
    public void resetData() {
        canChangeUser = true;
        canReceiveMeasureData = true;
        firstMeasureWeight = 0L;
        secondMeasureWeight = 0L;
        mPoint = 0;
        mUnit = 0;
        statusStep = 1;
        refreshStepStatus(1);
        // getContext() is used here, so this needs the fragment to be attached.
        refreshStatusString(getContext().getString(R.string.broad_body_fat_scale_connection_success), false);
    }

    private OnSaveDataListener mOnSaveDataListener;

    /**
     * 体重测量返回
     *
     * @param type            测量状态
     * @param weightStype     体重单位
     * @param weightUnit      体重单位文字
     * @param weightPoint     体重小数点位
     * @param numberSymbol    体重符号：0为正数，1为负数
     * @param numString       体重数值
     * @param finish          为true时使用本次返回的体重数据
     */
    public void getWeightData(final int type, int mode, final int weightStype, final String weightUnit, int weightPoint, int weightPointType,
                              int numberSymbol, int numberLenth, String numString,
                              int year, int month, int day, int hour,
                              boolean finish, OnSaveDataListener onSaveDataListener) {
        // Each call replaces the listener, and only the latest one is notified after a save.
        this.mOnSaveDataListener = onSaveDataListener;
        if (bodyFatRecord == null) {
            bodyFatRecord = new BodyFatRecord();
        }
        // The record is still created while detached, but no packet is handled then.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Types 1, 2 and 3 change nothing, since testStatus is empty; type 0 is a live reading and
        // 255 ends a measurement.
        switch (type) {
            case 1:
                testStatus(type);
                break;
            case 2:
                break;
            case 3:
                testStatus(type);
                break;
            case 255:
                L.i("\u963b\u6297\u6d4b\u91cf\u7ed3\u675f");
                // With finish false, the weight already stored from earlier type 0 packets is the
                // one used.
                if (finish) {
                    // numberSymbol 1 adds a minus sign only to the shown text; the record stores
                    // the unsigned numString.
                    refreshWeight(numberSymbol == 1 ? "-" + numString : numString, weightUnit);
                    if (bodyFatRecord != null) {
                        bodyFatRecord.setWeight(numString);
                        bodyFatRecord.setWeightUnit(weightStype);
                        bodyFatRecord.setWeightPoint(weightPoint);
                    }
                }
                // This runs even when finish is false, so a finish event with no earlier reading
                // takes the null-weight failure path in testFinish.
                testFinish(bodyFatRecord);
                break;
            case 0:
                testStatus(type);
                refreshWeight(numberSymbol == 1 ? "-" + numString : numString, weightUnit);
                if (bodyFatRecord != null) {
                    bodyFatRecord.setWeight(numString);
                    bodyFatRecord.setWeightUnit(weightStype);
                    bodyFatRecord.setWeightPoint(weightPoint);
                }
                break;
        }

    }


    /**
     * 实时重量
     *
     * @param weight 重量
     * @param unit   单位
     */
    public void refreshWeight(String weight, String unit) {
        // The status switches to measuring even when the weight is not shown; refreshStatusString
        // itself drops it after the result is decided.
        refreshStatusString(getResources().getString(R.string.broad_body_fat_scale_measuring), false);
        if (mInfantModeFragment != null && canReceiveMeasureData) {
            mInfantModeFragment.setMeasureData(weight, unit);
        }
    }

    /**
     * 测量结束
     *
     * @param mBodyFatRecord 测量的数据
     */
    public void testFinish(BodyFatRecord mBodyFatRecord) {
        if (!canReceiveMeasureData) {
            return;
        }
        // A record without a weight or unit counts as failed: the user may switch again and the
        // step does not advance, so the next finished reading retries the same step.
        if (mBodyFatRecord.getWeight() == null || mBodyFatRecord.getWeightUnit() == null) {
            canChangeUser = true;
            T.showShort(getContext(), getResources().getString(R.string.broad_body_fat_scale_measurement_failed_tips));
            refreshStatusString(getContext().getString(R.string.broad_body_fat_scale_measurement_failed_tips), false);
            return;
        }
        if (statusStep == 2) {
            //测量完成
            refreshStatusString(getContext().getString(R.string.broad_body_fat_scale_measurement_completed), false);
        }

        String weight = mBodyFatRecord.getWeight();
        //st:lb 转换为 lb
        if (mBodyFatRecord.getWeightUnit() == 4) {
            // Converting st:lb to plain lb lets both readings be subtracted as numbers.
            weight = String.valueOf(AllUnitUtils.getWeightStLbToLb(mBodyFatRecord.getWeight()));
        }

        if (statusStep == 1) {
            //第一次测量后不可以切换用户
            canChangeUser = false;
            // The text is parsed as a float and widened to double, so the value has float
            // precision; for example "12.3" becomes about 12.300000190734863.
            firstMeasureWeight = Float.parseFloat(weight);

            //  刷新步骤
            refreshStepStatus(2);
        } else if (statusStep == 2) {
            canChangeUser = true;
            mPoint = mBodyFatRecord.getWeightPoint();
            mUnit = mBodyFatRecord.getWeightUnit();
            secondMeasureWeight = Float.parseFloat(weight);
            refreshStepStatus(3);
            //刷新重量数据
            refreshWeightData(getMinusValue(firstMeasureWeight, secondMeasureWeight, mPoint), mUnit, mPoint);
            justResult(firstMeasureWeight, secondMeasureWeight);
        }
    }

    private void refreshWeightData(double weight, int unit, int point) {
        if (mInfantModeFragment != null) {
            // String.valueOf does not pad to the scale, so a difference of 2.50 at two places
            // shows as "2.5".
            String numString = String.valueOf(weight);
            if (unit == 4) { //转换为 st:lb 显示
                numString = AllUnitUtils.getWeightToUnit(6, 4, numString, point);
            }
            mInfantModeFragment.setMeasureData(numString, UnitUtil.weightUnitToString(unit));
            // A shown result lets the user switch again.
            canChangeUser = true;
        }
    }


    /**
     * 判断两次测量的结果
     *
     * @param firstWeight  第一次测量的重量
     * @param secondWeight 第二次测量的重量
     */
    private void justResult(double firstWeight, double secondWeight) {
        // Set first, so no late packet can change the screen while the dialog is open or after the
        // save; only resetData clears it.
        canReceiveMeasureData = false;
        // The comparison is exact, so weights that differ only in the last float digit count as
        // different and are saved.
        if (Double.compare(firstWeight, secondWeight) == 0) {
            //两次重量相同，提示重测
            showErrorEqualWeightDialog();
        } else {
            //保存数据
            saveMeasureData();
        }
    }

    /**
     * 保存婴儿模式测量数据
     */
    private void saveMeasureData() {
        WeightMeasureBean weightMeasureBean = new WeightMeasureBean();
        // Recomputes the same rounded absolute difference that is shown, using mPoint and mUnit
        // from the second reading.
        weightMeasureBean.setWeight(getMinusValue(firstMeasureWeight, secondMeasureWeight, mPoint));
        weightMeasureBean.setPoint(mPoint);
        weightMeasureBean.setUnit(mUnit);

        // The user to save under comes from the sub-user id kept in SPBroadCastBodyFat.
        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        SaveInfantDataUtil.saveData(getActivity(), user, weightMeasureBean, infantModeViewModel);
        // The listener is notified as soon as saveData returns; this method does not check any
        // outcome.
        if (mOnSaveDataListener != null) {
            mOnSaveDataListener.onSaveDataSuccess();
        }
    }

    private void testStatus(int type) {

    }

    /**
     * 获取两个数的差值，并且绝对值化
     *
     * @param a        数1
     * @param b        数2
     * @param newScale 返回数字保留几位小数点
     * @return 返回 a 与 b 的差值，并且绝对值化
     */
    private double getMinusValue(double a, double b, int newScale) {
        // Because of abs, the order of a and b does not matter; for example a=3.0, b=5.5, newScale
        // 1 gives -2.5, then 2.5, then 2.5. new BigDecimal(double) takes the exact binary value,
        // so rounding acts on that value rather than on the decimal text.
        return new BigDecimal(a)
                .subtract(new BigDecimal(b))
                .abs()
                .setScale(newScale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 显示错误相等数据的弹窗
     */
    private void showErrorEqualWeightDialog() {
        // Retest resets to step 1, while cancel saves the difference, which here rounds to zero.
        InfantModeUtil.showReMeasureDialog(getActivity(), new HintDataDialogFragment.OnDialogListener() {
            @Override
            public void onCancelListener(View view) {
                //取消后保存当前数据
                saveMeasureData();
            }

            @Override
            public void onSucceedListener(View view) {
                //重测
                resetData();
            }
        });
    }

    private void refreshStepStatus(int step) {
        // statusStep is moved to 2 or 3 only here; the child view reflects the step only if it
        // exists.
        statusStep = step;
        if (mInfantModeFragment != null) {
            mInfantModeFragment.setCurStep(step);
        }
    }
}
