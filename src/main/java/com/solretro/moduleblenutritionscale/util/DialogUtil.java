/*
 * Helpers for a two-button confirm dialog and for showing or hiding the soft keyboard of an
 * activity.
 */
package com.solretro.moduleblenutritionscale.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solretro.moduleblenutritionscale.R;

/**
 * The nutrition scale's confirm dialog and keyboard.
 */
public class DialogUtil {

    public interface DialogListener {
        void onConfirm();
    }

    /**
     * Only the confirm button calls the listener. Cancel just dismisses the dialog, so callers get
     * no callback when the user cancels.
     */
    public static void showConfirmDialog(Activity activity, String title, String content, DialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(R.string.blens_cancel, null)
                .setPositiveButton(R.string.blens_confirm, (dialog, which) -> listener.onConfirm())
                .show();
    }

    public static void openKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline, and the keyboard attaches only to a
        // view that has focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token. With nothing focused,
        // the call is skipped and the keyboard stays as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
