/*
 * Lets the user pick a weight unit, with the back arrow hidden and the back key consumed. initData
 * shows only the unit options the current device supports and writes a list of all four to the
 * device when none is usable. It also hides one option for two language ids and preselects the
 * first visible option. Each tap moves the check icon and stores the unit code in SPbodyfat; the
 * confirm button passes that stored code to the device object for the device type, saves the user
 * and closes the screen.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BaseBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDeviceUtils;

import com.google.gson.Gson;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.utils.BleUnitUtils;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;
import java.util.List;

/**
 * 体脂秤
 * 设置单位
 */
public class SetUnitActivity extends BaseActivity {
    private User user;
    /**
     * Read from the launching intent, defaulting to 14, and used only on confirm to get the device
     * object.
     */
    int devicetype = 0;
    private Button ok;
    private TextView lb, st, jing, kg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfat_setunit;
    }

    @Override
    protected void initView() {
        kg = findViewById(R.id.unit_kg);
        jing = findViewById(R.id.unit_jing);
        lb = findViewById(R.id.unit_lb);
        st = findViewById(R.id.unit_st);
        ok = findViewById(R.id.unit_ok);
        kg.setOnClickListener(this);
        lb.setOnClickListener(this);
        st.setOnClickListener(this);
        jing.setOnClickListener(this);
        ok.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        setThemetopbar(false, getResources().getColor(R.color.white), getString(R.string.body_fat_scale_unit_habit), getResources().getColor(R.color.white), 0);
        title_back.setVisibility(View.GONE);
        devicetype = getIntent().getIntExtra("DevicesType", 14);
        user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());

        boolean isSupportUnit = false;
        Device device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (device != null && !TextUtils.isEmpty(device.getSupportUnit())) {
            // Parses the stored support string under key "1"; codes 0, 6, 4 and 1 reveal the kg,
            // lb, st and jing options, and other codes are ignored.
            List<Integer> unitList = BleUnitUtils.getUnits("1",device.getSupportUnit());
            if (unitList != null && !unitList.isEmpty()) {
                for (Integer u : unitList) {
                    if(u == 0) {
                        kg.setText(UnitUtil.weightUnitToString(0));
                        kg.setVisibility(View.VISIBLE);
                    }else if(u == 6) {
                        lb.setText(UnitUtil.weightUnitToString(6));
                        lb.setVisibility(View.VISIBLE);
                    }else if(u == 4) {
                        st.setText(UnitUtil.weightUnitToString(4));
                        st.setVisibility(View.VISIBLE);
                    }else if(u == 1) {
                        jing.setText(UnitUtil.weightUnitToString(1));
                        jing.setVisibility(View.VISIBLE);
                    }
                }
                // Set only when the parsed list is non-null and non-empty, so any other result
                // falls through to the all-units default.
                isSupportUnit = true;
            }
        }

        // A device with no usable unit list is treated as supporting all four, and that list is
        // saved back so later reads find it.
        if (device != null && !isSupportUnit) {
            kg.setVisibility(View.VISIBLE);
            jing.setVisibility(View.VISIBLE);
            lb.setVisibility(View.VISIBLE);
            st.setVisibility(View.VISIBLE);

            //没有任何单位则默认是支援全部单位数据
            List<Integer> integers = new ArrayList<>();
            integers.add(0);
            integers.add(1);
            integers.add(6);
            integers.add(4);
            List<SupportUnitBean> supportUnitBeans = new ArrayList<>();
            supportUnitBeans.add(new SupportUnitBean("1",integers));
            device.setSupportUnit(new Gson().toJson(supportUnitBeans));
            DBHelper.getInstance().updateDevice(device);
        }

        //默认是kg 0
        SPbodyfat.getInstance().setWeightUnit(0);

        boolean chinese;
        int languageId = SP.getInstance().getLanguageId();
        int languageName = LanguageUtils.getCurrentLanguage(languageId);
        // Language results 0 and 1 count as Chinese here, and for them the st option is hidden
        // even if the device supports it.
        chinese = languageName == 0 || languageName == 1;

        if (chinese) {
            st.setVisibility(View.GONE);
        }
        // Runs after the st check, so a hidden st is never preselected.
        selectDefaultUnit();

    }

    @Override
    protected void onclickEvent(int vId) {
        if (vId == R.id.unit_ok) {

            // The stored code is sent to the device object for this type; a null result skips that
            // step, but the user is still saved and the screen closes.
            BaseBodyFatDevice baseBodyFatDevice = BodyFatDeviceUtils.getBaseBodyFatDevice(devicetype);
            if (baseBodyFatDevice != null) {
                baseBodyFatDevice.setWeightUnit(SPbodyfat.getInstance().getWeightUnit());
            }
            DBHelper.getInstance().updateUser(user);
            finish();
        } else {
            // Any other click first clears every check icon, so only the tapped option shows one.
            noSelect();
            if (vId == R.id.unit_kg) {
                kg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_done_black_24dp), null);
                SPbodyfat.getInstance().setWeightUnit(0);
            } else if (vId == R.id.unit_lb) {
                lb.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_done_black_24dp), null);
                // Stored codes are kg 0, lb 6, st 4 and jing 1, the same codes read from the
                // device's support list.
                SPbodyfat.getInstance().setWeightUnit(6);
            } else if (vId == R.id.unit_st) {
                st.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_done_black_24dp), null);
                SPbodyfat.getInstance().setWeightUnit(4);
            } else if (vId == R.id.unit_jing) {
                jing.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_done_black_24dp), null);
                SPbodyfat.getInstance().setWeightUnit(1);
            }
        }

    }

    /**
     * Simulates a tap on the first visible option in the order kg, lb, st, jing; for example, a
     * device supporting only codes 6 and 4 gets lb selected and code 6 stored.
     */
    private void selectDefaultUnit() {
        if (kg.getVisibility() == View.VISIBLE) {
            onclickEvent(R.id.unit_kg);
        } else if (lb.getVisibility() == View.VISIBLE) {
            onclickEvent(R.id.unit_lb);
        } else if (st.getVisibility() == View.VISIBLE) {
            onclickEvent(R.id.unit_st);
        } else if (jing.getVisibility() == View.VISIBLE) {
            onclickEvent(R.id.unit_jing);
        }
    }

    /**
     * 去图标
     */
    private void noSelect() {
        kg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        lb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        st.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        jing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed, so the screen can only be left through the confirm
        // button; repeated key events still reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
