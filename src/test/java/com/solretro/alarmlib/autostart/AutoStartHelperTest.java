/*
 * Checks that AutoStartHelper.openAutoStartSettings opens, for a known brand, the first of that
 * brand's startup pages the package manager can resolve. Any other brand gets the system
 * app-details page for this package.
 */
package com.solretro.alarmlib.autostart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoStartHelperTest {

    @Test
    public void opensTheFirstStartupPageTheBrandHas() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With activity checking on, startActivity fails for any intent no installed activity
        // matches. Only the page added below can therefore be started.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The phone has only the second Huawei page.
        ComponentName present = new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
        // Only the second of the Huawei pages is registered, so a launch of the first fails and
        // the helper has to fall through to this one.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(present);

        AutoStartHelper.INSTANCE.openAutoStartSettings(activity);

        assertEquals(present, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void otherBrandsGetTheAppDetailsPage() {
        ShadowBuild.setBrand("Nokia");
        ShadowBuild.setManufacturer("HMD Global");
        Activity activity = Robolectric.setupActivity(Activity.class);

        AutoStartHelper.INSTANCE.openAutoStartSettings(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data URI names this app's own package.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        // A brand that matches no known value maps to OTHER, which still reports the raw
        // manufacturer.
        assertEquals(DeviceBrand.OTHER, DeviceBrand.Companion.fromBuild());
        assertEquals("HMD Global", DeviceBrand.OTHER.getRawManufacturer());
    }
}
