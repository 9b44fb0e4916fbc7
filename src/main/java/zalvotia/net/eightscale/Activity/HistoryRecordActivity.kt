/*
 * Shows the current user's measurements on a month calendar with marked days and in a list, all
 * fed by HistoryRecordViewModel. onCreate wires the views first and then registers observers for
 * the record list, the selection mode and the compare panel. It calls getAllData only after that.
 * The selection mode held in the view model (NONE, DELETE or VS) decides which bottom bar is shown
 * and whether the list shows its selection controls. Whenever the adapter reports its selection,
 * that selection is copied into the view model, where deleting and comparing read it.
 */
package zalvotia.net.eightscale.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.greendaolib.bean.EightBodyFatRecord
import zalvotia.net.eightscale.Adapter.HistoryAdapterNew
import zalvotia.net.eightscale.BaseConfig
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.ActivityEightHistoryRecordBinding
import zalvotia.net.eightscale.viewmodel.HistoryRecordViewModel
import zalvotia.net.eightscale.viewmodel.HistorySelectionMode
import java.util.Calendar

/**
 * The current user's records of this scale: the month's calendar with the days measured, the
 * list (tap: detail), deleting records, and picking two to compare. Result 9 when records were
 * deleted.
 */
class HistoryRecordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEightHistoryRecordBinding
    private lateinit var viewModel: HistoryRecordViewModel
    private lateinit var adapter: HistoryAdapterNew
    /**
     * Colour int picked from R.array.eight_theme_color by the saved theme index; the calendar and
     * the list adapter both draw with it.
     */
    private var themeColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPEightbodyfat.init(applicationContext)
        binding = ActivityEightHistoryRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored index must lie within the array's bounds, or this lookup throws.
        themeColor = resources.getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().themeColor]
        binding.clTitle.tvTitle.setText(R.string.eight_body_fat_scale_tab_record)
        binding.clTitle.ivBack.setOnClickListener { finish() }
        // The launch time chooses the month the calendar opens on and the month whose measured
        // days get marked; without the extra it is the current moment.
        val time = intent.getLongExtra(BaseConfig.TIME, System.currentTimeMillis())
        binding.historyCalendar.setWEEK_STR(resources.getStringArray(com.normevik.modulebase.R.array.week))
        binding.historyCalendar.setDate(time, themeColor)

        viewModel = ViewModelProvider(this)[HistoryRecordViewModel::class.java]
        adapter = HistoryAdapterNew(this)
        adapter.setOnItemClickListener(object : HistoryAdapterNew.OnItemClickListener {
            override fun onClick(bodyFatRecord: EightBodyFatRecord) {
                startActivity(Intent(this@HistoryRecordActivity, HistoryDetailActivityNew::class.java)
                    .putExtra(BaseConfig.RECORD_ID, bodyFatRecord.createTime))
            }

            // The adapter hands over its whole current selection each time, so the view model's
            // selection is cleared and rebuilt from the map keys; the map's values are not used.
            override fun onSelect(hashMap: HashMap<Long, EightBodyFatRecord>) {
                viewModel.clearSelection()
                hashMap.keys.forEach { viewModel.toggleSelection(it) }
            }
        })
        binding.historyCalendarRl.layoutManager = LinearLayoutManager(this)
        binding.historyCalendarRl.adapter = adapter

        // The adapter gets the new list only once the view model has a user, and checkbox
        // visibility is re-applied from the current mode on every update.
        viewModel.recordList.observe(this) { list ->
            viewModel.user?.let { adapter.setList(list, themeColor, it) }
            adapter.setIsShow(viewModel.selectionMode.value != HistorySelectionMode.NONE)
            // Only records in the same year and month as the launch time are marked. For example,
            // records on days 5, 5 and 17 of that month plus one from the previous month give [5,
            // 17].
            val month = Calendar.getInstance().apply { timeInMillis = time }
            binding.historyCalendar.setDayhasRecord(list.map { Calendar.getInstance().apply { timeInMillis = it.createTime } }
                .filter { it.get(Calendar.YEAR) == month.get(Calendar.YEAR) && it.get(Calendar.MONTH) == month.get(Calendar.MONTH) }
                .map { it.get(Calendar.DAY_OF_MONTH) }.distinct().toTypedArray())
        }
        // Each mode shows exactly one bar: NONE the enter-compare bar, DELETE the delete bar, VS
        // the compare bar.
        viewModel.selectionMode.observe(this) { mode ->
            binding.llEnterVsView.visibility = if (mode == HistorySelectionMode.NONE) View.VISIBLE else View.GONE
            binding.llDeleteView.visibility = if (mode == HistorySelectionMode.DELETE) View.VISIBLE else View.GONE
            binding.llVsView.visibility = if (mode == HistorySelectionMode.VS) View.VISIBLE else View.GONE
            adapter.setIsShow(mode != HistorySelectionMode.NONE)
        }
        viewModel.vsPanelState.observe(this) { state ->
            binding.tvVsFirstWeight.text = state.firstWeight
            binding.tvVsFirstTime.text = state.firstTime
            binding.tvVsSecondWeight.text = state.secondWeight
            binding.tvVsSecondTime.text = state.secondTime
            binding.tvVsDays.text = state.dayCount.toString()
            binding.btnVs.isEnabled = state.readyToCompare
        }
        binding.btnEnterVsMode.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.VS) }
        // Two-step button: a tap outside DELETE mode only enters it; a tap inside deletes the
        // selection and returns to NONE whether or not anything was deleted.
        binding.btnDelete.setOnClickListener {
            if (viewModel.isDeleteMode()) {
                if (viewModel.deleteSelectedRecords()) {
                    setResult(BaseConfig.HISTORY)
                }
                viewModel.setSelectionMode(HistorySelectionMode.NONE)
            } else {
                viewModel.setSelectionMode(HistorySelectionMode.DELETE)
            }
        }
        binding.btnCancelDelete.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.NONE) }
        binding.btnCancelVs.setOnClickListener { viewModel.setSelectionMode(HistorySelectionMode.NONE) }
        binding.btnVs.setOnClickListener {
            val two = viewModel.getSelectedVsRecords()
            // Opens only with exactly two records, and their order as returned decides which
            // createTime goes under which extra.
            if (two.size == 2) {
                startActivity(Intent(this, ShareVsActivity::class.java)
                    .putExtra(BaseConfig.SHARE_DATA_ID, two[0].createTime)
                    .putExtra(BaseConfig.SHARE_DATA_ID_TWO, two[1].createTime))
            }
        }
        // Loading starts last, after every observer above is registered.
        viewModel.getAllData()
    }
}
