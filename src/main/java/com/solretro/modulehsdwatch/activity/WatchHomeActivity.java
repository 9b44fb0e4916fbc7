/*
 * Opens a saved device by the "device_id" extra, titles the screen with "device_name" and shows
 * the watch's link state. Once the watch service binds, the screen registers as a listener. If the
 * service already holds the device, it is reported connected at once; otherwise the service is
 * asked to connect. Later connect and disconnect events for this MAC update the status. The alarm
 * list is rebuilt from SPWatch on every resume, so edits made on the alarm screen show on return.
 */
package com.solretro.modulehsdwatch.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.modulehsdwatch.R;
import com.solretro.modulehsdwatch.WatchBleAppBaseActivity;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;
import com.solretro.modulehsdwatch.service.AILinkWatchServer;
import com.solretro.modulehsdwatch.utils.SPWatch;

/**
 * The watch's main screen (AppStart type 29): connects the watch through the watch service, shows
 * the link and the alarms kept on the phone, and opens the alarm screen.
 */
public class WatchHomeActivity extends WatchBleAppBaseActivity implements AILinkWatchServer.OnWatchListener {
    private TextView tv_watch_status, tv_watch_alarm_list;
    /**
     * MAC of the opened device, compared against every event so that events for other watches are
     * ignored.
     */
    private String mMac;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_home;
    }

    @Override
    protected void initView() {
        tv_watch_status = findViewById(R.id.tv_watch_status);
        tv_watch_alarm_list = findViewById(R.id.tv_watch_alarm_list);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_watch_alarm).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WatchAlarmActivity.class);
            // The alarm screen receives the MAC, not the device id.
            intent.putExtra("deviceMac", mMac);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // If no device matches the id (a missing extra gives -1), the screen closes before the
        // service is bound.
        Device device = DBHelper.getInstance().findDevice(getIntent().getLongExtra("device_id", -1));
        if (device == null) {
            myFinish();
            return;
        }
        mMac = device.getMac();
        mTvTopTitle.setText(getIntent().getStringExtra("device_name"));
        tv_watch_status.setText(R.string.watch_connecting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringBuilder alarms = new StringBuilder();
        for (WatchAlarmBean bean : SPWatch.getInstance().getWatchAlarmData()) {
            // Each alarm becomes one line with its title, followed by the off text in brackets
            // when the alarm is switched off.
            alarms.append(bean.getTitle()).append(bean.isStatus() ? "" : " (" + getString(R.string.watch_off) + ")").append('\n');
        }
        // trim drops the final line break, and no alarms give an empty text.
        tv_watch_alarm_list.setText(alarms.toString().trim());
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    public void onServiceSuccess() {
        mBluetoothService.addOnWatchListener(this);
        // A device the service already holds is shown as connected without starting a new
        // connection.
        if (mBluetoothService.getBleDevice(mMac) != null) {
            onWatchConnected(mMac);
        } else {
            mBluetoothService.connectDevice(mMac);
        }
    }

    @Override
    public void onServiceErr() {
    }

    @Override
    public void unbindServices() {
        // Runs from the base onDestroy while the service is still held, so this screen's listener
        // is removed before the screen goes away.
        mBluetoothService.removeOnWatchListener(this);
    }

    @Override
    public void onWatchConnected(String mac) {
        // Compared ignoring case, so the same MAC written in upper or lower case still matches.
        if (mac.equalsIgnoreCase(mMac)) {
            tv_watch_status.setText(R.string.watch_connected);
        }
    }

    @Override
    public void onWatchDisconnected(String mac) {
        if (mac.equalsIgnoreCase(mMac)) {
            tv_watch_status.setText(R.string.watch_disconnected);
        }
    }
}
