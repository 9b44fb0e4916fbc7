/*
 * Runs a network-picker screen. It asks the device for its current network (0x94) and, 1 s later,
 * for a scan (0x80 0x01), then fills a WiFiBean list shared with WiFiInfoAdapter as name and
 * detail replies arrive. A TimeOut message swaps the refresh spinner back for the refresh icon.
 * Picking a row cancels pending messages, starts the next screen with the network's name, MAC and
 * type as extras, and finishes this activity. The host sets the layout from getViewId, calls
 * initView once, and forwards device replies to onWifiListName, onWifiListInfo and
 * currentWiFiName.
 */
package com.normevik.modulebase.WiFiBaseInfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WiFiInfoListUtil implements WiFiInfoAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Message codes handled by MyHandler.
     */
    private final int TimeOut = 0x00;
    private final int TO_SCAN = 0x01;

    /**
     * Set to null by onItem after finishing, which makes later row taps return early.
     */
    private AppCompatActivity appCompatActivity;

    /**
     * Shared with the adapter. Entries are appended in reply order, so a reply's no is expected to
     * equal its list index.
     */
    private List<WiFiBean> wiFiBeans;
    private WiFiInfoAdapter wiFiInfoAdapter;

    /**
     * 刷新动画
     */
    private ProgressBar pb_refresh;
    private ImageView iv_refresh;
    private RecyclerView rv;
    private LinearLayout ll_current;
    private TextView tv_current_name;

    private MyHandler myHandler;

    private OnListener onItemClickListener;

    private Intent jumpNextActivityIntent;

    private Toolbar tb_public_title;
    private TextView tv_public_title;

    public WiFiInfoListUtil(AppCompatActivity appCompatActivity, Intent jumpNextActivityIntent, OnListener onItemClickListener) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity).get();
        this.onItemClickListener = onItemClickListener;
        this.jumpNextActivityIntent = jumpNextActivityIntent;
        // Built with the no-argument Handler constructor, so it runs on the Looper of the thread
        // that builds this object.
        this.myHandler = new WeakReference<>(new MyHandler()).get();
    }

    public int getViewId() {
        return R.layout.activity_base_wifi_info_list;
    }

    /**
     * Views are looked up in the activity, so its content view must already be getViewId's layout;
     * initData then starts the requests.
     */
    public void initView() {
        tb_public_title = appCompatActivity.findViewById(R.id.tb_public_title);
        tv_public_title = appCompatActivity.findViewById(R.id.tv_public_title);
        iv_refresh = appCompatActivity.findViewById(R.id.iv_refresh);
        pb_refresh = appCompatActivity.findViewById(R.id.pb_refresh);
        rv = appCompatActivity.findViewById(R.id.rv);
        ll_current = appCompatActivity.findViewById(R.id.ll_current);
        tv_current_name = appCompatActivity.findViewById(R.id.tv_current_name);

        if (tv_public_title != null) {
            tv_public_title.setText(appCompatActivity.getString(R.string.wifi_base_connect_wifi_title));
            tb_public_title.setTitle("");
            appCompatActivity.setSupportActionBar(tb_public_title);
            tb_public_title.setBackgroundColor(appCompatActivity.getResources().getColor(R.color.public_white));
        }

        rv.setLayoutManager(new LinearLayoutManager(appCompatActivity, RecyclerView.VERTICAL, false));

        iv_refresh.setOnClickListener(this);

        initData();
    }

    private void initData() {
        wiFiBeans = new ArrayList<>();
        wiFiInfoAdapter = new WiFiInfoAdapter(appCompatActivity, wiFiBeans, this);
        // The name query goes out at once, a 15 s TimeOut is armed, and the scan request follows 1
        // s later.
        rv.setAdapter(wiFiInfoAdapter);
        //查询当前连接wifi的名称
        onItemClickListener.onGetWifiName(getConnectWifiName());
        //刷新超时 15s
        myHandler.sendEmptyMessageDelayed(TimeOut, 15000);

        myHandler.sendEmptyMessageDelayed(TO_SCAN, 1000);
    }

    public void onWifiListName(int no, String wifiName) {
        // no 0 starts a new list, so each scan round replaces the old entries; names are trimmed
        // before storing.
        if (no == 0) {
            wiFiBeans.clear();
        }
        WiFiBean wiFiBean = new WiFiBean();
        wiFiBean.setNo(no);
        wiFiBean.setWifiName(wifiName.trim());
        wiFiBeans.add(wiFiBean);
        wiFiInfoAdapter.notifyDataSetChanged();
    }

    public void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
        // Details are matched by index, so a detail reply for an index not yet named is dropped;
        // channel is not stored.
        if (wiFiBeans.size() > no) {
            wiFiBeans.get(no).setMac(mac).setDb(rssi).setType(type);
            wiFiInfoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItem(WiFiBean wiFiBean) {
        // After a pick the activity field is null, so repeated taps do nothing.
        if (appCompatActivity == null) {
            return;
        }
        // Stops the pending timeout and scan so neither runs after the screen closes.
        myHandler.removeCallbacksAndMessages(null);
        jumpNextActivityIntent.putExtra("WIFI_NAME", wiFiBean.getWifiName());
        jumpNextActivityIntent.putExtra("WIFI_MAC", wiFiBean.getMac());
        jumpNextActivityIntent.putExtra("WIFI_TYPE", wiFiBean.getType());
        try {
            appCompatActivity.startActivity(jumpNextActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (onItemClickListener != null) {
                Intent intent = new Intent();
                intent.putExtra("WIFI_NAME", wiFiBean.getWifiName());
                intent.putExtra("WIFI_MAC", wiFiBean.getMac());
                intent.putExtra("WIFI_TYPE", wiFiBean.getType());
                onItemClickListener.onErrorNull(intent);
            }
        }
        appCompatActivity.finish();
        appCompatActivity = null;
    }

    @Override
    public void onClick(View view) {
        // A manual refresh clears the list, shows the spinner and arms a 10 s TimeOut before
        // sending the scan command.
        if (view.getId() == R.id.iv_refresh) {
            wiFiBeans.clear();
            wiFiInfoAdapter.notifyDataSetChanged();
            pb_refresh.setVisibility(View.VISIBLE);
            iv_refresh.setVisibility(View.GONE);
            myHandler.sendEmptyMessageDelayed(TimeOut, 10000);
            //扫描wifi
            onItemClickListener.onClickScanWifi(scanWifi());
        }
    }

    public void currentWiFiName(String wiFiName) {
        // An empty name hides the current-network row.
        if (wiFiName.isEmpty()) {
            ll_current.setVisibility(View.GONE);
        } else {
            ll_current.setVisibility(View.VISIBLE);
            if (tv_current_name != null)
                tv_current_name.setText(wiFiName);
        }
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only swaps the spinner back for the refresh icon; the list keeps its entries.
                case TimeOut:

                    pb_refresh.setVisibility(View.GONE);
                    iv_refresh.setVisibility(View.VISIBLE);
                    break;
                case TO_SCAN:
                    // Same scan command the refresh button sends.
                    onItemClickListener.onClickScanWifi(scanWifi());
                    break;
            }
        }
    }

    /**
     * 扫描Wifi
     *
     * @return
     */
    private byte[] scanWifi() {
        // Scan command: 0x80 followed by 0x01.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0x80;
        bytes[1] = (byte) 0x01;
        return bytes;
    }

    /**
     * 获取当前连接的wifi
     *
     * @return
     */
    private byte[] getConnectWifiName() {
        return new byte[]{(byte) 0x94};
    }

    /**
     * Replaces the intent onItem starts; it takes effect only if set before a row is picked.
     */
    public void setJumpNextActivityIntent(Intent intent) {
        this.jumpNextActivityIntent = intent;
    }

    /**
     * onClickScanWifi and onGetWifiName carry bytes to send to the device; onErrorNull receives
     * the fallback intent when the next screen cannot be started.
     */
    public interface OnListener {
        void onClickScanWifi(byte[] bytes);

        void onGetWifiName(byte[] bytes);

        void onErrorNull(Intent intent);
    }
}
