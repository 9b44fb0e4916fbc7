/*
 * Builds a month grid by hand inside a vertical LinearLayout: a bar with two cells that shift the
 * month, then a seven-column GridLayout that draw() empties and refills. mMonth holds the shown
 * month, mCurSelectStamp the chosen day and mDateList the marked days, with days compared as
 * local-midnight timestamps. Every change of month, marks or selection rebuilds the whole grid and
 * reports the shown year and month to the scroll listener. Tapping a day selects it and reports
 * its midnight timestamp.
 */
package com.callatro.moduleblebloodoxygen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：一个月的日期格，有记录的日期标蓝，点选日期回调当日 0 点时间戳；
 * 上方两格翻月并回调年、月
 */
public class CalendarView extends LinearLayout {
    private final GridLayout mGrid;
    /**
     * Starts at the current time; only its year and month matter, because draw() works on a clone
     * set to the 1st at 00:00.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private OnScrollListener mOnScrollListener;
    private OnSelectDateListener mOnSelectDateListener;
    /**
     * Kept by reference, not copied, and matched with contains, so entries must be exact local
     * midnights in milliseconds.
     */
    private List<Long> mDateList = new ArrayList<>();
    private long mCurSelectStamp;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        // The month controls are ordinary cells, so they get the same 40 dp minimum width as the
        // day cells.
        bar.addView(cell("<", () -> moveMonth(-1)));
        bar.addView(cell(">", () -> moveMonth(1)));
        addView(bar);
        mGrid = new GridLayout(context);
        mGrid.setColumnCount(7);
        addView(mGrid);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        mOnSelectDateListener = listener;
    }

    /**
     * @param dateList 有记录的日期（0 点时间戳）
     */
    public void setDateList(List<Long> dateList) {
        mDateList = dateList;
        draw();
    }

    public List<Long> getDateList() {
        return mDateList;
    }

    /**
     * 选中的日期（0 点时间戳），并翻到它所在的月
     */
    public void setCurSelectStamp(long stamp) {
        mCurSelectStamp = stamp;
        mMonth.setTimeInMillis(stamp);
        draw();
    }

    public long getCurSelectStamp() {
        return mCurSelectStamp;
    }

    private void moveMonth(int step) {
        mMonth.add(Calendar.MONTH, step);
        draw();
    }

    private TextView cell(String text, Runnable onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Scaled by density so cells keep their size across screens (at density 3, 40 dp is 120
        // px); the 8 px padding is not scaled.
        view.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        view.setPadding(0, 8, 0, 8);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    private void draw() {
        mGrid.removeAllViews();
        Calendar day = (Calendar) mMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a Wednesday (4) gets three
        // blank cells, and every grid row begins on Sunday.
        for (int i = 1; i < day.get(Calendar.DAY_OF_WEEK); i++) {
            mGrid.addView(cell("", () -> {
            }));
        }
        int month = day.get(Calendar.MONTH);
        // Adding one day at a time until the month field changes yields 28 to 31 cells without
        // computing the month's length.
        while (day.get(Calendar.MONTH) == month) {
            // Each cell's click handler captures its own midnight value, because day keeps moving
            // through the loop.
            long stamp = day.getTimeInMillis();
            TextView view = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), () -> {
                // setCurSelectStamp redraws the grid, so the tapped cell turns grey and the scroll
                // listener fires again before the date listener is called.
                setCurSelectStamp(stamp);
                if (mOnSelectDateListener != null) {
                    mOnSelectDateListener.onSelectDate(stamp);
                }
            });
            // Matching uses Long equality, so a stamp even one millisecond off midnight is not
            // marked.
            if (mDateList.contains(stamp)) {
                view.setTextColor(Color.BLUE);
            }
            if (stamp == mCurSelectStamp) {
                view.setBackgroundColor(Color.LTGRAY);
            }
            mGrid.addView(view);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (mOnScrollListener != null) {
            // Calendar months are 0-based, hence the +1: January is reported as 1.
            mOnScrollListener.onScroll(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        }
    }

    public interface OnScrollListener {
        void onScroll(int year, int month);
    }

    public interface OnSelectDateListener {
        void onSelectDate(long stamp);
    }
}
