/*
 * Shows the current user's nickname and the heart-rate add-on switch, and routes each row click.
 * Most rows open OtherActivity with a BaseConfig page type and a request code. The user-manager
 * row opens its own activity, and the goal row calls back into the main activity. The switch state
 * is read from SPEightbodyfat and written straight back to it.
 */
package zalvotia.net.eightscale.Fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import zalvotia.net.eightscale.Activity.DeviceUserListActivity;
import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity;
import zalvotia.net.eightscale.Activity.OtherActivity;
import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.databinding.FragmentEightSettingBinding;

/**
 * The "personal" tab: the current user, goal, theme, the scale's settings, reminders and the
 * heart-rate add-on switch; each row opens its page of the settings host (OtherActivity).
 */
public class EightSettingFragment extends BaseFragment {
    private FragmentEightSettingBinding binding;

    public EightSettingFragment() {
        LayoutId = R.layout.fragment_eight_setting;
    }

    @Override
    protected void findView(View view) {
        binding = FragmentEightSettingBinding.bind(view);
        binding.meInfoTv.setOnClickListener(this);
        binding.meThemesLl.setOnClickListener(this);
        binding.meSettingLl.setOnClickListener(this);
        binding.meMrLl.setOnClickListener(this);
        binding.meGoalTv.setOnClickListener(this);
        binding.tvDeviceUserManager.setOnClickListener(this);
        // The Wi-Fi row is always hidden on this screen.
        binding.meWifiLl.setVisibility(View.GONE);
        // Each change of the switch is saved at once, with no confirm step.
        binding.swPe.setOnCheckedChangeListener((buttonView, isChecked) -> SPEightbodyfat.getInstance().setSwitchBM40(isChecked));
    }

    @Override
    protected void initData() {
        User user = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        if (user != null) {
            binding.meNameTv.setText(user.getNickname());
        }
        // The add-on row shows only when SPEightbodyfat reports support for it.
        binding.mePeLl.setVisibility(SPEightbodyfat.getInstance().getSupportBM40() ? View.VISIBLE : View.GONE);
        // The listener was set in findView, so restoring the checked state here can fire it. It
        // then writes back the same value it just read.
        binding.swPe.setChecked(SPEightbodyfat.getInstance().getSwitchBM40());
    }

    @Override
    protected void OnclickEvent(int id) {
        // Four rows map to their BaseConfig page types: user info, theme, devices and alarm.
        if (id == R.id.me_info_tv) {
            open(BaseConfig.USER_INFO);
        } else if (id == R.id.me_themes_ll) {
            open(BaseConfig.THEME);
        } else if (id == R.id.me_setting_ll) {
            open(BaseConfig.DEVICES);
        } else if (id == R.id.me_mr_ll) {
            open(BaseConfig.ALARM);
        } else if (id == R.id.tv_device_user_manager) {
            // The user-manager row opens its activity directly, not as a page of the settings
            // host.
            startActivity(new Intent(requireContext(), DeviceUserListActivity.class));
        } else if (id == R.id.me_goal_tv && getActivity() instanceof EightBodyFatScaleMainActivity) {
            ((EightBodyFatScaleMainActivity) getActivity()).jumpToSetGoal(false);
        }
    }

    private void open(int type) {
        // The page type travels under TO_OTHER_ACTIVITY_TYPE. Starting for a result with
        // SETTING_TO_OTHER sends the settings host's result back to this fragment.
        startActivityForResult(new Intent(requireContext(), OtherActivity.class).putExtra(BaseConfig.TO_OTHER_ACTIVITY_TYPE, type),
                BaseConfig.SETTING_TO_OTHER);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
