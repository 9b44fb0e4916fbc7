/*
 * Edits one tire-pressure device: its name, the two sensor addresses, the alarm thresholds and the
 * units. onCreate loads the Device row and its TpmsSetting for the device_id extra and fills the
 * form. save parses the form into a new TpmsSetting and stores it. Only when the name or the
 * address pair changed does it also update the Device row and post the update through
 * DeviceHttpUtils. The result intent tells the caller which groups changed.
 */
package com.normevik.tpms;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TpmsSetting;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.SP;

/**
 * 胎压设备设置: 名称, 前后轮传感器地址, 气压上下限(kPa), 温度上限(℃), 单位.
 * 保存后返回 params_change, id_change, name_change, name
 */
public class TpmsDeviceSettingActivity extends BaseLanguageActivity {
    /**
     * Radio ids indexed by the stored tyre unit value, so position 0, 1 or 2 is that value. save
     * maps the checked id back to its position.
     */
    private static final int[] TYRE_UNIT_IDS = {R.id.rb_kpa, R.id.rb_bar, R.id.rb_psi};
    private Device device;
    private TpmsSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpms_activity_device_setting);
        // The code below uses the device and its setting directly, so a device row and setting
        // must exist for this id.
        long deviceId = getIntent().getLongExtra("device_id", -1);
        device = DBHelper.getInstance().findDevice(deviceId);
        setting = DBHelper.getInstance().getTpms().getTpmsSetting(deviceId);
        // The MAC field holds the front and rear addresses joined by a comma, as save writes it.
        // With fewer than two parts both fields start empty; for example, a single address without
        // a comma fills neither.
        String[] ids = device.getMac().split(",");
        text(R.id.et_name, device.getDeviceName());
        text(R.id.et_front_id, ids.length > 1 ? ids[0] : "");
        text(R.id.et_rear_id, ids.length > 1 ? ids[1] : "");
        // Values go through String.valueOf, so a float limit such as 250 appears as "250.0".
        text(R.id.et_front_min, setting.getFrontWheelTypeMin());
        text(R.id.et_front_max, setting.getFrontWheelTypeMax());
        text(R.id.et_rear_min, setting.getBackWheelTypeMin());
        text(R.id.et_rear_max, setting.getBackWheelTypeMax());
        text(R.id.et_temp_max, setting.getTempMax());
        ((RadioGroup) findViewById(R.id.rg_tyre_unit)).check(TYRE_UNIT_IDS[setting.getTyreUnit()]);
        ((RadioGroup) findViewById(R.id.rg_temp_unit)).check(setting.getTempUnit() == 1 ? R.id.rb_f : R.id.rb_c);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    /**
     * Writing overload: shows any value as its String.valueOf text.
     */
    private void text(int id, Object value) {
        ((EditText) findViewById(id)).setText(String.valueOf(value));
    }

    /**
     * Reading overload: the field's text with surrounding whitespace trimmed.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void save() {
        String name = text(R.id.et_name);
        // Upper-cases both addresses and rejoins them in the front,rear form that onCreate splits.
        // Two blank fields still give ",".
        String mac = text(R.id.et_front_id).toUpperCase() + "," + text(R.id.et_rear_id).toUpperCase();
        int tyreUnit = 0;
        int checked = ((RadioGroup) findViewById(R.id.rg_tyre_unit)).getCheckedRadioButtonId();
        // Finds the checked id's position. If nothing matches, for example no button checked (-1),
        // the unit stays 0.
        for (int i = 0; i < TYRE_UNIT_IDS.length; i++) {
            if (TYRE_UNIT_IDS[i] == checked) {
                tyreUnit = i;
            }
        }
        TpmsSetting changed;
        // A blank or non-numeric threshold makes a parse throw. save then returns without storing
        // or finishing, and the form stays open. The voice alarm flag and last-use time are
        // carried over from the loaded setting.
        try {
            changed = new TpmsSetting(setting.getDeviceId(), tyreUnit,
                    ((RadioGroup) findViewById(R.id.rg_temp_unit)).getCheckedRadioButtonId() == R.id.rb_f ? 1 : 0,
                    Float.parseFloat(text(R.id.et_front_max)), Float.parseFloat(text(R.id.et_front_min)),
                    Float.parseFloat(text(R.id.et_rear_max)), Float.parseFloat(text(R.id.et_rear_min)),
                    Integer.parseInt(text(R.id.et_temp_max)), setting.getVoiceAlarm(), setting.getLastUseTime());
        } catch (NumberFormatException e) {
            return;
        }
        // Compares each unit and threshold with the loaded setting. Float comparison is exact, so
        // re-entering 250 for a stored 250.0 counts as no change.
        boolean paramsChange = changed.getTyreUnit() != setting.getTyreUnit() || changed.getTempUnit() != setting.getTempUnit()
                || changed.getFrontWheelTypeMax() != setting.getFrontWheelTypeMax() || changed.getFrontWheelTypeMin() != setting.getFrontWheelTypeMin()
                || changed.getBackWheelTypeMax() != setting.getBackWheelTypeMax() || changed.getBackWheelTypeMin() != setting.getBackWheelTypeMin()
                || changed.getTempMax() != setting.getTempMax();
        boolean idChange = !mac.equals(device.getMac());
        boolean nameChange = !name.equals(device.getDeviceName());
        // The setting is stored on every save that parsed, whether or not anything changed.
        DBHelper.getInstance().getTpms().insertTpmsSetting(changed);
        // The device row is written only when the name or address pair differs. Both callbacks of
        // the update post are empty, so its outcome changes nothing here.
        if (idChange || nameChange) {
            device.setDeviceName(name);
            device.setMac(mac);
            DBHelper.getInstance().updateDevice(device);
            new DeviceHttpUtils().postUpdateDevice(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), device.getDeviceId(),
                    device.getRoomId(), name, mac, device.getType(), device.getVid(), device.getPid(), new DeviceHttpUtils.OnUpdateDeviceListener() {
                        @Override
                        public void onSuccess(UpdateDeviceBean deviceBean) {
                        }

                        @Override
                        public void onFailed(UpdateDeviceBean error) {
                        }
                    });
        }
        // The caller receives the three change flags and the trimmed name.
        setResult(RESULT_OK, new Intent().putExtra("params_change", paramsChange).putExtra("id_change", idChange)
                .putExtra("name_change", nameChange).putExtra("name", name));
        finish();
    }
}
