/*
 * Shows the text as a short toast in the given context; nothing is queued or cancelled here.
 */
package cn.net.zalvotia.wifibodyfatscale.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class T {
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
