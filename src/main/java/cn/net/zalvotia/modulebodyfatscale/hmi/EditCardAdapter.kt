/*
 * Binds CardBean items as a grid of cards plus one divider item, chosen by view type, and runs a
 * shared edit mode in which every card icon shakes. A long press on any item turns the mode on and
 * a tap turns it off. Each toggle rebinds all items, so each holder starts or stops its own
 * animator. dataList is the list owned by the activity and reordered in place by swaps.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.hmi.bean.CardBean
import java.util.Collections

class EditCardAdapter(
    val context: Context,
    val dataList: MutableList<CardBean>
) : RecyclerView.Adapter<EditCardAdapter.CardHolder>() {

    /**
     * Read by every bind and by the holders' listeners. It changes only through startShaking and
     * stopShaking.
     */
    private var isShaking = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val view = when(viewType) {
            TYPE_CARD -> LayoutInflater.from(context).inflate(R.layout.item_card_edit, parent, false)
            else -> LayoutInflater.from(context).inflate(R.layout.item_card_not_display, parent, false)
        }
        return CardHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // Out-of-range positions bind nothing instead of throwing.
        if (position < 0 || position >= dataList.size) {
            return
        }
        val bean = dataList[position]
        holder.bind(bean, isShaking)
    }

    fun startShaking() {
        isShaking = true
        notifyDataSetChanged()
    }

    fun stopShaking() {
        isShaking = false
        notifyDataSetChanged()
    }

    /**
     * Only swaps the list entries. There is no notify call here, so the move must be reported to
     * RecyclerView elsewhere.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        Collections.swap(dataList, fromPosition, toPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type follows the bean, so the divider keeps its layout wherever it is dragged.
        // The divider is the bean with iconRes 0.
        if (dataList[position].iconRes == 0) {
            return TYPE_TIPS
        }
        return TYPE_CARD
    }

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemTextView: TextView = view.findViewById(R.id.tv_item)
        /**
         * Nullable because findViewById returns null when the inflated layout has no index_img
         * view.
         */
        private val itemImgView: ImageView? = view.findViewById(R.id.index_img)
        private var shakeAnimator: ObjectAnimator? = null

        /**
         * Both listeners read the adapter's isShaking field, and a long press returns true, so it
         * does not also trigger the tap that ends shaking.
         */
        init {
            // 长按进入编辑模式
            itemView.setOnLongClickListener {
                if (!isShaking) {
                    (bindingAdapter as? EditCardAdapter)?.startShaking()
                }
                true // 返回 true 表示消费事件
            }
            // 退出编辑模式
            itemView.setOnClickListener {
                if (isShaking) {
                    (bindingAdapter as? EditCardAdapter)?.stopShaking()
                }
            }
        }

        fun bind(bean: CardBean, isShaking: Boolean) {
            val name = context.getString(bean.nameRes)

            itemTextView.text = name
            // The divider bean has iconRes 0, so it only gets its text and never animates.
            if (bean.iconRes != 0) {
                itemImgView?.setImageResource(bean.iconRes)
                if (isShaking) startShakeAnimation(itemView) else stopShakeAnimation(itemView)
            }
        }

        /**
         * Rotates the whole item between -1 and 1 degrees, 60 ms each way, reversing without end.
         * The running check keeps a full rebind from stacking a second animator on the same view.
         */
        private fun startShakeAnimation(view: View) {
            if (shakeAnimator?.isRunning == true) return
            shakeAnimator = ObjectAnimator.ofFloat(view, "rotation", -1f, 1f).apply {
                duration = 60L
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }

        /**
         * Cancelling leaves the view at its current angle, so rotation is reset to 0.
         */
        private fun stopShakeAnimation(view: View) {
            shakeAnimator?.cancel()
            view.rotation = 0f
        }
    }

}
