/*
 * Shows a date-and-time picker made of five scrolling wheels for year, month, day and hour,
 * minute, and reports the chosen values through OnClickListener. The picked time lives in five
 * zero-based index fields: the year counts from YEAR_START, month and day count from 1, and hour
 * and minute are used as they are. setCurrentSelect turns calendar values into these indices, and
 * the confirm click turns them back. Scrolling the year or month rebuilds the day wheel for that
 * month's length and clamps the day.
 */
package com.solretro.moduleview.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solretro.moduleview.R;
import com.solretro.moduleview.TextScrollTimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeAllSelectDialog extends BaseDialogFragment {

    private OnClickListener onClickListener;
    private String title = "";
    private TextView mTvTitle;
    private CharSequence okStr = "确定";
    private CharSequence cancelStr = "取消";
    /**
     * Applied only when non-zero, so zero keeps the button's current text color; cancelTextColor
     * follows the same rule.
     */
    private int okTextColor = 0xffffffff;
    private int cancelTextColor = 0;// 取消颜色
    private Drawable okBtnDrawable;

    /**
     * Tints the confirm background, the centre font of all five wheels, the colon and both hyphen
     * views.
     */
    private int themeColor = 0xff0000ff;
    /**
     * Year index 0 stands for this year; the year wheel runs from here up to the current year.
     */
    public static final int YEAR_START = 1970;

    /**
     * All start at 0, so without setCurrentSelect the dialog opens on the first day of YEAR_START
     * at 00:00.
     */
    private int indexYear,//年
            indexMonth,//月
            indexDay,//日
            indexHour,//时
            indexMinute;//分

    private TextScrollTimeView tvScrollYear;
    private TextScrollTimeView tvScrollMonth;
    private TextScrollTimeView tvScrollDay;
    private TextScrollTimeView tvScrollHour;
    private TextScrollTimeView tvScrollMinute;
    private TextView tvOk;
    private TextView tvCancel;
    private View viewHyphenOne, viewHyphenTwo;
    private TextView tvColon;

    /**
     * The year, month, hour and minute lists are built once and reused, while the day list is
     * rebuilt each time its length is needed.
     */
    private List<Pair<Integer, String>> listYear;
    private List<Pair<Integer, String>> listMonth;
    private List<Pair<Integer, String>> listDay;
    private List<Pair<Integer, String>> listHour;
    private List<Pair<Integer, String>> listMinute;

    public static TimeAllSelectDialog newInstance() {
        return new TimeAllSelectDialog();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_custom_time;
    }

    @Override
    protected void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvScrollYear = (TextScrollTimeView) view.findViewById(R.id.tv_scroll_year);
        tvScrollMonth = (TextScrollTimeView) view.findViewById(R.id.tv_scroll_month);
        tvScrollDay = (TextScrollTimeView) view.findViewById(R.id.tv_scroll_day);
        tvScrollHour = (TextScrollTimeView) view.findViewById(R.id.tv_scroll_hour);
        tvScrollMinute = (TextScrollTimeView) view.findViewById(R.id.tv_scroll_minute);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        viewHyphenOne = view.findViewById(R.id.view_hyphen_one);
        viewHyphenTwo = view.findViewById(R.id.view_hyphen_two);
        tvColon = (TextView) view.findViewById(R.id.view_colon);
    }

    @Override
    protected void initData() {
        // setContent runs before setCurrentSelect so each wheel holds its list when moved, and it
        // reads indexYear and indexMonth to size the day list. setCurrentSelect gets the indices
        // converted back to calendar values and converts them again: indexYear 30 becomes 2000 and
        // then 30. setThemeColor runs before setOkBtn, so a stored okBtnDrawable replaces the
        // background that was just tinted.
        setTitle(title);
        setThemeColor(themeColor);
        setOkBtn(okStr, okTextColor, okBtnDrawable);
        setCancel(cancelStr, cancelTextColor);
        setContent();
        setCurrentSelect(indexYear + YEAR_START, indexMonth + 1, indexDay + 1, indexHour, indexMinute);
    }

    @Override
    protected void initListener() {
        // Each wheel's init listener moves it to its stored index, so values set before the wheel
        // reported initialisation are shown then.
        tvScrollYear.setOnInitListener(() -> {
            tvScrollYear.moveTo(indexYear);
            tvScrollYear.refresh();
        });
        // Year and month scrolls call refreshDays because they change the month length; day, hour
        // and minute scrolls only store the index.
        tvScrollYear.setOnScrollListener((number, content) -> {
            indexYear = number;
            refreshDays();
        });
        tvScrollMonth.setOnInitListener(() -> {
            tvScrollMonth.moveTo(indexMonth);
            tvScrollMonth.refresh();
        });
        tvScrollMonth.setOnScrollListener((number, content) -> {
            indexMonth = number;
            refreshDays();
        });
        tvScrollDay.setOnInitListener(() -> {
            tvScrollDay.moveTo(indexDay);
            tvScrollDay.refresh();
        });
        tvScrollDay.setOnScrollListener((number, content) -> {
            indexDay = number;
        });
        tvScrollHour.setOnInitListener(() -> {
            tvScrollHour.moveTo(indexHour);
            tvScrollHour.refresh();
        });
        tvScrollHour.setOnScrollListener((number, content) -> {
            indexHour = number;
        });
        tvScrollMinute.setOnInitListener(() -> {
            tvScrollMinute.moveTo(indexMinute);
            tvScrollMinute.refresh();
        });
        tvScrollMinute.setOnScrollListener((number, content) -> {
            indexMinute = number;
        });
        tvOk.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Converts indices back to calendar values: indexYear 30, indexMonth 1 and
                // indexDay 28 give 2000, 2 and 29.
                onClickListener.onOkClick(indexYear + YEAR_START, indexMonth + 1, indexDay + 1, indexHour, indexMinute);
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onCancelClick();
            }
            dismiss();
        });
    }

    // 刷新天数
    private void refreshDays() {
        // Example: the 31st of a 31-day month (indexDay 30) scrolled to April gets calDays 30, so
        // indexDay becomes 29, the 30th. Moving to February of a non-leap year instead clamps it
        // to 27, the 28th.
        int year = indexYear + YEAR_START;
        int month = indexMonth + 1;
        int day = calDays(year, month);
        initDayList(day);
        if (indexDay > day - 1) {
            indexDay = day - 1;
        }
        // initDayList has just handed the wheel a new list, so the index is set on it again even
        // when it did not change.
        tvScrollDay.moveTo(indexDay);
        tvScrollDay.refresh();
    }

    public TimeAllSelectDialog setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        if (tvOk != null) {
            DrawableCompat.setTint(tvOk.getBackground(), this.themeColor);
        }
        // Only tvScrollYear is checked. initView binds it together with the other four wheels, the
        // colon and both hyphens, so those are used as bound too.
        if (tvScrollYear != null) {
            tvScrollYear.setCenterColorFont(this.themeColor);
            tvScrollMonth.setCenterColorFont(this.themeColor);
            tvScrollDay.setCenterColorFont(this.themeColor);
            tvScrollHour.setCenterColorFont(this.themeColor);
            tvScrollMinute.setCenterColorFont(this.themeColor);
            tvColon.setTextColor(this.themeColor);
            viewHyphenOne.setBackgroundColor(this.themeColor);
            viewHyphenTwo.setBackgroundColor(this.themeColor);
        }
        return this;
    }

    public TimeAllSelectDialog setTitle(String title) {
        this.title = title;
        // Visibility is never changed here; null or an empty string only clears the text.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public TimeAllSelectDialog setOkBtn(CharSequence okStr, int okTextColor) {
        return setOkBtn(okStr, okTextColor, null);
    }

    public TimeAllSelectDialog setOkBtn(CharSequence okStr, int okTextColor, Drawable okBtnDrawable) {
        this.okStr = okStr;
        this.okTextColor = okTextColor;
        this.okBtnDrawable = okBtnDrawable;
        if (tvOk != null) {
            // TextUtils.isEmpty treats null and empty alike, so the null check below only
            // separates them. Null hides the button, while an empty string leaves visibility and
            // text unchanged.
            if (!TextUtils.isEmpty(okStr)) {
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText(okStr);
            } else if (okStr == null) {
                tvOk.setVisibility(View.GONE);
            }
            if (this.okTextColor != 0) {
                tvOk.setTextColor(this.okTextColor);
            }
            // A null drawable keeps the existing background and whatever tint setThemeColor gave
            // it.
            if (this.okBtnDrawable != null) {
                tvOk.setBackground(this.okBtnDrawable);
            }
        }
        return this;
    }

    public TimeAllSelectDialog setCancel(CharSequence cancelStr) {
        return setCancel(cancelStr, 0);
    }

    public TimeAllSelectDialog setCancel(CharSequence cancelStr, int cancelTextColor) {
        this.cancelStr = cancelStr;
        this.cancelTextColor = cancelTextColor;
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelStr)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(cancelStr);
            } else if (cancelStr == null) {
                tvCancel.setVisibility(View.GONE);
            }

            if (this.cancelTextColor != 0) {
                tvCancel.setTextColor(this.cancelTextColor);
            }
        }
        return this;
    }

    /**
     * 传入时间点
     */
    public TimeAllSelectDialog setCurrentSelect(int year, int month, int day, int hour, int minute) {
        // Values are stored without range checks, and the day is not compared with the month's
        // length here; only refreshDays clamps it, after a year or month scroll. Example: 2000, 3,
        // 15, 9, 5 gives indices 30, 2, 14, 9, 5.
        this.indexYear = year - YEAR_START;//年
        this.indexMonth = month - 1;//月
        this.indexDay = day - 1;//日
        this.indexHour = hour;// 小时
        this.indexMinute = minute;// 分钟
        // Each wheel is checked separately, so a call before the views are bound only records the
        // indices.
        if (tvScrollYear != null) {
            tvScrollYear.moveTo(indexYear);
            tvScrollYear.refresh();
        }
        if (tvScrollMonth != null) {
            tvScrollMonth.moveTo(indexMonth);
            tvScrollMonth.refresh();
        }
        if (tvScrollDay != null) {
            tvScrollDay.moveTo(indexDay);
            tvScrollDay.refresh();
        }
        if (tvScrollHour != null) {
            tvScrollHour.moveTo(indexHour);
            tvScrollHour.refresh();
        }
        if (tvScrollMinute != null) {
            tvScrollMinute.moveTo(indexMinute);
            tvScrollMinute.refresh();
        }
        return this;
    }

    /**
     * Public, yet each fill method returns without effect when its wheel is not bound yet.
     */
    public void setContent() {
        initYearList();
        initMonthList();
        // The day wheel starts with the length of the preset month. refreshDays rebuilds it once
        // the year or month is scrolled.
        initDayList(calDays(indexYear + YEAR_START, indexMonth + 1));// 按当前月份填充天数
        initHourList();
        initMinuteList();
    }

    // 填充分
    private void initMinuteList() {
        if (tvScrollMinute == null) {
            return;
        }
        if (isEmpty(listMinute)) {
            listMinute = new ArrayList<>();
            Pair<Integer, String> pair;
            for (int i = 0; i < 60; i++) {
                pair = new Pair<>(i, fitZero(i));
                listMinute.add(pair);
            }
        }
        tvScrollMinute.setList(listMinute);
    }

    // 填充时
    private void initHourList() {
        if (tvScrollHour == null) {
            return;
        }
        if (isEmpty(listHour)) {
            listHour = new ArrayList<>();
            Pair<Integer, String> pair;
            for (int i = 0; i < 24; i++) {
                pair = new Pair<>(i, fitZero(i));
                listHour.add(pair);
            }
        }
        tvScrollHour.setList(listHour);
    }

    // 填充天
    private void initDayList(int day) {
        if (tvScrollDay == null) {
            return;
        }
        // Rebuilt on every call rather than cached, since the count differs by month. Keys are
        // zero-based and labels one-based, so key 2 is labelled 03.
        listDay = new ArrayList<>();
        for (int i = 0; i < day; i++) {
            Pair<Integer, String> pair = new Pair<>(i, fitZero(i + 1));
            listDay.add(pair);
        }
        tvScrollDay.setList(listDay);
    }

    // 填充月
    private void initMonthList() {
        if (tvScrollMonth == null) {
            return;
        }
        if (isEmpty(listMonth)) {
            listMonth = new ArrayList<>();
            Pair<Integer, String> pair;
            for (int i = 0; i < 12; i++) {
                // Key 0 is labelled 01 and key 11 is labelled 12, matching the indexMonth + 1
                // conversion.
                pair = new Pair<>(i, fitZero(i + 1));
                listMonth.add(pair);
            }
        }
        tvScrollMonth.setList(listMonth);
    }

    // 填充年
    private void initYearList() {
        int curYear = getCurYear();
        if (tvScrollYear == null) {
            return;
        }
        if (isEmpty(listYear)) {
            listYear = new ArrayList<>();
            Pair<Integer, String> pair;
            // The bound is inclusive: with a current year of 2000 the loop gives 31 entries, keys
            // 0 to 30 labelled 1970 to 2000.
            for (int i = 0; i <= curYear - YEAR_START; i++) {
                pair = new Pair<>(i, String.valueOf(YEAR_START + i));
                listYear.add(pair);
            }
        }
        tvScrollYear.setList(listYear);
    }

    private <T> boolean isEmpty(List<T> list) {
        // Treats null and size 0 alike, so each cached list is built on its first use.
        return list == null || list.size() == 0;
    }

    // 获取当前年份
    private int getCurYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }


    // 计算给定月份是多少天
    private int calDays(int year, int month) {
        // Gregorian leap rule: 2000 and 2024 are leap years and 1900 is not.
        boolean leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        // 30 is returned for any month outside 1 to 12; month 2 of 2001 gives 28.
        int day = 30;
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
                case 2:
                    day = leap ? 29 : 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = 30;
                    break;
                default:
                    break;
            }
        }
        return day;
    }

    // 小于10的数使用0补齐
    private String fitZero(int num) {
        // Pads only 0 to 9: 7 becomes 07, while 12 and -3 are returned unchanged.
        if (num < 10 && num >= 0) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * onOkClick receives calendar values: a full year, month and day counted from 1, and hour and
     * minute as the wheels list them, 0 to 23 and 0 to 59.
     */
    public interface OnClickListener {
        void onOkClick(int year, int month, int day, int hour, int minute);

        void onCancelClick();
    }
}
