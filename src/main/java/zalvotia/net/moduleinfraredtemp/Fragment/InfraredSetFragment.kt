/*
 * Shows and edits the settings of one infrared thermometer: sampling interval, emissivity,
 * auto-shutdown, alarm screen, device name, desktop shortcut, stored records and device removal.
 * initView binds the views and loads the Device whose id is stored in SPInfraredTemp. initData
 * then fills the labels and wires the listeners through viewSetOnClick, but does nothing if no
 * device was found. Changed values are saved to SPInfraredTemp and, depending on the setting, sent
 * to the thermometer through the BLE singleton or reported to the host activity through
 * activityCallback. Rename and delete go through DeviceHttpUtils; on code 200 they update the
 * local database and broadcast REFRESH_DEVICE_DATA.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Activity.AlarmActivity
import zalvotia.net.moduleinfraredtemp.Activity.InfraredMainActivity
import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData
import zalvotia.net.moduleinfraredtemp.Callback.ActivityCallback
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.ShutDownDialog
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp

import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.net.zalvotia.modulecustomize.CustomizeLayoutUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.DeviceHttpUtils
import com.normevik.httplib.device.bean.DeleteDeviceBean
import com.normevik.httplib.device.bean.UpdateDeviceBean
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.dialog.DesktopShortcutDialogFragment
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.dialog.MoveDataDialogFragment
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.AppStart
import com.normevik.modulebase.utils.GlideShowImgUtil
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TextUtils

/**
 * Expects initView to run before initData, because most view fields are lateinit and are only
 * assigned in initView.
 */
class InfraredSetFragment : InfraredBaseFragment() {
    lateinit var tv_sampling: TextView
    lateinit var sb_sampling: SeekBar
    lateinit var tv_version: TextView
    lateinit var tv_mac: TextView
    lateinit var tv_emissivity: TextView
    lateinit var sb_emissivity: SeekBar
    lateinit var tv_auto_shutdown: TextView
    lateinit var tv_remove_device: TextView
    lateinit var tv_hss: TextView
    lateinit var shut_down: TextView
    lateinit var tv_alarm: TextView
    lateinit var version: TextView
    lateinit var iv_temp: ImageView
    /**
     * Connection flag set by setEventEnAble. While it is false, tapping the auto-shutdown row only
     * shows a not-connected toast, and the emissivity slider is disabled.
     */
    var enable: Boolean = false
    /**
     * Receives code 4 after a sampling change and code 6 after records are cleared. Both calls are
     * skipped while this is null.
     */
    var activityCallback: ActivityCallback? = null

    /**
     * Assigned only in initView, and only when the database holds the stored device id. initData
     * checks isInitialized before using it.
     */
    lateinit var mDevice: Device

    /**
     * Created lazily by delDevice or reName and reused by later calls.
     */
    var mDeviceHttpUtils: DeviceHttpUtils? = null
    /**
     * Auto-shutdown value. 0 is displayed as the not-set text instead of a number.
     */
    var mShutdown = 0
    var mSampling = 0
    /**
     * Emissivity as a fraction. The slider holds it as progress = ems * 100 - 10.
     */
    var mEms = 0f
    lateinit var tv_clear_cache: TextView

    override fun getLayoutId(): Int = R.layout.fragment_infrared_temp_set

    override fun initListener() {
    }

    override fun initData() {
        // No device was loaded in initView, so labels and listeners stay untouched.
        if (!::mDevice.isInitialized) {
            return
        }
        mSampling = SPInfraredTemp.sampling
        tv_sampling.text = resources.getString(R.string.hp_infrared_temp_time_min, mSampling.toString())
        sb_sampling.setProgress(mSampling)
        tv_version.setText(mDevice.version)
        // The label combines the device name and MAC through TextUtils.setTitleText, with the name
        // in black at size 14.
        tv_mac.setText(TextUtils.setTitleText(context, mDevice.deviceName, context!!.resources.getColor(R.color.blackTextColor), 14, mDevice.mac))
        updataView()

        viewSetOnClick()
    }

    /**
     * Re-reads shutdown and emissivity from SPInfraredTemp. Each view write is guarded, so this
     * can be called before initView has bound the views.
     */
    fun updataView() {
        mShutdown = SPInfraredTemp.shutDown
        mEms = SPInfraredTemp.EMS
        if (::tv_emissivity.isInitialized)
            tv_emissivity.text = mEms.toString()
        if (::sb_emissivity.isInitialized)
            // Inverse of the slider mapping: an emissivity of 0.5 gives 50 - 10 = progress 40.
            sb_emissivity.setProgress((mEms * 100).toInt() - 10)
        if (::tv_auto_shutdown.isInitialized) {
            tv_auto_shutdown.text = if (mShutdown == 0) resources.getText(R.string.hp_infrared_temp_no_set) else mShutdown.toString()
        }
    }

    /**
     * Called only from initData, so none of these listeners exist when no device was found.
     */
    fun viewSetOnClick() {
        tv_remove_device.setOnClickListener { delDevice() }
        tv_hss.setOnClickListener { showShorCutDialog() }
        tv_mac.setOnClickListener { v: View? -> reName() }
        shut_down.setOnClickListener { v: View? ->
            run {
                if (enable) {
                    setShutDown()
                } else {
                    MyToast.makeText(context, R.string.hp_infrared_temp_dont_connected_device_tip, Toast.LENGTH_SHORT)
                }
            }
        }
        tv_alarm.setOnClickListener { startActivity(Intent(context, AlarmActivity::class.java)) }
        version.setOnClickListener {
            // The counter is never reset, so the sixth tap and every later tap show the pid and
            // vid.
            showpidvie++
            if (showpidvie > 5) {
                MyToast.makeText(context, "pid=" + mDevice.pid + " vid=" + mDevice.vid, Toast.LENGTH_SHORT)
            }
        }
        sb_emissivity.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 40 gives (40 + 10) / 100 = 0.5. The label follows every step, but
                // nothing is saved yet.
                mEms = (progress + 10) / 100f
                tv_emissivity.text = mEms.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Saves and sends only when the drag ends. The command carries ems * 100, so 0.5 is
            // sent as 50. If the BLE singleton is null, only the stored value changes.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SPInfraredTemp.saveEMS(mEms)
                val hpInfraredTempBleDeviceData: HpInfraredTempBleDeviceData? = HpInfraredTempBleDeviceData.getInstance()
                hpInfraredTempBleDeviceData?.sendData(BleDataCmdUtils.setEmissivity((mEms * 100).toInt()))
            }
        })
        sb_sampling.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress value is used as the sampling value directly, without any offset.
                mSampling = progress
                tv_sampling.text = resources.getString(R.string.hp_infrared_temp_time_min, mSampling.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Saves first, so the activity sees the new value when it handles code 4.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SPInfraredTemp.saveSampling(mSampling)
                if (activityCallback != null) {
                    activityCallback!!.onToActivity(4, null)
                }
            }
        })

        // Registers a new ViewSetOnClickBleResultCallBack on the BLE singleton each time
        // viewSetOnClick runs, if the singleton exists.
        HpInfraredTempBleDeviceData.getInstance()?.setBleResultCallBack(ViewSetOnClickBleResultCallBack())

    }

    /**
     * Only the emissivity slider is toggled here. The sampling slider stays usable whatever the
     * flag is.
     */
    fun setEventEnAble(enable: Boolean) {
        this.enable = enable
        if (::sb_emissivity.isInitialized)
            sb_emissivity.setEnabled(this.enable)
        if (::sb_emissivity.isInitialized)
            sb_emissivity.setClickable(this.enable)
        if (::sb_emissivity.isInitialized)
            sb_emissivity.setSelected(this.enable)
        if (::sb_emissivity.isInitialized)
            sb_emissivity.setFocusable(this.enable)
    }

    private var showpidvie: Int = 0
    override fun initView(view: View?) {
        if (view != null) {
            tv_sampling = view.findViewById(R.id.tv_sampling)
            sb_sampling = view.findViewById(R.id.sb_sampling)
            tv_version = view.findViewById(R.id.tv_version)
            tv_mac = view.findViewById(R.id.tv_mac)
            tv_emissivity = view.findViewById(R.id.tv_emissivity)
            sb_emissivity = view.findViewById(R.id.sb_emissivity)
            tv_auto_shutdown = view.findViewById(R.id.tv_auto_shutdown)
            tv_remove_device = view.findViewById(R.id.tv_remove_device)
            tv_hss = view.findViewById(R.id.tv_hss)
            shut_down = view.findViewById(R.id.shut_down)
            tv_alarm = view.findViewById(R.id.tv_alarm)
            version = view.findViewById(R.id.version)
            iv_temp = view.findViewById(R.id.iv_temp)
            tv_clear_cache = view.findViewById(R.id.tv_clear_cache)
        }
        // Re-applies the flag, so a value set before the views were bound reaches the slider.
        setEventEnAble(enable)
        val deviceId = SPInfraredTemp.deviceId
        // If the stored id has no database row, the customize layout and the clear-records
        // listener are never set up.
        var device: Device = DBHelper.getInstance().findDevice(deviceId) ?: return
        mDevice = device

        var customizeLayoutUtils = CustomizeLayoutUtils();
        // Passes the image view and the device type, vid and pid to CustomizeLayoutUtils together
        // with the user id and token from SP.
        customizeLayoutUtils?.init(view, iv_temp, SP.getInstance().appUserId, SP.getInstance().token, mDevice.type, mDevice.vid, mDevice.pid);
        tv_clear_cache.setOnClickListener ({
            delAllData();
        })
    }

    /**
     * Opens an input dialog whose hint shows the current shutdown value.
     */
    fun setShutDown() {
        ShutDownDialog.newInstance().setOk("", 0)
                .setCancel("", resources.getColor(R.color.public_can_press))
                .setEditContentHint(mShutdown.toString())
                .setOnDialogListener(object : ShutDownDialog.OnDialogListener {
                    override fun tvSucceedListener(v: View, data: String?) {
                        // Input that is empty, missing or not an integer returns here and changes
                        // nothing.
                        mShutdown = data?.toIntOrNull() ?: return
                        tv_auto_shutdown.text = if (mShutdown == 0) resources.getText(R.string.hp_infrared_temp_no_set) else mShutdown.toString()
                        // Updates the label first, then sends the command to the device, then
                        // persists the value.
                        HpInfraredTempBleDeviceData.getInstance().sendData(BleDataCmdUtils.setShutDown(mShutdown))
                        SPInfraredTemp.saveShutDown(mShutdown)
                    }

                    override fun tvCancelListener(v: View) {}
                    override fun etModifyName(v: EditText) {}
                }).show(childFragmentManager)
    }

    /**
     * After the user confirms, deletes every stored thermometer record through the database helper
     * and then reports code 6 to the activity.
     */
    fun delAllData() {
        HintDataDialogFragment.newInstance().setContent(getString(R.string.hp_infrared_setting_clear_cache_tip_str), true).setTitle(null).setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
            override fun onSucceedListener(v: View) {
                DBHelper.getInstance().dbhpInfraredTempHelper.DelALLRecord()
                if (activityCallback != null) {
                    activityCallback!!.onToActivity(6, null);
                }
            }

            override fun onCancelListener(v: View) {}
        }).show(childFragmentManager);
    }


    /**
     * The dialog's ok slot is labelled with the cancel text, and its cancel slot with the ok text
     * in warning red. The deletion therefore runs in onCancelListener.
     */
    fun delDevice() {
        HintDataDialogFragment.newInstance().setTitle(" ").setContent(getMContext()!!.getString(R.string.delete_device_tips_title), true, 0).setOk(resources.getString(R.string.cancel_bt), resources.getColor(R.color.public_white)).setCancel(resources.getString(R.string.ok_bt), resources.getColor(R.color.publicWarningRed)).setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
            override fun onSucceedListener(v: View) {}
            // Uses the user id and token from SP together with this device's id.
            override fun onCancelListener(v: View) {
                if (mDeviceHttpUtils == null) {
                    mDeviceHttpUtils = DeviceHttpUtils()
                }
                mDeviceHttpUtils!!.postDeleteDevice(SP.getInstance().appUserId, SP.getInstance().token, mDevice.deviceId, object : DeviceHttpUtils.OnDeleteDeviceListener {
                    override fun onSuccess(data: DeleteDeviceBean) {
                        val code = data.code
                        // On success, removes the local row, tells listeners to reload devices,
                        // and routes back to the app's main screen through ARouter.
                        if (code == 200) {
                            DBHelper.getInstance().deleteDevice(mDevice)
                            LocalBroadcastManager.getInstance(getMContext()!!).sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
                            ARouter.getInstance().build("/app/MainActivity").navigation()
                        } else {
                            HttpCodeIm.getInstance().onCode(code)
                        }
                    }

                    override fun onFailed(data: DeleteDeviceBean) {
                        // A transport failure is reported to HttpCodeIm as code 400, the same as a
                        // bad request.
                        HttpCodeIm.getInstance().onCode(400)
                    }
                })
            }
        }).show(childFragmentManager)
    }

    /**
     * The confirmation dialog opens right away, while the icon download started by createShortCut
     * may still be running.
     */
    fun showShorCutDialog() {
        createShortCut()
        DesktopShortcutDialogFragment.newInstance().show(childFragmentManager)
    }

    private fun createShortCut() {
        if (mDevice != null) {
            // Without an icon URL, the bundled thermometer drawable is used.
            if (mDevice.iconUrl == null) {
                AppStart.createShortCut(getActivity(), InfraredMainActivity::class.java, mDevice.deviceId, mDevice.type, R.drawable.thermometer_add_equipment_icon, mDevice.deviceName)
            } else {
                GlideShowImgUtil.downloadImg(context, mDevice.iconUrl, object : GlideShowImgUtil.onDownImgCallback<Bitmap> {
                    override fun success(t: Bitmap?) {
                        // A null bitmap from the download falls back to the same bundled drawable.
                        if (t != null) {
                            AppStart.createShortCut(getActivity(), InfraredMainActivity::class.java, mDevice.deviceId, mDevice.type, t, mDevice.deviceName)
                        } else {
                            AppStart.createShortCut(getActivity(), InfraredMainActivity::class.java, mDevice.deviceId, mDevice.type, R.drawable.thermometer_add_equipment_icon, mDevice.deviceName)
                        }
                    }
                })
            }
        }
    }

    /**
     * 重命名
     */
    fun reName() {
        if (mDeviceHttpUtils == null) {
            mDeviceHttpUtils = DeviceHttpUtils()
        }
        // Pre-fills the dialog with the current device name.
        MoveDataDialogFragment.newInstance().setTitle(getString(R.string.rename_input), "").setOk("", 0).setContent(mDevice.deviceName, "", 1).setCancel("", resources.getColor(R.color.public_can_press)).setOnDialogListener(object : MoveDataDialogFragment.OnDialogListener {
            override fun tvSucceedListener(v: View, data: String) {
                // An empty name is ignored and no request is sent.
                if (data == "") {
                    return
                }
                mDeviceHttpUtils!!.postUpdateDevice(SP.getInstance().appUserId, SP.getInstance().token, mDevice.deviceId, mDevice.roomId, data, mDevice.mac, mDevice.type, mDevice.vid, mDevice.pid, object : DeviceHttpUtils.OnUpdateDeviceListener {
                    override fun onSuccess(bean: UpdateDeviceBean) {
                        val code = bean.code
                        // On success, the label, the Device entity and its database row are all
                        // updated, then a refresh broadcast is sent. Any other code goes to
                        // HttpCodeIm.
                        if (code == 200) {
                            tv_mac.setText(TextUtils.setTitleText(context, data, resources.getColor(R.color.blackTextColor), 14, mDevice.mac))
                            mDevice.deviceName = data
                            DBHelper.getInstance().updateDevice(mDevice)
                            LocalBroadcastManager.getInstance(getMContext()!!).sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
                        } else {
                            HttpCodeIm.getInstance().onCode(code)
                        }
                    }

                    override fun onFailed(bean: UpdateDeviceBean) {
                        // A transport failure is reported to HttpCodeIm as code 400.
                        HttpCodeIm.getInstance().onCode(400)
                    }
                })
            }

            override fun tvCancelListener(v: View) {}
        }).show(childFragmentManager)
    }

    /**
     * Handler messages are ignored by this screen.
     */
    override fun uiHandlerMessage(msg: Message?) {

    }


}
