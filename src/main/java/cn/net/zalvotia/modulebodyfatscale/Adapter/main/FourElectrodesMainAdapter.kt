/*
 * Drives a RecyclerView list of body-fat home items: each MainItemBean's type picks a layout and a
 * view holder, and that holder binds the bean's fields. The adapter owns a sort toggle. Switching
 * to abnormal-first keeps a shallow copy of the current order, regroups metric rows by status, and
 * saves the choice in SPbodyfat. Switching back restores that copy. The themeColor field is shared
 * by the goal/compare holder. Callers set it with setThemeColor and then push the
 * "BODY_SCALE_THEME_COLOR" payload, or push "BODY_SCALE_GOAL_CHANGE", to refresh only that
 * holder's views instead of rebinding the whole row.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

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

import cn.net.zalvotia.modulebodyfatscale.Activity.IndexHelpActivity
import cn.net.zalvotia.modulebodyfatscale.Bean.CompareItemBean
import cn.net.zalvotia.modulebodyfatscale.Dialog.SortSetDialog
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.View.HomeCompareItemView
import cn.net.zalvotia.modulebodyfatscale.View.HomeGoalItemView
import cn.net.zalvotia.modulebodyfatscale.View.LineChartView
import cn.net.zalvotia.modulebodyfatscale.View.ScatterPlotView
import cn.net.zalvotia.modulebodyfatscale.imp.TargetWeightListener

import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body
import com.normevik.modulebase.utils.TimeUtils

/**
 * 四电极体脂主页适配器：
 * - 按 [MainItemType] 创建 VH 并绑定字段，支持排序切换（默认 / 异常优先）。
 * - 支持主题色（[ThemeColorHolder]）与目标变更的 payload 局部刷新。
 */
class FourElectrodesMainAdapter(
    private val dataList: ArrayList<MainItemBean>,
    private val spanCount: Int,
    private val customTypeface: Typeface,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zero means no theme color has been set yet. updateThemeColor skips its work while the value
     * is zero, but full binds still pass it through.
     */
    private var themeColor = 0
    /**
     * One helper instance is shared by both metric holder types. Each row click hands it the
     * clicked bean and the row's context.
     */
    private val dialogShowUtils = MetricDialogShowHelper()

    /** 切换为异常优先前保存原始顺序，供恢复默认。 */
    private var defaultOrderSnapshot: ArrayList<MainItemBean>? = null

    /**
     * Only stores the color and triggers no redraw. Rows already bound keep their old color until
     * the caller notifies them with the "BODY_SCALE_THEME_COLOR" payload or does a full rebind.
     */
    fun setThemeColor(color: Int) {
        themeColor = color
    }

    /**
     * 读取保存的排序方式并应用；没有排序项时直接全量刷新。
     */
    fun applyPersistedSort() {
        // With no sort row in the list there is nothing to reorder, so the list is just redrawn.
        // Otherwise the snapshot is dropped and selectType is forced to 0. This is needed because
        // applySortType returns early when the requested type equals the current one. If the reset
        // were skipped, a saved type 1 would never be applied to a bean already marked 1. The
        // order dataList has right now becomes the new "default" snapshot, so this should run
        // while the list is still in its built order. Any saved value other than 1 is treated as
        // default.
        val sortBean = dataList.filterIsInstance<SortSetItemBean>().firstOrNull() ?: run {
            notifyDataSetChanged()
            return
        }
        val type = SPbodyfat.getInstance().metricSortType
        defaultOrderSnapshot = null
        if (type == 1) {
            sortBean.selectType = 0
            applySortType(1)
        } else {
            sortBean.selectType = 0
            notifyDataSetChanged()
        }
    }

    /**
     * Returns without any change, save or redraw when there is no sort row or the requested type
     * is already active. Restoring type 0 needs a snapshot. Without one (for example right after
     * applyPersistedSort cleared it), the call does nothing and the saved value is left as it was.
     */
    private fun applySortType(selectType: Int) {
        val sortBean = dataList.filterIsInstance<SortSetItemBean>().firstOrNull() ?: return
        if (sortBean.selectType == selectType) {
            return
        }
        if (selectType == 0) {
            val back = defaultOrderSnapshot ?: return
            dataList.clear()
            dataList.addAll(back)
            defaultOrderSnapshot = null
            // The snapshot holds the same bean instances, so this finds the same sort bean and
            // marks it as default again.
            dataList.filterIsInstance<SortSetItemBean>().firstOrNull()?.selectType = 0
        } else {
            // Shallow copy: it keeps the current order, but the item objects stay shared with
            // dataList.
            defaultOrderSnapshot = ArrayList(dataList)
            reorderAbnormalFirst()
            dataList.filterIsInstance<SortSetItemBean>().firstOrNull()?.selectType = 1
        }
        // The choice is saved only after the list has actually changed. A full refresh follows
        // because almost every position may have moved.
        SPbodyfat.getInstance().setMetricSortType(selectType)
        notifyDataSetChanged()
    }

    /** 异常优先且组内保持原相对顺序；异常与否由 [isAbnormalMetric] 按指标类型判定。 */
    private fun reorderAbnormalFirst() {
        // Splits the list into three groups with order-keeping filters: goal/compare and sort
        // rows, then the two metric row types, then everything else. The head rows move to the top
        // and the other rows to the bottom, even if they were mixed in among the metrics before.
        val head = dataList.filter {
            when (it) {
                is GoalAndCompareRecordItemBean, is SortSetItemBean -> true
                else -> false
            }
        }
        val mid = dataList.filter {
            when (it) {
                is NormalItemBeanOne, is NormalItemBeanTwo -> true
                else -> false
            }
        }
        val tail = dataList.filter {
            when (it) {
                is GoalAndCompareRecordItemBean, is SortSetItemBean -> false
                is NormalItemBeanOne, is NormalItemBeanTwo -> false
                else -> true
            }
        }
        val abnormal = ArrayList<MainItemBean>()
        val normal = ArrayList<MainItemBean>()
        val verify = ArrayList<MainItemBean>()
        // Only metric rows reach this loop, so -1 here is the row's own status, not the fallback
        // from getMetricStatus. Such rows go to the very end of the metric block. For example,
        // rows with type/status pairs (1,1), (2,0), (9,-1) and (3,2) come out as (2,0), (3,2),
        // (1,1), (9,-1).
        mid.forEach { item ->
            val st = getMetricStatus(item)
            when {
                st == -1 -> verify.add(item)
                isAbnormalMetric(item) -> abnormal.add(item)
                else -> normal.add(item)
            }
        }
        // Rebuilds the list in place rather than replacing it, because the same ArrayList instance
        // is the one passed in by the caller and is shared with the snapshot logic.
        dataList.clear()
        dataList.addAll(head)
        dataList.addAll(abnormal)
        dataList.addAll(normal)
        dataList.addAll(verify)
        dataList.addAll(tail)
    }

    /**
     * Returns -1 for every non-metric bean. That is the same value a metric's own "-1" status
     * uses, so callers cannot tell the two apart from the result alone.
     */
    private fun getMetricStatus(item: MainItemBean): Int = when (item) {
        is NormalItemBeanOne -> item.status
        is NormalItemBeanTwo -> item.status
        else -> -1
    }

    /**
     * 各指标类型下视为「正常」的状态值集合；状态不在集合内即为异常，未知类型不算异常。
     */
    private fun isAbnormalMetric(item: MainItemBean): Boolean {
        // Status -1 always counts as not abnormal. In reorderAbnormalFirst such rows are already
        // sent to the verify group before this check runs.
        val st = getMetricStatus(item)
        if (st == -1) {
            return false
        }
        val type = when (item) {
            is NormalItemBeanOne -> item.metricType
            is NormalItemBeanTwo -> item.metricType
            else -> return false
        }
        // The lookup is keyed by metricType. For example, type 19 with status 3 is not in {4, 5},
        // so it is abnormal, while status 5 is normal. Types missing from the table, such as 12,
        // 13, 15 or anything above 28, return false and are sorted as normal.
        val normalOk = when (type) {
            1, 2, 3 -> intArrayOf(1)
            4, 5, 6, 7, 8 -> intArrayOf(1, 2)
            9 -> intArrayOf(0, 1)
            10 -> intArrayOf(0)
            11 -> intArrayOf(1)
            14 -> intArrayOf(1)
            16, 17 -> intArrayOf(1, 2)
            18 -> intArrayOf(1)
            19 -> intArrayOf(4, 5)
            20 -> intArrayOf(1)
            21 -> intArrayOf(2)
            22 -> intArrayOf(3)
            23 -> intArrayOf(1)
            24 -> intArrayOf(0)
            25 -> intArrayOf(1)
            26 -> intArrayOf(0, 1)
            27 -> intArrayOf(0)
            28 -> intArrayOf(1)
            else -> return false
        }
        return st !in normalOk
    }

    /**
     * Each branch must match a value that getItemViewType can return from MainItemType. A bean
     * whose type has no branch here makes the list throw when it is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == MainItemType.NORMAL_ONE.type -> {
                val view = inflater.inflate(R.layout.item_main_normal_one, parent, false)
                NormalViewOneHolder(view)
            }

            viewType == MainItemType.NORMAL_TWO.type -> {
                val view = inflater.inflate(R.layout.item_main_normal_two, parent, false)
                NormalViewTwoHolder(view)
            }

            viewType == MainItemType.TIPS.type -> {
                val view = inflater.inflate(R.layout.item_main_tips, parent, false)
                TipsViewHolder(view)
            }

            viewType == MainItemType.SCATTER.type -> {
                val view = inflater.inflate(R.layout.adapter_item_scatter_plot, parent, false)
                ScatterViewHolder(view)
            }

            viewType == MainItemType.PULSE_WAVE.type -> {
                val view =
                    inflater.inflate(R.layout.adapter_item_characteristic_waveform, parent, false)
                PlusWaveViewHolder(view)
            }

            viewType == MainItemType.BOTTOM_DESC.type -> {
                val view = inflater.inflate(R.layout.adapter_main_five, parent, false)
                BottomDescViewHolder(view)
            }

            viewType == MainItemType.GOAT_AND_COMPARE.type -> {
                val view = inflater.inflate(R.layout.item_body_scale_goal_and_vs, parent, false)
                GoalAndCompareViewHolder(view)
            }

            viewType == MainItemType.SORT_SET.type -> {
                val view = inflater.inflate(R.layout.item_body_scale_sort_set, parent, false)
                SortSetViewHolder(view)
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The int returned here is the viewType key that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.type
    }

    /**
     * Every holder that onCreateViewHolder builds is a MainViewHolder, so the type check only
     * guards against holders coming from elsewhere.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is MainViewHolder) {
            holder.bind(item, position)
        }
    }

    /**
     * An empty payload list means a full rebind, which RecyclerView's base implementation routes
     * to the two-argument onBindViewHolder. Otherwise each payload is matched against the two
     * known strings. Holders that don't support a payload, and unknown payloads, are silently
     * ignored. Several payloads merged into one call are all applied in order.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Skips partial updates that arrive for a position no longer inside the current list.
        if (position < 0 || position >= dataList.size) {
            return
        }
        payloads.forEach { payload ->
            if (payload == "BODY_SCALE_THEME_COLOR") {
                (holder as? ThemeColorHolder)?.updateThemeColor()
            }
            if (payload == "BODY_SCALE_GOAL_CHANGE") {
                (holder as? GoalAndCompareViewHolder)?.updateGoal(dataList[position])
            }
        }
    }

    /**
     * Declared inner so that subclasses can read the adapter's themeColor, customTypeface and
     * dialog helper, and call applySortType.
     */
    abstract inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: MainItemBean, position: Int)
    }

    /**
     * Marks holders that can repaint from themeColor without a full bind. In this adapter only
     * GoalAndCompareViewHolder implements it.
     */
    interface ThemeColorHolder {
        fun updateThemeColor()
    }

    inner class NormalViewOneHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_title)
        private val tvValue: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_value)
        private val tvUnit: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_unit)
        private val tvStatus: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_status)

        /**
         * Configured once per holder because these settings don't depend on the bound item.
         */
        init {
            tvStatus.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
            tvStatus.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is NormalItemBeanOne) {
                return
            }
            // Both branches set the sizes because holders are reused. Without the else, a row that
            // once showed metric type 26 at 18/10 dip would keep those small sizes when it is
            // rebound to another metric.
            if (26 == item.metricType) {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            tvTitle.setText(item.title)
            tvValue.text = item.valueShow
            tvUnit.text = item.unit
            tvStatus.text = item.statusShow
            tvStatus.setTextColor(item.statusColor)
            // The listener is replaced on every bind so that the click opens the dialog for the
            // item bound now, not the one from an earlier bind.
            itemView.setOnClickListener {
                dialogShowUtils.showDialog(item, itemView.context)
            }
        }
    }

    inner class NormalViewTwoHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_title)
        private val tvStatus: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_normal_status)

        init {
            tvStatus.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
            tvStatus.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is NormalItemBeanTwo) {
                return
            }
            tvTitle.setText(item.title)
            tvStatus.text = item.statusShow
            tvStatus.setTextColor(item.statusColor)
            itemView.setOnClickListener {
                dialogShowUtils.showDialog(item, itemView.context)
            }
        }
    }

    inner class TipsViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTips: TextView =
            itemView.findViewById(R.id.tv_item_eight_main_tips_value)
        private val scheduleView: ScheduleGradeView_Body =
            itemView.findViewById(R.id.sgvb_item_eight_main_tips)

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is TipsItemBean) {
                return
            }
            val tipsTv = tvTips
            // A non-empty tipsStr takes priority. Otherwise item.tips is used. The custom typeface
            // is applied on every bind, whichever source was used.
            if (item.tipsStr.isNotEmpty()) {
                tipsTv.text = item.tipsStr
            } else {
                tipsTv.setText(item.tips)
            }
            tipsTv.typeface = customTypeface
            val svBody = scheduleView
            // The list and value are pushed even when the list is empty, and only the visibility
            // depends on that emptiness.
            svBody.setList(item.scheduleDataList)
            svBody.setValue(item.value)
            svBody.visibility = if (item.scheduleDataList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    inner class ScatterViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        private val scatterView: ScatterPlotView = itemView.findViewById(R.id.view_scatter_plot)

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is ScatterItemBean) {
                return
            }

            tvTitle.setText(item.title)

            // The axis labels are rebuilt from the adapter helpers on every bind, and then the
            // point list is drawn against them.
            scatterView.setAxisCoordinatesArray(
                this@FourElectrodesMainAdapter.getCoordinatesArrayX(),
                this@FourElectrodesMainAdapter.getCoordinatesArrayY(),
                2001
            )
            scatterView.setDataList(item.list, 2000, 0)
            // Opens the help screen with TYPE_HELP 0. The pulse-wave row uses 1 for the same
            // screen.
            tvTitle.setOnClickListener {
                val intent = Intent(itemView.context, IndexHelpActivity::class.java)
                intent.putExtra("TYPE_HELP", 0)
                itemView.context.startActivity(intent)
            }
        }

    }

    inner class PlusWaveViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        private val lineChartView: LineChartView = itemView.findViewById(R.id.view_line_chart)

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is PulseWaveItemBean) {
                return
            }
            tvTitle.setText(item.title)
            lineChartView.setDataList(item.list, item.max)

            tvTitle.setOnClickListener {
                val intent = Intent(itemView.context, IndexHelpActivity::class.java)
                intent.putExtra(
                    "TYPE_HELP",
                    1
                )
                itemView.context.startActivity(intent)
            }
        }

    }

    inner class BottomDescViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val tvBottom: TextView = itemView.findViewById(R.id.tv_bottom)

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is BottomDescItemBean) {
                return
            }
            tvBottom.setText(item.title)
        }

    }

    inner class GoalAndCompareViewHolder(itemView: View) : MainViewHolder(itemView),
        ThemeColorHolder {
        private val viewGoal: HomeGoalItemView = itemView.findViewById(R.id.view_goal)
        private val clCompare: ConstraintLayout = itemView.findViewById(R.id.cl_compare)
        private val tvCompareTime: TextView = itemView.findViewById(R.id.tv_compare_time)
        private val weightView: HomeCompareItemView = itemView.findViewById(R.id.view_weight)
        private val bmiView: HomeCompareItemView = itemView.findViewById(R.id.view_bmi)
        private val bfrView: HomeCompareItemView = itemView.findViewById(R.id.view_bfr)
        private val viewDividerOne: View = itemView.findViewById(R.id.view_divider_one)
        private val viewDividerTwo: View = itemView.findViewById(R.id.view_divider_two)

        init {
            // Set once because it doesn't depend on the bound item. It does nothing unless the
            // current activity implements TargetWeightListener.
            viewGoal.setOnClickListener {
                (BaseApplication.getInstance().curActivity as? TargetWeightListener)?.jumpToSetGoal(false)
            }
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is GoalAndCompareRecordItemBean) {
                return
            }
            // The goal part is bound before the compare check, so it still shows when there is no
            // comparison.
            viewGoal.bindData(
                item.goalAndCompareBean.goalBean,
                this@FourElectrodesMainAdapter.themeColor
            )
            val compareBean = item.goalAndCompareBean.compareBean
            // When there is no comparison, the whole compare container is hidden and its child
            // views keep whatever they showed from an earlier bind.
            if (compareBean == null) {
                clCompare.visibility = View.GONE
                return
            }

            clCompare.visibility = View.VISIBLE
            tvCompareTime.text = itemView.context.getString(
                R.string.body_fat_scale_vs_time,
                TimeUtils.getTimeMinuteAll(compareBean.compareTime, "/")
            )
            // Weight is always shown when a comparison exists. BMI and body fat rate are optional,
            // each hidden together with its divider.
            weightView.bindData(compareBean.vsWeight, this@FourElectrodesMainAdapter.themeColor)
            bindCompareMetric(bmiView, viewDividerOne, compareBean.vsBmi)
            bindCompareMetric(bfrView, viewDividerTwo, compareBean.vsBfr)
        }

        /**
         * The divider in front of a metric is hidden together with that metric, so a missing value
         * leaves no loose separator line.
         */
        private fun bindCompareMetric(
            metricView: HomeCompareItemView,
            leadingDivider: View,
            compareItem: CompareItemBean?
        ) {
            if (compareItem != null) {
                metricView.visibility = View.VISIBLE
                leadingDivider.visibility = View.VISIBLE
                metricView.bindData(compareItem, this@FourElectrodesMainAdapter.themeColor)
            } else {
                metricView.visibility = View.GONE
                leadingDivider.visibility = View.GONE
            }
        }

        /**
         * Rebuilds the initial and target weight display beans from their stored kilogram values
         * in the current display unit. It writes them back onto the shared goal bean, so later
         * full binds also see the new beans. Only the goal view is redrawn, and the compare
         * section is left untouched.
         */
        fun updateGoal(item: MainItemBean) {
            if (item !is GoalAndCompareRecordItemBean) {
                return
            }
            val goalBean = item.goalAndCompareBean.goalBean
            val unit = BodyFatScaleHelper.showUnit
            val initWeightBean = BodyFatScaleHelper.getShowWeightBean(
                goalBean.initWeightBean.weightKg.toString(),
                "0",
                unit
            )
            val targetWeightBean = BodyFatScaleHelper.getShowWeightBean(
                goalBean.targetWeightBean.weightKg.toString(),
                "0",
                unit
            )
            goalBean.initWeightBean = initWeightBean
            goalBean.targetWeightBean = targetWeightBean

            viewGoal.bindData(
                item.goalAndCompareBean.goalBean,
                this@FourElectrodesMainAdapter.themeColor
            )
        }

        /**
         * Skipped while no theme color has been set. All four views are recolored even when BMI or
         * body fat rate are currently hidden.
         */
        override fun updateThemeColor() {
            if (this@FourElectrodesMainAdapter.themeColor == 0) {
                return
            }
            viewGoal.updateThemeColor(this@FourElectrodesMainAdapter.themeColor)
            weightView.updateThemeColor(this@FourElectrodesMainAdapter.themeColor)
            bmiView.updateThemeColor(this@FourElectrodesMainAdapter.themeColor)
            bfrView.updateThemeColor(this@FourElectrodesMainAdapter.themeColor)
        }
    }

    inner class SortSetViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val imgSortDefault: ImageView = itemView.findViewById(R.id.imgSortDefault)
        private val imgSortErr: ImageView = itemView.findViewById(R.id.imgSortErr)
        private val imgSortHelp: ImageView = itemView.findViewById(R.id.imgSortHelp)

        /**
         * Listeners are set once per holder and act on the adapter's shared list through
         * applySortType, not on the bound item. The help dialog opens only when the current
         * activity exposes a fragment manager.
         */
        init {
            imgSortHelp.setOnClickListener {
                (BaseApplication.getInstance().curActivity?.supportFragmentManager)?.let { fm ->
                    SortSetDialog.newInstance().show(fm, "SortSetDialog")
                }
            }
            imgSortDefault.setOnClickListener {
                applySortType(0)
            }
            imgSortErr.setOnClickListener {
                applySortType(1)
            }
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is SortSetItemBean) {
                return
            }
            // selectType 0 and any other value pick swapped icon sets for the two buttons. The
            // icons come only from the bean, so applySortType must update selectType and then
            // notify.
            if (item.selectType == 0) {
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic3)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic2)
            } else {
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic4)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic)
            }
        }
    }

    /** 散点 Y 轴刻度：由上至下。 */
    private fun getCoordinatesArrayY(): Array<String> {
        // These four labels pair with the X labels from getCoordinatesArrayX, and both are passed
        // to the scatter view on each bind.
        return arrayOf("2000", "1500", "1000", "500")
    }

    /** 散点 X 轴刻度：0～2000。 */
    private fun getCoordinatesArrayX(): SparseArray<String> {
        // The keys are added in ascending order, which is the order SparseArray.append handles
        // without re-sorting. Each key is the axis value where its label is placed.
        return SparseArray<String>().apply {
            append(0, "0")
            append(500, "500")
            append(1000, "1000")
            append(1500, "1500")
            append(2000, "2000")
        }
    }

}
