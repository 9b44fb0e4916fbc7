/*
 * Drives the thermometer module's data and settings tabs through their real views after start()
 * has connected it to the StandInDevice, then checks the results in the database, the exported
 * spreadsheet, the frames written to the device and the cloud server's device map. The helpers
 * come from InfraredMainActivityTest, and this class shares its static BLE service through stop().
 */
package zalvotia.net.moduleinfraredtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalvotia.net.moduleinfraredtemp.InfraredMainActivityTest.idle;
import static zalvotia.net.moduleinfraredtemp.InfraredMainActivityTest.start;
import static zalvotia.net.moduleinfraredtemp.InfraredMainActivityTest.texts;
import static zalvotia.net.moduleinfraredtemp.InfraredMainActivityTest.until;
import static zalvotia.net.moduleinfraredtemp.InfraredMainActivityTest.written;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import zalvotia.net.moduleinfraredtemp.Activity.AlarmActivity;
import zalvotia.net.moduleinfraredtemp.Activity.InfraredMainActivity;
import zalvotia.net.moduleinfraredtemp.Activity.RecordDetailActivity;
import zalvotia.net.moduleinfraredtemp.Fragment.InfraredSetFragment;
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp;

/**
 * The data tab (records, export to a spreadsheet, a session's detail) and the settings tab
 * (emissivity, auto shutdown, rename, remove) on the connected stand-in thermometer.
 */
@RunWith(RobolectricTestRunner.class)
public class InfraredDataAndSetTest {

    /**
     * start() keeps the bound service in a static field of InfraredMainActivityTest, so each test
     * here must tear it down and disconnect before the next test starts.
     */
    @After
    public void tearDown() {
        InfraredMainActivityTest.stop();
    }

    @Test
    public void dataTabListsExportsAndOpensASession() throws Exception {
        InfraredMainActivity activity = start("infrared.data@example.com");
        // A measure-and-stop cycle is needed first so that the chart list has a session to open.
        activity.findViewById(R.id.tv_measure).performClick();
        idle(500);
        activity.findViewById(R.id.tv_stop).performClick();
        idle(100);

        // Tab index 1 is the data tab; the single manual record is the held reading that is kept
        // when the device connects.
        activity.getTabLayout().getTabAt(1).select();
        idle(500);
        RecyclerView manual = activity.getDataFragment().getInfraredDataManualFragment().getRl_history();
        assertEquals(1, manual.getAdapter().getItemCount());
        assertTrue(texts(manual.getChildAt(0)).get(0).contains("SURF  25.3℃"));

        // Share -> save: the manual records go to an .xls file, whose path is shown.
        shadowOf(activity).clickMenuItem(R.id.img_public_right);
        // The save action writes the manual records to an .xls file and reports its path in a
        // toast; the test polls until the latest toast ends in ".xls" and then opens that path
        // with jxl.
        activity.getDataFragment().getSharePopDialog().getContentView().findViewById(R.id.tv_share_save).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith(".xls"));
        Workbook book = Workbook.getWorkbook(new File(ShadowToast.getTextOfLatestToast()));
        Sheet sheet = book.getSheet(0);
        // jxl cells are addressed as column then row: column 3 holds the surface temperature, with
        // its header in row 0 and the record in row 1, and column 6 holds the humidity.
        assertEquals("Surface temperature", sheet.getCell(3, 0).getContents());
        assertEquals("25.3℃", sheet.getCell(3, 1).getContents());
        assertEquals("45%", sheet.getCell(6, 1).getContents());
        book.close();

        // Chart: the session's day, then the session; a tap opens its detail.
        activity.findViewById(R.id.tv_char).performClick();
        idle(300);
        RecyclerView sessions = activity.getDataFragment().getInfraredDataContinueFragment().getRl_history();
        // The list shows a day header and then the session, hence two items, and it waits until
        // both rows are laid out so that child 1, the session, can be tapped.
        until(() -> sessions.getAdapter().getItemCount() == 2 && sessions.getChildCount() == 2);
        sessions.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen is keyed by the session's start time, passed as the "recordid" extra
        // and compared here with the first day record in the database.
        long starTime = DBHelper.getInstance().getDbhpInfraredTempHelper()
                .getAllDayData(SPInfraredTemp.INSTANCE.getDeviceId(), SP.getInstance().getAppUserId()).get(0).getStarTime();
        assertEquals(starTime, detail.getLongExtra("recordid", 0));
        RecordDetailActivity record = Robolectric.buildActivity(RecordDetailActivity.class, detail).setup().get();
        RecyclerView rows = record.findViewById(R.id.rl_history);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void settingsReachTheDeviceAndTheServer() {
        InfraredMainActivity activity = start("infrared.set@example.com");
        // Tab index 2 is the settings tab.
        activity.getTabLayout().getTabAt(2).select();
        idle(500);
        InfraredSetFragment set = activity.getSetFragment();

        // Emissivity: 0.90 goes to the device, which answers; its parameters are read again.
        SeekBar emissivity = set.getSb_emissivity();
        // The listener is taken from the shadow and called directly, as a drag would call it; the
        // send is expected once both calls have been made.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(emissivity).getOnSeekBarChangeListener();
        listener.onProgressChanged(emissivity, 80, true);
        listener.onStopTrackingTouch(emissivity);
        idle(500);
        List<String> sent = written();
        // Progress 80 goes out as 0x5A = 90, which is 0.90, and is followed by "04", the parameter
        // read that is also the last frame sent on connect.
        assertEquals("04", sent.get(sent.size() - 1));
        assertEquals("02 5A", sent.get(sent.size() - 2));

        // Auto shutdown: OK on an empty field keeps the dialog open; 15 typed goes to the device.
        set.getShut_down().performClick();
        idle(300);
        DialogFragment shutDown = dialog(set);
        // With the field still empty, OK must neither dismiss the dialog nor send any frame
        // starting with 03.
        shutDown.requireView().findViewById(R.id.tv_move_data_ok).performClick();
        idle(300);
        assertTrue(shutDown.isAdded());
        assertFalse(written().stream().anyMatch(f -> f.startsWith("03 ")));
        ((EditText) shutDown.requireView().findViewById(R.id.et_move_data_context)).setText("15");
        shutDown.requireView().findViewById(R.id.tv_move_data_ok).performClick();
        idle(500);
        // 15 minutes goes out as the two-byte big-endian value 00 0F.
        assertTrue(written().contains("03 00 0F"));
        assertEquals("15", set.getTv_auto_shutdown().getText().toString());

        // Alarm: the device's limits, in its unit.
        set.getTv_alarm().performClick();
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // These limits are the ones the device reported on connect (100 and -5), stored by the
        // module and shown in Celsius.
        assertEquals("High alarm: 100.0℃", ((TextView) alarm.findViewById(R.id.tv_alarm_h)).getText().toString());
        assertEquals("Low alarm: -5.0℃", ((TextView) alarm.findViewById(R.id.tv_alarm_l)).getText().toString());

        // Rename, then remove: the server and the phone's device list follow.
        CloudServer server = CloudServer.shared();
        long deviceId = SPInfraredTemp.INSTANCE.getDeviceId();
        set.getTv_mac().performClick();
        idle(300);
        DialogFragment rename = dialog(set);
        ((EditText) rename.requireView().findViewById(R.id.et_move_data_context)).setText("Garage");
        rename.requireView().findViewById(R.id.tv_move_data_ok).performClick();
        // The rename reaches the local database only after the server call, so the test polls
        // before checking the server's copy.
        until(() -> "Garage".equals(DBHelper.getInstance().findDevice(deviceId).getDeviceName()));
        assertEquals("Garage", server.devices.get(deviceId).get("deviceName"));

        set.getTv_remove_device().performClick();
        idle(300);
        // This button is the one that confirms the removal; the device must then vanish from both
        // the phone database and the server.
        dialog(set).requireView().findViewById(R.id.tv_hint_data_cancel).performClick();
        until(() -> DBHelper.getInstance().findDevice(deviceId) == null);
        assertFalse(server.devices.containsKey(deviceId));
        assertNull(DBHelper.getInstance().findDevice(deviceId));
    }

    /**
     * Takes the newest child fragment of the host as the open dialog; it fails with an index error
     * when there is none and with a cast error when the last fragment is not a DialogFragment.
     */
    private static DialogFragment dialog(Fragment host) {
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }
}
