/*
 * Drives one blood-pressure measurement screen. It looks up the stored device from the address and
 * id that newInstance packs, attaches itself to the SphyDevice for that Bluetooth connection, and
 * draws live readings in an ECG-style trace and a value view. A final reading is converted, saved
 * through SphyAddDataPresenter, flagged on SphyMainNewActivity and opened in SphyReportActivity.
 * Returning from that report, a disconnect of this address, Bluetooth closing or device command 1
 * each ask the parent fragment to close the page. Error statuses appear in a reusable
 * HintDataDialog whose confirm button stops the measurement.
 */
package com.normevik.sphygmometer.test.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.normevik.bluetoothlib.listener.CallbackDisIm
import com.normevik.bluetoothlib.listener.OnCallback
import com.normevik.bluetoothlib.server.ELinkBleServer
import com.normevik.bluetoothlib.utils.BleDensityUtil
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.HintDataDialog
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyMainNewActivity
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.ble.SphyDevice
import com.normevik.sphygmometer.ble.SphyUnitUtil
import com.normevik.sphygmometer.record.view.SphyReportActivity
import com.normevik.sphygmometer.test.contract.SphyAddDataContract
import com.normevik.sphygmometer.test.presenter.SphyAddDataPresenter
import com.normevik.sphygmometer.widget.ECGView
import com.normevik.sphygmometer.widget.SphyValueView

class SphyTestFragment : Fragment(), SphyAddDataContract.View, SphyDevice.onNotifyData,
    OnCallback, HintDataDialog.DialogListener {

    private val TAG = "SphyTestFragment"
    private var sphyAddDataPresenter: SphyAddDataContract.Presenter? = null

    /**
     * Request code for the report activity. onActivityResult closes the page only when this code
     * comes back.
     */
    private val requestCode = 12
    private var mContext: Context? = null
    private var mBleDevice: SphyDevice? = null

    private var mBluetoothService: ELinkBleServer? = null
    private var mAddress: String? = null
    private lateinit var stop_btn: Button
    private lateinit var tip_tv: TextView// 提示文字
    private lateinit var sphy_unit: TextView
    private lateinit var ecgView: ECGView
    private lateinit var sphyValueView: SphyValueView
    private var mDevice: Device? = null
    private var mHintDataDialog: HintDataDialog? = null
    /**
     * Last unit shown on screen. It is seeded from the stored device and compared against the unit
     * of each live reading.
     */
    private var mOldUnit = 0

    /**
     * Tracks whether ecgView is running, so that live readings start it once and the final result
     * stops it once.
     */
    private var startStatus: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sphy_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        mContext = view.context
        val bundle = arguments
        // Setup ends early, with no listeners and no stop handler, when the address is missing.
        // getLong returns 0 for an absent key, so the next return fires only when arguments itself
        // is null. A device not found in the database also ends setup.
        mAddress = bundle?.getString("address") ?: return
        val deviceId = arguments?.getLong("device_id") ?: return
        mDevice = DBHelper.getInstance().findDevice(deviceId) ?: return
        // Needs mAddress to be set first, because the BLE device is looked up by it.
        bindServerListener()
        stop_btn.setOnClickListener {
            mBleDevice?.stopMeasuring()
        }

        val tipsStr1 = getString(R.string.measuring_tips_txt)
        val tipsStr2 = getString(R.string.measuring_tips_content)
        val string = "$tipsStr1$tipsStr2"
        // Only the content part gets the spans. For example, with a 5-character heading and
        // 10-character content, both spans cover indexes 5 to 15, and the heading keeps its normal
        // color and size.
        val startIndex = tipsStr1.length
        val endIndex = string.length
        val color = resources.getColor(R.color.lightGrayTextColor)
        val spanString = SpannableString(string)
        spanString.setSpan(ForegroundColorSpan(color), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanString.setSpan(RelativeSizeSpan(0.8f), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tip_tv.text = spanString

        val mDevUnit = mDevice?.unit1
        // mOldUnit stays 0 when the device has no stored unit.
        mDevUnit?.let {
            mOldUnit = it
        }
        sphy_unit.text = SphyUnitUtil.getBloodPressureUnitStr(mOldUnit)
    }

    private fun initView(view: View) {
        stop_btn = view.findViewById(R.id.stop_btn)
        tip_tv = view.findViewById(R.id.tip_tv)
        sphy_unit = view.findViewById(R.id.sphy_unit)
        ecgView = view.findViewById(R.id.ecgView)
        sphyValueView = view.findViewById(R.id.sphyValueView)
    }

    private fun bindServerListener() {
        CallbackDisIm.getInstance().addListListener(this)
        // Requires a TestContainerFragment parent; the cast throws otherwise. If the service has
        // no device for the address, mBleDevice stays null, so no readings arrive and the stop
        // button does nothing.
        mBluetoothService = (parentFragment as TestContainerFragment).mBluetoothService
        val blueToothDevice = mBluetoothService?.getBleDevice(mAddress)
        if (blueToothDevice != null) {
            mBleDevice = SphyDevice.getInstance(blueToothDevice)
            mBleDevice?.setOnNotifyData(this)
        }
    }

    private fun unbindListener() {
        mBleDevice?.setOnNotifyData(null)
        CallbackDisIm.getInstance().removeListener(this)
    }

    override fun bleOpen() {
    }

    override fun bleClose() {
        closePage()
    }

    override fun onServicesDiscovered(address: String) {
    }

    override fun onDisConnected(mac: String?, code: Int) {
        if (mac == mAddress) {
            closePage()
        }
    }

    override fun getSphyCmd(cmd: Byte) {
        // Only command value 1 closes the page; every other command is ignored.
        if (cmd == 1.toByte()) {
            closePage()
        }
    }

    override fun sphyDataNow(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        L.i(TAG, "舒张压:$dia ,心率:$pul")
        val diastolicNew =
            BleDensityUtil.getInstance().holdDecimals(dia, decimal)
        ecgView.setEcgValue(pul)
        sphyValueView.setValue(
            diastolicNew!!,
            SphyUnitUtil.getToMmhg(diastolicNew.toFloat(), decimal, unit)
        )

        // A unit change from the device is shown on screen, flagged for the main activity, and
        // written back to the stored device, so the next session starts with it.
        if (mOldUnit != unit) {
            mOldUnit = unit
            sphy_unit.text = SphyUnitUtil.getBloodPressureUnitStr(mOldUnit)
            SphyMainNewActivity.sphyUnitIsChanged =true// 单位已经改变
            mDevice?.unit1 = mOldUnit
            DBHelper.getInstance().updateDevice(mDevice)
        }

        // Starts the trace only on the first live reading.
        if (!startStatus) {
            ecgView.start()
            startStatus = true
        }
    }
    /**
     * 测量完成通知
     */
    override fun sphyData(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        L.i(TAG, "舒张压:$dia ,收缩压:$sys ,心率:$pul")
        val testTime = System.currentTimeMillis()
        if(startStatus){
            ecgView.stop()
            startStatus = false
        }

        val diastolicNew =
            BleDensityUtil.getInstance().holdDecimals(dia, decimal)
        val systolicNew =
            BleDensityUtil.getInstance().holdDecimals(sys, decimal)

        // Without arguments or a saved token, the result is neither stored nor opened in the
        // report.
        val bundle = arguments ?: return
        val subUserId = bundle.getLong("subUserID")
        log_i("TAG", "SphyTestFragment onTestSuccess 上传数据 subUserId $subUserId")

        val token = SP.getInstance().token ?: return
        val userId = SP.getInstance().appUserId
        val deviceId = bundle.getLong("device_id")

        // Created lazily on the first result and reused after that; it is detached in onDestroy.
        if (sphyAddDataPresenter == null) {
            sphyAddDataPresenter = SphyAddDataPresenter(this)
        }
        sphyAddDataPresenter?.addSphyDataToDb(userId, token, deviceId, subUserId,
            diastolicNew!!, systolicNew!!, pul, unit, decimal, testTime)

        SphyMainNewActivity.sphyDataIsChanged = true// 数据有改变

        // The report is keyed by the same testTime stored with the record. Its return reaches
        // onActivityResult, which closes the page.
        val intent = Intent(context, SphyReportActivity::class.java)
        intent.putExtra("create_time", testTime)
        intent.putExtra("subUserID", subUserId)
        startActivityForResult(intent, requestCode)
    }

    override fun getErr(status: Byte) {
        // Statuses 0 through 8 each map to a fixed message; any other status leaves the message
        // empty.
        val msgTips: String = when (status.toInt()) {
            0 -> "未找到高压"
            1 -> "无法正常加压，请检查是否插入袖带，或者重新插拔袖带气管"
            2 -> "电量低"
            3 -> "传感器信号异常"
            4 -> "测量结果异常"
            5 -> "腕带过紧或气路堵塞"
            6 -> "测量中压力干扰严重"
            7 -> "压力超 290"
            8 -> "标定数据异常或存储 IC 异常"
            else -> ""
        }

        ecgView.stop()

        val title = getString(R.string.error_tips)
        val spannableStringBuilder = SpannableStringBuilder(title)
        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.publicWarningRed)), 0, title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Reuses the existing dialog by refreshing its content. Otherwise it creates one with this
        // fragment as listener, so its confirm button reaches tvSucceedListener.
        mHintDataDialog?.let {
            it.initData(spannableStringBuilder, msgTips, true, null, "")
            mHintDataDialog?.show()
        } ?: run {
            mHintDataDialog =
                HintDataDialog(this.context!!, spannableStringBuilder, msgTips,
                    true, null, "", this)
            mHintDataDialog?.show()
        }
    }

    override fun tvSucceedListener(v: View?) {
        // Goes through the stop button's handler, which tells the device to stop measuring.
        stop_btn.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log_i("TAG", "SphyTestFragment onActivityResult requestCode $requestCode ")
        if (requestCode == this.requestCode) {
            closePage()
        }
    }

    /**
     * 关闭页面
     */
    private fun closePage() {
        // Reports request code 10 with RESULT_OK to the parent fragment, which does the closing.
        // Without a parent, nothing happens.
        parentFragment?.onActivityResult(10, Activity.RESULT_OK, null)
            ?: return
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from CallbackDisIm, so disconnect and Bluetooth callbacks stop reaching a
        // destroyed view.
        CallbackDisIm.getInstance().removeListener(this)
        ecgView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        sphyAddDataPresenter?.detachView()
        log_i("TAG", "SphyTestFragment onDestroy ")
    }

    companion object {
        /**
         * Packs the address, sub-user id and device id under the keys that onViewCreated and
         * sphyData read back.
         */
        fun newInstance(address: String, subUserId: Long, deviceId: Long): SphyTestFragment {
            val fragment = SphyTestFragment()
            val bundle = Bundle()
            bundle.putString("address", address)
            bundle.putLong("subUserID", subUserId)
            bundle.putLong("device_id", deviceId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
