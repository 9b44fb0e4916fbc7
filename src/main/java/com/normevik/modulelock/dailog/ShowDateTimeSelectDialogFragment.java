/*
 * Picks one date and a minute-precision time, no earlier than an optional lower bound, and reports
 * the choice as zero-padded strings. Chained setters fill plain fields before show. onCreateView
 * presets the pickers from those fields, and the confirm handler clamps the choice to the lower
 * bound before calling the listener. onStart then styles the window from the layout fields (dim,
 * gravity, bottom offset, width).
 */
package com.normevik.modulelock.dailog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulelock.R;

import java.util.Calendar;

/**
 * 选择一个日期时间, 不早于 setStartTime 的时间
 */
public class ShowDateTimeSelectDialogFragment extends DialogFragment {
    private String mTitle;
    private boolean mBottom;
    private int mBottomDistance;
    /**
     * True by default, which dims the screen behind the dialog to 0.5 in onStart.
     */
    private boolean mBackground = true;
    private boolean mCancelBlank;
    /**
     * Fraction of the screen width used for the dialog width; 0.8 by default.
     */
    private float mWidthPercent = 0.8f;
    /**
     * Zero or negative means no lower bound: both the picker minimum and the clamp check test for
     * a value above 0.
     */
    private long mStartTime;
    private long mSelectTime;
    private onDialogListener mListener;

    public static ShowDateTimeSelectDialogFragment newInstance() {
        return new ShowDateTimeSelectDialogFragment();
    }

    public ShowDateTimeSelectDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setBottomDistance(int distance) {
        mBottomDistance = distance;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setWidthPercent(float widthPercent) {
        mWidthPercent = widthPercent;
        return this;
    }

    /**
     * 最早可选的时间 (ms)
     */
    public ShowDateTimeSelectDialogFragment setStartTime(long startTime) {
        mStartTime = startTime;
        return this;
    }

    /**
     * 打开时显示的时间 (ms), 小于等于 0 时为最早可选的时间
     */
    public ShowDateTimeSelectDialogFragment setSelectTime(long selectTime) {
        mSelectTime = selectTime;
        return this;
    }

    public ShowDateTimeSelectDialogFragment setOnDialogListener(onDialogListener listener) {
        mListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // False by default, so tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_date_time_select, container, false);
        TextView title = view.findViewById(R.id.tv_lock_dialog_title);
        title.setText(mTitle);
        DatePicker date = view.findViewById(R.id.dp_lock_start_date);
        TimePicker time = view.findViewById(R.id.tp_lock_start_time);
        time.setIs24HourView(true);
        if (mStartTime > 0) {
            // Rounds down to a whole minute, e.g. 90500 ms becomes 60000, the same floor the
            // confirm handler compares against.
            date.setMinDate(mStartTime / 60000 * 60000);
        }
        Calendar calendar = Calendar.getInstance();
        // Shows the larger of select and start time when it is positive. For example, select 0 and
        // start T shows T, and a select time earlier than start also shows start. When both are
        // zero or less, it shows the current time.
        calendar.setTimeInMillis(Math.max(mSelectTime, mStartTime) > 0 ? Math.max(mSelectTime, mStartTime) : System.currentTimeMillis());
        date.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        time.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        time.setMinute(calendar.get(Calendar.MINUTE));
        view.findViewById(R.id.tv_lock_dialog_ok).setOnClickListener(v -> {
            if (mListener != null) {
                Calendar selected = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar, so they pass straight through;
                // seconds and milliseconds are zeroed so only the minute counts.
                selected.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute(), 0);
                selected.set(Calendar.MILLISECOND, 0);
                // Compares with the minute floor, so a pick in the same minute as the start is
                // kept. Anything earlier is replaced by the exact start time.
                if (mStartTime > 0 && selected.getTimeInMillis() < mStartTime / 60000 * 60000) {
                    selected.setTimeInMillis(mStartTime);
                }
                // Adds 1 to turn Calendar's 0-based month into 1 to 12 before padding, e.g. MONTH
                // 0 gives "01".
                mListener.okListener(v, String.valueOf(selected.get(Calendar.YEAR)), ShowTwoDateSelectDialog.two(selected.get(Calendar.MONTH) + 1),
                        ShowTwoDateSelectDialog.two(selected.get(Calendar.DAY_OF_MONTH)), ShowTwoDateSelectDialog.two(selected.get(Calendar.HOUR_OF_DAY)),
                        ShowTwoDateSelectDialog.two(selected.get(Calendar.MINUTE)));
            }
            // Dismisses even when no listener is set, so the choice is simply dropped.
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = mBackground ? 0.5f : 0f;
            if (mBottom) {
                attributes.gravity = Gravity.BOTTOM;
                // With bottom gravity, y is the offset up from the bottom edge; without setBottom
                // it is ignored.
                attributes.y = mBottomDistance;
            }
            window.setAttributes(attributes);
            // Width in pixels is the screen width times the fraction, e.g. 1080 * 0.8 = 864;
            // height wraps the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * mWidthPercent), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Always uses the same tag, so callers need no tag of their own.
        show(manager, "ShowDateTimeSelectDialogFragment");
    }

    public interface onDialogListener {
        void okListener(View view, String year, String month, String day, String hour, String minute);
    }
}
