/*
 * Builds and shows a two-button AlertDialog and keeps the last one in a static field, so callers
 * can ask whether it is still on screen.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The module's prompt: at most one is tracked as showing, so a repeated status does not stack
 * them.
 */
public class DialogUtil {
    private static AlertDialog sDialog;

    public static boolean isDialogShow() {
        return sDialog != null && sDialog.isShowing();
    }

    public static void showTipsDialog(Activity activity, String title, String content, String confirm, String cancel, DialogListener listener) {
        // Each call replaces sDialog, so isDialogShow reflects only the newest dialog. Callers
        // check it first to avoid stacking dialogs.
        sDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, null)
                .setPositiveButton(confirm, (d, w) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
        sDialog.show();
    }

    public interface DialogListener {
        void onConfirm();
    }
}
