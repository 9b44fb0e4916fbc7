/*
 * Shows a calendar of body-fat measurement records for the current sub-user and device, lists the
 * records of the chosen day, opens a record's detail screen and deletes checked records. initData
 * starts a background thread that loads the user and the records from the local database. getDay
 * and getSelectDayRecords then filter those records into the month's day set and the day's list,
 * and post handler messages so uiHandlerMessage redraws the calendar marks and the list. Calendar
 * callbacks update time and rerun the same two filters. In edit mode, row toggles fill
 * selectedIds, which syncSelectedRecords maps onto the day's records for deletion.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.Adapter.HistoryAdapter;
import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.Bean.AddHistoryBean;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.HttpUtil;
import zalvotia.net.eightscale.View.BottomViewBehavior;

import android.content.Intent;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.NetworkUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryRecordActivityOld extends BaseActivity implements CalendarView.OnCalendarClickListener,
        HistoryAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Theme colour for the calendar and the list, picked from the theme colour array by the stored
     * theme index.
     */
    private int color_2;
    /**
     * True while the list shows selection marks and the delete bar is visible.
     */
    private boolean isedit;

    private User mUser;
    /**
     * Timestamp in milliseconds of the day being shown; its month drives the calendar marks and
     * its yyyy-MM-dd day drives the list.
     */
    private long time;
    /**
     * All records loaded by getAllData; it stays null when no user is found, which makes getDay
     * and getSelectDayRecords return early.
     */
    private List<EightBodyFatRecord> eightBodyFatRecords;
    /**
     * Records of the selected day; the same list instance is cleared and refilled, so the adapter
     * that received it sees the new contents.
     */
    private List<EightBodyFatRecord> selectRecords;
    /**
     * Day numbers in the shown month that have at least one record, handed to the calendar for
     * marking.
     */
    private HashSet<Integer> hashSet;
    private final int RefreshCalendarView = 1;//刷新日历
    private final int RefreshAdapter = 2;//刷新ScaleRecycler
    /**
     * createTime values of the rows the user has checked; the adapter callback toggles them and
     * leaving edit mode clears them.
     */
    private final Set<Long> selectedIds = new HashSet<>();

    private CalendarView calendarView;
    private RecyclerView history_calendar_rl;
    private BottomViewBehavior bottomViewBehavior;

    private HistoryAdapter historyAdapter;

    /**
     * Maps createTime to record for checked rows that belong to the current day list;
     * syncSelectedRecords rebuilds it and the delete button reads it.
     */
    private HashMap<Long, EightBodyFatRecord> selectRecordhashMap;

    private LinearLayout history_del_ll;
    private ImageView history_del_iv;


    /**
     * Edit toggle in the toolbar; it is null until onCreateOptionsMenu runs, so every use is
     * null-checked.
     */
    private MenuItem item;

    /**
     * Built once and reused, so each detail launch only overwrites its record id extra.
     */
    private Intent intent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_history_record;
    }

    @Override
    protected void initView() {
        setTitle("", 0, 4, getResources().getColor(R.color.public_white));

        color_2 = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()]
        ;
        history_calendar_rl = findViewById(R.id.history_calendar_rl);
        // The list's CoordinatorLayout behaviour is kept so the bottom view can be collapsed when
        // a day has no records; the cast requires the layout to assign a BottomViewBehavior.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) history_calendar_rl.getLayoutParams();
        bottomViewBehavior = (BottomViewBehavior) lp.getBehavior();

        calendarView = findViewById(R.id.history_calendar);

        history_del_ll = findViewById(R.id.history_del_ll);
        history_del_iv = findViewById(R.id.history_del_iv);

        calendarView.setOnCalendarClickListener(this);
        history_calendar_rl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        history_del_iv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Defaults to the current time when the caller passes no time extra.
        time = getIntent().getLongExtra(BaseConfig.TIME, System.currentTimeMillis());
        if (calendarView != null) {

            calendarView.setWEEK_STR(getResources().getStringArray(com.normevik.modulebase.R.array.week));
            // The calendar is set up before getAllData starts, because the loader thread posts
            // refreshes that call setDayhasRecord on it.
            calendarView.setDate(time, color_2);

        }

        getAllData();

        tv_public_title.setText(TimeUtils.getTimeDayAll(time, "-"));
        tv_public_title.setTextSize(20);
    }

    /**
     * 点击编辑
     */
    @Override
    protected void onClickRight() {
        // Edit mode can be entered or left only while the selected day has records.
        if (selectRecords != null && selectRecords.size() > 0) {
            if (isedit) {
                //完成
                isedit = false;
                if (item != null) {
                    item.setIcon(R.mipmap.bodyfat_scale_edit_bt);
                }

                if (historyAdapter != null) {
                    historyAdapter.setIsshow(false);
                    historyAdapter.notifyDataSetChanged();
                }
                history_del_ll.setVisibility(View.GONE);

                // Leaving edit mode drops every check, so the delete map stays empty until new
                // rows are checked.
                clearSelection();
            } else {
                isedit = true;
                if (item != null) {
                    item.setIcon(R.mipmap.bodyfat_scale_edit_done_bt);
                }

                if (historyAdapter != null) {
                    historyAdapter.setIsshow(true);
                    historyAdapter.notifyDataSetChanged();
                }
                history_del_ll.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case RefreshCalendarView:
                //刷新Calendar
                if (calendarView != null) {
                    // Runs on the UI thread through mHandler, after getDay has rebuilt hashSet.
                    calendarView.setDayhasRecord(hashSet.toArray(new Integer[]{}));
                }
                break;
            case RefreshAdapter:
                //刷新记录
                if (selectRecords.size() != 0) {
                    if (history_calendar_rl.getVisibility() == View.GONE) {
                        history_calendar_rl.setVisibility(View.VISIBLE);
                    }
                    if (historyAdapter == null) {
                        historyAdapter = new HistoryAdapter(this);
                        historyAdapter.setList(selectRecords, color_2, mUser
                        );
                        historyAdapter.setOnItemClickListener(this);
                        // Toggles the row's id in the set, pushes the set back to the adapter so
                        // it redraws the checks, then rebuilds the id-to-record map.
                        historyAdapter.setOnSelectionToggleListener(id -> {
                            if (selectedIds.contains(id)) {
                                selectedIds.remove(id);
                            } else {
                                selectedIds.add(id);
                            }
                            historyAdapter.setSelectedIds(selectedIds);
                            syncSelectedRecords();
                        });
                        history_calendar_rl.setAdapter(historyAdapter);

                    } else {
                        historyAdapter.setList(selectRecords, color_2, mUser
                        );
                        historyAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A day with no records hides the list, collapses the bottom view and leaves
                    // edit mode, since there is nothing to select.
                    history_calendar_rl.setVisibility(View.GONE);
                    if (bottomViewBehavior != null) {
                        bottomViewBehavior.collapseBottomView();
                    }
                    if (isedit) {
                        //完成
                        isedit = false;
                        if (item != null) {
                            item.setIcon(R.mipmap.bodyfat_scale_edit_bt);
                        }
                        if (historyAdapter != null) {
                            historyAdapter.setIsshow(false);
                            historyAdapter.notifyDataSetChanged();
                        }
                        history_del_ll.setVisibility(View.GONE);
                    }


                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        // Stored so onClickRight and the handler can swap the edit and done icons.
        item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setIcon(R.mipmap.bodyfat_scale_edit_bt);
        }
        return true;

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.history_del_iv) { // del
            // Deletion needs the network because each removed record is also deleted on the
            // server; without it nothing is removed locally either.
            if (!NetworkUtils.isNetWorkAvailable(this)) {
                MyToast.makeText(this, getResources().getString(R.string.network_anomaly_tips));
                return;
            }
            // The result is set as soon as the network check passes, even if no row is checked.
            setResult(9);//现在拿"9"判断是否要刷新
            if (selectRecordhashMap != null && eightBodyFatRecords != null) {
                if (selectRecordhashMap.size() > 0) {
                    Collection<EightBodyFatRecord> collection = selectRecordhashMap.values();
                    // For each checked record: remove the local body-fat row, its linked BM40 row
                    // when a BM40 id exists, and the in-memory copy, then ask the server to delete
                    // it by body-fat id; the server reply does not change the screen.
                    for (EightBodyFatRecord key : collection) {
                        id_2 = key.getCreateTime();
                        DBHelper.getInstance().getEightBodyFat().deleteBodyData(key);
                        if (key.getBm40Id() != null) {
                            DBHelper.getInstance().getDbBm40Helper().deleteBM40Data(key.getBm40Id());
                        }
                        eightBodyFatRecords.remove(key);
                        HttpUtil.getHttpUtil().delHistoryRecord(key.getBodyFatId(), new HttpUtil.ResultCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                AddHistoryBean addHistoryBean = (AddHistoryBean) data;
                                if (addHistoryBean != null) {
                                    addHistoryBean.getCode();
                                }
                            }

                            @Override
                            public void onFailed() {
                            }
                        });
                    }
                    // Recomputes the calendar marks and the day list from the reduced record list
                    // and posts both refreshes.
                    getDay(time);
                    getSelectDayRecords(time);
                }
            }
        }
    }

    private long id_2;

    @Override
    protected void myFinish() {
        super.myFinish();

    }

    @Override
    public void onClick(EightBodyFatRecord eightBodyFatRecord) {
        // The detail screen receives the record's createTime as its id.
        if (intent == null) {
            intent = new Intent(this, HistoryDetailActivityNew.class);
        }
        intent.putExtra(BaseConfig.RECORD_ID, eightBodyFatRecord.getCreateTime());
        startActivity(intent);

    }

    /**
     * Rebuilds the map from scratch so it holds only records that are both checked and in the
     * current day list; checked ids with no matching row are ignored.
     */
    private void syncSelectedRecords() {
        if (selectRecordhashMap == null) {
            selectRecordhashMap = new HashMap<>();
        } else {
            selectRecordhashMap.clear();
        }
        if (selectRecords == null) {
            return;
        }
        for (EightBodyFatRecord record : selectRecords) {
            if (selectedIds.contains(record.getCreateTime())) {
                selectRecordhashMap.put(record.getCreateTime(), record);
            }
        }
    }

    /**
     * Empties the shared id set, lets the adapter redraw unchecked rows, then empties the map
     * through syncSelectedRecords.
     */
    private void clearSelection() {
        selectedIds.clear();
        if (historyAdapter != null) {
            historyAdapter.setSelectedIds(selectedIds);
        }
        syncSelectedRecords();
    }

    /**
     * Called by the calendar with a new time; both the month marks and the day list are recomputed
     * for it.
     */
    @Override
    public void onLeftRowClick(long time) {
        this.time = time;
        calendarView.setDate(time, color_2);
        getDay(time);
        getSelectDayRecords(time);
    }

    @Override
    public void onRightRowClick(long time) {
        this.time = time;
        calendarView.setDate(time, color_2);
        getDay(time);
        getSelectDayRecords(time);
    }

    @Override
    public void onTitleClick(String text, Date monthDate) {

    }

    @Override
    public void onWeekClick(int week, String text) {

    }

    @Override
    public void onDayClick(int day, String text) {
        try {
            if (selectRecordhashMap != null) {
                selectRecordhashMap.clear();
            }
            // text must match yyyy-MM-dd; on a ParseException, time and the title keep their
            // previous values and only the stack trace is printed.
            time = strdateTolong(text, "yyyy-MM-dd");
            getSelectDayRecords(time);
            tv_public_title.setText(text);
            tv_public_title.setTextSize(20);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void getAllData() {
        // Database reads run off the UI thread; results reach the views only through the handler
        // messages posted by getDay and getSelectDayRecords.
        Thread runn = new Thread(new Runnable() {
            @Override
            public void run() {
                mUser = DBHelper.getInstance().findUserId(
                        SPEightbodyfat.getInstance().getCurrenSubUserId());


                if (mUser != null) {
                    // With no matching user the record list stays unset and no refresh is posted,
                    // so the list never appears.
                    eightBodyFatRecords = DBHelper.getInstance().getEightBodyFat().getBodyDataByDeviceAndSubUserId(
                            SPEightbodyfat.getInstance().getDeviceId(), SPEightbodyfat.getInstance().getCurrenSubUserId(),
                            1000, 0);
                }
                if (eightBodyFatRecords != null && eightBodyFatRecords.size() > 0) {
                    getDay(time);
                    getSelectDayRecords(time);

                }


            }
        });
        runn.start();

    }

    /**
     * 获取这个月的记录日期
     */
    private void getDay(final long datetime) {
        // Months are compared as yyyy-MM strings in the default time zone, so a record from the
        // month before the shown one yields a different string and adds no day.
        if (eightBodyFatRecords == null) {
            return;
        }
        if (hashSet == null) {
            hashSet = new HashSet<>();
        } else {
            hashSet.clear();
        }

        String month = longtoMonth(datetime);
        for (int i = 0; i < eightBodyFatRecords.size(); i++) {
            String s = longtoMonth(eightBodyFatRecords.get(i).getCreateTime());

            if (month.equals(s)) {
                hashSet.add(Integer.parseInt(CalendarView.longtoDay(eightBodyFatRecords.get(i).getCreateTime())));
            }
        }

        mHandler.sendEmptyMessage(RefreshCalendarView);
    }


    /**
     * 得到这一天的mode
     */
    private void getSelectDayRecords(long datetime) {
        if (eightBodyFatRecords == null) {
            return;
        }
        if (selectRecords == null) {
            selectRecords = new ArrayList<>();
        } else {
            selectRecords.clear();
        }

        // Days are matched on the full yyyy-MM-dd string, so any time of day on the same local
        // date qualifies.
        String selectDay = longtoDate(datetime);
        for (int i = 0; i < eightBodyFatRecords.size(); i++) {
            String selectDay2 = longtoDate(eightBodyFatRecords.get(i).getCreateTime());
            if (selectDay.equals(selectDay2)) {

                selectRecords.add(eightBodyFatRecords.get(i));
            }
        }
        mHandler.sendEmptyMessage(RefreshAdapter);
    }


    /**
     * @param time
     * @return "2017-08"
     */
    private static String longtoMonth(long time) {
        // A new formatter is made on each call and uses the default locale and time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(new Date(time));
    }

    /**
     * @param time
     * @return "2017-08-08"
     */
    private static String longtoDate(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(time));
    }

    /**
     * @param strTime
     * @param formatType 如：yyyy-MM-dd HH:mm:ss
     * @return
     * @throws ParseException
     */
    private static long strdateTolong(String strTime, String formatType)
            throws ParseException {
        // A date-only pattern parses to local midnight, so the returned milliseconds mark the
        // start of that day.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        long currentTime_2 = date.getTime();
        return date.getTime();
    }
}
