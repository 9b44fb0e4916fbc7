/*
 * Passes broadcasts whose action equals CHANGE_GOAL to the callback given at construction, and
 * ignores any other action.
 */
package zalvotia.net.eightscale.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChangeGoalBroadcast extends BroadcastReceiver {
    private ChangeGoalCallback changeGoalCallback;

    public final static String CHANGE_GOAL = "BroadcastReceiver.ChangeGoal";

    public ChangeGoalBroadcast(ChangeGoalCallback callback) {
        changeGoalCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CHANGE_GOAL.equals(intent.getAction())) {
            changeGoalCallback.toChangeGoal();
        }
    }

    public interface ChangeGoalCallback {
        void toChangeGoal();
    }
}
