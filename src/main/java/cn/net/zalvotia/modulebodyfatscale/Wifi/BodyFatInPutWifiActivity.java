/*
 * Screen where the user enters the password for a chosen Wi-Fi network before the scale is
 * configured. initData reads the network name, type and MAC from the intent and pre-fills any
 * password saved for that name. A valid password is saved per network name, and after a 500 ms
 * handler delay WifiConfigNewActivity is opened with the name, password, MAC and device id. The
 * switch button goes back to the network list instead. Both paths finish this screen.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Wifi.Base.WifiBaseActivity;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

public class BodyFatInPutWifiActivity extends WifiBaseActivity {

    private Button btn_ok;
    private Button btn_switch;
    private EditText et_wifi_paw;
    private TextView tv_wifi_name;
    private Device mDevice;
    private String wifiName;
    private String wifiPassword;
    private int wifiType;
    private String wifiMac;

    @Override
    protected void initView() {
        // When no device matches the saved id, the views are never looked up or wired, so initData
        // skips its view updates through its null checks.
        mDevice = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (mDevice == null) {
            return;
        }
        et_wifi_paw = findViewById(R.id.et_wifi_paw);
        tv_wifi_name = findViewById(R.id.tv_wifi_name);
        btn_ok = findViewById(R.id.btn_ok);
        btn_switch = findViewById(R.id.btn_switch);
        btn_ok.setOnClickListener(this);
        btn_switch.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.btn_ok) {
            // wifiName is always non-null after initData (empty when the intent had none), and an
            // empty name ignores the tap.
            if (wifiName.isEmpty()) {
                return;
            }
            // Trimmed before checking. An empty password passes only when wifiType is 0, and any
            // password of 8 to 56 characters passes for every type. For example, "abc1234" (7
            // characters) is rejected, and an empty password with wifiType 1 is rejected.
            wifiPassword = et_wifi_paw.getText().toString().trim();
            // 开放网络允许空密码，否则密码长度需在 8~56 之间
            if ((wifiPassword.isEmpty() && wifiType == 0)
                    || (wifiPassword.length() >= 8 && wifiPassword.length() <= 56)) {
                SP.getInstance().saveWifiPassword(wifiName, wifiPassword);
                // Removing a pending message first means quick repeated taps start the config
                // screen only once, 500 ms after the last valid tap.
                mHandler.removeMessages(6);
                mHandler.sendEmptyMessageDelayed(6, 500);
            } else {
                Toast.makeText(this, getResources().getString(R.string.body_fat_scale_blewifi_password_tips), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_switch) {
            Intent intent2 = new Intent(this, WiFiInfoListActivity.class);
            // mDevice comes from the saved device id, not from this activity's intent.
            intent2.putExtra("device_id", mDevice.getDeviceId());
            startActivity(intent2);
            finish();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case 6:
                startActivityToConfigWifi();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfat_wifi_name;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitle(getResources().getString(R.string.body_fat_scale_blewifi_set_wifi),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.blackTextColor),
                0, 18);
        mDevice = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        wifiMac = getIntent().getStringExtra("wifi_mac");
        wifiType = getIntent().getIntExtra("wifi_type", 0);
        String wname = getIntent().getStringExtra("wifi_name");
        if (wname != null) {
            // Every double quote is removed, so a name passed as "\"Home\"" becomes Home, and the
            // same cleaned name keys the saved password.
            wifiName = wname.replace("\"", "");
        } else {
            wifiName = "";
        }
        if (tv_wifi_name != null) {
            tv_wifi_name.setText(wifiName);
        }


        // This local variable shadows the field. The field stays unset until a valid confirm tap,
        // and that field value is what startActivityToConfigWifi sends on.
        String wifiPassword = SP.getInstance().getWifiPassword(wifiName);
        if (wifiPassword != null && !wifiPassword.isEmpty() && et_wifi_paw != null) {
            et_wifi_paw.setText(wifiPassword);
            et_wifi_paw.setSelection(wifiPassword.length());
        }
    }

    private void startActivityToConfigWifi() {
        Intent intent = new Intent(this, WifiConfigNewActivity.class);
        intent.putExtra("wifi_mac", wifiMac);
        intent.putExtra("wifi_password", wifiPassword);
        intent.putExtra("wifi_name", wifiName);
        intent.putExtra("device_id", mDevice.getDeviceId());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
