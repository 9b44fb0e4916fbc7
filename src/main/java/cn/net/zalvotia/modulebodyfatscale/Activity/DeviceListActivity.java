/*
 * Lists the accounts bound to the scale whose device id is stored in SPbodyfat, and unbinds an
 * account when the adapter reports a tap on it. The first display and each successful removal both
 * go through load, which fetches the list again and replaces the adapter's contents. The shown
 * rows and the count therefore come from the server's latest answer rather than a local edit. A
 * failed request in either path leaves the screen unchanged.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.zalvotia.modulebodyfatscale.Adapter.DeviceListAdapter;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceListBean;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityBodyfatDevicelistBinding;

import com.normevik.modulebase.BaseLanguageActivity;

import java.util.ArrayList;

/**
 * The accounts that use the Wi-Fi scale; tapping one removes it from the scale.
 */
public class DeviceListActivity extends BaseLanguageActivity {
    private ActivityBodyfatDevicelistBinding binding;
    private DeviceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyfatDevicelistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The id is read once, so both the unbind callback and every reload use this same value
        // while the screen is open.
        long deviceId = SPbodyfat.getInstance().getDeviceId();
        adapter = new DeviceListAdapter(this, new ArrayList<>(), entity ->
                HttpUtil.getHttpUtil().delDeviceList(deviceId, entity.getAppUserId(), new HttpUtil.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The list is reloaded rather than one row being dropped locally, so the
                        // rows and the count come from one fresh response.
                        load(deviceId);
                    }

                    @Override
                    public void onFailed() {
                    }
                }));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        load(deviceId);
    }

    private void load(long deviceId) {
        HttpUtil.getHttpUtil().getDeviceList(deviceId, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                DeviceListBean bean = (DeviceListBean) data;
                // A null data field becomes an empty list, which shows no rows and a count of 0.
                adapter.setLists(bean.getData() == null ? new ArrayList<>() : bean.getData());
                // The count is taken from the adapter after setLists, so three returned accounts
                // show "3".
                binding.tvDeviceNum.setText(String.valueOf(adapter.getItemCount()));
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
