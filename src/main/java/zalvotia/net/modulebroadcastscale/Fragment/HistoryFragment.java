package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Adapter.HistoryTypeAdapter;
import zalvotia.net.modulebroadcastscale.Bean.HistoryTypeBean;
import zalvotia.net.modulebroadcastscale.Model.BaseModel;
import zalvotia.net.modulebroadcastscale.Model.HistoryModel;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;

import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.OutsideLineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * The history tab: each metric of the user's latest record (HistoryModel) and, for the metric
 * picked, its chart over the stored records.
 */
public class HistoryFragment extends BaseFragment implements BaseModel, HistoryTypeAdapter.OnItemClickListener {

    private final List<HistoryTypeBean> list = new ArrayList<>();
    private HistoryTypeAdapter adapter;
    private HistoryModel historyModel;
    private OutsideLineChart lineChart;
    private TextView tipsTv;
    private TextView currentTime;
    private String title;

    public HistoryFragment() {
        LayoutId = R.layout.fragment_bodyfat_broad_history;
    }

    @Override
    protected void findView(View view) {
        RecyclerView rv = view.findViewById(R.id.history_rv);
        lineChart = view.findViewById(R.id.outsideLineChart);
        tipsTv = view.findViewById(R.id.history_tips_tv);
        currentTime = view.findViewById(R.id.tv_current_time);
        adapter = new HistoryTypeAdapter(view.getContext(), list, Typeface.DEFAULT, this);
        rv.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        int[] colors = getResources().getIntArray(R.array.theme_color);
        adapter.setColorTheme(colors[SPBroadCastBodyFat.getInstance().getThemeColor()]);
        historyModel = new HistoryModel(mContext, this);
        title = getResources().getStringArray(R.array.broad_history_type_name)[0];
        refreshUi();
    }

    public void refreshUi() {
        if (historyModel != null) {
            historyModel.getAllData(title);
        }
    }

    @Override
    public void showData(int what, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    @Override
    public void downDataSuccess() {
        mHandler.sendEmptyMessage(-1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case HistoryModel.HISTORY_TYPE:
                list.clear();
                list.addAll((List<HistoryTypeBean>) msg.obj);
                tipsTv.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case HistoryModel.HISTORY_LAST_TIME:
                currentTime.setText(Tools.longtostr((Long) msg.obj));
                break;
            case HistoryModel.WEEK_MONTH:
                lineChart.setAxisX((Axis) msg.obj);
                break;
            case HistoryModel.NoData:
                list.clear();
                tipsTv.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case -1:
                if (!list.isEmpty()) {
                    historyModel.getItemData(title, list.get(0).getTime());
                }
                break;
        }
    }

    @Override
    public void onSelectData(HistoryTypeBean bean) {
    }

    @Override
    public void onItemClick(int position, String title, long time) {
        this.title = title;
        historyModel.getItemData(title, time);
    }

    @Override
    public void changeTheme(int color) {
        adapter.setColorTheme(color);
        adapter.notifyDataSetChanged();
    }
}
