/*
 * Status page. onCreateView wires the four key buttons (types 0–3), sync and share to methods of
 * the host LockMainActivity. setStatus stores the texts and shows them once the views exist.
 */
package com.normevik.modulelock.activity.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.LockMainActivity;

/**
 * 门锁状态 (连接、电量) 和钥匙、同步、分享的入口
 */
public class LockStatusFragment extends Fragment {
    private TextView tv_lock_status, tv_lock_battery;
    /**
     * Holds texts that arrive before the view is built; onCreateView shows them through show().
     */
    private String mStatus = "", mBattery = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_status, container, false);
        tv_lock_status = view.findViewById(R.id.tv_lock_status);
        tv_lock_battery = view.findViewById(R.id.tv_lock_battery);
        // The cast ties this fragment to LockMainActivity; any other host throws
        // ClassCastException.
        LockMainActivity activity = (LockMainActivity) requireActivity();
        key(view, R.id.tv_lock_key_password, 0, activity);
        key(view, R.id.tv_lock_key_fingerprint, 1, activity);
        key(view, R.id.tv_lock_key_ic, 2, activity);
        key(view, R.id.tv_lock_key_remote, 3, activity);
        view.findViewById(R.id.tv_lock_key_sync).setOnClickListener(v -> activity.openSynchronize());
        view.findViewById(R.id.tv_lock_key_share).setOnClickListener(v -> activity.openShare());
        show();
        return view;
    }

    private static void key(View view, int id, int keyType, LockMainActivity activity) {
        TextView textView = view.findViewById(id);
        // The label's current text is passed as the next screen's title.
        textView.setOnClickListener(v -> activity.openKeys(keyType, textView.getText().toString()));
    }

    public void setStatus(String status, String battery) {
        mStatus = status;
        mBattery = battery;
        show();
    }

    private void show() {
        // A non-null tv_lock_status means onCreateView ran, so both views exist.
        if (tv_lock_status != null) {
            tv_lock_status.setText(mStatus);
            tv_lock_battery.setText(mBattery);
        }
    }
}
