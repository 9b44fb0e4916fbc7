/*
 * Shows the brew records for one calendar day of the current device, read from the database, with
 * a calendar that marks the days that have records. Scrolling the calendar to another month
 * updates the date label and the monthly summary count. Selecting a day reloads the list, and the
 * arrow button animates the calendar's height between a collapsed and a full size.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.adapter.CoffeeRecordAdapter;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeRecordBean;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.solretro.ailink.modulecoffeescale.view.CalendarView;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 冲煮记录
 */
public class CoffeeRecordActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout cons_top;
    private ImageView iv_back;
    private TextView tv_count_text, tv_count_value, tv_date;
    private ConstraintLayout cons_calendar;
    private CalendarView calendar_view;
    private ConstraintLayout cons_arrow;
    private ImageView iv_arrow;
    /**
     * Direction of the next toggle: true means the next click animates the height fraction from 0
     * to 1 and turns the arrow to 180 degrees.
     */
    private boolean mIsArrowDown = true;//当前是否箭头向下
    private ConstraintLayout cons_no_data;
    private RecyclerView rv_record;
    private List<CoffeeRecordBean> mList;
    private CoffeeRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_record);

        cons_top = findViewById(R.id.cons_top);
        iv_back = findViewById(R.id.iv_back);
        tv_count_text = findViewById(R.id.tv_count_text);
        tv_count_value = findViewById(R.id.tv_count_value);
        tv_date = findViewById(R.id.tv_date);
        cons_calendar = findViewById(R.id.cons_calendar);
        calendar_view = findViewById(R.id.calendar_view);
        cons_arrow = findViewById(R.id.cons_arrow);
        iv_arrow = findViewById(R.id.iv_arrow);
        cons_no_data = findViewById(R.id.cons_no_data);
        rv_record = findViewById(R.id.rv_record);

        ScreenUtil.setViewTopMargin(cons_top);

        iv_back.setOnClickListener(this);
        cons_arrow.setOnClickListener(this);

        mList = new ArrayList<>();
        mAdapter = new CoffeeRecordAdapter(mContext, mList);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_record.setAdapter(mAdapter);

        // Today's records are loaded before the calendar listeners are set, so the list is filled
        // even if no select event fires.
        refreshList(System.currentTimeMillis());

        calendar_view.setOnScrollListener((year, month) -> {
            tv_date.setText(year + "-" + month);
            refreshMonthTopic(year, month);
        });
        calendar_view.setOnSelectDateListener((stamp) -> {
            refreshList(stamp);
        });
        calendar_view.setCurSelectStamp(System.currentTimeMillis());

        //获取所有有数据的日期
        List<Long> list = new ArrayList<>();
        // Each record time is reduced to local midnight so it lines up with calendar days; the
        // list is passed on only when it is not empty.
        List<CoffeeData> coffeeDataList = DBHelper.getCoffeeHelper().getAll(SPCoffee.getDeviceId());
        for (CoffeeData coffeeData : coffeeDataList) {
            list.add(getZeroStamp(coffeeData.getCreateTime()));
        }
        if (list.size() > 0) {
            calendar_view.setDateList(list);
        }
        // Called after the selected stamp and the date list are set so both show in the first
        // drawing.
        calendar_view.refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.cons_arrow) {
            changeArrow();
        }
    }

    /**
     * The list is rebuilt from the database on each call; weights carry the unit text of their own
     * record, and the empty placeholder replaces the list when the day has no records.
     */
    private void refreshList(long stamp) {
        mList.clear();
        List<CoffeeData> coffeeDataList = DBHelper.getCoffeeHelper().getListByDay(SPCoffee.getDeviceId(), stamp);
        for (CoffeeData coffeeData : coffeeDataList) {
            int potId = coffeeData.getPotId();
            int tds = coffeeData.getPercent();
            String coffeeWeight = coffeeData.getCoffeeWeight() + CoffeeUtil.getWeightUnitStr(coffeeData.getWeightUnit());
            String waterWeight = coffeeData.getWaterWeight() + CoffeeUtil.getWeightUnitStr(coffeeData.getWeightUnit());
            long time = coffeeData.getCreateTime();
            int second = coffeeData.getBrewTime();

            CoffeeRecordBean coffeeRecordBean = new CoffeeRecordBean(CoffeeUtil.getCoffeePotBeanById(potId),
                    tds,
                    coffeeWeight, waterWeight, time, second);
            mList.add(coffeeRecordBean);
        }
        mAdapter.notifyDataSetChanged();

        if (mList.size() > 0) {
            rv_record.setVisibility(View.VISIBLE);
            cons_no_data.setVisibility(View.GONE);
        } else {
            rv_record.setVisibility(View.GONE);
            cons_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void refreshMonthTopic(int year, int month) {
        // The month suffix is wrapped in full-width parentheses; lastIndexOf finds it at the end
        // of the string, and the span from start to end turns just that part grey, e.g. month 3
        // colours the parenthesised "3" plus the month word.
        String topic = getResources().getString(R.string.coffee_brew_record_summary) + "\uff08" + month + getResources().getString(R.string.coffee_month) + "\uff09";
        int start = topic.lastIndexOf("\uff08" + month + getResources().getString(R.string.coffee_month) + "\uff09");
        int end = start + ("\uff08" + month + getResources().getString(R.string.coffee_month) + "\uff09").length();
        SpannableString spannableString = new SpannableString(topic);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lightGrayTextColor)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_count_text.setText(spannableString);

        // The count comes from the database for the scrolled-to year and month, not from the day
        // list shown below.
        int count = DBHelper.getCoffeeHelper().getMonthCount(SPCoffee.getDeviceId(), year, month);
        tv_count_value.setText(count + "");
    }

    private void changeArrow() {
        ValueAnimator valueAnimator;
        // Both the height fraction and the arrow rotation run for 200 ms in the direction given by
        // mIsArrowDown.
        if (mIsArrowDown) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
        } else {
            valueAnimator = ValueAnimator.ofFloat(1, 0);
        }
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            changeCalendarHeight((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
        ObjectAnimator objectAnimator;
        if (mIsArrowDown) {
            objectAnimator = ObjectAnimator.ofFloat(iv_arrow, "rotation", 0f, 180f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(iv_arrow, "rotation", 180f, 0f);
        }
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // The flag flips as soon as the animations start, so a second tap during the 200 ms runs
        // the reverse animation from its start value.
        mIsArrowDown = !mIsArrowDown;
    }

    /**
     * Height equals 97dp plus f times (260dp minus 97dp): f = 0 leaves only the 97dp week-name
     * strip, f = 1 gives the full 260dp, and f = 0.5 gives about 178.5dp before the int cast.
     */
    private void changeCalendarHeight(float f) {
        float calendarHeight = dp2px(260);
        float weekNameHeight = dp2px(97);
        float diffHeight = calendarHeight - weekNameHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cons_calendar.getLayoutParams();
        params.height = (int) (diffHeight * f + weekNameHeight);
        cons_calendar.setLayoutParams(params);
    }

    //获取当日0点的时间戳
    private long getZeroStamp(long stamp) {
        // Uses the default time zone, so midnight here is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

}
