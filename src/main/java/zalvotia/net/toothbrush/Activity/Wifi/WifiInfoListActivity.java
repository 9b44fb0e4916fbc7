/*
 * The device reports each network in two parts that share an index. onScanWifiName stores the name
 * under that index, and onScanWifiInfo later pairs it with the MAC and adds a row. mWifiNames and
 * mWifiMacs are parallel lists, so position n in the adapter maps to the same n in both. Scanning
 * starts in initData only when a BLE link exists, and finish detaches the callback.
 */
package zalvotia.net.toothbrush.Activity.Wifi;

import android.content.Intent;
import android.os.Message;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zalvotia.net.toothbrush.Activity.BaseActivity;
import zalvotia.net.toothbrush.BaseConfig;
import zalvotia.net.toothbrush.Ble.ToothBrushBleData;
import zalvotia.net.toothbrush.R;

/**
 * 牙刷扫描到的 WiFi 列表, 选中一个后输入密码(ToothBrushInputWifiActivity)
 */
public class WifiInfoListActivity extends BaseActivity implements ToothBrushBleData.ToothBrushWiFiCallback {
    private final SparseArray<String> mNames = new SparseArray<>();
    private final List<String> mWifiNames = new ArrayList<>();
    private final List<String> mWifiMacs = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toothbrush_wifi_list;
    }

    @Override
    protected void initView() {
        tv_public_title.setText(R.string.tooth_brush_config_wifi_title);
        BaseConfig.isConfigWifi = true;
        ListView lv_wifi = findViewById(R.id.lv_wifi);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mWifiNames);
        lv_wifi.setAdapter(mAdapter);
        // Passes the chosen name, MAC and device id on, then closes this list, which also detaches
        // the BLE callback through finish.
        lv_wifi.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ToothBrushInputWifiActivity.class);
            intent.putExtra("wifi_name", mWifiNames.get(position));
            intent.putExtra("wifi_mac", mWifiMacs.get(position));
            intent.putExtra("device_id", deviceId);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        // Without an active BLE link nothing is requested and the list stays empty.
        if (ToothBrushBleData.getInstance() != null) {
            ToothBrushBleData.getInstance().setToothBrushWiFiCallback(this);
            ToothBrushBleData.getInstance().scanWifi();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Detaching here rather than in onDestroy stops results as soon as the screen starts
        // closing.
        if (ToothBrushBleData.getInstance() != null) {
            ToothBrushBleData.getInstance().setToothBrushWiFiCallback(null);
        }
    }

    @Override
    public void onScanWifiName(int index, String wifiName) {
        // A later name with the same index replaces the earlier one.
        mNames.put(index, wifiName);
    }

    @Override
    public void onScanWifiInfo(int index, String wifiInfo, int state, int leave, int code) {
        String name = mNames.get(index);
        // Info for an index whose name never arrived is dropped. A MAC already listed is not added
        // again, so repeated reports of one network give one row.
        if (name != null && !mWifiMacs.contains(wifiInfo)) {
            mWifiNames.add(name);
            mWifiMacs.add(wifiInfo);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScanFinish() {
    }

    @Override
    public void onSetWifiNameOrPawOrConnectCallback(int cmdId, int status) {
    }

    @Override
    public void onBleConnectStatus(int status, int code, int reasonCode) {
    }

    @Override
    public void onConnectedWifiName(String name) {
    }

    @Override
    public void onGetDeviceId(long deviceId) {
    }

    @Override
    public void onClearWifiResult(int resutl) {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    protected void onClickRight() {
    }
}
