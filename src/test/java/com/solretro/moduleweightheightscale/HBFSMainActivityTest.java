package com.solretro.moduleweightheightscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.HeightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.dao.DaoSession;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.moduleweightheightscale.Activity.HBFSMainActivity;
import com.solretro.moduleweightheightscale.Activity.RecordDetailActivity;
import com.solretro.moduleweightheightscale.Activity.ShareRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The weight-height scale as the shell opens it (AppStart type 38): the member's records, one
 * opened in its detail, and from there its share picture.
 */
@RunWith(RobolectricTestRunner.class)
public class HBFSMainActivityTest {

    @Test
    public void showsTheMembersRecordsAndOpensOne() throws Exception {
        long deviceId = ShellTestSupport.signedInWithDevice("hbfs@example.com", 38, "C4:26:00:00:00:01", "Height Scale");
        User user = DBHelper.getInstance().findUserMain();
        // The member's profile, as the first sign-in asks for it: a man born 1990, 172 cm.
        user.setSex(1);
        user.setBirthday("1990-01-01");
        user.setHeight("172");
        user.setHeightUnit("0");
        DBHelper.getInstance().updateUser(user);
        // The product ids the binding reads off the scale's advertisement.
        Device device = DBHelper.getInstance().findDevice(deviceId);
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().updateDevice(device);
        // Two measurements the scale left, an older and a newer one (weight 65.3 kg, height 172 cm).
        insert(new HeightBodyFatRecord(1_700_000_000_000L, user.getAppUserId(), deviceId, user.getSubUserId(), "70.0", 0, 1,
                "172", 0, 23.7f, 22f, 15f, 8f, 40f, 1500f, "2.8", 55f, 30f, 18f));
        insert(new HeightBodyFatRecord(1_700_100_000_000L, user.getAppUserId(), deviceId, user.getSubUserId(), "65.3", 0, 1,
                "172", 0, 22.1f, 20f, 14f, 7f, 42f, 1450f, "2.7", 56f, 28f, 19f));

        Intent start = new Intent().putExtra("device_id", deviceId).putExtra("device_name", "Height Scale");
        HBFSMainActivity main = Robolectric.buildActivity(HBFSMainActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView records = main.findViewById(R.id.lv_record);
        assertEquals(2, records.getAdapter().getCount());
        // Newest first, and its values listed: weight, height, BMI ...
        assertTrue(records.getAdapter().getItem(0).toString().endsWith("65.3"));
        RecyclerView values = main.findViewById(R.id.main_rl);
        assertEquals("65.3kg", text(values, 0));
        assertEquals("22.1", text(values, 2));

        records.performItemClick(null, 1, 1);
        RecordDetailActivity detail = ShellTestSupport.next(main, RecordDetailActivity.class);
        RecyclerView detailValues = detail.findViewById(R.id.main_rl);
        assertEquals("70.0kg", text(detailValues, 0));
        assertEquals("23.7", text(detailValues, 2));

        shadowOf(detail).clickMenuItem(R.id.img_public_right);
        ShareRecordActivity share = ShellTestSupport.next(detail, ShareRecordActivity.class);
        assertTrue(((TextView) share.findViewById(R.id.weight_tv_value)).getText().toString().startsWith("70.0"));
    }

    private static String text(RecyclerView list, int position) {
        list.layout(0, 0, 1080, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_value)).getText().toString();
    }

    /** A measurement as the scale would have left it in the DB. */
    private static void insert(HeightBodyFatRecord record) throws Exception {
        Field session = DBHelper.class.getDeclaredField("mDaoSession");
        session.setAccessible(true);
        ((DaoSession) session.get(DBHelper.getInstance())).getHeightBodyFatRecordDao().insert(record);
    }
}
