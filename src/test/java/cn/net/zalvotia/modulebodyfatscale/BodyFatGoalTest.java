/*
 * Tests the goal weight on the body fat main screen. The first test goes from the "me" tab to
 * SetGoalActivity, swipes the ruler and saves. It then polls until the CloudServer.shared() stub
 * holds the sub-user's weightGoal and the DB user carries the same string. The second test seeds a
 * start weight and a goal on the member before opening the main screen. It checks the goal
 * dialog's text, the first item of the result grid, and the dialog button that opens
 * SetGoalActivity again. Both tests read the static BodyFatTestSupport.member set by
 * loggedInWithScale.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.SetGoalActivity;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainItemType;
import cn.net.zalvotia.modulebodyfatscale.Dialog.GoalStatusDialogFragment;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The goal weight, opened from the "me" page's goal (TargetWeightListener.jumpToSetGoal): the goal
 * picked on the ruler is stored on the sub-user in the cloud (postUpdateSubUser) and in the DB. A
 * weighing past the goal shows the goal-reached dialog and the goal card in the result grid.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatGoalTest {

    /**
     * Runs after every test, because each test logs in its own account and opens its own screens
     * through BodyFatTestSupport.
     */
    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void goalPickedOnTheRulerIsStoredOnTheMember() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatgoal@example.com", "C1:0E:00:00:00:14", 14, "bodyfat-14.txt");
        // The sub-user id keys both the cloud stub's subUsers map and the DB lookups below.
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
        // the first weighing is the member's start weight, uploaded though no goal is set yet
        BodyFatTestSupport.until(() -> CloudServer.shared().subUsers.get(subUserId) != null
                && !String.valueOf(CloudServer.shared().subUsers.get(subUserId).get("weightFirst")).matches("null|"));
        // The personal tab must be selected first so that me_goal_tv belongs to the page being
        // shown.
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_goal_tv).performClick();
        // Robolectric records the started activity instead of starting it, so the intent is taken
        // here and opened by hand.
        Intent goalIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SetGoalActivity.class.getName(), goalIntent.getComponent().getClassName());
        SetGoalActivity goal = BodyFatTestSupport.open(SetGoalActivity.class, goalIntent);

        View ruler = goal.findViewById(R.id.rsv_goal);
        long t = SystemClock.uptimeMillis();
        // A drag from x 400 to x 300 at a fixed y of 10, lifted 50 ms later. The picked value is
        // not asserted exactly, only that it is above 2 once saved.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 10, 0));
        goal.findViewById(R.id.btn_save).performClick();

        // String.valueOf turns null into "null", so the null check has to come first to make the
        // empty-string test mean anything.
        BodyFatTestSupport.until(() -> {
            Map<String, Object> u = CloudServer.shared().subUsers.get(subUserId);
            return u != null && u.get("weightGoal") != null && !String.valueOf(u.get("weightGoal")).isEmpty();
        });
        String cloudGoal = String.valueOf(CloudServer.shared().subUsers.get(subUserId).get("weightGoal"));
        // The DB write can trail the upload, so this polls until the stored string equals the
        // cloud string character for character.
        BodyFatTestSupport.until(() -> cloudGoal.equals(DBHelper.getInstance().findUserId(subUserId).getWieghtGoal()));
        User stored = DBHelper.getInstance().findUserId(subUserId);
        assertTrue(Float.parseFloat(cloudGoal) > 2f);
        // The unit must reach the DB in the same string form as the cloud's.
        assertEquals(String.valueOf(CloudServer.shared().subUsers.get(subUserId).get("weightGoalUnit")), stored.getWeightGoalUnit());
        // Saving closes the goal screen.
        assertTrue(goal.isFinishing());
    }

    @Test
    public void aWeighingPastTheGoalShowsTheGoalDialogAndCard() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatgoaldone@example.com", "C1:0E:00:00:00:14", 14, "bodyfat-14.txt");
        // started at 70 kg, goal 66 kg; the scale weighs 65.0 kg
        User member = BodyFatTestSupport.member;
        member.setWeightFirst("70");
        member.setWeightUnitFirst("0");
        member.setWieghtGoal("66");
        member.setWeightGoalUnit("0");
        // The values must be in the DB before the main screen opens, since the goal check runs
        // against them when a weighing arrives.
        DBHelper.getInstance().updateUser(member);
        // Makes this member the one whose data the main screen shows.
        SPbodyfat.getInstance().setDataSubUserId(member.getSubUserId());
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                        .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale"));

        // Polls until the dialog fragment exists and has inflated its view, because it appears
        // only after the weighing is processed.
        BodyFatTestSupport.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GoalStatusDialogFragment && f.getView() != null));
        GoalStatusDialogFragment dialog = (GoalStatusDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoalStatusDialogFragment).findFirst().get();
        // "5.0" is the loss from the start weight: 70 − 65.0 = 5.0. The string resource is
        // formatted with it, and "kg" is appended outside the resource.
        assertEquals(main.getString(R.string.body_fat_scale_goal_achieved_loss_tips, "5.0") + "kg",
                ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.main_rl);
        // Once the goal is reached, the grid's first item switches to the goal card type.
        BodyFatTestSupport.until(() -> grid.getAdapter().getItemViewType(0) == MainItemType.GOAT_AND_COMPARE.getType());

        // "continue the challenge" opens the goal
        dialog.requireView().findViewById(R.id.btn_top).performClick();
        // The dialog's top button starts SetGoalActivity from the main activity.
        assertEquals(SetGoalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
