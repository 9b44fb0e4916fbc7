/*
 * An abstract base for Bluetooth screens that applies the saved language, hides the status bar and
 * stores the activity as mContext and mActivity for subclasses. attachBaseContext runs before
 * onCreate, so the localized context is in place before layouts inflate. mContext is assigned only
 * in onCreate, so dp2px must not be called before then.
 */
package com.callatro.moduleblebloodoxygen.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.normevik.mbluetoothlib.BleBaseActivity
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP

open abstract class BaseBleActivity : BleBaseActivity() {

    protected lateinit var mContext: Context
    protected lateinit var mActivity: Activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mActivity = this
        //透明状态栏
        ScreenUtil.hideStateBar(getWindow())
    }


    override fun attachBaseContext(newBase: Context) {
        var context = LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().languageId)
        val configuration = context.resources.configuration

        // 用语言配置包装主题上下文
        val wrappedContext = object : ContextThemeWrapper(context, R.style.Theme_AppCompat_NoActionBar) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                overrideConfiguration?.setTo(configuration)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
        super.attachBaseContext(wrappedContext)
    }

    /**
     * dp转px
     *
     * @param dpValue dp
     * @return px
     */
    protected fun dp2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; at density
        // 2.0, 10.3 dp gives 21 px.
        return (mContext.resources.displayMetrics.density * dpValue + 0.5f).toInt()
    }
}
