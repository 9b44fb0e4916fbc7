/*
 * Lets the user choose the weight unit for the current scale device held in mDevice. initData
 * shows only the unit options the device's stored support list names; when no list is stored, or
 * it parses to nothing, it shows all four and writes the full list back to the database. It also
 * check-marks the saved unit, and it hides stone for two language settings. Taps move a single
 * check-mark and set selectUnit. The OK button saves that unit to the device record,
 * EightScaleHelper and the BLE data singleton, then finishes with result code 6.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.Utils.EightScaleHelper;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.ble.EightBodyFatBleDeviceData;

import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.utils.BleUnitUtils;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;
import java.util.List;

/**
 * description:单位设置
 **/
public class SetUnitAcitivy extends BaseActivity implements View.OnClickListener {
    /**
     * One tappable option per weight unit, plus the confirm button; initView routes all five to
     * onClick, which tells them apart by view id.
     */
    private TextView kg, jing, lb, st;
    private Button ok;
    /**
     * Unit code of the highlighted option: 0 kg, 1 jin, 4 st, 6 lb. It starts at the device's saved
     * unit (kg when none is saved), and the click handlers only ever assign one of these four codes.
     */
    private int selectUnit = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_unit;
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

    /**
     * Sets the title, decides which unit options are visible, and marks the saved unit. The
     * visibility rules run before the language check, so the stone rule at the end can override
     * what the device list allowed.
     */
    @Override
    protected void initData() {
        setTitle(getResources().getString(R.string.eight_body_fat_scale_set_unit_title), getResources().getColor(R.color.blackTextColor), getResources().getColor(R.color.public_white));
        whoTitleShow(false, 0, false, 0);
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getSupportUnit())) {
            //获取支持的单位
            List<Integer> units = BleUnitUtils.getUnits("1", mDevice.getSupportUnit());
            // Only options whose code is in the parsed list are made visible; the others keep
            // their visibility from the layout. Codes other than 0, 1, 4 and 6 are ignored. For
            // example, a list of [0, 6] shows kg and lb only.
            if (units != null && !units.isEmpty()) {
                for (Integer supportUnit :
                        units) {
                    if (supportUnit == 0) {
                        kg.setText(UnitUtil.weightUnitToString(0));
                        kg.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (supportUnit == 1) {
                        jing.setText(UnitUtil.weightUnitToString(1));
                        jing.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (supportUnit == 6) {
                        lb.setText(UnitUtil.weightUnitToString(6));
                        lb.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (supportUnit == 4) {
                        st.setText(UnitUtil.weightUnitToString(4));
                        st.setVisibility(View.VISIBLE);
                        continue;
                    }

                }
            } else {
                // The support string parsed to no units, so all four options are shown. The
                // default list [0, 1, 6, 4] is stored under key "1" as Gson JSON of
                // SupportUnitBean, so the next open parses a non-empty list and takes the branch
                // above.
                kg.setVisibility(View.VISIBLE);
                jing.setVisibility(View.VISIBLE);
                lb.setVisibility(View.VISIBLE);
                st.setVisibility(View.VISIBLE);
                List<Integer> list = new ArrayList<>();
                list.add(0);
                list.add(1);
                list.add(6);
                list.add(4);
                List<SupportUnitBean> supportUnitBeans = new ArrayList<>();
                supportUnitBeans.add(new SupportUnitBean( "1", list));
                mDevice.setSupportUnit(new Gson().toJson(supportUnitBeans));
                DBHelper.getInstance().updateDevice(mDevice);
            }
        } else {
            // Reached when the device has no stored support string. The same four-unit default is
            // shown and persisted as in the empty-list case.
            kg.setVisibility(View.VISIBLE);
            jing.setVisibility(View.VISIBLE);
            lb.setVisibility(View.VISIBLE);
            st.setVisibility(View.VISIBLE);
            List<Integer> list = new ArrayList<>();
            list.add(0);
            list.add(1);
            list.add(6);
            list.add(4);
            List<SupportUnitBean> supportUnitBeans = new ArrayList<>();
            supportUnitBeans.add(new SupportUnitBean( "1", list));
            mDevice.setSupportUnit(new Gson().toJson(supportUnitBeans));
            DBHelper.getInstance().updateDevice(mDevice);
        }
        // A null saved unit counts as kg (0). A saved code outside 0, 1, 4 and 6 matches no case
        // below, so no option starts check-marked, but selectUnit still holds that code until the
        // user taps an option.
        selectUnit = mDevice.getUnit1() == null ? 0 : mDevice.getUnit1();
        switch (selectUnit) {
            case 0://kg
                kg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);

                break;
            case 1://jin
                jing.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);
                break;
            case 4://st
                st.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);

                break;
            case 6://lb
                lb.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);

                break;
        }
        // Stone is forced hidden when the language index is 0 or 1, even if the device supports
        // it. Otherwise st keeps the visibility chosen above.
        int currentLanguage = LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId());
        boolean visible = true;
        if (currentLanguage == 0) {
            visible = false;
        } else if (currentLanguage == 1) {
            visible = false;
        }
        st.setVisibility(visible ? st.getVisibility() : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A first BACK press, with repeat count 0, returns false without calling super, so this event
     * is reported as unhandled and the superclass never sees it. Only repeats from a held key
     * reach super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onClickRight() {

    }

    /**
     * Option taps clear every check-mark through noselect, then mark the tapped option and store
     * its code. OK persists the selected code and closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.unit_ok) {
            if (selectUnit == -1) {
                Toast.makeText(this, getString(R.string.eight_body_fat_scale_pls_select_unit), Toast.LENGTH_SHORT).show();
            } else {
                // The unit is written to the device row first, then pushed to the scale helper.
                // The BLE data singleton is updated only when getInstance returns an instance.
                // setResult(6) tells the caller that the unit changed.
                mDevice.setUnit1(selectUnit);
                DBHelper.getInstance().updateDevice(mDevice);

                EightScaleHelper.INSTANCE.setShowUnit(selectUnit);
                if (EightBodyFatBleDeviceData.getInstance() != null) {
                    EightBodyFatBleDeviceData.getInstance().setWeightUnit(selectUnit);
                }
                setResult(6);
                finish();
            }
        } else if (id == R.id.unit_kg) {
            noselect();
            selectUnit = 0;
            kg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);
        } else if (id == R.id.unit_lb) {
            noselect();
            selectUnit = 6;
            lb.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);
        } else if (id == R.id.unit_st) {
            noselect();
            selectUnit = 4;
            st.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);
        } else if (id == R.id.unit_jing) {
            noselect();
            selectUnit = 1;
            jing.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.body_fat_scale_scan_device_select_ic), null);
        }
    }

    /**
     * Removes the right-hand drawable from all four options, so at most one option shows the
     * check-mark after a tap marks the new one.
     */
    private void noselect() {
        kg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        lb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        st.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        jing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
