package zalvotia.net.modulebloodglucose.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSelectView extends LinearLayout {

    private Context mContext;
    private List<Pair<Integer, String>> mYearList;
    private List<Pair<Integer, String>> mMonthList;
    private List<Pair<Integer, String>> mDayList;
    /**
     * Date limit mode. 0: today and the past days   1:today and future days
     * (mode 2 of setDateLimit is stored as 0)
     */
    private int mDateLimit = 0;

    private int mTodayYear;
    private int mTodayMonth;
    private int mTodayDay;


    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;

    private boolean mIsFirstCallback = true;

    private List<TextScrollView> mTextScrollList;

    private OnScrollListener mOnScrollListener;

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);

        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();

        // The date of today
        mTodayYear = getTodayYear();
        mTodayMonth = getTodayMonth();
        mTodayDay = getTodayDay();

        mTextScrollList = new ArrayList<TextScrollView>() {{
            add(new TextScrollView(mContext));
            add(new TextScrollView(mContext));
            add(new TextScrollView(mContext));
        }};
        // Initialize layout parameters
        for (int i = 0; i < mTextScrollList.size(); i++) {
            // Zero width with weight 1 splits the width equally among the three columns.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            mTextScrollList.get(i).setLayoutParams(params);
        }
        addView(mTextScrollList.get(0));
        addView(mTextScrollList.get(1));
        addView(mTextScrollList.get(2));

        // Callback when year changes
        mTextScrollList.get(0).setOnScrollListener((year, text) -> {
            // The month index is read before setList replaces the list, so it can be compared with
            // the new length below.
            int monthCount = mTextScrollList.get(1).getCurIndex();
            // The month callback reads mCurYear to build the day range, so it is stored before the
            // month column is refreshed.
            mCurYear = year;
            int[] monthByYure = getMonthByYear(year);
            mMonthList.clear();
            for (int i = monthByYure[0]; i <= monthByYure[1]; i++) {
                // Values below 10 are zero-padded, so 3 shows as "03".
                mMonthList.add(new Pair(i, (i < 10 ? "0" : "") + i));
            }
            mTextScrollList.get(1).setList(mMonthList);

            // If the old index is past the new list, the column jumps to its last entry. In mode 0
            // with today in March, leaving another year at December (index 11) gives the list
            // 01..03 (size 3), so 03 is selected.
            if (mMonthList.size() <= monthCount) {
                // Any running scroll is stopped before jumping, so moveToEnd does not compete with
                // it.
                mTextScrollList.get(1).mScroller.forceFinished(true);
                mTextScrollList.get(1).moveToEnd();
            }
            mTextScrollList.get(1).refresh();
        });

        // Callback when month changes
        mTextScrollList.get(1).setOnScrollListener((month, text) -> {
            int dayCount = mTextScrollList.get(2).getCurIndex();
            mCurMonth = month;
            int[] dayByYearAndMonth = getDayByYearAndMonth(mCurYear, month);
            mDayList.clear();
            for (int i = dayByYearAndMonth[0]; i <= dayByYearAndMonth[1]; i++) {
                mDayList.add(new Pair(i, (i < 10 ? "0" : "") + i));
            }
            mTextScrollList.get(2).setList(mDayList);

            // Same clamp for days. Going from January 31 (index 30) to February of a non-leap year
            // gives 28 entries, so day 28 is selected.
            if (mDayList.size() <= dayCount) {
                mTextScrollList.get(2).mScroller.forceFinished(true);
                mTextScrollList.get(2).moveToEnd();
            }
            mTextScrollList.get(2).refresh();
        });

        // Callback when day changes.
        mTextScrollList.get(2).setOnScrollListener((day, text) -> {
            mCurDay = day;
            if (mOnScrollListener != null) {
                // The first day callback is swallowed, so the initial selection is not reported.
                // The flag is only cleared while a listener is registered.
                if (mIsFirstCallback) {
                    mIsFirstCallback = false;
                } else {
                    mOnScrollListener.onScroll(mCurYear, mCurMonth, mCurDay);
                }

            }
        });

    }

    /**
     * Register the scroll listener
     *
     * @param listener onScrollListener
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    /**
     * Get the year item selected
     *
     * @return year
     */
    public int getCurYear() {
        return mCurYear;
    }

    /**
     * Get the month item selected
     *
     * @return month
     */
    public int getCurMonth() {
        return mCurMonth;
    }

    /**
     * Get the day item selected
     *
     * @return day
     */
    public int getCurDay() {
        return mCurDay;
    }

    public void setShowText() {

    }

    /**
     * Refresh the layout
     */
    public void refresh() {
        // Posted so the refresh runs on the UI thread after the current work.
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).refresh();
            }

        });
    }

    /**
     * Move to the specified date
     *
     * @param year  Year of date
     * @param month Month of date
     * @param day   Day of date
     */
    public void moveDateTo(int year, int month, int day) {
        // Positions are applied from each column's init listener, not at once.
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
     * Move to the end of list
     */
    public void moveToEnd() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToEnd();
            }

        });
    }

    /**
     * Move to the start of list
     */
    public void moveToStart() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToStart();
            }

        });
    }

    /**
     * Set date limit
     *
     * @param model The value is [0, 1, 2],
     *              0: today and the past days
     *              1: today and future days
     *              2: past years and months only, the day column is hidden
     * @param range Date range
     */
    public void setDateLimit(int model, int range) {
        // This fills the year list and should be called before the columns are used. For a mode
        // other than 0, 1 or 2 the year list stays empty.
        mDateLimit = model;

        mYearList.clear();
        if (mDateLimit == 0) {
            // A range of 5 with today's year Y gives Y-5..Y, which is six entries.
            for (int i = mTodayYear - range; i <= mTodayYear; i++) {
                mYearList.add(new Pair(i, i + ""));
            }
        } else if (mDateLimit == 1) {
            for (int i = mTodayYear; i <= mTodayYear + range; i++) {
                mYearList.add(new Pair(i, i + ""));
            }
        } else if (mDateLimit == 2) {
            for (int i = mTodayYear - range; i <= mTodayYear; i++) {
                mYearList.add(new Pair(i, i + ""));
            }
            mTextScrollList.get(2).setVisibility(GONE);
            // Mode 2 hides the day column, then behaves as mode 0, so month ranges follow the
            // past-days rule.
            mDateLimit = 0;
        }

        mTextScrollList.get(0).setList(mYearList);
    }

    /**
     * Set the text color of item selected.
     *
     * @param color Text color
     */
    public void setCenterTextColor(int color) {
        mTextScrollList.get(0).setCenterTextColor(color);
        mTextScrollList.get(1).setCenterTextColor(color);
        mTextScrollList.get(2).setCenterTextColor(color);
    }

    /**
     * Get the month range of specified year
     *
     * @param year Year of date
     * @return int[0] --> min month; int[1] --> max month
     */
    private int[] getMonthByYear(int year) {
        int[] monthArray = new int[2];
        // For a mode other than 0 or 1, both ends stay 0.
        if (mDateLimit == 0) {
            monthArray[0] = 1;
            if (year == mTodayYear) {
                monthArray[1] = mTodayMonth;
            } else {
                monthArray[1] = 12;
            }
        } else if (mDateLimit == 1) {
            monthArray[1] = 12;
            if (year == mTodayYear) {
                monthArray[0] = mTodayMonth;
            } else {
                monthArray[0] = 1;
            }
        }
        return monthArray;
    }

    /**
     * Get the day range of specified year and month
     *
     * @param year  Year of date
     * @param month Month of date
     * @return int[0] --> min day; int[1] --> max day
     */
    private int[] getDayByYearAndMonth(int year, int month) {
        int[] dayArray = new int[2];
        if (mDateLimit == 0) {
            dayArray[0] = 1;
            if (year == mTodayYear && month == mTodayMonth) {
                dayArray[1] = mTodayDay;
            } else {
                dayArray[1] = getMaxDayByYearAndMonth(year, month);
            }
        } else if (mDateLimit == 1) {
            dayArray[1] = getMaxDayByYearAndMonth(year, month);
            if (year == mTodayYear && month == mTodayMonth) {
                dayArray[0] = mTodayDay;
            } else {
                dayArray[0] = 1;
            }
        }
        return dayArray;
    }

    /**
     * Get Max day of specified year and month
     *
     * @param year  Year of date
     * @param month Month of date
     * @return Max day
     */
    private int getMaxDayByYearAndMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                if (isLeapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
        }
        // A month outside 1..12 gives 0.
        return 0;
    }

    private boolean isLeapYear(int year) {
        // && binds tighter than ||, so 1900 is not a leap year and 2000 is.
        return (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0);
    }

    private String getMonthStrByInt(int month) {
        return month + "";
    }

    /**
     * Get today date
     *
     * @return Format: yyyy-MM-dd
     */
    private String getTodayDateStr() {
        String pattern = "yyyy-MM-dd";
        // Locale.US keeps ASCII digits, so the parseInt calls on the split parts succeed.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        return format.format(new Date(System.currentTimeMillis()));
    }

    private int getTodayYear() {
        return Integer.parseInt(getTodayDateStr().split("-")[0]);
    }

    private int getTodayMonth() {
        return Integer.parseInt(getTodayDateStr().split("-")[1]);
    }

    private int getTodayDay() {
        return Integer.parseInt(getTodayDateStr().split("-")[2]);
    }

    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.625 is 26.25 + 0.5, which truncates to
        // 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Listener interface of the scroller
     */
    public interface OnScrollListener {
        void onScroll(int year, int month, int day);
    }
}
