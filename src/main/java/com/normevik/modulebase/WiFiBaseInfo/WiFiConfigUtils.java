/*
 * Drives a WiFi provisioning screen. It reads the target network from the activity's intent, walks
 * the device through a fixed exchange of byte commands handed to the Listener, and turns each
 * device reply into the next step. Control runs from START (MAC command 0x84), to onConfigState
 * 0x84 (password packets 0x86), to onConfigState 0x86 (connect 0x88), to onBleConnectStatus 3
 * (name query 0x94), to onWiFiName (did query 0x93), to onDid non-zero (SUCCESS, then FINISH
 * closes the activity). All steps run on one Handler whose TIMEOUT message is the only path to the
 * fail layout; replies cancel and re-arm it. The host sets the layout from getViewId, calls
 * initView once, then forwards device replies to the public on* methods.
 */
package com.normevik.modulebase.WiFiBaseInfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WiFiConfigUtils {
    /**
     * 启动
     */
    private final int START = 0;
    /**
     * 超时
     */
    private final int TIMEOUT = 1;
    /**
     * 配网成功
     */
    private final int SUCCESS = 2;
    /**
     * 完成
     */
    private final int FINISH = 3;
    /**
     * 检测did
     */
    private final int CHECK = 4;
    /**
     * 查询wifi状态
     */
    private final int GetWiFiState = 5;

    /**
     * Taken out of its WeakReference at once in the constructor, so this field is an ordinary
     * strong reference; every view lookup, string and finish call goes through it.
     */
    private AppCompatActivity appCompatActivity;

    /**
     * 是否配网成功(可能手动断开)
     */
    private boolean isConnectSuccess;

    /**
     * Built with Handler's no-argument constructor, so it is tied to the Looper of the thread that
     * builds this object, and all delayed steps run on that thread.
     */
    private MyHandler myHandler;

    /**
     * Delay in ms before the next did re-query. It grows by 1000 on each CHECK, and re-queries
     * stop once it reaches 7000, so the waits are 2000, 3000, 4000, 5000 and 6000.
     */
    private int CHECK_TIMEOUT = 2000;
    private int check_error = 0;

    public Toolbar tb_public_title;
    public TextView tv_public_title, tv_retry, tv_cancel, tv_error, tv_connect_state;
    private TextView tv_current_wifi;
    public LinearLayout ll_config_fail, ll_config_ing;
    /**
     * Filled from the activity's intent extras in initData; wifi_mac is the colon-separated string
     * that getWifiMac splits.
     */
    public String wifi_name, wifi_password, wifi_mac;
    /**
     * Started by the retry button just before this activity finishes.
     */
    private Intent tryIntent;
    private Listener listener;
    private ImageView iv_icon;
    private Device device;
    /**
     * Text put in tv_error when TIMEOUT fires. It starts as the generic failure message and is
     * replaced by onBleConnectStatus when the device reports a failure reason.
     */
    private String error;


    /**
     * Only stores references; nothing is sent or scheduled until initView runs.
     */
    public WiFiConfigUtils(AppCompatActivity appCompatActivity, Device device, Intent tryIntent, Listener listener) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity).get();
        this.listener = listener;
        this.device = device;
        this.tryIntent = tryIntent;
        this.myHandler = new WeakReference<>(new MyHandler()).get();

    }

    public int getViewId() {
        return R.layout.activity_base_wifi_config;
    }

    /**
     * Looks up every view in the activity, so the activity's content view must already be the
     * layout from getViewId; then initData starts the exchange.
     */
    public void initView() {
        tv_connect_state = appCompatActivity.findViewById(R.id.tv_connect_state);
        tv_current_wifi = appCompatActivity.findViewById(R.id.tv_current_wifi);
        tb_public_title = appCompatActivity.findViewById(R.id.tb_public_title);
        tv_public_title = appCompatActivity.findViewById(R.id.tv_public_title);
        tv_retry = appCompatActivity.findViewById(R.id.tv_try);
        tv_cancel = appCompatActivity.findViewById(R.id.tv_cancel);
        iv_icon = appCompatActivity.findViewById(R.id.iv_icon);
        ll_config_fail = appCompatActivity.findViewById(R.id.ll_config_fail);
        ll_config_ing = appCompatActivity.findViewById(R.id.ll_config_ing);
        tv_error = appCompatActivity.findViewById(R.id.tv_error);


        // The toolbar is set up only when the title view exists in the layout; tb_public_title is
        // then used without its own null check.
        if (tv_public_title != null) {
            tv_public_title.setText("");
            tb_public_title.setTitle("");
            appCompatActivity.setSupportActionBar(tb_public_title);
            tb_public_title.setBackgroundColor(appCompatActivity.getResources().getColor(R.color.public_white));
        }
        initData();
    }

    /**
     * View事件统一在这里
     */
    private void initData() {
        // WIFI_NAME and WIFI_MAC match the extras WiFiInfoListUtil.onItem puts on its next-screen
        // intent. A missing WIFI_PASSWORD is null, which getPassword treats like an empty password
        // through TextUtils.isEmpty.
        wifi_name = appCompatActivity.getIntent().getStringExtra("WIFI_NAME");
        wifi_mac = appCompatActivity.getIntent().getStringExtra("WIFI_MAC");
        wifi_password = appCompatActivity.getIntent().getStringExtra("WIFI_PASSWORD");
        error = appCompatActivity.getString(R.string.wifi_base_connect_wifi_fail_1);
        // Right after this, a 45 s overall timeout and the START step 1 s later are armed; if the
        // device never answers the MAC command, that 45 s timer shows the failure.
        tv_current_wifi.setText(appCompatActivity.getString(R.string.wifi_config_current_wifi, wifi_name));
        //超时计时器 45s
        myHandler.sendEmptyMessageDelayed(TIMEOUT, 45000);
        //启动
        myHandler.sendEmptyMessageDelayed(START, 1000);


        // Looks up a custom bind icon by the device's type, vid and pid. With no record or no
        // icon, the built-in image for the type is shown; otherwise both the built-in image and
        // the custom icon go to GlideShowImgUtil.
        CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(device.getType(), device.getVid(), device.getPid());
        if (customizeInfo == null || customizeInfo.getBindIcon() == null) {
            iv_icon.setImageResource(DeviceTypeUtils.getDeviceBindImage(device.getType()));
        } else {
            GlideShowImgUtil.showDefaultImg(appCompatActivity, DeviceTypeUtils.getDeviceBindImage(device.getType()), customizeInfo.getBindIcon(), iv_icon);

        }


        /**
         * 取消
         */
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCompatActivity.finish();
            }
        });
        /**
         * 重试
         */
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the retry intent given to the constructor, then closes this screen.
                appCompatActivity.startActivity(tryIntent);
                appCompatActivity.finish();
            }
        });
    }

    /**
     * Every reply first cancels the pending timeout. 0x84, 0x86 and 0x88 re-arm it. Any other
     * stateCode leaves no timeout pending.
     */
    public void onConfigState(int stateCode, int state) {
        myHandler.removeMessages(TIMEOUT);
        // Reply to the MAC command: only state 0 sends the password packets from getPassword. Any
        // other state just waits 5 s, so TIMEOUT shows the failure unless another reply arrives
        // first.
        if (stateCode == 0X84) {
            if (state == 0) {
                listener.onSendPaw(getPassword());
                myHandler.sendEmptyMessageDelayed(TIMEOUT, 5000);
            } else {
                myHandler.sendEmptyMessageDelayed(TIMEOUT, 5000);
            }
        } else if (stateCode == 0X86) {
            // Set for any state of the 0x86 reply. onBleConnectStatus accepts a connected report
            // (3) only after this.
            isConnectSuccess = true;
            if (state == 0) {
                // State 0 sends the connect command 0x88 0x01; both branches wait 5 s for the next
                // reply.
                listener.onStartConnect(getConnectWifi());
                myHandler.sendEmptyMessageDelayed(TIMEOUT, 5000);
            } else {
                myHandler.sendEmptyMessageDelayed(TIMEOUT, 5000);
            }
        } else if (stateCode == 0X88) {
            // Reply to the connect command: allows 15 s for the device to join the network and
            // report through onBleConnectStatus.
            myHandler.sendEmptyMessageDelayed(TIMEOUT, 15000);
        }
    }

    /**
     * 设备连接wifi的状态
     * isConnect为3且已发起连接时表示配网成功，为1时表示失败
     * 失败时state为原因，-1时需另外查询wifi状态
     *
     * @param isConnect
     * @param state
     */
    public void onBleConnectStatus(int isConnect, int state) {
        Log.e("WiFiConfigUtils", "配网状态" + isConnect);
        // A connected report is ignored until a 0x86 reply has set isConnectSuccess. A failure
        // report clears it, so a later 3 needs a new 0x86 first.
        if (isConnect == 3 && isConnectSuccess) {
            // Cancels the failure timer and any pending state query before the name check, which
            // then gets its own 5 s timer.
            myHandler.removeMessages(TIMEOUT);
            myHandler.removeMessages(GetWiFiState);
            Log.e("WiFiConfigUtils", "配网成功" + isConnect);
            //查询当前设备所连接的wifi
            listener.onCheckWiFiName(getConnectWifiName());
            myHandler.sendEmptyMessageDelayed(TIMEOUT, 5000);
        } else if (isConnect == 1) {
            isConnectSuccess = false;
            if (state == 0) {
                error = appCompatActivity.getString(R.string.wifi_base_connect_wifi_fail_1);
            } else if (state == 1) {
                error = appCompatActivity.getString(R.string.wifi_base_connect_wifi_fail_3);
            } else if (state == 2) {
                error = appCompatActivity.getString(R.string.wifi_base_connect_wifi_fail_2);
            } else if (state == 3) {
                error = appCompatActivity.getString(R.string.wifi_base_connect_wifi_fail_4);
            } else if (state == -1) {
                //查询wifi状态
                myHandler.sendEmptyMessageDelayed(GetWiFiState, 1000);
            }
            Log.e("WiFiConfigUtils", "配网失败" + error + "  " + state);
        }
    }

    /**
     * 检查当前设备所连接的wifi
     *
     * @param name
     */
    public void onWiFiName(String name) {
        // Any reported name moves on; the name is not compared with wifi_name here.
        myHandler.removeMessages(TIMEOUT);
        //超时计时器 10s
        myHandler.sendEmptyMessageDelayed(TIMEOUT, 10000);
        //查询设备did
        listener.onCheckDeviceId(getDeviceDid());

    }

    public void onDid(long did) {
        // A non-zero did counts as success: timers and pending checks are cleared and SUCCESS runs
        // 1 s later. Removing SUCCESS first keeps repeated replies from queuing it twice.
        if (did != 0) {
            myHandler.removeMessages(TIMEOUT);
            myHandler.removeMessages(CHECK);
            myHandler.removeMessages(SUCCESS);
            myHandler.sendEmptyMessageDelayed(SUCCESS, 1000);
        } else {
            // A zero did schedules another query through CHECK while CHECK_TIMEOUT is below 7000.
            // The 10 s TIMEOUT from onWiFiName stays pending on this path, so it can end the
            // attempt before the 2000 + 3000 + 4000 + 5000 + 6000 ms of retry waits finish.
            if (CHECK_TIMEOUT < 7000) {
                myHandler.sendEmptyMessageDelayed(CHECK, CHECK_TIMEOUT);
            }
        }
    }

    /**
     * Builds the 7-byte MAC command: 0x84, then the six MAC octets parsed as hex in reverse order.
     * Example: "01:02:03:04:05:06" gives 84 06 05 04 03 02 01. An empty wifi_mac leaves bytes 1 to
     * 6 at zero.
     */
    private byte[] getWifiMac() {
        byte[] wifiMac = new byte[7];
        wifiMac[0] = (byte) 0x84;
        if (!wifi_mac.isEmpty()) {
            String[] split = wifi_mac.split(":");
            for (int i = 0; i < split.length; i++) {
                wifiMac[i + 1] = (byte) Integer.parseInt(split[split.length - 1 - i], 16);
            }
        }
        return wifiMac;
    }

    /**
     * Splits the password into 0x86 packets of at most 14 data bytes. Every packet but the last
     * has type 1, and the last has type 0. Example: 30 bytes give chunks of 14 (type 1), 14 (type
     * 1) and 2 (type 0); exactly 14 bytes give one type-0 packet; an empty or null password gives
     * the single packet 86 00.
     */
    private List<byte[]> getPassword() {
        List<byte[]> list = new ArrayList<>();

        if (TextUtils.isEmpty(wifi_password)) {
            list.add(setWifiPwd(00, new byte[]{}));
        } else {
            byte[] bytes = BleStrUtils.stringToBytes(wifi_password);
            // If stringToBytes returns null, neither branch runs, and onSendPaw gets an empty
            // list.
            if (bytes != null && bytes.length < 14) {
                list.add(setWifiPwd(00, bytes));
            } else if (bytes != null) {
                byte[] by = bytes;
                int index = 0;
                boolean is = false;
                while (!is) {
                    // by only tracks how many bytes remain, since its length is bytes.length -
                    // index. The data itself is always copied from bytes starting at index.
                    if (by.length > 14) {
                        byte[] w_paw = new byte[14];
                        System.arraycopy(bytes, index, w_paw, 0, w_paw.length);
                        list.add(setWifiPwd(01, w_paw));
                        index += 14;
                        by = Arrays.copyOf(bytes, bytes.length - index);
                    } else {
                        byte[] w_paw = new byte[bytes.length - index];
                        System.arraycopy(bytes, index, w_paw, 0, w_paw.length);
                        list.add(setWifiPwd(00, w_paw));
                        is = true;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Prefixes a chunk with 0x86 and its type byte, so a 14-byte chunk becomes 16 bytes; a null
     * chunk yields just 0x86.
     */
    private byte[] setWifiPwd(int type, byte[] bytes) {
        if (bytes != null) {
            byte[] wifiInfo = new byte[bytes.length + 2];
            wifiInfo[0] = (byte) 0x86;
            wifiInfo[1] = (byte) type;
            System.arraycopy(bytes, 0, wifiInfo, 2, bytes.length);
            return wifiInfo;
        } else {
            return new byte[]{(byte) 0x86};
        }
    }

    /**
     * Connect command, sent after a 0x86 reply with state 0.
     */
    private byte[] getConnectWifi() {
        return new byte[]{(byte) 0x88, (byte) 0x01};
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    private byte[] getDeviceDid() {
        return new byte[]{(byte) 0x93};
    }

    /**
     * 检查wifi名称
     *
     * @return
     */
    private byte[] getConnectWifiName() {
        return new byte[]{(byte) 0x94};
    }

    /**
     * Runs each step by message code. TIMEOUT, SUCCESS and FINISH start by removing every pending
     * message, so no earlier timer fires after the outcome is decided.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START://开始检查  发送数据给设备 设备开始连接WiFi
                    // First command, sent 1 s after initData; the device answers through
                    // onConfigState with 0x84.
                    listener.onSendMac(getWifiMac());
                    break;
                case TIMEOUT://超时失败
                    myHandler.removeCallbacksAndMessages(null);
                    ll_config_fail.setVisibility(View.VISIBLE);
                    ll_config_ing.setVisibility(View.GONE);
                    tv_current_wifi.setVisibility(View.INVISIBLE);

                    tv_connect_state.setTextColor(appCompatActivity.getResources().getColor(R.color.publicWarningRed));
                    tv_connect_state.setText(appCompatActivity.getString(R.string.wifi_config_fail));
                    // Shows whichever reason onBleConnectStatus stored last, or the generic
                    // message if none was reported.
                    tv_error.setText(error);
                    break;
                case SUCCESS://配网成功

                    myHandler.removeCallbacksAndMessages(null);
                    tv_connect_state.setText(appCompatActivity.getString(R.string.wifi_config_success));
                    // The success text stays up 2 s before FINISH closes the activity.
                    myHandler.sendEmptyMessageDelayed(FINISH, 2000);
                    break;
                case FINISH://完成

                    myHandler.removeCallbacksAndMessages(null);
                    appCompatActivity.finish();
                    break;
                case CHECK://配网成功开始检查
                    // Grows the next wait before re-querying, so the retries in onDid end after
                    // five CHECK runs.
                    CHECK_TIMEOUT += 1000;

                    listener.onCheckDeviceId(getDeviceDid());
                    break;
                case GetWiFiState://检测当前连接到的wifi
                    // The default does nothing. Whether or not it is overridden, the TIMEOUT still
                    // pending ends the attempt unless a later reply moves on.
                    listener.onSpecialGetWiFiState();
                    break;
            }
        }
    }


    /**
     * Each method receives bytes to send to the device; the device's answers come back through
     * onConfigState, onBleConnectStatus, onWiFiName and onDid.
     */
    public interface Listener {
        void onStartConnect(byte[] bytes);

        void onSendMac(byte[] bytes);

        void onSendPaw(List<byte[]> bytes);

        /**
         * 检测当前设备所连接的wifi
         *
         * @param bytes
         */
        void onCheckWiFiName(byte[] bytes);

        /**
         * 检测DID
         *
         * @param bytes
         */
        void onCheckDeviceId(byte[] bytes);

        /**
         * 状态未知时另外判断是否连接wifi
         */
        default void onSpecialGetWiFiState() {

        }
    }

}
