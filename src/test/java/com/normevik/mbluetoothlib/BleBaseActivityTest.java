/*
 * Checks that a BleBaseActivity subclass receives the bound BLE service once it is created and
 * clears it when it is destroyed. The test creates the real ELinkBleServer through Robolectric. It
 * registers that service's binder with the shadow application so the activity's bind request
 * resolves to it. It then drives the activity lifecycle and checks both the callbacks and the
 * mBluetoothService field.
 */
package com.normevik.mbluetoothlib;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.normevik.bluetoothlib.server.ELinkBleServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A BLE screen gets the bound BLE service on creation and lets it go when destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBaseActivityTest {

    /**
     * Minimal concrete screen that records in flags which base-class hooks ran, so the test can
     * assert on them.
     */
    public static class Screen extends BleBaseActivity {
        boolean served;
        boolean unbound;

        @Override
        public void onServiceSuccess() {
            served = true;
        }

        @Override
        public void onServiceErr() {
        }

        /**
         * Sets a flag and does nothing else, so the test sees that destroy reached the unbind
         * hook.
         */
        @Override
        public void unbindServices() {
            unbound = true;
        }
    }

    @Test
    public void bindsTheBleServiceUntilDestroyed() {
        ELinkBleServer server = Robolectric.setupService(ELinkBleServer.class);
        // Without this registration Robolectric has no binder for the ELinkBleServer component,
        // and the activity's bind would never reach onServiceSuccess.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), server.onBind(null));
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // The service-connected callback is posted to the main looper, so it must be drained
        // before served and mBluetoothService can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        Screen screen = controller.get();
        assertTrue(screen.served);
        assertSame(server, screen.mBluetoothService);

        // Destroy must both call unbindServices and null the service reference; the two asserts
        // below check each.
        controller.destroy();
        assertTrue(screen.unbound);
        assertNull(screen.mBluetoothService);
    }
}
