/*
 * A three-wheel date picker: a horizontal LinearLayout holds year, month and day TextScrollView
 * wheels of equal width. setDateLimit fills the year wheel from today's year and the chosen limit
 * mode. Each wheel's scroll callback then rebuilds the wheel to its right, so a year change
 * recomputes the valid months and a month change recomputes the valid days. When the new list is
 * shorter than the old position, the selection is clamped. The day callback records the final
 * value and passes year, month and day to the outside OnScrollListener, skipping the first such
 * call.
 */
package com.solretro.moduleblenutritionscale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSelectView extends LinearLayout {

    private Context mContext;

    private int mCurYear;//当前所选年
    private int mCurMonth;//当前所选月
    private int mCurDay;//当前所选日

    private int mDateLimit = 0;//日期最限：0|不能超过当前日期，1|不能低于当前日期，2|同0且隐藏日

    /**
     * Wheels by fixed position: 0 is year, 1 is month, 2 is day; every method below addresses them
     * by these indices.
     */
    private List<TextScrollView> mTextScrollList;
    /**
     * Each entry is a pair of numeric value and display text. The month and day lists are cleared
     * and refilled in place by the wheel callbacks, then handed back to the same wheel with
     * setList.
     */
    private List<Pair<Integer, String>> mYearList;
    private List<Pair<Integer, String>> mMonthList;
    private List<Pair<Integer, String>> mDayList;

    /**
     * Today's date, read once in the constructor; every range limit compares against these values,
     * not the live clock.
     */
    private int mTodayYear;
    private int mTodayMonth;
    private int mTodayDay;

    private OnScrollListener mOnScrollListener;

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setOrientation(HORIZONTAL);

        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();

        mTodayYear = getTodayYear();
        mTodayMonth = getTodayMonth();
        mTodayDay = getTodayDay();

        mTextScrollList = new ArrayList<TextScrollView>() {{
            this.add(new TextScrollView(mContext));
            this.add(new TextScrollView(mContext));
            this.add(new TextScrollView(mContext));
        }};
        for (int i = 0; i < mTextScrollList.size(); i++) {
            // Width 0 with weight 1 gives each wheel an equal third of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            mTextScrollList.get(i).setLayoutParams(lp);
        }
        addView(mTextScrollList.get(0));
        addView(mTextScrollList.get(1));
        addView(mTextScrollList.get(2));

        // The year callback rebuilds months for the chosen year. The month wheel's index is read
        // before setList replaces its list, so it can be checked against the new size. Example
        // with limit 0 and today's month 6: if the month wheel sat at index 9, the current year
        // yields months 1 to 6, six entries, so 6 <= 9 and the wheel is moved to its end.
        mTextScrollList.get(0).setOnScrollListener((text, showText) -> {
            //年滚动
            int curMonth = mTextScrollList.get(1).getCurIndex();

            mCurYear = text;

            int[] monthRange = getMonthByYear(text);

            mMonthList.clear();
            for (int i = monthRange[0]; i <= monthRange[1]; i++) {
                // Values below 10 get a leading zero for display, so 3 shows as 03, while the pair
                // keeps the plain number.
                mMonthList.add(new Pair<>(i, (i < 10 ? "0" : "") + i));
            }
            mTextScrollList.get(1).setList(mMonthList);
            if (mMonthList.size() <= curMonth) {
                // Any running fling is stopped first so it does not carry the wheel on after
                // moveToEnd.
                mTextScrollList.get(1).mScroller.forceFinished(true);
                mTextScrollList.get(1).moveToEnd();
            }
            mTextScrollList.get(1).refresh();
        });
        // The month callback follows the same pattern one level down. It relies on mCurYear
        // already set by the year callback, so the day range matches the year shown.
        mTextScrollList.get(1).setOnScrollListener((text, showText) -> {
            //月滚动
            int curDay = mTextScrollList.get(2).getCurIndex();

            mCurMonth = text;

            int[] dayRange = getDayByYearAndMonth(mCurYear, text);

            mDayList.clear();
            for (int i = dayRange[0]; i <= dayRange[1]; i++) {
                mDayList.add(new Pair<>(i, (i < 10 ? "0" : "") + i));
            }
            mTextScrollList.get(2).setList(mDayList);
            if (mDayList.size() <= curDay) {
                mTextScrollList.get(2).mScroller.forceFinished(true);
                mTextScrollList.get(2).moveToEnd();
            }
            mTextScrollList.get(2).refresh();
        });
        // The day callback ends the chain and is the only callback that reaches the outside
        // listener.
        mTextScrollList.get(2).setOnScrollListener(new TextScrollView.OnScrollListener() {

            private boolean isFirst = true;

            @Override
            public void onScroll(int text, String showText) {
                //日滚动
                mCurDay = text;
                if (mOnScrollListener != null) {
                    // isFirst flips only while a listener is set, so calls made before
                    // setOnScrollListener do not use up the skip.
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        mOnScrollListener.onScroll(mCurYear, mCurMonth, mCurDay);
                    }
                }
            }
        });
    }

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Posted, so the wheel refreshes run later from the view's message queue instead of
        // immediately.
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).refresh();
            }
        });
    }

    /**
     * 跳转日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void moveDateTo(int year, int month, int day) {
        // No move happens here. Each target is handed to that wheel's init callback, which moves
        // and then refreshes that wheel. A later call replaces the callbacks from an earlier one.
        mTextScrollList.get(0).setOnInitListener(() -> {
            mTextScrollList.get(0).moveTo(year);
            mTextScrollList.get(0).refresh();
        });
        mTextScrollList.get(1).setOnInitListener(() -> {
            mTextScrollList.get(1).moveTo(month);
            mTextScrollList.get(1).refresh();
        });
        mTextScrollList.get(2).setOnInitListener(() -> {
            mTextScrollList.get(2).moveTo(day);
            mTextScrollList.get(2).refresh();
        });
    }

    /**
     * 跳转到底
     */
    public void moveToEnd() {
        // Posted like refresh; every wheel is moved, including a day wheel hidden by mode 2.
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToEnd();
            }
        });
    }

    /**
     * 跳转到顶
     */
    public void moveToStart() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToStart();
            }
        });
    }

    /**
     * 设置日期范围
     *
     * @param limit     日期限制
     * @param yearRange 年份范围
     */
    public void setDateLimit(int limit, int yearRange) {
        // Only the year wheel is filled here; months and days follow from the year callback. Limit
        // 0 lists yearRange years back up to today's year, and limit 1 lists today's year forward.
        // For example, yearRange 10 gives 11 years either way.
        mDateLimit = limit;
        mYearList.clear();
        if (mDateLimit == 0) {
            for (int i = mTodayYear - yearRange; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }
        } else if (mDateLimit == 1) {
            for (int i = mTodayYear; i <= mTodayYear + yearRange; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }
        } else if (mDateLimit == 2) {
            for (int i = mTodayYear - yearRange; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i + ""));
            }

            // Mode 2 hides the day wheel and is then stored as 0, so the range helpers, which test
            // only 0 and 1, apply the no-future rule.
            mTextScrollList.get(2).setVisibility(View.GONE);

            mDateLimit = 0;
        }
        mTextScrollList.get(0).setList(mYearList);
    }

    public void setCenterTextColor(int color) {
        mTextScrollList.get(0).setCenterTextColor(color);
        mTextScrollList.get(1).setCenterTextColor(color);
        mTextScrollList.get(2).setCenterTextColor(color);
    }

    //region 内部方法

    /**
     * 根据年得到月范围
     */
    private int[] getMonthByYear(int year) {
        // Returns the first and last month, both inclusive. Under limit 0 the current year stops
        // at today's month; under limit 1 it starts there; other years span 1 to 12.
        int[] monthRange = new int[2];
        if (mDateLimit == 0) {
            monthRange[0] = 1;
            if (year == mTodayYear) {
                monthRange[1] = mTodayMonth;
            } else {
                monthRange[1] = 12;
            }
        } else if (mDateLimit == 1) {
            monthRange[1] = 12;
            if (year == mTodayYear) {
                monthRange[0] = mTodayMonth;
            } else {
                monthRange[0] = 1;
            }
        }
        return monthRange;
    }

    /**
     * 根据年，月得到日范围
     */
    private int[] getDayByYearAndMonth(int year, int month) {
        // Returns the first and last day, both inclusive. Today's day matters only when both year
        // and month equal today's. For example, limit 1 with today's day 20 in a 30-day month
        // gives 20 to 30.
        int[] dayRange = new int[2];
        if (mDateLimit == 0) {
            dayRange[0] = 1;
            if (year == mTodayYear && month == mTodayMonth) {
                dayRange[1] = mTodayDay;
            } else {
                dayRange[1] = getMaxDayByYearAndMonth(year, month);
            }
        } else if (mDateLimit == 1) {
            dayRange[1] = getMaxDayByYearAndMonth(year, month);
            if (year == mTodayYear && month == mTodayMonth) {
                dayRange[0] = mTodayDay;
            } else {
                dayRange[0] = 1;
            }
        }
        return dayRange;
    }

    /**
     * 根据年，月得到最大天数
     */
    private int getMaxDayByYearAndMonth(int year, int month) {
        int maxDay = 0;
        // A month outside 1 to 12 matches no case and returns 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            case 2:
                if (isLeapYear(year)) {
                    maxDay = 29;
                } else {
                    maxDay = 28;
                }
                break;
        }
        return maxDay;
    }

    /**
     * 是否是闰年
     */
    private boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year, 1900 is not, 2024 is.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 月字符串
     */
    private String getMonthStrByInt(int month) {
        return month + "";
    }

    /**
     * 当日日期字符串
     */
    private String getTodayDateStr() {
        // Locale.US keeps the digits ASCII so Integer.parseInt on the split parts succeeds; each
        // getToday call reads and formats the clock again.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date curDate = new Date(System.currentTimeMillis());
        return inFormat.format(curDate);
    }

    /**
     * 当年年份
     */
    private int getTodayYear() {
        return Integer.parseInt(getTodayDateStr().split("-")[0]);
    }

    /**
     * 当日月
     */
    private int getTodayMonth() {
        return Integer.parseInt(getTodayDateStr().split("-")[1]);
    }

    /**
     * 当日日
     */
    private int getTodayDay() {
        return Integer.parseInt(getTodayDateStr().split("-")[2]);
    }

    /**
     * dp转px
     */
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //endregion

    //region 接口

    public interface OnScrollListener {
        void onScroll(int year, int month, int day);
    }

    public void setShowText() {
    }

    //endregion
}
