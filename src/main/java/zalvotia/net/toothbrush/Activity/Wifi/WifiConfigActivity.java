/*
 * Drives the toothbrush through joining a Wi-Fi network over Bluetooth, showing progress, success
 * or failure. All timing runs through mHandler messages handled in uiHandlerMessage: a dot
 * animation every 350 ms, a delayed connect command, a failure timeout, device-id polling and the
 * final close. initData sends the network MAC to ToothBrushBleData, and its callbacks then step
 * the exchange. A status-0 reply to command 132 sends the password, a status-0 reply to 134
 * triggers the connect, and a connect status of 3 leads to reading the joined network name and
 * polling the device id until it is non-zero. Errors from callbacks or Bluetooth broadcasts set
 * errorText and post the failure message, which drops every pending message and shows Cancel and
 * Retry.
 */
package zalvotia.net.toothbrush.Activity.Wifi;

import zalvotia.net.toothbrush.Activity.BaseActivity;
import zalvotia.net.toothbrush.BaseConfig;
import zalvotia.net.toothbrush.Ble.ToothBrushBleData;
import zalvotia.net.toothbrush.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description 配置界面
 */

public class WifiConfigActivity extends BaseActivity implements ToothBrushBleData.ToothBrushWiFiCallback, View.OnClickListener {

    private String wifiName;//wifi名称
    private String wifiMac;//wifimac
    private String wifiPassword;//wifi密码
    private String errorText;//错误信息

    private ImageView img_icon;
    private TextView tv_config_status;//配置状态
    private TextView tv_config_wifi_name;//wifi名称
    private TextView tv_config_wifi_tip;
    private LinearLayout ll;//配置中布局
    private View view1, view2, view3, view4, view5;
    private ImageView iv_fail;//失败布局
    private TextView tv_cancel;
    private TextView tv_retry;

    /**
     * Message codes for mHandler; each is handled by one case in uiHandlerMessage.
     */
    private final int Animation = 1;//动画计时
    private final int CONNECTWIFI = 2;//连接wifi
    private final int CONNECTWIFIFAIL = 3;//连接wifi失败
    private final int CONNECTSUCCESS = 4;//连接成功
    private final int FinishActivity = 5;//关闭页面
    private final int CHECKID = 6;//请求deviceID
    private final int RECONNECT = 7;//重连
    private List<View> viewList;
    /**
     * Index of the green dot in viewList, kept in 0..4.
     */
    private int point = 0;//viewList点
    private boolean isConnectSuccess = false;

    private BroadcastReceiver broadcastReceiver;//广播接收
    private Device mDevice;
    /**
     * Set once a 132 reply reports status 0; a 134 reply triggers the connect only while this is
     * true.
     */
    private boolean setWifiMacISsucccess = false;

    /**
     * Counts zero device-id replies, and also sets the retry delay in seconds.
     */
    private int chekId = 0;//记录次数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_toothbrush_wifi_config;
    }

    @Override
    protected void initView() {
        tv_public_title.setText(getString(R.string.tooth_brush_config_wifi_title));
        BaseConfig.isConfigWifi = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The receiver is registered before the extras are read, so a disconnect during setup
        // already posts the failure.
        registerBroad();
        wifiMac = getIntent().getStringExtra("wifi_mac");
        wifiPassword = getIntent().getStringExtra("wifi_password");
        wifiName = getIntent().getStringExtra("wifi_name");
        errorText = getIntent().getStringExtra("ble_STATE");
        ll = (LinearLayout) findViewById(R.id.ll);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        tv_config_status = (TextView) findViewById(R.id.tv_config_status);
        tv_config_wifi_name = (TextView) findViewById(R.id.tv_config_wifi_name);
        tv_config_wifi_tip = (TextView) findViewById(R.id.tv_config_wifi_tip);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_retry = (TextView) findViewById(R.id.tv_retry);
        iv_fail = (ImageView) findViewById(R.id.iv_fail);
        img_icon = (ImageView) findViewById(R.id.img_icon);
    }

    @Override
    protected void initData() {
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        if (mDevice == null) return;

        //设置超时信息
        if (!errorText.isEmpty()) {
            mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
        } else {
            errorText = getString(R.string.tooth_brush_wifi_connect_fail);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 45000);
        }

        viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        viewList.add(view5);

        // The first dot starts green; the Animation case then moves the highlight along the list.
        view1.setBackgroundResource(R.drawable.tooth_brush_bg_cir_green);

        mHandler.sendEmptyMessageDelayed(Animation, 350);

        //设置wifi名称
        tv_config_wifi_name.setText(String.format("%s:%s",
                getResources().getString(R.string.tooth_brush_config_current_net), wifiName));
        //连接

        if (ToothBrushBleData.getInstance() != null) {
            // The callback is attached before the MAC is sent so the reply reaches this screen.
            // CONNECTWIFI at 10 s sends the connect command even if no step reply arrives.
            ToothBrushBleData.getInstance().setToothBrushWiFiCallback(this);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFI, 10000);
            ToothBrushBleData.getInstance().setWifiMac(wifiMac);
        }

        if (mDevice != null) {
            CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(mDevice.getType(), mDevice.getVid(), mDevice.getPid());

            if (customizeInfo != null) {
                if (customizeInfo.getBindIcon() != null) {
                    GlideShowImgUtil.showDefaultImg(this, DeviceTypeUtils.getDeviceBindImage(mDevice.getType()), customizeInfo.getBindIcon(), img_icon);
                }

            }
        }
    }

    /**
     * 分包设置密码
     */
    private void setPaw() {

        if (TextUtils.isEmpty(wifiPassword)) {
            byte[] bytes = {};
            ToothBrushBleData.getInstance().setWifiPwd(0, bytes);
            return;
        }

        // If the conversion yields null, nothing is sent.
        byte[] data = BleStrUtils.stringToBytes(wifiPassword);
        if (null == data) return;
        //包长度，此处蓝牙传输包的长度都是14字节，所以如果超过了14可执行分包操作
        int MAX_GATT_WRITE_PAYLOAD_SIZE = 14;
        // Payloads shorter than 14 bytes go in a single write marked 0. Payloads of 14 or more go
        // through the loop, which marks every chunk but the last with 1 and the last with 0.
        if (data.length < MAX_GATT_WRITE_PAYLOAD_SIZE) {
            //小于14，不用分包
            ToothBrushBleData.getInstance().setWifiPwd(0, data);
        } else {
            //大于14，需要分包，该while会将包括最后一包在内的数据均通过循环发出去
            boolean isFinish = false;
            byte[] originalData = data;
            //记录已经写出过信息的数量
            int hasSendNum = 0;
            while (!isFinish) {
                // originalData is used only for its length, which equals the bytes still unsent.
                // For 20 bytes, 20 > 14 sends bytes 0..13 marked 1 and leaves hasSendNum at 14 and
                // the length at 6; the else branch then sends bytes 14..19 marked 0. Exactly 14
                // bytes skip the first branch and go out as one chunk marked 0.
                if (originalData.length > MAX_GATT_WRITE_PAYLOAD_SIZE) {
                    byte[] currentData = new byte[MAX_GATT_WRITE_PAYLOAD_SIZE];
                    System.arraycopy(data, hasSendNum, currentData, 0, MAX_GATT_WRITE_PAYLOAD_SIZE);
                    ToothBrushBleData.getInstance().setWifiPwd(1, currentData);
                    hasSendNum += MAX_GATT_WRITE_PAYLOAD_SIZE;
                    originalData = Arrays.copyOf(data, data.length - hasSendNum);
                } else {
                    int length = data.length - hasSendNum;
                    byte[] currentData = new byte[length];
                    System.arraycopy(data, hasSendNum, currentData, 0, length);
                    ToothBrushBleData.getInstance().setWifiPwd(0, currentData);
                    //结束包已经通过循环发送出去，循环可以结束了
                    isFinish = true;
                }
            }
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case Animation: //动画
                // Dims the current dot, advances, wraps 5 back to 0 and lights the next, so from
                // point 4 view5 is dimmed and view1 lit. Each run re-posts itself, so the loop
                // stops only when the queue is cleared.
                int point1 = point++;
                viewList.get(point1).setBackgroundResource(R.drawable.tooth_brush_bg_cir);
                if (point >= 5) {
                    point = 0;
                }
                viewList.get(point).setBackgroundResource(R.drawable.tooth_brush_bg_cir_green);
                mHandler.sendEmptyMessageDelayed(Animation, 350);
                break;
            case CONNECTWIFI://连接wifi
                if (ToothBrushBleData.getInstance() != null) {
                    ToothBrushBleData.getInstance().connectWifi();
                }
                break;
            case CONNECTWIFIFAIL://连接wifi失败
                // Clearing the queue stops the animation, the polling, any pending connect and any
                // second queued failure message, so queued messages cannot redraw the failure
                // screen.
                mHandler.removeCallbacksAndMessages(null);//移出所有消息
                tv_config_status.setText(getResources().getString(R.string.tooth_brush_config_wifi_fail));
                tv_config_status.setTextColor(getResources().getColor(R.color.publicWarningRed));
                tv_config_wifi_name.setText(errorText);
                tv_config_wifi_tip.setVisibility(View.INVISIBLE);

                ll.setVisibility(View.GONE);
                iv_fail.setVisibility(View.VISIBLE);

                tv_cancel.setVisibility(View.VISIBLE);
                tv_retry.setVisibility(View.VISIBLE);
                // Cancel and Retry get listeners only here, so they act only on the failure
                // screen.
                tv_cancel.setOnClickListener(this);
                tv_retry.setOnClickListener(this);
                break;
            case CONNECTSUCCESS://连接wifi成功

                // Drops the failure timeout and the animation, then closes the screen 6 s later.
                mHandler.removeCallbacksAndMessages(null);//移出所有消息

                mHandler.sendEmptyMessageDelayed(FinishActivity, 6000);
                break;
            case FinishActivity:
                finish();
                break;
            case CHECKID:
                if (ToothBrushBleData.getInstance() != null) {
                    ToothBrushBleData.getInstance().getDeviceDid();
                }
                break;
            case RECONNECT:
                //跳转到wifi列表页
                startActivity(new Intent(this, WifiInfoListActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onClickRight() {

    }

    @Override
    public void finish() {
        super.finish();

        // Detaching the callback stops ToothBrushBleData replies from reaching this finished
        // screen. Clearing the queue before nulling viewList keeps a queued Animation message from
        // touching the list after it is gone.
        if (ToothBrushBleData.getInstance() != null) {
            ToothBrushBleData.getInstance().setToothBrushWiFiCallback(null);
        }

        Log.e("finish", "几次");
        unRegisterBroad();
        mHandler.removeCallbacksAndMessages(null);//移出所有消息
        viewList = null;
    }

    @Override
    public void onScanWifiName(int index, String wifiName) {

    }

    @Override
    public void onScanFinish() {
    }


    @Override
    public void onScanWifiInfo(int index, String wifiInfo, int state, int leave, int code) {

    }

    @Override
    public void onSetWifiNameOrPawOrConnectCallback(int cmdId, int status) {
        // Each step reply re-arms CONNECTWIFI for 3 s, so the connect command is still sent if the
        // next reply never comes.
        if (cmdId == 132) {
            mHandler.removeMessages(CONNECTWIFI);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFI, 3000);
            if (status == 0) {
                if (ToothBrushBleData.getInstance() != null) {
                    setPaw();
                }
                setWifiMacISsucccess = true;
            }
        } else if (cmdId == 134) {
            mHandler.removeMessages(CONNECTWIFI);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFI, 3000);
            if (status == 0 && setWifiMacISsucccess == true) {
                //连接wifi
                if (ToothBrushBleData.getInstance() != null) {
                    ToothBrushBleData.getInstance().connectWifi();
                }
            }
        } else if (cmdId == 136) {
            // A 136 reply cancels the pending connect. A non-zero status shows the failure screen
            // after 2 s with the current errorText; status 0 waits for onBleConnectStatus.
            mHandler.removeMessages(CONNECTWIFI);
            if (status != 0) {
                mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
                return;
            }
        }
    }


    @Override
    public void onBleConnectStatus(int status, int code, int reasonCode) {

        Log.e("WifiConfig", "wifi状态" + code);
        // Code 3 records success and asks for the joined network name, which arrives in
        // onConnectedWifiName. Codes 5, 6 and 7 each pick their own message and show failure after
        // 2 s; other codes are ignored.
        if (code == 3) {
            isConnectSuccess = true;
            if (ToothBrushBleData.getInstance() != null) {

                ToothBrushBleData.getInstance().getConnectWifiName();
            }
            return;
        } else if (code == 5) {

            errorText = getString(R.string.tooth_brush_wifi_signal_weak);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
            return;
        } else if (code == 6) {
            errorText = getString(R.string.tooth_brush_wifi_password_error);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
            return;
        } else if (code == 7) {
            errorText = getString(R.string.tooth_brush_wifi_ip_error);
            mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
            return;
        }
    }

    @Override
    public void onConnectedWifiName(String name) {
        Log.e("WifiConfig", "wifi名称" + name);
        // Starts device-id polling right away; the trimmed name is kept on the shared config bean.
        mHandler.sendEmptyMessage(CHECKID);

        getToothConfigBean().setWifiName(name.trim());
    }

    @Override
    public void onGetDeviceId(long deviceId) {

        // Replies that arrive before a code-3 status are ignored. A non-zero id clears the queue,
        // including the timeout, and reports success. A zero id retries after chekId seconds (1,
        // 2, 3 and 4 s); after that, polling stops and the pending failure timeout decides the
        // outcome.
        if (isConnectSuccess) {
            Log.e("WifiConfig", "deviceId: " + deviceId);
            if (deviceId != 0) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(CONNECTSUCCESS);
                tv_config_status.setText(getResources().getString(R.string.tooth_brush_config_wifi_success));
            } else {
                chekId++;

                if (chekId <= 4) {
                    mHandler.sendEmptyMessageDelayed(CHECKID, chekId * 1000);
                }
            }
        }

    }

    @Override
    public void onClearWifiResult(int resutl) {
        // A result of 0 clears the network name kept on the config bean.
        if (resutl == 0) {

            if (getToothConfigBean() != null) {
                getToothConfigBean().setWifiName("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_retry) {
            if (ToothBrushBleData.getInstance() != null) {
                ToothBrushBleData.getInstance().clearWifiList();
            }
            // The list is cleared first, and the Wi-Fi list screen opens 400 ms later through
            // RECONNECT.
            mHandler.sendEmptyMessageDelayed(RECONNECT, 400);
        }
    }

    /**
     * 注册广播接收
     */
    private void registerBroad() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A Bluetooth disconnect or Bluetooth-off broadcast replaces errorText and shows
                // failure after 2 s, whatever stage the setup had reached.
                if (intent.getAction().equals(BaseConfig.BROAD_BLE_CONNECT_FAIL)) {
                    errorText = getString(R.string.tooth_brush_device_dis_connect_try_again);
                    mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
                } else if (intent.getAction().equals(BaseConfig.BROAD_BLE_CLOSE)) {

                    errorText = getString(R.string.tooth_brush_device_ble_close_try_again);
                    mHandler.sendEmptyMessageDelayed(CONNECTWIFIFAIL, 2000);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseConfig.BROAD_BLE_CONNECT_FAIL);
        filter.addAction(BaseConfig.BROAD_BLE_CLOSE);
        //注册接收器
        // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(broadcastReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 解注册
     */
    private void unRegisterBroad() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is guarded and any exception is only logged.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
