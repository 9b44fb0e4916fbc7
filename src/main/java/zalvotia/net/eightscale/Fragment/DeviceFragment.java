/*
 * Shows the stored name, version and weight unit of one scale, and opens the unit screen from the
 * unit row. The scale must be handed in through setmDevice before initData runs. findView binds
 * the layout and registers this fragment as the unit row's click listener, and OnclickEvent then
 * routes the click by view id.
 */
package zalvotia.net.eightscale.Fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.normevik.greendaolib.bean.Device;

import zalvotia.net.eightscale.Activity.SetUnitAcitivy;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.databinding.FragmentEightDeviceBinding;

/**
 * The scale's page of the settings host: its name and version, and the weight unit (opens the unit
 * screen).
 */
public class DeviceFragment extends BaseFragment {
    private FragmentEightDeviceBinding binding;
    private Device mDevice;

    public DeviceFragment() {
        LayoutId = R.layout.fragment_eight_device;
    }

    public void setmDevice(Device device) {
        mDevice = device;
    }

    @Override
    protected void findView(View view) {
        binding = FragmentEightDeviceBinding.bind(view);
        binding.settingSetUnit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With no device set, the rows keep whatever text the layout gives them.
        if (mDevice == null) {
            return;
        }
        binding.settingName.setText(mDevice.getDeviceName());
        // The version goes into the row's hint, not its main text.
        binding.settingVersion.setTextHint(mDevice.getVersion());
        // A null unit is treated as 0 before UnitUtil turns it into the unit's display text.
        binding.settingSetUnit.setText(UnitUtil.weightUnitToString(mDevice.getUnit1() == null ? 0 : mDevice.getUnit1()));
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.setting_setUnit) {
            startActivity(new Intent(requireContext(), SetUnitAcitivy.class));
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
