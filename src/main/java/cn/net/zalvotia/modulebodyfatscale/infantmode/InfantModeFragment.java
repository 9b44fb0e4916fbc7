/*
 * Shows the infant weighing screen: the current user's avatar and nickname, a Bluetooth status
 * line with an optional animation, the weight and unit, and a three-step progress indicator.
 * initData loads the sub-user whose id is stored in preferences. It shares InfantModeViewModel
 * with the activity and observes its Bluetooth status to drive setBleStatus. Mode 2 hides the step
 * icons, shows "--" placeholders and goes straight to step three; any other mode starts at step
 * one. Clicks are forwarded to an InfantModeListener, and the parent drives steps and values
 * through setCurStep, setMeasureData and setInfantMode.
 */
package cn.net.zalvotia.modulebodyfatscale.infantmode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.View.AnimationTextView;

import com.solretro.moduleview.NameTextView;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InfantModeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "InfantModeFragment";
    /**
     * The inflated root, kept after onCreateView; it is null before then.
     */
    protected View view;
    /**
     * ST+LB 单位类型
     */
    public static final int UNIT_TYPE_ST_LB = 4;
    /**
     * 0.00
     */
    public String ZERO_WEIGHT = "0.00";

    public String ZERO_WEIGHT_ST_LB = "0:0.0";
    /**
     * 当前单位
     */
    private int mWeightUnit = 0;
    private InfantModeListener listener;

    /**
     * -1 until the view model value is copied in; only the value 2 changes behaviour here.
     */
    private int mInfantMode = -1;

    private InfantModeViewModel infantModeViewModel;

    /**
     * Source-only int constants for setBleStatus; each maps to a status text, whether the view is
     * clickable, and whether it animates.
     */
    @IntDef(value = {BleStatus.SCANNING, BleStatus.CONNECTED, BleStatus.TIME_OUT, BleStatus.CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BleStatus {
        int SCANNING = 1; // 启动扫描
        int CONNECTED = 2; // 已连接
        int TIME_OUT = 3; // 连接超时
        int CLOSE = 4; // 已关闭
    }

    private User mUser;

    private NameTextView tvNickname;
    private RoundBgTextView imgAvatar;
    private AnimationTextView tvBleStatusView;
    private TextView tvWeight;
    private TextView tvUnit;
    private ImageView imgStepOne;
    private ImageView imgStepTwo;
    private ImageView imgStepThree;
    private TextView tvStepTips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, but initData waits for onViewCreated because it writes to those
        // views and observes with the view lifecycle owner.
        view = inflater.inflate(R.layout.fragment_infant_mode, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initView(View view) {
        tvNickname = (NameTextView) view.findViewById(R.id.tv_nick_name);
        imgAvatar = (RoundBgTextView) view.findViewById(R.id.img_avatar);
        // Nickname and avatar share one action, so tapping either reaches onAvatarClick.
        tvNickname.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);
        imgStepOne = (ImageView) view.findViewById(R.id.img_step_one);
        imgStepTwo = (ImageView) view.findViewById(R.id.img_step_two);
        imgStepThree = (ImageView) view.findViewById(R.id.img_step_three);
        tvStepTips = (TextView) view.findViewById(R.id.tv_step_tips);
        tvBleStatusView = (AnimationTextView) view.findViewById(R.id.tv_status_view);
        tvWeight = (TextView) view.findViewById(R.id.tv_weight);
        tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        // The click is registered here, but setBleStatus makes the view clickable only on
        // TIME_OUT, so a tap reaches the listener only after a failed connection.
        tvBleStatusView.setOnClickListener(this);
    }

    private void initData() {
        // A null user leaves the avatar, nickname and unit views as the layout set them, since
        // refreshUser ignores null.
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        refreshUser(user);
        // Scoped to the activity, so this fragment and InfantModeMainFragment use one instance:
        // the parent writes infantMode and the Bluetooth status, and this fragment reads them.
        infantModeViewModel = new ViewModelProvider(getActivity()).get(InfantModeViewModel.class);
        // Updates are tied to the view lifecycle, so no status reaches views after they are
        // destroyed.
        infantModeViewModel.getBleStatusSingleLiveData().observe(getViewLifecycleOwner(), this::setBleStatus);
        // Whatever mode the shared view model holds at this moment decides the placeholders and
        // the starting step.
        mInfantMode = infantModeViewModel.infantMode;
        if (mInfantMode == 2){
            ZERO_WEIGHT = "--";
            ZERO_WEIGHT_ST_LB = "--";
        }else{
            ZERO_WEIGHT = "0.00";
            ZERO_WEIGHT_ST_LB = "0:0.0";
        }
        resetData();
    }

    private void resetData() {
        // Mode 2 has a single result step, so the step icons are hidden and step three is shown.
        // Other modes show all three icons and restart at step one, and setCurStep then replaces
        // the weight text with the unit-specific placeholder.
        if (mInfantMode == 2){
            imgStepOne.setVisibility(View.INVISIBLE);
            imgStepTwo.setVisibility(View.INVISIBLE);
            imgStepThree.setVisibility(View.INVISIBLE);
            tvWeight.setText(ZERO_WEIGHT);
            setCurStep(StepStatus.STEP_THREE);
        }else{
            imgStepOne.setVisibility(View.VISIBLE);
            imgStepTwo.setVisibility(View.VISIBLE);
            imgStepThree.setVisibility(View.VISIBLE);
            tvWeight.setText(ZERO_WEIGHT);
            setCurStep(StepStatus.STEP_ONE);
        }
    }

    /**
     * The active step gets background alpha 255 and the others 128. Any value other than 2 or 3
     * falls into the step-one branch. Steps one and two reset the weight to a placeholder, for
     * example "0:0.0" when the unit is 4. Step three leaves the displayed weight alone so a result
     * stays visible.
     */
    public void setCurStep(@StepStatus int step) {
        // Loaded on every call so its alpha can be set for the step before it is attached to the
        // nickname's end side.
        Drawable dropDownDrawable = getResources().getDrawable(R.drawable.arrow_drop_down_24);
        switch (step) {
            case StepStatus.STEP_ONE:
            default:
                imgStepOne.getBackground().setAlpha(255);
                imgStepTwo.getBackground().setAlpha(128);
                imgStepThree.getBackground().setAlpha(128);
                if (UNIT_TYPE_ST_LB == mWeightUnit) {
                    tvWeight.setText(ZERO_WEIGHT_ST_LB);
                } else {
                    tvWeight.setText(ZERO_WEIGHT);
                }
                tvStepTips.setText(R.string.body_fat_scale_baby_mode_step_1_tip);
                dropDownDrawable.setAlpha(255);
                break;
            case StepStatus.STEP_TWO:
                imgStepOne.getBackground().setAlpha(128);
                imgStepTwo.getBackground().setAlpha(255);
                imgStepThree.getBackground().setAlpha(128);
                if (UNIT_TYPE_ST_LB == mWeightUnit) {
                    tvWeight.setText(ZERO_WEIGHT_ST_LB);
                } else {
                    tvWeight.setText(ZERO_WEIGHT);
                }
                tvStepTips.setText(R.string.body_fat_scale_baby_mode_step_2_tip);
                // The arrow is dimmed in step two, which matches the parent ignoring avatar taps
                // in that step.
                dropDownDrawable.setAlpha(128);
                break;
            case StepStatus.STEP_THREE:
                imgStepOne.getBackground().setAlpha(128);
                imgStepTwo.getBackground().setAlpha(128);
                imgStepThree.getBackground().setAlpha(255);
                tvStepTips.setText(R.string.body_fat_scale_baby_mode_step_3_tip);
                dropDownDrawable.setAlpha(255);
                break;
        }
        // Checked because this method can run from the parent before the views are bound.
        if (null != tvNickname) {
            tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropDownDrawable, null);
        }
    }

    @IntDef(value = {StepStatus.STEP_ONE, StepStatus.STEP_TWO, StepStatus.STEP_THREE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StepStatus {
        int STEP_ONE = 1;
        int STEP_TWO = 2;
        int STEP_THREE = 3;
    }

    /**
     * A null listener is allowed; clicks are then ignored.
     */
    public void setCallBack(InfantModeListener callBack) {
        this.listener = callBack;
    }

    public interface InfantModeListener {
        void onAvatarClick();

        void onBleStatusViewClick();
    }

    public void setBleStatus(@BleStatus int bleStatus) {
        // Returns quietly when called before onCreateView, for example when the status LiveData is
        // set early.
        if (null == tvBleStatusView) {
            return;
        }
        // Fallback text for values that are not BleStatus constants; the default branch keeps this
        // text but stops the animation.
        int resourceId = R.string.body_fat_scale_connecting;
        boolean isClick = false;
        boolean isStartAnim = true;
        switch (bleStatus) {
            case BleStatus.SCANNING:
                resourceId = R.string.body_fat_scale_connecting;
                isStartAnim = true;
                break;
            case BleStatus.CONNECTED:
                resourceId = R.string.body_fat_scale_connection_success;
                isStartAnim = false;
                break;
            case BleStatus.TIME_OUT:
                resourceId = R.string.body_fat_scale_connect_failed_tips;
                isStartAnim = false;
                isClick = true;
                break;
            case BleStatus.CLOSE:
                resourceId = R.string.bluetooth_off_tips;
                isStartAnim = false;
                break;
            default:
                isStartAnim = false;
                break;
        }
        // Clickability is reapplied on every status, so leaving TIME_OUT disables the retry tap
        // again.
        tvBleStatusView.setText(resourceId);
        tvBleStatusView.setClickable(isClick);
        checkAnima(isStartAnim);
    }

    private void checkAnima(boolean isStart) {
        if (isStart) {
            tvBleStatusView.startAnim();
        } else {
            tvBleStatusView.stopAnim();
        }
    }

    /**
     * Shows free text over the Bluetooth status line without changing its clickability; also
     * ignored before the views exist.
     */
    public void setMeasureStatusStr(String status, boolean isAnim) {
        if (null == tvBleStatusView) {
            return;
        }
        tvBleStatusView.setText(status);
        checkAnima(isAnim);
    }

    public void setMeasureData(String weight, String unit, int weightUnit) {
        // Stored so later step resets show the right placeholder for this unit.
        mWeightUnit = weightUnit;
        tvWeight.setText(weight);
        tvUnit.setText(unit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_nick_name || id == R.id.img_avatar) {
            if (null != listener) {
                listener.onAvatarClick();
            }
        } else if (id == R.id.tv_status_view) {
            if (null != listener) {
                listener.onBleStatusViewClick();
            }
        }
    }

    /**
     * A null user is ignored. The age defaults to 18 when the birthday is empty or
     * TimeUtils.getAge throws, and only feeds the avatar. The unit is reloaded from preferences
     * and the weight is reset to that unit's placeholder.
     */
    public void refreshUser(User user) {
        if (user != null) {
            mUser = user;

            int age = 18;
            if (!TextUtils.isEmpty(user.getBirthday())) {
                try {
                    age = TimeUtils.getAge(user.getBirthday());
                } catch (Exception e) {
                    L.e(TAG, "年龄获取失败");
                }
            }
            AvatarUtils.showAvatar(getContext(), imgAvatar,
                    37, user.getPhoto(), user.getSex(), age);
            tvNickname.setText(user.getNickname());
            mWeightUnit = SPbodyfat.getInstance().getWeightUnit();
            tvUnit.setText(UnitUtil.weightUnitToString(mWeightUnit));
            if (UNIT_TYPE_ST_LB == mWeightUnit) {
                tvWeight.setText(ZERO_WEIGHT_ST_LB);
            } else {
                tvWeight.setText(ZERO_WEIGHT);
            }
        }
    }

    /**
     * Repeats the placeholder switch from initData and then calls resetData, which touches the
     * step views, so the views must already be bound.
     */
    public void setInfantMode(int mode){
        this.mInfantMode = mode;
        if (mInfantMode == 2){
            ZERO_WEIGHT = "--";
            ZERO_WEIGHT_ST_LB = "--";
        }else{
            ZERO_WEIGHT = "0.00";
            ZERO_WEIGHT_ST_LB = "0:0.0";
        }
        resetData();
    }
}
