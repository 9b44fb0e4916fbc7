/*
 * Draws a one-month calendar grid and turns touches on it into selection and navigation callbacks.
 * setMonth works out the grid shape for the shown month: the leading blank cells, the row count,
 * and how many cells the first and last rows hold. onMeasure splits the view into 7 columns and 8
 * equal rows, and onDraw paints the title row with arrows, the weekday row and the day rows from
 * that shared state. onTouchEvent routes each point to the title, weekday or day region; arrow
 * taps replace the month through setMonth, day taps update selectDay, and both report to the
 * OnCalendarClickListener and redraw. Arrow hit positions are stored during drawTitle, so title
 * taps rely on a completed draw.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.LeafUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Layout grid shared by drawing and hit-testing: row 0 is the title, row 1 the weekdays, rows 2
 * onward the days, each row columnHeight tall and each column columnWidth wide.
 */
public class CalendarView extends View {
    private static String TAG = CalendarView.class.getName();
    private PointF focusPoint = new PointF();
    private int bgColor;//背景颜色
    private int columnWidth;//每列的宽度
    private int columnHeight;//每行的高度
    private String title;//标题
    private Date month;
    private float titleHeight;//头部的高度
    private float weekHeight;//星期的高度
    private float dayHeight;//每天的高度
    private Paint bgPaint;//背景画笔
    private Paint textPaint;//日程的字体的画笔
    private Paint selectPaint;//选中日期的字体的画笔
    private Paint selectBgPaint;//选中日期的背景画笔
    private Paint hasrecordPaint;
    /**
     * Column of the month's first day, with Sunday as 0; it is also the number of blank cells
     * before day 1.
     */
    private int firstIndex;//首天对应的星期索引

    /**
     * Count of day rows, including the partial first and last rows; set by setMonth.
     */
    private int lineNum;//数据的行数 一共行数
    private int dayOfMonth;//月的总天数30 31 28
    private int firstLineNum;//第一行显示几个
    private int lastLineNum;//最后一行显示几个
    /**
     * rowLStart, rowRStart and rowWidth are set in drawTitle and read by touchFocusMove for the
     * arrow hit areas, so they stay 0 until the first draw.
     */
    private float rowLStart;//左行的横坐标
    private float rowRStart;//右行的横坐标
    private float rowWidth;//箭头图标的宽度

    private boolean isCurrentMonth;//是否是当前月
    private int currentDay;//当前的哪一天
    private int selectDay;//当前选中的哪一天
    private OnCalendarClickListener listener;
    private int todayWeekIndex;//今天的星期索引
    /**
     * Day numbers that get a marker line; the scan stops at the first match, so duplicates draw
     * once. Cleared when the arrows change month.
     */
    private Integer[] dayhasRecord;//有记录的日期

    private int mTextColorDay;
    private int mTextColorMonth;
    private int mTextColorWeek;
    /**
     * Weekday labels indexed by column; onWeekClick receives the label at the tapped column's
     * 0-based index.
     */
    private String[] WEEK_STR;
    private int mSelectBgColor;
    private int mSelectTextColor;
    private int mBgMonth;
    private int mBgWeek;
    private int mBgDay;
    private int mBgPre;
    private int mSelectWeekTextColor;
    private int mMonthRowL;
    private int mMonthRowR;

    /**
     * Replaces the labels without redrawing; they show on the next draw.
     */
    public void setWEEK_STR(String[] WEEK_STR1) {
        this.WEEK_STR = WEEK_STR1;
    }


    public CalendarView(Context context) {
        this(context, null, 0);

    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init so the paints pick up the styled selection colours; the view
     * opens on the current month.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        // Must be set before init, which copies it into bgPaint.
        bgColor = context.getResources().getColor(R.color.public_white);
        WEEK_STR = context.getResources().getStringArray(R.array.week);
        init();
        // getMonthStr yields yyyy-MM-dd, which setMonth splits for the title and parses for the
        // first of the month.
        setMonth(getMonthStr(new Date()));
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp2px(16f));

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(mSelectTextColor);
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setTextSize(dp2px(16f));

        selectBgPaint = new Paint();
        selectBgPaint.setAntiAlias(true);
        selectBgPaint.setColor(mSelectBgColor);

        hasrecordPaint = new Paint();
        hasrecordPaint.setAntiAlias(true);
        hasrecordPaint.setColor(mSelectBgColor);
        hasrecordPaint.setStrokeWidth(4);
        hasrecordPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Unset colour attributes fall back to 0 (transparent) for the backgrounds, black or gray for
     * text, and the module's white and theme green for the selection; the arrow icons default to
     * the module's mipmaps.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);
        mBgMonth = typedArray.getColor(R.styleable.CustomCalendar_mBgMonth, 0);
        mBgWeek = typedArray.getColor(R.styleable.CustomCalendar_mBgWeek, 0);
        mBgDay = typedArray.getColor(R.styleable.CustomCalendar_mBgDay, 0);
        mBgPre = typedArray.getColor(R.styleable.CustomCalendar_mBgPre, 0);
        mMonthRowL = typedArray.getResourceId(R.styleable.CustomCalendar_mMonthRowL, R.mipmap.custom_calendar_row_left);
        mMonthRowR = typedArray.getResourceId(R.styleable.CustomCalendar_mMonthRowR, R.mipmap.custom_calendar_row_right);
        mTextColorMonth = typedArray.getColor(R.styleable.CustomCalendar_mTextColorMonth, Color.BLACK);
        mTextColorWeek = typedArray.getColor(R.styleable.CustomCalendar_mTextColorWeek, Color.BLACK);
        mSelectWeekTextColor = typedArray.getColor(R.styleable.CustomCalendar_mSelectWeekTextColor, Color.BLACK);
        mTextColorDay = typedArray.getColor(R.styleable.CustomCalendar_mTextColorDay, Color.GRAY);
        mSelectTextColor = typedArray.getColor(R.styleable.CustomCalendar_mSelectTextColor, ContextCompat.getColor(context, R.color.public_white));
        mSelectBgColor = typedArray.getColor(R.styleable.CustomCalendar_mSelectBg, ContextCompat.getColor(context, R.color.theme_green));
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, e.g. 1080 px wide gives 154 px columns and leaves 2 px unused at the
        // right.
        columnWidth = width / 7;//每列的宽度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Eight equal rows: title, weekdays and up to six day rows; the last row stays empty when
        // the month needs fewer.
        columnHeight = heightSize / 8;//每行的高度
        titleHeight = columnHeight;//头部的高度
        weekHeight = columnHeight;//星期的高度
        dayHeight = columnHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制标题栏
        drawTitle(canvas);
        //绘制星期
        drawWeek(canvas);
        //绘制日期天和上一次数的尾部
        drawDayAndPre(canvas);

    }

    private void drawWeek(Canvas canvas) {
        // Weekday labels use 12dp; the size is then set to 45 px, and since onDraw runs drawWeek
        // before the day rows, day numbers are drawn at that 45 px size.
        textPaint.setTextSize(dp2px(12F));
        canvas.drawRect(new RectF(0, columnHeight, getWidth(), columnHeight * 2), bgPaint);

        for (int i = 0; i < WEEK_STR.length; i++) {
            LeafUtil.getFontlength(textPaint, WEEK_STR[i]);
            int textWidth = columnWidth * i + columnWidth / 2;
            // columnHeight / 3 * 2 is integer math that puts the baseline about two thirds down
            // the row, e.g. a 120 px row gives a baseline 80 px into it.
            canvas.drawText(WEEK_STR[i], textWidth, columnHeight + columnHeight / 3 * 2, textPaint);
        }
        textPaint.setTextSize(45F);//还原大小
    }

    private void drawTitle(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, getWidth(), columnHeight), bgPaint);
        textPaint.setTextSize(dp2px(18F));
        LeafUtil.getFontlength(textPaint, title);
        // 3.5 columns is the horizontal centre of the view, because textPaint aligns text at its
        // centre.
        canvas.drawText(title, columnWidth * 3.5f, columnHeight / 3 * 2, textPaint);
        Resources res = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, mMonthRowL);
        // The left arrow's height is used to centre both arrows vertically in the title row.
        int height = bitmap.getHeight();
        // Only the left arrow's width is stored; the right arrow's hit area in touchFocusMove
        // reuses it.
        rowWidth = bitmap.getWidth();
        rowLStart = columnWidth * 2.4F;
        canvas.drawBitmap(bitmap, rowLStart, (titleHeight - height) / 2F, new Paint());
        bitmap = BitmapFactory.decodeResource(res, mMonthRowR);
        rowRStart = columnWidth * 4.5F;
        canvas.drawBitmap(bitmap, rowRStart, (titleHeight - height) / 2F, new Paint());
    }

    /**
     * 每一天和之前的尾部
     */
    private void drawDayAndPre(Canvas canvas) {
        float top = titleHeight + weekHeight;
        // Row 0 starts at column firstIndex with firstLineNum cells; later rows start at column 0
        // and count the firstLineNum days of row 0 plus 7 for each full row before them.
        for (int i = 0; i < lineNum; i++) {
            if (i == 0) {//第一行，画星期一到从星期几开始到星期六   第一行
                drawDayAndPre(canvas, top, firstLineNum, 0, firstIndex);
            } else if (i == (lineNum - 1)) {//最后一行   画星期日到几个
                top += columnHeight;
                // E.g. firstLineNum 4 and i = 4 as the last of 5 rows: daysBefore = 3 * 7 + 4 =
                // 25, so this row starts at 26.
                drawDayAndPre(canvas, top, lastLineNum, (i - 1) * 7 + firstLineNum, 0);
            } else {
                top += columnHeight;
                drawDayAndPre(canvas, top, 7, (i - 1) * 7 + firstLineNum, 0);
            }
        }
    }

    /**
     * Draws one row of lineNum cells starting at column startColumn. daysBefore is the
     * count of days in earlier rows, so cell i shows daysBefore + i + 1.
     */
    private void drawDayAndPre(Canvas canvas, float top, int lineNum, int daysBefore, int startColumn) {
        float bottom = top + dayHeight;
        // Each row repaints its own background strip before its cells.
        canvas.drawRect(new RectF(0, top, getWidth(), bottom), bgPaint);
        for (int i = 0; i < lineNum; i++) {
            int startX = (startColumn + i) * columnWidth;
            //因为数据是从1号开始，所以索引还要+1
            int day = daysBefore + i + 1;
            LeafUtil.getFontlength(textPaint, "" + day);
            int startTextX = startX + columnWidth / 2;
            if (dayhasRecord != null) {
                for (int j = 0; j < dayhasRecord.length; j++) {
                    if (day == dayhasRecord[j]) {
                        // The marker is a short line spanning the middle third of the cell, at
                        // columnHeight / 4 (integer) times 3.5 below the row top, about seven
                        // eighths down.
                        canvas.drawLine(startX + columnWidth / 3f, top + columnHeight / 4 * 3.5f, startX + columnWidth / 3f * 2, top + columnHeight / 4 * 3.5f, hasrecordPaint);
                        break;
                    }
                }
            }
            // The selected day gets a filled circle of radius half the row height, centred in the
            // cell, with the digit drawn on top in selectPaint.
            if (day == selectDay) {
                //绘制背景
                canvas.drawCircle(startTextX, top + columnHeight / 2, columnHeight / 2, selectBgPaint);
                canvas.drawText("" + day, startTextX, top + columnHeight / 3 * 2, selectPaint);
            } else {
                canvas.drawText("" + day, startTextX, top + columnHeight / 3 * 2, textPaint);
            }
        }
    }

    /**
     * 根据年月计算几天数据
     *
     * @param monthStr yyyy-MM-dd
     */
    private void setMonth(String monthStr) {
        // Expects at least yyyy-MM; the title keeps only year and month.
        String[] split = monthStr.split("-");
        title = split[0] + "-" + split[1];
        // Parsing with pattern yyyy-MM ignores the trailing -dd, so month is the first day of that
        // month at midnight; str2Date gives null on an unparsable string.
        month = str2Date(monthStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);//今天是这个月哪一天
        todayWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        //计算月份
        str2Date(getMonthStr(new Date()));
        calendar.setTime(month);
        //当月总天数
        dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //一个月第一天在星期几的索引
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        //数据的行数 - 一个月第一天在星期几
        lineNum = 1;
        // Cells used in row 0, e.g. firstIndex 3 leaves 4 days.
        firstLineNum = 7 - firstIndex;
        //除去第一行，和最后都要减  然后他 dayOfMonth % 7
        lastLineNum = 0;
        // Days left after row 0; each loop pass takes out one full row of 7 and stops once at most
        // 7 remain, which become the last row.
        int i = (dayOfMonth - firstLineNum);
        if (i > 7) {
            do {
                lineNum++;
                i -= 7;
            } while (i > 7);
        }
        // Example: 31 days and firstIndex 3 give firstLineNum 4; the remainder 27 drops through 20
        // and 13 to 6, so lineNum reaches 4, then 5 with lastLineNum 6 (4 + 21 + 6 = 31). A
        // remainder of exactly 7 forms a full last row.
        if (i > 0) {
            lineNum++;
            lastLineNum = i;
        }
    }

    /**
     * Day of month as two digits in the default time zone; setDate parses it back to an int.
     */
    public static String longtoDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(time));
    }

    public static String longtoDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    /**
     * Millisecond time of str parsed with pattern type; throws ParseException when str does not
     * match.
     */
    public static long strdateTolong(String str, String type) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        Date date = formatter.parse(str);
        return date.getTime();
    }

    /**
     * 设置日期
     *
     * @param time 时间戳
     */
    public void setDate(long time, int bgColor) {
        // Selects the day of time and shows its month; bgColor recolours both the selection circle
        // and the record markers. The listener gets the day and the title with the day
        // zero-padded, e.g. day 5 becomes title plus -05.
        try {
            // A NumberFormatException from this parse is caught below before any state changes.
            selectDay = Integer.parseInt(longtoDay(time));
            setMonth(longtoDate(time));
            mSelectBgColor = bgColor;
            if (null != selectBgPaint) {
                selectBgPaint.setColor(bgColor);
                hasrecordPaint.setColor(bgColor);
            }
            if (listener != null)
                listener.onDayClick(selectDay, title + "-" + ((selectDay + "").length() == 1 ? "0" + selectDay : selectDay));
            invalidate();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //设置有记录的日期
    public void setDayhasRecord(Integer[] dates) {
        // Only the reference is stored and read on each draw; null removes all markers.
        dayhasRecord = dates;
        invalidate();

    }

    private Date str2Date(String monthStr) {
        try {
            // Reads year and month only, leaving any -dd unparsed; errors are printed and give
            // null.
            return new SimpleDateFormat("yyyy-MM").parse(monthStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getMonthStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 获取上个月的今天
     */
    public String getLastMonth() {
        // Today moved back one month; Calendar.add clamps the day, so the 31st can become the last
        // day of a shorter month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Same as getLastMonth, but one month ahead.
     */
    public String getPreMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Month after a yyyy-MM string: Calendar months are 0-based, so the 1-based number passed
     * unchanged lands one month later, and 12 rolls over to January of the next year in the
     * default lenient Calendar. Day 5 exists in every month, so the day cannot push the result
     * into another month.
     */
    public static String getPreMonth(String time) {
        Calendar c = Calendar.getInstance();
        final SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
        String[] split = time.split("-");
        c.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 5);
        return sdfSource.format(c.getTime());
    }

    /**
     * Month before: the 1-based month minus 2 is the 0-based index of the previous month; January
     * gives -1, which rolls back to December of the year before.
     */
    public static String getLastMonth(String time) {
        Calendar c = Calendar.getInstance();
        final SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
        String[] split = time.split("-");
        c.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 2, 5);
        return sdfSource.format(c.getTime());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Masking drops the pointer-index bits so multi-touch variants match the plain action
        // codes.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                focusPoint.set(event.getX(), event.getY());
                // DOWN and MOVE pass isEnd false; only title and weekday taps wait for isEnd,
                // while day selection follows the finger.
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_MOVE:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, true);
                break;
        }

        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    /**
     * 触摸时调用
     *
     * @param pointF
     * @param isEnd  true 用户松开屏幕.
     */
    public void touchFocusMove(PointF pointF, boolean isEnd) {

        // The title zone reaches 50 px below the title row, so taps near the top of the weekday
        // row count as title taps. Every title action needs a listener and a lifted finger.
        if (pointF.y <= titleHeight + 50) {//头部
            if (isEnd && listener != null) {//点击结束
                // Arrow hit areas extend 30 px beyond each arrow on both sides.
                if (pointF.x >= rowLStart - 30 && pointF.x <= (rowLStart + rowWidth + 30)) {
                    Log.w(TAG, "点击左箭头");
                    // Markers are cleared because the stored day numbers belong to the old month.
                    dayhasRecord = null;
                    // title is yyyy-MM, which getLastMonth(String) reads for year and month;
                    // setMonth then rebuilds the grid and title for the previous month.
                    setMonth(getLastMonth(title));
                    try {
                        // The listener gets the new month's first day in milliseconds, parsed from
                        // the updated title.
                        listener.onLeftRowClick(strdateTolong(title, "yyyy-MM"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    invalidate();
                } else if (pointF.x > rowRStart - 30 && pointF.x < (rowRStart + rowWidth + 30)) {
                    Log.w(TAG, "点击右箭头");
                    dayhasRecord = null;
                    setMonth(getPreMonth(title));
                    try {
                        listener.onRightRowClick(strdateTolong(title, "yyyy-MM"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    invalidate();
                } else if (pointF.x > (rowLStart + rowWidth + 15) && pointF.x < rowRStart) {
                    listener.onTitleClick(getMonthStr(month), month);
                }

            }
            return;
        }

        if (pointF.y <= titleHeight + weekHeight) {//星期周
            if (isEnd && listener != null) {//点击结束
                // The cast binds to pointF.x before the division, so column starts as the floor;
                // the fractional check turns it into a 1-based ceiling. E.g. with 100 px columns,
                // x 250 gives 3 and x 200 gives 2.
                int column = (int) pointF.x / columnWidth;
                if ((pointF.x / columnWidth) - column > 0) {
                    column += 1;
                }
                // Clamps to 1..7 for taps at or beyond the edges.
                if (column <= 0) {
                    column = 1;
                }
                if (column > 7) {
                    column = 7;
                }
                if (listener != null)
                    listener.onWeekClick(column - 1, WEEK_STR[column - 1]);
            }
            return;
        }

        //某天的点击
        touchDay(pointF, isEnd);
    }

    /**
     * 点击某一天
     *
     * @param pointF
     * @param isEnd  true 用户松开屏幕.
     */
    private void touchDay(PointF pointF, boolean isEnd) {
        // bottom is the lower edge of day row i, starting with the first day row; the first row
        // whose bottom is at or below the touch takes it.
        float bottom = titleHeight + weekHeight + columnHeight;
        for (int i = 1; i <= lineNum; i++) {
            if (bottom >= pointF.y) {
                // Same 1-based ceiling column as in the weekday row.
                int column = (int) pointF.x / columnWidth;

                if ((pointF.x / columnWidth) - column > 0) {
                    column += 1;
                }
                if (column <= 0) {//确保有效范围
                    column = 1;
                }
                if (column > 7) {//确保有效范围
                    column = 7;
                }
                if (i == 1) {
                    // Columns up to firstIndex are blank cells before day 1; passing the current
                    // selection makes setSelectedDay return without change.
                    if (column <= firstIndex) {
                        setSelectedDay(selectDay, true);
                    } else {
                        // E.g. firstIndex 3 and column 5 give day 2.
                        setSelectedDay(column - firstIndex, isEnd);
                    }
                } else if (i == lineNum) {
                    // Cells past lastLineNum in the last row are empty and leave the selection as
                    // it is.
                    if (column > lastLineNum) {
                        setSelectedDay(selectDay, true);
                    } else {
                        // Days before row i are firstLineNum plus 7 for each full row in between,
                        // e.g. firstLineNum 4, row 3 and column 2 give 4 + 7 + 2 = 13.
                        setSelectedDay(firstLineNum + (i - 2) * 7 + column, isEnd);
                    }
                } else {
                    setSelectedDay(firstLineNum + (i - 2) * 7 + column, isEnd);
                }
                return;
            }
            bottom += columnHeight;
        }
        // A touch below the last day row changes nothing.
        setSelectedDay(selectDay, true);
    }


    /**
     * 设置日期
     *
     * @param day
     * @param isEnd
     */
    private void setSelectedDay(int day, boolean isEnd) {
        Log.w(TAG, "选中：" + day + "  事件是否结束" + isEnd);
        // Repeated touches on the same day, as when a MOVE stays in one cell, neither notify nor
        // redraw; isEnd is only logged.
        if (this.selectDay == day) {
            return;
        }
        this.selectDay = day;
        if (listener != null)
            listener.onDayClick(day, title + "-" + ((day + "").length() == 1 ? "0" + day : day));
        invalidate();
    }


    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public interface OnCalendarClickListener {
        void onDayClick(int day, String date);

        void onTitleClick(String month, Date monthDate);

        void onWeekClick(int index, String weekStr);

        void onLeftRowClick(long date);

        void onRightRowClick(long date);
    }

    /**
     * Converts dp to whole pixels using the display density, truncating any fraction.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }
}
