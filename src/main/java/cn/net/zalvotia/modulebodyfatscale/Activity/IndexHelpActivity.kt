/*
 * Shows help for one chart as a single-entry list, choosing the title and text from the TYPE_HELP
 * extra. initView wires the back button and the list layout, and initData fills in the heading and
 * the adapter.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.zalvotia.modulebodyfatscale.Adapter.IndexHelpAdapter
import cn.net.zalvotia.modulebodyfatscale.Bean.HelpItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.databinding.Ailink000eActivityIndexHelpBinding

/**
 * Explains a chart of the metric grid. Extra TYPE_HELP: 0 the scatter plot, 1 the pulse wave.
 */
class IndexHelpActivity : BaseBindingActivity<Ailink000eActivityIndexHelpBinding>() {

    /**
     * No title resource is given; the heading is written to tvTitle in initData instead.
     */
    override fun getTitleRes(): Int = 0

    override fun createViewBinding(): Ailink000eActivityIndexHelpBinding = Ailink000eActivityIndexHelpBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvData.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // A missing extra counts as 0 and selects the scatter help. Any other value, not just 1,
        // selects the waveform help.
        val scatter = intent.getIntExtra("TYPE_HELP", 0) == 0
        val title = getString(if (scatter) R.string.body_fat_scale_heart_rate_scatter_plot else R.string.body_fat_scale_characteristic_waveform)
        val content = getString(if (scatter) R.string.body_fat_scale_help_scatter_content else R.string.body_fat_scale_help_wave_content)
        binding.tvTitle.text = title
        // The same title string serves as the heading and as the single entry's title.
        binding.rvData.adapter = IndexHelpAdapter(this, arrayListOf(HelpItemBean(title, content, R.drawable.broad_help_ic)))
    }
}
