/*
 * Shows body-fat history records, each with its date, weight, BMI and body-fat rate, and colors
 * every value by its status against the bound user's ranges. It also has an edit mode for picking
 * several records to delete. setList stores the records, tint and user, and by default clears the
 * selection, but it does not notify, so the caller must refresh the view afterwards. setIsShow
 * switches edit mode and refreshes everything. The selection lives in a map keyed by createTime;
 * the checkbox click changes it and passes that same map to onSelect, while a tap on the detail
 * area sends the record to onClick.
 */
package zalvotia.net.eightscale.Adapter

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BMIUtil
import zalvotia.net.eightscale.Utils.metrics.WeightUtil
import zalvotia.net.eightscale.databinding.AdapterEightHistoryRecordBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.TextUtils
import com.normevik.modulebase.utils.TimeUtils

/**
 * 历史记录
 */
class HistoryAdapterNew(private val context: Context) : RecyclerView.Adapter<HistoryAdapterNew.ViewHolder>() {

    private var list = listOf<EightBodyFatRecord>()
    private var user: User? = null

    /**
     * Stays 0 until setList supplies a color, and is used to tint both the time icon and the
     * checked icon.
     */
    private var tintColor = 0

    //是否显示删除的选择状态
    private var isShow = false

    //选中待删除的map集合
    private val hashMap = HashMap<Long, EightBodyFatRecord>()

    //点击/选择的监听
    private var onItemClickListener: OnItemClickListener? = null

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }
    /**
     * onSelect receives the adapter's own live map rather than a snapshot, so the listener sees
     * every later change made to it.
     */
    interface OnItemClickListener {
        fun onClick(bodyFatRecord: EightBodyFatRecord)
        fun onSelect(hashMap: HashMap<Long, EightBodyFatRecord>)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //布局
        val adapterEightHistoryRecordBinding = AdapterEightHistoryRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(adapterEightHistoryRecordBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            //时间
            historyTimeTv.text = TimeUtils.getTimeMD1(model.createTime)
            // The try block covers only the metric texts, so a failure in any helper leaves the
            // remaining metrics unwritten while the time icon below is still set.
            try {
                // When no user has been set, none of the three metric views are written in this
                // bind.
                user?.let {user->
                    //体重
                    val weight = AllUnitUtils.getWeightToKg(model.weightUnit,
                        model.weight, model.weightPoint).toFloat()
                    val kg = UnitUtil.weightUnitToString(model.weightUnit)
                    val status = WeightUtil.getStatus(weight, WeightUtil.getSectionArea(user))

                    historyWeightTv.text = TextUtils.setTextbignadsmallandLine(context,
                        null,
                        model.weight,
                        WeightUtil.getCurStatusColor(context, model.weight, status),
                        20,
                        kg,
                        ContextCompat.getColor(context, R.color.grayTextColor),
                        context.getText(WeightUtil.TYPE_RES_ID).toString())


                    //BMI
                    val bmi = BMIUtil.getRealValue(model.bmi)
                    // The BMI status is computed from the real value, while the color lookup uses
                    // the formatted display string together with that status.
                    val bmiShowValue = BMIUtil.getShowValue(BMIUtil.getRealValue(model.bmi))
                    val status1 = BMIUtil.getStatus(bmi, BMIUtil.getSectionArea(user))
                    historyBmiTv.text = TextUtils.setTextbignadsmallandLine(context,
                        null,
                        bmiShowValue,
                        BMIUtil.getCurStatusColor(context, bmiShowValue, status1),
                        18,
                        "",
                        ContextCompat.getColor(context, R.color.grayTextColor),
                        context.getText(BMIUtil.TYPE_RES_ID).toString())

                    //体脂率
                    val realValue = BFRUtil.getRealValue(model.bfr)
                    // Body-fat rate follows the same split as BMI: the status comes from the real
                    // value, and the text and color use the formatted string with a "%" suffix.
                    val showValue = BFRUtil.getShowValue(realValue)
                    val status2 = BFRUtil.getStatus(realValue, BFRUtil.getSectionArea(user))
                    historyBrfTv.text = TextUtils.setTextbignadsmallandLine(context,
                        null,
                        showValue,
                        BFRUtil.getCurStatusColor(context, showValue, status2),
                        18,
                        "%",
                        ContextCompat.getColor(context, R.color.grayTextColor),
                        context.getText(BFRUtil.TYPE_RES_ID).toString())
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            adapterHistoryIv.setImageDrawable(
                ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_history_time_ic, tintColor))
        }
        if(isShow){
            holder.binding.historyDelIv.visibility = View.VISIBLE
            // 复用的 ViewHolder 需按当前条目的选中状态刷新图标
            if (hashMap.containsKey(model.createTime)) {
                holder.binding.historyDelIv.setImageDrawable(
                    ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_themes_choose_bt, tintColor))
            } else {
                holder.binding.historyDelIv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic)
            }
        }
        else{
            // Resets the icon to unchecked outside edit mode, so a reused holder never shows a
            // checked state when edit mode is entered again.
            holder.binding.historyDelIv.visibility = View.GONE
            holder.binding.historyDelIv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 设置体重记录
     */
    fun setList(list: List<EightBodyFatRecord>, tintColor: Int, user: User, clear: Boolean = true) {
        this.list = list
        this.tintColor = tintColor
        this.user = user
        // With clear set to false, earlier picks survive a reload and still match new rows whose
        // createTime is the same.
        if(clear){
            hashMap.clear()
        }
    }

    /**
     * 用于编辑模式操作体重记录
     * @param clear 清除已选数据，默认true
     */
    fun setIsShow(isShow: Boolean, clear: Boolean = true) {
        this.isShow = isShow
        if(clear){
            hashMap.clear()
        }
        // A full refresh is needed because entering or leaving edit mode changes the checkbox
        // visibility on every row.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val adapterEightHistoryRecordBinding: AdapterEightHistoryRecordBinding) : RecyclerView.ViewHolder(adapterEightHistoryRecordBinding.root) {

        val binding = adapterEightHistoryRecordBinding

        init {
            binding.apply {
                //选择删除的数据(编辑状态下的操作)
                historyDelIv. setOnClickListener {
                    val position = bindingAdapterPosition
                    // This check also rejects NO_POSITION, which is -1, for a holder whose row is
                    // being removed.
                    if (position  in list.indices) {
                        val bodyFatRecord = list[position]
                        if (hashMap.containsKey(bodyFatRecord.createTime)){
                            historyDelIv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic)
                            hashMap.remove(bodyFatRecord.createTime)
                        }else{
                            hashMap[bodyFatRecord.createTime] = bodyFatRecord
                            historyDelIv.setImageDrawable(
                                ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_themes_choose_bt, tintColor))
                        }
                        onItemClickListener?.onSelect(hashMap)
                    }
                }
                //查看详情
                linearLayout2.setOnClickListener {
                    // Reads the position at tap time, so a reused holder always reports the record
                    // it currently shows.
                    val position = bindingAdapterPosition
                    if (position  in list.indices) {
                        val bodyFatRecord = list[position]
                        onItemClickListener?.onClick(bodyFatRecord)
                    }
                }
            }
        }
    }
}
