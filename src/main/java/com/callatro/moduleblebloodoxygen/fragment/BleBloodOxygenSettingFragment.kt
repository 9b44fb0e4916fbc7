/*
 * Backs the oximeter settings screen: it loads the selected device and sub-user from the local
 * database using ids kept in SPBleBloodOxygen, shows the device's name, MAC and version, and sends
 * every click through onClick. Switches write straight to preferences, while renaming and removing
 * go through a dialog and then a DeviceHttpUtils request, and only a 200 reply updates the local
 * database and sends the REFRESH_DEVICE_DATA local broadcast. onViewCreated must run before any
 * click, since it binds the views and sets mDevice and mUser, which the handlers read.
 */
package com.callatro.moduleblebloodoxygen.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.net.zalvotia.modulecustomize.CustomizeLayoutUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenMainActivity
import com.callatro.moduleblebloodoxygen.util.BleBloodOxygenDialogUtil
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.DeviceHttpUtils
import com.normevik.httplib.device.bean.DeleteDeviceBean
import com.normevik.httplib.device.bean.UpdateDeviceBean
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.SP
import com.normevik.modulethird.activity.HealthKitActivity
import com.normevik.modulethird.utils.SPThird

/**
 * 血氧仪设置部分
 */
class BleBloodOxygenSettingFragment : BaseFragment(), View.OnClickListener {
    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var cons_device: ConstraintLayout
    private lateinit var cons_remove_device: ConstraintLayout
    private lateinit var sw_alert: Switch
    private lateinit var sw_auto_shutdown: Switch
    private lateinit var cons_version: ConstraintLayout
    private lateinit var cons_google_fit: ConstraintLayout
    private lateinit var tv_name: TextView
    private lateinit var tv_mac: TextView
    private lateinit var tv_version: TextView
    private lateinit var iv_device: ImageView

    /**
     * Device record found by the id stored in SPBleBloodOxygen; it stays null until onViewCreated
     * runs, and several handlers dereference it with !!.
     */
    private var mDevice: Device? = null
    /**
     * Set only in onViewCreated; the Google Fit handler reads its subUserId, so it must be
     * initialised before that row is clicked.
     */
    private lateinit var mUser: User

    /**
     * Shared by the rename and delete requests; either request creates it on first use when none
     * was supplied through setDeviceHttpUtils.
     */
    private var deviceHttpUtils: DeviceHttpUtils? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ble_bloodoxygen_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the listeners and labels below touch them, because reading an
        // unset lateinit field throws.
        initView(view)
        ScreenUtil.setViewTopMargin(cons_top, mContext)
        iv_back.setOnClickListener(this)
        cons_device.setOnClickListener(this)
        cons_remove_device.setOnClickListener(this)
        sw_alert.setOnClickListener(this)
        sw_auto_shutdown.setOnClickListener(this)
        cons_version.setOnClickListener(this)
        cons_google_fit.setOnClickListener(this)
        mDevice = DBHelper.getInstance().findDevice(SPBleBloodOxygen.getDeviceId())
        tv_name.text = (mDevice?.deviceName)
        tv_mac.text = ("Mac: " + mDevice?.mac)
        tv_version.text = (mDevice?.version)
        // The !! makes a missing sub-user throw here, during view creation, rather than later
        // inside onClick.
        mUser = DBHelper.getInstance().findUserId(SPBleBloodOxygen.getSubUserId())!!

        // The switches start from the stored preferences, so they match the values onClick last
        // saved.
        sw_alert.isChecked = SPBleBloodOxygen.getAlert()
        sw_auto_shutdown.isChecked = SPBleBloodOxygen.getAutoShutdown()

        val customizeLayoutUtils: CustomizeLayoutUtils = CustomizeLayoutUtils()
        // Unlike the labels above, this call needs a non-null device: the !! on type, vid and pid
        // throws if the lookup found nothing.
        customizeLayoutUtils.init(
            view,
            iv_device,
            SP.getInstance().appUserId,
            SP.getInstance().token,
            mDevice!!.type,
            mDevice!!.vid,
            mDevice!!.pid
        )

        //Google Fit开关
        if (SPThird.getInstance().isShowGoogleFit()) {
            cons_google_fit.visibility = View.VISIBLE

        } else {
            cons_google_fit.visibility = View.GONE
        }
    }

    private fun initView(view: View) {
        cons_top = view.findViewById(R.id.cons_top)
        iv_back = view.findViewById(R.id.iv_back)
        cons_device = view.findViewById(R.id.cons_device)
        cons_remove_device = view.findViewById(R.id.cons_remove_device)
        sw_alert = view.findViewById(R.id.sw_alert)
        sw_auto_shutdown = view.findViewById(R.id.sw_auto_shutdown)
        cons_version = view.findViewById(R.id.cons_version)
        cons_google_fit = view.findViewById(R.id.cons_google_fit)
        tv_name = view.findViewById(R.id.tv_name)
        tv_mac = view.findViewById(R.id.tv_mac)
        tv_version = view.findViewById(R.id.tv_version)
        iv_device = view.findViewById(R.id.iv_device)
    }

    /**
     * Counts clicks on the version row; it runs from 0 to 5 and resets once the device info is
     * shown.
     */
    private var version_i: Int = 0

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> mActivity.finish()
            R.id.cons_device -> {
                rename()
            }
            R.id.cons_remove_device -> {
                delDevice()
            }

            // A Switch toggles itself before its click listener runs, so isChecked already holds
            // the new state that gets saved.
            R.id.sw_alert -> SPBleBloodOxygen.setAlert(sw_alert.isChecked)
            R.id.sw_auto_shutdown -> SPBleBloodOxygen.setAutoShutdown(sw_auto_shutdown.isChecked)
            // 连续点击版本号后显示设备信息并读取版本
            R.id.cons_version -> if (version_i < 5) {
                version_i++
                return
            } else {
                version_i = 0
                Toast.makeText(
                    mContext,
                    ("CID：" + mDevice!!.type + "\nVID：" + mDevice!!.vid + "\nPID：" + mDevice!!.pid),
                    Toast.LENGTH_LONG
                ).show()
                if (mActivity is BleBloodOxygenMainActivity) {
                    (mActivity as BleBloodOxygenMainActivity).getBmVersion()
                }
            }

            R.id.cons_google_fit -> {
                // HealthKitActivity receives the current Google Fit state for this sub-user and
                // device, the texts to display, and the oxygen-saturation write permission.
                val intent = Intent(context, HealthKitActivity::class.java)
                intent.putExtra(
                    "openhe_googlefit",
                    SPThird.getInstance()
                        .isOpenHealthkit(mUser.subUserId, SPBleBloodOxygen.getDeviceId())
                )
                intent.putExtra("error_tip", getString(R.string.oximeter_google_fit_fail))
                intent.putExtra("describe", getString(R.string.oximeter_google_fit_tip))
                intent.putExtra("deviceid", SPBleBloodOxygen.getDeviceId())
                intent.putExtra(
                    "permission", arrayOf<String>(
                        "android.permission.health.WRITE_OXYGEN_SATURATION"
                    )
                )
                intent.putExtra("subiD", mUser.subUserId)

                startActivity(intent)
            }
        }
    }

    /**
     * 重命名设备
     */
    private fun rename() {
        // Only onString acts; the other callbacks just defer to the interface defaults.
        BleBloodOxygenDialogUtil.showRenameDialog(mActivity, mDevice!!.deviceName,
            object : BleBloodOxygenDialogUtil.DialogListener {
                override fun onInt(position: Int) {
                    super.onInt(position)
                }

                override fun onConfirm() {
                    super.onConfirm()
                }

                override fun onString(text: String) {
                    BleBloodOxygenDialogUtil.dismissAllDialog(mActivity)
                    // TextUtils.isEmpty rejects only null or zero-length text, so a name made of
                    // spaces such as " " is still sent.
                    if (!TextUtils.isEmpty(text)) {
                        httpRename(text)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                }
            })
    }

    fun getDeviceHttpUtils(): DeviceHttpUtils? {
        return deviceHttpUtils
    }

    /**
     * Whatever helper is set here is reused by httpRename and httpDelDevice instead of a new one
     * being created.
     */
    fun setDeviceHttpUtils(deviceHttpUtils: DeviceHttpUtils?) {
        this.deviceHttpUtils = deviceHttpUtils
    }

    fun httpRename(deviceName: String) {
        if (deviceHttpUtils == null) {
            deviceHttpUtils = DeviceHttpUtils()
        }
        // Sends the new name together with the device's other stored fields unchanged.
        deviceHttpUtils?.postUpdateDevice(
            SP.getInstance().appUserId,
            SP.getInstance().token,
            mDevice?.deviceId,
            mDevice?.roomId,
            deviceName,
            mDevice?.mac,
            mDevice?.type,
            mDevice?.vid,
            mDevice?.pid,
            object : DeviceHttpUtils.OnUpdateDeviceListener {
                override fun onSuccess(data: UpdateDeviceBean?) {
                    // Only code 200 counts as success: the label, the cached Device and its
                    // database row are updated, then REFRESH_DEVICE_DATA tells listeners to
                    // reload. Any other code, including null, goes to HttpCodeIm.
                    if (data?.getCode() == 200) {
                        tv_name.text = deviceName
                        mDevice?.deviceName = deviceName
                        DBHelper.getInstance().updateDevice(mDevice)
                        LocalBroadcastManager.getInstance(mContext)
                            .sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
                    } else {
                        HttpCodeIm.getInstance().onCode(data?.getCode())
                    }
                }

                override fun onFailed(data: UpdateDeviceBean?) {
                    // A request failure is always reported as code 400, whatever the body holds.
                    HttpCodeIm.getInstance().onCode(400)
                }
            })
    }

    /**
     * 删除设备对话框
     */
    private fun delDevice() {
        // If the fragment has no fragmentManager, no dialog appears and nothing is deleted.
        fragmentManager?.let {
            // The button roles are swapped: the ok slot shows the cancel text in white, and the
            // cancel slot shows the confirm text in red.
            HintDataDialogFragment.newInstance()
                .setContent(resources.getString(R.string.delete_device_tips_title), true, 0)
                .setOk(
                    resources.getString(R.string.cancel_bt),
                    resources.getColor(R.color.public_white)
                )
                .setCancel(
                    resources.getString(R.string.ok_bt),
                    resources.getColor(R.color.publicWarningRed)
                )
                .setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
                    // Reached by pressing the red confirm button set through setCancel, so this is
                    // the confirmed delete.
                    override fun onCancelListener(view: View) {
                        super.onCancelListener(view)
                        httpDelDevice()
                    }

                    override fun onSucceedListener(view: View) {
                        super.onSucceedListener(view)
                    }
                })
                .show(it)
        }
    }

    /**
     * 请求删除设备
     */
    fun httpDelDevice() {
        if (deviceHttpUtils == null) {
            deviceHttpUtils = DeviceHttpUtils()
        }
        deviceHttpUtils?.postDeleteDevice(
            SP.getInstance().appUserId,
            SP.getInstance().token,
            mDevice?.deviceId,
            object : DeviceHttpUtils.OnDeleteDeviceListener {
                override fun onSuccess(data: DeleteDeviceBean?) {
                    val code = data?.getCode()
                    // The code is converted with toInt before comparing, so 200 is the only value
                    // that counts as success.
                    if (code?.toInt() == 200) {
                        // The local row is removed even if the fragment has detached; the
                        // broadcast and the navigation to /app/MainActivity happen only while
                        // context is still non-null.
                        DBHelper.getInstance().deleteDevice(mDevice)
                        if (context != null) {
                            LocalBroadcastManager.getInstance(context!!)
                                .sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
                            ARouter.getInstance().build("/app/MainActivity").navigation()
                        }
                    } else HttpCodeIm.getInstance().onCode(code)
                }

                override fun onFailed(data: DeleteDeviceBean?) {
                    HttpCodeIm.getInstance().onCode(400)
                }
            })
    }

    /**
     * 显示设备版本号
     */
    fun setBmVersion(version: String?) {
        // A null version leaves the previous label in place.
        if (version != null) {
            tv_version.text = version
        }
    }
}
