/*
 * Runs DialogUtil's claim dialog under Robolectric against a real activity. Five members are added
 * to the database and member 2 is saved as current. The dialog is shown with a listener that
 * records the confirmed id. The member list is then measured and laid out by hand so its rows
 * exist before they are checked and tapped.
 */
package zalvotia.net.modulebloodglucose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicLong;

import zalvotia.net.modulebloodglucose.Utils.DialogUtil;
import zalvotia.net.modulebloodglucose.Utils.SPGlucose;

/**
 * Claiming a reading: the members are listed with the saved one chosen, a tap moves the choice, and
 * confirming hands back the chosen member's id; a long list is capped at four and a half rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDialogTest {

    @Test
    public void confirmsTheTappedMember() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SPGlucose needs a context before getInstance is used, both here and inside the dialog.
        SPGlucose.init(activity);
        // Five members, ids 1 to 5, are one more than the four and a half rows the list may show,
        // so the height cap applies.
        for (long id = 1; id <= 5; id++) {
            User user = new User(id);
            user.setNickname("Member " + id);
            DBHelper.getInstance().addUser(user);
        }
        // Id 2 is the second member added, so its row (child 1) is the one expected to be checked.
        SPGlucose.getInstance().saveCurrentSubUserId(2);
        // The AtomicLong holds the claimed id because the anonymous listener can only capture
        // effectively final locals.
        AtomicLong claimed = new AtomicLong();
        DialogUtil.showClaimDialog(activity, new DialogUtil.DialogListener() {
            @Override
            public void onLong(long l) {
                claimed.set(l);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView members = dialog.findViewById(R.id.rv_member);
        // The list is measured and laid out by hand, tall enough for all five rows, so the
        // RecyclerView creates its children; idling the main looper then runs what the dialog
        // posted.
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, members.getAdapter().getItemCount());
        assertTrue(((RadioButton) members.getChildAt(1)).isChecked());
        float density = activity.getResources().getDisplayMetrics().density;
        // Each row is 50 dp rounded to whole pixels, multiplied by 4.5 and truncated: at density
        // 1.0 that is 50 × 4.5 = 225 px.
        assertEquals((int) ((int) (50 * density + 0.5f) * 4.5f), members.getLayoutParams().height);

        // Child 3 is the fourth member, id 4, which is the id the confirm button must pass to
        // onLong.
        members.getChildAt(3).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(4, claimed.get());
    }
}
