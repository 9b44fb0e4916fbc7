/*
 * Broadcast receiver that passes one intent action, CHANGE_THEME, on to a callback given at
 * construction. Any other action is ignored, and so is every broadcast when the callback is null.
 */
package cn.net.zalvotia.modulebodyfatscale.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class ChangeThemeBroadcast extends BroadcastReceiver {

    public static final String CHANGE_THEME = "cn.net.zalvotia.modulebodyfatscale.Broadcast.ChageTheme";
    private final OnChangeThemeCallback mOnChangeThemeCallback;

    public ChangeThemeBroadcast(OnChangeThemeCallback onChangeThemeCallback) {
        this.mOnChangeThemeCallback = onChangeThemeCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals accepts an intent with no action; such an intent simply fails the match.
        if (Objects.equals(intent.getAction(), CHANGE_THEME) && null != mOnChangeThemeCallback) {
            mOnChangeThemeCallback.onChangeTheme();
        }
    }

    public interface OnChangeThemeCallback {
        void onChangeTheme();
    }

}
