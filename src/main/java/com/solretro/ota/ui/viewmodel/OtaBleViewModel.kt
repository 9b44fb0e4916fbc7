/*
 * Runs a Bluetooth firmware update for a screen and turns the manager's callbacks into LiveData.
 * startOta builds an OtaBleManager from the JumpBean's device and file fields, registers this view
 * model as its listener and starts it. The callbacks then post progress as an integer and post
 * status codes 5, 6 or 13. postValue lets these callbacks arrive on any thread. clear forwards to
 * the current manager.
 */
package com.solretro.ota.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.solretro.ota.bean.JumpBean
import com.solretro.ota.listener.OnOtaBleListener
import com.solretro.ota.manager.OtaBleManager
import com.solretro.ota.util.OtaSingleLiveData

class OtaBleViewModel(application: Application) : AndroidViewModel(application), OnOtaBleListener {
    var progressData: OtaSingleLiveData<Int> = OtaSingleLiveData()
    var statusData: OtaSingleLiveData<Int> = OtaSingleLiveData()
    /**
     * Ota蓝牙管理类
     */
    private var manager: OtaBleManager? = null

    /**
     * 开始ota
     * @param jumpBean 跳转参数类
     */
    fun startOta(jumpBean: JumpBean) {
        val builder = OtaBleManager.Builder(getApplication<Application>().applicationContext, jumpBean.otaType).apply {
            /**
             * 设置设备信息
             */
            setDeviceInfo(jumpBean.cid,jumpBean.vid,jumpBean.pid,jumpBean.macAddress)
            /**
             * 设置ota文件路径
             */
            setOtaFilePath_2(jumpBean.otaFilePath)
            setOtaOtherFilePath_2(jumpBean.otaFlashFilePath)
            setOtaListener(this@OtaBleViewModel)
        }
        // Each call replaces the stored manager without clearing the previous one.
        manager = builder.build()
        manager?.startOta()
    }

    override fun onReconnect(macAddress: String) {
        super.onReconnect(macAddress)
    }

    fun clear() {
        manager?.clear()
    }


    override fun onOtaStatus(type: Int) {
        super.onOtaStatus(type)
    }

    override fun onOtaSuccess() {
        statusData.postValue(5)
    }

    override fun onOtaFailure(cmd: Int, err: String?) {
        // A command of 0 or 1 maps to status 6; every other command maps to 13.
        if (cmd == 0 || 1 == cmd) {
          statusData.postValue(6)
        } else {
           statusData.postValue(13)
        }

    }

    override fun onOtaProgress(progress: Float, currentCount: Int, maxCount: Int) {
        // The fraction is truncated, so 99.9 becomes 99.
        progressData.postValue(progress.toInt())
    }

}
