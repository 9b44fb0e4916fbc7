/*
 * Lists the users stored for this scale and lets the person add or remove them through
 * DeviceUserListViewModel. onCreate reads the theme colour and the device and app-user ids from
 * the settings stores and binds the adapter, whose item toggles change the view model's selection.
 * Each new device-user list refills the adapter in normal mode, updates the count against
 * MAX_DEVICE_USER_COUNT and leaves delete mode. The add button loads the addable users, and their
 * arrival opens a dialog limited to the free places. Confirming a delete sends the selected ids to
 * the view model.
 */
package zalvotia.net.eightscale.Activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.modulebase.utils.SP
import zalvotia.net.eightscale.Adapter.DeviceUserListAdapter
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.ActivityDeviceUserListManagerBinding
import zalvotia.net.eightscale.dialog.AddDeviceUserDialogFragment
import zalvotia.net.eightscale.viewmodel.DeviceUserListViewModel

/**
 * The users kept on the scale (at most 8): add family members to it or delete them; the scale gets
 * the new list when it next connects.
 */
class DeviceUserListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceUserListManagerBinding
    private lateinit var viewModel: DeviceUserListViewModel
    private lateinit var adapter: DeviceUserListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPEightbodyfat.init(applicationContext)
        binding = ActivityDeviceUserListManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clTitle.tvTitle.setText(R.string.eight_body_fat_scale_device_user_title)
        binding.clTitle.ivBack.setOnClickListener { finish() }
        // The stored theme index selects an entry of eight_theme_color; an index past the end of
        // the array throws.
        val themeColor = resources.getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().themeColor]
        viewModel = ViewModelProvider(this)[DeviceUserListViewModel::class.java]
        viewModel.init(SPEightbodyfat.getInstance().deviceId, SP.getInstance().appUserId)
        adapter = DeviceUserListAdapter(this, themeColor)
        adapter.onItemToggle = { viewModel.toggleSelection(it) }
        binding.rvUserList.layoutManager = LinearLayoutManager(this)
        binding.rvUserList.adapter = adapter
        viewModel.deviceUserList.observe(this) { list ->
            adapter.submitList(list, DeviceUserListAdapter.Mode.NORMAL)
            binding.tvUserCount.text = getString(R.string.eight_body_fat_scale_device_user_count, list.size,
                DeviceUserListViewModel.MAX_DEVICE_USER_COUNT)
            // After an add or delete refreshes the list, this clears the selection and restores
            // the normal buttons.
            showDelete(false)
        }
        viewModel.selectedIds.observe(this) { adapter.setSelectedIds(it) }
        viewModel.addableUserList.observe(this) { list ->
            AddDeviceUserDialogFragment.newInstance()
                .setUserList(list, DeviceUserListViewModel.MAX_DEVICE_USER_COUNT - adapter.itemCount)
                .setOnAddUserListener(object : AddDeviceUserDialogFragment.OnAddUserListener {
                    override fun onConfirm(subUserIds: List<Long>) {
                        viewModel.addDeviceUsers(subUserIds)
                    }
                })
                .show(supportFragmentManager)
        }
        binding.btnAddUser.setOnClickListener { viewModel.loadAddableUsers() }
        binding.btnDeleteUser.setOnClickListener { showDelete(true) }
        binding.btnCancelDelete.setOnClickListener { showDelete(false) }
        binding.btnConfirmDelete.setOnClickListener { viewModel.deleteDeviceUsers(viewModel.getSelectedIdList()) }
        viewModel.loadDeviceUsers()
    }

    /**
     * The selection is cleared on every mode switch, so ids ticked in an earlier delete round
     * don't carry into the next one.
     */
    private fun showDelete(delete: Boolean) {
        viewModel.clearSelection()
        adapter.setMode(if (delete) DeviceUserListAdapter.Mode.DELETE else DeviceUserListAdapter.Mode.NORMAL)
        binding.llDeleteBottom.visibility = if (delete) View.VISIBLE else View.GONE
        binding.llNormalBottom.visibility = if (delete) View.GONE else View.VISIBLE
    }
}
