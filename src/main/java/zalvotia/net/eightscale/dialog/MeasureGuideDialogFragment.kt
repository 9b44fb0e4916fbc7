/*
 * Shows a bottom-anchored dialog with a carousel of three measuring-guide pages, each an image
 * plus a text. onCreateView inflates the binding, and initData gives the pager an adapter that
 * reports Int.MAX_VALUE items and maps every position back onto the three pages with a modulo.
 * onResume starts a coroutine that moves one page forward every intervalTime, and onPause cancels
 * it. Tapping close saves the inverse of the "no remind" toggle through SPEightbodyfat, keyed by
 * the app version code, then dismisses.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.DialogMeasuringGuideBinding
import zalvotia.net.eightscale.databinding.ItemMeasureGuideBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.normevik.modulebase.utils.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 测量指导对话框
 */
class MeasureGuideDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; the binding getter throws a NullPointerException if it is read before
     * then.
     */
    private var _binding: DialogMeasuringGuideBinding? = null
    private val binding get() = _binding!!

    /**
     * Flipped by each tap on tvNoRemind; its inverse is what the close button saves.
     */
    private var isNoRemind = false
    /** 轮播间隔（毫秒） */
    private val intervalTime = 2000L
    /** 协程 Job：用于管理自动轮播（支持 launch/delay/cancel） */
    private var carouselJob: Job? = null

    /**底部展示*/
    init{
        mCancelBlank = false
        // initParams reads mBottom and mWidthPercentage back, which gives a full-width window
        // pinned to the bottom of the screen.
        mBottom = true
        mWidthPercentage = 1f
    }

    /**
     * The order of this list is the order in which the carousel shows the pages.
     */
    private val dataList: List<GuideItem> by lazy {
         listOf<GuideItem>(
            GuideItem(
                R.drawable.eight_home_tips_pic1,
                R.string.eight_body_fat_scale_measure_guide_tips_1
            ),
            GuideItem(
                R.drawable.eight_home_tips_pic2,
                R.string.eight_body_fat_scale_measure_guide_tips_2
            ),
            GuideItem(
                R.drawable.eight_home_tips_pic3,
                R.string.eight_body_fat_scale_measure_guide_tips_3
            ),
        )
    }

    companion object {
        const val TAG = "MeasureGuideDialogFragment"

        @JvmStatic
        fun newInstance(): MeasureGuideDialogFragment {
            return MeasureGuideDialogFragment()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMeasuringGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {


        binding.imgClose.setOnClickListener {
            // Ticking "no remind" stores false here and leaving it unticked stores true, both
            // under the current version code.
            SPEightbodyfat.getInstance()
                .setShowMeasureDialog(AppUtils.getVersionCode(context), !isNoRemind)
            dismissAllowingStateLoss()
        }

        binding.tvNoRemind.setOnClickListener {
            // Each tap flips the flag and swaps the start drawable between the checked icon and
            // the unchecked icon.
            isNoRemind = !isNoRemind
            val checkImg = if (isNoRemind) {
                R.mipmap.eight_body_fat_home_no_tips_icon2
            } else {
                R.mipmap.eight_body_fat_home_no_tips_icon1
            }
            binding.tvNoRemind.setCompoundDrawablesRelativeWithIntrinsicBounds(checkImg, 0, 0, 0)
        }
    }

    override fun initParams() {
        //初始化
        dialog?.let {
            val displayMetrics = activity?.resources?.displayMetrics
            it.window?.run {
                // The window is screen width times mWidthPercentage wide and 66% of screen height
                // tall; for example, a 1080×2400 screen gives 1080×1584.
                displayMetrics?.let { metrics -> setLayout((metrics.widthPixels * mWidthPercentage).toInt(),(metrics.heightPixels * 0.66f).toInt()) }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The edited attributes are assigned back to the window so the dim amount and the
                // bottom gravity take effect.
                attributes.apply {
                    if(mBackground) dimAmount = .5f else dimAmount = 0f
                    if(mBottom) gravity = Gravity.BOTTOM
                }.also { attributes = it }
            }
        }
    }

    override fun initData() {
        val adapter = GuideAdapter(dataList)
        binding.viewPage.adapter = adapter
        // Swiping is disabled, so only the auto-scroll coroutine changes pages.
        binding.viewPage.isUserInputEnabled = false
         //从 Int.MAX_VALUE 的中间位置开始，并对齐到第一项
        val middlePosition = Int.MAX_VALUE / 2
        // This rounds down to a multiple of the page count so the start shows page 0; for example,
        // 1073741823 % 3 is 0, so the pager starts at 1073741823.
        val realPosition = middlePosition - (middlePosition % adapter.getRealCount())
        binding.viewPage.setCurrentItem(realPosition, false)
    }

    /** 启动自动轮播,每 intervalTime 毫秒执行一次滚动。 */
    private fun startAutoScroll() {
        // 防止重复启动轮播任务.确保只有一个 Job 在运行。
        stopAutoScroll()
        // The loop never exits by itself and ends only through stopAutoScroll, called from
        // onPause, or when the fragment's lifecycle scope is destroyed.
        carouselJob = lifecycleScope.launch {
            while (true) {
                delay(intervalTime)
                // For example, from 1073741823 the next item is 1073741824, which maps to page
                // index 1.
                val next = binding.viewPage.currentItem + 1
                binding.viewPage.setCurrentItem(next, true) // 平滑动画
            }
        }
    }

    /**
     * 安全取消轮播。使用 carouselJob?.cancel()：如果 Job 存在则取消，不存在也不会抛异常。
     */
    private fun stopAutoScroll() {
        carouselJob?.cancel()
        carouselJob = null
    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()
    }

    // 安全关闭弹框
    fun hideDialog() {
        // Dismisses only while attached and not already being removed, and allows state loss so
        // the call still works after the state has been saved.
        if (isAdded && !this.isRemoving) {
            dismissAllowingStateLoss()
        }
    }

    data class GuideItem(
        val imageResId: Int,
        val descriptionResId: Int
    )

    /**
     * The class is inner so onBindViewHolder can read the fragment's context.
     */
    inner class GuideAdapter(
        private val guideList: List<GuideItem>
    ) : RecyclerView.Adapter<GuideViewHolder>() {

        // 原始数据数量
         fun getRealCount(): Int = guideList.size

        // 总数设为很大，实现“无限”
        override fun getItemCount(): Int {
            // An empty list reports zero items, so onBindViewHolder never runs its modulo with a
            // zero divisor.
            return if (guideList.isEmpty()) 0 else Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
            val viewBinding = ItemMeasureGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GuideViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
            // 关键：用取模映射到真实数据
            val realPosition = position % guideList.size
            val item = guideList[realPosition]

            holder.viewBinding.imgGuide.setImageResource(item.imageResId)
            // While the fragment is detached the context is null, and the text falls back to
            // empty.
            holder.viewBinding.tvGuideContent.text = context?.getString(item.descriptionResId) ?: ""
        }
    }

    class GuideViewHolder(
        val viewBinding: ItemMeasureGuideBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
