/*
 * Renders a device's member list in a RecyclerView, in one of three modes, against a set of
 * selected sub-user ids that the caller owns. The caller loads rows with submitList, switches
 * modes with setMode and pushes every new selection through setSelectedIds. The adapter never
 * edits selectedIds itself: a tap on a selectable row only calls onItemToggle, so the caller must
 * build the new set and pass it back. Selection and theme changes are sent with the selection
 * payload, so only the select icon is redrawn. The two tinted icons are built once per theme color
 * and shared by every row.
 */
package zalvotia.net.eightscale.Adapter

import zalvotia.net.eightscale.Bean.DeviceUserItem
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.databinding.ItemDeviceUserListBinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 * 八电极设备成员列表 Adapter
 *
 * - ViewBinding 复用
 * - 勾选状态变化走 [PAYLOAD_SELECTION] 增量刷新（只更新选择图标）
 * - 使用 [ChangeIconColorUtil] + themeColor 染色
 *
 * 三态：
 * - [Mode.NORMAL] ：所有条目无勾选框、不可点击（仅展示）
 * - [Mode.DELETE] ：所有非主成员显示勾选框且多选；主成员既**不显示勾选框也不可点击**（保护主成员）
 * - [Mode.ADD]    ：所有条目显示勾选框且多选；整行可点击切换 selectedIds；序号区隐藏
 */
class DeviceUserListAdapter(
    private val context: Context,
    private var themeColor: Int
) : RecyclerView.Adapter<DeviceUserListAdapter.ViewHolder>() {

    /**
     * The mode is read at bind and click time to decide whether a row shows a checkbox, whether it
     * reacts to taps and whether the serial text is visible.
     */
    enum class Mode {
        /** 仅展示，不可点击，无勾选框 */
        NORMAL,

        /** 编辑模式：可多选删除（主成员不可选） */
        DELETE,

        /** 添加模式：可多选加入设备 */
        ADD
    }

    /** 外部点击回调；仅在 isItemSelectable(item) == true 时触发 */
    var onItemToggle: ((subUserId: Long) -> Unit)? = null

    private var items: List<DeviceUserItem> = emptyList()
    private var mode: Mode = Mode.NORMAL
    /**
     * This set is replaced as a whole and never mutated here, which lets setSelectedIds diff the
     * old and new sets by reference to the stored value.
     */
    private var selectedIds: Set<Long> = emptySet()

    /** 预计算的勾选 / 未勾选 Drawable（避免每次 bind 调用 ChangeIconColorUtil） */
    private var selectIconChecked: Drawable? = null
    private var selectIconUnchecked: Drawable? = null

    /**
     * Builds both icons before the first bind, so updateSelectIcon can use them straight away.
     */
    init {
        // 直接持有 Drawable，避免每次 onBindViewHolder 都调一次 ChangeIconColorUtil
        refreshSelectIcons()
    }

    /**
     * 刷新成员列表，可同时切换 mode（不传则沿用当前 mode）。
     */
    fun submitList(list: List<DeviceUserItem>, newMode: Mode = mode) {
        items = list
        mode = newMode
        // Uses a full refresh because a new mode changes the visibility and clickability of every
        // row, not just its data.
        notifyDataSetChanged()
    }

    /** 切换展示模式（不重置 list） */
    fun setMode(newMode: Mode) {
        mode = newMode
        notifyDataSetChanged()
    }

    /**
     * 更新已选 subUserId 集合；只刷新勾选框状态变化的条目。
     *
     * 通过 payload [PAYLOAD_SELECTION] 走 onBindViewHolder 里的增量刷新分支，
     * 仅更新 ivSelect 的 setImageDrawable，头像等不动。
     */
    fun setSelectedIds(ids: Set<Long>) {
        // An equal set returns early with no notifications. Example: old {1,2} and new {2,3} over
        // rows with ids 1, 2 and 3 notify only rows 1 and 3, since row 2 is selected in both.
        if (selectedIds == ids) return
        val old = selectedIds
        selectedIds = ids
        for (idx in items.indices) {
            val sid = items[idx].subUserId
            // 新旧勾选状态不同时才需要更新
            if (old.contains(sid) != ids.contains(sid)) {
                notifyItemChanged(idx, PAYLOAD_SELECTION)
            }
        }
    }

    /** 动态切换主题色；非 NORMAL 模式下刷新当前条目的勾选框 */
    fun setThemeColor(color: Int) {
        // The null check makes a call with an unchanged color still rebuild the icons if they are
        // missing.
        if (themeColor == color && selectIconChecked != null) return
        themeColor = color
        refreshSelectIcons()
        if (itemCount > 0 && mode != Mode.NORMAL) {
            // NORMAL is skipped because ivSelect is hidden in that mode, so there is nothing
            // visible to retint.
            notifyItemRangeChanged(0, itemCount, PAYLOAD_SELECTION)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A pending full rebind can merge payloads away, in which case the list is empty and the
        // full bind below runs instead.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            // 只更新勾选框
            holder.updateSelectIcon(items[position].subUserId)
            return
        }
        // For an empty payload list the base implementation delegates to the two-argument
        // onBindViewHolder, which redraws the whole row.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    /**
     * This is the single rule shared by the click handler and bind, so the clickable flag and the
     * tap behavior always agree.
     */
    private fun isItemSelectable(item: DeviceUserItem): Boolean = when (mode) {
        Mode.NORMAL -> false
        Mode.DELETE -> !item.isPrimary
        Mode.ADD    -> true
    }

    private fun refreshSelectIcons() {
        selectIconChecked = ChangeIconColorUtil.getTintDrawable(
            context, R.drawable.eight_set_device_user_select, themeColor
        )
        selectIconUnchecked = ChangeIconColorUtil.getTintDrawable(
            context, R.drawable.eight_set_device_user_select2, themeColor
        )
    }

    inner class ViewHolder(private val binding: ItemDeviceUserListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder and looks up its row at click time, because the
         * holder is reused for other positions.
         */
        init {
            // 位置防护：bindingAdapterPosition 可能是 RecyclerView.NO_POSITION（-1），
            // 同时校验 position 在 [0, items.size) 范围内，避免越界。
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= items.size) return@setOnClickListener
                val item = items[pos]
                // In NORMAL mode every tap is dropped, and in DELETE mode taps on primary members
                // are dropped, before the callback runs.
                if (!isItemSelectable(item)) return@setOnClickListener
                onItemToggle?.invoke(item.subUserId)
            }
        }

        fun bind(item: DeviceUserItem, position: Int) {
            // 头像
            val age = if (item.birthday.isNullOrEmpty()) 18 else TimeUtils.getAge(item.birthday)
            val avatarPath = AvatarUtils.getAvatarPath(item.photo)
            AvatarUtils.showAvatar(context, binding.ivAvatar, 0, avatarPath, item.sex, age, null)

            // 文本
            binding.tvNickname.text = item.nickname
            binding.tvPrimaryBadge.visibility = if (item.isPrimary) View.VISIBLE else View.GONE

            // 序号：无序号时显示 "P" + 位置；ADD 模式下隐藏序号区
            binding.tvSerial.text = if (item.serialNo.isNotEmpty()) item.serialNo else "P${position + 1}"
            binding.tvSerial.visibility = if (mode == Mode.ADD) View.GONE else View.VISIBLE

            // 点击态
            val canToggle = isItemSelectable(item)
            // Setting a click listener makes the view clickable, so this line turns that back off
            // for rows that cannot toggle.
            binding.root.isClickable = canToggle
            binding.root.isFocusable = canToggle

            // 勾选框（按模式 + 是否主成员决定）
            when (mode) {
                Mode.NORMAL -> {
                    // NORMAL 下主成员和普通成员都不显示勾选框（一致）
                    binding.ivSelect.visibility = View.GONE
                }
                Mode.DELETE -> {
                    // 主成员在删除态既不显示勾选框也不可点击
                    binding.ivSelect.visibility = if (item.isPrimary) View.GONE else View.VISIBLE
                    // Primary members in DELETE mode skip the icon update, since their checkbox is
                    // hidden.
                    if (!item.isPrimary) updateSelectIcon(item.subUserId)
                }
                Mode.ADD -> {
                    binding.ivSelect.visibility = View.VISIBLE
                    updateSelectIcon(item.subUserId)
                }
            }
        }

        /**
         * Reads the adapter's current selectedIds and the shared drawables, so it works for both
         * the full bind and the payload bind.
         */
        fun updateSelectIcon(subUserId: Long) {
            binding.ivSelect.setImageDrawable(
                if (selectedIds.contains(subUserId)) selectIconChecked else selectIconUnchecked
            )
        }
    }

    companion object {
        private const val PAYLOAD_SELECTION = "payload_selection"
    }
}
