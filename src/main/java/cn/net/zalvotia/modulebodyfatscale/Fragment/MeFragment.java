package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.content.Intent;
import android.view.View;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Wifi.WiFiInfoListActivity;
import cn.net.zalvotia.modulebodyfatscale.databinding.FragmentMeBodyBinding;
import cn.net.zalvotia.modulebodyfatscale.imp.TargetWeightListener;
import cn.net.zalvotia.modulebodyfatscale.network.NetworkMeFragment;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

/**
 * The BLE scales' "me" page (types 14, 17, 118), the network scale's page on the same layout
 * (member 400, settings 401, theme 402, the HMI screen scale's card and start-up picture entries)
 * with the reminders (403), the goal (TargetWeightListener.jumpToSetGoal) and, for the Wi-Fi scale
 * (type 17), its Wi-Fi list.
 */
public class MeFragment extends NetworkMeFragment {

    private FragmentMeBodyBinding binding;

    @Override
    protected void findView(View view) {
        super.findView(view);
        binding = FragmentMeBodyBinding.bind(view);
        binding.meMrLl.setVisibility(View.VISIBLE);
        binding.meMrLl.setOnClickListener(this);
        binding.meGoalTv.setOnClickListener(this);
        binding.meWifiLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Device device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (device != null && device.getType() == 17) {
            binding.meWifiLl.setVisibility(View.VISIBLE);
            binding.meWifiName.setText(SPbodyfat.getInstance().getWifiName());
        }
    }

    @Override
    protected void onclickEvent(int id) {
        if (R.id.me_goal_tv == id) {
            ((TargetWeightListener) getActivity()).jumpToSetGoal(false);
        } else if (R.id.me_wifi_ll == id) {
            startActivity(new Intent(mContext, WiFiInfoListActivity.class).putExtra("device_id", SPbodyfat.getInstance().getDeviceId()));
        } else {
            super.onclickEvent(id);
        }
    }
}
