/*
 * Shows the Wi-Fi networks that a connected scale reports over BLE, and lets the user pick one to
 * configure. initData looks up the stored device and resolves its BleDevice. It then registers
 * this activity for both connection and Wi-Fi callbacks, asks for the currently joined SSID, and
 * posts a delayed scan message. Scan results arrive one at a time through onWifiScanBean into
 * wifiInfoList, which the inner adapter renders; an empty list in onWifiScanFinish switches the
 * panel to its failure state. A disconnect for the same MAC opens the connecting screen, and
 * tapping a row opens the password screen; both paths finish this activity, and onDestroy
 * unregisters both callbacks.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.ViewHolder;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Wifi.Base.WifiBaseActivity;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.wifi.WifiBleDeviceData;
import com.normevik.mbluetoothlib.wifi.WifiBleInfoBean;
import com.normevik.modulebase.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both the BLE connection manager and the per-device Wi-Fi data object,
 * so both must be detached in onDestroy.
 */
public class WiFiInfoListActivity extends WifiBaseActivity implements WifiBleDeviceData.OnWiFiBleCallback, OnCallbackBle {

    private ImageView iv_refresh, iv_no_wifi_icon;
    private ProgressBar pb_refresh, pb_no_wifi;
    private RecyclerView enable_wifi_rv;   //可用wifi列表Rv
    private TextView current_config, tv_no_wifi_tip,tv_current_wifi;
    private LinearLayout ll_no_wifi;
    /**
     * Set only when a row is tapped; it holds the chosen network whose fields are passed on to the
     * password screen.
     */
    private WifiBleInfoBean wifiInfoBean;
    private String mMac;
    private Device mDevice;

    /**
     * Both codes are handled in uiHandlerMessage; SCAN_WIFI_TIMEOUT is sent only from
     * onWifiScanFinish, not by a timer.
     */
    private final int SCAN_WIFI = 101;
    private final int SCAN_WIFI_TIMEOUT = 102;

    /**
     * Shared by the scan callbacks and the adapter; it is replaced in initData and cleared on
     * refresh, and the adapter reads this field each time.
     */
    private List<WifiBleInfoBean> wifiInfoList = new ArrayList<>();/* 用于显示的wifi数组*/

    private WifiBleDeviceData mWifiBleDeviceData;
    private WifilistAdapter wifilistAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_info_list;
    }

    @Override
    protected void initData() {
        if (mTvTopTitle!=null) {
            mTvTopTitle.setText(getResources().getString(R.string.body_fat_scale_blewifi_select_wifi));
        }
        // If no device record matches the stored id, the activity finishes before registering any
        // callback, so onDestroy finds mWifiBleDeviceData still null.
        mDevice = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (mDevice == null){
            finish();
            return;
        }
        mMac = mDevice.getMac();

        BleDevice bleDevice = AILinkBleManager.getInstance().getBleDevice(mMac);
        // A missing BleDevice is treated as a disconnect with status -1; since mMac matches
        // itself, this goes straight to the connecting screen.
        if (bleDevice == null) {
            onDisConnected(mMac, -1);
            return;
        }
        wifiInfoList = new ArrayList<>();
        AILinkBleManager.getInstance().setOnCallbackBle(this);
        // The adapter is created only once, so calling initData again keeps the existing adapter
        // attached.
        if (wifilistAdapter == null) {
            wifilistAdapter = new WifilistAdapter();
            enable_wifi_rv.setAdapter(wifilistAdapter);
        }

        mWifiBleDeviceData = WifiBleDeviceData.getInstance(bleDevice);
        if (mWifiBleDeviceData != null) {
            mWifiBleDeviceData.addOnWiFiBleCallback(this);
            // The listener is re-armed before querying the SSID, and the answer comes back through
            // onConnectWifiName.
            mWifiBleDeviceData.reListener();
            mWifiBleDeviceData.getConnectWifiSsid();
        }
        // Removing any pending scan first keeps repeated initData calls from queuing two scans;
        // the first scan starts 500 ms later.
        mHandler.removeMessages(SCAN_WIFI);
        mHandler.sendEmptyMessageDelayed(SCAN_WIFI, 500);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {
        ll_no_wifi = (LinearLayout) findViewById(R.id.ll_no_wifi);
        iv_no_wifi_icon = (ImageView) findViewById(R.id.iv_no_wifi_icon);
        pb_no_wifi = (ProgressBar) findViewById(R.id.pb_no_wifi);
        tv_no_wifi_tip = (TextView) findViewById(R.id.tv_no_wifi_tip);
        tv_current_wifi = (TextView) findViewById(R.id.tv_current_wifi);
        current_config = (TextView) findViewById(R.id.current_config);
        enable_wifi_rv = (RecyclerView) findViewById(R.id.fragment_wifiscan_enablelist_rv);
        iv_refresh = (ImageView) findViewById(R.id.fragment_wifiscan_enablelist_iv_refre);
        pb_refresh = (ProgressBar) findViewById(R.id.fragment_wifiscan_enablelist_iv);//不规则的刷新图标

        enable_wifi_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        iv_refresh.setOnClickListener(this);
    }

    @Override
    protected void onClick(int viewId) {
        if (viewId == R.id.fragment_wifiscan_enablelist_iv_refre) {
            // Refresh empties the list and the view before rescanning at once, without the 500 ms
            // delay used at start-up.
            wifiInfoList.clear();
            wifilistAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessage(SCAN_WIFI);
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Requests a scan and switches the panel to the scanning state, with spinners shown
            // and the refresh icon hidden.
            case SCAN_WIFI:
                if (mWifiBleDeviceData != null) {
                    mWifiBleDeviceData.getWifiList();/*搜索wifi列表*/
                }
                ll_no_wifi.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.GONE);
                pb_refresh.setVisibility(View.VISIBLE);
                pb_no_wifi.setVisibility(View.VISIBLE);
                iv_no_wifi_icon.setVisibility(View.GONE);
                tv_no_wifi_tip.setText(getString(R.string.wifi_scan_tips));
                break;
            case SCAN_WIFI_TIMEOUT:
                // Failure state: the spinners are hidden, and the refresh icon and the no-Wi-Fi
                // icon are shown with the error tip.
                ll_no_wifi.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                pb_refresh.setVisibility(View.GONE);
                pb_no_wifi.setVisibility(View.GONE);
                iv_no_wifi_icon.setVisibility(View.VISIBLE);
                tv_no_wifi_tip.setText(getString(R.string.wifi_scan_wrong_tips));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisConnected(String mac, int status) {
        // The MAC is compared ignoring case, and disconnects from other devices are ignored; the
        // device id is forwarded so the connecting screen can find the record.
        if (mMac.equalsIgnoreCase(mac)) {
            L.i("连接断开,跳转到连接界面");
            Intent intent = new Intent(this, BleConnectingActivityNew.class);
            intent.putExtra("device_id", mDevice.getDeviceId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onConnectWifiName(String wifiName) {

        L.i("当前连接的wifi名称："+wifiName);
        // A null or empty name hides both the label and the value rather than showing a blank
        // entry.
        if (wifiName!=null && !wifiName.isEmpty()){
            tv_current_wifi.setVisibility(View.VISIBLE);
            current_config.setVisibility(View.VISIBLE);
            tv_current_wifi.setText(wifiName);
        }else {
            tv_current_wifi.setVisibility(View.GONE);
            current_config.setVisibility(View.GONE);
        }


    }

    @Override
    public void onWifiScanBean(WifiBleInfoBean wifiInfoBean) {

        // Duplicate detection depends on how WifiBleInfoBean defines equals, and beans with an
        // empty SSID are dropped, so the adapter's unknown-name fallback is not reached through
        // this path.
        if (!wifiInfoList.contains(wifiInfoBean)) {//将列表中没有的wifi加入列表
            if (!TextUtils.isEmpty(wifiInfoBean.getSsid())){//将没有名字的wifi过滤掉
                wifiInfoList.add(wifiInfoBean);
                wifilistAdapter.notifyDataSetChanged();
            }
        }

        // The no-Wi-Fi panel hides as soon as one entry is listed; when the incoming bean was
        // filtered and the list is still empty, it stays visible.
        if (!wifiInfoList.isEmpty()) {
            ll_no_wifi.setVisibility(View.GONE);
        } else {
            ll_no_wifi.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onWifiScanFinish(List<WifiBleInfoBean> listWifiInfo) {

        // Only the list passed in is checked, not wifiInfoList, so an empty final list shows the
        // failure state even if beans were added earlier.
        if (listWifiInfo.isEmpty()) {
            /*列表为空，显示扫描失败提示*/
            mHandler.removeMessages(SCAN_WIFI_TIMEOUT);
            mHandler.sendEmptyMessage(SCAN_WIFI_TIMEOUT);
        } else {
            // A non-empty result just stops the spinner; the no-Wi-Fi panel was already hidden by
            // onWifiScanBean.
            iv_refresh.setVisibility(View.VISIBLE);
            pb_refresh.setVisibility(View.GONE);
        }
    }


    /**
     * wifi列表的adapter
     */

    public class WifilistAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(WiFiInfoListActivity.this).inflate(R.layout.adapter_wifi_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Guards against a bind for a position past the list, which could happen if the list
            // shrinks between notify and bind.
            if (wifiInfoList.size() <= position) return;
            WifiBleInfoBean wifiBleInfoBean = wifiInfoList.get(position);
            String ssid = wifiBleInfoBean.getSsid();

            //获取wifi名称
            holder.setText(R.id.adapter_wifiInfo, com.normevik.modulebase.utils.TextUtils.setTitleText(WiFiInfoListActivity.this
                    , TextUtils.isEmpty(ssid) ? getString(R.string.body_fat_scale_blewifi_name_unknown) : ssid
                    , ContextCompat.getColor(mContext, R.color.font_1)
                    , 16
                    , EncryptiontypetoStr(wifiInfoList.get(position).getType())));

            // The signal icon goes on the right of the text; its choice depends on the encryption
            // type and the reported db value.
            holder.getTextView(R.id.adapter_wifiInfo).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getWifiIcon(wifiBleInfoBean.getType(), wifiBleInfoBean.getDb()), null);

            //跳转wifi密码输入界面

            holder.getTextView(R.id.adapter_wifiInfo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so the size is checked again
                    // before reading; a stale position past the end just ignores the tap.
                    if (wifiInfoList.size() > position) {
                        wifiInfoBean = wifiInfoList.get(position);
                        Intent intent = new Intent(WiFiInfoListActivity.this, BodyFatInPutWifiActivity.class);
                        // The password screen gets the device id and the network's mac, SSID and
                        // type; finishing here means returning goes back past this list.
                        intent.putExtra("device_id", mDevice.getDeviceId());
                        intent.putExtra("wifi_mac", wifiInfoBean.getMac());
                        intent.putExtra("wifi_name", wifiInfoBean.getSsid());
                        intent.putExtra("wifi_type", wifiInfoBean.getType());
                        startActivity(intent);
                        finish();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return wifiInfoList.size();
        }


    }


    /**
     * Maps type codes 0 to 5 to labels. Code 0 and any unknown code both give the localized open
     * label, so for example 7 displays as open, while 3 gives "WPA2_PSK".
     */
    private String EncryptiontypetoStr(int MwifiEncryptionWay){

        String Encryptiontype = "";

        switch (MwifiEncryptionWay) {
            case 0:
                Encryptiontype = getResources().getString(R.string.body_fat_scale_blewifi_Encryption_type_open);
                break;
            case 1:
                Encryptiontype = "WEP";
                break;
            case 2:
                Encryptiontype = "WPA_PSK";
                break;
            case 3:
                Encryptiontype = "WPA2_PSK";
                break;
            case 4:
                Encryptiontype = "WPA_WPA_2_PSK";
                break;
            case 5:
                Encryptiontype = "WPA2_ENTERPRISE";
                break;
            default:
                Encryptiontype = getResources().getString(R.string.body_fat_scale_blewifi_Encryption_type_open);
                break;
        }

        return Encryptiontype;
    }

    /**
     * 获取wifi图标
     */
    private Drawable getWifiIcon(int type, int db) {

        // Type 0 uses the plain icon set and every other type uses the _ps set. Thresholds are
        // strict: db 101 picks _1, db 100 falls to _2, db 90 gives _2, db 61 gives _3, and db 60
        // or below gives _4.
        if (0 == type) {
            if (db > 100)
                return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_1);
            if (db > 80)
                return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_2);
            if (db > 60)
                return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_3);
            return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_4);
        }

        if (db > 100)
            return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_ps_1);
        if (db > 80)
            return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_ps_2);
        if (db > 60)
            return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_ps_3);
        return ContextCompat.getDrawable(this, R.mipmap.wifi_ble_wifi_signal_ps_4);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Wi-Fi callback may never have been added if initData returned early, hence the null
        // check; the BLE callback is removed unconditionally.
        if (mWifiBleDeviceData != null) {
            mWifiBleDeviceData.removeOnWiFiBleCallback(this);
        }
        AILinkBleManager.getInstance().removeOnCallbackBle(this);
    }

}
