/*
 * Shows body scale history as a line chart plus a three-column grid of values for one record.
 * initData defaults the data type to the weight string, builds an unlabeled Y axis and asks a
 * HistoryModel to load everything for that type. The model replies through showData, which
 * switches to the UI thread and, by message type, sets the X axis, selects a chart point, fills
 * the grid, hides the content when there is no data, or stores the last data time. Chart point
 * taps, grid item taps and finished downloads each send a new request to the model. An OK result
 * from the calendar activity (request code 1) reloads from the weight type.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.HistoryCalendarActivity;
import cn.net.zalvotia.modulebodyfatscale.Adapter.HistoryTypeAdapter;
import cn.net.zalvotia.modulebodyfatscale.Adapter.OnItemClickListener;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryTypeBean;
import cn.net.zalvotia.modulebodyfatscale.Model.BaseModel;
import cn.net.zalvotia.modulebodyfatscale.Model.HistoryModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.LineChart.OnItemEventListener;
import com.normevik.modulebase.LineChart.OutsideLineChart;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends BaseFragment implements OnItemEventListener, BaseModel, OnItemClickListener {

    private RecyclerView history_rv;
    private View history_view;
    private TextView history_tip_tv;
    private TextView tv_current_time, tv_current_value, tv_current_unit, tv_current_status;
    private TextView tv_click;
    private HistoryModel historyModel;

    private OutsideLineChart outsideLineChart;
    private String datatype;
    private HistoryTypeAdapter historyTypeAdapter;
    private ImageView history_calendar_iv;
    private long lastDataTime;
    private long selectTime;
    private int textColor;
    private int setSelectPoint = -1;
    private Typeface typeface;

    public HistoryFragment() {
        // Set in the constructor so BaseFragment.onCreateView inflates fragment_history.
        LayoutId = R.layout.fragment_history;
    }

    @Override
    protected void findView(View view) {
        // The saved theme index picks an entry from the theme_color array, and that colour tints
        // the header, chart and grid.
        textColor = getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        history_rv = view.findViewById(R.id.history_rv);
        history_view = view.findViewById(R.id.history_view);
        history_view.setBackgroundColor(textColor);
        history_tip_tv = view.findViewById(R.id.history_tips_tv);
        history_calendar_iv = view.findViewById(R.id.history_calendar_iv);
        tv_current_time = view.findViewById(R.id.tv_current_time);
        tv_current_value = view.findViewById(R.id.tv_current_value);
        tv_current_unit = view.findViewById(R.id.tv_current_unit);
        tv_current_status = view.findViewById(R.id.tv_current_status);
        tv_click = view.findViewById(R.id.tv_click);
        history_calendar_iv.setOnClickListener(this);
        tv_click.setOnClickListener(this);
        history_calendar_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(getActivity(), R.mipmap.body_fat_scale_history_calendar_bt, getResources().getColor(R.color.white)));
        history_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        outsideLineChart = view.findViewById(R.id.outsideLineChart);
        outsideLineChart.setOnItemEventListener(this);
        outsideLineChart.setBackgroundColor(textColor);
        outsideLineChart.setCirbg(textColor);
        // typeface stays null unless setTypeface was called before the view was created. The same
        // value is later handed to the grid adapter.
        tv_current_value.setTypeface(typeface);
    }


    @Override
    protected void initData() {
        // datatype outlives the view, so only the first creation falls back to weight. Grid item
        // taps replace it.
        if (datatype == null) {
            datatype = getResources().getString(R.string.body_fat_scale_weight);
        }

        Axis axisY;
        // Eleven values with labels hidden, so the chart draws horizontal grid lines without text.
        axisY = new Axis(getAxisValuesY());
        axisY.setAxisColor(getResources().getColor(R.color.white)).setTextColor(getResources().getColor(R.color.white))
                .setHasLines(true).setShowText(false);
        outsideLineChart.setAxisY(axisY);

        // A new model is made each time the view is created, with this fragment as its BaseModel
        // callback.
        historyModel = new HistoryModel(getActivity(), HistoryFragment.this);
        historyModel.getAllData(datatype);
    }

    @Override
    protected void onclickEvent(int ViewId) {
        if (R.id.history_calendar_iv == ViewId) {
            // lastDataTime stays 0 until a HISTORY_LAST_TIME message arrives, and in that case the
            // calendar opens at the current time.
            long mLastDataTime = lastDataTime == 0 ? System.currentTimeMillis() : lastDataTime;
            openActivity(HistoryCalendarActivity.class, mLastDataTime, 1);
            setSelectPoint = -1;
        } else if (R.id.tv_click == ViewId) {
            // selectTime is the time of the first item in the latest HISTORY_TYPE list, or 0 if
            // none has arrived yet.
            openActivity(HistoryCalendarActivity.class, selectTime, 1);
            setSelectPoint = -1;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers a reload. A cancelled calendar leaves the
        // screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    refreshUi();
                    break;
            }
        }
    }

    private void setViewVisble() {
        // history_rv's visibility stands for the whole content group, so repeated calls do
        // nothing.
        if (history_rv.getVisibility() == View.GONE) {
            history_tip_tv.setVisibility(View.GONE);
            history_rv.setVisibility(View.VISIBLE);
            outsideLineChart.setVisibility(View.VISIBLE);
            history_calendar_iv.setVisibility(View.VISIBLE);
            tv_click.setVisibility(View.VISIBLE);
        }
    }

    private void setViewHide() {
        if (history_rv.getVisibility() == View.VISIBLE) {
            history_tip_tv.setVisibility(View.VISIBLE);
            history_rv.setVisibility(View.GONE);
            // Clears the current reading so old values are not shown when data comes back.
            tv_current_time.setText("");
            tv_current_value.setText("");
            tv_current_unit.setText("");
            tv_current_status.setText("");
            outsideLineChart.setVisibility(View.GONE);
            history_calendar_iv.setVisibility(View.GONE);
            tv_click.setVisibility(View.GONE);
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int resColor) {
        // Kept in the field so an adapter created later in showData gets the same colour.
        textColor = resColor;
        history_view.setBackgroundColor(textColor);
        outsideLineChart.setBackgroundColor(textColor);
        outsideLineChart.setCirbg(textColor);
        if (historyTypeAdapter != null) {
            historyTypeAdapter.setColorTheme(textColor);
        }
    }

    @Override
    public void onItemSlide(String downvalue, String dateTime) {

    }

    @Override
    public void onItemClick(long time) {
        // Results of this request come back through showData.
        historyModel.getTodayDetailsData(time);
    }

    @Override
    public void onSelectData(HistoryTypeBean historyTypeBean) {
        tv_current_value.setText(historyTypeBean.getValue());
        tv_current_unit.setText(historyTypeBean.getUnit());
        tv_current_status.setText(historyTypeBean.getStatus().isEmpty() ? "   " : historyTypeBean.getStatus());
    }


    @Override
    public void showData(int Type, Object Data) {
        // A detached fragment has no activity, and the reply is then dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (Type) {
                    default:
                        // any other type carries the X axis of the chart, newest first: reversed, so the
                        // points read oldest to newest and type 4's index (counted from the end) falls on them
                        setViewVisble();
                        if (outsideLineChart != null) {
                            Axis axisx = (Axis) Data;
                            Collections.reverse(axisx.getValues());
                            axisx.setTextColor(getResources().getColor(R.color.white)).setHasLines(false).setShowText(true);
                            outsideLineChart.setAxisX(axisx);
                        }
                        break;
                    case HistoryModel.UPDATA_TIME:
                        if (outsideLineChart != null) {
                            // A negative index is clamped, so -1 selects the first point.
                            int i = (int) Data;
                            if (i < 0) {
                                i = 0;
                            }
                            outsideLineChart.setSelectPoint(i);
                        }
                        break;
                    case HistoryModel.HISTORY_TYPE:
                        // a copy: the model clears and refills its own list on its thread
                        List<HistoryTypeBean> list = new ArrayList<>((List<HistoryTypeBean>) Data);

                        // The list must hold at least one item. Its first entry's time becomes
                        // selectTime and is shown with "/" as the date separator.
                        selectTime = list.get(0).getTime();
                        tv_current_time.setText(TimeUtils.getTimeMinuteAll(selectTime,"/"));
                        // The adapter is built once. Later lists are swapped in and the whole grid
                        // is rebound.
                        if (historyTypeAdapter == null) {
                            historyTypeAdapter = new HistoryTypeAdapter(getContext(), list, typeface, HistoryFragment.this);
                            historyTypeAdapter.setColorTheme(textColor);
                            history_rv.setAdapter(historyTypeAdapter);
                        } else {
                            historyTypeAdapter.setList(list);
                            historyTypeAdapter.notifyDataSetChanged();
                        }

                        break;
                    case HistoryModel.NODATA:
                        setViewHide();
                        break;
                    case HistoryModel.HISTORY_LAST_TIME:
                        // Data must be a boxed Long for this unboxing cast.
                        lastDataTime = (long) Data;
                        break;
                }
            }
        });
    }


    /**
     * 更新界面
     */
    public void refreshUi() {
        // Moves the grid selection back to the first item and the type back to weight, matching
        // the full reload below.
        if (historyTypeAdapter != null) {
            historyTypeAdapter.setCurrentSelect(0);
        }
        setSelectPoint = -1;
        datatype = getResources().getString(R.string.body_fat_scale_weight);
        historyModel.getAllData(datatype);
    }

    @Override
    public void downDataSuccess() {
        L.i("下载数据成功,刷新界面");
        // Reloads the current data type at the last known data time, so new records appear without
        // leaving the screen.
        historyModel.getItemData(datatype, lastDataTime);
    }


    /**
     * @return 不显示Y轴坐标值
     */
    private List<AxisValue> getAxisValuesY() {
        List<AxisValue> axisValues = new ArrayList<>();
        AxisValue mValue;
        // Eleven entries, matching the Y axis built in initData.
        for (int j = 0; j < 11; j++) {
            mValue = new AxisValue();
            mValue.setShowLabel(false);
            axisValues.add(mValue);
        }
        return axisValues;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void onItemClick(int position, String mdatatype, long time) {
        // Remembered so that later downloads reload the type the user picked.
        datatype = mdatatype;
        historyModel.getItemData(mdatatype, time);
    }

}
