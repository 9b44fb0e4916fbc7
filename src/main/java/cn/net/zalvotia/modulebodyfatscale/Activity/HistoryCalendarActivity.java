/*
 * Shows a calendar set to a passed time above a list of body-fat records, with three selection
 * modes: none, delete and compare. HistoryRecordViewModel owns the record list, the selected ids
 * and the compare panel state. The activity observes these and forwards the adapter's selection
 * toggles back, so selection lives in the view model, not the adapter. Every mode change goes
 * through setMode, which updates the view model, the adapter and the three bottom bars together.
 * Observers and the starting mode are set up before getAllData starts loading.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.zalvotia.modulebodyfatscale.Adapter.HistoryAdapter;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityHistoryCalendarBinding;
import cn.net.zalvotia.modulebodyfatscale.viewmodel.HistoryRecordViewModel;
import cn.net.zalvotia.modulebodyfatscale.viewmodel.HistorySelectionMode;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;

import java.util.List;

/**
 * The member's records on the scale, newest first, from the date the history screen was showing
 * ("shijan"): the title's right icon starts delete mode, which takes the picked records away (DB
 * and server); compare mode (or "enter_vs_mode") picks two records for ShareVsActivity.
 */
public class HistoryCalendarActivity extends BaseLanguageActivity {
    private ActivityHistoryCalendarBinding binding;
    private HistoryRecordViewModel viewModel;
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clTitle.tvTitle.setText(R.string.body_fat_scale_history_title);
        binding.clTitle.titleBack.setImageResource(R.mipmap.body_fat_back_bt);
        binding.clTitle.titleBack.setOnClickListener(v -> finish());
        // The stored theme index picks one entry of R.array.theme_color; for example, index 2
        // gives the third color. The same color is passed to both the calendar and the adapter.
        int color = getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        // Without the TIME extra, the calendar opens on the current time.
        long time = getIntent().getLongExtra(ConfigUtil.TIME, System.currentTimeMillis());
        binding.historyCalendar.setDate(time, color);
        viewModel = new ViewModelProvider(this).get(HistoryRecordViewModel.class);
        adapter = new HistoryAdapter(this);
        // A toggle only reaches the view model; the adapter's marked rows come back through the
        // getSelectedIds observer below.
        adapter.setOnSelectionToggleListener(viewModel::toggleSelection);
        // Records are identified to the detail screen by their creation time.
        adapter.setOnItemClickListener(record -> startActivity(new Intent(this, RecordDetailActivity.class)
                .putExtra(ConfigUtil.SHARE_DATA_ID, record.getCreateTime()).putExtra(ConfigUtil.ENABLE_SHARE, true)));
        binding.historyCalendarRl.setLayoutManager(new LinearLayoutManager(this));
        binding.historyCalendarRl.setAdapter(adapter);
        // Each new list is drawn with the user looked up from the sub-user id stored at that
        // moment.
        viewModel.getRecordList().observe(this, list -> adapter.setList(list, color,
                DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId()), true));
        viewModel.getSelectedIds().observe(this, adapter::setSelectedIds);
        binding.clTitle.titleRight.setImageResource(R.drawable.cid_000e_data_set_ic_off);
        binding.clTitle.titleRight.setOnClickListener(v -> setDeleteMode(true));
        // The selection is cleared before the mode is left, so no rows stay marked for a later
        // mode.
        binding.btnCancelDelete.setOnClickListener(v -> {
            viewModel.clearSelection();
            setDeleteMode(false);
        });
        binding.btnDelete.setOnClickListener(v -> {
            // Only a delete that reports success sets the result and leaves the mode; otherwise
            // the screen stays in delete mode.
            if (viewModel.deleteSelectedRecords()) {
                // RESULT_OK tells the caller that records were removed, so it can refresh.
                setResult(RESULT_OK);
                setDeleteMode(false);
            }
        });
        binding.btnEnterVsMode.setOnClickListener(v -> setMode(HistorySelectionMode.VS));
        binding.btnCancelVs.setOnClickListener(v -> {
            viewModel.clearSelection();
            setMode(HistorySelectionMode.NONE);
        });
        // The panel text comes entirely from the view model, and the compare button is enabled
        // only when the state reports it is ready.
        viewModel.getVsPanelState().observe(this, state -> {
            binding.tvVsFirstWeight.setText(state.getFirstWeight());
            binding.tvVsFirstTime.setText(state.getFirstTime());
            binding.tvVsSecondWeight.setText(state.getSecondWeight());
            binding.tvVsSecondTime.setText(state.getSecondTime());
            binding.tvVsDays.setText(String.valueOf(state.getDayCount()));
            binding.btnVs.setEnabled(state.getReadyToCompare());
        });
        binding.btnVs.setOnClickListener(v -> {
            List<BodyFatRecord> two = viewModel.getSelectedVsRecords();
            // The size check holds independently of the button's enabled state. Records go out in
            // list order: the first as share_data_id, the second as share_data_id_two.
            if (two.size() == 2) {
                startActivity(new Intent(this, ShareVsActivity.class).putExtra("share_data_id", two.get(0).getCreateTime())
                        .putExtra("share_data_id_two", two.get(1).getCreateTime()));
            }
        });
        // The starting mode is applied before loading, so the adapter's selection display is in
        // place when the first records arrive.
        setMode(getIntent().getBooleanExtra(ConfigUtil.ENTER_VS_MODE, false) ? HistorySelectionMode.VS : HistorySelectionMode.NONE);
        viewModel.getAllData();
    }

    /**
     * Leaving delete mode always returns to NONE, never to compare mode.
     */
    private void setDeleteMode(boolean delete) {
        setMode(delete ? HistorySelectionMode.DELETE : HistorySelectionMode.NONE);
    }

    /**
     * The adapter shows selection in both DELETE and VS. Exactly one of the three bars is visible
     * per mode, and because the compare entry bar appears only in NONE, compare mode cannot be
     * entered from delete mode.
     */
    private void setMode(HistorySelectionMode mode) {
        viewModel.setSelectionMode(mode);
        adapter.setIsShow(mode != HistorySelectionMode.NONE, true);
        binding.llDeleteView.setVisibility(mode == HistorySelectionMode.DELETE ? View.VISIBLE : View.GONE);
        binding.llEnterVsView.setVisibility(mode == HistorySelectionMode.NONE ? View.VISIBLE : View.GONE);
        binding.llVsView.setVisibility(mode == HistorySelectionMode.VS ? View.VISIBLE : View.GONE);
    }
}
