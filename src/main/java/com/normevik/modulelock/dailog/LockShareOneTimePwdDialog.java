/*
 * Shows a one-time password in a dialog, and the confirm button hands it to the system share
 * chooser as plain text. newInstance packs title, password and hint into the fragment arguments,
 * and onCreateView reads them back. Keeping them in arguments lets Android restore them when it
 * re-creates the fragment.
 */
package com.normevik.modulelock.dailog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normevik.modulelock.R;

/**
 * 分享一次性密码: 显示密码, 分享按钮把密码文字交给系统的分享
 */
public class LockShareOneTimePwdDialog extends DialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreateView; both must use the same constants.
     */
    private static final String TITLE = "title";
    private static final String PASSWORD = "password";
    private static final String HINT = "hint";

    public static LockShareOneTimePwdDialog newInstance(String title, String password, String hint) {
        LockShareOneTimePwdDialog dialog = new LockShareOneTimePwdDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(PASSWORD, password);
        bundle.putString(HINT, hint);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_share_one_time_pwd, container, false);
        // requireArguments throws IllegalStateException if the dialog was built without
        // newInstance.
        Bundle args = requireArguments();
        // Bundle.getString with a default also returns "" when the stored value is null, so the
        // isEmpty check below cannot throw.
        String password = args.getString(PASSWORD, "");
        String title = args.getString(TITLE, "");
        ((TextView) view.findViewById(R.id.tv_lock_dialog_title)).setText(title.isEmpty() ? getString(R.string.smart_door_lock_password_one) : title);
        ((TextView) view.findViewById(R.id.tv_lock_dialog_pwd)).setText(password);
        ((TextView) view.findViewById(R.id.tv_lock_dialog_hint)).setText(args.getString(HINT, ""));
        view.findViewById(R.id.tv_lock_dialog_ok).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The shared text always uses the fixed one-time-password label, not the custom title
            // shown in the dialog.
            send.putExtra(Intent.EXTRA_TEXT, getString(R.string.smart_door_lock_password_one) + ": " + password);
            startActivity(Intent.createChooser(send, getString(R.string.smart_door_lock_share)));
            // Closes the dialog right after starting the chooser, whether or not the user
            // completes the share.
            dismiss();
        });
        return view;
    }
}
