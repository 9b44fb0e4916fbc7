/*
 * Builds and shows the module's dialogs: a tips dialog and a grill-complete dialog from bound
 * layouts, and platform AlertDialogs for a timer, a device name and single choices. Every dialog
 * goes through show, which stores it in one static field, so isDialogShow reports only on the most
 * recent dialog. Results return through a DialogListener: onConfirm for confirm buttons, onInteger
 * for a picked number or choice index, and onString for a name.
 */
package com.solretro.ailink.modulefoodtemp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;

import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodDialogGrillCompleteBinding;
import com.solretro.ailink.modulefoodtemp.databinding.FoodDialogTipsBinding;

/**
 * The module's dialogs. At most one is tracked as showing (isDialogShow), so the one-second alert
 * check does not stack them.
 */
public class DialogUtil {

    /**
     * Holds the last dialog shown. It is replaced on every show and not cleared on dismiss.
     */
    private static Dialog sDialog;

    public static boolean isDialogShow() {
        // A dismissed dialog stays referenced here, so the isShowing check is what turns this
        // false after dismissal.
        return sDialog != null && sDialog.isShowing();
    }

    private static void show(Dialog dialog) {
        // The dialog is recorded before it is shown, so isDialogShow reflects it as soon as it
        // appears.
        sDialog = dialog;
        dialog.show();
    }

    public static void showTipsDialog(Activity activity, String title, String content, String confirm, DialogListener listener) {
        FoodDialogTipsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.food_dialog_tips, null, false);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvConfirm.setText(confirm);
        // Cancel only dismisses, and the listener is not told.
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // Dismisses first and then calls back; a null listener is allowed here.
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        show(dialog);
    }

    /**
     * A probe is close to its target temperature or time.
     */
    public static void showAlmostFinishDialog(Activity activity, DialogListener listener) {
        showTipsDialog(activity, activity.getString(R.string.food_prompt), activity.getString(R.string.food_almost_finish), activity.getString(R.string.food_ok), listener);
    }

    /**
     * pos is the list index of the probe; the text names it one-based.
     */
    public static void showGrillCompleteDialog(Activity activity, int pos, DialogListener listener) {
        FoodDialogGrillCompleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.food_dialog_grill_complete, null, false);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // pos is zero-based, so pos 0 appears as 1 in the text.
        binding.tvContent.setText(activity.getString(R.string.food_grill_complete, pos + 1));
        binding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        show(dialog);
    }

    /**
     * A timer length in minutes (1 to 600).
     */
    public static void showTimingDialog(Activity activity, DialogListener listener) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(600);
        // Starts at 30 within the range 1 to 600. The picked value is passed on as is, in minutes.
        picker.setValue(30);
        // The positive button calls the listener directly, so this dialog needs a non-null
        // listener. Cancel passes nothing back.
        show(new AlertDialog.Builder(activity)
                .setTitle(R.string.food_timing_minute)
                .setView(picker)
                .setNegativeButton(R.string.food_cancel, null)
                .setPositiveButton(R.string.food_ok, (d, w) -> listener.onInteger(picker.getValue()))
                .create());
    }

    public static void showDeviceNameDialog(Activity activity, String name, DialogListener listener) {
        EditText editText = new EditText(activity);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(name);
        show(new AlertDialog.Builder(activity)
                .setTitle(R.string.food_device_name)
                .setView(editText)
                .setNegativeButton(R.string.food_cancel, null)
                .setPositiveButton(R.string.food_ok, (d, w) -> {
                    // The text is trimmed first, so " Grill " becomes "Grill", and input made only
                    // of spaces gives no callback.
                    String str = editText.getText().toString().trim();
                    if (!str.isEmpty()) {
                        listener.onString(str);
                    }
                })
                .create());
    }

    public static void showAlertTypeDialog(Activity activity, int cur, DialogListener listener) {
        // The array order fixes what each index means: item i is getAlertTypeStr(activity, i), so
        // the callback gets 0, 1 or 2.
        String[] items = {FoodUtil.getAlertTypeStr(activity, 0), FoodUtil.getAlertTypeStr(activity, 1), FoodUtil.getAlertTypeStr(activity, 2)};
        showChoice(activity, activity.getString(R.string.food_alert_type), items, cur, listener);
    }

    public static void showCookModeDialog(Activity activity, int cur, DialogListener listener) {
        String[] items = {FoodUtil.getCookModeStr(activity, 0), FoodUtil.getCookModeStr(activity, 1)};
        showChoice(activity, activity.getString(R.string.food_cook_mode), items, cur, listener);
    }

    private static void showChoice(Activity activity, String title, String[] items, int cur, DialogListener listener) {
        show(new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, cur, (d, which) -> {
                    d.dismiss();
                    listener.onInteger(which);
                })
                .create());
    }

    /**
     * Every method has an empty default, so a caller overrides only the callback its dialog uses.
     */
    public interface DialogListener {
        default void onConfirm() {
        }

        default void onInteger(int i) {
        }

        default void onString(String str) {
        }
    }
}
