/*
 * Lets the user pick a daily start and end time on two 24-hour pickers and returns both as
 * two-digit hour and minute strings. setSelectTime must be called before the view is created to
 * preset the pickers. Start and end are not compared, so an end before the start, such as 22:00 to
 * 06:00, is passed on unchanged.
 */
package com.normevik.modulelock.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normevik.modulelock.R;

/**
 * 选择每天的开始和结束时间 (时:分, 补零两位)
 */
public class ShowTimeSelectDialog extends DialogFragment {
    private onDialogListener mListener;
    /**
     * Order is start hour, start minute, end hour, end minute.
     */
    private String[] mSelect;

    public static ShowTimeSelectDialog newInstance() {
        return new ShowTimeSelectDialog();
    }

    /**
     * 打开时显示的时间
     */
    public void setSelectTime(String startHour, String startMin, String endHour, String endMin) {
        mSelect = new String[]{startHour, startMin, endHour, endMin};
    }

    public void setOnDialogListener(onDialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_time_select, container, false);
        TimePicker start = view.findViewById(R.id.tp_lock_start_time);
        TimePicker stop = view.findViewById(R.id.tp_lock_stop_time);
        start.setIs24HourView(true);
        stop.setIs24HourView(true);
        // Only the two hour strings are checked for null. All four must be decimal numbers,
        // because parseInt throws NumberFormatException otherwise. Without a preset, the pickers
        // keep their own defaults.
        if (mSelect != null && mSelect[0] != null && mSelect[2] != null) {
            start.setHour(Integer.parseInt(mSelect[0]));
            start.setMinute(Integer.parseInt(mSelect[1]));
            stop.setHour(Integer.parseInt(mSelect[2]));
            stop.setMinute(Integer.parseInt(mSelect[3]));
        }
        view.findViewById(R.id.tv_lock_dialog_ok).setOnClickListener(v -> {
            if (mListener != null) {
                // Pads each value, e.g. 7:05 becomes "07" and "05".
                mListener.okListener(ShowTwoDateSelectDialog.two(start.getHour()), ShowTwoDateSelectDialog.two(start.getMinute()),
                        ShowTwoDateSelectDialog.two(stop.getHour()), ShowTwoDateSelectDialog.two(stop.getMinute()));
            }
            dismiss();
        });
        return view;
    }

    public interface onDialogListener {
        void okListener(String startHour, String startMin, String endHour, String endMin);
    }
}
