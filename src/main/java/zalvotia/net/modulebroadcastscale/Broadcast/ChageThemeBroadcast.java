/*
 * Relays a theme-change broadcast to code that registered for it: onReceive checks that the
 * intent's action equals the ChageTheme constant and then calls the callback passed to the
 * constructor.
 */
package zalvotia.net.modulebroadcastscale.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChageThemeBroadcast extends BroadcastReceiver {
    public static final String ChageTheme = "cn.net.zalvotia.modulebroadcastscale.Broadcast.ChageTheme";
    private ChageThemeCallback chageThemeCallback;

    public ChageThemeBroadcast(ChageThemeCallback chageThemeCallback) {
        this.chageThemeCallback=chageThemeCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
         // Intents with any other action do nothing.
         if (intent.getAction().equals(ChageTheme)) {
             chageThemeCallback.tochageTheme();
        }
    }
    public interface  ChageThemeCallback{
        void tochageTheme();
    }
}
