/*
 * A receiver built around one callback. onReceive compares the intent's action with the
 * CHAGE_THEME string and, on a match, calls tochageTheme on the callback given to the constructor.
 */
package zalvotia.net.eightscale.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local broadcast sent when the theme colour changes; the screens repaint in the new colour.
 */
public class ChageThemeBroadcast extends BroadcastReceiver {
    public final static String CHAGE_THEME = "zalvotia.net.eightscale.BroadcastReceiver.ChageTheme";

    private ChageThemeCallback chageThemeCallback;

    public ChageThemeBroadcast(ChageThemeCallback callback) {
        chageThemeCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so an intent with any other action, or with no action
        // at all, is ignored without error.
        if (CHAGE_THEME.equals(intent.getAction())) {
            chageThemeCallback.tochageTheme();
        }
    }

    public interface ChageThemeCallback {
        void tochageTheme();
    }
}
