/*
 * Built through newInstance, which packs the validity window and both names into the arguments.
 * onCreateView reads them back and fills one text from a format string with the sharer, the
 * recipient and the time range.
 */
package com.normevik.modulelock.activity.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulelock.R;

/**
 * 分享成功后的通知: 谁把门锁分享给了谁, 有效期
 */
public class LockKeyShareNotifyFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String START = "start";
    private static final String STOP = "stop";
    private static final String MY_NAME = "myName";
    private static final String SUB_NAME = "subName";

    public static LockKeyShareNotifyFragment newInstance(long startTime, long stopTime, String myName, String subUserName) {
        LockKeyShareNotifyFragment fragment = new LockKeyShareNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(START, startTime);
        bundle.putLong(STOP, stopTime);
        bundle.putString(MY_NAME, myName);
        bundle.putString(SUB_NAME, subUserName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_share_notify, container, false);
        // requireArguments throws when the fragment was made without newInstance.
        Bundle args = requireArguments();
        long start = args.getLong(START);
        long stop = args.getLong(STOP);
        // Start and stop both 0 means permanent. Otherwise the text is start~stop to the minute,
        // even when only one of them is 0.
        String time = start == 0 && stop == 0 ? getString(R.string.smart_door_lock_time_permanent)
                : TimeUtils.getTimeMinuteAll(start) + "~" + TimeUtils.getTimeMinuteAll(stop);
        ((TextView) view.findViewById(R.id.tv_lock_share_notify)).setText(getString(R.string.smart_door_lock_share_notify,
                args.getString(MY_NAME), args.getString(SUB_NAME), time));
        return view;
    }
}
