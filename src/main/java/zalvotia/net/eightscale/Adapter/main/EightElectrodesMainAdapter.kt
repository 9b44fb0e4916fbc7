/*
 * Drives the eight-electrode body-fat scale home screen in a RecyclerView: each entry of the
 * shared, mutable dataList is a MainItemBean whose type picks one of thirteen inner view holders,
 * and each holder's bind ignores items of any other class. The adapter also keeps page state that
 * holders read when they bind: the theme color, a dialog helper and the typeface. Metric rows can
 * be reordered so abnormal results come first; the previous order is kept in a snapshot, and the
 * chosen mode is saved through SPEightbodyfat. String payloads let the goal view or the theme tint
 * be refreshed without a full rebind.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity
import zalvotia.net.eightscale.Activity.IndexHelpActivity
import zalvotia.net.eightscale.Bean.CompareItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.EightScaleHelper
import zalvotia.net.eightscale.Utils.metrics.BiaUtil
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinMassUtil
import zalvotia.net.eightscale.Utils.metrics.WaterWeightUtil
import zalvotia.net.eightscale.View.BodyLimbsView
import zalvotia.net.eightscale.View.HomeCompareItemView
import zalvotia.net.eightscale.View.HomeGoalItemView
import zalvotia.net.eightscale.View.LineChartView
import zalvotia.net.eightscale.View.ScatterPlotView
import zalvotia.net.eightscale.dialog.SortSetDialog
import zalvotia.net.eightscale.viewmodel.SetGoalViewModel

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

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.TimeUtils

/**
 * 电极主界面适配器，展示各检测项、趋势图与健康评分等
 */
class EightElectrodesMainAdapter(
    private val dataList: ArrayList<MainItemBean>,
    private val spanCount: Int,
    private val customTypeface: Typeface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** 详情弹窗展示管理 */
    private val dialogShowUtils = MetricDialogShowHelper()
    /** 定义当前页面主要颜色 */
    private var themeColor = 0

    /** 切换排序前保存的原始顺序 */
    private var defaultOrderSnapshot: ArrayList<MainItemBean>? = null

    /**
     * 设置主题颜色
     */
    fun setThemeColor(themeColor: Int) {
        // Only stores the color. Rows already on screen keep their old tint until they are rebound
        // or receive the "EIGHT_THEME_COLOR" payload. A value of 0 is treated as unset by both
        // updateThemeColor implementations.
        this.themeColor = themeColor
    }

    /**
     * 更新目标设置数据
     */
    fun refreshGoalData(user: User, record: EightBodyFatRecord?) {
        // Uses the first goal-and-compare row. If the list has none, or no record is given,
        // nothing is recomputed or notified.
        val itemIndex = dataList.indexOfFirst {
            it is GoalAndCompareRecordItemBean
        }
        if (itemIndex < 0 || record == null) {
            return
        }
        val goalItem = dataList[itemIndex] as GoalAndCompareRecordItemBean
        val goalBean = goalItem.goalAndCompareBean.goalBean
        val showUnit = EightScaleHelper.showUnit
        // The starting weight is worked out by SetGoalViewModel from the user and record,
        // converted to the unit currently shown.
        goalBean.initWeightBean = SetGoalViewModel().resolveInitWeightBean(user, record, showUnit)
        // The user's stored goal is saved with its own unit. It is converted here so both goal
        // weights use the same display unit.
        goalBean.targetWeightBean = EightScaleHelper.getShowWeightBean(
            user.wieghtGoal, user.weightGoalUnit, showUnit
        )
        // The payload makes onBindViewHolder call only updateGoal on the holder, so the compare
        // block is not rebound.
        notifyItemChanged(itemIndex, "EIGHT_GOAL_CHANGE")
    }

    /**
     * 应用持久化的排序状态（0：默认排序，1：异常优先）
     */
    fun applyPersistedSort() {
        // If the list has no sort row, there is no sort state to restore, and the list is only
        // redrawn.
        val sortItem = dataList.find { it is SortSetItemBean } as? SortSetItemBean
            ?: run {
                notifyDataSetChanged()
                return
            }
        val savedType = SPEightbodyfat.getInstance().metricSortType
        // Dropping the snapshot means the current list order becomes the new default order.
        defaultOrderSnapshot = null
        if (savedType == 1) {
            // selectType is forced to 0 first because applySortType returns early when the
            // requested type already matches. Without this reset, a list whose row already said 1
            // would never be reordered.
            sortItem.selectType = 0
            applySortType(1)
        } else {
            sortItem.selectType = 0
            // The saved mode is not rewritten here. The row is just marked default and redrawn.
            notifyDataSetChanged()
        }
    }

    /**
     * 应用排序类型（0：默认排序，1：异常优先）
     */
    private fun applySortType(selectType: Int) {
        // Switching does nothing without a sort row. Pressing the already-selected mode is also a
        // no-op, so the snapshot is not overwritten by a list that is already sorted.
        val sortItem = dataList.find { it is SortSetItemBean } as? SortSetItemBean
            ?: return
        if (sortItem.selectType == selectType) {
            return
        }
        if (selectType == 0) {
            // Going back to default needs the snapshot taken when abnormal-first was applied.
            // Without a snapshot the call returns before the saved mode changes.
            val snapshot = defaultOrderSnapshot ?: return
            dataList.clear()
            dataList.addAll(snapshot)
            defaultOrderSnapshot = null
            (dataList.find { it is SortSetItemBean } as? SortSetItemBean)?.selectType = 0
        } else {
            // This is a shallow copy of the current order. The same item objects are put back on
            // restore, so any state changed on them while sorted, such as selectType, carries
            // over.
            defaultOrderSnapshot = ArrayList(dataList)
            reorderAbnormalFirst()
            (dataList.find { it is SortSetItemBean } as? SortSetItemBean)?.selectType = 1
        }
        // The mode is saved only after the list was actually changed. applyPersistedSort reads
        // this value back.
        SPEightbodyfat.getInstance().metricSortType = selectType
        // A full refresh is used because many positions can move at once.
        notifyDataSetChanged()
    }

    /**
     * 异常项置顶，稳定排序不修改组内正常/异常的原始顺序
     */
    private fun reorderAbnormalFirst() {
        // The goal/compare, body-composition, score and sort rows stay on top, in their original
        // relative order. Note that the other non-metric rows are all moved below the metrics.
        val headerItems = dataList.filter {
            it is GoalAndCompareRecordItemBean ||
                it is BodyCompositionAnalysisItemBean ||
                it is ScoreItemBean ||
                it is SortSetItemBean
        }
        val metricItems = dataList.filter {
            it is NormalItemBeanOne || it is NormalItemBeanTwo
        }
        // Items that are neither header nor metric rows are collected here. Examples are tips,
        // charts, limbs, BIA and the bottom description.
        val otherItems = dataList.filter {
            it !is GoalAndCompareRecordItemBean &&
                it !is BodyCompositionAnalysisItemBean &&
                it !is ScoreItemBean &&
                it !is SortSetItemBean &&
                it !is NormalItemBeanOne &&
                it !is NormalItemBeanTwo
        }
        val abnormalMetrics = ArrayList<MainItemBean>()
        val normalMetrics = ArrayList<MainItemBean>()
        val unknownMetrics = ArrayList<MainItemBean>()
        // Each group keeps the original order because filter and forEach go through the list front
        // to back. Example: [Score, SortSet, A normal, B abnormal, C status -1, Tips] becomes
        // [Score, SortSet, B, A, C, Tips].
        metricItems.forEach { item ->
            when {
                getMetricStatus(item) == -1 -> unknownMetrics.add(item)
                isAbnormalMetric(item) -> abnormalMetrics.add(item)
                else -> normalMetrics.add(item)
            }
        }
        // The list is rebuilt in place, so the same ArrayList instance passed to the constructor
        // is reordered.
        dataList.clear()
        dataList.addAll(headerItems)
        dataList.addAll(abnormalMetrics)
        dataList.addAll(normalMetrics)
        dataList.addAll(unknownMetrics)
        dataList.addAll(otherItems)
    }

    /**
     * A metric's own status is returned as it is. For any other item the result is -1, the same
     * value that reorderAbnormalFirst treats as unknown.
     */
    private fun getMetricStatus(item: MainItemBean): Int {
        return when (item) {
            is NormalItemBeanOne -> item.status
            is NormalItemBeanTwo -> item.status
            else -> -1
        }
    }

    /**
     * 按指标类型判断状态是否不在正常状态集合内
     */
    private fun isAbnormalMetric(item: MainItemBean): Boolean {
        val status = getMetricStatus(item)
        // An unknown status is never counted as abnormal; such rows are placed last rather than
        // first.
        if (status == -1) {
            return false
        }
        val metricType = when (item) {
            is NormalItemBeanOne -> item.metricType
            is NormalItemBeanTwo -> item.metricType
            else -> return false
        }
        // Each metricType has its own set of statuses that count as normal. Any status outside
        // that set is abnormal. A metricType that is not listed returns false, so that row goes
        // into the normal group.
        val normalStatuses = when (metricType) {
            1, 2, 3, 11, 14, 21, 22, 34, 37, 39, 44 -> intArrayOf(1)
            4, 5, 6, 7, 8, 17, 18, 19, 20, 23, 25, 26, 27, 28 -> intArrayOf(1, 2)
            9 -> intArrayOf(0, 1)
            10, 38, 41 -> intArrayOf(0)
            30 -> intArrayOf(0)
            31 -> intArrayOf(4, 5)
            32 -> intArrayOf(1)
            35 -> intArrayOf(2)
            36 -> intArrayOf(3)
            40 -> intArrayOf(0, 1)
            45 -> intArrayOf(1, 2, 3, 4)
            else -> return false
        }
        // Example: metricType 4 allows {1, 2}, so status 3 returns true. metricType 9 allows {0,
        // 1}, so status 0 returns false.
        return status !in normalStatuses
    }

    /**
     * The return type is narrowed to MainViewHolder, so every holder this adapter creates supports
     * bind. An unknown type throws, so each new MainItemType needs a case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            MainItemType.NORMAL_ONE.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_main_normal_one, parent, false)
                return NormalViewOneHolder(view)
            }
            MainItemType.NORMAL_TWO.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_main_normal_two, parent, false)
                return NormalViewTwoHolder(view)
            }
            MainItemType.TIPS.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_main_tips, parent, false)
                return TipsViewHolder(view)
            }
            MainItemType.SCATTER.type -> {
                val view = inflater
                    .inflate(R.layout.adapter_eight_item_scatter_plot, parent, false)
                return ScatterViewHolder(view)
            }
            MainItemType.PULSE_WAVE.type -> {
                val view = inflater
                    .inflate(R.layout.adapter_eight_item_characteristic_waveform, parent, false)
                return PlusWaveViewHolder(view)
            }
            MainItemType.BOTTOM_DESC.type -> {
                val view = inflater
                    .inflate(R.layout.adapter_eight_main_five, parent, false)
                return BottomDescViewHolder(view)
            }
            MainItemType.SCORE.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_physical_score, parent, false)
                return ScoreViewHolder(view)
            }
            MainItemType.LIMBS.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_body_limbs, parent, false)
                return BodyLimbsViewHolder(view)
            }
            MainItemType.BIA.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_bia, parent, false)
                return BodyBiaViewHolder(view)
            }
            MainItemType.SINGLE_BIA.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_single_bia, parent, false)
                return SingleBiaViewHolder(view)
            }
            MainItemType.BODY_COMPOSITION_ANALYSIS.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_body_composition_analysis, parent, false)
                return BodyCompositionAnalysisViewHolder(view)
            }
            MainItemType.GOAT_AND_COMPARE.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_goal_and_vs, parent, false)
                return GoalAndCompareViewHolder(view)
            }
            MainItemType.SORT_SET.type -> {
                val view = inflater
                    .inflate(R.layout.item_eight_sort_set, parent, false)
                return SortSetViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The int from the item's type enum is the viewType matched in onCreateViewHolder.
        return dataList[position].type.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Each holder is given the item directly. Holders check the item's class and leave the
        // views untouched on a mismatch.
        if (holder is MainViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the RecyclerView base implementation forwards to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Bounds are checked before dataList is indexed by updateGoal, since the list can be
            // reordered in place.
            if (position < 0 || position >= dataList.size) {
                return
            }
            // Partial updates can be merged into one payload list, so every entry is handled. The
            // theme and goal updates can both run in one pass.
            for (payload in payloads) {
                if (payload == "EIGHT_THEME_COLOR") {
                    (holder as? ThemeColorHolder)?.updateThemeColor()
                }
                if (payload == "EIGHT_GOAL_CHANGE") {
                    L.i("这里只更新目标")
                    (holder as? GoalAndCompareViewHolder)?.updateGoal(dataList[position])
                }
            }
        }
    }

    /**
     * 通过资源id获取文字
     */
    private fun getTextByResId(view: View, textResId: Int): String {
        return view.context.resources.getString(textResId)
    }

    /**
     * 配置电极支持X轴坐标系
     */
    private fun getCoordinatesArrayX(): SparseArray<String> {
        // The keys are the X positions and the strings are their labels, at 0, 500, 1000, 1500 and
        // 2000.
        val array = SparseArray<String>().apply {
            append(0, "0")
            append(500, "500")
            append(1000, "1000")
            append(1500, "1500")
            append(2000, "2000")
        }
        return array
    }

    /**
     * 配置电极支持Y轴坐标系
     */
    private fun getCoordinatesArrayY(): Array<String> {
        // These are the Y labels from 2000 down to 500, the reverse order of the X keys.
        return arrayOf("2000", "1500", "1000", "500")
    }

    /**
     * This is implemented by the holders that can re-tint without a full rebind. It is reached
     * through the "EIGHT_THEME_COLOR" payload.
     */
    interface ThemeColorHolder {
        fun updateThemeColor()
    }

    /**
     * 欢迎语
     */
    inner class TipsViewHolder(itemView: View) : MainViewHolder(itemView) {
        /** 欢迎语 */
        private val tvTips: TextView
        /** 欢迎语进度条 */
        private val scheduleView: ScheduleGradeView_Body

        init {
            tvTips = itemView.findViewById(R.id.tv_item_eight_main_tips_value)
            scheduleView = itemView.findViewById(R.id.sgvb_item_eight_main_tips)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is TipsItemBean) {
                return
            }
            // tipsStr takes priority. The string resource tips is used only when tipsStr is empty.
            if (item.tipsStr.isNotEmpty()) {
                tvTips.text = item.tipsStr
            } else {
                tvTips.setText(item.tips)
            }
            tvTips.typeface = customTypeface
            // The progress view gets its data even when it is hidden. It is shown only if
            // scheduleDataList has entries.
            scheduleView.setList(item.scheduleDataList)
            scheduleView.setValue(item.value)
            scheduleView.visibility =
                if (item.scheduleDataList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 详情文本
     */
    inner class NormalViewOneHolder(itemView: View) : MainViewHolder(itemView) {
        /** 标题 */
        private val tvTitle: TextView
        /** 数据值 */
        private val tvValue: TextView
        /** 单位 */
        private val tvUnit: TextView
        /** 状态 */
        private val tvStatus: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_item_eight_main_normal_title)
            tvValue = itemView.findViewById(R.id.tv_item_eight_main_normal_value)
            tvUnit = itemView.findViewById(R.id.tv_item_eight_main_normal_unit)
            tvStatus = itemView.findViewById(R.id.tv_item_eight_main_normal_status)
            // These settings are applied once when the holder is created, since they do not depend
            // on the bound item.
            tvStatus.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            tvStatus.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is NormalItemBeanOne) {
                return
            }
            // Both branches set the text sizes. A recycled view that last showed metricType 40
            // would otherwise keep the smaller 18/10 dip sizes.
            if (40 == item.metricType) {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            tvTitle.setText(item.title)
            tvValue.text = (item.valueShow)
            tvUnit.text = (item.unit)
            tvStatus.text = item.statusShow
            tvStatus.setTextColor(item.statusColor)
            // The click listener is replaced on each bind and captures this item, so the detail
            // dialog shows the row's current data.
            itemView.setOnClickListener { v ->
                dialogShowUtils.showDialog(item)
            }
        }
    }

    /**
     * 标题+结果
     */
    inner class NormalViewTwoHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvTitle: TextView
        /**
         * 标题状态
         */
        private val tvStatus: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_item_eight_main_normal_title)
            tvStatus = itemView.findViewById(R.id.tv_item_eight_main_normal_status)
            tvStatus.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
            tvStatus.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is NormalItemBeanTwo) {
                return
            }
            tvTitle.setText(item.title)
            tvStatus.text = (item.statusShow)
            tvStatus.setTextColor(item.statusColor)
            // As in NormalViewOneHolder, the listener is reset on each bind so the dialog uses the
            // item now shown.
            itemView.setOnClickListener { v ->
                dialogShowUtils.showDialog(item)
            }
        }
    }

    /**
     * Bia
     */
    inner class BodyBiaViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 帮助按钮
         */
        private val ivFaq: AppCompatImageView
        /**
         * 20kHz 右上BIA
         */
        private val tv20RightTopBia: TextView
        /**
         * 20kHz 左上BIA
         */
        private val tv20LeftTopBia: TextView
        /**
         * 20kHz 躯干BIA
         */
        private val tv20BodyBia: TextView
        /**
         * 20kHz 右下BIA
         */
        private val tv20RightBottomBia: TextView
        /**
         * 20kHz 左下BIA
         */
        private val tv20LeftBottomBia: TextView
        /**
         * 100kHz 右上BIA
         */
        private val tv100RightTopBia: TextView
        /**
         * 100kHz 左上BIA
         */
        private val tv100LeftTopBia: TextView
        /**
         * 100kHz 躯干BIA
         */
        private val tv100BodyBia: TextView
        /**
         * 100kHz 右下BIA
         */
        private val tv100RightBottomBia: TextView
        /**
         * 100kHz 左下BIA
         */
        private val tv100LeftBottomBia: TextView

        init {
            ivFaq = itemView.findViewById(R.id.iv_faq)
            tv20RightTopBia = itemView.findViewById(R.id.tv_20_right_top_bia)
            tv20LeftTopBia = itemView.findViewById(R.id.tv_20_left_top_bia)
            tv20BodyBia = itemView.findViewById(R.id.tv_20_body_bia)
            tv20RightBottomBia = itemView.findViewById(R.id.tv_20_right_bottom_bia)
            tv20LeftBottomBia = itemView.findViewById(R.id.tv_20_left_bottom_bia)
            tv100RightTopBia = itemView.findViewById(R.id.tv_100_right_top_bia)
            tv100LeftTopBia = itemView.findViewById(R.id.tv_100_left_top_bia)
            tv100BodyBia = itemView.findViewById(R.id.tv_100_body_bia)
            tv100RightBottomBia = itemView.findViewById(R.id.tv_100_right_bottom_bia)
            tv100LeftBottomBia = itemView.findViewById(R.id.tv_100_left_bottom_bia)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is BiaItemBean) {
                return
            }
            // The same five BiaUtil getters format both beans. The 20kHz values fill the first set
            // of views, and the 100kHz values fill the second.
            tv20RightTopBia.text =
                (BiaUtil.getRightTopBia(item.dualEightBean20kHz))
            tv20LeftTopBia.text =
                (BiaUtil.getLeftTopBia(item.dualEightBean20kHz))
            tv20BodyBia.text = (BiaUtil.getBodyBia(item.dualEightBean20kHz))
            tv20RightBottomBia.text =
                (BiaUtil.getRightBottomBia(item.dualEightBean20kHz))
            tv20LeftBottomBia.text =
                (BiaUtil.getLeftBottomBia(item.dualEightBean20kHz))
            tv100RightTopBia.text =
                (BiaUtil.getRightTopBia(item.dualEightBean100kHz))
            tv100LeftTopBia.text =
                (BiaUtil.getLeftTopBia(item.dualEightBean100kHz))
            tv100BodyBia.text =
                (BiaUtil.getBodyBia(item.dualEightBean100kHz))
            tv100RightBottomBia.text =
                (BiaUtil.getRightBottomBia(item.dualEightBean100kHz))
            tv100LeftBottomBia.text =
                (BiaUtil.getLeftBottomBia(item.dualEightBean100kHz))
            // This help button only opens the general BIA dialog and does not use the item.
            ivFaq.setOnClickListener { v ->
                dialogShowUtils.showBiaDialog()
            }
        }
    }

    /**
     * 单频电极 BIA
     */
    inner class SingleBiaViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 帮助按钮
         */
        private val ivFaq: AppCompatImageView
        /**
         * 右上BIA
         */
        private val tv20RightTopBia: TextView
        /**
         * 左上BIA
         */
        private val tv20LeftTopBia: TextView
        /**
         * 躯干BIA
         */
        private val tv20BodyBia: TextView
        /**
         * 右下BIA
         */
        private val tv20RightBottomBia: TextView
        /**
         * 左下BIA
         */
        private val tv20LeftBottomBia: TextView

        init {
            ivFaq = itemView.findViewById(R.id.iv_faq)
            tv20RightTopBia = itemView.findViewById(R.id.tv_20_right_top_bia)
            tv20LeftTopBia = itemView.findViewById(R.id.tv_20_left_top_bia)
            tv20BodyBia = itemView.findViewById(R.id.tv_20_body_bia)
            tv20RightBottomBia = itemView.findViewById(R.id.tv_20_right_bottom_bia)
            tv20LeftBottomBia = itemView.findViewById(R.id.tv_20_left_bottom_bia)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is SingleBiaItemBean) {
                return
            }
            // Only the 20kHz bean is shown, through the same BiaUtil getters as the dual-frequency
            // row.
            tv20RightTopBia.text =
                (BiaUtil.getRightTopBia(item.dualEightBean20kHz))
            tv20LeftTopBia.text =
                (BiaUtil.getLeftTopBia(item.dualEightBean20kHz))
            tv20BodyBia.text = (BiaUtil.getBodyBia(item.dualEightBean20kHz))
            tv20RightBottomBia.text =
                (BiaUtil.getRightBottomBia(item.dualEightBean20kHz))
            tv20LeftBottomBia.text =
                (BiaUtil.getLeftBottomBia(item.dualEightBean20kHz))
            ivFaq.setOnClickListener { v ->
                dialogShowUtils.showBiaDialog()
            }
        }
    }

    /**
     * 描点图
     */
    inner class ScatterViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvTitle: TextView
        /**
         * 描点图
         */
        private val scatterView: ScatterPlotView

        init {
            tvTitle = itemView.findViewById(R.id.tv_sub_title)
            scatterView = itemView.findViewById(R.id.view_scatter_plot)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is ScatterItemBean) {
                return
            }
            tvTitle.setText(item.title)
            // The axis labels are rebuilt on each bind and passed together with a fixed limit.
            scatterView.setAxisCoordinatesArray(
                getCoordinatesArrayX(),
                getCoordinatesArrayY(),
                2001
            )
            scatterView.setDataList(item.list, 2000, 0)
            // Tapping the title opens IndexHelpActivity with TYPE_HELP 0. The pulse-wave row
            // passes 1 instead.
            tvTitle.setOnClickListener { v ->
                val intent = Intent(itemView.context, IndexHelpActivity::class.java)
                intent.putExtra("TYPE_HELP", 0)
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * 脉搏波
     */
    inner class PlusWaveViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvTitle: TextView
        /**
         * 折线图
         */
        private val lineChartView: LineChartView

        init {
            tvTitle = itemView.findViewById(R.id.tv_sub_title)
            lineChartView = itemView.findViewById(R.id.view_line_chart)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is PulseWaveItemBean) {
                return
            }
            tvTitle.setText(item.title)
            // The maximum comes from the item, unlike the scatter plot's fixed range.
            lineChartView.setDataList(item.list, item.max)
            tvTitle.setOnClickListener { v ->
                val intent = Intent(itemView.context, IndexHelpActivity::class.java)
                intent.putExtra("TYPE_HELP", 1)
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * 身体四肢
     */
    inner class BodyLimbsViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvTitle: TextView
        /**
         * 身体部位
         */
        private val viewLimbs: BodyLimbsView
        /**
         * 平衡结果标题
         */
        private val tvBalanceResultTitle: TextView
        /**
         * 帮助按钮
         */
        private val ivFaq: AppCompatImageView
        /**
         * 平衡结果提示
         */
        private val tvBalanceResultTips: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            viewLimbs = itemView.findViewById(R.id.view_limbs)
            tvBalanceResultTitle = itemView.findViewById(R.id.tv_balance_result)
            ivFaq = itemView.findViewById(R.id.iv_faq)
            tvBalanceResultTips = itemView.findViewById(R.id.tv_balance_result_tips)
            // This listener is set once, so it looks up the item at click time from
            // bindingAdapterPosition. It always reads the row now bound, even after the list was
            // reordered.
            ivFaq.setOnClickListener { v ->
                val position = bindingAdapterPosition
                // bindingAdapterPosition is -1 while the holder is not bound to a position. Those
                // clicks, and positions beyond the list, are ignored.
                if (position < 0 || position >= dataList.size) {
                    return@setOnClickListener
                }
                val item = dataList[position]
                if (item is BodyLimbsItemBean) {
                    dialogShowUtils.showBottomTipsDialog(
                        itemView.context.getString(item.title),
                        item.dialogTipsStr
                    )
                }
            }
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is BodyLimbsItemBean) {
                return
            }
            tvTitle.setText(item.title)
            // The body view gets the whole show bean. Each text line below is hidden when its
            // string is empty, so an empty title or tips string takes no space.
            viewLimbs.setShowDataBean(item.showBean)
            val showBean = item.showBean
            if (showBean.balanceResultTitle.isNotEmpty()) {
                tvBalanceResultTitle.visibility = View.VISIBLE
                tvBalanceResultTitle.text = showBean.balanceResultTitle
            } else {
                tvBalanceResultTitle.visibility = View.GONE
            }
            if (showBean.balanceResultTips.isNotEmpty()) {
                tvBalanceResultTips.visibility = View.VISIBLE
                tvBalanceResultTips.text = showBean.balanceResultTips
            } else {
                tvBalanceResultTips.visibility = View.GONE
            }
        }
    }

    /**
     * 身体成分分析
     */
    inner class BodyCompositionAnalysisViewHolder(itemView: View) :
        MainViewHolder(itemView), ThemeColorHolder {
        /**
         * 用户身体
         */
        private val imgUserBody: AppCompatImageView
        /**
         * 水分值
         */
        private val tvWaterValue: TextView
        /**
         * 脂肪值
         */
        private val tvFatMassValue: TextView
        /**
         * 骨重值
         */
        private val tvBoneMassValue: TextView
        /**
         * 蛋白值
         */
        private val tvProteinMassValue: TextView
        /**
         * 水分图片
         */
        private val imgWater: ImageView
        /**
         * 脂肪图片
         */
        private val imgFat: ImageView
        /**
         * 骨骼图片
         */
        private val imgBone: ImageView
        /**
         * 蛋白质图片
         */
        private val imgProtein: ImageView
        /**
         * 提示语
         */
        private val tvTips: TextView

        init {
            imgUserBody = itemView.findViewById(R.id.img_user_body)
            tvWaterValue = itemView.findViewById(R.id.tv_water_value)
            tvFatMassValue = itemView.findViewById(R.id.tv_fat_mass_value)
            tvBoneMassValue = itemView.findViewById(R.id.tv_bone_mass_value)
            tvProteinMassValue = itemView.findViewById(R.id.tv_protein_mass_value)
            imgWater = itemView.findViewById(R.id.img_water)
            imgFat = itemView.findViewById(R.id.img_fat)
            imgBone = itemView.findViewById(R.id.img_bone)
            imgProtein = itemView.findViewById(R.id.img_protein)
            tvTips = itemView.findViewById(R.id.tv_tips)
        }

        /**
         * A full bind also re-applies the theme color at the end, so a recycled view does not keep
         * the tint of its last row.
         */
        override fun bind(item: MainItemBean, position: Int) {
            if (item !is BodyCompositionAnalysisItemBean) {
                return
            }
            // An empty value string is shown as "--" by getTextShow.
            imgUserBody.setImageResource(item.bodyCompositionAnalysisBean.showImgResId)
            tvWaterValue.text =
                (getTextShow(item.bodyCompositionAnalysisBean.waterWeight))
            tvFatMassValue.text =
                (getTextShow(item.bodyCompositionAnalysisBean.fatWeight))
            tvBoneMassValue.text =
                (getTextShow(item.bodyCompositionAnalysisBean.boneWeight))
            tvProteinMassValue.text =
                (getTextShow(item.bodyCompositionAnalysisBean.proteinWeight))

            val bodyComposition = getTextByResId(
                itemView, R.string.eight_body_fat_scale_body_composition
            )
            val water = getTextByResId(itemView, WaterWeightUtil.TYPE_RES_ID)
            val fat = getTextByResId(itemView, FatMassUtil.TYPE_RES_ID)
            val bone = getTextByResId(itemView, BoneMassUtil.TYPE_RES_ID)
            val protein = getTextByResId(itemView, ProteinMassUtil.TYPE_RES_ID)
            // The tip joins localized names into one line in the form "<composition> <water> +
            // <fat> + <bone> + <protein>".
            val str = "$bodyComposition $water + $fat + $bone + $protein"
            tvTips.text = (str)
            updateThemeColor()
        }

        /**
         * A theme color of 0 means none was set. In that case the icons keep whatever filter they
         * already have.
         */
        override fun updateThemeColor() {
            if (0 != themeColor) {
                imgWater.setColorFilter(themeColor)
                imgFat.setColorFilter(themeColor)
                imgBone.setColorFilter(themeColor)
                imgProtein.setColorFilter(themeColor)
            }
        }

        private fun getTextShow(value: String): String {
            return if (value.isEmpty()) {
                "--"
            } else {
                value
            }
        }
    }

    /**
     * 健康指数
     */
    inner class ScoreViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvTitle: TextView
        /**
         * 值
         */
        private val tvValue: TextView
        /**
         * 提示语
         */
        private val tvScoreTips: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvValue = itemView.findViewById(R.id.tv_value)
            tvScoreTips = itemView.findViewById(R.id.tv_score_tips)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is ScoreItemBean) {
                return
            }
            tvTitle.setText(item.title)
            tvScoreTips.setText(item.tips)
            tvValue.text = (item.value)
        }
    }

    /**
     * 底部说明
     */
    inner class BottomDescViewHolder(itemView: View) : MainViewHolder(itemView) {
        /**
         * 标题
         */
        private val tvBottom: TextView

        init {
            tvBottom = itemView.findViewById(R.id.tv_bottom)
        }

        override fun bind(item: MainItemBean, position: Int) {
            if (item !is BottomDescItemBean) {
                return
            }
            tvBottom.setText(item.title)
        }
    }

    /**
     * 目标与对比
     */
    inner class GoalAndCompareViewHolder(itemView: View) :
        MainViewHolder(itemView), ThemeColorHolder {
        /**
         * 目标
         */
        private val viewGoal: HomeGoalItemView
        /**
         * 对比
         */
        private val clCompare: ConstraintLayout
        /**
         * 对比时间
         */
        private val tvCompareTime: TextView
        /**
         * 体重
         */
        private val weightView: HomeCompareItemView
        /**
         * BMI
         */
        private val bmiView: HomeCompareItemView
        /**
         * 体脂率
         */
        private val bfrView: HomeCompareItemView
        /**
         * 分割线
         */
        private val dividerOne: View
        /**
         * 分割线
         */
        private val dividerTwo: View

        init {
            viewGoal = itemView.findViewById(R.id.view_goal)
            clCompare = itemView.findViewById(R.id.cl_compare)
            tvCompareTime = itemView.findViewById(R.id.tv_compare_time)
            weightView = itemView.findViewById(R.id.view_weight)
            bmiView = itemView.findViewById(R.id.view_bmi)
            bfrView = itemView.findViewById(R.id.view_bfr)
            dividerOne = itemView.findViewById(R.id.view_divider_one)
            dividerTwo = itemView.findViewById(R.id.view_divider_two)
            // The goal editor opens only when the current activity is
            // EightBodyFatScaleMainActivity. Otherwise the tap does nothing.
            viewGoal.setOnClickListener { v ->
                val activity = BaseApplication.getInstance().curActivity
                if (activity is EightBodyFatScaleMainActivity) {
                    activity.jumpToSetGoal(false)
                }
            }
        }

        /**
         * The goal view is always bound. The compare block depends on compareBean, and the whole
         * block is hidden when it is null.
         */
        override fun bind(item: MainItemBean, position: Int) {
            if (item !is GoalAndCompareRecordItemBean) {
                return
            }
            viewGoal.bindData(item.goalAndCompareBean.goalBean, themeColor)
            val compareBean = item.goalAndCompareBean.compareBean
            if (compareBean != null) {
                clCompare.visibility = View.VISIBLE
                // The compare time is formatted with TimeUtils, using "/" as the separator, and
                // placed into a localized string.
                tvCompareTime.text = itemView.context.getString(
                    R.string.eight_body_fat_scale_vs_time,
                    TimeUtils.getTimeMinuteAll(compareBean.compareTime, "/")
                )
                // Weight is always bound when a comparison exists. BMI and body-fat rate may be
                // missing, and bindCompareMetric handles that case.
                weightView.bindData(compareBean.vsWeight, themeColor)
                bindCompareMetric(bmiView, dividerOne, compareBean.vsBmi)
                bindCompareMetric(bfrView, dividerTwo, compareBean.vsBfr)
            } else {
                clCompare.visibility = View.GONE
            }
        }

        /**
         * 对比项无数据时连同前面的分割线一起隐藏
         */
        private fun bindCompareMetric(
            metricView: HomeCompareItemView,
            leadingDivider: View,
            compareItem: CompareItemBean?
        ) {
            // The divider before a metric is shown or hidden with it, so no separator remains in
            // front of an empty slot.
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
         * This applies the color only to the goal view and the three compare views. With 0 it does
         * nothing.
         */
        override fun updateThemeColor() {
            if (0 != themeColor) {
                viewGoal.updateThemeColor(themeColor)
                weightView.updateThemeColor(themeColor)
                bmiView.updateThemeColor(themeColor)
                bfrView.updateThemeColor(themeColor)
            }
        }

        /**
         * This is called through the "EIGHT_GOAL_CHANGE" payload after refreshGoalData. It rebinds
         * only the goal view with the newly computed weights.
         */
        fun updateGoal(item: MainItemBean) {
            if (item !is GoalAndCompareRecordItemBean) {
                return
            }
            viewGoal.bindData(item.goalAndCompareBean.goalBean, themeColor)
        }
    }

    /**
     * 指标排序设置
     */
    inner class SortSetViewHolder(itemView: View) : MainViewHolder(itemView) {
        private val imgSortDefault: ImageView = itemView.findViewById(R.id.imgSortDefault)
        private val imgSortErr: ImageView = itemView.findViewById(R.id.imgSortErr)
        private val imgSortHelp: ImageView = itemView.findViewById(R.id.imgSortHelp)

        init {
            imgSortHelp.setOnClickListener {
                // The help dialog needs the current activity's fragment manager. With no current
                // activity the tap is ignored.
                val activity = BaseApplication.getInstance().curActivity ?: return@setOnClickListener
                activity.supportFragmentManager.let { fm ->
                    SortSetDialog.newInstance().show(fm, "SortSetDialog")
                }
            }

            imgSortDefault.setOnClickListener {
                // The sort buttons call the adapter directly. applySortType reorders dataList,
                // saves the mode and redraws, which also rebinds this row with the new icons.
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
            // The two icon pairs are swapped by selectType, so the images reflect the mode stored
            // on the sort row.
            if (item.selectType == 0) {
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic3)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic2)
            } else {
                imgSortDefault.setImageResource(R.drawable.ailink_000e_home_sort_ic4)
                imgSortErr.setImageResource(R.drawable.ailink_000e_home_sort_ic)
            }
        }
    }

    /**
     * 抽象ViewHolder
     */
    abstract inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 绑定数据
         */
        abstract fun bind(item: MainItemBean, position: Int)
    }
}
