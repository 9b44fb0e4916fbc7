/*
 * Opens HumitureMainActivity on the device file and selects the records tab. It then checks the
 * series kept in the line map of the activity's humituerServce field, taps share, and reads back
 * with jxl the .xls file that the chooser's send intent points at.
 */
package com.normevik.modulehygrothermograph;

import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.modulehygrothermograph.View.GraphLineSlideBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The records tab of the thermo-hygrometer: the day series built from the records read off the
 * device (src/test/resources/ble/humiture.txt), and the share of those records as an .xls file.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    private HumitureMainActivity activity;

    @After
    public void tearDown() throws Exception {
        activity.finish();
        AILinkBleManager.getInstance().disconnectAll();
        // FileProvider keeps the roots of each authority (this test's directories) in a static cache
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache makes the next test's FileProvider build its roots from that test's
        // own directories.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Drops every point whose value is -100 and keeps the rest in series order, which is the list
     * the assertions compare.
     */
    private static List<Float> values(List<GraphLineSlideBean> series) {
        List<Float> values = new ArrayList<>();
        for (GraphLineSlideBean bean : series) {
            if (bean.getValue() != -100) {
                values.add(bean.getValue());
            }
        }
        return values;
    }

    @Test
    public void chartsTheStoredRecordsAndSharesThemAsExcel() throws Exception {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        long deviceId = ShellTestSupport.signedInWithDevice("humiture.records@example.com", 46, "C4:2E:00:00:00:03", "Humiture");
        HumitureMainActivityTest.bindable(ELinkBleServer.class);
        HumitureMainActivityTest.bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Humiture");
        activity = Robolectric.buildActivity(HumitureMainActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tabs appear after setup, so all three are waited for before index 1 is selected.
        until(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();

        // the day series (2-minute points) of the three stored minutes: 22.9 now, 22.1 two minutes before
        until(() -> activity.humituerServce.getLineHashMap().get(200) != null);
        // keyed +200 in °C, +100 in °F, humidity under the tab index
        assertEquals(Arrays.asList(22.9f, 22.1f), values(activity.humituerServce.getLineHashMap().get(200)));
        // The same two points in °F: 22.9 × 1.8 + 32 = 73.22, shown as 73.2, and 22.1 gives 71.78,
        // shown as 71.8. Key 0 holds humidity.
        assertEquals(Arrays.asList(73.2f, 71.8f), values(activity.humituerServce.getLineHashMap().get(100)));
        assertEquals(Arrays.asList(48.0f, 50.2f), values(activity.humituerServce.getLineHashMap().get(0)));
        TextView start = activity.findViewById(R.id.tv_temp_startTime);
        until(() -> start.getText().length() > 0);

        activity.findViewById(R.id.iv_share).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is the chooser; the ACTION_SEND it wraps sits under EXTRA_INTENT,
        // and its EXTRA_STREAM is a content URI of the package's fileProvider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileProvider", uri.getAuthority());
        // The file is found by the URI's last segment in the Ailink folder of the external files
        // directory, so that segment must be the real file name.
        File xls = new File(activity.getExternalFilesDir(null) + "/Ailink", uri.getLastPathSegment());
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // Four rows, one more than the three records. Row 1 is the newest (22.9 ℃, 48.0 %) and row
        // 3 the oldest (22.1 ℃); column 2 holds temperature with its unit sign and column 3
        // humidity.
        assertEquals(4, sheet.getRows());
        assertEquals("22.9" + "℃", sheet.getCell(2, 1).getContents());
        assertEquals("48.0%", sheet.getCell(3, 1).getContents());
        assertEquals("22.1" + "℃", sheet.getCell(2, 3).getContents());
    }
}
