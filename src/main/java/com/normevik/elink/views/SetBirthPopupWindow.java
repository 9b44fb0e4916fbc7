/*
 * Builds a focusable, full-width popup around a DatePicker limited to the range from endTime to
 * now and preset to the given birthday. It reports the picked date through OnBirthChangeListener
 * in the same yyyy-MM-dd form, then closes.
 */
package com.normevik.elink.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevik.elink.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a birthday (yyyy-MM-dd) between endTime, the farthest back the age may go (yyyy-MM-dd),
 * and today, opening on the given one.
 */
public class SetBirthPopupWindow extends PopupWindow {

    public SetBirthPopupWindow(Context context, String birthday, String endTime, OnBirthChangeListener listener, String title) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_set_birth, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_popup_title)).setText(title);
        DatePicker picker = view.findViewById(R.id.date_picker);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // The upper bound is the current moment, read before calendar is reused for the birthday.
        picker.setMaxDate(calendar.getTimeInMillis());
        try {
            // A null or unparsable endTime throws here and is ignored, which leaves the picker
            // without this lower bound.
            picker.setMinDate(format.parse(endTime).getTime());
        } catch (ParseException | NullPointerException ignored) {
        }
        try {
            // If birthday cannot be parsed, calendar keeps the current time, so the picker opens
            // on today.
            calendar.setTime(format.parse(birthday));
        } catch (ParseException | NullPointerException ignored) {
        }
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        view.findViewById(R.id.tv_popup_ok).setOnClickListener(v -> {
            // DatePicker months run from 0 to 11, hence the +1. For example, year 1990, month 4
            // and day 7 give "1990-05-07".
            listener.onBirthChanged(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
            dismiss();
        });
    }

    public interface OnBirthChangeListener {
        void onBirthChanged(String birth);
    }
}
