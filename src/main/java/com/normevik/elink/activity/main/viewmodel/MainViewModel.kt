/*
 * Keeps the HTTP base address in step with the saved language and keeps a repeating online-status
 * post going. updateBaseUrl hands one of two addresses to HttpConfig. refreshOnLineStatus
 * schedules a delayed post through TriggerManager and reschedules itself from inside that action.
 */
package com.normevik.elink.activity.main.viewmodel

import androidx.lifecycle.ViewModel
import com.normevik.httplib.HttpConfig
import com.normevik.httplib.app.user.UserHttpUtils
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TriggerManager

class MainViewModel : ViewModel() {

    val KEY_REFRESH_ONLINE_STATUS: String = "REFRESH_ONLINE_STATUS"
    private val triggerManager by lazy {
        TriggerManager(this)
    }
    private val userHttpUtils: UserHttpUtils by lazy {
        UserHttpUtils()
    }

    /**
     * 根据当前设置的语言切换地址，中文与其它语言使用不同的地址
     */
    fun updateBaseUrl() {
        // Both Chinese script tags share the first address; any other tag returned by
        // getWebLanguage takes the second.
        val address = when (LanguageUtils.getWebLanguage(SP.getInstance().languageId)) {
            "zh-Hans", "zh-Hant" -> "https://app.api.example/"
            else -> {
                "https://ga.app.api.example/"
            }
        }
        HttpConfig.initHttpManageConfig(address)
    }

    // 每10分钟刷新一次在线状态
    fun refreshOnLineStatus() {
        // The delay is 10 × 60 × 1000 = 600,000 ms, registered under KEY_REFRESH_ONLINE_STATUS.
        triggerManager.triggerDelayedEvent(
            KEY_REFRESH_ONLINE_STATUS,
            10 * 60 * 1000L
        ) {
            userHttpUtils.postRefreshOnLineStatus(
                SP.getInstance().appUserId,
                SP.getInstance().token,
                null
            )
            // Calling itself after the post registers the next delayed event, so each run arms the
            // following one.
            refreshOnLineStatus()
        }
    }
}
