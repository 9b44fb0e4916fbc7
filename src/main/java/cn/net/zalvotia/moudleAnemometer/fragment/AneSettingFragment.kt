/*
 * Runs a settings screen for one saved anemometer device. On view creation it loads the device
 * whose id SPAne holds from the local database, fills in the name, MAC, version, sampling and
 * auto-shutdown labels, and attaches the click and seek-bar listeners. Sampling and auto-shutdown
 * values go straight into SPAne. Renaming and removal go through DeviceHttpUtils and change the
 * local database only after a reply with code 200. Both successful network paths send a
 * REFRESH_DEVICE_DATA local broadcast, and a removal then routes to the main activity.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.net.zalvotia.modulecustomize.CustomizeLayoutUtils
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.activity.AneAlertActivity
import cn.net.zalvotia.moudleAnemometer.util.AneDialogUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne

import com.alibaba.android.arouter.launcher.ARouter
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.DeviceHttpUtils
import com.normevik.httplib.device.bean.DeleteDeviceBean
import com.normevik.httplib.device.bean.UpdateDeviceBean
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.SP

class AneSettingFragment : BaseFragment(), View.OnClickListener {
    /**
     * Counts taps on the version row. It resets to 0 after the fifth tap, and other clicks or
     * elapsed time never reset it.
     */
    private var mClickVersion: Int = 0
    private lateinit var iv_back: ImageView
    private lateinit var cons_top: ConstraintLayout
    private lateinit var tv_name: TextView
    private lateinit var tv_mac: TextView
    private lateinit var tv_version: TextView
    private lateinit var tv_sampling: TextView
    private lateinit var sb_sampling: SeekBar
    private lateinit var iv_device: ImageView
    private lateinit var cons_device: ConstraintLayout
    private lateinit var cons_shutdown: ConstraintLayout
    private lateinit var cons_alert: ConstraintLayout
    private lateinit var cons_remove_device: ConstraintLayout
    private lateinit var cons_version: ConstraintLayout
    private lateinit var tv_shutdown: TextView
    /**
     * Every handler in this class reads this field. Reading it before onViewCreated has found a
     * device throws UninitializedPropertyAccessException.
     */
    lateinit var mDevice: Device
    /**
     * Both network calls share this client. It stays null until a setter supplies one or the first
     * network call creates one.
     */
    private var deviceHttpUtils: DeviceHttpUtils? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // The device id stored in SPAne must match a saved Device; if the lookup finds nothing
        // the screen is left unset.
        val deviceId = SPAne.deviceId
        val device = DBHelper.getInstance().findDevice(deviceId)
        // This early return also skips every listener registration below, so no click or seek-bar
        // handler is attached when no device was found.
        if (device == null) {
            return
        }
        mDevice = device
        // Adds the status bar height to the header's top margin so the header row is drawn below
        // the status bar.
        val layoutParams: ViewGroup.LayoutParams = cons_top.getLayoutParams()
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusHeight(mContext)
        cons_top.setLayoutParams(params)
        tv_name.setText(mDevice.getDeviceName())
        tv_mac.setText(mDevice.getMac())
        tv_version.setText(mDevice.getVersion())
        val sampling = SPAne.sampling
        val min = resources.getString(R.string.anemometer_time_min)
        // Builds the sampling label as the number, a slash, then the minute string, so a stored 5
        // shows as "5/" followed by that string.
        tv_sampling.setText(sampling.toString() + "/" + min)
        sb_sampling.setProgress(sampling)
        // Hands the root view, the device image view, the user id, the token and the device's
        // type, vid and pid to CustomizeLayoutUtils.
        val customizeLayoutUtils = CustomizeLayoutUtils()
        customizeLayoutUtils.init(
            view,
            iv_device,
            SP.getInstance()
                .getAppUserId(),
            SP.getInstance()
                .getToken(),
            mDevice.getType(),
            mDevice.getVid(),
            mDevice.getPid()
        )

        iv_back.setOnClickListener(this)
        cons_device.setOnClickListener(this)
        cons_shutdown.setOnClickListener(this)
        cons_alert.setOnClickListener(this)
        cons_remove_device.setOnClickListener(this)
        cons_version.setOnClickListener(this)
        // The fromUser flag is ignored, so programmatic progress changes are saved to SPAne just
        // like drags.
        sb_sampling.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tv_sampling.setText(progress.toString() + "/" + min)
                SPAne.sampling = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        sb_sampling.setProgress(SPAne.sampling)
        // A stored 0 means auto-shutdown is off and shows the not-set text. Any other value, such
        // as 10, shows "10" plus the minute string, with no slash unlike the sampling label.
        if (SPAne.autoShutdown == 0){
            tv_shutdown.setText(resources.getString(R.string.anemometer_no_set))
        }else{
            tv_shutdown.text = SPAne.autoShutdown.toString() + getString(R.string.anemometer_time_min)
        }
    }

    private fun initView(view: View) {
        cons_top = view.findViewById(R.id.cons_top)
        tv_name = view.findViewById(R.id.tv_name)
        tv_mac = view.findViewById(R.id.tv_mac)
        tv_version = view.findViewById(R.id.tv_version)
        tv_sampling = view.findViewById(R.id.tv_sampling)
        sb_sampling = view.findViewById(R.id.sb_sampling)
        iv_device = view.findViewById(R.id.iv_device)
        iv_back = view.findViewById(R.id.iv_back)
        cons_device = view.findViewById(R.id.cons_device)
        cons_shutdown = view.findViewById(R.id.cons_shutdown)
        cons_alert = view.findViewById(R.id.cons_alert)
        cons_remove_device = view.findViewById(R.id.cons_remove_device)
        cons_version = view.findViewById(R.id.cons_version)
        tv_shutdown = view.findViewById(R.id.tv_shutdown)
    }

    /**
     * Routes each tappable view by its id. Views not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                mActivity.finish()
            }
            R.id.cons_device -> {
                rename()
            }
            R.id.cons_shutdown -> {
                autoShutdown()
            }
            R.id.cons_alert -> {
                alertSetting()
            }
            R.id.cons_remove_device -> {
                delDevice()
            }
            R.id.cons_version -> {
                mClickVersion++
                if (mClickVersion >= 5) {
                    mClickVersion = 0
                    Toast.makeText(
                        mContext,
                        "CID：${mDevice.type}  VID：${mDevice.vid}  PID：${mDevice.pid}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the rename dialog prefilled with the current name and forwards the entered text to the
     * server update.
     */
    private fun rename() {
        AneDialogUtil.showRenameDialog(
            mActivity,
            mDevice.getDeviceName(),
            object : AneDialogUtil.DialogListener {
                override fun onString(str: String) {
                    AneDialogUtil.dismissAllDialog(mActivity)
                    // The dialog is closed before this check, so an empty entry just closes it.
                    // The text is not trimmed, so a name made only of spaces is still sent.
                    if (str.isEmpty()) {
                        return
                    }
                    httpRename(str)
                }
            })
    }

    /**
     * Opens the auto-shutdown dialog preset to the stored value.
     */
    private fun autoShutdown() {
        AneDialogUtil.showAutoShutdownDialog(
            mActivity,
            SPAne.autoShutdown,
            object : AneDialogUtil.DialogListener {
                override fun onInt(int: Int) {
                    AneDialogUtil.dismissAllDialog(mActivity)
                    // The chosen value is saved locally only. No network call is made, and the
                    // label follows the same 0-means-not-set rule used in onViewCreated.
                    SPAne.autoShutdown = int
                    if (int == 0){
                        tv_shutdown.text = getString(R.string.anemometer_no_set)
                    }else{
                        tv_shutdown.text = "$int" + getString(R.string.anemometer_time_min)
                    }
                }
            }
        )
    }

    private fun alertSetting() {
        startActivity(Intent(mContext,AneAlertActivity::class.java))
    }

    private fun delDevice() {
        // Without a fragment manager the confirmation dialog is not shown and nothing is deleted.
        val manager = fragmentManager
        if (manager != null) {
            HintDataDialogFragment.newInstance()
                .setTitle(" ")
                .setContent(resources.getString(R.string.delete_device_tips_title), true, 0)
                .setOk(resources.getString(R.string.cancel_bt), resources.getColor(R.color.public_white))
                .setCancel(resources.getString(R.string.ok_bt), resources.getColor(R.color.publicWarningRed))
                .setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
                    override fun onCancelListener(view: View?) {
                        super.onCancelListener(view)
                        httpDelDevice()
                    }

                    // The cancel-labelled button only runs the default listener behavior, which
                    // leaves the device untouched.
                    override fun onSucceedListener(view: View?) {
                        super.onSucceedListener(view)
                    }
                })
                .show(manager)
        }
    }

    /**
     * Returns the client that both network calls reuse, or null if none has been set or created
     * yet.
     */
    fun getDeviceHttpUtils(): DeviceHttpUtils? {
        return deviceHttpUtils
    }

    fun setDeviceHttpUtils(deviceHttpUtils: DeviceHttpUtils?) {
        this.deviceHttpUtils = deviceHttpUtils
    }


    fun httpRename(deviceName: String) {
        if (deviceHttpUtils == null) {
            deviceHttpUtils = DeviceHttpUtils()
        }
        if (deviceHttpUtils != null) {
            // Resends every current field of the device with only the name replaced. Any field the
            // server holds differently is overwritten with the local value.
            deviceHttpUtils!!.postUpdateDevice(
                SP.getInstance().getAppUserId(),
                SP.getInstance().getToken(),
                mDevice.deviceId, mDevice.roomId,
                deviceName, mDevice.mac, mDevice.type, mDevice.vid, mDevice.pid,
                object : DeviceHttpUtils.OnUpdateDeviceListener {
                    override fun onSuccess(updateDeviceBean: UpdateDeviceBean?) {
                        // A null response or a code other than 200 is handed to HttpCodeIm,
                        // possibly as a null code. The label, the model and the database all keep
                        // the old name.
                        if (null == updateDeviceBean || updateDeviceBean.getCode() != 200) {
                            HttpCodeIm.getInstance().onCode(
                                updateDeviceBean?.code
                            )
                            return
                        }
                        // Updates the on-screen label, then the in-memory device, then the
                        // database row, and only then broadcasts. Listeners to the broadcast
                        // therefore read the new name from the database.
                        tv_name.setText(deviceName)
                        mDevice.setDeviceName(deviceName)
                        DBHelper.getInstance().updateDevice(mDevice)
                        LocalBroadcastManager.getInstance(
                            mContext
                        ).sendBroadcast(
                            Intent(BroadcastConfig.REFRESH_DEVICE_DATA)
                        )
                    }

                    override fun onFailed(updateDeviceBean: UpdateDeviceBean?) {
                        // A transport failure always reports the fixed code 400, whatever body
                        // arrived.
                        HttpCodeIm.getInstance().onCode(400)
                    }
                })
        }
    }

    fun httpDelDevice() {
        if (deviceHttpUtils == null) {
            deviceHttpUtils = DeviceHttpUtils()
        }
        if (deviceHttpUtils != null) {
            // Only the device id is sent. The server decides what else is removed with it.
            deviceHttpUtils!!.postDeleteDevice(
                SP.getInstance().getAppUserId(),
                SP.getInstance().getToken(),
                mDevice.getDeviceId(),
                object : DeviceHttpUtils.OnDeleteDeviceListener {
                    override fun onSuccess(deleteDeviceBean: DeleteDeviceBean?) {
                        if (null == deleteDeviceBean || deleteDeviceBean.getCode() != 200) {
                            HttpCodeIm.getInstance().onCode(
                                deleteDeviceBean?.code
                            )
                            return
                        }
                        // The local row is removed only after the server confirms with code 200.
                        // After that, mDevice still holds the deleted record's values.
                        DBHelper.getInstance().deleteDevice(mDevice)
                        LocalBroadcastManager.getInstance(
                            mContext
                        ).sendBroadcast(
                            Intent(BroadcastConfig.REFRESH_DEVICE_DATA)
                        )
                        // The broadcast goes out before the navigation to the "/app/MainActivity"
                        // route, so device lists can refresh without the removed device.
                        ARouter.getInstance().build("/app/MainActivity").navigation()
                    }

                    override fun onFailed(deleteDeviceBean: DeleteDeviceBean?) {
                        // Like the rename failure, any transport failure reports code 400, and the
                        // local device is kept.
                        HttpCodeIm.getInstance().onCode(400)
                    }
                })
        }
    }
}
