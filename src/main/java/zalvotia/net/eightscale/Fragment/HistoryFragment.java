/*
 * Shows the stored body-composition history of the current sub-user and device as a line chart
 * plus a grid of metric cards. getAllData runs the query on a worker thread and keeps one record
 * per calendar day. classificationData then spreads each kept record over eighteen per-metric
 * point lists. The REFRESHUI message draws the selected metric's list on the chart through the
 * single shared Axis, while createAdapterList turns one record into the cards and the header.
 * Tapping a card changes selectData and redraws the chart; tapping a chart point stores
 * selectPoint and rebuilds the cards from that point's record. refresh resets both selections
 * before reloading.
 */
package zalvotia.net.eightscale.Fragment;

import zalvotia.net.eightscale.Activity.HistoryRecordActivity;
import zalvotia.net.eightscale.Adapter.HistoryTypeAdapter;
import zalvotia.net.eightscale.Adapter.main.BottomSpaceItemDecoration;
import zalvotia.net.eightscale.Bean.HistoryTypeBean;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.ValueShowUtil;
import zalvotia.net.eightscale.Utils.metrics.BFRUtil;
import zalvotia.net.eightscale.Utils.metrics.BMIUtil;
import zalvotia.net.eightscale.Utils.metrics.BmrUtil;
import zalvotia.net.eightscale.Utils.metrics.BodyAgeUtil;
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil;
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil;
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil;
import zalvotia.net.eightscale.Utils.metrics.LimbsMuscleMassIndexUtil;
import zalvotia.net.eightscale.Utils.metrics.MuscleMassUtil;
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil;
import zalvotia.net.eightscale.Utils.metrics.ProteinMassUtil;
import zalvotia.net.eightscale.Utils.metrics.ProteinRateUtil;
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil;
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatRateUtil;
import zalvotia.net.eightscale.Utils.metrics.VFIUtil;
import zalvotia.net.eightscale.Utils.metrics.WeightUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.LineChart.OnItemEventListener;
import com.normevik.modulebase.LineChart.OutsideLineChart;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.DisplayUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives callbacks both from the card adapter and from the chart. The onItemClick overload
 * taking a metric index and a key reacts to a card tap. The overload taking a time and a point
 * index rebuilds the cards from one record. The overload taking only a long does nothing.
 */
public class HistoryFragment extends BaseFragment implements HistoryTypeAdapter.OnItemClickListener, OnItemEventListener {
    /**
     * 没有数据
     */
    private final int NoData = -1;
    /**
     * 刷新列表
     */
    private final int REFRESHUI = 0;

    /**
     * 体重
     */
    private final static int WEIGHT = 0;
    /**
     * BMI
     */
    private final static int BMI = 1;
    /**
     * 体脂率
     */
    private final static int BFR = 2;
    /**
     * 肌肉率
     */
    private final static int ROM = 3;
    /**
     * 水含量率
     */
    private final static int VWC = 4;
    /**
     * 骨量
     */
    private final static int BM = 5;
    /**
     * 基础代谢率
     */
    private final static int BMR = 6;
    /**
     * 蛋白质率
     */
    private final static int PR = 7;
    /**
     * 身体年龄
     */
    private final static int AGE = 8;
    /**
     * 内脏脂肪
     */
    private final static int UVI = 9;
    /**
     * 皮下脂肪
     */
    private final static int SFR = 10;
    /**
     * 体重控制
     */
    private final static int WC = 11;
    /**
     * 脂肪量
     */
    private final static int FM = 12;
    /**
     * 体重不含脂肪量
     */
    private final static int WWF = 13;
    /**
     * 肌肉量
     */
    private final static int MM = 14;

    /**
     * 肌肉量（四肢）指数
     */
    private final static int LMI = 15;
    /**
     * 蛋白质量
     */
    private final static int PM = 16;

    /**
     * 骨骼肌量
     */
    private final static int SMM = 17;

    private RecyclerView history_rv;

    private View history_view;
    /**
     * Cards for one record, refilled in place by createAdapterList. showAdapter gives this list to
     * the adapter only once and later just notifies it, so the list must be cleared and refilled,
     * never replaced.
     */
    private List<HistoryTypeBean> historyTypeBeans;
    /**
     * Card titles from a string array resource, indexed by metric id. They are loaded only once,
     * when historyTypeBeans is first created.
     */
    private String[] nameList;
    private HistoryTypeAdapter historyTypeAdapter;
    /**
     * Metric id currently charted, one of the constants above. It starts at 0, the weight metric,
     * and refresh sets it back to 0.
     */
    private int selectData = 0;
    /**
     * Index of the chart point to highlight. -1 means none is chosen yet, and the next REFRESHUI
     * then picks the last point of the charted list.
     */
    private int selectPoint=-1;

    private OutsideLineChart outsideLineChart;
    /**
     * Theme color used for the header view, the chart background and the card adapter. findView
     * sets it from the theme array and changeTheme replaces it.
     */
    private int color_2;

    private ImageView history_calendar_iv;
    /**
     * Creation time of the first record the last query returned; the calendar button opens the
     * record screen at this time.
     */
    private long lastTime;
    /**
     * Day string of the last kept record while getAllData groups records by day. It is not reset
     * between loads.
     */
    private String daytime;



    /**
     * Eighteen point lists follow, one per metric id, all filled by classificationData. Each gets
     * a point only for kept days whose record has that metric, so their sizes can differ.
     */
    private List<AxisValue> axisValuesWeight;//体重

    private List<AxisValue> axisValuesBmi;//bmi

    private List<AxisValue> axisValuesBfr;//脂肪率

    private List<AxisValue> axisValuesRom;//肌肉率

    private List<AxisValue> axisValuesVwc;//水含量

    private List<AxisValue> axisValuesBm;//骨量

    private List<AxisValue> axisValuesBmr;//基础代谢率

    private List<AxisValue> axisValuesPp;//蛋白质率

    private List<AxisValue> axisValuesBodyAge;//bmi体龄

    private List<AxisValue> axisValuesUvi;//内脏脂肪

    private List<AxisValue> axisValuesSfr;//皮下脂肪

    private List<AxisValue> axisValuesCl;//体重控制

    private List<AxisValue> axisValuesFm;//脂肪量

    private List<AxisValue> axisValuesWF;//去脂体重

    private List<AxisValue> axisValuesMm;//肌肉量

    private List<AxisValue> axisValuesLmi;//肌肉量（四肢）指数

    private List<AxisValue> axisValuesPm;//蛋白质量

    private List<AxisValue> axisValuesSkeletalMuscleMass;//骨骼肌量

    /**
     * The only X axis object. getAxis swaps its values to the requested list, so it holds
     * whichever list was requested last.
     */
    private Axis axis;
    /**
     * Loaded from an asset in findView and used for the large header value and by the card
     * adapter.
     */
    private Typeface typeface;//字体设置


    private TextView tv_current_time;
    /**
     * The header TextViews show the value, unit and status of the selected card; onSelectData
     * fills them.
     */
    private TextView tv_current_value;
    private TextView tv_current_unit;
    private TextView tv_current_status;

    private TextView tv_click;
    private ImageView ivGo;
    private TextView history_tip_tv;
    /**
     * Time of the record the cards were last built from; the tv_click link opens the record screen
     * at this time.
     */
    private long selectTime;

    @Override
    protected void findView(View view) {
        // The theme index stored in preferences picks one entry of the theme color array. An index
        // past the end of the array would throw here.
        color_2 = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()];
        history_rv = view.findViewById(R.id.history_rv);
        history_view = view.findViewById(R.id.history_view);
        history_view.setBackgroundColor(color_2);

        // The font file is read from the app assets each time the view is set up.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "Oswald-Light-TTF.sfd.ttf");
        history_tip_tv = view.findViewById(R.id.history_tips_tv);
        history_calendar_iv = view.findViewById(R.id.history_calendar_iv);

        tv_current_time = view.findViewById(R.id.tv_current_time);
        tv_current_value = view.findViewById(R.id.tv_current_value);
        tv_current_unit = view.findViewById(R.id.tv_current_unit);
        tv_current_status = view.findViewById(R.id.tv_current_status);
        tv_click = view.findViewById(R.id.tv_click);
        ivGo = view.findViewById(R.id.iv_go);

        // Both views use this fragment as their click listener; OnclickEvent tells them apart by
        // view id.
        history_calendar_iv.setOnClickListener(this);
        tv_click.setOnClickListener(this);

        // Tints the calendar icon white instead of using the drawable's own color.
        history_calendar_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(getActivity(), R.mipmap.body_fat_scale_history_calendar_bt, getResources().getColor(R.color.public_white)));

        // Three cards per row.
        history_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // 设置每个Item的距离
        history_rv.addItemDecoration(new BottomSpaceItemDecoration((int) DisplayUtils.dpToPixel(20)));

        outsideLineChart = (OutsideLineChart) view.findViewById(R.id.outsideLineChart);
        // 图表的点击监听
        outsideLineChart.setOnItemEventListener(this);

        // The chart and its point circles take the theme color so they match the header;
        // changeTheme repeats these calls with the new color.
        outsideLineChart.setBackgroundColor(color_2);
        outsideLineChart.setCirbg(color_2);
        tv_current_value.setTypeface(typeface);
    }

    @Override
    protected void initData() {
        // The load is only started here and completes later through mHandler. The Y axis below is
        // therefore built at once, before any records arrive.
        getAllData();

        // Y轴
        Axis axisY = new Axis(getAxisValuesY());
        // The Y axis carries the eleven blank values from getAxisValuesY, so it draws its lines
        // but shows no numbers.
        axisY.setAxisColor(getResources().getColor(R.color.public_white));// y轴颜色
        axisY.setTextColor(getResources().getColor(R.color.public_white));//y轴的数值颜色
        axisY.setHasLines(true);// 是否显示Y轴条目线条
        axisY.setShowText(false);// 是否显示条目数值
        outsideLineChart.setAxisY(axisY);
    }

    /**
     * Only names the layout resource for BaseFragment; the views are looked up later in findView.
     */
    public HistoryFragment() {
        LayoutId = R.layout.fragment_eight_history;
    }

    /**
     * Attaches the adapter on the first call and only notifies it on later calls. The header time
     * then comes from the first card, so the list must not be empty when this runs.
     */
    private void showAdapter() {
        if (historyTypeAdapter == null) {
            historyTypeAdapter = new HistoryTypeAdapter(getContext(), historyTypeBeans, typeface, this);
            historyTypeAdapter.setColorTheme(color_2);
            history_rv.setAdapter(historyTypeAdapter);
        } else {
          historyTypeAdapter.notifyDataSetChanged();
        }

        // createAdapterList always adds the weight card first, and it is the only card that is
        // given the record's time, so index 0 is the card this read relies on.
        selectTime = historyTypeBeans.get(0).getTime();
        tv_current_time.setText(TimeUtils.getTimeMinuteAll(selectTime, "/"));
    }

    /**
     * Both targets open HistoryRecordActivity with request code 67, which onActivityResult checks.
     * The calendar passes lastTime, and the link passes selectTime, the time of the record shown
     * now.
     */
    @Override
    protected void OnclickEvent(int ids) {
        if (ids == R.id.history_calendar_iv) {
            openActivity(HistoryRecordActivity.class, lastTime, 67);
        } else if (ids == R.id.tv_click) {
            openActivity(HistoryRecordActivity.class, selectTime, 67);
        }
    }

    /**
     * Handles the two message codes sent by getAllData and onItemClick; any other code is ignored.
     */
    @Override
    protected void uiHandlerMessage(Message message) {
        switch (message.what) {
            case NoData:
                setViewHide();
                break;
            case REFRESHUI:
                // The message can arrive after the fragment has left its activity, so drawing
                // stops here in that case.
                if (isErrorLifeCycle()) return;
                //先显示出View再去绘图
                setViewVisble();

                if (outsideLineChart != null) {
                    Axis axis = getAxis(selectData);
                    // On the first draw or after a reset, the last point is highlighted. For
                    // example, a list with 30 points gives selectPoint 29. An empty list gives -1
                    // again and calls setSelectPoint with -1, so the next REFRESHUI tries again.
                    if (selectPoint== -1) {
                        selectPoint= axis.getValues().size() - 1;
                       outsideLineChart.setSelectPoint(selectPoint);
                    }
                    outsideLineChart.setAxisX(axis);
                }
                break;
        }
    }

    /**
     * Returns true when the fragment has no context or activity, is detached or is not added.
     * Callers skip UI work then, because resource lookups and requireContext fail without an
     * attached activity.
     */
    private boolean isErrorLifeCycle() {
        if (getContext() == null || getActivity() == null || isDetached() || !isAdded()) {
            return true;
        }
        return false;
    }

    /**
     * Receives a packed ARGB color, not a theme index. The log prints only its RGB part; for
     * example, 0xFF3366CC logs as #3366CC.
     */
    @Override
    public void changeTheme(int ids) {
        L.i("当前选择的主题颜色:" + String.format("#%06X", 0xFFFFFF & ids));
        color_2 = ids;
        history_view.setBackgroundColor(color_2);
        outsideLineChart.setBackgroundColor(color_2);
        outsideLineChart.setCirbg(color_2);
        // The adapter does not exist until records have loaded. In that case showAdapter later
        // creates it with the color stored in color_2.
        if (historyTypeAdapter != null) {
            historyTypeAdapter.setColorTheme(ids);
            historyTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the chart to metric pos. getAxis changes the one shared Axis, so the first call
     * reads the old metric's size and the second leaves the axis holding the new list. When both
     * lists are non-empty and their sizes differ, the selection resets to the last point and the
     * cards reload from that point's record. For example, weight with 30 points and fat rate with
     * 25 loads the 25th fat-rate point. With equal sizes the index is kept. key is unused.
     */
    @Override
    public void onItemClick(int pos, String key) {
        if (isErrorLifeCycle()) return;

        int oldSize = getAxis(selectData).getValues().size();
        List<AxisValue> values = getAxis(pos).getValues();
        int size = values.size();
        if (oldSize != 0 && size != 0 && oldSize != size) {
            //切换过数据，使用最后一页数据
            selectPoint = - 1;
            AxisValue axisValue = values.get(size - 1);
            getTodayDetailsData(axisValue.getTime());
        }
        selectData = pos;
        // selectData is switched before the message is sent, so REFRESHUI draws the new metric.
        mHandler.sendEmptyMessage(REFRESHUI);

    }

    @Override
    public void onItemSlide(String indicator_type, String type) {

    }

    /**
     * Fills the header from the selected card. A value of "--" gets a blank status instead of the
     * card's status text.
     */
    @Override
    public void onSelectData(HistoryTypeBean historyTypeBean) {
        tv_current_value.setText(historyTypeBean.getValue());
        tv_current_unit.setText(historyTypeBean.getUnit());
        tv_current_status.setText(TextUtils.equals(historyTypeBean.getValue(),"--")? "    ":historyTypeBean.getStatus());
    }

    /**
     * Remembers the tapped point so later REFRESHUI draws keep it highlighted, then rebuilds the
     * cards from the record stored at that time. The database read runs on the calling thread.
     */
    @Override
    public void onItemClick(long time, int point) {
        this.selectPoint = point;
        getTodayDetailsData(time);
    }

    /**
     * Goes back to the weight metric and the last point, then starts a new load. The adapter's
     * highlight is set to card 0 here so it matches selectData before the load finishes.
     */
    public void refresh() {
        L.i("八电极:历史记录刷新");
        selectPoint = -1;
        selectData = 0;
        getAllData();
        if (historyTypeAdapter != null) {
            historyTypeAdapter.setCurrentSelect(0);
            historyTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reloads only when the record screen opened with request 67 returns result 9. The same code 9
     * is then passed on to the host through toRefreshActivity, when one is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 67) {
            if (resultCode == 9) {
                refresh();
                if (toRefreshActivity != null) {
                    toRefreshActivity.refreshFromFragment(9, HistoryFragment.this, null);
                }
            }
        }
    }

    /**
     * 获取历史记录
     */
    private void getAllData() {
        // The query runs off the main thread; its records reach the lists and the UI only through
        // mHandler and runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //查询本地是否存在历史记录
                L.i("八电极:历史记录加载");
                // Reads the device id and sub-user id from preferences when the thread runs, so
                // the ids current at that moment decide which records load.
                List<EightBodyFatRecord> list = DBHelper.getInstance().getEightBodyFat().getBodyDataByDeviceAndSubUserId(SPEightbodyfat.getInstance().getDeviceId(), SPEightbodyfat.getInstance().getCurrenSubUserId(), 1200, 0);
                // The chart lists are cleared and filled on the main thread, where the chart
                // draws them, so a load never changes them under the chart or another load.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty result only sends NoData; the point lists keep
                            // whatever an earlier load left in them.
                            if (list == null || list.size() == 0) {
                                //处理视图显示
                                mHandler.sendEmptyMessage(NoData);
                            } else {
                                // All eighteen lists are emptied before refilling, so a reload
                                // replaces points instead of appending to them.
                                initList();
                                //有历史记录
                                //按天分类，每天只取第一条记录

                                for (int i = 0; i < list.size(); i++) {
                                    // The first record is always kept and sets lastTime and the
                                    // current day. After that, a record is kept only when its day
                                    // differs from the last kept day, so of consecutive records on
                                    // one day only the first is charted. For example, records from
                                    // the 5th at 20:00, the 5th at 08:00 and the 4th keep the
                                    // first and the third.
                                    if (i == 0) {
                                        lastTime = list.get(i).getCreateTime();
                                        daytime = TimeUtils.getTimeDayAll(lastTime, "/");
                                        classificationData(list.get(i));
                                        continue;
                                    }
                                    String todayTime = TimeUtils.getTimeDayAll(list.get(i).getCreateTime(), "/");
                                    // Only the last kept day is compared, so a day that returns
                                    // after a different day is kept a second time.
                                    if (!todayTime.equals(daytime)) {
                                        daytime = TimeUtils.getTimeDayAll(list.get(i).getCreateTime(), "/");

                                        classificationData(list.get(i));
                                    }
                                }

                                // daytime was just set from the first record, so this branch is
                                // taken only if TimeUtils returned an empty day string.
                                if (TextUtils.isEmpty(daytime)) {
                                    //处理视图显示
                                    mHandler.sendEmptyMessage(NoData);
                                } else {
                                    // Stops if the fragment left its activity while the query ran,
                                    // since getActivity below would then be null.
                                    if (isErrorLifeCycle()) return;

                                    // The chart redraw is queued as a message. If this code
                                    // already runs on the UI thread, runOnUiThread runs its action
                                    // at once, so the cards are built before that message is
                                    // handled.
                                    mHandler.sendEmptyMessage(REFRESHUI);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The cards come from list.get(0), the same record
                                                // that set lastTime. createAdapterList ends in
                                                // showAdapter, which puts this record's time into
                                                // the header.
                                                createAdapterList(list.get(0));

                                            } catch (Exception e) {
                                                //数据出现异常，防止闪退做捕获
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // A failure while grouping leaves the lists partly filled and the
                            // views as they were.
                            e.printStackTrace();
                        }
                    }
                });
            }

        }).start();
    }

    /**
     * Creates each list on first use and clears it on later calls, so every metric keeps one list
     * object across loads.
     */
    private void initList() {
        if (axisValuesWeight == null) {
            axisValuesWeight = new ArrayList<>();
        } else {
            axisValuesWeight.clear();
        }
        if (axisValuesBmi == null) {
            axisValuesBmi = new ArrayList<>();
        } else {
            axisValuesBmi.clear();
        }
        if (axisValuesBfr == null) {
            axisValuesBfr = new ArrayList<>();
        } else {
            axisValuesBfr.clear();
        }
        if (axisValuesRom == null) {
            axisValuesRom = new ArrayList<>();
        } else {
            axisValuesRom.clear();
        }
        if (axisValuesVwc == null) {
            axisValuesVwc = new ArrayList<>();
        } else {
            axisValuesVwc.clear();
        }
        if (axisValuesBm == null) {
            axisValuesBm = new ArrayList<>();
        } else {
            axisValuesBm.clear();
        }
        if (axisValuesBmr == null) {
            axisValuesBmr = new ArrayList<>();
        } else {
            axisValuesBmr.clear();
        }
        if (axisValuesPp == null) {
            axisValuesPp = new ArrayList<>();
        } else {
            axisValuesPp.clear();
        }
        if (axisValuesBodyAge == null) {
            axisValuesBodyAge = new ArrayList<>();
        } else {
            axisValuesBodyAge.clear();
        }
        if (axisValuesUvi == null) {
            axisValuesUvi = new ArrayList<>();
        } else {
            axisValuesUvi.clear();
        }
        if (axisValuesSfr == null) {
            axisValuesSfr = new ArrayList<>();
        } else {
            axisValuesSfr.clear();
        }
        if (axisValuesCl == null) {
            axisValuesCl = new ArrayList<>();
        } else {
            axisValuesCl.clear();
        }
        if (axisValuesFm == null) {
            axisValuesFm = new ArrayList<>();
        } else {
            axisValuesFm.clear();
        }
        if (axisValuesWF == null) {
            axisValuesWF = new ArrayList<>();
        } else {
            axisValuesWF.clear();
        }
        if (axisValuesMm == null) {
            axisValuesMm = new ArrayList<>();
        } else {
            axisValuesMm.clear();
        }
        if (axisValuesPm == null) {
            axisValuesPm = new ArrayList<>();
        } else {
            axisValuesPm.clear();
        }
        if (axisValuesLmi == null) {
            axisValuesLmi = new ArrayList<>();
        } else {
            axisValuesLmi.clear();
        }
        if (axisValuesSkeletalMuscleMass == null) {
            axisValuesSkeletalMuscleMass = new ArrayList<>();
        } else {
            axisValuesSkeletalMuscleMass.clear();
        }
    }

    /**
     * Creates the shared X axis once, with white text, labels shown and no vertical lines, then
     * points it at the list for type. Every call returns the same object, so calling this also
     * changes what the chart's X axis holds. An unknown type leaves the previous list in place.
     */
    private Axis getAxis(int type) {
        if (axis == null) {
            axis = new Axis();
            axis.setTextColor(getResources().getColor(R.color.public_white));//字体颜色
            axis.setHasLines(false);//隐藏柱状线条
            axis.setShowText(true);//显示X轴字体
        }
        switch (type) {
            case WEIGHT:
                axis.setValues(axisValuesWeight);
                break;
            case BMI:
                axis.setValues(axisValuesBmi);
                break;
            case BFR:
                axis.setValues(axisValuesBfr);
                break;
            case ROM:
                axis.setValues(axisValuesRom);
                break;
            case VWC:
                axis.setValues(axisValuesVwc);
                break;
            case BM:
                axis.setValues(axisValuesBm);
                break;
            case BMR:
                axis.setValues(axisValuesBmr);
                break;
            case PR:
                axis.setValues(axisValuesPp);
                break;
            case AGE:
                axis.setValues(axisValuesBodyAge);
                break;
            case UVI:
                axis.setValues(axisValuesUvi);
                break;
            case SFR:
                axis.setValues(axisValuesSfr);
                break;
            case WC:
                axis.setValues(axisValuesCl);
                break;
            case FM:
                axis.setValues(axisValuesFm);
                break;
            case WWF:
                axis.setValues(axisValuesWF);
                break;
            case MM:
                axis.setValues(axisValuesMm);
                break;
            case PM:
                axis.setValues(axisValuesPm);
                break;
            case LMI:
                axis.setValues(axisValuesLmi);
                break;
            case SMM:
                axis.setValues(axisValuesSkeletalMuscleMass);
                break;
            default:
                break;
        }
        return axis;
    }


    /**
     * 根据类型对数据进行分类，填充数据
     * 体重 KG，BMI, 脂肪率,肌肉率, 水含量率, 骨量, 基础代谢率, 蛋白质率, BMI年龄
     *
     * @param record
     */
    private void classificationData(EightBodyFatRecord record) {
        // unit and point are the record's weight unit and decimal places. The mass metrics below
        // use them to convert their stored values to kg for plotting.
        int unit = record.getWeightUnit();//单位
        int point = record.getWeightPoint();//小数点
        // Each block adds a point only when the record has that metric. The point gets the day as
        // label, the exact time for later lookup, a number for its chart height and a display text
        // in value_1. Points go to index 0, so later records land earlier and the query's first
        // record ends up last.
        if (record.getWeight() != null) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            // The plotted height is the weight in kg rounded to a whole number, while the text
            // keeps the recorded unit. For example, a weight of 70.6 kg plots at 71.
            axisValue.setValue(Math.round(UnitUtil.getKg(record.getWeight(), record.getWeightUnit())));//体重单位需要做换算
            axisValue.setValue_1(record.getWeight() + UnitUtil.weightUnitToString(record.getWeightUnit()));
            axisValuesWeight.add(0, axisValue);
        }
        if (record.getBmi() != null) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getBmi());
            axisValue.setValue_1(record.getBmi() + "");
            axisValuesBmi.add(0, axisValue);
        }
        // Percent metrics are plotted as stored and shown with a % sign.
        if (!ValueShowUtil.isNullFloatValue(record.getBfr())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getBfr());
            axisValue.setValue_1(record.getBfr() + "%");
            axisValuesBfr.add(0, axisValue);
        }
        if (!ValueShowUtil.isNullFloatValue(record.getRom())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getRom());
            axisValue.setValue_1(record.getRom() + "%");
            axisValuesRom.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getVwc())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getVwc());
            axisValue.setValue_1(record.getVwc() + "%");
            axisValuesVwc.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullValue(record.getBm())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            // The kg conversion returns text that is parsed back to a float. A non-numeric result
            // throws NumberFormatException, which the catch in getAllData absorbs, leaving the
            // lists partly filled.
            axisValue.setValue(Float.parseFloat(AllUnitUtils.getWeightToKg(record.getWeightUnit(), record.getBm(), record.getWeightPoint())));
            axisValue.setValue_1(record.getBm() + UnitUtil.weightUnitToString(record.getWeightUnit()));
            axisValuesBm.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getBmr())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            // The text shows BMR truncated to whole kcal, so 1523.7 becomes "1523kcal", while the
            // height keeps the fraction.
            axisValue.setValue_1(record.getBmr().intValue() + "kcal");
            axisValue.setValue(record.getBmr());
            axisValuesBmr.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getPp())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getPp());
            axisValue.setValue_1(record.getPp() + "%");
            axisValuesPp.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getBodyAge())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getBodyAge());
            // Body age text is truncated to an integer the same way, and so is visceral fat below.
            axisValue.setValue_1(record.getBodyAge().intValue() + "");
            axisValuesBodyAge.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getUvi())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getUvi());
            axisValue.setValue_1(record.getUvi().intValue() + "");
            axisValuesUvi.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getSfr())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getSfr());
            axisValue.setValue_1(record.getSfr() + "%");
            axisValuesSfr.add(0, axisValue);
        }

        // Weight control is formatted first, and an empty formatted string means no point is
        // added.
        String weightControl = ValueShowUtil.getStFormatValue(record.getWeightControl());
        if (!TextUtils.isEmpty(weightControl)) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            // The height uses the absolute kg value, so controls of -2.0 and 2.0 plot at the same
            // height; the text keeps the sign.
            axisValue.setValue(Math.abs(Float.parseFloat(AllUnitUtils.getWeightToKg(unit, weightControl, point))));//需要进行单位转化
            axisValue.setValue_1(weightControl + UnitUtil.weightUnitToString(record.getWeightUnit()));
            axisValuesCl.add(0, axisValue);
        }


        if (!ValueShowUtil.isNullValue(record.getFatMass())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(Float.parseFloat(AllUnitUtils.getWeightToKg(unit, record.getFatMass(), point)));//需要做单位换算
            axisValue.setValue_1(record.getFatMass() + UnitUtil.weightUnitToString(unit));
            axisValuesFm.add(0, axisValue);
        }


        if (!ValueShowUtil.isNullValue(record.getWeightWithoutFat())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            float value = Float.parseFloat(AllUnitUtils.getWeightToKg(unit, record.getWeightWithoutFat(), point));//需要做单位换算
            axisValue.setValue_1(record.getWeightWithoutFat() + UnitUtil.weightUnitToString(unit));
            axisValue.setValue(value);
            axisValuesWF.add(0, axisValue);
        }


        if (!ValueShowUtil.isNullValue(record.getMusleMass())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(Float.parseFloat(AllUnitUtils.getWeightToKg(unit, record.getMusleMass(), point)));//需要做单位换算
            axisValue.setValue_1(record.getMusleMass() + UnitUtil.weightUnitToString(unit));
            axisValuesMm.add(0, axisValue);
        }


        if (!ValueShowUtil.isNullValue(record.getProteinMass())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(Float.parseFloat(AllUnitUtils.getWeightToKg(unit, record.getProteinMass(), point)));//需要做单位换算
            axisValue.setValue_1(record.getProteinMass() + UnitUtil.weightUnitToString(unit));
            axisValuesPm.add(0, axisValue);
        }

        // The limbs muscle index has no unit and is plotted as stored.
        if (!ValueShowUtil.isNullFloatValue(record.getMusleMassLimbs())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            axisValue.setValue(record.getMusleMassLimbs());
            axisValue.setValue_1(record.getMusleMassLimbs() + "");
            axisValuesLmi.add(0, axisValue);
        }

        if (!ValueShowUtil.isNullFloatValue(record.getSkeletalMuscleMass())) {
            AxisValue axisValue = new AxisValue();
            axisValue.setLabel(TimeUtils.getTimeDay(record.getCreateTime(), "/"));
            axisValue.setTime(record.getCreateTime());
            axisValue.setShowLabel(false);
            // Skeletal muscle mass is plotted as stored, but its text is converted from kg to the
            // record's unit. The other masses do the reverse: their height is converted to kg and
            // their text is shown as recorded.
            axisValue.setValue(record.getSkeletalMuscleMass());
            axisValue.setValue_1(AllUnitUtils.getWeightKgToOther(record.getWeightUnit(), record.getSkeletalMuscleMass() + "", record.getWeightPoint()) +
                    UnitUtil.weightUnitToString(unit));
            axisValuesSkeletalMuscleMass.add(0, axisValue);
        }
    }

    /**
     * Rebuilds the cards for one record. The weight card is always made; the list stops after it
     * when BMI is null or 0, and after the BMI card when body fat rate is null or 0. Otherwise the
     * remaining cards follow, each with a status and a color from its metric util. Exceptions
     * propagate to the caller.
     */
    private void createAdapterList(EightBodyFatRecord record) throws Exception {
        // A missing record or a detached fragment leaves the cards as they were.
        if (record == null || getContext() == null) {
            return;
        }
        if (historyTypeBeans == null) {
            historyTypeBeans = new ArrayList<>();
            // Titles are loaded only together with the first list, so nameList is filled before
            // any card reads it.
            nameList = getContext().getResources().getStringArray(R.array.eight_history_type_name);
        } else {
          historyTypeBeans.clear();
        }

         /*体重 KG，BMI, 脂肪率,肌肉率, 水含量率, 骨量, 基础代谢率, 蛋白质率, BMI年龄
           BMI或体脂率为空时只显示前面的项
         */

        User user = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        // Weight in kg, whatever unit the record uses. It is the reference weight for the bone,
        // BMR, fat mass, muscle mass and protein mass sections.
        float value = UnitUtil.getKg(record.getWeight(), record.getWeightUnit());//体重单位转为kg

        int weightUnit = record.getWeightUnit();
        // The mass cards take their unit from the record's own weight unit, with a leading space
        // for display.
        String units = " " + UnitUtil.weightUnitToString(weightUnit);
        //体重
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            historyTypeBean.setTitle(nameList[0]);
            historyTypeBean.setTypeId(0);
            historyTypeBean.setTime(record.getCreateTime());
            String showWeight = ValueShowUtil.getShowValue(record.getWeight(), "");
            historyTypeBean.setValue(showWeight);
            historyTypeBean.setUnit(units);
            // The status is judged on the kg value, while the card text keeps the recorded value.
            float[] sectionArea = WeightUtil.INSTANCE.getSectionArea(user);
            int status = WeightUtil.INSTANCE.getStatus(value, sectionArea);
            historyTypeBean.setStatus(WeightUtil.INSTANCE.getShowStatusStr(requireContext(), showWeight, status));
            historyTypeBean.setColor(WeightUtil.INSTANCE.getCurStatusColor(requireContext(), showWeight, status));
            historyTypeBeans.add(historyTypeBean);
        }

        // A missing or zero BMI ends the list with the weight card only; showAdapter still runs,
        // so the grid and the header time update.
        if (record.getBmi() == null || record.getBmi() == 0) {
            showAdapter();
            return;
        }

        //BMI
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realBMIValue = BMIUtil.INSTANCE.getRealValue(record.getBmi());
            String bmi = BMIUtil.INSTANCE.getShowValue(realBMIValue);
            float[] sectionArea = BMIUtil.INSTANCE.getSectionArea(user);
            int status = BMIUtil.INSTANCE.getStatus(realBMIValue, sectionArea);
            historyTypeBean.setTitle(nameList[1]);
            historyTypeBean.setTypeId(1);
            historyTypeBean.setValue(bmi);
            historyTypeBean.setUnit(" ");
            historyTypeBean.setStatus(BMIUtil.INSTANCE.getShowStatusStr(requireContext(), bmi, status));
            historyTypeBean.setColor(BMIUtil.INSTANCE.getCurStatusColor(requireContext(), bmi, status));
            historyTypeBeans.add(historyTypeBean);
        }

        // The list ends the same way after the BMI card when body fat rate is missing or zero.
        if (record.getBfr() == null || record.getBfr() == 0) {
            showAdapter();
            return;
        }

        //体脂率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realBFRValue = BFRUtil.INSTANCE.getRealValue(record.getBfr());
            String bfr = BFRUtil.INSTANCE.getShowValue(realBFRValue);
            float[] sectionArea = BFRUtil.INSTANCE.getSectionArea(user);
            int status = BFRUtil.INSTANCE.getStatus(realBFRValue, sectionArea);
            historyTypeBean.setTitle(nameList[2]);
            historyTypeBean.setTypeId(2);
            historyTypeBean.setValue(bfr);
            historyTypeBean.setUnit(" %");
            historyTypeBean.setStatus(BFRUtil.INSTANCE.getShowStatusStr(requireContext(), bfr, status));
            historyTypeBean.setColor(BFRUtil.INSTANCE.getCurStatusColor(requireContext(), bfr, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //肌肉率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realROMValue = MuscleRateUtil.INSTANCE.getRealValue(record.getRom());
            String rom = MuscleRateUtil.INSTANCE.getShowValue(realROMValue);
            float[] sectionArea = MuscleRateUtil.INSTANCE.getSectionArea(user.getSex());
            int status = MuscleRateUtil.INSTANCE.getStatus(realROMValue, sectionArea);
            historyTypeBean.setTitle(nameList[3]);
            historyTypeBean.setTypeId(3);
            historyTypeBean.setValue(rom);
            historyTypeBean.setUnit(" %");
            historyTypeBean.setStatus(MuscleRateUtil.INSTANCE.getShowStatusStr(requireContext(), rom, status));
            historyTypeBean.setColor(MuscleRateUtil.INSTANCE.getCurStatusColor(requireContext(), rom, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //含水率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realVWCValue = BodyWaterRateUtil.INSTANCE.getRealValue(record.getVwc());
            String vwc = BodyWaterRateUtil.INSTANCE.getShowValue(realVWCValue);
            float[] sectionArea = BodyWaterRateUtil.INSTANCE.getSectionArea(user.getSex());
            int status = BodyWaterRateUtil.INSTANCE.getStatus(realVWCValue, sectionArea);
            historyTypeBean.setTitle(nameList[4]);
            historyTypeBean.setTypeId(4);
            historyTypeBean.setValue(vwc);
            historyTypeBean.setUnit(" %");
            historyTypeBean.setStatus(BodyWaterRateUtil.INSTANCE.getShowStatusStr(requireContext(), vwc, status));
            historyTypeBean.setColor(BodyWaterRateUtil.INSTANCE.getCurStatusColor(requireContext(), vwc, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //骨量
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            // Bone mass is converted to kg for the status check, while the card shows the stored
            // value.
            float realBoneValue = UnitUtil.getKg(record.getBm(), weightUnit);//骨量bm存的是重量
            String bone = ValueShowUtil.getShowValue(record.getBm(), "");
            // The bone section depends on body weight in kg as well as sex.
            float[] sectionArea = BoneMassUtil.INSTANCE.getSectionArea(user.getSex(), value);
            int status = BoneMassUtil.INSTANCE.getStatus(realBoneValue, sectionArea);
            historyTypeBean.setTitle(nameList[5]);
            historyTypeBean.setTypeId(5);
            historyTypeBean.setValue(bone);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus(BoneMassUtil.INSTANCE.getShowStatusStr(requireContext(), bone, status));
            historyTypeBean.setColor(BoneMassUtil.INSTANCE.getCurStatusColor(requireContext(), bone, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //基础代谢率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            int realBMRValue = BmrUtil.INSTANCE.getRealValue(record.getBmr());
            String bmr = BmrUtil.INSTANCE.getShowValue(realBMRValue);
            float[] sectionArea = BmrUtil.INSTANCE.getSectionArea(user, value);
            int status = BmrUtil.INSTANCE.getStatus(realBMRValue, sectionArea);
            historyTypeBean.setTitle(nameList[6]);
            historyTypeBean.setTypeId(6);
            historyTypeBean.setValue(bmr);
            historyTypeBean.setUnit(" kcal");
            historyTypeBean.setStatus(BmrUtil.INSTANCE.getShowStatusStr(requireContext(), bmr, status));
            historyTypeBean.setColor(BmrUtil.INSTANCE.getCurStatusColor(requireContext(), bmr, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //蛋白质率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realPPvalue = ProteinRateUtil.INSTANCE.getRealValue(record.getPp());
            String pp = ProteinRateUtil.INSTANCE.getShowValue(realPPvalue);
            float[] sectionArea = ProteinRateUtil.INSTANCE.getSectionArea(user.getSex());
            int status = ProteinRateUtil.INSTANCE.getStatus(realPPvalue, sectionArea);
            historyTypeBean.setTitle(nameList[7]);
            historyTypeBean.setTypeId(7);
            historyTypeBean.setValue(pp);
            historyTypeBean.setUnit(" %");
            historyTypeBean.setStatus(ProteinRateUtil.INSTANCE.getShowStatusStr(requireContext(), pp, status));
            historyTypeBean.setColor(ProteinRateUtil.INSTANCE.getCurStatusColor(requireContext(), pp, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //身体年龄
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            int realBodyAge=BodyAgeUtil.INSTANCE.getRealValue(record.getBodyAge());
            String bodyAge = BodyAgeUtil.INSTANCE.getShowValue(realBodyAge);
            float[] sectionArea = BodyAgeUtil.INSTANCE.getSectionArea(user);
            int status = BodyAgeUtil.INSTANCE.getStatus(realBodyAge, sectionArea);
            historyTypeBean.setTitle(nameList[8]);
            historyTypeBean.setTypeId(8);
            historyTypeBean.setValue(bodyAge);
            historyTypeBean.setUnit("  ");
            historyTypeBean.setStatus(BodyAgeUtil.INSTANCE.getShowStatusStr(requireContext(), bodyAge, status));
            historyTypeBean.setColor(BodyAgeUtil.INSTANCE.getCurStatusColor(requireContext(), bodyAge, status));
            historyTypeBeans.add(historyTypeBean);
        }
        //内脏脂肪
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            int realValue = VFIUtil.INSTANCE.getRealValue(record.getUvi());
            String vfi = VFIUtil.INSTANCE.getShowValue(realValue);
            float[] sectionArea = VFIUtil.INSTANCE.getSectionArea();
            int status = VFIUtil.INSTANCE.getStatus(realValue, sectionArea);
            historyTypeBean.setTitle(nameList[9]);
            historyTypeBean.setTypeId(9);
            historyTypeBean.setValue(vfi);
            historyTypeBean.setUnit("  ");
            historyTypeBean.setStatus(VFIUtil.INSTANCE.getShowStatusStr(requireContext(), vfi, status));
            historyTypeBean.setColor(VFIUtil.INSTANCE.getCurStatusColor(requireContext(), vfi, status));
            historyTypeBeans.add(historyTypeBean);
        }
        //皮下脂肪率
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realValue = SubcutaneousFatRateUtil.INSTANCE.getRealValue(record.getSfr());
            String sfr = SubcutaneousFatRateUtil.INSTANCE.getShowValue(realValue);
            float[] sectionArea = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(user.getSex());
            int status = SubcutaneousFatRateUtil.INSTANCE.getStatus(realValue, sectionArea);
            historyTypeBean.setTitle(nameList[10]);
            historyTypeBean.setTypeId(10);
            historyTypeBean.setValue(sfr);
            historyTypeBean.setUnit(" %");
            historyTypeBean.setStatus(SubcutaneousFatRateUtil.INSTANCE.getShowStatusStr(requireContext(), sfr, status));
            historyTypeBean.setColor(SubcutaneousFatRateUtil.INSTANCE.getCurStatusColor(requireContext(), sfr, status));
            historyTypeBeans.add(historyTypeBean);
        }
        //体重控制
        {
            // Weight control has no range check. Its status is blank spaces, its color is plain
            // black, and its value is formatted with getShowValueWithZero rather than
            // getShowValue.
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            historyTypeBean.setTitle(nameList[11]);
            historyTypeBean.setTypeId(11);
            String weightControl = ValueShowUtil.getStFormatValue(record.getWeightControl());
            String weight_control = ValueShowUtil.getShowValueWithZero(weightControl, "");
            historyTypeBean.setValue(weight_control);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus("     ");
            historyTypeBean.setColor(Color.BLACK);
            historyTypeBeans.add(historyTypeBean);
        }
        //脂肪量
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realFatMassValue = UnitUtil.getKg(record.getFatMass(), weightUnit);//脂肪量
            String fatMass = ValueShowUtil.getShowValue(record.getFatMass(), "");
            float[] sectionArea = FatMassUtil.INSTANCE.getSectionArea(user, value);
            int status = FatMassUtil.INSTANCE.getStatus(realFatMassValue, sectionArea);
            historyTypeBean.setTitle(nameList[12]);
            historyTypeBean.setTypeId(12);
            historyTypeBean.setValue(fatMass);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus(FatMassUtil.INSTANCE.getShowStatusStr(requireContext(), fatMass, status));
            historyTypeBean.setColor(FatMassUtil.INSTANCE.getCurStatusColor(requireContext(), fatMass, status));
            historyTypeBeans.add(historyTypeBean);
        }
        //不含脂肪量
        {
            // Weight without fat also has no status and is drawn in black.
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            historyTypeBean.setTitle(nameList[13]);
            historyTypeBean.setTypeId(13);
            historyTypeBean.setValue(ValueShowUtil.getShowValue(record.getWeightWithoutFat(), ""));
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus("    ");
            historyTypeBean.setColor(Color.BLACK);
            historyTypeBeans.add(historyTypeBean);
        }
        //肌肉量
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realMuscleMassValue = UnitUtil.getKg(record.getMusleMass(), weightUnit);
            String muscleMassValue = ValueShowUtil.getShowValue(record.getMusleMass(), "");
            float[] sectionArea = MuscleMassUtil.INSTANCE.getSectionArea(user.getSex(), value);
            int status = MuscleMassUtil.INSTANCE.getStatus(realMuscleMassValue, sectionArea);
            historyTypeBean.setTitle(nameList[14]);
            historyTypeBean.setTypeId(14);
            historyTypeBean.setValue(muscleMassValue);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus(MuscleMassUtil.INSTANCE.getShowStatusStr(requireContext(), muscleMassValue, status));
            historyTypeBean.setColor(MuscleMassUtil.INSTANCE.getCurStatusColor(requireContext(), muscleMassValue, status));
            historyTypeBeans.add(historyTypeBean);
        }


        // This card is added only when the record has skeletal muscle mass. It comes before the
        // limbs index and protein mass cards, so positions don't follow type ids: the last ids run
        // 14, 17, 15, 16, or 14, 15, 16 without it.
        if (!ValueShowUtil.isNullFloatValue(record.getSkeletalMuscleMass())) {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realSkeletalMuscleMass= SkeletalMuscleMassUtil.INSTANCE.getRealValue(record.getSkeletalMuscleMass());
            // Unlike the other mass cards, the util builds the text from the stored value together
            // with weightUnit.
            String skeletalMuscleMassValue = SkeletalMuscleMassUtil.INSTANCE.getShowValue(realSkeletalMuscleMass, weightUnit);
            float[] sectionArea = SkeletalMuscleMassUtil.INSTANCE.getSectionArea(user);
            int status = SkeletalMuscleMassUtil.INSTANCE.getStatus(realSkeletalMuscleMass, sectionArea);
            historyTypeBean.setTitle(nameList[17]);
            historyTypeBean.setTypeId(17);
            historyTypeBean.setValue(skeletalMuscleMassValue);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus(SkeletalMuscleMassUtil.INSTANCE.getShowStatusStr(requireContext(), skeletalMuscleMassValue, status));
            historyTypeBean.setColor(SkeletalMuscleMassUtil.INSTANCE.getCurStatusColor(requireContext(), skeletalMuscleMassValue, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //肌肉量（四肢）指数
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            float realLimbsMuscleMassIndex = LimbsMuscleMassIndexUtil.INSTANCE.getRealValue(record.getMusleMassLimbs());
            String limbsMuscleMassIndex = LimbsMuscleMassIndexUtil.INSTANCE.getShowValue(realLimbsMuscleMassIndex);
            float[] sectionArea = LimbsMuscleMassIndexUtil.INSTANCE.getSectionArea(user);
            int status = LimbsMuscleMassIndexUtil.INSTANCE.getStatus(realLimbsMuscleMassIndex, sectionArea);
            historyTypeBean.setTitle(nameList[15]);
            historyTypeBean.setTypeId(15);
            historyTypeBean.setValue(limbsMuscleMassIndex);
            historyTypeBean.setUnit(" ");
            historyTypeBean.setStatus(LimbsMuscleMassIndexUtil.INSTANCE.getShowStatusStr(requireContext(), limbsMuscleMassIndex, status));
            historyTypeBean.setColor(LimbsMuscleMassIndexUtil.INSTANCE.getCurStatusColor(requireContext(), limbsMuscleMassIndex, status));
            historyTypeBeans.add(historyTypeBean);
        }
        //蛋白质量
        {
            HistoryTypeBean historyTypeBean = new HistoryTypeBean();
            // Protein mass is converted to kg for the status check and shown as stored.
            float realProteinMassValue = UnitUtil.getKg(record.getProteinMass(), record.getWeightUnit());
            String proteinMassValue = ValueShowUtil.getShowValue(record.getProteinMass(), "");
            float[] sectionArea = ProteinMassUtil.INSTANCE.getSectionArea(user.getSex(), value);
            int status = ProteinMassUtil.INSTANCE.getStatus(realProteinMassValue, sectionArea);
            historyTypeBean.setTitle(nameList[16]);
            historyTypeBean.setTypeId(16);
            historyTypeBean.setValue(proteinMassValue);
            historyTypeBean.setUnit(units);
            historyTypeBean.setStatus(ProteinMassUtil.INSTANCE.getShowStatusStr(requireContext(), proteinMassValue, status));
            historyTypeBean.setColor(ProteinMassUtil.INSTANCE.getCurStatusColor(requireContext(), proteinMassValue, status));
            historyTypeBeans.add(historyTypeBean);
        }

        //刷新adapter
        showAdapter();
    }

    /**
     * 获取某天下的数据
     *
     * @param time
     */
    public void getTodayDetailsData(long time) {
        // Looks up the single record of the current sub-user and device at exactly this time and
        // rebuilds the cards from it, on the calling thread. A null result leaves the cards
        // unchanged, and any exception is only printed.
        try {
            EightBodyFatRecord eightBodyFatRecord = DBHelper.getInstance().getEightBodyFat().getOneData(SPEightbodyfat.getInstance().getCurrenSubUserId(), SPEightbodyfat.getInstance().getDeviceId(), time);
            createAdapterList(eightBodyFatRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Swaps the empty-state tip for the grid and the chart only when the grid is GONE. The header
     * controls are shown on every call.
     */
    private void setViewVisble() {
        if (history_rv.getVisibility() == View.GONE) {
            history_tip_tv.setVisibility(View.GONE);
            history_rv.setVisibility(View.VISIBLE);
            outsideLineChart.setVisibility(View.VISIBLE);
        }
        setViewVisibility(true);
    }

    /**
     * Shows the tip and hides the grid, the chart and the time text only when the grid is visible,
     * then hides the header controls on every call.
     */
    private void setViewHide() {
        if (history_rv.getVisibility() == View.VISIBLE) {
            history_tip_tv.setVisibility(View.VISIBLE);
            history_rv.setVisibility(View.GONE);
            tv_current_time.setText("");
            outsideLineChart.setVisibility(View.GONE);
        }
        setViewVisibility(false);
    }

    /**
     * Shows or hides the calendar button, the link with its arrow, and the header value, unit,
     * status and time together.
     */
    private void setViewVisibility(boolean isShow) {
        int status = isShow ? View.VISIBLE : View.GONE;
        history_calendar_iv.setVisibility(status);
        tv_click.setVisibility(status);
        ivGo.setVisibility(status);
        tv_current_status.setVisibility(status);
        tv_current_time.setVisibility(status);
        tv_current_unit.setVisibility(status);
        tv_current_value.setVisibility(status);
    }

    /**
     * Builds eleven unlabelled values. They are all blank, so their order does not matter; only
     * the count sets how many entries the Y axis gets.
     */
    private List<AxisValue> getAxisValuesY() {
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            AxisValue axisValue = new AxisValue();
            axisValue.setShowLabel(false);
            axisValues.add(0, axisValue);

        }
        return axisValues;
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void onItemClick(long selectedPoint) {

    }
}
