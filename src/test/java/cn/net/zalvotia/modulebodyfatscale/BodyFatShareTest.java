package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.ShareActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * Sharing one stored record (ShareActivity, with the extra share_data_id its record-detail starter
 * gives): the member's weight and metric rows are shown and the composed picture goes to the
 * share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatShareTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void sharesTheRecordAsAPicture() throws Exception {
        com.normevik.elink.ShellTestSupport.picturesInExternalStorage();
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatshare@example.com", "C1:0E:00:00:00:14", 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        SPbodyfat.init(RuntimeEnvironment.getApplication());
        SPbodyfat.getInstance().setDeviceId(deviceId);
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        BodyFatTestSupport.storeRecord(deviceId, subUserId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("share_data_id", 1700000000000L);
        ShareActivity share = BodyFatTestSupport.open(ShareActivity.class, intent);

        assertTrue(((TextView) share.findViewById(R.id.weight_tv_value)).getText().toString().contains("63.4"));
        assertTrue(((RecyclerView) share.findViewById(R.id.weight_rl)).getAdapter().getItemCount() > 1);
        BodyFatTestSupport.until(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }
}
