package com.normevik.elink;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots an activity under Robolectric (the app's host here) the way the program starts it.
 * mvn -q test -Dstart                      the manifest's launcher
 * mvn -q test -Dstart=com.x.SomeActivity   another screen
 *     -Dstart.extras=device_id=3,device_name=Scale   intent extras (numbers go in as long, 3i as int)
 *     -Dstart.device=46,C4:2E:00:00:00:03,Humiture   signed in to an account owning this device (type,mac,name);
 *                                                    its device_id and device_name go in as extras
 * It runs the main looper for a moment, follows the screens the activity starts, prints the visible
 * texts of the screen on top and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's screen: 1080×1920 px, so the taps and the screenshot see what a phone shows
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        com.normevik.cloudstub.CloudServer.shared();
        bindableServices();
        // A phone with Bluetooth on, whose user grants the permissions the app asks for.
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        // the public Pictures folder lies in external storage, as on a device (the share pictures)
        ShellTestSupport.picturesInExternalStorage();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        String name = System.getProperty("start", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty() || name.equals("true") || name.equals("none")) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
            name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
        }
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq), v = kv.substring(eq + 1);
            if (v.matches("-?\\d+")) intent.putExtra(k, Long.parseLong(v));
            else if (v.matches("-?\\d+i")) intent.putExtra(k, Integer.parseInt(v.substring(0, v.length() - 1)));
            else intent.putExtra(k, v);
        }
        String device = System.getProperty("start.device", "");
        if (!device.isEmpty()) {
            // type,mac[,name]: an account on the cloud stand-in owns this device and the app is signed in to it
            // a mac holding several addresses ("front,rear" of a tyre monitor) keeps its commas
            String[] d = device.split(",");
            String deviceName = d.length > 2 ? d[d.length - 1] : "Device";
            String mac = String.join(",", java.util.Arrays.copyOfRange(d, 1, Math.max(2, d.length - 1)));
            long deviceId = ShellTestSupport.signedInWithDevice("start@example.com", Integer.parseInt(d[0]), mac, deviceName);
            if (!intent.hasExtra("device_id")) intent.putExtra("device_id", deviceId);
            if (!intent.hasExtra("device_name")) intent.putExtra("device_name", deviceName);
            System.out.println("signed in as start@example.com with device " + deviceId);
        }
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), name);
        Activity activity = follow(run(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)));
        for (String id : System.getProperty("start.tap", "").split(",")) {
            if (id.isEmpty()) continue;
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // "tab_layout:1": the second tab of a TabLayout (or child of a group), which has no id of its own
            String[] at = id.split(":");
            int resId = activity.getResources().getIdentifier(at[0], "id", activity.getPackageName());
            View v = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
            if (v == null) v = activity.findViewById(resId);
            if (at.length > 1) {
                int n = Integer.parseInt(at[1]);
                v = v instanceof com.google.android.material.tabs.TabLayout
                        ? ((com.google.android.material.tabs.TabLayout) v).getTabAt(n).view : ((android.view.ViewGroup) v).getChildAt(n);
            }
            System.out.println("tap " + id + (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 ? ""
                    : "  (not on the screen or of no size: a user could not tap it)"));
            v.performClick();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 30; i++) {
                looper.idleFor(Duration.ofMillis(100));
                // the server's answer to the tap comes on another thread, in real time
                Thread.sleep(30);
            }
            activity = follow(activity);
            // A screen that finished hands its result back to the one that opened it, as the system does.
            while (activity.isFinishing() && CAME_FROM.containsKey(activity)) {
                Activity parent = CAME_FROM.get(activity);
                System.out.println("<- " + parent.getClass().getName());
                // and comes back: restarted, handed the result, resumed
                boolean stopped = CONTROLLERS.containsKey(parent) && !parent.isDestroyed();
                if (stopped) CONTROLLERS.get(parent).restart();
                shadowOf(parent).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                if (stopped) CONTROLLERS.get(parent).resume();
                for (int i = 0; i < 30; i++) {
                    looper.idleFor(Duration.ofMillis(100));
                    // the reload that the result starts answers on another thread, in real time
                    Thread.sleep(30);
                }
                // recreate(): the screen's controller holds the new instance
                if (parent.isDestroyed() && CONTROLLERS.containsKey(parent)) {
                    parent = CONTROLLERS.get(parent).get();
                }
                activity = follow(parent);
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        // the controls a user could not use: shown and listening for taps, but of no size, below the screen, or blank
        String screen = activity.getClass().getSimpleName();
        unusable(screen, root);
        if (dialog != null && dialog.isShowing()) unusable(screen + " (dialog)", dialog.getWindow().getDecorView());
    }

    private static void unusable(String screen, View v) {
        if (!v.isShown()) return;
        String why = null;
        if (v.hasOnClickListeners()) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) why = "no size";
            else if (at[1] >= v.getResources().getDisplayMetrics().heightPixels && !scrolls(v)) why = "below the screen";
            else if (v instanceof TextView && !(v instanceof android.widget.EditText) && !(v instanceof android.widget.CompoundButton)
                    && ((TextView) v).getText().length() == 0 && !hasIcon((TextView) v)) why = "no word";
            else if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null
                    && v.getBackground() == null) why = "no picture";
        }
        if (why != null) {
            String id = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            System.out.println("UNUSABLE " + screen + " " + id + ": " + why);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) unusable(screen, g.getChildAt(i));
        }
    }

    private static boolean hasIcon(TextView v) {
        for (android.graphics.drawable.Drawable d : v.getCompoundDrawablesRelative()) if (d != null) return true;
        for (android.graphics.drawable.Drawable d : v.getCompoundDrawables()) if (d != null) return true;
        return v.getBackground() != null && !(v.getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    /** A view in a list or a scrolling view: the user scrolls to it. */
    private static boolean scrolls(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof android.widget.AdapterView || p instanceof androidx.recyclerview.widget.RecyclerView) return true;
        }
        return false;
    }

    /** The system's part of bindService: each service of the manifest hands out its binder. */
    private static void bindableServices() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services;
        for (android.content.pm.ServiceInfo info : services == null ? new android.content.pm.ServiceInfo[0] : services) {
            try {
                android.app.Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service.class)).create().get();
                android.content.ComponentName component = new android.content.ComponentName(app, info.name);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component), component, service.onBind(new Intent()));
            } catch (Exception | LinkageError e) {
                System.out.println("service " + info.name + " not bindable: " + e);
            }
        }
    }

    /** The controller of each screen started here. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    /** The screen each followed screen was opened from. */
    private static final java.util.Map<Activity, Activity> CAME_FROM = new java.util.HashMap<>();

    /** Follows the screens each activity starts, as the system would. */
    private static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent page = shadowOf(activity).peekNextStartedActivity();
            if (page != null && android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(page.getAction())) {
                // the system's exact-alarm page: the user allows them and comes back
                System.out.println("-> " + page.getAction() + " (allowed)");
                org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
                shadowOf(activity).getNextStartedActivity();
                shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            Activity from = activity;
            // the screen below is paused and stopped while the new one covers it, as on a device
            if (CONTROLLERS.containsKey(from)) CONTROLLERS.get(from).pause();
            activity = run(Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
            if (CONTROLLERS.containsKey(from) && !from.isFinishing()) CONTROLLERS.get(from).stop();
            CAME_FROM.put(activity, from);
        }
        return activity;
    }

    private static Activity run(ActivityController<? extends Activity> controller) throws InterruptedException {
        controller.setup();
        CONTROLLERS.put(controller.get(), controller);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 30; i++) {
            looper.idleFor(Duration.ofMillis(100));
            // the server's answers come on other threads, in real time
            Thread.sleep(30);
        }
        return controller.get();
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("  " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
