/*
 * Runs one blood pressure measurement on a BLE device and shows its live and final readings.
 * newInstance puts the address, sub-user id and device id into the arguments, and onViewCreated
 * reads them to find the stored Device and bind to the device through the parent's ELinkBleServer.
 * Live readings in sphyDataNow update the value view, start the ECG animation and save unit
 * changes. The final reading in sphyData stops the animation, hands the values to
 * SphyAddDataPresenter and opens SphyReportActivity. A disconnect, Bluetooth turning off, command
 * 1 or a return from the report all call closePage, and the listeners stay registered until
 * onDestroy.
 */
package com.normevik.module4GSphygmometer.test.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyMainNewActivity
import com.normevik.module4GSphygmometer.ble.SphyDevice
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.record.view.SphyReportActivity
import com.normevik.module4GSphygmometer.test.contract.SphyAddDataContract
import com.normevik.module4GSphygmometer.test.presenter.SphyAddDataPresenter
import com.normevik.module4GSphygmometer.widget.ECGView
import com.normevik.module4GSphygmometer.widget.SphyValueView
import com.normevik.modulebase.dialog.HintDataDialog
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP

class SphyTestFragment : Fragment(), SphyAddDataContract.View, SphyDevice.onNotifyData,
    OnCallback,
    HintDataDialog.DialogListener {
    /**
     * onActivityResult matches this code so that returning from SphyReportActivity closes the
     * page.
     */
    private val requestCode = 12
    private val TAG = "SphyTestFragment"
    private lateinit var stop_btn: Button
    private lateinit var tip_tv: TextView
    private lateinit var sphy_unit: TextView
    private lateinit var ecgView: ECGView
    private lateinit var sphyValueView: SphyValueView
    private var mBleDevice: SphyDevice? = null
    private var mAddress: String? = null
    private var mBluetoothService: ELinkBleServer? = null
    /**
     * Set by the first live reading and cleared by the final one, so the ECG animation starts and
     * stops once per measurement.
     */
    private var startStatus = false
    private var sphyAddDataPresenter: SphyAddDataContract.Presenter? = null
    private var mDevice: Device? = null
    private var mContext: Context? = null
    private var mHintDataDialog: HintDataDialog? = null

    private var mOldUnit = 0//记录上一次的单位
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sphymometer_4g_fragment_sphy_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        mContext = view.context
        // Without an address, onViewCreated returns before any listener, click handler or tip text
        // is set up.
        arguments?.getString("address")?.also {
            mAddress = it
        } ?: return
        // getLong gives 0 for a missing key, so this return fires only when the arguments are
        // null; a null result from findDevice also returns early.
        mDevice =
            DBHelper.getInstance().findDevice(arguments?.getLong("device_id")
                ?: return) ?: return
        // Must follow the mAddress assignment, because the BLE device is looked up by that
        // address.
        bindServerListener()
        stop_btn.setOnClickListener {
            mBleDevice?.stopMeasuring()
        }

        val tipsTitle = getString(R.string.measuring_tips_txt)
        val tipsContent = getString(R.string.measuring_tips_content)
        val tipsText: String = tipsTitle + tipsContent
        // Only tipsContent gets the smaller, lighter style. For example, with tipsTitle of 5 chars
        // and tipsContent of 7, the spans cover indices 5 to 12.
        val startSpanIndex = tipsTitle.length//设置小字体的起始位置
        val endSpanIndex = tipsText.length
        val smallTextColor = resources.getColor(R.color.lightGrayTextColor)
        val tipsSpan = SpannableString(tipsText)
        tipsSpan.setSpan(ForegroundColorSpan(smallTextColor), startSpanIndex, endSpanIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipsSpan.setSpan(RelativeSizeSpan(0.8f), startSpanIndex, endSpanIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tip_tv.text = tipsSpan
        // mDevice is non-null here after the early returns; a null unit1 leaves mOldUnit at 0.
        mDevice!!.unit1?.also {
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
        // If the parent has no service or no device for mAddress, no data callback is set, but the
        // CallbackDisIm listener stays registered.
        val tempBluetoothService = (parentFragment as TestContainerFragment).mBluetoothService
        mBluetoothService = tempBluetoothService
        tempBluetoothService?.also {
            val bleDevice = mBluetoothService?.getBleDevice(mAddress)
            bleDevice?.also {
                mBleDevice = SphyDevice.getInstance(bleDevice)
                mBleDevice?.setOnNotifyData(this)
            }
        }
    }

    private fun unbindListener() {
        // Clearing the data callback stops further readings from reaching this fragment after it
        // is destroyed.
        mBleDevice?.setOnNotifyData(null)
        CallbackDisIm.getInstance().removeListener(this)
    }

    override fun onDisConnected(mac: String?, code: Int) {
        // A disconnect from any other device is ignored.
        if (mac == mAddress) {
            closePage()
        }
    }

    override fun bleOpen() {}
    override fun bleClose() {
        closePage()
    }

    override fun onServicesDiscovered(address: String) {

    }

    override fun getSphyCmd(cmd: Byte) {
        // Any command value other than 1 is ignored.
        if (cmd.toInt() == 1) {
            closePage()
        }
    }

    override fun sphyDataNow(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        L.i(TAG, "舒张压:$dia ,心率:$pul")
        // Only the diastolic value is shown live, and getToMmhg converts it using its decimal
        // count and unit.
        val fuYaStr = BleDensityUtil.getInstance().holdDecimals(dia, decimal)
        ecgView.setEcgValue(pul)
        sphyValueView.setValue(fuYaStr, SphyUnitUtil.getToMmhg(fuYaStr.toFloat(), decimal, unit))
        // Runs once per unit change: it updates the label, flags the activity and saves the new
        // unit to the stored device.
        if (mOldUnit != unit) {
            mOldUnit = unit
            sphy_unit.text = SphyUnitUtil.getBloodPressureUnitStr(unit)
            SphyMainNewActivity.sphyUnitIsChanged = true
            mDevice?.unit1 = unit
            DBHelper.getInstance().updateDevice(mDevice)
        }
        if (!startStatus) {
            ecgView.start()
            startStatus = true
        }
    }

    override fun sphyData(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {
        L.i(TAG, "舒张压:$dia ,收缩压:$sys ,心率:$pul")
        // This one timestamp is both saved with the record and sent to the report screen, so the
        // two match.
        val createTime = System.currentTimeMillis()
        if (startStatus) {
            ecgView.stop()
            startStatus = false
        }

        val fuYaStr = BleDensityUtil.getInstance().holdDecimals(dia, decimal)
        val shouYaStr = BleDensityUtil.getInstance().holdDecimals(sys, decimal)
        val arguments = arguments
        // Without arguments, nothing is saved and no report opens, although the ECG has already
        // stopped.
        if (arguments != null) {
            val subUserID = arguments.getLong("subUserID")
            log_i(
                "TAG",
                "SphyTestFragment onTestSuccess 上传数据 subUserId $subUserID"
            )
            // A missing token also returns before saving or opening the report.
            val token: String = SP.getInstance().getToken() ?: return
            val userId: Long = SP.getInstance().getAppUserId()

            val deviceId: Long = arguments.getLong("device_id")
            // The presenter is created on the first final reading, reused afterwards and detached
            // in onDestroy.
            if (sphyAddDataPresenter == null) sphyAddDataPresenter =
                SphyAddDataPresenter(this)
            sphyAddDataPresenter?.addSphyDataToDb(
                userId,
                token,
                deviceId,
                subUserID,
                fuYaStr,
                shouYaStr,
                pul,
                unit,
                decimal,
                createTime
            )
            SphyMainNewActivity.sphyDataIsChanged = true
            val changeIntent =
                Intent(context, SphyReportActivity::class.java)
            changeIntent.putExtra(
                "create_time",
                createTime
            ) // 创建时间
            changeIntent.putExtra(
                "subUserID",
                subUserID
            )
            // When the report closes, onActivityResult receives this request code and closes the
            // page.
            startActivityForResult(changeIntent, requestCode)
        }
    }

    override fun getErr(err: Byte) {
        // Codes 0 to 8 map to fixed messages; any other code gives an empty message, but the
        // dialog is still shown.
        val msg: String = when (err.toInt()) {
            0 -> {
                "未找到高压"
            }
            1 -> {
                "无法正常加压，请检查是否插入袖带，或者重新插拔袖带气管"
            }
            2 -> {
                "电量低"
            }
            3 -> {
                "传感器信号异常"
            }
            4 -> {
                "测量结果异常"
            }
            5 -> {
                "腕带过紧或气路堵塞"
            }
            6 -> {
                "测量中压力干扰严重"
            }
            7 -> {
                "压力超 290"
            }
            8 -> {
                "标定数据异常或存储 IC 异常"
            }
            else -> {
                ""
            }
        }
        ecgView.stop()
        val txt = getString(R.string.error_tips)
        val textColor = resources.getColor(R.color.publicWarningRed)
        val builder = SpannableStringBuilder(txt)
        builder.setSpan(
            ForegroundColorSpan(textColor), 0, txt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The dialog is built once and then refilled through initData, so repeated errors reuse
        // one dialog instead of creating new ones.
        if (mHintDataDialog == null) {
            mHintDataDialog = HintDataDialog(
                checkNotNull(getContext()), builder, msg, true,
                null, "", this
            )
            mHintDataDialog?.show()
        } else {
            mHintDataDialog!!.initData(builder, msg, true, null, "")
            mHintDataDialog?.show()
        }
    }

    /**
     * Confirming the dialog triggers the stop button, which calls stopMeasuring on the device.
     */
    override fun tvSucceedListener(v: View?) {
        stop_btn.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log_i(
            "TAG",
            "SphyTestFragment onActivityResult requestCode " + requestCode + " "
        )
        // Any result code, including a cancel, closes the page.
        if (requestCode == this.requestCode) {
            closePage()
        }
    }

    private fun closePage() {
        // The parent receives request code 10 with RESULT_OK and no data.
        parentFragment?.onActivityResult(10, Activity.RESULT_OK, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the animation stops here; the BLE listeners stay registered until onDestroy.
        ecgView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (sphyAddDataPresenter != null) sphyAddDataPresenter!!.detachView()
        unbindListener()
        log_i("TAG", "SphyTestFragment onDestroy ")
    }

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated and sphyData.
         */
        fun newInstance(
            address: String,
            subUserId: Long,
            deviceId: Long
        ): SphyTestFragment {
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
