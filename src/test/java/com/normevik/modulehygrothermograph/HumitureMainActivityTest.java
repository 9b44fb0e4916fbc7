package com.normevik.modulehygrothermograph;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The thermo-hygrometer from the home tab (AppStart type 46): the main screen finds the device of
 * src/test/resources/ble/humiture.txt, connects and shows the temperature and humidity it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class HumitureMainActivityTest {
    private static final String MAC = "C4:2E:00:00:00:03";

    @After
    public void tearDown() {
        AILinkBleManager.getInstance().disconnectAll();
    }

    static void bindable(Class<? extends android.app.Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Service service = Robolectric.buildService(type).create().get();
        ComponentName component = new ComponentName(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component), component, service.onBind(new Intent()));
    }

    @Test
    public void showsTheLiveValuesOfTheDevice() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        long deviceId = ShellTestSupport.signedInWithDevice("humiture@example.com", 46, MAC, "Humiture");
        bindable(ELinkBleServer.class);
        bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Humiture");
        HumitureMainActivity activity = Robolectric.buildActivity(HumitureMainActivity.class, intent).setup().get();
        TextView temp = activity.findViewById(R.id.tv_temp_value);
        TextView humidity = activity.findViewById(R.id.tv_humidity_value);
        ShellTestSupport.until(() -> "23.5".equals(temp.getText().toString()));
        assertEquals("45.6", humidity.getText().toString());
    }
}
