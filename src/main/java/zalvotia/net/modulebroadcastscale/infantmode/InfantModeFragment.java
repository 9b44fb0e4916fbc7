/*
 * Drives the infant weighing screen: the current user's avatar and nickname, a three-step progress
 * indicator with a tip, the weight and unit, and a Bluetooth status line. onCreateView inflates
 * the layout and caches views through initView. onViewCreated then runs initData, which loads the
 * sub-user whose id is kept in SPBroadCastBodyFat, resets to step one with a zero weight, and
 * subscribes setBleStatus to the activity-scoped InfantModeViewModel. The host moves the screen
 * forward by calling setCurStep, setMeasureData and setMeasureStatusStr, and receives taps through
 * the InfantModeListener given to setCallBack. setCurStep and setMeasureData use the cached views
 * without null checks, so they must not be called before onCreateView.
 */
package zalvotia.net.modulebroadcastscale.infantmode;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.View.AnimationTextView;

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
    protected View view;

    private TextView tvUnit;
    private TextView tvWeight;
    private AnimationTextView tvBleStatusView;
    private ImageView imgStepOne, imgStepTwo, imgStepThree;
    private TextView tvStepTips;

    private InfantModeViewModel infantModeViewModel;
    private NameTextView tvNickname;
    private RoundBgTextView imgAvatar;
    private InfantModeListener listener;
    /**
     * Last non-null user passed to refreshUser; a null argument leaves it and the views unchanged.
     */
    private User mUser;

    /**
     * Text shown for the weight after a reset and whenever step one or two is selected.
     */
    public static final String ZERO_WEIGHT = "0.00";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_broad_infant_mode, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 初始化布局
     */
    private void initView(View view) {
        tvNickname = view.findViewById(R.id.tv_nick_name);
        imgAvatar = view.findViewById(R.id.img_avatar);
        // The nickname and the avatar share this click handler, and both end in onAvatarClick.
        tvNickname.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);
        imgStepOne = view.findViewById(R.id.img_step_one);
        imgStepTwo = view.findViewById(R.id.img_step_two);
        imgStepThree = view.findViewById(R.id.img_step_three);
        tvStepTips = view.findViewById(R.id.tv_step_tips);
        tvBleStatusView = view.findViewById(R.id.tv_status_view);
        tvWeight = view.findViewById(R.id.tv_weight);
        tvUnit = view.findViewById(R.id.tv_unit);
        // A listener is set here, but setBleStatus decides clickability; only TIME_OUT turns it
        // on, so a tap reaches onBleStatusViewClick only in that state.
        tvBleStatusView.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If no user matches the stored id, refreshUser returns early and the avatar, nickname and
        // unit keep their layout defaults.
        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        refreshUser(user);

        resetData();

        // Scoped to the activity, so this fragment shares its InfantModeViewModel instance with
        // the activity and with any other fragment using the same provider.
        infantModeViewModel = new ViewModelProvider(getActivity()).get(InfantModeViewModel.class);
        // Each status posted to the LiveData is handed to setBleStatus while this fragment is at
        // least started.
        infantModeViewModel.getBleStatusSingleLiveData().observe(this, this::setBleStatus);

    }

    /**
     * 重置数据
     */
    private void resetData() {
        tvWeight.setText(ZERO_WEIGHT);
        setCurStep(StepStatus.STEP_ONE);
    }

    /**
     * 设置当前step，用于切换UI
     */
    public void setCurStep(@StepStatus int curStep) {
        // A drawable is loaded on every call; its alpha is set per step and it is then placed as
        // the end drawable of the nickname.
        Drawable dropDownDrawable = getResources().getDrawable(R.drawable.arrow_drop_down_24);
        // The active step's background is fully opaque (0xff) and the other two are half
        // transparent (0x80). Values outside the three constants fall into the step-one branch
        // through default.
        switch (curStep) {
            case StepStatus.STEP_ONE:
            default:
                imgStepOne.getBackground().setAlpha(0xff);
                imgStepTwo.getBackground().setAlpha(0x80);
                imgStepThree.getBackground().setAlpha(0x80);
                tvWeight.setText(ZERO_WEIGHT);
                tvStepTips.setText(R.string.broad_body_fat_scale_baby_mode_step_1_tip);
                dropDownDrawable.setAlpha(0xff);
                break;
            case StepStatus.STEP_TWO:
                imgStepOne.getBackground().setAlpha(0x80);
                imgStepTwo.getBackground().setAlpha(0xff);
                imgStepThree.getBackground().setAlpha(0x80);
                tvWeight.setText(ZERO_WEIGHT);
                tvStepTips.setText(R.string.broad_body_fat_scale_baby_mode_step_2_tip);
                // Only step two dims the drop-down arrow; steps one and three show it fully
                // opaque.
                dropDownDrawable.setAlpha(0x80);
                break;
            // Step three leaves tvWeight untouched, so the value last set by setMeasureData stays
            // on screen.
            case StepStatus.STEP_THREE:
                imgStepOne.getBackground().setAlpha(0x80);
                imgStepTwo.getBackground().setAlpha(0x80);
                imgStepThree.getBackground().setAlpha(0xff);
                // 数据保持上一次，不做修改
                tvStepTips.setText(R.string.broad_body_fat_scale_baby_mode_step_3_tip);
                dropDownDrawable.setAlpha(0xff);
                break;
        }
        // Guarded because setCurStep is public; the step image and tip views above are not
        // guarded, so the view must already exist.
        if (tvNickname != null) {
            tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropDownDrawable, null);
        }
    }

    /**
     * 设置监听接口
     */
    public void setCallBack(InfantModeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置蓝牙状态显示
     */
    public void setBleStatus(@BleStatus int bleStatus) {
        if (tvBleStatusView == null) {
            return;
        }
        // Defaults are the connecting text, no animation and not clickable. For example, TIME_OUT
        // keeps the connecting text but becomes clickable, while CLOSE shows bluetooth_off_tips,
        // stays unclickable and stops the animation.
        boolean isAnim = false;
        boolean isClickable = false;
        int resId = R.string.broad_body_fat_scale_connecting;
        switch (bleStatus) {
            case BleStatus.SCANNING:
                resId = R.string.broad_body_fat_scale_connecting;
                isAnim = true;
                isClickable = false;
                break;
            case BleStatus.CONNECTED:
                resId = R.string.broad_body_fat_scale_connection_success;
                break;
            case BleStatus.TIME_OUT:
                isClickable = true;
                break;
            case BleStatus.CLOSE:
                resId = R.string.bluetooth_off_tips;
                break;
        }
        tvBleStatusView.setText(resId);
        tvBleStatusView.setClickable(isClickable);
        // Only SCANNING sets isAnim, so every other status stops the animation.
        checkAnima(isAnim);
    }

    /**
     * 设置动画 开始或停止
     */
    private void checkAnima(boolean isAnim) {
        if (isAnim) {
            tvBleStatusView.startAnim();
        } else {
            tvBleStatusView.stopAnim();
        }
    }

    /**
     * 设置测量状态
     */
    public void setMeasureStatusStr(String statusStr, boolean isAnim) {
        // Returns silently when called before the view exists, so early status strings are dropped
        // rather than queued.
        if (tvBleStatusView == null) {
            return;
        }
        tvBleStatusView.setText(statusStr);
        checkAnima(isAnim);
    }

    /**
     * 设置测量数据
     */
    public void setMeasureData(String val, String unitStr) {
        // Unlike the status setters this has no null check, so it requires onCreateView to have
        // run.
        tvWeight.setText(val);
        tvUnit.setText(unitStr);
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id; with no listener set, every tap is ignored.
        int viewId = v.getId();
        if (viewId == R.id.tv_nick_name || viewId == R.id.img_avatar) {
            if (listener != null) {
                listener.onAvatarClick();
            }
        } else if (viewId == R.id.tv_status_view) {
            if (listener != null) {
                listener.onBleStatusViewClick();
            }
        }
    }

    public void refreshUser(User user) {
        if (user == null) {
            return;
        }
        mUser = user;
        // Age defaults to 18 when the birthday is empty or TimeUtils.getAge throws. The age is
        // then passed to AvatarUtils.showAvatar together with the literal 37, the photo and the
        // sex.
        int age = 18;
        if (!TextUtils.isEmpty(mUser.getBirthday())) {
            try {
                age = TimeUtils.getAge(mUser.getBirthday());
            } catch (Exception e) {
                L.e(TAG, "年龄获取失败");
                age = 18;
            }
        }
        AvatarUtils.showAvatar(getContext(), imgAvatar, 37, user.getPhoto(), user.getSex().intValue(), age);
        tvNickname.setText(user.getNickname());
        // Re-reads the weight unit from preferences on each refresh, so the unit label follows the
        // current setting even before any measurement arrives.
        int unit = SPBroadCastBodyFat.getInstance().getWeightUnit();
        tvUnit.setText(UnitUtil.weightUnitToString(unit));
    }

    /**
     * Implemented by the host; both callbacks are invoked only from onClick and only after
     * setCallBack has supplied a listener.
     */
    public interface InfantModeListener {
        /**
         * 头像或昵称点击监听
         */
        void onAvatarClick();

        /**
         * 动画点击事件监听
         */
        void onBleStatusViewClick();

    }


    /**
     * Source-retained int constants accepted by setBleStatus; the annotation only guides lint and
     * does not stop other ints at runtime.
     */
    @IntDef(value = {BleStatus.SCANNING, BleStatus.CONNECTED, BleStatus.TIME_OUT, BleStatus.CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BleStatus {
        /**
         * 蓝牙搜索中
         */
        int SCANNING = 1;
        /**
         * 蓝牙连接成功
         */
        int CONNECTED = 2;
        /**
         * 蓝牙连接超时
         */
        int TIME_OUT = 3;
        /**
         * 蓝牙关闭状态
         */
        int CLOSE = 4;
    }

    /**
     * Source-retained step values for setCurStep; any other int is shown as step one through the
     * default branch.
     */
    @IntDef(value = {StepStatus.STEP_ONE, StepStatus.STEP_TWO, StepStatus.STEP_THREE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StepStatus {
        int STEP_ONE = 1;
        int STEP_TWO = 2;
        int STEP_THREE = 3;
    }
}
