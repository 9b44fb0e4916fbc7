/*
 * Shows one help entry, a title with its text and icon, for either the scatter plot or the pulse
 * wave chart.
 */
package zalvotia.net.modulebroadcastscale.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import zalvotia.net.modulebroadcastscale.Adapter.IndexHelpAdapter
import zalvotia.net.modulebroadcastscale.Bean.HelpItemBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.databinding.ActivityIndexHelpBinding

/**
 * Explains a chart of the main screen. Extra TYPE_HELP: 0 the scatter plot, 1 the pulse wave.
 */
class IndexHelpActivity : BaseBindingActivity<ActivityIndexHelpBinding>() {

    /**
     * Returns 0, and the visible title is set on tvTitle in initData instead.
     */
    override fun getTitleRes(): Int = 0

    override fun createViewBinding(): ActivityIndexHelpBinding = ActivityIndexHelpBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvData.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // A missing extra counts as 0 and gives the scatter help, while any other value gives the
        // pulse wave text.
        val scatter = intent.getIntExtra("TYPE_HELP", 0) == 0
        binding.tvTitle.setText(if (scatter) R.string.broad_body_fat_scale_help_scatter_title else R.string.broad_body_fat_scale_help_wave_title)
        val item = if (scatter) {
            HelpItemBean(getString(R.string.broad_body_fat_scale_help_scatter_title), getString(R.string.broad_body_fat_scale_help_scatter_content), R.drawable.broad_help_ic)
        } else {
            HelpItemBean(getString(R.string.broad_body_fat_scale_help_wave_title), getString(R.string.broad_body_fat_scale_help_wave_content), R.drawable.broad_help_ic)
        }
        // The adapter always gets a list of exactly one item.
        binding.rvData.adapter = IndexHelpAdapter(this, arrayListOf(item))
    }
}
