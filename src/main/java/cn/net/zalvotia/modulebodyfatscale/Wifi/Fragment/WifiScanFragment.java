/*
 * Shows the Wi-Fi networks that a caller feeds in through addWifiInfo, lets the user pick one and
 * type a password, and passes the choice back through OnselectWifilistener. The scan list and the
 * connect panel share one layout: choosing a row hides the list container and shows the panel, and
 * Cancel reverses this. wifiInfoList backs the adapter, and wifiInfoBean holds the row last
 * tapped, which the confirm button later reads. The listener must be set before any refresh, row
 * or confirm click, because those paths call it without a null check.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi.Fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.ViewHolder;
import cn.net.zalvotia.modulebodyfatscale.Bean.WifiInfoBean;
import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.T;

import com.normevik.modulebase.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiScanFragment extends BaseFragment {

    /**
     * Container for the scan list, hidden while the connect panel is shown.
     */
    private LinearLayoutCompat fragment_wifiscan_ll;
    private ConstraintLayout fragment_connectwifi_cl;
    private TextView current_wifi;
    private TextView enable_wifi_tv;
    private RecyclerView enable_wifi_rv;
    private ImageView fragment_wifiscan_enablelist_iv_refre;
    private ProgressBar fragment_wifiscan_enablelist_iv;
    private Button fragment_connectwifi_btn;
    private TextView fragment_connectwifi_name;
    private EditText fragment_connectwifi_paw;
    private Button fragment_connectwifi_startvonnect_bt;

    /**
     * Rows for the adapter; refresh clicks clear it and addWifiInfo appends to it.
     */
    private List<WifiInfoBean> wifiInfoList;
    /**
     * Network picked from the list; set in the row click handler and read by the connect panel and
     * the confirm button.
     */
    private WifiInfoBean wifiInfoBean;

    public WifiScanFragment(){
        LayoutId = R.layout.fragment_wifi_scan;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void findView(View view) {
        fragment_wifiscan_ll = view.findViewById(R.id.fragment_wifiscan_ll);
        fragment_connectwifi_cl = view.findViewById(R.id.fragment_connectwifi_cl);
        current_wifi = view.findViewById(R.id.fragment_wifiscan_current_wifi);
        // A tap on the current-connection header reaches OnclickEvent, but no branch there handles
        // its id.
        current_wifi.setOnClickListener(this);
        enable_wifi_tv = view.findViewById(R.id.fragment_wifiscan_enablelist_tv);
        enable_wifi_rv = view.findViewById(R.id.fragment_wifiscan_enablelist_rv);
        fragment_wifiscan_enablelist_iv_refre = view.findViewById(R.id.fragment_wifiscan_enablelist_iv_refre);
        fragment_wifiscan_enablelist_iv = view.findViewById(R.id.fragment_wifiscan_enablelist_iv);
        enable_wifi_rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        fragment_wifiscan_enablelist_iv_refre.setOnClickListener(this);
    }
    /**
     * The panel's child views are looked up only on first use, with fragment_connectwifi_name as
     * the marker, so listeners are attached once however many rows are tapped.
     */
    private void addWifiConnectWifiView() {
        if (fragment_connectwifi_cl.getVisibility() == View.GONE)
            fragment_connectwifi_cl.setVisibility(View.VISIBLE);
        if (fragment_connectwifi_name == null) {
            fragment_connectwifi_btn = view.findViewById(R.id.fragment_connectwifi_btn);
            fragment_connectwifi_name = view.findViewById(R.id.fragment_connectwifi_name);
            fragment_connectwifi_paw = view.findViewById(R.id.fragment_connectwifi_paw);
            fragment_connectwifi_startvonnect_bt = view.findViewById(R.id.fragment_connectwifi_startvonnect_bt);
            fragment_connectwifi_btn.setOnClickListener(this);
            fragment_connectwifi_startvonnect_bt.setOnClickListener(this);
        }
        fragment_connectwifi_name.setText(wifiInfoBean.getWifiname());
    }
    @Override
    protected void initData() {
        wifiInfoList = new ArrayList<>();
        // The adapter is attached only once, but the list is replaced on every call, while the
        // adapter always reads the current field.
        if (wifilistAdapter == null){
            wifilistAdapter = new WifilistAdapter();
            enable_wifi_rv.setAdapter(wifilistAdapter);
        }
    }

    private WifilistAdapter wifilistAdapter;
    /**
     * 添加wifi list
     *
     * @param wifiInfoBean1
     */
    public void addWifiInfo(WifiInfoBean wifiInfoBean1) {
        // Returns early until the views and the list and adapter from initData exist, so results
        // that arrive earlier are dropped.
        if (getContext() == null || wifiInfoList == null ||  wifilistAdapter == null || current_wifi == null)
            return;
        // Status 2 puts the network in the header line with its signal icon instead of in the
        // list; other entries are appended only when they have a name.
        if (wifiInfoBean1.getWifistatusinfo() == 2) {//判断是否已经连接，是的话显示已经连接wifi，否的话显示列表
            current_wifi.setVisibility(View.VISIBLE);
            current_wifi.setText(TextUtils.setTitleText(getContext(), wifiInfoBean1.getWifiname(), getContext().getResources()
                    .getColor(R.color.blue), 16, getString(R.string.body_fat_wifi_current_connection, "")));
                current_wifi.setCompoundDrawablesWithIntrinsicBounds(null, null, getWifiIcon(wifiInfoBean1.getType(), wifiInfoBean1.getDb()), null);
        } else {
            if (wifiInfoBean1.getWifiname() != null)
                wifiInfoList.add(wifiInfoBean1);
            wifilistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Either value of isScan hides the spinner and brings back the refresh icon, so any call ends
     * the loading state that a refresh click starts.
     */
    public void scanWifi(boolean isScan) {
        if (enable_wifi_tv == null)
            return;
        if (isScan) {
            fragment_wifiscan_enablelist_iv.setVisibility(View.GONE);
            fragment_wifiscan_enablelist_iv_refre.setVisibility(View.VISIBLE);
        }else {
            fragment_wifiscan_enablelist_iv.setVisibility(View.GONE);
            fragment_wifiscan_enablelist_iv_refre.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void chageTheme(int i) {
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.fragment_wifiscan_enablelist_iv_refre){//刷新wifi列表
            // The scan is requested before the list is cleared; results that addWifiInfo appends
            // afterward fill the emptied list, and the spinner replaces the refresh icon until
            // scanWifi is called.
            onselectWifilistener.scamwifi();
            wifiInfoList.clear();
            if (wifilistAdapter != null)
                wifilistAdapter.notifyDataSetChanged();
            fragment_wifiscan_enablelist_iv.setVisibility(View.VISIBLE);
            fragment_wifiscan_enablelist_iv_refre.setVisibility(View.GONE);
        }else if (id == R.id.fragment_connectwifi_btn){//取消连接wifi
            fragment_connectwifi_cl.setVisibility(View.GONE);
            fragment_wifiscan_ll.setVisibility(View.VISIBLE);
            // Clears the typed password so it does not carry over to the next network chosen.
            fragment_connectwifi_paw.setText("");
            }else if (id == R.id.fragment_connectwifi_startvonnect_bt) {//确认连接wifi
            // An empty password is allowed through, but one of 1 to 7 characters after trimming
            // shows a tip; for example "abc" is rejected and "" is sent as it is.
            if (fragment_connectwifi_paw.getText().toString().trim().length() < 8 && !fragment_connectwifi_paw.getText().toString().trim().isEmpty()) {
                T.showShort(getContext(), getContext().getString(R.string.body_fat_scale_blewifi_password_tips));//密码格式不正确
            } else {
                onselectWifilistener.onSelectWifi(wifiInfoBean.getWifiname(), wifiInfoBean.getMac(), fragment_connectwifi_paw.getText().toString().trim() == null ? "" : fragment_connectwifi_paw.getText().toString().trim());
            }
        }
    }

    /**
     * 加密方式
     *
     * @param encryptionType
     * @return
     */
    private String EncryptiontypetoStr(int encryptionType) {//返回加密类型
        // Codes 1 to 5 map to fixed labels; 0 and any unknown code fall through to the localized
        // open-network string.
        String str = "";
        switch (encryptionType) {
            case 0x1:
                str = "WEP";
                break;
            case 0x2:
                str = "WPA_PSK";
                break;
            case 0x3:
                str = "WPA2_PSK";
                break;
            case 0x4:
                str = "WPA_WPA_2_PSK";
                break;
            case 0x5:
                str = "WPA2_ENTERPRISE";
                break;
            case 0x0:
            default:
                str = getContext().getResources().getString(R.string.body_fat_wifi_Encryption_type_open);
                break;
        }
        return str;
    }

    /**
     * 设置wifi range
     *
     * @param wifistandard
     * @param db
     * @return
     */
    private Drawable getWifiIcon(int wifistandard, int db) {//设置wifi信号强度
        // A nonzero type selects the "ps" icon set; db then picks one of four levels by thresholds
        // 90, 60 and 30, so db 75 gives icon 2 and db 30 gives icon 4.
        if (wifistandard != 0) {
            if (db > 90)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_ps_1);
            else if (db > 60)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_ps_2);
            else if (db > 30)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_ps_3);
            else
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_ps_4);
        } else {
            if (db > 90)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_1);
            else if (db > 60)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_2);
            else if (db > 30)
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_3);
            else
                return getResources().getDrawable(R.mipmap.wifi_ble_wifi_signal_4);
        }
    }

    /**
     * @param onselectWifilistener wifi列表点击与按钮点击监听
     */
    public void setOnselectWifilistener(OnselectWifilistener onselectWifilistener) {
        this.onselectWifilistener = onselectWifilistener;
    }

    private OnselectWifilistener onselectWifilistener;

    /**
     * wifi列表点击与按钮点击监听
     */
    public interface OnselectWifilistener {
        void onSelectWifi(String ssid, String mac, String pwd);

        void scamwifi();

        void changStatus();
    }

    /**
     * Draws each wifiInfoList entry as one text row with its name, encryption label and signal
     * icon.
     */
    public class WifilistAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_wifi_list, parent, false));
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int id = R.id.adapter_wifiInfo;
            holder.setText(id, TextUtils.setTitleText(getContext(), wifiInfoList.get(position).getWifiname(), getContext().getResources().getColor(R.color.font_1), 16, EncryptiontypetoStr(wifiInfoList.get(position).getType())));
            holder.getTextView(id).setCompoundDrawablesWithIntrinsicBounds(null, null, getWifiIcon(wifiInfoList.get(position).getType(), wifiInfoList.get(position).getDb()), null);
            holder.getTextView(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so the size check skips the tap if a
                    // refresh has since shrunk the list.
                    if (wifiInfoList.size() > position) {
                        wifiInfoBean = wifiInfoList.get(position);
                        // The listener is told before the list is hidden and the connect panel is
                        // filled with this network's name.
                        onselectWifilistener.changStatus();
                        fragment_wifiscan_ll.setVisibility(View.GONE);
                        addWifiConnectWifiView();
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return wifiInfoList.size();
        }
    }

}
