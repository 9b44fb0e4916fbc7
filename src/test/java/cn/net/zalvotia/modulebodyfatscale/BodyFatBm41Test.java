/*
 * Robolectric tests for the BM41 flow of BodyFatMainActivity and the pieces it uses. Each scenario
 * logs in with a scale through BodyFatTestSupport, opens the activity with device_id and
 * device_name extras, waits with until for dialogs or uploads, and checks what reached
 * CloudServer.shared(). The remaining tests exercise A5BleUtil's frame joining and show that each
 * tip dialog is gone after a configuration change. tearDown closes whatever the tests opened
 * through BodyFatTestSupport.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Dialog.Bm41NoAdcTipDialog;
import cn.net.zalvotia.modulebodyfatscale.Dialog.Bm41TipDialog;
import cn.net.zalvotia.modulebodyfatscale.Dialog.NetworkTipDialog;
import cn.net.zalvotia.modulebodyfatscale.Model.TestModel;
import cn.net.zalvotia.modulebodyfatscale.ble.A5BleUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.Bm41ManagerUtil;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * A type-14 scale with the BM41 add-on (src/test/resources/ble/bodyfat-14-bm41.txt): asked at
 * connecting, it says it supports BM40 and the measuring tip shows; its heart-rate samples are
 * kept with the weighing, too few of them for the BM40 service, so the tip offers to keep the
 * weight alone, which then goes to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatBm41Test {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void tooFewHeartRateSamplesKeepTheWeightOnRequest() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatbm41@example.com", "C1:0E:00:00:41:14", 14, "bodyfat-14-bm41.txt");
        Device device = DBHelper.getInstance().findDevice(deviceId);
        // The device row gets a BM41 version string and is saved before the activity opens.
        device.setVersion("V1.00-BM41");
        DBHelper.getInstance().updateDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);

        // The measuring tip must appear first, and by then Bm41ManagerUtil already reports BM41
        // support.
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bm41TipDialog") != null);
        assertTrue(Bm41ManagerUtil.getInstance().isSupportBM41());
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bm41NoAdcTipDialog") != null);
        // Checked while the weight-only tip is still open, so any upload seen later comes from the
        // tv_save click.
        assertFalse("nothing uploaded before the member chooses", uploaded());

        activity.getSupportFragmentManager().findFragmentByTag("Bm41NoAdcTipDialog").getView()
                .findViewById(R.id.tv_save).performClick();
        BodyFatTestSupport.until(BodyFatBm41Test::uploaded);
    }

    @Test
    public void fullSampleSetGoesToTheBm40ServiceWithTheWeighing() throws Exception {
        // the same scale, with the 3072 samples (heart rate 72, SpO2 98) the BM40 service needs, in one frame
        String mac = "C1:0E:00:00:41:15";
        // The payload is 82 03, two zero bytes, then 3072 records of 18 bytes each, 55 300 bytes
        // in all.
        byte[] collect = new byte[4 + 18 * 3072];
        collect[0] = (byte) 0x82;
        collect[1] = 0x03;
        for (int k = 0; k < 3072; k++) {
            int r = 4 + 18 * k;
            // In record k, byte 0 is k+1 in one byte, bytes 1–12 are k as zero-padded ASCII
            // digits, byte 15 is the heart rate and byte 16 the SpO2; bytes 13, 14 and 17 stay 0.
            // Record 0 starts at offset 4 and holds 01, "000000000000", 72, 98.
            collect[r] = (byte) (k + 1);
            System.arraycopy(String.format("%012d", k).getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, collect, r + 1, 12);
            collect[r + 15] = 72;
            collect[r + 16] = 98;
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Copies the script line by line, changing the mac line to this test's MAC and replacing
        // the line containing "= A5 00 0E 00 3A 82 03" with one carrying the built frame.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(BodyFatBm41Test.class.getResource("/ble/bodyfat-14-bm41.txt").toURI()))) {
            if (line.startsWith("mac")) {
                line = "mac " + mac;
            } else if (line.contains("= A5 00 0E 00 3A 82 03")) {
                line = "reply A5 00 0E 00 01 80 = " + a5(collect);
            }
            lines.add(line);
        }
        java.io.File file = java.io.File.createTempFile("bodyfat-bm41-full", ".txt");
        java.nio.file.Files.write(file.toPath(), lines);
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatbm41full@example.com", mac, 14, "bodyfat-14-bm41.txt");
        // The rewritten script file goes into the ble.device property after login but before the
        // activity opens.
        System.setProperty("ble.device", file.getPath());
        Device device = DBHelper.getInstance().findDevice(deviceId);
        device.setVersion("V1.00-BM41");
        DBHelper.getInstance().updateDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);

        // Records are matched on appUserId through String.valueOf, so numbers and strings compare
        // alike.
        BodyFatTestSupport.until(() -> CloudServer.shared().bm40Records.values().stream()
                .anyMatch(r -> String.valueOf(BodyFatTestSupport.appUserId).equals(String.valueOf(r.get("appUserId")))));
        java.util.Map<String, Object> sent = CloudServer.shared().bm40Records.values().stream()
                .filter(r -> String.valueOf(BodyFatTestSupport.appUserId).equals(String.valueOf(r.get("appUserId")))).findFirst().get();
        // Values are compared as strings, so a stored 72 and a stored "72" both pass.
        org.junit.Assert.assertEquals("3072", String.valueOf(sent.get("datalen")));
        org.junit.Assert.assertEquals("72", String.valueOf(sent.get("htrate")));
        org.junit.Assert.assertEquals("98", String.valueOf(sent.get("spo")));
        org.junit.Assert.assertEquals("65", String.valueOf(sent.get("weight")));
        // the stand-in works out no blood pressure: the member is offered the weight alone
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bm41NoAdcTipDialog") != null);
    }

    @Test
    public void everyServiceFailureAsksAgain() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatbm41neterr@example.com", "C1:0E:00:00:41:16", 14, "bodyfat-14-bm41.txt");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale"));
        // Two rounds: each failure must show a new NetworkTipDialog after the previous one was
        // dismissed.
        for (int failure = 0; failure < 2; failure++) {
            activity.showData(TestModel.SHOW_NET_ERROR_DIALOG, new BodyFatRecord());
            BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("HintDataDialogFragment") instanceof NetworkTipDialog);
            ((NetworkTipDialog) activity.getSupportFragmentManager().findFragmentByTag("HintDataDialogFragment")).dismiss();
            // Waiting for the tag to clear means the next round cannot see the old dialog.
            BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("HintDataDialogFragment") == null);
        }
    }

    @Test
    public void splitFramesStillArriveAfterAPartWasLost() {
        A5BleUtil a5 = new A5BleUtil();
        String uuid = BleConfig.UUID_NOTIFY_AILINK.toString();
        // collection done (82 02), as the add-on sends it, in two notifications
        byte[] done = {(byte) 0xA5, 0x00, 0x0E, 0x00, 0x02, (byte) 0x82, 0x02, (byte) 0x94, 0x5A};
        // head is the first five bytes, up to and including the length; tail is the remaining
        // four: payload, checksum and 5A.
        byte[] head = Arrays.copyOf(done, 5);
        byte[] tail = Arrays.copyOfRange(done, 5, done.length);
        // the tail of the first one never arrives
        assertNull(a5.getA5Data(uuid, head));
        assertNull(a5.getA5Data(uuid, head));
        // The output equals one whole frame, so the unfinished first head was not kept in front of
        // the second.
        assertArrayEquals(done, a5.getA5Data(uuid, tail));
    }

    @Test
    public void theMeasuringTipClosesItselfWhenTheScreenIsTurned() {
        // The tip is built with an empty listener; only the tag and whether the tip is gone after
        // recreate matter here.
        closesWhenTurned(new Bm41TipDialog(false, 0, isRemind -> { }), "Bm41TipDialog");
    }

    @Test
    public void theWeightOnlyTipClosesItselfWhenTheScreenIsTurned() {
        closesWhenTurned(new Bm41NoAdcTipDialog(false, 0, new Bm41NoAdcTipDialog.OnItemClickListener() {
            public void onSave(boolean isRemind) { }
            public void onRetry(boolean isRemind) { }
            public void onClose() { }
        }), "Bm41NoAdcTipDialog");
    }

    @Test
    public void theServiceErrorTipClosesItselfWhenTheScreenIsTurned() {
        // Sets NetworkTipDialog's static sNetworkTipDialog field to null, so this test does not
        // start with an instance held from another test.
        org.robolectric.util.ReflectionHelpers.setStaticField(NetworkTipDialog.class, "sNetworkTipDialog", null);
        closesWhenTurned(NetworkTipDialog.newInstance().initData("No answer", "Retry?", "Weight only", "Retry")
                .setOnClickListener(new NetworkTipDialog.OnDialogListener() {
                    public void confirm() { }
                    public void cancel() { }
                }), "HintDataDialogFragment");
    }

    /** Shows the tip as BodyFatMainActivity does, turns the screen: the re-created tip, without its listener, is gone. */
    private static void closesWhenTurned(DialogFragment tip, String tag) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tip.show(host.get().getSupportFragmentManager(), tag);
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.getDialog().isShowing());
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag(tag));
        // Moves the host through its remaining lifecycle so it is torn down after the check.
        host.pause().stop().destroy();
    }

    private static String a5(byte[] payload) {
        // Builds a frame in the format the script text uses: A5, a zero byte, 0E, the payload
        // length as two big-endian bytes, the payload, a checksum and 5A.
        byte[] f = new byte[payload.length + 7];
        f[0] = (byte) 0xA5;
        f[2] = 0x0E;
        // For the 55 300-byte payload above, this gives D8 04.
        f[3] = (byte) (payload.length >> 8);
        f[4] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 5, payload.length);
        byte sum = 0;
        // The checksum adds bytes 1 through the last payload byte, wrapping at 8 bits: for the
        // done frame in the split test, 00+0E+00+02+82+02 gives 94.
        for (int i = 1; i < f.length - 2; i++) {
            sum += f[i];
        }
        f[f.length - 2] = sum;
        f[f.length - 1] = 0x5A;
        StringBuilder hex = new StringBuilder();
        for (byte b : f) {
            hex.append(String.format("%02X ", b));
        }
        // Uppercase two-digit hex joined by spaces, with the trailing space trimmed.
        return hex.toString().trim();
    }

    private static boolean uploaded() {
        // Counts only a record whose weight reads 65.0 and whose appUserId is the logged-in
        // user's.
        return CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> "65.0".equals(String.valueOf(r.get("weight")))
                        && String.valueOf(BodyFatTestSupport.appUserId).equals(String.valueOf(r.get("appUserId"))));
    }
}
