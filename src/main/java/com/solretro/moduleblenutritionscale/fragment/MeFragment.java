package com.solretro.moduleblenutritionscale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.activity.DisplaySettingActivity;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

/**
 * The me tab: the member, the scale's version and units, and the nutrients shown.
 */
public class MeFragment extends Fragment {
    private TextView tv_nick, tv_version, tv_support_unit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blens_fragment_me, container, false);
        tv_nick = view.findViewById(R.id.tv_nick);
        tv_version = view.findViewById(R.id.tv_version);
        tv_support_unit = view.findViewById(R.id.tv_support_unit);
        view.findViewById(R.id.tv_display_setting).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), DisplaySettingActivity.class)));
        refresh();
        return view;
    }

    public void refresh() {
        if (tv_nick == null) {
            return;
        }
        User user = DBHelper.getInstance().findUserId(SpBleNutritionScale.getSubUserId());
        tv_nick.setText(user == null ? "" : user.getNickname());
        Device device = DBHelper.getInstance().findDevice(SpBleNutritionScale.getDeviceId());
        tv_version.setText(getString(R.string.blens_version, device == null || device.getVersion() == null ? "" : device.getVersion()));
        tv_support_unit.setText(device == null || device.getSupportUnit() == null ? "" : device.getSupportUnit());
    }
}
