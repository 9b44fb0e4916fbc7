/*
 * Runs the coffee scale screen from connection to brew. onCreate resolves the device row and
 * registers the local receiver. Once the Bluetooth service binds, connect works through the
 * adapter, permission, location and scan checks; each outcome goes through setBleStatus, which
 * stores the code, broadcasts it and shows its text in the weight view. A scan match is connected,
 * and on service discovery a CoffeeScaleData wraps the device. Its weight frames pass through
 * parseWeight and onResult to the screen and the brew fragment, and fragment commands go back out
 * through the same wrapper. onResume rebuilds the brew when the pot changed.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeBrewFragment;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;

/**
 * The coffee scale's main screen (AppStart type 36, extras device_id and device_name): it connects
 * the scale of the device row, shows its weight, and hosts the guided brew of the current pot
 * (CoffeeBrewFragment; the weighing-only pot 0 has no brew). The brew screen talks to the scale
 * through local broadcasts, which this host answers: BROADCAST_ACTION_RESULT (JSON
 * CoffeeMcuResultBean) and BROADCAST_ACTION_BLE_STATUS go out; REQUEST_BLE_STATUS, SET_ZERO,
 * SET_TIMING, SET_BREW_MODE, CHECK_PERMISSION and REFRESH_WEIGHT_UNIT come in. The first visit
 * asks for a pot (CoffeeSelectActivity).
 * <p>
 * BLE status: 0 Bluetooth off, 1 no permission, 2 location service off, 3 connecting, 4 connect
 * failed or lost, 5 connected.
 */
public class CoffeeMainActivity extends BleBaseActivity implements OnCallbackBle, OnScanFilterListener, View.OnClickListener {

    private TextView tv_weight;
    private String mMac;
    /**
     * The last code given to setBleStatus, kept so a later status request can be answered at once.
     */
    private int mBleStatus;
    /**
     * Set only between service discovery and disconnect or Bluetooth off; scale commands are
     * dropped while it is null.
     */
    private CoffeeScaleData mScale;
    /**
     * The latest reading, kept so a unit change can redraw it without waiting for the next frame.
     */
    private CoffeeMcuResultBean mLastResult;
    /**
     * -2 matches no pot id, including the unset -1, so the first onResume always goes through
     * showBrew.
     */
    private int mShownPotId = -2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_main);
        CoffeeUtil.init(getApplicationContext());
        long deviceId = getIntent().getLongExtra("device_id", -1);
        Device device = DBHelper.getInstance().findDevice(deviceId);
        // Without a device or its MAC there is nothing to connect, so the screen closes before any
        // view or receiver is set up.
        if (device == null || device.getMac() == null) {
            finish();
            return;
        }
        mMac = device.getMac();
        // CoffeeDoneActivity later reads the device id from SPCoffee when it saves a brew.
        SPCoffee.setDeviceId(deviceId);
        SPCoffee.setCurMac(mMac);

        ScreenUtil.setViewTopMargin(findViewById(R.id.cons_top));
        // The device_name extra, when present, takes the place of the stored name.
        String name = getIntent().getStringExtra("device_name");
        ((TextView) findViewById(R.id.tv_title)).setText(name != null ? name : device.getDeviceName());
        tv_weight = findViewById(R.id.tv_weight);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_pot).setOnClickListener(this);
        findViewById(R.id.iv_record).setOnClickListener(this);

        // The actions the brew fragment sends, handled in mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_REQUEST_BLE_STATUS");
        filter.addAction("BROADCAST_ACTION_SET_ZERO");
        filter.addAction("BROADCAST_ACTION_SET_TIMING");
        filter.addAction("BROADCAST_ACTION_SET_BREW_MODE");
        filter.addAction("BROADCAST_ACTION_CHECK_PERMISSION");
        filter.addAction("BROADCAST_ACTION_REFRESH_WEIGHT_UNIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        // -1 means no pot has been chosen yet. Selection opens on top, and when this screen
        // resumes, showBrew picks up the chosen pot.
        if (SPCoffee.getCurPotId() == -1) {
            startActivity(new Intent(this, CoffeeSelectActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming after pot selection lets a newly chosen pot get its brew here.
        showBrew();
    }

    /**
     * A new brew of the current pot whenever the pot changed; none for a pot without steps.
     */
    private void showBrew() {
        int potId = SPCoffee.getCurPotId();
        // For the pot already shown, the running brew is kept instead of restarted.
        if (potId == mShownPotId || isFinishing()) {
            return;
        }
        mShownPotId = potId;
        Fragment old = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Negative ids and pots for which CoffeeUtil has no steps get no brew. A brew already
        // shown is removed, so switching to such a pot clears the content area.
        if (potId >= 0 && CoffeeUtil.getStepByPotId(potId) != null) {
            // replace installs a fresh CoffeeBrewFragment, so the brew starts from its beginning.
            // commitNow applies it before showBrew returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CoffeeBrewFragment()).commitNow();
        } else if (old != null) {
            getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_pot) {
            startActivity(new Intent(this, CoffeeSelectActivity.class));
        } else if (id == R.id.iv_record) {
            startActivity(new Intent(this, CoffeeRecordActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onServiceSuccess() {
        // The listeners are attached before connect, so the scan started there reports to this
        // activity.
        mBluetoothService.setOnCallback(this);
        mBluetoothService.setOnScanFilterListener(this);
        connect();
    }

    @Override
    public void onServiceErr() {
    }

    /**
     * Detaches both listeners, so service callbacks stop reaching this activity.
     */
    @Override
    public void unbindServices() {
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(null);
            mBluetoothService.setOnScanFilterListener(null);
        }
    }

    /**
     * Checks run in order and the first failure sets its code; for example, Bluetooth off reports
     * 0 even without permission.
     */
    private void connect() {
        if (mBluetoothService == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            setBleStatus(0);
        } else if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(this)) {
            setBleStatus(1);
            // The permission callback runs connect again, repeating every check from the top.
            new CheckBluetoothPermissionUtils(this).checkPermissions(permissions -> connect());
        } else if (!CheckBluetoothPermissionUtils.isLocServiceEnable(this)) {
            setBleStatus(2);
        } else {
            setBleStatus(3);
            // Scans for up to 30000 ms. onFilter narrows results to this device's MAC, and a
            // timeout reports 4.
            mBluetoothService.scanLeDevice(30000);
        }
    }

    private void setBleStatus(int status) {
        mBleStatus = status;
        Intent intent = new Intent("BROADCAST_ACTION_BLE_STATUS");
        intent.putExtra("BROADCAST_BLE_STATUS", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // At 5 the weight view is left for showWeight to fill with readings.
        if (status != 5) {
            tv_weight.setText(CoffeeUtil.getBleBean(status).getText());
        }
    }

    @Override
    public boolean onFilter(BleValueBean bleValueBean) {
        // MACs are compared ignoring case, so stored and scanned text may differ in letter case.
        return bleValueBean != null && mMac.equalsIgnoreCase(bleValueBean.getMac());
    }

    @Override
    public void onScanning(BleValueBean data) {
        // The scan stops at the first match, then connects to that address.
        mBluetoothService.stopScan();
        mBluetoothService.connectDevice(data.getMac());
    }

    @Override
    public void onScanTimeOut() {
        setBleStatus(4);
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // A new wrapper each time services are discovered; its notify frames reach onResult.
        mScale = new CoffeeScaleData(mBluetoothService.getBleDevice(mac));
        setBleStatus(5);
    }

    @Override
    public void onDisConnected(String mac, int code) {
        mScale = null;
        setBleStatus(4);
    }

    @Override
    public void bleClose() {
        mScale = null;
        setBleStatus(0);
    }

    /**
     * A reading of the scale: its decimals are kept for the unit, the weight shown, and the reading
     * handed to the brew screen.
     */
    private void onResult(CoffeeMcuResultBean bean) {
        mLastResult = bean;
        // Records the frame's decimal count under this scale's MAC and the reading's unit.
        SPCoffee.setDecimal(mMac, bean.getWeightUnit(), bean.getWeightDecimal());
        showWeight();
        Intent intent = new Intent("BROADCAST_ACTION_RESULT");
        // The reading reaches the fragment as Gson JSON under BROADCAST_RESULT.
        intent.putExtra("BROADCAST_RESULT", new Gson().toJson(bean));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void showWeight() {
        if (mLastResult == null) {
            return;
        }
        // The reading's own unit is the source and the unit chosen in SPCoffee is the target, so
        // the text follows the user's choice.
        int unit = SPCoffee.getWeightUnit();
        String str = mLastResult.getErr() == 1 ? "Error" : CoffeeUtil.getWeightStr(mLastResult.getWeight(), mLastResult.getWeightUnit(), unit);
        // Only unit 2 gets the suffix from getWeightUnitStr; other units show getWeightStr's text
        // as it is.
        if (unit == 2 && mLastResult.getErr() != 1) {
            str += CoffeeUtil.getWeightUnitStr(2);
        }
        tv_weight.setText(str);
    }

    /**
     * A weight frame of the scale (see CoffeeScaleData) as a reading, or null for any other frame.
     */
    static CoffeeMcuResultBean parseWeight(byte[] hex) {
        // Frames shorter than 7 bytes, or not starting with command 0x01, are not weight frames.
        if (hex == null || hex.length < 7 || (hex[0] & 0xFF) != 0x01) {
            return null;
        }
        // Sign and magnitude rather than two's complement. For example, 0x00 0x01 0xF4 is 500,
        // which with 1 decimal gives 50.0; 0x80 0x01 0xF4 gives -50.0.
        int raw = ((hex[1] & 0x7F) << 16) | ((hex[2] & 0xFF) << 8) | (hex[3] & 0xFF);
        if ((hex[1] & 0x80) != 0) {
            raw = -raw;
        }
        int decimal = hex[5] & 0xFF;
        // hex[4] is the unit and hex[6] the error flag, per the frame layout in CoffeeScaleData's
        // comment.
        return new CoffeeMcuResultBean((float) (raw / Math.pow(10, decimal)), hex[4] & 0xFF, decimal, hex[6] & 0xFF);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "BROADCAST_ACTION_REQUEST_BLE_STATUS":
                    // Re-sends the stored status for a fragment that started after the last
                    // change.
                    setBleStatus(mBleStatus);
                    break;
                case "BROADCAST_ACTION_SET_ZERO":
                    // Scale commands are ignored while no scale is connected.
                    if (mScale != null) {
                        mScale.setZero();
                    }
                    break;
                case "BROADCAST_ACTION_SET_TIMING":
                    if (mScale != null) {
                        // Any missing extra defaults to 0.
                        mScale.setTiming(intent.getIntExtra("BROADCAST_TIMING_OP", 0), intent.getIntExtra("BROADCAST_TIMING_TYPE", 0),
                                intent.getIntExtra("BROADCAST_TIMING_SECOND", 0));
                    }
                    break;
                case "BROADCAST_ACTION_SET_BREW_MODE":
                    if (mScale != null) {
                        mScale.setBrewMode(intent.getIntExtra("BROADCAST_BREW_MODE", 0), intent.getIntExtra("BROADCAST_CAN_TOUCH", 0));
                    }
                    break;
                case "BROADCAST_ACTION_CHECK_PERMISSION":
                    // Skipped while connecting (3) or connected (5), so statuses 0, 1, 2 and 4
                    // start a fresh round of checks.
                    if (mBleStatus != 3 && mBleStatus != 5) {
                        connect();
                    }
                    break;
                case "BROADCAST_ACTION_REFRESH_WEIGHT_UNIT":
                    // Redraws the last reading in the newly chosen unit.
                    showWeight();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The coffee scale's A7 frames (CID 0x24 = device type 36). Payload = command byte, then data.
     * <pre>
     * MCU → APP 0x01 weight: weight (3 bytes, big-endian, bit 23 the sign), unit (0 kg, 2 lb:oz,
     *                        3 oz, 5 g, 16 ml), decimals, error (1: overload)
     * APP → MCU 0x02 tare; 0x03 timer: op (1 run, 2 pause, 3 stop), type (0 up, 1 down),
     *           seconds (2); 0x04 brew mode: mode, buttons usable (0/1)
     * </pre>
     */
    class CoffeeScaleData extends BaseBleDeviceData {
        static final int CID = 0x24;

        CoffeeScaleData(BleDevice bleDevice) {
            super(bleDevice);
        }

        @Override
        public void onNotifyData(String uuid, byte[] hex, int type) {
            // Notify frames other than weight frames are ignored.
            CoffeeMcuResultBean bean = parseWeight(hex);
            if (bean != null) {
                onResult(bean);
            }
        }

        /**
         * Each command is built as an MCU frame with this CID and handed to sendData.
         */
        private void send(byte... payload) {
            SendMcuBean bean = new SendMcuBean();
            bean.setHex(CID, payload);
            sendData(bean);
        }

        void setZero() {
            send((byte) 0x02);
        }

        void setTiming(int op, int type, int second) {
            // Seconds go as two big-endian bytes, so 300 s sends 0x01 0x2C, and values above 65535
            // lose their high bits.
            send((byte) 0x03, (byte) op, (byte) type, (byte) (second >> 8), (byte) second);
        }

        void setBrewMode(int mode, int canTouch) {
            send((byte) 0x04, (byte) mode, (byte) canTouch);
        }
    }
}
