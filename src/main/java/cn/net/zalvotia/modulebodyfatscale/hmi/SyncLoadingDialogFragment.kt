/*
 * Shows a progress bar while a setting is syncing, and a tick with a done message once
 * refreshStatus(1) is called. The status is kept in a field, so initData can apply a value set
 * earlier. Until initView has looked up the views they are null, and the ?. calls skip them.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.net.zalvotia.modulebodyfatscale.Dialog.BaseDialogFragment
import cn.net.zalvotia.modulebodyfatscale.R

/**
 * The sync state of a setting sent to the scale: 0 syncing (progress), 1 done (tick).
 */
class SyncLoadingDialogFragment : BaseDialogFragment() {

    private var status = 0
    private var imgSuccess: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var tvSync: TextView? = null

    override fun getLayoutId(): Int = R.layout.dialog_loading_sync

    override fun initView(view: View) {
        imgSuccess = view.findViewById(R.id.img_success)
        progressBar = view.findViewById(R.id.progress_bar)
        tvSync = view.findViewById(R.id.tv_sync)
    }

    override fun initData() {
        refreshStatus(status)
    }

    override fun initListener() {
    }

    fun refreshStatus(status: Int) {
        this.status = status
        // Any value other than 1 counts as syncing.
        imgSuccess?.visibility = if (status == 1) View.VISIBLE else View.GONE
        progressBar?.visibility = if (status == 1) View.GONE else View.VISIBLE
        tvSync?.setText(if (status == 1) R.string.body_fat_scale_sync_success else R.string.body_fat_scale_syncing)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SyncLoadingDialogFragment()
    }
}
