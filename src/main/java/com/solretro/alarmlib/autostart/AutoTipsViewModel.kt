/*
 * Fetches the background-run configuration for a language id and publishes it through configData,
 * which the guide activity observes.
 */
package com.solretro.alarmlib.autostart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.manage.configinfo.ConfigInfoHttpUtils
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean

class AutoTipsViewModel : ViewModel() {

    private val mConfigInfoHttpUtils: ConfigInfoHttpUtils = ConfigInfoHttpUtils()

    /** 网络配置地址 */
    val configData: MutableLiveData<AppConfigurationInfoHttpBean> = MutableLiveData()

    /**请求后台跑的网络配置*/
    fun queryNetConfig(languageId: Int) {
        // Only a non-null success result is posted. postValue lets the callback run on any thread.
        // On failure configData keeps its last value, so the cards remain unchanged.
        mConfigInfoHttpUtils.postAppConfigInfoFaq(languageId, object : OnHttpListener<AppConfigurationInfoHttpBean> {
            override fun onSuccess(data: AppConfigurationInfoHttpBean?) {
                data?.apply {
                    configData.postValue(data)
                }
            }

            override fun onFailed(data: AppConfigurationInfoHttpBean?) {

            }
        })
    }
}
