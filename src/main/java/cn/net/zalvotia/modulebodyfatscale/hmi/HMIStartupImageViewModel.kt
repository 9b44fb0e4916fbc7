/*
 * Runs the custom startup image flow for the scale screen through HMIBodyFatBleUtils callbacks.
 * getScreenResolution registers this ViewModel as the listener and asks for the resolution;
 * onScreenResolution stores it and then asks whether a custom image exists.
 * sendCustomStartupBitmap first asks the device to clear its image, and only a successful clear
 * reply makes onClearImage scale and send the bitmap. One timer key guards each stage: if no
 * progress arrives within its delay, diyImageSuccessData receives false, and a completed transfer
 * cancels the timers.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.net.zalvotia.modulebodyfatscale.Util.TriggerManager
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIBodyFatBleUtils
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIListener

import com.normevik.bluetoothlib.AILinkBleManager
import com.normevik.modulebase.utils.SingleLiveData

class HMIStartupImageViewModel : ViewModel(), HMIListener {
    //同步状态，0：同步中
    val syncStatusData = SingleLiveData<Int>()
    // 屏幕分辨率，0: width, 1: height
    val screenResolutionData = SingleLiveData<IntArray>()
    // diy 图片是否存在
    val diyImageExistData by lazy { SingleLiveData<Boolean>() }
    // diy 图片是否上传成功
    val diyImageSuccessData by lazy { SingleLiveData<Boolean>() }
    // 恢复默认状态
    val diyResetData by lazy { SingleLiveData<Boolean>() }
    // 自定义图片
    val diyBitmapData by lazy { SingleLiveData<Bitmap>() }

    /**
     * Every timeout uses this one key, so each new stage arms its timer under the same name as the
     * stage before it.
     */
    private val MSG_DIY_TIME_OUT = "MSG_DIY_TIME_OUT"
    private val DIY_TIME_OUT_MILLIS: Long = 3000
    /**
     * The longer delay is used only after the clear reply, while waiting for the first image
     * package.
     */
    private val DIY_FIRST_PACKAGE_TIME_OUT_MILLIS: Long = 8000  // 首包等待超时时间

    private val triggerManager = TriggerManager(viewModelScope)

    private fun getDIYImage() {
        HMIBodyFatBleUtils.getInstance()?.getDIYImage()
    }

    fun getScreenResolution() {
        HMIBodyFatBleUtils.getInstance()?.let {
            it.setHmiListener(this)
            it.getScreenResolution()
        }
    }

    fun restoreDefaultImage() {
        HMIBodyFatBleUtils.getInstance()?.sendRestoreDefault()
    }

    /**
     * getScreenResolution must have run first, because it registers the listener and onClearImage
     * needs the stored resolution.
     */
    fun sendCustomStartupBitmap(bitmap: Bitmap) {
        syncStatusData.postValue(0)
        HMIBodyFatBleUtils.getInstance()?.let {
            it.sendClearDIYImage()
            // Set with value rather than postValue so the bitmap is available at once when
            // onClearImage reads it; this requires the main thread.
            diyBitmapData.value = bitmap
        }
        // Armed even when no device instance exists, so that case ends as a failure after 3 s.
        triggerManager.triggerDelayedEvent(MSG_DIY_TIME_OUT, DIY_TIME_OUT_MILLIS) {
            diyImageSuccessData.postValue(false)
        }
    }

    private fun resizeBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }


    /**
     * 屏幕分辨率返回
     */
    override fun onScreenResolution(width: Int, height: Int) {
        screenResolutionData.postValue(intArrayOf(width, height))
        // 获取 diy 图片
        getDIYImage()
    }

    /**
     * 查询开机画面图片，是否存在自定义图片
     * @param status 是否存在自定义图片， 1:存在
     */
    override fun onGetStartupImage(status: Int) {
        diyImageExistData.postValue(status == 1)
    }

    /**
     * 恢复开机画面图片默认状态
     * @param status 0:成功
     */
    override fun onRestoreDefaults(status: Int) {
        diyResetData.postValue(status == 0)
    }

    /**
     * 清除自定义图片的返回状态码
     */
    override fun onClearImage(status: Int) {
        if (status == 0) {
            /**
             * 自定义图片尺寸与屏幕分辨率不一致时，按屏幕分辨率缩放
             */
            var bitmap = diyBitmapData.value
            if (bitmap != null) {
                // If no resolution has been stored, nothing is sent, and the 8 s timer below ends
                // the attempt as a failure.
                screenResolutionData.value?.apply {
                    val width = get(0)
                    val height = get(1)
                    // Scaling ignores aspect ratio, so a 1080x1920 bitmap on a 480x800 screen is
                    // stretched to exactly 480x800.
                    if (width != bitmap.width || height != bitmap.height) {
                        bitmap = resizeBitmap(bitmap, width, height)
                    }
                    Log.i("StartupImage", "bitmap width = ${bitmap.width}, heigth = ${bitmap.height}")
                    HMIBodyFatBleUtils.getInstance()?.sendCustomStartupImage(bitmap)
                }
            }
            triggerManager.triggerDelayedEvent(MSG_DIY_TIME_OUT, DIY_FIRST_PACKAGE_TIME_OUT_MILLIS) {
                diyImageSuccessData.postValue(false)
            }
        }
    }

    /**
     * 发送自定义开机画面图片数据的包状态
     * @param count 当前包数
     * @param all 总包数
     */
    override fun onSetStartupImage(all: Int, count: Int) {
        // Completion is detected only when the two counts are equal, such as all 120 and count
        // 120; each earlier package arms the 3 s timeout again.
        if (all == count) {
            // 传输完成
            diyImageSuccessData.postValue(true)
            triggerManager.cancelAllDelayedEvents()
        } else {
            // 未传输完成，重置超时定时器
            triggerManager.triggerDelayedEvent(MSG_DIY_TIME_OUT, DIY_TIME_OUT_MILLIS) {
                diyImageSuccessData.postValue(false)
            }
        }
    }

    /**
     * The card callbacks belong to HMIListener but this screen does not use them.
     */
    override fun onCardOrder(isSet: Boolean, arrayList: ArrayList<Int>) {  }
    override fun onCardSupport(arrayList: ArrayList<Int>) {  }

    /**
     * Counts as connected only if a device instance exists and the manager still holds a device
     * with its MAC address.
     */
    fun isBleConnected(): Boolean {
        return HMIBodyFatBleUtils.getInstance() != null &&
                AILinkBleManager.getInstance().getBleDevice(HMIBodyFatBleUtils.getInstance().bleDevice.mac) != null
    }

}
