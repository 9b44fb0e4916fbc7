/*
 * Shows a scanned network list in a RecyclerView. Each row shows the network name, or a
 * placeholder when it is blank, plus a security label and a signal icon picked from security type
 * and strength. The list is held by reference, so the owner changes it and calls
 * notifyDataSetChanged; a tap on a name passes that row's WiFiBean to OnItemClickListener.
 */
package com.normevik.modulebase.WiFiBaseInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.List;

public class WiFiInfoAdapter extends RecyclerView.Adapter<WiFiInfoAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list object the owner fills; the adapter reads it in place.
     */
    private List<WiFiBean> list;
    private OnItemClickListener onItemClickListener;

    public WiFiInfoAdapter(Context context, List<WiFiBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wifi_info, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        WiFiBean wiFiBean = list.get(i);
        // Null or empty names show a placeholder string instead.
        if (wiFiBean.getWifiName() != null && !wiFiBean.getWifiName().isEmpty()) {
            viewHolder.tv_name.setText(wiFiBean.getWifiName());
        } else {
            viewHolder.tv_name.setText(context.getString(R.string.wifi_base_unknown_wifi));
        }

        viewHolder.tv_type.setText(getType(wiFiBean.getType()));
        // The signal icon is set as the right-hand compound drawable of the name.
        viewHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, getWifiIcon(wiFiBean.getType(), wiFiBean.getDb()), 0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            // Clicks read the holder's current layout position, so the WiFiBean passed on is the
            // one now shown in that row.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItem(list.get(getLayoutPosition()));
                }
            });
        }
    }

    /**
     * 配网图标
     *
     * @param EncryptionType 0：OPEN 安全模式：无加密方式
     *                       1：WEP 安全模式：WEP
     *                       2：WPA_PSK 安全模式：WPA_PSK
     *                       3：WPA2_PSK 安全模式：WPA2_PSK
     *                       4：WPA_WPA_2_PSK 安全模式：WPA_WPA_2_PSK
     *                       5：WPA2_ENTERPRISE 安全模式：WPA2_ENTERPRISE
     * @param rssi
     * @return
     */
    private int getWifiIcon(int EncryptionType, int rssi) {
        // Open networks (type 0) use the plain icon set and any other type uses the _ps_ set.
        // Within each set, values above 100, 80 and 60 pick icons 1, 2 and 3, and anything else
        // picks icon 4. Example: type 3 with db 90 gives wifi_ble_wifi_signal_ps_2.
        if (EncryptionType == 0) {
            if (rssi > 100) {
                return R.mipmap.wifi_ble_wifi_signal_1;
            } else if (rssi > 80) {
                return R.mipmap.wifi_ble_wifi_signal_2;
            } else if (rssi > 60) {
                return R.mipmap.wifi_ble_wifi_signal_3;
            } else {
                return R.mipmap.wifi_ble_wifi_signal_4;
            }
        } else {
            if (rssi > 100) {
                return R.mipmap.wifi_ble_wifi_signal_ps_1;
            } else if (rssi > 80) {
                return R.mipmap.wifi_ble_wifi_signal_ps_2;
            } else if (rssi > 60) {
                return R.mipmap.wifi_ble_wifi_signal_ps_3;
            } else {
                return R.mipmap.wifi_ble_wifi_signal_ps_4;
            }
        }
    }


    /**
     * 0：OPEN 安全模式：无加密方式
     * 1：WEP 安全模式：WEP
     * 2：WPA_PSK 安全模式：WPA_PSK
     * 3：WPA2_PSK 安全模式：WPA2_PSK
     * 4：WPA_WPA_2_PSK 安全模式：WPA_WPA_2_PSK
     * 5：WPA2_ENTERPRISE 安全模式：WPA2_ENTERPRISE
     *
     * @param type
     * @return
     */
    private String getType(int type) {
        // Types 1 to 5 return fixed labels; 0 and any unknown code fall back to the localized
        // open-network string.
        switch (type) {
            case 1:
                return "WEP";
            case 2:
                return "WPA_PSK";
            case 3:
                return "WPA2_PSK";
            case 4:
                return "WPA_WPA_2_PSK";
            case 5:
                return "WPA2_ENTERPRISE";
            default:
                return context.getString(R.string.device_wifi_type_open);
        }
    }

    public interface OnItemClickListener {
        void onItem(WiFiBean wiFiBean);
    }
}
