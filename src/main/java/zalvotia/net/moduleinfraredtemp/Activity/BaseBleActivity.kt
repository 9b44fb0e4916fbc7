/*
 * Serves as the base for the infrared thermometer's Bluetooth screens, building a toolbar with a
 * tappable title and one right-hand action icon. onCreate looks up the Device named by the
 * "device_id" intent extra, reads the alarm ("warm") flag from SPInfraredTemp, inflates the
 * subclass layout, then calls initView and initData in that order. The right icon either toggles
 * and saves the alarm flag or shows a share icon, depending on CurrentIconType, and always
 * forwards the tap to onClickRight. Messages posted to mHandler reach the subclass through
 * uiHandlerMessage.
 */
package zalvotia.net.moduleinfraredtemp.Activity

import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils
import com.normevik.bluetoothlib.listener.OnCallbackBle
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.mbluetoothlib.BleBaseActivity
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import java.lang.ref.WeakReference

abstract class BaseBleActivity : BleBaseActivity(), OnCallbackBle {
    /**
     * Value given to the last setTittle call and passed to titleOnClick on a title tap; stays -1
     * until setTittle runs.
     */
    private var `whoClick` = -1
    /**
     * Setting, History and Test are icon-type codes compared against CurrentIconType and the
     * iconType argument of showTitleIcon.
     */
    protected var `Setting` = 2
    protected var `History` = 1
    protected var `Test` = 0
    /**
     * Copies Test (0) when the object is built, so by default a right-icon tap toggles the alarm
     * flag.
     */
    protected var `CurrentIconType` = `Test`
    var `mTvTopTitle`: TextView? = null
    lateinit var `mToolbar`: Toolbar
    /**
     * Reloaded from SPInfraredTemp in onCreate and onResume; every read unwraps it with !!.
     */
    protected var `isOpenWarm`: Boolean? = true
    protected var `mHandler`: Handler = MyHandler(this)
    var `mDevice`: Device? = null
    /**
     * Right-hand menu item, captured in onCreateOptionsMenu; while it is null, showTitleIcon
     * leaves the right icon alone.
     */
    var `itme`: MenuItem? = null
    /**
     * Wraps the context in the language chosen by SP languageId before any resources are resolved.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().languageId)
        )
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * ui处理事件
     */
    protected abstract fun uiHandlerMessage(msg: Message?)

    /**
     * 点击右边的事件
     */
    protected abstract fun onClickRight(type: Int)

    /**
     * 点击了标题
     */
    protected abstract fun titleOnClick(who: Int)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindows()
        // A missing extra gives -1, which the lookup below is expected to miss.
        val deviceId = intent.getLongExtra("device_id", -1)
        mDevice = DBHelper.getInstance().findDevice(deviceId)
        // Returning here skips setContentView, the toolbar setup, initView and initData.
        if (mDevice == null) {
            return
        }
        isOpenWarm = SPInfraredTemp.isOpenWarmStatus
        SPInfraredTemp.saveDeviceId(deviceId)
        setContentView(getLayoutId())
        findTopView()
        // Empty white title, not clickable, whoClick set to 0.
        setTittle("", R.color.public_white, false, 0)
        setTittleBackGround(R.color.infrared_them_color)
        initView()
        initData()
        showTitleIcon(true, true, `Test`)

    }

    private fun initWindows() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮，别息屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * 头布局view
     */
    private fun findTopView() {
        mTvTopTitle = findViewById<TextView>(R.id.tv_public_title)
        mTvTopTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.hp_infrared_temp_title_size))
        mToolbar = findViewById<View>(R.id.tb_public_title) as Toolbar
        if (mToolbar != null) {
            mToolbar.setTitle("")
        }
        setSupportActionBar(mToolbar)
        // Reads whoClick when the click happens, so the latest setTittle value is passed on.
        mTvTopTitle!!.setOnClickListener { view -> titleOnClick(whoClick) }
    }

    /**
     * 设置标题
     */
    fun setTittle(title: String, textcolor: Int, isClick: Boolean, whoClick: Int) {
        if (mTvTopTitle != null) {
            mTvTopTitle!!.setText(title)
        }
        if (textcolor != 0) {
            if (mTvTopTitle != null) {
                mTvTopTitle!!.setTextColor(resources.getColor(textcolor))
            }
        }
        mTvTopTitle!!.isClickable = isClick
        this.whoClick = whoClick
    }

    /**
     * On the right, Test shows alarm_icon2 when the alarm is on and alarm_icon when off, History
     * shows the share icon, and any other type leaves the icon as it is; isshowR false clears it.
     */
    fun showTitleIcon(isshowL: Boolean, isshowR: Boolean, iconType: Int) {
        if (isshowL) {
            mToolbar.setNavigationIcon(R.drawable.back_white)
        } else {
            mToolbar.navigationIcon = null
        }
        if (itme != null) {
            if (isshowR) {
                if (iconType == `Test`) {
                    if (isOpenWarm!!) {
                        if (itme != null) {
                            itme!!.setIcon(R.mipmap.thermometer_home_alarm_icon2)
                        }
                    } else {
                        if (itme != null) {
                            itme!!.setIcon(R.mipmap.thermometer_home_alarm_icon)
                        }
                    }
                } else if (iconType == `History`) {
                    if (itme != null) {
                        itme!!.setIcon(R.mipmap.thermometer_date_share_icon)
                    }
                }
            } else {
                if (itme != null) {
                    itme!!.icon = null
                }
            }
        }

    }

    /**
     * A resource id of 0 leaves the background unchanged.
     */
    fun setTittleBackGround(backgroundcolor: Int) {
        if (backgroundcolor != 0) {
            if (mToolbar != null) {
                mToolbar.setBackgroundColor(resources.getColor(backgroundcolor))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the flag so a change saved while another screen was open shows on return.
        isOpenWarm = SPInfraredTemp.isOpenWarmStatus
    }

    protected fun myFinish() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            myFinish()
            return true
        }
        // In Test mode a tap flips the flag, swaps the icon and saves the new value; onClickRight
        // is called for every mode.
        if (id.let { id == R.id.img_public_right }) {
            if (`CurrentIconType` == `Test`) {
                isOpenWarm = !isOpenWarm!!
                if (isOpenWarm!!) {
                    item.setIcon(R.mipmap.thermometer_home_alarm_icon2)
                } else {
                    item.setIcon(R.mipmap.thermometer_home_alarm_icon)
                }
                SPInfraredTemp.saveWarmStatus(isOpenWarm!!)
            }
            onClickRight(`CurrentIconType`)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the icon with the same rule as the Test branch of showTitleIcon; returning true shows
     * the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.public_toolbar_menu, menu)
        itme = menu?.findItem(R.id.img_public_right)
        if (isOpenWarm!!) {
            itme?.setIcon(R.mipmap.thermometer_home_alarm_icon2)
        } else {
            itme?.setIcon(R.mipmap.thermometer_home_alarm_icon)
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first press finishes the screen; held-key repeats fall through to
                // super.
                if (event!!.repeatCount == 0) {
                    myFinish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The weak reference keeps pending messages from holding the activity; a message that arrives
     * after it has been collected is dropped.
     */
    private class MyHandler(activity: BaseBleActivity) : Handler() {
        var `mActivity`: WeakReference<BaseBleActivity>

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivity.get() == null) {
                return
            }
            val activity: BaseBleActivity? = mActivity.get()
            activity!!.uiHandlerMessage(msg)
        }
    }

    fun initPermission() {
        CheckBluetoothPermissionUtils(this@BaseBleActivity)
            .checkPermissions { aBoolean -> permissionOk() }
    }

    fun permissionOk() {
        // Passes 30 * 1000L = 30000 to the scan.
        startScanBle(30 * 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all pending messages and callbacks, so none reach uiHandlerMessage after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
    }
}
