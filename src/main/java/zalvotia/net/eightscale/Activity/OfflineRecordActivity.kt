/*
 * Lists the records a device stored offline, loaded by OfflineRecordViewModel once init has given
 * it the device and the app user. When the adapter reports a row through onItemToggle, that record
 * is deleted through the view model and the row is dropped from the adapter at once. The confirm
 * button hands the rows still listed to uploadNetAndSaveRecords. The screen closes with RESULT_OK
 * when the view model signals that the upload has finished.
 */
package zalvotia.net.eightscale.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.modulebase.utils.SP
import zalvotia.net.eightscale.Adapter.OfflineClaimListAdapter
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.ActivityEightOfflineRecordBinding
import zalvotia.net.eightscale.viewmodel.OfflineRecordViewModel

/**
 * The records the scale kept while the app was away, each with the scale user it belongs to:
 * a row can be deleted, the rest are claimed (computed, stored and uploaded) at once.
 */
class OfflineRecordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEightOfflineRecordBinding
    private lateinit var viewModel: OfflineRecordViewModel
    private lateinit var adapter: OfflineClaimListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPEightbodyfat.init(applicationContext)
        binding = ActivityEightOfflineRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "device_id" extra wins, with the saved device as fallback; the same id goes to init
        // and to the upload.
        val deviceId = intent.getLongExtra("device_id", SPEightbodyfat.getInstance().deviceId)
        binding.clTitle.tvTitle.setText(R.string.eight_body_fat_scale_offline_record_title)
        binding.clTitle.ivBack.setOnClickListener { finish() }
        viewModel = ViewModelProvider(this)[OfflineRecordViewModel::class.java]
        viewModel.init(deviceId, SP.getInstance().appUserId)
        adapter = OfflineClaimListAdapter(this)
        // Removing from items and then notifying that position keeps the list and the RecyclerView
        // in step, so the position must still match the row.
        adapter.onItemToggle = { position, claim ->
            viewModel.deleteRecord(claim.data)
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        binding.rvClaim.layoutManager = LinearLayoutManager(this)
        binding.rvClaim.adapter = adapter
        viewModel.offlineListData.observe(this) { list ->
            adapter.items = list.toMutableList()
            adapter.notifyDataSetChanged()
        }
        viewModel.uploadFinishEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        binding.btnConfirm.setOnClickListener {
            viewModel.uploadNetAndSaveRecords(adapter.items.toList(), deviceId)
        }
        viewModel.queryOffLineRecord()
    }
}
