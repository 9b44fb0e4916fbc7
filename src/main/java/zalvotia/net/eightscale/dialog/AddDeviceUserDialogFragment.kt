/*
 * Shows a bottom dialog that lists device users in add mode and lets the user tick up to
 * maxSelectSize of them, then hands the ticked sub-user ids to OnAddUserListener on confirm.
 * Selection lives in AddDeviceUserViewModel: adapter toggles go to the ViewModel, and the
 * selectedIds observer pushes the set back into the adapter and enables or dims the confirm icon.
 * setUserList may run before the view exists, when it only stores the list for initData, or after,
 * when it clears the selection and resubmits at once.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.Adapter.DeviceUserListAdapter
import zalvotia.net.eightscale.Bean.DeviceUserItem
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.DialogAddDeviceUserBinding
import zalvotia.net.eightscale.viewmodel.AddDeviceUserViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solretro.moduleview.decoration.VerticalItemDecoration
import com.normevik.modulebase.utils.setDrawableTint

/**
 * ==============================================================================
 * Description: 添加用户弹窗，基于 ViewModel + DeviceUserListAdapter
 * ==============================================================================
 */
class AddDeviceUserDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "AddDeviceUserDialogFragment"

        @JvmStatic
        fun newInstance(): AddDeviceUserDialogFragment {
            return AddDeviceUserDialogFragment()
        }
    }

    private var _binding: DialogAddDeviceUserBinding? = null
    /**
     * Throws if read outside the view lifetime, so only view callbacks should use it.
     */
    private val binding get() = _binding!!
    private val viewModel: AddDeviceUserViewModel by lazy {
        ViewModelProvider(this).get(AddDeviceUserViewModel::class.java)
    }
    /**
     * Indexes the eight_theme_color array with the theme index stored in SPEightbodyfat; being
     * lazy, it is read once per fragment instance.
     */
    private val themeColor: Int by lazy {
        resources.getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().themeColor]
    }

    private val adapter: DeviceUserListAdapter by lazy {
        DeviceUserListAdapter(requireContext(), themeColor).apply {
            // With maxSelectSize 7 and seven ids selected, tapping an unselected id returns early
            // while tapping a selected one toggles it off; if selectedIds has no value yet, the
            // size check fails and the toggle goes through.
            onItemToggle = onItemToggle@{ subUserId ->
                // 达到最大选择数量时不再响应新的勾选，已选项仍可取消
                if (maxSelectSize == viewModel.selectedIds.value?.size && viewModel.selectedIds.value?.contains(subUserId) != true) return@onItemToggle
                viewModel.toggleSelection(subUserId)
            }
        }
    }

    private var userList: List<DeviceUserItem> = emptyList()
    private var maxSelectSize = 7

    private var listener: OnAddUserListener? = null

    interface OnAddUserListener {
        fun onConfirm(subUserIds: List<Long>)
    }

    init {
        mCancelBlank = true
        mWidthPercentage = 0.9F
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAddDeviceUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Not used for inflation here, because onCreateView is overridden to inflate the binding
     * instead of the base class's layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The flags must be set before super.initParams applies them to the window; the 1F width
     * replaces the 0.9F set in init.
     */
    override fun initParams() {
        mBottom = true
        mWidthPercentage = 1F
        super.initParams()
    }

    override fun initView(view: View) {
        binding.ivClose.setDrawableTint(themeColor)
        binding.ivConfirm.setDrawableTint(themeColor)
        // Confirm starts disabled and dimmed until the observer sees a non-empty selection.
        binding.ivConfirm.isEnabled = false
        binding.ivConfirm.alpha = 0.4F

        binding.rvAddUserList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddUserList.adapter = adapter
        binding.rvAddUserList.addItemDecoration(
            VerticalItemDecoration(
                0.5F,
                16F, 0F, false, false,
                ContextCompat.getColor(view.context, R.color.publicDividerBg)
            )
        )
    }

    override fun initData() {
        // Drops any selection still held by the ViewModel, which can outlive the view, before
        // showing the stored list.
        viewModel.clearSelection()
        adapter.submitList(userList, DeviceUserListAdapter.Mode.ADD)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivConfirm.setOnClickListener {
            val selectedList = viewModel.getSelectedIdList()
            if (selectedList.isNotEmpty()) {
                listener?.onConfirm(selectedList)
                dismiss()
            }
        }
        // Observation ends with the view, so a recreated view registers again through
        // initListener.
        viewModel.selectedIds.observe(viewLifecycleOwner) { selectedIds ->
            adapter.setSelectedIds(selectedIds)
            binding.ivConfirm.isEnabled = selectedIds.isNotEmpty()
            binding.ivConfirm.alpha = if (selectedIds.isNotEmpty()) 1.0f else 0.4f
        }
    }

    fun setUserList(list: List<DeviceUserItem>, maxAddSize: Int): AddDeviceUserDialogFragment {
        userList = list
        maxSelectSize = maxAddSize
        if (_binding != null) {
            viewModel.clearSelection()
            adapter.submitList(list, DeviceUserListAdapter.Mode.ADD)
        }
        return this
    }

    fun setOnAddUserListener(listener: OnAddUserListener): AddDeviceUserDialogFragment {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
