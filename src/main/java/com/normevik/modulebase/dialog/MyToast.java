/*
 * Static helpers for short messages. Plain text goes through one shared Toast that is reused
 * across calls, and the dialog variants hand the text to ToastDataDialog or ToastDialogFragment.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

public class MyToast {
    public final static int DEFAULT_TIME = 3;
    /**
     * Created once with the application context and only updated afterwards, so each call re-shows
     * the same instance with new text and duration.
     */
    private static Toast mToast;

    public static void makeText(Context context, CharSequence text) {
        makeText(context, text, DEFAULT_TIME);
    }

    public static void makeText(Context context, CharSequence text, int duration) {
        // 复用同一个Toast，使用ApplicationContext创建
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

    public static void makeTextDialog(Context context, CharSequence text) {
        ToastDataDialog.newInstance(context).initData(text).show();
    }

    public static void makeTextDialogFragment(FragmentManager fragmentManager, CharSequence text) {
        ToastDialogFragment.newInstance().initData(text,true).show(fragmentManager);
    }

    /**
     * resId is a string resource id.
     */
    public static void makeText(Context context, int resId, int duration) {
        // Resolves the string resource, then shows it through the shared Toast.
        makeText(context, context.getString(resId), duration);
    }

}
