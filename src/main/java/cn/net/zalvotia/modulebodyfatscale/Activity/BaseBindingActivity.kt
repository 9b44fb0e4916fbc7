/*
 * Provides a generic base for screens built on a view binding. onCreate first reads the theme
 * colour and styles the status bar, then inflates the binding and runs the subclass hooks in a
 * fixed order. The toolbar setup looks up optional back, title and right views by id in the bound
 * layout, so layouts without them still work. Subclasses can restyle the top bar with
 * setupThemeTopBar and show or hide a loading dialog through one lazily created helper.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat

import com.normevik.modulebase.BaseLanguageActivity
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.LoadingDialogUtil
import com.normevik.modulebase.utils.ScreenUtil

abstract class BaseBindingActivity<VB : ViewBinding> : BaseLanguageActivity() {

    protected lateinit var binding: VB
        private set
    protected var themeColor: Int = 0
        private set
    open val backIcon = R.mipmap.body_fat_back_bt
    open val isWhiteStatusColor = true
    abstract fun getTitleRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // themeColor and the window are set before super.onCreate and before binding exists, so an
        // override of getShowThemeColor or initWindow must not read binding, but initView can rely
        // on themeColor.
        themeColor = getShowThemeColor()
        initWindow()
        super.onCreate(savedInstanceState)
        // binding must be assigned before setContentView and initToolbar, which both read
        // binding.root; the hooks then run as initView, initData, initListener.
        binding = createViewBinding()
        setContentView(binding.root)
        initToolbar()
        initView()
        initData()
        initListener()
    }

    protected open fun initWindow() {
        changeStatusBar(isWhiteStatusColor)
    }

    private fun initToolbar() {
        val backView = binding.root.findViewById<ImageView>(R.id.title_back)
        // findViewById returns null when the layout has no title_back, and then the back button
        // setup is skipped.
        backView?.apply {
            setImageResource(backIcon)
            ScreenUtil.setViewTopMargin(backView)
            setOnClickListener {
                finishCurActivity()
            }
        }
        val titleView = binding.root.findViewById<TextView>(R.id.tv_title)
        // A title resource of 0 leaves the title text untouched.
        if (titleView != null && getTitleRes() != 0) {
            titleView.setText(getString(getTitleRes()))
        }
    }

    protected open fun finishCurActivity() {
        finish()
    }

    protected open fun getShowThemeColor(): Int {
        val colors = resources.getIntArray(R.array.theme_color)
        // The stored theme index selects an entry of the theme_color array; an index outside the
        // array throws.
        return colors[SPbodyfat.getInstance().themeColor]
    }

    /**
     * 设置标题栏主题色和图标
     *
     * @param bgColor   标题栏背景
     * @param iconColor 返回按钮图标颜色
     * @param rightIcon 右侧图标 0代表隐藏
     */
    protected fun setupThemeTopBar(bgColor: Int, iconColor: Int, rightIcon: Int) {
        // A zero colour keeps the default background or back icon, while a zero rightIcon hides
        // the right icon.
        if (bgColor != 0) {
            binding.root.findViewById<ConstraintLayout>(R.id.cl_title)?.setBackgroundColor(bgColor)
        }
        binding.root.findViewById<ImageView>(R.id.title_right)?.apply {
            if (rightIcon == 0) {
                visibility = View.GONE
            } else {
                setImageResource(rightIcon)
                visibility = View.VISIBLE
            }
        }
        if (iconColor != 0) {
            binding.root.findViewById<ImageView>(R.id.title_back)?.setImageDrawable(
                ChangeIconColorUtil.getTintDrawable(this, backIcon, iconColor)
            )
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

    protected abstract fun createViewBinding(): VB
    protected abstract fun initView()
    protected abstract fun initData()
    protected open fun initListener() {}

    /**
     * The helper is created on first use with the fragment manager, so show and hide act on the
     * same instance.
     */
    private val loadingDialogUtil: LoadingDialogUtil by lazy { LoadingDialogUtil(supportFragmentManager) }

    protected fun showLoadingDialog(timeOut: Int = 30) {
        loadingDialogUtil.showLoading(timeOut)
    }

    protected fun hideLoadingDialog() {
        loadingDialogUtil.dismissLoading()
    }
}
