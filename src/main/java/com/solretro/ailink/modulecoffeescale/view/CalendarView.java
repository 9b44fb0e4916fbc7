/*
 * Keeps the shown month in mMonth, the selected day in mSelectStamp and the days with records in
 * mDates, all as local-midnight millisecond values so that a plain equality compares days. The
 * view height is split into seven rows, a weekday header plus six weeks. dayAt maps each grid cell
 * to a day, and both onDraw and the tap handling use it, so drawing and hit testing agree. Callers
 * set the stamp and the date list, then call refresh to report the month and redraw.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month calendar: a row of week days, then the days of the shown month, days with records
 * marked by a dot and the selected day filled. A tap on a day selects it (OnSelectDateListener
 * gets its local midnight); a horizontal swipe shows the month before or after, and each month
 * shown is reported to OnScrollListener (year, month 1-12).
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds midnights rather than raw stamps, so contains matches the midnight computed for a
     * drawn cell.
     */
    private final Set<Long> mDates = new HashSet<>();
    /**
     * Kept on day 1 of the shown month, because dayAt reads the weekday of the first day from it.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private long mSelectStamp;
    private float mDownX;
    private OnScrollListener mOnScrollListener;
    private OnSelectDateListener mOnSelectDateListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        mOnSelectDateListener = onSelectDateListener;
    }

    /**
     * Selects the day of the stamp and shows its month.
     */
    public void setCurSelectStamp(long stamp) {
        // Normalised to midnight so it equals the value dayAt returns for the same cell.
        mSelectStamp = zero(stamp);
        mMonth.setTimeInMillis(mSelectStamp);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * The days that have records (any time of the day).
     */
    public void setDateList(List<Long> list) {
        mDates.clear();
        for (long stamp : list) {
            // Several records on the same day collapse into one entry.
            mDates.add(zero(stamp));
        }
    }

    /**
     * Neither setter redraws, so the caller calls this after setCurSelectStamp or setDateList.
     * Calendar.MONTH is 0-based, hence the +1.
     */
    public void refresh() {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        }
        invalidate();
    }

    private static long zero(long stamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private float rowHeight() {
        return getHeight() / 7f;
    }

    /**
     * The midnight of the day drawn in the cell, or -1 when the cell is empty.
     */
    private long dayAt(int row, int col) {
        int first = mMonth.get(Calendar.DAY_OF_WEEK) - 1;
        // For example, a month starting on Wednesday gives DAY_OF_WEEK 4, so first is 3. Row 0,
        // col 3 is then day 1, while col 0 gives -2 and returns -1, as do cells past the month's
        // last day.
        int day = row * 7 + col - first + 1;
        if (day < 1 || day > mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return -1;
        }
        // Cloned so that mMonth itself stays on day 1.
        Calendar calendar = (Calendar) mMonth.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return zero(calendar.getTimeInMillis());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = rowHeight();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(cellH * 0.35f);
        for (int col = 0; col < 7; col++) {
            mPaint.setColor(Color.GRAY);
            canvas.drawText(WEEK[col], cellW * (col + 0.5f), cellH * 0.6f, mPaint);
        }
        Calendar calendar = Calendar.getInstance();
        // Six week rows fit any month, since at most 6 leading blanks plus 31 days make 37 cells,
        // fewer than 42.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                long day = dayAt(row, col);
                if (day < 0) {
                    continue;
                }
                float cx = cellW * (col + 0.5f);
                float cy = cellH * (row + 1.5f);
                if (day == mSelectStamp) {
                    mPaint.setColor(Color.rgb(0x8B, 0x5A, 0x2B));
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mPaint);
                }
                calendar.setTimeInMillis(day);
                mPaint.setColor(day == mSelectStamp ? Color.WHITE : Color.DKGRAY);
                canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), cx, cy + cellH * 0.12f, mPaint);
                if (mDates.contains(day)) {
                    mPaint.setColor(Color.rgb(0xE0, 0x8A, 0x2E));
                    canvas.drawCircle(cx, cy + cellH * 0.3f, cellH * 0.05f, mPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            // A release more than a fifth of the width from the press counts as a swipe, for
            // example 200 px on a 1000 px view. A leftward swipe (negative dx) goes to the next
            // month.
            if (Math.abs(dx) > getWidth() / 5f) {
                mMonth.add(Calendar.MONTH, dx < 0 ? 1 : -1);
                refresh();
            } else {
                int col = (int) (event.getX() / (getWidth() / 7f));
                // The minus one skips the weekday header row, and the column is clamped to 6 below
                // for a touch at the right edge.
                int row = (int) (event.getY() / rowHeight()) - 1;
                long day = row >= 0 ? dayAt(row, Math.min(col, 6)) : -1;
                if (day >= 0) {
                    mSelectStamp = day;
                    invalidate();
                    if (mOnSelectDateListener != null) {
                        mOnSelectDateListener.onSelect(day);
                    }
                }
            }
            return true;
        }
        // ACTION_DOWN returns true above, so the matching up event is delivered here. Other
        // actions go to the default handling.
        return super.onTouchEvent(event);
    }

    public interface OnScrollListener {
        void onScroll(int year, int month);
    }

    public interface OnSelectDateListener {
        void onSelect(long stamp);
    }
}
