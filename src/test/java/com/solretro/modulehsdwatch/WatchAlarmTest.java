/*
 * Drives the watch module end to end under Robolectric. ShellTestSupport creates a signed-in
 * device record, and the real AILinkWatchServer is created with its binder registered.
 * WatchHomeActivity, WatchAlarmActivity and EditWatchAlarmActivity are then opened in turn, each
 * next screen taken from the one before. Assertions read the list rows, the frames StandInDevice
 * records as written, and the alarms SPWatch holds. The service field is shared with tearDown,
 * which destroys it and drops the manager's BLE connections. The helpers idle the main looper in
 * 50 ms slices, force a RecyclerView layout before reading a row, and pick the last matching frame
 * out of the written bytes.
 */
package com.solretro.modulehsdwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.solretro.modulehsdwatch.activity.EditWatchAlarmActivity;
import com.solretro.modulehsdwatch.activity.WatchAlarmActivity;
import com.solretro.modulehsdwatch.activity.WatchHomeActivity;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;
import com.solretro.modulehsdwatch.service.AILinkWatchServer;
import com.solretro.modulehsdwatch.utils.SPWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The watch as the shell opens it (AppStart type 29, src/test/resources/ble/watch.txt): the watch
 * service connects it, the alarm screen reads its alarms, one is added and one deleted, each
 * change sent to the watch and kept on the phone once the watch confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAlarmTest {
    /**
     * One fixed address serves both the signed-in device record and the frame lookup in
     * lastSetAlarm, so both uses must stay the same value.
     */
    private static final String MAC = "C4:1D:00:00:00:01";

    private ServiceController<AILinkWatchServer> service;

    @After
    public void tearDown() {
        // Null when the test failed before the service was built; calling destroy would then throw
        // NullPointerException.
        if (service != null) {
            service.destroy();
        }
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void addsAndDeletesAlarmsOnTheWatch() {
        // The system property names the watch.txt resource for StandInDevice. It is set before the
        // adapter is enabled and the device signed in, so it is in place when the watch service
        // connects.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/watch.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        // The returned id is what the device_id extra carries below; 29 is the device type given
        // with the account, address and name.
        long deviceId = ShellTestSupport.signedInWithDevice("watch@example.com", 29, MAC, "Watch");
        // The shell starts the watch service; the system hands its binder to the screens.
        service = Robolectric.buildService(AILinkWatchServer.class).create();
        // Without this registration Robolectric's bindService would not hand back the created
        // service's binder, and the screens could not reach the running service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AILinkWatchServer.class), service.get().onBind(null));

        Intent start = new Intent().putExtra("device_id", deviceId).putExtra("device_name", "Watch");
        WatchHomeActivity home = Robolectric.buildActivity(WatchHomeActivity.class, start).setup().get();
        // 500 ms of looper time, in 50 ms steps, lets the connection settle before the status
        // label is read.
        idle(500);
        assertEquals("Connected", ((TextView) home.findViewById(R.id.tv_watch_status)).getText().toString());

        home.findViewById(R.id.tv_watch_alarm).performClick();
        // ShellTestSupport.next builds the activity that the click just started from home, so it
        // must follow that click.
        WatchAlarmActivity alarms = ShellTestSupport.next(home, WatchAlarmActivity.class);
        idle(300);
        RecyclerView list = alarms.findViewById(R.id.rv_watch_alarm);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alarm,Mon,Tue,Wed,Thu,Fri", text(list, 0, R.id.tv_watch_alarm_hint));

        // A new alarm at 21:05 on Sundays.
        alarms.findViewById(R.id.fab_watch_alarm_add).performClick();
        EditWatchAlarmActivity edit = ShellTestSupport.next(alarms, EditWatchAlarmActivity.class);
        ((TimePicker) edit.findViewById(R.id.tp_watch_alarm)).setHour(21);
        ((TimePicker) edit.findViewById(R.id.tp_watch_alarm)).setMinute(5);
        ((CheckBox) edit.findViewById(R.id.cb_sunday)).setChecked(true);
        edit.findViewById(R.id.tv_watch_alarm_save).performClick();
        assertTrue(edit.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so receiveResult
        // hands the editor's intent and result to the list screen as its activity result.
        shadowOf(alarms).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idle(300);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("21:05", text(list, 1, R.id.tv_watch_alarm_title));
        // Sent: two alarms, the new one id 1, 21:05, Sunday (bit 6), on.
        byte[] sent = lastSetAlarm();
        // Entries are five bytes long from index 2, so the second entry occupies indices 7 to 11
        // (copyOfRange end 12 is exclusive), and 0x40 is 1 << 6.
        assertEquals(2, sent[1]);
        assertEquals(Arrays.toString(new byte[]{1, 21, 5, 0x40, 1}), Arrays.toString(Arrays.copyOfRange(sent, 7, 12)));
        List<WatchAlarmBean> kept = SPWatch.getInstance().getWatchAlarmData();
        assertEquals(2, kept.size());

        // The first one deleted: the watch gets the other alone.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_watch_alarm_delete).performClick();
        idle(300);
        sent = lastSetAlarm();
        // After position 0 is deleted, one entry is sent and its first byte, the id, is still 1:
        // the remaining alarm keeps its id rather than being renumbered.
        assertEquals(1, sent[1]);
        assertEquals(1, sent[2]);
        assertEquals(1, SPWatch.getInstance().getWatchAlarmData().size());
        assertEquals("21:05", SPWatch.getInstance().getWatchAlarmData().get(0).getTitle());
    }

    private static String text(RecyclerView list, int position, int id) {
        // A RecyclerView that is not laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null; 1080 by 2000 px leaves room for the
        // rows read here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // The loop rounds up to whole steps, so 120 gives three steps and 150 ms of looper time,
        // letting timed posts run in order.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The last set-alarm payload written to the watch, deciphered. */
    private static byte[] lastSetAlarm() {
        // Stays null when no matching frame was written, so callers indexing the result then fail
        // with a NullPointerException.
        byte[] found = null;
        for (byte[] frame : StandInDevice.find(MAC).getWritten()) {
            if ((frame[0] & 0xFF) != 0xA7) {
                continue;
            }
            // Only frames whose first byte is 0xA7 are deciphered, with the key a7Key derives from
            // the same address.
            byte[] plain = BleDevice.cipherA7(frame, BleDevice.a7Key(MAC));
            // Later matches overwrite earlier ones, so the last write wins. The copy starts at
            // index 4 and takes as many bytes as the unsigned byte at index 3 gives.
            if ((plain[4] & 0xFF) == 0x61) {
                found = Arrays.copyOfRange(plain, 4, 4 + (plain[3] & 0xFF));
            }
        }
        return found;
    }
}
