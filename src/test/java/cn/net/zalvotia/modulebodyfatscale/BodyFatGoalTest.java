package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.SetGoalActivity;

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
 * The goal weight, opened from the main screen (TargetWeightListener.jumpToSetGoal): the goal
 * picked on the ruler is stored on the sub-user in the cloud (postUpdateSubUser) and in the DB.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatGoalTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void goalPickedOnTheRulerIsStoredOnTheMember() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatgoal@example.com", "C1:76:00:00:01:18", 118, "bodyfat-118.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
        main.jumpToSetGoal(false);
        Intent goalIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SetGoalActivity.class.getName(), goalIntent.getComponent().getClassName());
        SetGoalActivity goal = BodyFatTestSupport.open(SetGoalActivity.class, goalIntent);

        View ruler = goal.findViewById(R.id.rsv_goal);
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 10, 0));
        goal.findViewById(R.id.btn_save).performClick();

        BodyFatTestSupport.until(() -> {
            Map<String, Object> u = CloudServer.shared().subUsers.get(subUserId);
            return u != null && u.get("weightGoal") != null && !String.valueOf(u.get("weightGoal")).isEmpty();
        });
        String cloudGoal = String.valueOf(CloudServer.shared().subUsers.get(subUserId).get("weightGoal"));
        BodyFatTestSupport.until(() -> cloudGoal.equals(DBHelper.getInstance().findUserId(subUserId).getWieghtGoal()));
        User stored = DBHelper.getInstance().findUserId(subUserId);
        assertTrue(Float.parseFloat(cloudGoal) > 2f);
        assertEquals(String.valueOf(CloudServer.shared().subUsers.get(subUserId).get("weightGoalUnit")), stored.getWeightGoalUnit());
        assertTrue(goal.isFinishing());
    }
}
