/*
 * Fills the report's body-type panel, which has a body-shape label and image from the record's whr
 * value plus a 3-column grid of body-type labels. onBindData works out a body-type index from
 * body-fat rate and muscle rate and stores it in status. Only then does it install a fresh
 * TypeAdapter, whose bind step reads that field to pick the highlighted cell. Shape text and
 * adapter colors are resolved through a context switched to the language id saved in SP.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BodyShapeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyTypeUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyTypeBinding
import zalvotia.net.eightscale.databinding.ItemEightReportBodyTypeBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP

import java.util.Locale

class ReportBodyFatTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyTypeBinding>(
    context, attrs, defStyleAttr
) {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) = FragmentEightReportBodyTypeBinding.inflate(inflater, parent, attachToParent)

    /**
     * Body-type index shared with TypeAdapter. Each onBindData sets it before creating a new
     * adapter, so the grid needs no notify call to pick it up.
     */
    private var status = 0

    override fun onBindData() {
        val reportEightBodyFatRecord = reportEightBodyFatRecord ?: return
        val reportUser = reportUser ?: return

        val mLanguageId = SP.getInstance()
            .getLanguageId()
        // Context carrying the saved language, used below for the shape string and passed into the
        // adapter for its colors.
        val mContext = LanguageUtils.setDefaultLanguage(context, mLanguageId)
        val cur = mContext.resources.configuration.locale.toString()
        // Locale.CHINESE prints as "zh", so a locale such as "zh_CN" keeps the layout's title,
        // while "en_US" replaces it with "BFR".
        if (!cur.startsWith(Locale.CHINESE.toString())) {
            binding.tvYTitle.setText("BFR")
        }
        //BFR
        val bfr = BFRUtil.getRealValue(reportEightBodyFatRecord.bfr)

        //ROM Muscle Rate
        val rom = MuscleRateUtil.getRealValue(reportEightBodyFatRecord.rom)


        //体型
        val whr = BodyShapeUtil.getRealValue(reportEightBodyFatRecord.whr)
        // A whr of zero or below is treated as absent, so the shape text, image and result tips
        // are hidden instead of showing a status.
        if (whr > 0) {
            val shapeStatus = BodyShapeUtil.getStatus(whr, reportUser.sex)
            binding.tvShape.setText(
                BodyShapeUtil.getShowStatusStr(
                    mContext,
                    whr.toString(),
                    shapeStatus
                )
            )
            binding.imgShape.setImageResource(BodyShapeUtil.getReportShapeImgRes(shapeStatus))
        } else {
            binding.tvShape.setVisibility(GONE)
            binding.imgShape.setVisibility(GONE)
            binding.tvResultTips.setVisibility(GONE)
        }

        //身型
        this.status = BodyTypeUtil.getStatus(reportUser, bfr, rom)
        binding.rvType.setAdapter(TypeAdapter(mContext))
        binding.rvType.setLayoutManager(GridLayoutManager(mContext, 3))
    }

    private inner class TypeAdapter(private val mContext: Context): RecyclerView.Adapter<TypeAdapter.TypeHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = TypeHolder(
            ItemEightReportBodyTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * One cell per entry in BodyTypeUtil.STATUS_RES_IDS; the position doubles as the body-type
         * index compared with status.
         */
        override fun getItemCount() = BodyTypeUtil.STATUS_RES_IDS.size

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            holder.itemBinding.tvContent.setText(BodyTypeUtil.STATUS_RES_IDS[position])
            // The matching cell is marked selected with white text. Every other cell is explicitly
            // reset to unselected with black text, because holders are reused across positions.
            if (status == position) {
                holder.itemBinding.tvContent.setSelected(true)
                holder.itemBinding.tvContent.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.public_white
                    )
                )
            } else {
                holder.itemBinding.tvContent.setSelected(false)
                holder.itemBinding.tvContent.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blackTextColor
                    )
                )
            }
        }

        inner class TypeHolder(val itemBinding: ItemEightReportBodyTypeBinding) :
            RecyclerView.ViewHolder(itemBinding.root)
    }
}
