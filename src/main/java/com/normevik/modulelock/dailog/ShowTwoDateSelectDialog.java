/*
 * Picks a start and a stop date-time on four pickers and reports all ten fields as strings, with
 * the year unpadded. The stop pickers open one hour from now, while the start pickers keep their
 * own defaults. Nothing checks that stop is after start, so callers must. The package-private two
 * helper is also used by the other date and time dialogs in this package for padding.
 */
package com.normevik.modulelock.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normevik.modulelock.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择开始和结束的日期时间; 确定时各字段补零成两位 (年四位)
 */
public class ShowTwoDateSelectDialog extends DialogFragment {
    private onDialogListener mListener;

    public void setOnDialogListener(onDialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_two_date_select, container, false);
        DatePicker startDate = view.findViewById(R.id.dp_lock_start_date);
        TimePicker startTime = view.findViewById(R.id.tp_lock_start_time);
        DatePicker stopDate = view.findViewById(R.id.dp_lock_stop_date);
        TimePicker stopTime = view.findViewById(R.id.tp_lock_stop_time);
        startTime.setIs24HourView(true);
        stopTime.setIs24HourView(true);
        Calendar stop = Calendar.getInstance();
        // Calendar.add carries over into the next day, month or year, e.g. 23:30 on the last day
        // of a month becomes 00:30 on the first of the next.
        stop.add(Calendar.HOUR_OF_DAY, 1);
        stopDate.updateDate(stop.get(Calendar.YEAR), stop.get(Calendar.MONTH), stop.get(Calendar.DAY_OF_MONTH));
        stopTime.setHour(stop.get(Calendar.HOUR_OF_DAY));
        stopTime.setMinute(stop.get(Calendar.MINUTE));
        view.findViewById(R.id.tv_lock_dialog_ok).setOnClickListener(v -> {
            if (mListener != null) {
                // Adds 1 to the 0-based picker month, so January is reported as "01".
                mListener.okListener(v, String.valueOf(startDate.getYear()), two(startDate.getMonth() + 1),
                        two(startDate.getDayOfMonth()), two(startTime.getHour()), two(startTime.getMinute()),
                        String.valueOf(stopDate.getYear()), two(stopDate.getMonth() + 1), two(stopDate.getDayOfMonth()),
                        two(stopTime.getHour()), two(stopTime.getMinute()));
            }
            dismiss();
        });
        return view;
    }

    /**
     * Pads to at least two digits: 7 gives "07", 12 gives "12", and 123 keeps all three digits.
     * Locale.US keeps ASCII digits whatever the device language.
     */
    static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface onDialogListener {
        void okListener(View view, String startYear, String startMouth, String startDay, String startHour, String startMinute,
                        String stopYear, String stopMouth, String stopDay, String stopHour, String stopMinute);
    }
}
