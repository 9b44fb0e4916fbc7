/*
 * Controls the infant weighing flow around a child InfantModeFragment. In the default mode, two
 * completed weighings are taken through steps one, two and three. Their absolute difference is
 * rounded to the reading's decimal places, shown and saved when it is non-zero. In mode 2 a single
 * weighing is compared against zero, so the result is the reading itself. statusStep,
 * canReceiveMeasureData and canChangeUser are shared across testFinish, the result checks and
 * resetData. A result locks further readings until resetData runs. The activity-scoped
 * InfantModeViewModel carries the mode and the Bluetooth status to the child.
 */
package cn.net.zalvotia.modulebodyfatscale.infantmode;

import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.T;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.imp.OnSaveDataListener;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.AllUnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InfantModeMainFragment extends BaseFragment {
    public static final String FLAG_KEY = "InfantMode";
    private static final String TAG = "InfantModeMainFragment";
    /**
     * 本地保存的数据
     */
    private double firstMeasureWeight;
    private double secondMeasureWeight;
    private int mUnit;
    private int mPoint;
    /**
     * Drives which reading testFinish expects. It also blocks avatar taps while it equals
     * STEP_TWO.
     */
    private int statusStep = InfantModeFragment.StepStatus.STEP_ONE;
    /**
     * Cleared by justResult once a result exists. It blocks default-mode readings, live weights
     * and status strings until resetData sets it again.
     */
    private boolean canReceiveMeasureData = true;
    /**
     * False between the first and second weighing, so the user cannot be switched halfway through
     * a measurement.
     */
    private boolean canChangeUser = true;
    private OnSaveDataListener mOnSaveDataListener;
    private InfantModeViewModel infantModeViewModel;
    private InfantModeFragment mInfantModeFragment;

    private ConstraintLayout layoutInfant;

    /**
     * Must be set through setInfantMode before initData so that the view model and the starting
     * step pick it up.
     */
    private int mInfantMode = -1;

    public InfantModeMainFragment() {
        // BaseFragment inflates this layout.
        LayoutId = R.layout.fragment_infant_mode_main;
    }

    @Override
    protected void findView(View view) {
        // Activity scope makes this the same InfantModeViewModel the child fragment observes.
        infantModeViewModel = new ViewModelProvider(getActivity()).get(InfantModeViewModel.class);
        mInfantModeFragment = (InfantModeFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container_view_tag);
        layoutInfant = (ConstraintLayout) view.findViewById(R.id.layout_infant);
        int themeColor = SPbodyfat.getInstance().getThemeColor();
        // The theme colour is an index from preferences into the R.array.theme_color integer
        // array.
        int color = getResources().getIntArray(R.array.theme_color)[themeColor];
        layoutInfant.setBackgroundColor(color);
    }

    @Override
    protected void initData() {
        mInfantModeFragment.setCallBack(new InfantModeFragment.InfantModeListener() {
            @Override
            public void onAvatarClick() {
                // The drawer opens only when a user change is allowed and a measurement is not
                // waiting for its second weighing.
                if (toRefreshActivity != null && canChangeUser && statusStep != InfantModeFragment.StepStatus.STEP_TWO) {
                    toRefreshActivity.refreshFromFragment(ConfigUtil.OPENDRAWLAYOUT, InfantModeMainFragment.this, null);
                }
            }

            @Override
            public void onBleStatusViewClick() {
                if (toRefreshActivity != null) {
                    toRefreshActivity.refreshFromFragment(ConfigUtil.RECONNECT_BLE, InfantModeMainFragment.this, null);
                }
            }
        });
        // Mode 2 has no first weighing, so it starts at the result step.
        if (mInfantMode == 2){
            statusStep = InfantModeFragment.StepStatus.STEP_THREE;
        }
        // Publishes the mode to the child, which reads it in its own initData.
        infantModeViewModel.infantMode = mInfantMode;
    }

    public void refreshUser(User user) {
        if (mInfantModeFragment != null) {
            mInfantModeFragment.refreshUser(user);
            // Switching users discards any half-finished measurement and restarts the steps.
            resetData();
        }
    }

    @Override
    public void changeTheme(int color) {
        layoutInfant.setBackgroundColor(color);
    }


    public void refreshBleStatus(@InfantModeFragment.BleStatus int status) {
        if (infantModeViewModel != null) {
            // Goes through the view model so the child's observer applies it; ignored before
            // findView has created the view model.
            infantModeViewModel.getBleStatusSingleLiveData().setValue(status);
        }
    }

    /**
     * 刷新界面状态提示
     */
    public void refreshStatusString(String content, boolean isAnim) {
        // Suppressed after a result so the result message stays on screen until resetData.
        if (canReceiveMeasureData) {
            if (mInfantModeFragment != null) {
                mInfantModeFragment.setMeasureStatusStr(content, isAnim);
            }
        }
    }

    public void resetData() {
        canChangeUser = true;
        canReceiveMeasureData = true;
        firstMeasureWeight = 0;
        secondMeasureWeight = 0;
        mPoint = 0;
        mUnit = 0;
        // Only the default mode -1 restarts at step one; any other mode, including 2, resets to
        // step three.
        if (mInfantMode == -1){
            statusStep = InfantModeFragment.StepStatus.STEP_ONE;
        }else {
            statusStep = InfantModeFragment.StepStatus.STEP_THREE;
        }
        refreshStepStatus(statusStep);
        refreshStatusString(getContext().getString(R.string.body_fat_scale_connection_success), false);
    }

    public void refreshWeight(String weightStr, String unitStr, int unit) {
        // The "measuring" text is gated too, so it is also suppressed once a result is locked.
        refreshStatusString(getResources().getString(R.string.body_fat_scale_measuring), false);
        if (mInfantModeFragment != null && canReceiveMeasureData) {
            mInfantModeFragment.setMeasureData(weightStr, unitStr, unit);
        }
    }

    public void testStatus(int status) {
        // Only checks that the fragment is attached; no status is acted on.
        if (getActivity() == null || !isAdded()) {
            return;
        }
    }

    public void testFinish(BodyFatRecord data, OnSaveDataListener onSaveDataListener) {
        // Stored before the attachment check, so the listener is kept even when this reading is
        // dropped.
        mOnSaveDataListener = onSaveDataListener;
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Mode 2 does not check canReceiveMeasureData, so every completed reading produces a new
        // result. With firstMeasureWeight 0, the difference equals the reading: 3.45 with point 2
        // gives 3.45.
        if (mInfantMode == 2){
            if (data.getWeight() != null && data.getWeightUnit() != null){
                firstMeasureWeight = 0;
                String weightStr = data.getWeight();
                int unit = data.getWeightUnit();
                if (InfantModeFragment.UNIT_TYPE_ST_LB == unit) {
                    weightStr = String.valueOf(AllUnitUtils.getWeightStLbToLb(data.getWeight()));
                }
                canChangeUser = true;
                mPoint = data.getWeightPoint();
                mUnit = data.getWeightUnit();
                // Parsed as a float and widened to double, so "3.45" becomes about 3.4500000477.
                // Rounding in getMinusValue brings it back to 3.45.
                secondMeasureWeight = Float.parseFloat(weightStr);
                refreshStepStatus(InfantModeFragment.StepStatus.STEP_THREE);
                double minus = getMinusValue(firstMeasureWeight, secondMeasureWeight, mPoint);
                refreshWeightData(minus, mUnit, mPoint);
                justResult(firstMeasureWeight, secondMeasureWeight);
            }else{
                canChangeUser = true;
                T.showShort(getContext(), getResources().getString(R.string.body_fat_scale_measurement_failed_tips));
                refreshStatusString(getResources().getString(R.string.body_fat_scale_measurement_failed_tips), false);
            }
        }else{
            if (canReceiveMeasureData) {
                // A record missing its weight or unit counts as a failed or cancelled measurement;
                // the step stays where it is so the user can weigh again.
                if (data.getWeight() == null || data.getWeightUnit() == null) {
                    //测量失败或取消
                    canChangeUser = true;
                    T.showShort(getContext(), getResources().getString(R.string.body_fat_scale_measurement_failed_tips));
                    refreshStatusString(getResources().getString(R.string.body_fat_scale_measurement_failed_tips), false);
                    return;
                }

                // Reaching this with step two means the second weighing is done, so the status
                // reads "completed" before the result is computed.
                if (statusStep == InfantModeFragment.StepStatus.STEP_TWO) {
                    refreshStatusString(getContext().getString(R.string.body_fat_scale_measurement_completed), false);
                }
                String weightStr = data.getWeight();
                int unit = data.getWeightUnit();
                if (InfantModeFragment.UNIT_TYPE_ST_LB == unit) {
                    weightStr = String.valueOf(AllUnitUtils.getWeightStLbToLb(data.getWeight()));
                }
                // The first reading moves to step two and locks user switching until the result is
                // ready.
                if (statusStep == InfantModeFragment.StepStatus.STEP_ONE) {
                    canChangeUser = false;
                    firstMeasureWeight = Float.parseFloat(weightStr);
                    refreshStepStatus(InfantModeFragment.StepStatus.STEP_TWO);
                } else if (statusStep == InfantModeFragment.StepStatus.STEP_TWO) {
                    canChangeUser = true;
                    // Decimal places and unit come from the second reading only, and they define
                    // the result's rounding and display. For example, 70.50 and 65.20 with point 1
                    // give a result of 5.3.
                    mPoint = data.getWeightPoint();
                    mUnit = data.getWeightUnit();
                    secondMeasureWeight = Float.parseFloat(weightStr);
                    refreshStepStatus(InfantModeFragment.StepStatus.STEP_THREE);
                    double minus = getMinusValue(firstMeasureWeight, secondMeasureWeight, mPoint);
                    refreshWeightData(minus, mUnit, mPoint);
                    justResult(firstMeasureWeight, secondMeasureWeight);
                }
            }
        }
    }

    /**
     * 刷新重量数据
     *
     * @param weightDouble 重量数据
     */
    private void refreshWeightData(double weightDouble, int unit, int point) {
        if (null == mInfantModeFragment) {
            return;
        }
        // The difference is in the measured unit, or in pounds for stone:pound readings. For unit
        // 4 it is reformatted back to stone:pound text through AllUnitUtils.
        String data = String.valueOf(weightDouble);
        if (unit == InfantModeFragment.UNIT_TYPE_ST_LB) {
            data = AllUnitUtils.getWeightToUnit(6, 4, data, point);
        }
        mInfantModeFragment.setMeasureData(data, UnitUtil.weightUnitToString(unit), unit);
        canChangeUser = true;
    }

    private void justResult(double leftWeight, double rightWeight) {
        canReceiveMeasureData = false;
        // Double.compare tests for exact equality, so only identical readings are treated as
        // equal.
        int result = Double.compare(rightWeight, leftWeight);
        if (result == 0) {
            // Only the default mode asks the user to measure again. In other modes an equal result
            // is neither saved nor reported, and readings stay locked until resetData.
            if (mInfantMode == -1){
                showErrorEqualWeightDialog();
            }
            // 两次重量相等，无法计算
        } else {
            //保存测量数据
            saveMeasureData();
        }
    }

    /**
     * 保存测量数据
     */
    private void saveMeasureData() {
        WeightMeasureBean weightMeasureBean = new WeightMeasureBean();
        // The difference is computed again from the stored weights, so it matches what
        // refreshWeightData displayed.
        weightMeasureBean.setWeight(getMinusValue(firstMeasureWeight, secondMeasureWeight, mPoint));
        weightMeasureBean.setPoint(mPoint);
        weightMeasureBean.setUnit(mUnit);
        // The user is looked up again at save time from the id stored in preferences, not taken
        // from the user the child shows.
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        SaveInfantDataUtil.saveData(getActivity(), user, weightMeasureBean, infantModeViewModel);
        // The listener is notified once SaveInfantDataUtil.saveData returns.
        if (null != mOnSaveDataListener) {
            mOnSaveDataListener.onSaveDataSuccess();
        }
    }

    /**
     * 计算差值
     */
    private double getMinusValue(double before, double after, int point) {
        // new BigDecimal(double) keeps the exact binary value, and abs makes the order of the
        // arguments irrelevant. HALF_UP at the given scale turns 5.300000190… into 5.3 when point
        // is 1; point 0 gives a whole number.
        BigDecimal b1 = new BigDecimal(before);
        BigDecimal b2 = new BigDecimal(after);
        BigDecimal minus = b1.subtract(b2);
        minus = minus.abs();
        minus = minus.setScale(point, RoundingMode.HALF_UP);
        return minus.doubleValue();
    }

    /**
     * 两次秤量结果相等，提示重新测量
     */
    private void showErrorEqualWeightDialog() {
        // Either button restarts the flow, so the user always returns to the first step.
        InfantModeUtil.showReMeasureDialog(getActivity(), new HintDataDialogFragment.OnDialogListener() {
            @Override
            public void onCancelListener(View view) {
                resetData();
            }

            @Override
            public void onSucceedListener(View view) {
                resetData();
            }
        });
    }

    /**
     * 刷新测量步骤UI
     */
    private void refreshStepStatus(@InfantModeFragment.StepStatus int status) {
        // Order matters here. The child's setInfantMode calls resetData, which resets its step,
        // and setCurStep then applies the requested step over that.
        statusStep = status;
        if (mInfantModeFragment != null) {
            mInfantModeFragment.setInfantMode(mInfantMode);
            mInfantModeFragment.setCurStep(status);
        }
    }

    public void setInfantMode(int mode){
        // Only stores the mode. It takes effect at initData, resetData or the next
        // refreshStepStatus.
        this.mInfantMode = mode;
    }

    @Override
    protected void onclickEvent(int ViewId) {
    }


    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
