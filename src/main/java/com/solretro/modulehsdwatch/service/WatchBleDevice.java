/*
 * Builds alarm payloads for a connected watch and parses its replies, handing results to at most
 * one listener of each kind. requestAlarmList and setAlarmList both pass their payload to send,
 * which wraps it with the device's cid in a SendMcuBean. Replies arrive in onNotifyData, which
 * dispatches on the first byte and calls the OnRequestAlarm or OnSetAlarm listener set beforehand.
 * A reply that arrives with no listener set is dropped.
 */
package com.solretro.modulehsdwatch.service;

import com.htsmart.wristband2.bean.WristbandAlarm;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendMcuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The connected watch's alarms, over A7 payloads:
 * <ul>
 * <li>{@code 60}: asks for the alarms; the watch answers {@code 60 n} and n entries</li>
 * <li>{@code 61 n} and 5 entry slots (the first n used): sets the alarms; the watch answers
 * {@code 61 r}, r 0 when done</li>
 * </ul>
 * An entry is id, hour, minute, repeat bits (0 Monday .. 6 Sunday), on (1) or off (0).
 */
public class WatchBleDevice extends BaseBleDeviceData {
    public static final int CMD_REQUEST_ALARM = 0x60;
    public static final int CMD_SET_ALARM = 0x61;
    /**
     * The set payload always carries this many entry slots, and ENTRY bytes make one entry.
     */
    private static final int SLOTS = 5;
    private static final int ENTRY = 5;

    public interface OnSetAlarm {
        void onSetAlarm(boolean success);
    }

    public interface OnRequestAlarm {
        void onRequestAlarm(List<WristbandAlarm> alarms);
    }

    private final BleDevice mBleDevice;
    private OnSetAlarm mOnSetAlarm;
    private OnRequestAlarm mOnRequestAlarm;

    public WatchBleDevice(BleDevice bleDevice) {
        super(bleDevice);
        mBleDevice = bleDevice;
    }

    public String getMac() {
        return mBleDevice.getMac();
    }

    public void setOnSetAlarm(OnSetAlarm onSetAlarm) {
        mOnSetAlarm = onSetAlarm;
    }

    public void setOnRequestAlarm(OnRequestAlarm onRequestAlarm) {
        mOnRequestAlarm = onRequestAlarm;
    }

    public void requestAlarmList() {
        send(new byte[]{(byte) CMD_REQUEST_ALARM});
    }

    public void setAlarmList(List<WristbandAlarm> alarms) {
        // Alarms past the fifth are not sent. Example: 2 alarms give n 2 and entries at bytes 2..6
        // and 7..11, while bytes 12..26 of the 27-byte payload stay zero.
        int n = Math.min(alarms.size(), SLOTS);
        byte[] payload = new byte[2 + SLOTS * ENTRY];
        payload[0] = (byte) CMD_SET_ALARM;
        payload[1] = (byte) n;
        for (int i = 0; i < n; i++) {
            WristbandAlarm alarm = alarms.get(i);
            int at = 2 + i * ENTRY;
            // Casting to byte keeps only the low 8 bits of each field.
            payload[at] = (byte) alarm.getAlarmId();
            payload[at + 1] = (byte) alarm.getHour();
            payload[at + 2] = (byte) alarm.getMinute();
            payload[at + 3] = (byte) alarm.getRepeat();
            payload[at + 4] = (byte) (alarm.isEnable() ? 1 : 0);
        }
        send(payload);
    }

    private void send(byte[] payload) {
        SendMcuBean bean = new SendMcuBean();
        bean.setHex(mBleDevice.getCid(), payload);
        sendData(bean);
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        // Every handled reply needs the command byte and at least one more byte, so shorter frames
        // are ignored.
        if (hex == null || hex.length < 2) {
            return;
        }
        switch (hex[0] & 0xFF) {
            case CMD_REQUEST_ALARM:
                List<WristbandAlarm> alarms = new ArrayList<>();
                int n = hex[1] & 0xFF;
                // Stops after n entries or at the first entry that would run past the frame.
                // Example: a 12-byte frame with n 3 yields 2 alarms, since the third would need 17
                // bytes.
                for (int i = 0; i < n && 2 + (i + 1) * ENTRY <= hex.length; i++) {
                    int at = 2 + i * ENTRY;
                    WristbandAlarm alarm = new WristbandAlarm();
                    alarm.setAlarmId(hex[at] & 0xFF);
                    alarm.setHour(hex[at + 1] & 0xFF);
                    alarm.setMinute(hex[at + 2] & 0xFF);
                    // Only the seven day bits are kept.
                    alarm.setRepeat(hex[at + 3] & 0x7F);
                    alarm.setEnable(hex[at + 4] == 1);
                    // The label is the time as HH:mm, formatted with the US locale so the digits
                    // stay ASCII.
                    alarm.setLabel(String.format(java.util.Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinute()));
                    alarms.add(alarm);
                }
                if (mOnRequestAlarm != null) {
                    mOnRequestAlarm.onRequestAlarm(alarms);
                }
                break;
            case CMD_SET_ALARM:
                if (mOnSetAlarm != null) {
                    // A zero status byte means the watch applied the alarms; any other value is
                    // reported as failure.
                    mOnSetAlarm.onSetAlarm(hex[1] == 0);
                }
                break;
            default:
                break;
        }
    }
}
