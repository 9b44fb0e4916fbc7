/*
 * Shows a body type grid and a body shape result from the inherited record and user. initData
 * derives real values for body fat rate, muscle rate and waist-hip ratio. A positive ratio sets
 * the shape text and image; otherwise the shape text, image and title are hidden. It then computes
 * a body type status and attaches a three-column TypeAdapter, which highlights the cell whose
 * position equals that status.
 */
package zalvotia.net.eightscale.ReporeFragment

import zalvotia.net.eightscale.Fragment.BaseFragment
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BodyShapeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyTypeUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil

import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReportBodyFatTypeFragment : BaseFragment()  {


    private var rv_type:RecyclerView?=null
    private var tv_shape:TextView?=null
    private var img_shape:ImageView?=null
    private var tv_title:TextView?=null

    /**
     * This is the position of the highlighted cell. A value outside 0 until STATUS_RES_IDS.size
     * highlights nothing.
     */
    private var status: Int=0

    init {
        LayoutId = R.layout.fragment_eight_report_body_type
    }


    override fun findView(view: View) {
        rv_type = view.findViewById(R.id.rv_type)
        tv_shape = view.findViewById(R.id.tv_shape)
        tv_title = view.findViewById(R.id.tv_result_tips)
        img_shape =view.findViewById(R.id.img_shape)
    }

    override fun initData() {
        if (reportEightBodyFatRecord==null){
            return
        }
        val shapeStr:String
        // Without the grid view nothing is computed, not even the shape part, since rv_type also
        // supplies the context for the shape label.
        if (rv_type != null) {
            val bfrFloat = BFRUtil.getRealValue(reportEightBodyFatRecord!!.bfr)
            val romFloat = MuscleRateUtil.getRealValue(reportEightBodyFatRecord!!.rom)
            val whrFloat = BodyShapeUtil.getRealValue(reportEightBodyFatRecord!!.whr)
            // A ratio of 0 or below counts as unmeasured. A value such as 0.85 shows a shape,
            // while 0 hides the text, image and title.
            if (whrFloat>0){
                val status1 = BodyShapeUtil.getStatus(whrFloat,reportUser.sex)
                if (tv_shape!=null){
                    shapeStr = BodyShapeUtil.getShowStatusStr(rv_type!!.context,whrFloat.toString(),status1)
                    tv_shape!!.text = shapeStr
                }
                if (img_shape!=null){
                    img_shape!!.setImageResource(BodyShapeUtil.getReportShapeImgRes(status1))
                }
            }else{
                if (tv_shape!=null){
                    tv_shape!!.visibility = View.GONE
                }
                if (img_shape!=null){
                    img_shape!!.visibility = View.GONE
                }
                if (tv_title!=null){
                    tv_title!!.visibility = View.GONE
                }

            }

            // status is assigned before the adapter is attached, so the first bind already
            // compares against it.
            status = BodyTypeUtil.getStatus(reportUser,bfrFloat,romFloat)
            rv_type!!.adapter = TypeAdapter()
            // Cells fill rows of three, so position 3 starts the second row.
            rv_type!!.layoutManager = GridLayoutManager(rv_type!!.context, 3)
        }
    }


    override fun uiHandlerMessage(msg: Message) {

    }

    override fun OnclickEvent(viewId: Int) {

    }

    override fun changeTheme(theme: Int) {

    }




    inner class TypeAdapter :RecyclerView.Adapter<TypeHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
                return TypeHolder(LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_eight_report_body_type,
                        parent, false
                    ))
        }

        /**
         * There is one cell per entry in STATUS_RES_IDS, whatever the record holds.
         */
        override fun getItemCount(): Int {
            return BodyTypeUtil.STATUS_RES_IDS.size
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            holder.tvContent.setText(BodyTypeUtil.STATUS_RES_IDS[position])

            // Both branches set selection and color, because a recycled holder would otherwise
            // keep a previous cell's highlight.
            if (status==position){
                holder.tvContent.isSelected=true
                // requireContext throws IllegalStateException if the fragment is detached when
                // binding runs.
                holder.tvContent.setTextColor(ContextCompat.getColor(requireContext(),R.color.public_white))
            }else{
                holder.tvContent.isSelected=false
                holder.tvContent.setTextColor(ContextCompat.getColor(requireContext(),R.color.blackTextColor))
            }


        }

    }
    /**
     * tv_content is looked up once per holder and reused on every rebind.
     */
    inner class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent:TextView=itemView.findViewById(R.id.tv_content)

    }



}
