/*
 * Drives a RecyclerView list of body-scale items, where each bean's declared type picks a view
 * holder and layout, and that holder binds only its own bean kind. The list can be shown in stored
 * order or with abnormal metrics first. applyPersistedSort reads the stored mode at startup.
 * applySortType reorders the shared dataList in place and keeps a snapshot, so that going back to
 * the default mode can restore the earlier order. All holders are inner classes and share the
 * adapter's themeColor, dialog helper and typeface. The three-argument onBindViewHolder handles
 * partial payloads, updating the theme color or goal figures without a full rebind.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.Activity.IndexHelpActivity
import zalvotia.net.modulebroadcastscale.Bean.CompareItemBean
import zalvotia.net.modulebroadcastscale.Dialog.SortSetDialog
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.BroadCastScaleHelper
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.View.HomeCompareItemView
import zalvotia.net.modulebroadcastscale.View.HomeGoalItemView
import zalvotia.net.modulebroadcastscale.View.LineChartView
import zalvotia.net.modulebroadcastscale.View.ScatterPlotView
import zalvotia.net.modulebroadcastscale.imp.TargetWeightListener
import android.content.Intent
import android.graphics.Typeface
import android.text.Layout
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body
import com.normevik.modulebase.utils.TimeUtils

class BroadCastMainAdapter(
    private val dataList: ArrayList<MainItemBean>,
    private val spanCount: Int,
    private val customTypeface: Typeface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 until setThemeColor is called; updateThemeColor treats 0 as "no color set" and does
     * nothing.
     */
    private var themeColor = 0
    private val dialogShowUtils = MetricDialogShowHelper()

    /** 「恢复默认」排序用的完整列表快照（含 Goal） */
    private var defaultOrderSnapshot: ArrayList<MainItemBean>? = null

    /**
     * Only stores the value and does not notify. Rows already on screen keep their old color until
     * they are rebound or receive the "BODY_SCALE_THEME_COLOR" payload.
     */
    fun setThemeColor(themeColor: Int) {
        this.themeColor = themeColor
    }

    fun applyPersistedSort() {
        // If the list has no SortSetItemBean, no sorting is possible, so the list is just
        // refreshed as it stands.
        val sortItem = dataList.firstOrNull { it is SortSetItemBean } as? SortSetItemBean
            ?: run {
                notifyDataSetChanged()
                return
            }
        when (SPBroadCastBodyFat.getInstance().metricSortType) {
            // selectType is forced to 0 first because applySortType returns early when the
            // requested mode equals the current one; without the reset, a bean already marked 1
            // would skip the reorder and the snapshot.
            1 -> {
                defaultOrderSnapshot = null
                sortItem.selectType = 0
                applySortType(1)
            }

            else -> {
                // Only the marker and the snapshot are reset here; the items stay in their current
                // order before the refresh.
                defaultOrderSnapshot = null
                sortItem.selectType = 0
                notifyDataSetChanged()
            }
        }
    }

    /**
     * selectType: 0=默认 1=异常优先
     */
    private fun applySortType(selectType: Int) {
        // Both modes need the SortSetItemBean to track the current mode; without one the call is a
        // no-op.
        val sortItem = dataList.firstOrNull { it is SortSetItemBean } as? SortSetItemBean ?: return
        // Tapping the mode that is already selected changes nothing, does not persist anything and
        // does not refresh.
        if (sortItem.selectType == selectType) return
        if (selectType == 0) {
            // Going back to default needs a snapshot. With no snapshot the method returns before
            // persisting or notifying, so the stored mode is left unchanged.
            val snap = defaultOrderSnapshot ?: return
            // The list is cleared and refilled in place because dataList is the same ArrayList
            // instance the caller passed in. The restored content is exactly the items and order
            // present when abnormal-first sorting was applied.
            dataList.clear()
            dataList.addAll(snap)
            defaultOrderSnapshot = null
            (dataList.firstOrNull { it is SortSetItemBean } as? SortSetItemBean)?.selectType = 0
        } else {
            // A shallow copy of the current order is taken before reordering, so the same bean
            // objects appear in both lists.
            defaultOrderSnapshot = ArrayList(dataList)
            reorderAbnormalFirst()
            (dataList.firstOrNull { it is SortSetItemBean } as? SortSetItemBean)?.selectType = 1
        }
        // The mode is written only after the list has actually changed, so applyPersistedSort can
        // replay it on the next start.
        SPBroadCastBodyFat.getInstance().metricSortType = selectType
        notifyDataSetChanged()
    }

    /**
     * 固定区（Goal、SortSet）；动态指标区：异常排前、正常其次、无数据沉底；bottom 等固定项在指标区之后。
     */
    private fun reorderAbnormalFirst() {
        // Each group comes from filter, which keeps the original relative order. The result is a
        // stable partition. Example: [Goal, SortSet, A(normal), B(abnormal), C(status -1), Bottom]
        // becomes [Goal, SortSet, B, A, C, Bottom].
        val pinTop = dataList.filter { it is GoalAndCompareRecordItemBean || it is SortSetItemBean }
        val metric = dataList.filter { it is NormalItemBeanOne || it is NormalItemBeanTwo }
        // Everything that is neither pinned-top nor a metric stays after the metrics, so adding a
        // new bean class puts it at the bottom unless it is added to one of the filters above.
        val pinBottom = dataList.filter {
            it !is GoalAndCompareRecordItemBean && it !is SortSetItemBean
                    && it !is NormalItemBeanOne && it !is NormalItemBeanTwo
        }
        val abnormal = ArrayList<MainItemBean>()
        val normal = ArrayList<MainItemBean>()
        val noData = ArrayList<MainItemBean>()
        for (m in metric) {
            // 状态 -1 代表无数据
            if (getMetricStatus(m) == -1) {
                noData.add(m)
                continue
            }
            if (isAbnormalMetric(m)) {
                abnormal.add(m)
            } else {
                normal.add(m)
            }
        }
        // The list is rebuilt in place; the caller notifies afterwards.
        dataList.clear()
        dataList.addAll(pinTop)
        dataList.addAll(abnormal)
        dataList.addAll(normal)
        dataList.addAll(noData)
        dataList.addAll(pinBottom)
    }

    /**
     * Non-metric items also return -1, so they look the same as a metric with no data.
     */
    private fun getMetricStatus(item: MainItemBean): Int {
        return when (item) {
            is NormalItemBeanOne -> item.status
            is NormalItemBeanTwo -> item.status
            else -> -1
        }
    }

    /**
     * Returns true only when the item is a metric with data, its metricType is in the table below,
     * and its status is missing from that type's list.
     */
    private fun isAbnormalMetric(item: MainItemBean): Boolean {
        val status = getMetricStatus(item)
        if (status == -1) return false

        val type = when (item) {
            is NormalItemBeanOne -> item.metricType
            is NormalItemBeanTwo -> item.metricType
            else -> return false
        }

        // MAPPING: metricType → 正常状态 status 列表
        // 判断逻辑: status 不在正常列表中 → 异常
        val normalStatuses = when (type) {
            // Each branch lists the statuses that count as normal for the given metric types.
            // Example: type 4 with status 3 is not in [1, 2], so it is abnormal; type 9 with
            // status 0 is normal; type 12 is not listed, so it is normal whatever its status.
            1, 2, 3, 11, 14, 18, 20, 23, 25, 28 -> intArrayOf(1)
            4, 5, 6, 7, 8, 16, 17 -> intArrayOf(1, 2)
            9 -> intArrayOf(0, 1)
            10, 24, 27 -> intArrayOf(0)
            19 -> intArrayOf(4, 5)
            21 -> intArrayOf(2)
            22 -> intArrayOf(3)
            26 -> intArrayOf(0, 1)

            else -> return false  // 其他未配置的指标按正常处理
        }

        // The check is a membership test on the array, so a type may list any number of normal
        // statuses.
        return status !in normalStatuses
    }

    /**
     * Each MainItemType maps to one holder class and one layout. A view type outside this set
     * throws, so every type a bean can report must have a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MainItemType.NORMAL_ONE.type -> {
                NormalViewOneHolder(
                    inflater.inflate(
                        R.layout.item_main_normal_one_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.NORMAL_TWO.type -> {
                NormalViewTwoHolder(
                    inflater.inflate(
                        R.layout.item_main_normal_two_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.TIPS.type -> {
                TipsViewHolder(
                    inflater.inflate(
                        R.layout.item_main_tips_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.SCATTER.type -> {
                ScatterViewHolder(
                    inflater.inflate(
                        R.layout.adapter_item_scatter_plot_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.PULSE_WAVE.type -> {
                PlusWaveViewHolder(
                    inflater.inflate(
                        R.layout.adapter_item_characteristic_waveform_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.BOTTOM_DESC.type -> {
                BottomDescViewHolder(
                    inflater.inflate(
                        R.layout.adapter_main_five_broad,
                        parent,
                        false
                    )
                )
            }

            MainItemType.GOAT_AND_COMPARE.type -> {
                GoalAndCompareViewHolder(
                    inflater.inflate(
                        R.layout.item_broad_goal_and_vs,
                        parent,
                        false
                    )
                )
            }

            MainItemType.SORT_SET.type -> {
                SortSetViewHolder(
                    inflater.inflate(
                        R.layout.item_body_scale_sort_set,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // This is reached only when getItemViewType returns a value that none of the
                // branches above match.
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type comes from the bean's declared type, not its class. If a bean's type and class
     * disagree, the holder's safe cast fails and bind leaves the row unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Every holder created above is a MainViewHolder, so this check fails only for holders
        // from outside this adapter.
        if (holder is MainViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, RecyclerView's default passes through to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Guards against a stale position after the list has shrunk, since dataList[position]
        // would otherwise throw.
        if (position < 0 || position >= dataList.size) return
        // Payloads are matched by string equality, and several can arrive in one call. Each
        // recognised one is applied, and unknown ones are ignored without falling back to a full
        // bind.
        for (payload in payloads) {
            if (payload == "BODY_SCALE_THEME_COLOR") {
                (holder as? ThemeColorHolder)?.updateThemeColor()
            }
            if (payload == "BODY_SCALE_GOAL_CHANGE") {
                (holder as? GoalAndCompareViewHolder)?.updateGoal(dataList[position])
            }
        }
    }

    /**
     * X-axis tick labels at 0, 500, 1000, 1500 and 2000, keyed by the same numeric position.
     */
    private fun getCoordinatesArrayX(): SparseArray<String> {
        val array = SparseArray<String>()
        array.append(0, "0")
        array.append(500, "500")
        array.append(1000, "1000")
        array.append(1500, "1500")
        array.append(2000, "2000")
        return array
    }

    /**
     * Y labels are listed from the largest value to the smallest.
     */
    private fun getCoordinatesArrayY(): Array<String> {
        return arrayOf("2000", "1500", "1000", "500")
    }

    /**
     * Base for all holders. Each subclass casts the item itself and returns quietly when the type
     * does not match.
     */
    abstract inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: MainItemBean, position: Int)
    }

    /**
     * Implemented by holders that can change color in place when the "BODY_SCALE_THEME_COLOR"
     * payload arrives.
     */
    interface ThemeColorHolder {
        fun updateThemeColor()
    }

    /**
     * 正常项
     */
    inner class NormalViewOneHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_title)
        private val tvValue: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_value)
        private val tvUnit: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_unit)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_status)

        /**
         * Runs once per holder; these text-layout settings do not depend on the bound item.
         */
        init {
            // 状态文字均衡换行并开启完整断字
            tvStatus.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            tvStatus.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
        }

        override fun bind(item: MainItemBean, position: Int) {
            val normalItemOne = item as? NormalItemBeanOne ?: return
            // Both text sizes are set on every bind, because recycled holders would otherwise keep
            // the smaller sizes used for metricType 26.
            if (26 == normalItemOne.metricType) {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            tvTitle.setText(normalItemOne.title)
            tvValue.text = normalItemOne.valueShow
            tvUnit.text = normalItemOne.unit
            tvStatus.text = normalItemOne.statusShow
            tvStatus.setTextColor(normalItemOne.statusColor)

            // The listener is replaced on each bind so the dialog always opens for the bean
            // currently shown, not one bound earlier.
            itemView.setOnClickListener {
                dialogShowUtils.showDialog(normalItemOne)
            }
        }
    }

    /**
     * 等级项
     */
    inner class NormalViewTwoHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_title)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_item_eight_main_normal_status)

        init {
            // 状态文字均衡换行并开启完整断字
            tvStatus.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            tvStatus.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
        }

        override fun bind(item: MainItemBean, position: Int) {
            val normalItemTwo = item as? NormalItemBeanTwo ?: return
            tvTitle.setText(normalItemTwo.title)
            tvStatus.text = normalItemTwo.statusShow
            tvStatus.setTextColor(normalItemTwo.statusColor)

            // Re-set on each bind for the same reason as in NormalViewOneHolder: the lambda
            // captures the current bean.
            itemView.setOnClickListener {
                dialogShowUtils.showDialog(normalItemTwo)
            }
        }
    }

    /**
     * Tips项
     */
    inner class TipsViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTips: TextView = itemView.findViewById(R.id.tv_item_eight_main_tips_value)
        private val scheduleView: ScheduleGradeView_Body =
            itemView.findViewById(R.id.sgvb_item_eight_main_tips)

        override fun bind(item: MainItemBean, position: Int) {
            val tipsItemBean = item as? TipsItemBean ?: return
            // 设置提示文字
            if (tipsItemBean.tipsStr.isNotEmpty()) {
                tvTips.text = tipsItemBean.tipsStr
            } else {
                tvTips.setText(tipsItemBean.tips)
            }

            tvTips.typeface = customTypeface
            // 设置进度条
            scheduleView.list = tipsItemBean.scheduleDataList
            scheduleView.value = tipsItemBean.value
            scheduleView.visibility =
                if (tipsItemBean.scheduleDataList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 散点图
     */
    inner class ScatterViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        private val scatterView: ScatterPlotView = itemView.findViewById(R.id.view_scatter_plot)

        override fun bind(item: MainItemBean, position: Int) {
            val scatterItemBean = item as? ScatterItemBean ?: return
            tvTitle.setText(scatterItemBean.title)

            // Axis labels are rebuilt on every bind; only the bean's point list differs between
            // binds.
            scatterView.setAxisCoordinatesArray(
                getCoordinatesArrayX(), getCoordinatesArrayY(),
                2001
            )
            // 设置散点图数据
            scatterView.setDataList(
                scatterItemBean.list,
                2000,
                0
            )
            // A tap on the title opens the help screen with TYPE_HELP 0; the pulse-wave holder
            // uses 1.
            tvTitle.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        IndexHelpActivity::class.java
                    ).putExtra("TYPE_HELP", 0)
                )
            }
        }
    }

    /**
     * 脉搏波
     */
    inner class PlusWaveViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        private val lineChartView: LineChartView = itemView.findViewById(R.id.view_line_chart)
        override fun bind(item: MainItemBean, position: Int) {
            val pulseWaveItem = item as? PulseWaveItemBean ?: return
            tvTitle.setText(pulseWaveItem.title)
            lineChartView.setDataList(pulseWaveItem.list, pulseWaveItem.max)
            // Same help screen as the scatter title, opened with TYPE_HELP 1.
            tvTitle.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        IndexHelpActivity::class.java
                    ).putExtra("TYPE_HELP", 1)
                )
            }
        }
    }

    /**
     * bottom item
     */
    inner class BottomDescViewHolder(itemView: View) : MainViewHolder(itemView) {

        private val tvBottom: TextView = itemView.findViewById(R.id.tv_bottom)

        override fun bind(item: MainItemBean, position: Int) {
            val bottomDescItemBean = item as? BottomDescItemBean ?: return
            tvBottom.setText(bottomDescItemBean.title)
        }
    }

    /**
     * 目标和对比项
     */
    inner class GoalAndCompareViewHolder(itemView: View) : MainViewHolder(itemView),
        ThemeColorHolder {
        private val viewGoal: HomeGoalItemView = itemView.findViewById(R.id.view_goal)
        private val clCompare: ConstraintLayout = itemView.findViewById(R.id.cl_compare)
        private val tvCompareTime: TextView = itemView.findViewById(R.id.tv_compare_time)
        private val weightView: HomeCompareItemView = itemView.findViewById(R.id.view_weight)
        private val bmiView: HomeCompareItemView = itemView.findViewById(R.id.view_bmi)
        private val bfrView: HomeCompareItemView = itemView.findViewById(R.id.view_bfr)
        private val dividerOne: View = itemView.findViewById(R.id.view_divider_one)
        private val dividerTwo: View = itemView.findViewById(R.id.view_divider_two)

        /**
         * This listener does not depend on the bound item, so it is attached once. The current
         * activity is read at tap time, and the tap does nothing unless that activity implements
         * TargetWeightListener.
         */
        init {
            viewGoal.setOnClickListener {
                val hostActivity = BaseApplication.getInstance().curActivity
                if (hostActivity is TargetWeightListener) {
                    hostActivity.jumpToSetGoal(false)
                }
            }
        }

        override fun bind(item: MainItemBean, position: Int) {
            val goalAndCompareRecordItemBean = item as? GoalAndCompareRecordItemBean ?: return
            viewGoal.bindData(goalAndCompareRecordItemBean.goalAndCompareBean.goalBean, themeColor)
            val compareBean = goalAndCompareRecordItemBean.goalAndCompareBean.compareBean
            // With no compare data the whole compare block is hidden. With compare data, weight is
            // always shown, while BMI and body-fat rate each appear only when present.
            if (compareBean != null) {
                clCompare.visibility = View.VISIBLE
                val timeText = TimeUtils.getTimeMinuteAll(compareBean.compareTime, "/")
                tvCompareTime.text = itemView.context.getString(R.string.broad_body_fat_scale_vs_time, timeText)
                
                weightView.bindData(compareBean.vsWeight, themeColor)
                bindCompareMetric(bmiView, dividerOne, compareBean.vsBmi)
                bindCompareMetric(bfrView, dividerTwo, compareBean.vsBfr)
            } else {
                clCompare.visibility = View.GONE
            }
        }

        /**
         * A metric and the divider before it are shown or hidden together, so no stray divider
         * remains next to a missing metric.
         */
        private fun bindCompareMetric(
            metricView: HomeCompareItemView,
            leadingDivider: View,
            compareItem: CompareItemBean?
        ) {
            if (compareItem != null) {
                metricView.visibility = View.VISIBLE
                leadingDivider.visibility = View.VISIBLE
                metricView.bindData(compareItem, themeColor)
            } else {
                metricView.visibility = View.GONE
                leadingDivider.visibility = View.GONE
            }
        }

        /**
         * Called only through the "BODY_SCALE_GOAL_CHANGE" payload. It converts the stored initial
         * and target weights from their kg values into the current display unit.
         */
        fun updateGoal(item: MainItemBean) {
            val goalAndCompareRecordItemBean = item as? GoalAndCompareRecordItemBean ?: return
            // 按当前显示单位重新换算初始体重和目标体重，然后更新UI
            val goalBean = goalAndCompareRecordItemBean.goalAndCompareBean.goalBean
            val showUnit = BroadCastScaleHelper.showUnit
            val initWeightShowBean = BroadCastScaleHelper.getShowWeightBean(
                goalBean.initWeightBean.weightKg.toString(),
                "0",
                showUnit
            )
            val targetWeightShowBean = BroadCastScaleHelper.getShowWeightBean(
                goalBean.targetWeightBean.weightKg.toString(),
                "0",
                showUnit
            )
            // The converted beans replace the originals on the goal bean held in dataList, so
            // later full binds also show the new unit.
            goalBean.initWeightBean = initWeightShowBean
            goalBean.targetWeightBean = targetWeightShowBean
            viewGoal.bindData(
                goalAndCompareRecordItemBean.goalAndCompareBean.goalBean,
                themeColor
            )
        }

        /**
         * When no theme color has been set (value 0), the views keep whatever color they already
         * have.
         */
        override fun updateThemeColor() {
            if (themeColor != 0) {
                viewGoal.updateThemeColor(themeColor)
                weightView.updateThemeColor(themeColor)
                bmiView.updateThemeColor(themeColor)
                bfrView.updateThemeColor(themeColor)
            }
        }
    }

    /**
     * 排序设置项
     */
    inner class SortSetViewHolder(itemView: View) : MainViewHolder(itemView) {

        private val imgSortDefault: ImageView = itemView.findViewById(R.id.imgSortDefault)
        private val imgSortErr: ImageView = itemView.findViewById(R.id.imgSortErr)
        private val imgSortHelp: ImageView = itemView.findViewById(R.id.imgSortHelp)

        init {
            // The help dialog is shown on the current activity's fragment manager; if there is no
            // current activity, the tap does nothing.
            imgSortHelp.setOnClickListener {
                val hostActivity = BaseApplication.getInstance().curActivity
                hostActivity?.supportFragmentManager?.let { fragmentManager ->
                    SortSetDialog.newInstance().show(fragmentManager, "SortSetDialog")
                }
            }
            // Both buttons call applySortType, which ignores a tap on the mode already selected
            // and refreshes the whole list otherwise. The refresh rebinds this row with its new
            // icons.
            imgSortDefault.setOnClickListener {
                applySortType(0)
            }
            imgSortErr.setOnClickListener {
                applySortType(1)
            }
        }

        override fun bind(item: MainItemBean, position: Int) {
            val sortSetItemBean = item as? SortSetItemBean ?: return
            // selectType 0 shows the default-order icon pair, and any other value shows the
            // abnormal-first pair.
            if (sortSetItemBean.selectType == 0) {
                //默认
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic3)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic2)
            } else {
                //异常
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic4)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic)
            }
        }
    }

}
