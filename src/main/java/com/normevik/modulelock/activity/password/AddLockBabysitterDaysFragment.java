/*
 * Base class for the weekly and monthly day pickers; subclasses supply the repeat type, day count
 * and labels. onCreateView builds one checkbox per day, and every toggle rebuilds and broadcasts
 * the whole selection, so the receiver always gets the full current state.
 */
package com.normevik.modulelock.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.modulelock.R;
import com.normevik.modulelock.config.LockConfig;

/**
 * 周/月重复日期的选择: 每次改变选择都以本地广播 LOCK_BABYSITTER_TIME 告诉
 * AddLockBabysitterPasswordActivity (类型, 逗号分隔的日期, 显示文字)
 */
public abstract class AddLockBabysitterDaysFragment extends Fragment {
    /**
     * Index i is day i + 1. The array is created in onCreateView, which runs before any checkbox
     * can fire sendDays.
     */
    private CheckBox[] mDays;

    protected abstract int getRepeatType();

    protected abstract int getDayCount();

    protected abstract String getDayText(int day);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_babysitter_days, container, false);
        GridLayout grid = view.findViewById(R.id.gl_lock_babysitter_days);
        mDays = new CheckBox[getDayCount()];
        for (int i = 0; i < mDays.length; i++) {
            CheckBox box = new CheckBox(inflater.getContext());
            box.setText(getDayText(i + 1));
            box.setOnCheckedChangeListener((buttonView, isChecked) -> sendDays());
            grid.addView(box);
            mDays[i] = box;
        }
        return view;
    }

    private void sendDays() {
        StringBuilder ids = new StringBuilder();
        StringBuilder show = new StringBuilder();
        for (int i = 0; i < mDays.length; i++) {
            if (mDays[i].isChecked()) {
                // Example in the weekly picker with days 1 and 3 checked: ids is "1,3" and show
                // holds the two labels joined by 、. With nothing checked, both are empty strings.
                ids.append(ids.length() > 0 ? "," : "").append(i + 1);
                show.append(show.length() > 0 ? "、" : "").append(getDayText(i + 1));
            }
        }
        Intent intent = new Intent(LockConfig.LOCK_BABYSITTER_TIME);
        intent.putExtra(LockConfig.LOCK_BABYSITTER_TIME_TYPE_KEY, getRepeatType());
        intent.putExtra(LockConfig.LOCK_BABYSITTER_TIME_DAY_KEY, ids.toString());
        intent.putExtra(LockConfig.LOCK_BABYSITTER_TIME_DAY_SHOW, show.toString());
        // Sent as a local broadcast, so only receivers registered inside this app get it.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }
}
