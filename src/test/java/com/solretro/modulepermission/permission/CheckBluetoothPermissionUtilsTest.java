/*
 * Checks the permission helpers under Robolectric, using the framework Application so no app class
 * runs. HostActivity gives the dialog fragment an AppCompat theme to inflate against. The first
 * test grants the three Bluetooth permissions in two steps, showing that checkPermissionIsOk is
 * false until all three are granted. The second runs checkPermissions with nothing granted, where
 * a PermissionDialogFragment appears and its reject button reports failure, and then with
 * everything granted, where success arrives during the call with all three names. The last test
 * flips ShadowAlarmManager to show that CheckExactAlarmPermissionUtils follows the system answer.
 */
package com.solretro.modulepermission.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solretro.modulepermission.R;
import com.solretro.modulepermission.ui.PermissionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckBluetoothPermissionUtilsTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme must be set before super.onCreate; AppCompatActivity throws if its theme
            // does not descend from Theme.AppCompat.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The same three permissions that the first test grants in two steps are granted here at once.
     */
    private static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};

    @Test
    public void checkAnswersFromTheGrantedState() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CheckBluetoothPermissionUtils.checkPermissionIsOk(app));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        assertFalse(CheckBluetoothPermissionUtils.checkPermissionIsOk(app));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        assertTrue(CheckBluetoothPermissionUtils.checkPermissionIsOk(app));
    }

    @Test
    public void grantedRequestSucceedsAtOnceAndMissingOneAsksFirstOrReportsTheRefusal() {
        AppCompatActivity activity = Robolectric.setupActivity(HostActivity.class);
        // One-element arrays let the anonymous listener store values the test reads afterwards,
        // since captured locals must be effectively final.
        String[][] result = new String[1][];
        boolean[] refused = new boolean[1];
        new CheckBluetoothPermissionUtils(activity).checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                result[0] = permissions;
            }

            @Override
            public void onPermissionsFailure() {
                refused[0] = true;
            }
        });
        // The dialog fragment is committed asynchronously, so the looper must idle before it can
        // be found.
        shadowOf(Looper.getMainLooper()).idle();
        // Not granted: the explanation dialog is shown and nothing is reported yet.
        assertNull(result[0]);
        PermissionDialogFragment dialog = findDialog(activity);
        assertNotNull(dialog);
        TextView content = dialog.getDialog().findViewById(R.id.tv_permission);
        assertEquals(activity.getString(R.string.permission_request_bluetooth), content.getText().toString());
        // Declining the explanation is a refusal, reported to the caller.
        dialog.getDialog().findViewById(R.id.tv_reject).performClick();
        // The failure callback ran during the click itself, without further idling.
        assertTrue(refused[0]);

        shadowOf(activity.getApplication()).grantPermissions(BLUETOOTH);
        // A lambda fits only because the listener has a single abstract method, so
        // onPermissionsFailure must have a default. Success is read right after the call, so with
        // all permissions granted it is delivered synchronously.
        new CheckBluetoothPermissionUtils(activity).checkPermissions(permissions -> result[0] = permissions);
        assertEquals(3, result[0].length);
    }

    @Test
    public void exactAlarmPermissionFollowsTheSystem() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow's flag is static, so each value is set explicitly rather than relying on
        // whatever an earlier test left.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        assertFalse(CheckExactAlarmPermissionUtils.hasAlarmPermission(app));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertTrue(CheckExactAlarmPermissionUtils.hasAlarmPermission(app));
    }

    private static PermissionDialogFragment findDialog(AppCompatActivity activity) {
        // Returns the first PermissionDialogFragment among the added fragments, or null when none
        // is present; no tag is needed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialogFragment) {
                return (PermissionDialogFragment) f;
            }
        }
        return null;
    }
}
