/*
 * Base activity that inflates a view-binding layout, applies a stored theme color, sets the status
 * bar style and wires a shared title bar before handing off to subclass hooks. onCreate fixes the
 * order: theme color and window setup run before super.onCreate, then the binding is created and
 * set as content, then the toolbar, initView, initData and initListener follow. Title bar views
 * are looked up by id and skipped when the layout lacks them. A lazily created loading dialog
 * helper is shared by the show and hide calls.
 */
package zalvotia.net.modulebroadcastscale.Activity

import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.normevik.modulebase.BaseLanguageActivity
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.LoadingDialogUtil
import com.normevik.modulebase.utils.ScreenUtil

abstract class BaseBindingActivity<VB : ViewBinding> : BaseLanguageActivity() {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
        private set

    protected var themeColor: Int = 0
        private set

    private val loadingDialogUtil by lazy { LoadingDialogUtil(supportFragmentManager) }

    open fun getBackIcon(): Int = R.mipmap.body_fat_back_bt

    open fun isWhiteStatusColor(): Boolean = true

    abstract fun getTitleRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before initWindow and super.onCreate so overrides of initWindow can already use it.
        themeColor = getShowThemeColor()
        initWindow()
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        initToolbar()
        initView()
        initData()
        initListener()
    }

    protected open fun initWindow() {
        changeStatusBar(isWhiteStatusColor())
    }

    private fun initToolbar() {
        binding.root.findViewById<ImageView>(R.id.title_back)?.let { back ->
            back.setImageResource(getBackIcon())
            ScreenUtil.setViewTopMargin(back)
            back.setOnClickListener { finishCurActivity() }
        }
        binding.root.findViewById<TextView>(R.id.title_tv)?.let { title ->
            if (getTitleRes() != 0) {
                // A title resource of 0 keeps the layout's own text.
                title.text = getString(getTitleRes())
            }
        }
    }

    protected open fun finishCurActivity() {
        finish()
    }

    protected open fun getShowThemeColor(): Int {
        val colors = resources.getIntArray(R.array.theme_color)
        val index = SPBroadCastBodyFat.getInstance().themeColor
        // The stored preference value indexes the array directly, so index 2 returns the third
        // color.
        return colors[index]
    }

    protected fun setupThemeTopBar(topBarBg: Int, backIconColor: Int, rightIcon: Int) {
        // A value of 0 leaves the background or back icon unchanged, while a rightIcon of 0 hides
        // the right button.
        if (topBarBg != 0) {
            binding.root.findViewById<ConstraintLayout>(R.id.cl_title)?.setBackgroundColor(topBarBg)
        }
        binding.root.findViewById<ImageView>(R.id.title_right)?.let { right ->
            if (rightIcon != 0) {
                right.setImageResource(rightIcon)
                right.visibility = View.VISIBLE
            } else {
                right.visibility = View.GONE
            }
        }
        binding.root.findViewById<ImageView>(R.id.title_back)?.let { back ->
            if (backIconColor != 0) {
                // Replaces the plain back image from initToolbar with a tinted copy of the same
                // getBackIcon resource.
                back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, getBackIcon(), backIconColor))
            }
        }
    }

    protected fun changeStatusBar(isWhite: Boolean = true) {
        ScreenUtil.hideStateBar(window)
        if (isWhite) {
            ScreenUtil.setWhiteStateBar(window, true)
        } else {
            ScreenUtil.setBlackStateBar(window, true)
        }
    }

    /**
     * The timeout, 30 by default, is passed through unchanged; LoadingDialogUtil decides its unit.
     */
    protected fun showLoadingDialog(timeOut: Int = 30) {
        loadingDialogUtil.showLoading(timeOut)
    }

    protected fun hideLoadingDialog() {
        loadingDialogUtil.dismissLoading()
    }

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * Empty by default and called last in onCreate.
     */
    protected open fun initListener() {}
}
