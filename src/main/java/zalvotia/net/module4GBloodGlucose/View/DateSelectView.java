/*
 * Builds a three-wheel date picker: a horizontal LinearLayout holding three equally weighted
 * TextScrollView wheels for year, month and day. setDateLimit fills the year wheel and fixes the
 * mode. When the year wheel reports a value, its listener rebuilds the month list from
 * getMonthByYear. The month wheel's listener then rebuilds the day list from getDayByYearAndMonth,
 * so ranges cascade from year to month to day. The chosen values are kept in mCurYear, mCurMonth
 * and mCurDay, and the day wheel's report forwards all three to the outer OnScrollListener.
 */
package zalvotia.net.module4GBloodGlucose.View;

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
    private int mDateLimit = 0;//0表示日期不能超过今天 1表示日期可以是未来时间 2表示隐藏日滚轮,并按0处理

    private OnScrollListener mOnScrollListener;
    private List<TextScrollView> mTextScrollList;//用于存储三个滚轮
    private List<Pair<Integer, String>> mYearList;//用于存储所有的年
    private List<Pair<Integer, String>> mMonthList;//用于存储所有的月
    private List<Pair<Integer, String>> mDayList;//用于存储所有的日

    /**
     * Today's date is read once in the constructor and never updated, so every limit stays tied to
     * the day the view was built.
     */
    private int mTodayYear;
    private int mTodayMonth;
    private int mTodayDay;
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    private Context mContext;

    /**
     * Set to false by the first day-wheel report that finds a listener attached; that report is
     * swallowed instead of forwarded.
     */
    private boolean mIsFirstCallback = true;

    public interface OnScrollListener {
        /**
         * Called with mCurYear, mCurMonth and mCurDay, in that order.
         */
        void onScroll(int century, int decade, int year);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        setOrientation(HORIZONTAL);
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();

        mTodayYear = getTodayYear();
        mTodayMonth = getTodayMonth();
        mTodayDay = getTodayDay();

        mTextScrollList = new ArrayList<TextScrollView>() {{
            add(new TextScrollView(mContext));
            add(new TextScrollView(mContext));
            add(new TextScrollView(mContext));
        }};

        // 设置layoutParams从而保证了三个滚轮可以等分布局
        for (int i = 0; i < mTextScrollList.size(); i++) {
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            mTextScrollList.get(i).setLayoutParams(layoutParams);
        }

        // Child order fixes the indexes used everywhere else: 0 is the year wheel, 1 the month
        // wheel, 2 the day wheel.
        addView(mTextScrollList.get(0));
        addView(mTextScrollList.get(1));
        addView(mTextScrollList.get(2));

        mTextScrollList.get(0).setOnScrollListener((century, centerTextView) -> {
            // The month index is captured before the list is replaced. If the new list is no
            // longer than that index, the old position is past the end, so any running fling is
            // stopped and the wheel snaps to its last entry. For example, index 11 against a
            // current-year list 1..3 of size 3 gives 3 <= 11.
            int monthItemCount = mTextScrollList.get(1).getCurIndex();
            mCurYear = century;
            int[] monthStartAndEnd = getMonthByYear(century);
            mMonthList.clear();
            for (int i = monthStartAndEnd[0]; i <= monthStartAndEnd[1]; i++) {
                // Labels are zero-padded to two digits, so 3 shows as 03, while the pair's integer
                // keeps the plain number.
                mMonthList.add(new Pair<>(i, (i < 10 ? "0" : "")+i));
            }
            mTextScrollList.get(1).setList(mMonthList);
            if (mMonthList.size() <= monthItemCount) {
                mTextScrollList.get(1).mScroller.forceFinished(true);
                mTextScrollList.get(1).moveToEnd();
            }
            mTextScrollList.get(1).refresh();
        });

        mTextScrollList.get(1).setOnScrollListener((decade, centerTextView) -> {
            // Same clamp as the month wheel. Moving from a 31-day month with the day wheel at
            // index 30 to month 9 gives 30 days, and 30 <= 30 sends the wheel to its last day.
            int dayItemCount = mTextScrollList.get(2).getCurIndex();
            mCurMonth = decade;
            // Reads mCurYear as stored by the year wheel, so the day range follows whichever year
            // was reported last.
            int[] dayStartAndEnd = getDayByYearAndMonth(mCurYear, decade);
            mDayList.clear();
            for (int i = dayStartAndEnd[0]; i <= dayStartAndEnd[1]; i++) {
                mDayList.add(new Pair<>(i, (i < 10 ? "0" : "")+i));
            }
            mTextScrollList.get(2).setList(mDayList);
            if (mDayList.size() <= dayItemCount) {
                mTextScrollList.get(2).mScroller.forceFinished(true);
                mTextScrollList.get(2).moveToEnd();
            }
            mTextScrollList.get(2).refresh();
        });

        mTextScrollList.get(2).setOnScrollListener((year, centerTextView) -> {
            mCurDay = year;
            if (mOnScrollListener != null) {
                // The flag only changes while a listener is attached, so the first report that
                // arrives with a listener set is the one dropped. With no listener nothing is
                // forwarded and the flag stays true.
                if (mIsFirstCallback) {
                    mIsFirstCallback = false;
                    return;
                }
                mOnScrollListener.onScroll(mCurYear, mCurMonth, mCurDay);
            }
        });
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

    public void refresh() {
        // Posted to the view's message queue, so the wheels refresh after the current UI-thread
        // work finishes rather than immediately.
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).refresh();
            }
        });
    }

    // 三个滚轮初始化时分别移动到指定位置并刷新
    public void moveDateTo(int year, int month, int day) {
        // Nothing moves at call time; each wheel applies its position only when it runs its init
        // listener.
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

    public void moveToEnd() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToEnd();
            }
        });
    }

    public void moveToStart() {
        post(() -> {
            for (int i = 0; i < mTextScrollList.size(); i++) {
                mTextScrollList.get(i).moveToStart();
            }
        });
    }

    /**
     * 设置日期限制并为年滚轮赋值
     * @param limit
     * @param validYear  可选择的年份跨度
     */
    public void setDateLimit(int limit, int validYear) {
        this.mDateLimit = limit;
        mYearList.clear();
        // Mode 0 lists validYear + 1 years ending at this year. validYear 5 gives the six years
        // from mTodayYear - 5 to mTodayYear.
        if (mDateLimit == 0) {//只能选择已经过去的时间
            for (int i = mTodayYear - validYear; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i+""));
            }
        } else if (mDateLimit == 1) {//只能选择未来的时间,但是不能选择当天以前的时间
            // Mode 1 runs from this year up to validYear years ahead, inclusive.
            for (int i = mTodayYear ; i <= mTodayYear + validYear; i++) {
                mYearList.add(new Pair<>(i, i+""));
            }
        } else if (mDateLimit == 2) {//选择区间是mTodayYear - validYear ~ mTodayYear
            for (int i = mTodayYear - validYear; i <= mTodayYear; i++) {
                mYearList.add(new Pair<>(i, i+""));
            }
            mTextScrollList.get(2).setVisibility(GONE);//隐藏"日"时间滚轮
            // Rewriting the mode to 0 means the month and day range methods only see 0 or 1 after
            // this call. The day wheel is hidden but still built and still holds its listener.
            mDateLimit = 0;//当做只是选择已经过去的时间处理
        }
        // For a limit other than 0, 1 or 2, the year list handed to the wheel is empty.
        mTextScrollList.get(0).setList(mYearList);
    }

    public void setCenterTextColor(int color) {
        mTextScrollList.get(0).setCenterTextColor(color);
        mTextScrollList.get(1).setCenterTextColor(color);
        mTextScrollList.get(2).setCenterTextColor(color);
    }

    /**
     * 根据年获取月的最大值和最小值,下标0是最小值,下标1是最大值
     * @param year
     * @return 返回长度为2的数组,0是最小值,1是最大值
     */
    private int[] getMonthByYear(int year) {
        // Mode 0 caps the current year at today's month, so if today is in month 3 the months are
        // 1..3. Mode 1 starts the current year at today's month and ends at 12. Any other mode
        // leaves both ends 0, which the month loop turns into a single entry.
        int[] monthStartAndEnd = new int[2];
        if (mDateLimit == 0) {//表示日期不能超过今天
            monthStartAndEnd[0] = 1;
            if (year == mTodayYear) {
                monthStartAndEnd[1] = mTodayMonth;
            } else {
                monthStartAndEnd[1] = 12;
            }
        } else if (mDateLimit == 1) {//表示日期可以是未来时间
            monthStartAndEnd[1] = 12;
            if (year == mTodayYear) {
                monthStartAndEnd[0] = mTodayMonth;
            } else {
                monthStartAndEnd[0] = 1;
            }
        }
        return monthStartAndEnd;
    }

    /**
     * 根据年和月获取日的最大值和最小值
     * @param year
     * @param month
     * @return 返回长度为2的数组,0是最小值,1是最大值
     */
    private int[] getDayByYearAndMonth(int year, int month) {
        // Today's month is the only one cut short: in mode 0 it ends on today's day, in mode 1 it
        // starts there. Every other month spans 1 to its length.
        int[] dayStartAndEnd = new int[2];
        if (mDateLimit == 0) {//表示日期不能超过今天
            dayStartAndEnd[0] = 1;
            if (year == mTodayYear && month == mTodayMonth) {
                dayStartAndEnd[1] = mTodayDay;
            } else {
                dayStartAndEnd[1] = getMaxDayByYearAndMonth(year, month);
            }
        } else if (mDateLimit == 1) {//表示日期可以是未来时间
            dayStartAndEnd[1] = getMaxDayByYearAndMonth(year, month);
            if (year == mTodayYear && month == mTodayMonth) {
                dayStartAndEnd[0] = mTodayDay;
            } else {
                dayStartAndEnd[0] = 1;
            }
        }
        return dayStartAndEnd;
    }

    private int getMaxDayByYearAndMonth(int year, int month) {
        // Month numbers outside 1..12 return 0.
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
            default:
                return 0;
        }
    }

    /**
     * 是否为闰年
     * @param year
     */
    private boolean isLeapYear(int year){
        // A year is leap if it is divisible by 4 but not by 100, or divisible by 400. So 1900
        // gives 28 February days and 2000 gives 29.
        if((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)){
            return true;
        }else{
            return false;
        }
    }

    private String getMonthStrByInt(int month) {
        return "" + month;
    }

    /**
     * 获取当前时间:yyyy-MM-dd
     */
    private String getTodayDateStr() {
        // The fixed US locale keeps the formatted digits ASCII, so Integer.parseInt in the three
        // getters can read them.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取当前年 yyyy
     */
    private int getTodayYear() {
        // Each getter formats the clock again and takes one field of the yyyy-MM-dd string: index
        // 0 for year, 1 for month, 2 for day.
        String todayDate = getTodayDateStr();
        int year = Integer.parseInt(todayDate.split("-")[0]);
        return year;
    }

    /**
     * 获取当前月 MM
     */
    private int getTodayMonth() {
        String todayDate = getTodayDateStr();
        int month = Integer.parseInt(todayDate.split("-")[1]);
        return month;
    }

    /**
     * 获取当前日 dd
     */
    private int getTodayDay() {
        String todayDate = getTodayDateStr();
        int day = Integer.parseInt(todayDate.split("-")[2]);
        return day;
    }

    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. 2 dp at density 1.5 gives 3.0
        // + 0.5 = 3.5, which the cast turns into 3.
        return (int) (dp * density + 0.5f);
    }

    public void setShowText() {
    }
}
