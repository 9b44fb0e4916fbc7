/*
 * Shows the chosen member's nickname, the open scale's version and the names of its supported
 * weight units. Each value is read from the database on every refresh, through ids kept in
 * SpBleNutritionScale. onCreateView binds the three text views, makes the display setting row open
 * DisplaySettingActivity and fills the views at once. refresh can also be called from outside and
 * does nothing until the views exist. unitNames turns the device's stored JSON unit list into one
 * joined string through TextUtil.
 */
package com.solretro.moduleblenutritionscale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.activity.DisplaySettingActivity;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.util.TextUtil;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The me tab: the member, the scale's version and units, and the nutrients shown.
 */
public class MeFragment extends Fragment {
    /**
     * These stay null until onCreateView runs, and refresh uses tv_nick as its guard for that.
     */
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
        // A call that comes before onCreateView would otherwise hit null views, so it returns
        // without doing anything.
        if (tv_nick == null) {
            return;
        }
        // SpBleNutritionScale keys the member id by the current device id, so this is the member
        // of the open scale. With no user found, the nickname is shown empty.
        User user = DBHelper.getInstance().findUserId(SpBleNutritionScale.getSubUserId());
        tv_nick.setText(user == null ? "" : user.getNickname());
        Device device = DBHelper.getInstance().findDevice(SpBleNutritionScale.getDeviceId());
        // If the device or its version is missing, the format gets an empty string instead of the
        // text "null".
        tv_version.setText(getString(R.string.blens_version, device == null || device.getVersion() == null ? "" : device.getVersion()));
        tv_support_unit.setText(device == null || device.getSupportUnit() == null ? "" : unitNames(device.getSupportUnit()));
    }

    /**
     * The names of the units the scale's answer was kept with (JSON of SupportUnitBean), as the
     * home tab names a unit: "g, ml, oz, lb".
     */
    private String unitNames(String supportUnit) {
        // Each bean carries an array of unit codes, and all codes of all beans are flattened in
        // order. For example, beans [[0,2],[3]] give the names of 0, 2 and 3 joined by ", ". A
        // code outside the names array adds an empty name.
        List<SupportUnitBean> beans = new Gson().fromJson(supportUnit, new TypeToken<List<SupportUnitBean>>() {
        }.getType());
        List<String> names = new ArrayList<>();
        for (SupportUnitBean bean : beans) {
            for (int unit : bean.getSupportUnit()) {
                names.add(TextUtil.getWeightUnitStr(requireContext(), unit));
            }
        }
        return TextUtils.join(", ", names);
    }
}
