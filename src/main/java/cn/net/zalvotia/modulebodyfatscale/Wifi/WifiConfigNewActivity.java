/*
 * Walks a scale through joining a Wi-Fi network over BLE and shows the outcome. onCreate resolves
 * the stored device to its live BleDevice, registers this activity as its Wi-Fi listener and calls
 * configure, which sends the network's MAC. Each zero-status answer in
 * onSetWifiNameOrPawOrConnectCallback sends the next step, password then connect, so the steps run
 * one at a time in that order. A non-zero status or a missing device ends in showResult(false),
 * and its retry button starts again from the MAC step.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.os.Bundle;
import android.view.View;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityConfigurWifiiBinding;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;

import java.nio.charset.StandardCharsets;

/**
 * The last step of putting the type-17 scale on a Wi-Fi network: over BLE it gives the scale the
 * network (its MAC), then the password, then asks it to connect, and shows whether it joined.
 */
public class WifiConfigNewActivity extends BaseLanguageActivity implements OnWifiInfoListener {
    private ActivityConfigurWifiiBinding binding;
    private BleDevice bleDevice;
    private String wifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigurWifiiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wifiName = getIntent().getStringExtra("wifi_name");
        binding.tvName.setText(wifiName);
        binding.tvStatusFail.setText(R.string.body_fat_scale_connecting);
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvAgain.setOnClickListener(v -> configure());
        // The device id comes from the intent, or from the id SPbodyfat holds when the extra is
        // absent. If no row matches, bleDevice stays null.
        Device device = DBHelper.getInstance().findDevice(getIntent().getLongExtra("device_id", SPbodyfat.getInstance().getDeviceId()));
        bleDevice = device == null ? null : AILinkBleManager.getInstance().getBleDevice(device.getMac());
        // With no BLE device nothing is sent and no listener is registered; retry then only
        // repeats this failure through configure's own null check.
        if (bleDevice == null) {
            showResult(false);
            return;
        }
        // Registered before configure sends, so the answer to the first command reaches this
        // activity.
        bleDevice.setOnWifiInfoListener(this);
        configure();
    }

    private void configure() {
        if (bleDevice == null) {
            showResult(false);
            return;
        }
        // Hides the retry button and failure title while a run is in progress.
        binding.tvAgain.setVisibility(View.GONE);
        binding.failTitle.setVisibility(View.GONE);
        byte[] mac = macBytes(getIntent().getStringExtra("wifi_mac"));
        byte[] command = new byte[mac.length + 1];
        command[0] = (byte) BleSendCmdUtil.WIFI_SET_MAC;
        System.arraycopy(mac, 0, command, 1, mac.length);
        bleDevice.sendData(new SendBleBean(command));
    }

    /**
     * Splits a colon-separated hex MAC into raw bytes, e.g. "A4:0B:1C" gives {0xA4, 0x0B, 0x1C}.
     * Each part must parse as base 16. A null MAC gives an empty array, so only the command byte
     * is sent.
     */
    private static byte[] macBytes(String mac) {
        String[] parts = mac == null ? new String[0] : mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    /**
     * The scale's answer to each step (0 = done): MAC, then password, then the connection.
     */
    @Override
    public void onSetWifiNameOrPawOrConnectCallback(int cmdType, int status) {
        if (status != 0) {
            showResult(false);
        } else if (cmdType == BleSendCmdUtil.WIFI_SET_MAC) {
            String pwd = getIntent().getStringExtra("wifi_password");
            // A null password is sent as an empty one: a frame holding only WIFI_SET_PWD.
            byte[] p = pwd == null ? new byte[0] : pwd.getBytes(StandardCharsets.UTF_8);
            byte[] command = new byte[p.length + 1];
            command[0] = (byte) BleSendCmdUtil.WIFI_SET_PWD;
            System.arraycopy(p, 0, command, 1, p.length);
            bleDevice.sendData(new SendBleBean(command));
        } else if (cmdType == BleSendCmdUtil.WIFI_SET_PWD) {
            // The password was accepted, so the connect command follows.
            bleDevice.sendData(new SendBleBean(new byte[]{(byte) BleSendCmdUtil.WIFI_CONNECT, 0x01}));
        } else if (cmdType == BleSendCmdUtil.WIFI_CONNECT) {
            showResult(true);
        }
    }

    /**
     * Only success stores the network name in SPbodyfat; failure keeps the stored name and offers
     * retry.
     */
    private void showResult(boolean joined) {
        if (joined) {
            SPbodyfat.getInstance().saveWifiName(wifiName);
            binding.tvStatusFail.setText(R.string.body_fat_scale_connection_success);
        } else {
            binding.tvStatusFail.setText(R.string.body_fat_scale_connect_failed_tips);
            binding.failTitle.setVisibility(View.VISIBLE);
            binding.tvAgain.setVisibility(View.VISIBLE);
        }
    }
}
