/*
 * Shows the records of one scale user in a list beneath a calendar, and lets the user pick records
 * to compare or delete. All data comes from HistoryRecordViewModel: LiveData observers copy the
 * record list, the picked ids, the comparison panel and the selection mode into the adapter and
 * views. Every button only calls the view model. The selection mode decides which bottom panel is
 * visible and whether rows show their pick controls.
 */
package zalvotia.net.modulebroadcastscale.Activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import zalvotia.net.modulebroadcastscale.Adapter.HistoryAdapter
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.databinding.ActivityHistoryBroadCalendarBinding
import zalvotia.net.modulebroadcastscale.viewmodel.HistoryRecordViewModel
import zalvotia.net.modulebroadcastscale.viewmodel.HistorySelectionMode

/**
 * The user's records on this scale, the one of extra shijan (a createTime) in view and its date marked
 * on the calendar. A record opens its detail (extra share_data_id, its createTime); in compare mode
 * (extra enter_vs_mode) two picked records open the comparison; the title's right icon starts delete
 * mode, whose picked records are deleted (DB and server) and the history tab told (RESULT_OK).
 */
class HistoryCalendarActivity : BaseBindingActivity<ActivityHistoryBroadCalendarBinding>() {

    /**
     * Created on first use through ViewModelProvider, so the same view model outlives a
     * configuration change of this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HistoryRecordViewModel::class.java] }
    private lateinit var adapter: HistoryAdapter

    override fun getTitleRes(): Int = R.string.broad_body_fat_scale_history_title

    override fun createViewBinding(): ActivityHistoryBroadCalendarBinding =
        ActivityHistoryBroadCalendarBinding.inflate(layoutInflater)

    override fun initView() {
        adapter = HistoryAdapter(this)
        binding.historyCalendarRl.layoutManager = LinearLayoutManager(this)
        binding.historyCalendarRl.adapter = adapter
        binding.clTitle.titleRight.setImageResource(R.drawable.broad_cid_data_set_ic_off)
        adapter.setOnItemClickListener { record ->
            startActivity(Intent(this, RecordDetailActivity::class.java).putExtra("share_data_id", record.createTime))
        }
        // Row picks go only to the view model, and the adapter learns the picked set back through
        // the selectedIds observer.
        adapter.setOnSelectionToggleListener { createTime -> viewModel.toggleSelection(createTime) }
    }

    override fun initData() {
        // Without the extra the current time is used; it marks the calendar date and is compared
        // with record createTimes.
        val shown = intent.getLongExtra("shijan", System.currentTimeMillis())
        binding.historyCalendar.setDate(shown, themeColor)
        // Each new list replaces the adapter data, and only an exact createTime match moves the
        // scroll position; otherwise the list stays where it is.
        viewModel.recordList.observe(this) { list ->
            adapter.setList(list, themeColor, viewModel.user, true)
            // the record asked for (extra shijan, its createTime) is scrolled into view
            list.indexOfFirst { it.createTime == shown }.takeIf { it >= 0 }?.let { binding.historyCalendarRl.scrollToPosition(it) }
        }
        viewModel.selectedIds.observe(this) { ids -> adapter.setSelectedIds(ids) }
        viewModel.vsPanelState.observe(this) { state ->
            binding.tvVsFirstWeight.text = state.firstWeight
            binding.tvVsFirstTime.text = state.firstTime
            binding.tvVsSecondWeight.text = state.secondWeight
            binding.tvVsSecondTime.text = state.secondTime
            binding.tvVsDays.text = state.dayCount.toString()
            binding.btnVs.isEnabled = state.readyToCompare
        }
        viewModel.selectionMode.observe(this) { mode ->
            val selecting = mode != HistorySelectionMode.NONE
            adapter.setIsShow(selecting, true)
            binding.llVsView.visibility = if (mode == HistorySelectionMode.VS) View.VISIBLE else View.GONE
            binding.llDeleteView.visibility = if (mode == HistorySelectionMode.DELETE) View.VISIBLE else View.GONE
            binding.llEnterVsView.visibility = if (selecting) View.GONE else View.VISIBLE
        }
        // Compare mode is set before the first load, so the list comes up with its pick controls
        // already shown.
        if (intent.getBooleanExtra("enter_vs_mode", false)) {
            viewModel.setSelectionMode(HistorySelectionMode.VS)
        }
        viewModel.getAllData()
    }

    override fun initListener() {
        binding.clTitle.titleRight.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.DELETE) }
        binding.btnEnterVsMode.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.VS) }
        binding.btnCancelVs.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.NONE) }
        binding.btnCancelDelete.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.NONE) }
        binding.btnVs.setOnClickListener {
            val records = viewModel.getSelectedVsRecords()
            // Nothing happens unless exactly two records are picked; the first one returned goes
            // as share_data_id and the second as share_data_id_two.
            if (records.size == 2) {
                startActivity(
                    Intent(this, ShareVsActivity::class.java)
                        .putExtra("share_data_id", records[0].createTime)
                        .putExtra("share_data_id_two", records[1].createTime)
                )
            }
        }
        binding.btnDelete.setOnClickListener {
            // Only a successful delete marks the result OK, leaves delete mode and reloads the
            // list, while a false return leaves the selection as it was.
            if (viewModel.deleteSelectedRecords()) {
                setResult(RESULT_OK)
                viewModel.setSelectionMode(HistorySelectionMode.NONE)
                viewModel.getAllData()
            }
        }
    }
}
