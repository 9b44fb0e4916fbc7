package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.hmi.CustomStartupImageActivity;
import cn.net.zalvotia.modulebodyfatscale.hmi.DragCallback;
import cn.net.zalvotia.modulebodyfatscale.hmi.EditCardActivity;
import cn.net.zalvotia.modulebodyfatscale.hmi.EditCardAdapter;
import cn.net.zalvotia.modulebodyfatscale.hmi.HMIManagerUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.BitmapUtils;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.greendaolib.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The screen scale (type 118) opened as AppStart opens it, on src/test/resources/ble/bodyfat-118.txt:
 * the members go to the scale, and from the "me" page the cards its screen shows and its start-up
 * picture; each checked by the frames the scale received.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatHmiTest {
    private static final String MAC = "C1:76:00:00:01:18";

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    private static BodyFatMainActivity openScale(String account) {
        long deviceId = BodyFatTestSupport.loggedInWithScale(account, MAC, 118, "bodyfat-118.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        return BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
    }

    /** The payloads of the A7 frames the scale received (deciphered). */
    private static List<byte[]> a7() {
        return new ArrayList<>(StandInDevice.find(MAC).getWritten()).stream()
                .filter(f -> (f[0] & 0xFF) == 0xA7 && f.length > 6)
                .map(f -> BleDevice.cipherA7(f, BleDevice.a7Key(MAC)))
                .map(f -> Arrays.copyOfRange(f, 4, 4 + (f[3] & 0xFF))).collect(Collectors.toList());
    }

    /** The payloads of the A5 frames the scale received. */
    private static List<byte[]> a5(int type) {
        return new ArrayList<>(StandInDevice.find(MAC).getWritten()).stream()
                .filter(f -> (f[0] & 0xFF) == 0xA5 && f.length > 7 && f[5] == type)
                .map(f -> Arrays.copyOfRange(f, 5, f.length - 2)).collect(Collectors.toList());
    }

    private static byte[] uid(long id) {
        return new byte[]{(byte) (id >> 24), (byte) (id >> 16), (byte) (id >> 8), (byte) id};
    }

    /** The "me" page of the main screen, and the screen one of its entries opens. */
    private static <T extends Activity> T openFromMePage(BodyFatMainActivity main, int entry, Class<T> screen) {
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        View view = main.findViewById(entry);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return BodyFatTestSupport.open(screen, next);
    }

    @Test
    public void membersAndTheirAvatarsGoToTheScale() {
        openScale("hmi-users@example.com");
        byte[] uid = uid(BodyFatTestSupport.member.getSubUserId());
        // the scale's user list differs: the list (one packet of one member: id, mode, sex << 7 | age,
        // height cm, weight in 10 g), its end and the current member follow
        BodyFatTestSupport.until(() -> a7().stream().anyMatch(p -> p[0] == 0x14));
        byte[] list = a7().stream().filter(p -> p[0] == 0x12).findFirst().get();
        assertEquals(0x11, list[1]);
        assertArrayEquals(uid, Arrays.copyOfRange(list, 2, 6));
        assertEquals(0x80 | 30, list[7] & 0xFF);
        assertEquals(175, list[8] & 0xFF);
        assertEquals(7000, ((list[9] & 0xFF) << 8) | (list[10] & 0xFF));
        BodyFatTestSupport.until(() -> a7().stream().anyMatch(p -> p[0] == 0x13 && Arrays.equals(uid, Arrays.copyOfRange(p, 1, 5))));
        // the scale asks for the member's avatar and name: every packet of the picture arrives
        BodyFatTestSupport.until(() -> {
            List<byte[]> packets = a5(0x01);
            return !packets.isEmpty() && packets.size() == (packets.get(0)[5] & 0xFF) + ((packets.get(0)[6] & 0xFF) << 8);
        });
        assertArrayEquals(uid, Arrays.copyOfRange(a5(0x01).get(0), 1, 5));
    }

    @Test
    public void cardOrderIsSentToTheScale() {
        BodyFatMainActivity main = openScale("hmi-cards@example.com");
        BodyFatTestSupport.until(() -> "1,2,3,4,5,6,7,8,9,10".equals(SPbodyfat.getInstance().getSupportCardEdit()));
        EditCardActivity edit = openFromMePage(main, R.id.me_card_edit_ll, EditCardActivity.class);
        RecyclerView cards = edit.findViewById(R.id.rv_card);
        // the four cards the scale shows, the divider, the six others
        BodyFatTestSupport.until(() -> cards.getAdapter().getItemCount() == 11);
        EditCardAdapter adapter = (EditCardAdapter) cards.getAdapter();
        BodyFatTestSupport.until(() -> cards.findViewHolderForAdapterPosition(5) != null);
        DragCallback drag = new DragCallback(adapter, adapter.getDataList());
        // a card dropped on the divider stays where it was; one dropped on a card swaps with it
        drag.onMove(cards, cards.findViewHolderForAdapterPosition(0), cards.findViewHolderForAdapterPosition(4));
        drag.clearView(cards, cards.findViewHolderForAdapterPosition(0));
        assertEquals(1, adapter.getDataList().get(0).getOrder());
        drag.onMove(cards, cards.findViewHolderForAdapterPosition(0), cards.findViewHolderForAdapterPosition(5));
        drag.clearView(cards, cards.findViewHolderForAdapterPosition(0));
        edit.findViewById(R.id.title_right).performClick();

        BodyFatTestSupport.until(() -> a7().stream().anyMatch(p -> Arrays.equals(new byte[]{0x10, 0x01, 5, 2, 3, 4}, p)));
        // the scale took it: the screen closes
        BodyFatTestSupport.until(edit::isFinishing);
    }

    @Test
    public void startupPictureReachesTheScale() throws Exception {
        BodyFatMainActivity main = openScale("hmi-picture@example.com");
        BodyFatTestSupport.until(() -> StandInDevice.find(MAC).isConnected() && !a7().isEmpty());
        CustomStartupImageActivity screen = openFromMePage(main, R.id.me_customize_startup_image_ll, CustomStartupImageActivity.class);
        BodyFatTestSupport.until(() -> a5(0x02).stream().anyMatch(p -> Arrays.equals(new byte[]{2, 1, 0}, p)));
        // its answer (no picture of its own yet) is shown before one is picked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // a picture from the gallery
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "startup.png");
        BufferedImage image = new BufferedImage(424, 636, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(100, 100, 200, 300);
        ImageIO.write(image, "png", file);
        screen.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        View confirm = screen.findViewById(R.id.tv_confirm);
        BodyFatTestSupport.until(confirm::isEnabled);
        confirm.performClick();

        // the scale clears its picture, then every packet of the new one arrives (02 01 02, count,
        // number, data)
        BodyFatTestSupport.until(() -> {
            List<byte[]> packets = a5(0x02).stream().filter(p -> p[1] == 1 && p[2] == 2).collect(Collectors.toList());
            return !packets.isEmpty() && packets.size() == (packets.get(0)[3] & 0xFF) + ((packets.get(0)[4] & 0xFF) << 8);
        });
        assertTrue(a5(0x02).stream().anyMatch(p -> Arrays.equals(new byte[]{2, 1, 1}, p)));
        BodyFatTestSupport.until(() -> file.getPath().equals(SPbodyfat.getInstance().getStartupImage()));
        BodyFatTestSupport.until(screen::isFinishing);
    }

    @Test
    public void memberMeasuredInInchesGoesToTheScaleInCentimetres() {
        User user = new User();
        user.setSubUserId(7L);
        user.setSex(1);
        user.setBirthday(java.time.LocalDate.now().minusYears(30).minusDays(1).toString());
        user.setHeight("69");
        user.setHeightUnit("1");
        user.setWeight("70");
        user.setWeightUnit("0");
        user.setWieghtGoal("60");
        user.setWeightGoalUnit("0");
        DeviceUser scaleUser = HMIManagerUtil.INSTANCE.toDeviceUser(user);
        assertEquals(175, scaleUser.getHeightCm());
        assertEquals(6000, scaleUser.getTargetWeightKg());
        // a goal and no first weight: the start weight is the standard weight of 175 cm (66.5 kg)
        // and 1 kg
        assertTrue(Math.abs(6750 - scaleUser.getInitWeightKg()) <= 1);
    }

    @Test
    public void aPictureSavedForTheScaleHasBitDepth16InItsOwnHeader() {
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.bmp").getPath();
        byte[] bytes = BitmapUtils.getBmpByte(path, picture);
        // after the 54-byte BMP header: width, height, then the bit depth (little-endian)
        assertEquals(16, (bytes[58] & 0xFF) | (bytes[59] & 0xFF) << 8);
        assertArrayEquals(BitmapUtils.getBmpByte(picture), bytes);
    }
}
