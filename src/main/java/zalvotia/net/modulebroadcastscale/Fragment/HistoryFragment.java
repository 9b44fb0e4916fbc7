/*
 * The history tab asks HistoryModel for the picked metric's data and gets every answer back
 * through the BaseModel callbacks, which it turns into handler messages read by uiHandlerMessage.
 * findView must run before initData, because initData styles the adapter and chart that findView
 * creates. initData then builds the Y axis and the model and starts the first load through
 * refreshUi. The answers fill the metric tiles (HISTORY_TYPE), the chart's X axis (WEEK_MONTH),
 * its selected point (UPDATA_TIME), the calendar's start time (HISTORY_LAST_TIME) or the empty
 * state (NoData). The fields list, title, selectTime and lastDataTime carry state between those
 * messages and the clicks.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Activity.HistoryCalendarActivity;
import zalvotia.net.modulebroadcastscale.Adapter.HistoryTypeAdapter;
import zalvotia.net.modulebroadcastscale.Bean.HistoryTypeBean;
import zalvotia.net.modulebroadcastscale.Model.BaseModel;
import zalvotia.net.modulebroadcastscale.Model.HistoryModel;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.LineChart.OnItemEventListener;
import com.normevik.modulebase.LineChart.OutsideLineChart;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The history tab: each metric of the user's latest record (HistoryModel) and, for the metric
 * picked, its chart over the stored records; a point of the chart shows that record's metrics, the
 * calendar icon and tv_click open the record list (HistoryCalendarActivity).
 */
public class HistoryFragment extends BaseFragment implements BaseModel, HistoryTypeAdapter.OnItemClickListener, OnItemEventListener {

    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<HistoryTypeBean> list = new ArrayList<>();
    private HistoryTypeAdapter adapter;
    private HistoryModel historyModel;
    private OutsideLineChart lineChart;
    private View historyView;
    private ImageView calendarIv;
    private TextView tipsTv, clickTv;
    private TextView currentTime, currentValue, currentUnit, currentStatus;
    /**
     * Metric title sent with every model request; it starts as the first name in
     * R.array.broad_history_type_name and each tile click replaces it.
     */
    private String title;
    /**
     * Theme colour picked in findView; changeTheme repaints the views and adapter but leaves this
     * field as it was.
     */
    private int textColor;
    /**
     * Create time of the latest record (HISTORY_LAST_TIME): the calendar icon opens the list there.
     */
    private long lastDataTime;
    /**
     * Create time of the record whose metrics show: tv_click opens the list there.
     */
    private long selectTime;

    public HistoryFragment() {
        LayoutId = R.layout.fragment_bodyfat_broad_history;
    }

    @Override
    protected void findView(View view) {
        // The saved theme index selects an entry of R.array.theme_color, so it must lie within
        // that array.
        textColor = getResources().getIntArray(R.array.theme_color)[SPBroadCastBodyFat.getInstance().getThemeColor()];
        RecyclerView rv = view.findViewById(R.id.history_rv);
        historyView = view.findViewById(R.id.history_view);
        historyView.setBackgroundColor(textColor);
        lineChart = view.findViewById(R.id.outsideLineChart);
        lineChart.setOnItemEventListener(this);
        lineChart.setBackgroundColor(textColor);
        lineChart.setCirbg(textColor);
        tipsTv = view.findViewById(R.id.history_tips_tv);
        calendarIv = view.findViewById(R.id.history_calendar_iv);
        calendarIv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(view.getContext(), R.mipmap.body_fat_scale_history_calendar_bt, getResources().getColor(R.color.white)));
        calendarIv.setOnClickListener(this);
        clickTv = view.findViewById(R.id.tv_click);
        clickTv.setOnClickListener(this);
        currentTime = view.findViewById(R.id.tv_current_time);
        currentValue = view.findViewById(R.id.tv_current_value);
        currentUnit = view.findViewById(R.id.tv_current_unit);
        currentStatus = view.findViewById(R.id.tv_current_status);
        adapter = new HistoryTypeAdapter(view.getContext(), list, Typeface.DEFAULT, this);
        // Three metric tiles per row.
        rv.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setColorTheme(textColor);
        List<AxisValue> axisValuesY = new ArrayList<>();
        // Eleven Y values with hidden labels give only horizontal grid lines; the Y axis takes no
        // values from the records.
        for (int i = 0; i < 11; i++) {
            AxisValue value = new AxisValue();
            value.setShowLabel(false);
            axisValuesY.add(value);
        }
        Axis axisY = new Axis(axisValuesY);
        axisY.setAxisColor(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.white))
                .setHasLines(true).setShowText(false);
        lineChart.setAxisY(axisY);
        // Until this line runs historyModel is null, so an earlier refreshUi call does nothing.
        historyModel = new HistoryModel(mContext, this);
        title = getResources().getStringArray(R.array.broad_history_type_name)[0];
        refreshUi();
    }

    public void refreshUi() {
        if (historyModel != null) {
            // The answer arrives later, through showData.
            historyModel.getAllData(title);
        }
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.history_calendar_iv) {
            // Until the model reports the latest record's time, the list opens at the current time.
            openRecords(lastDataTime == 0 ? System.currentTimeMillis() : lastDataTime);
        } else if (id == R.id.tv_click) {
            openRecords(selectTime);
        }
    }

    private void openRecords(long time) {
        // The "shijan" extra carries the time in milliseconds; request code 1 is the one
        // onActivityResult checks.
        startActivityForResult(new Intent(mContext, HistoryCalendarActivity.class).putExtra("shijan", time), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is reloaded only when the record list returns RESULT_OK, for example after it
        // changed a record.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshUi();
        }
    }

    @Override
    public void showData(int what, Object obj) {
        // Each model result is posted as a message, so views are changed only in uiHandlerMessage.
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    @Override
    public void downDataSuccess() {
        // -1 is none of the HistoryModel constants used here; it marks a finished sync.
        mHandler.sendEmptyMessage(-1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case HistoryModel.HISTORY_TYPE:
                list.clear();
                // The get(0) below needs at least one entry; an empty list would throw
                // IndexOutOfBoundsException.
                list.addAll((List<HistoryTypeBean>) msg.obj);
                // the record shown: its time, and where tv_click opens the list
                selectTime = list.get(0).getTime();
                currentTime.setText(Tools.longtostr(selectTime));
                tipsTv.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                calendarIv.setVisibility(View.VISIBLE);
                clickTv.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case HistoryModel.HISTORY_LAST_TIME:
                // msg.obj must be a Long here, or the cast throws.
                lastDataTime = (Long) msg.obj;
                break;
            case HistoryModel.UPDATA_TIME:
                // Counted from the end of the model's newest-first points, it is the index in the
                // oldest-first order the chart gets. A negative index (no points) selects the first point.
                lineChart.setSelectPoint(Math.max(0, (Integer) msg.obj));
                break;
            case HistoryModel.WEEK_MONTH:
                Axis axisX = (Axis) msg.obj;
                // the points read from the oldest to the newest, left to right
                Collections.reverse(axisX.getValues());
                axisX.setTextColor(getResources().getColor(R.color.white)).setHasLines(false).setShowText(true);
                lineChart.setAxisX(axisX);
                break;
            case HistoryModel.NoData:
                // With the list empty, a later sync message (-1) sends no request.
                list.clear();
                tipsTv.setVisibility(View.VISIBLE);
                currentTime.setText("");
                currentValue.setText("");
                currentUnit.setText("");
                currentStatus.setText("");
                lineChart.setVisibility(View.GONE);
                calendarIv.setVisibility(View.GONE);
                clickTv.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case -1:
                if (!list.isEmpty()) {
                    // After a sync the current metric is reloaded at the time of the first entry.
                    historyModel.getItemData(title, list.get(0).getTime());
                }
                break;
        }
    }

    @Override
    public void onSelectData(HistoryTypeBean bean) {
        currentValue.setText(bean.getValue());
        currentUnit.setText(bean.getUnit());
        // An empty status shows three spaces instead; getStatus must not return null.
        currentStatus.setText(bean.getStatus().isEmpty() ? "   " : bean.getStatus());
    }

    @Override
    public void onItemClick(int position, String title, long time) {
        // Kept so that refreshUi and the reload after a sync ask for this metric.
        this.title = title;
        historyModel.getItemData(title, time);
    }

    @Override
    public void onItemSlide(String value, String dateTime) {
    }

    /**
     * A point of the chart: its record's metrics show.
     */
    @Override
    public void onItemClick(long time) {
        // The record's metrics come back through showData and then HISTORY_TYPE.
        historyModel.getTodayDetailsData(time);
    }

    @Override
    public void changeTheme(int color) {
        historyView.setBackgroundColor(color);
        lineChart.setBackgroundColor(color);
        lineChart.setCirbg(color);
        // The adapter takes the colour first and then redraws every tile.
        adapter.setColorTheme(color);
        adapter.notifyDataSetChanged();
    }
}
