/*
 * Shows Android toasts: showShort hands off to show with Toast.LENGTH_SHORT, and every call makes
 * and shows a new toast at once.
 */
package zalvotia.net.modulebroadcastscale.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class T {

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
