/*
 * Shows live anemometer readings on a dial and tracks the Bluetooth link state by listening to
 * local broadcasts. onViewCreated binds the views, wires the buttons to AneDevice commands and
 * builds a two-page chart pager. Finally it registers for six broadcast actions. Each refresh
 * action reloads the newest stored record for deviceId and pushes its value, units and display
 * modes into the dial. Connection actions update mBleState, and refreshBleState and the
 * connect-state tap handler both branch on that one field, so its numeric codes must stay in step
 * across the class.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.BaseViewPagerAdapter
import cn.net.zalvotia.moudleAnemometer.ble.AneDevice
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.config.AneConfig
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import cn.net.zalvotia.moudleAnemometer.view.AneDialView

import com.google.android.material.tabs.TabLayout
import com.normevik.greendaolib.db.DBHelper

/**
 * Every device command goes through AneDevice.getInstance() with a safe call, so taps made while
 * it returns null do nothing.
 */
class AneMeasureFragment : BaseFragment(), View.OnClickListener {

    /**
     * Cleared before it is refilled in onViewCreated, so recreating the view never leaves
     * duplicate pages in the pager.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private lateinit var mViewPagerAdapter: BaseViewPagerAdapter
    /**
     * Stays 0 until onViewCreated copies SPAne.deviceId into it. refreshData uses it to look up
     * the latest record.
     */
    var deviceId :Long = 0
    /**
     * 0 connecting (also set when Bluetooth turns back on), 1 connected, 2 Bluetooth off, 3
     * connect timed out. Each code is set only from the matching broadcast in
     * aneBroadcastReceiver.
     */
    private var mBleState=0

    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_measure
    }

     override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every lateinit view below is touched right after, and reading
        // one before initView throws.
        initView(view)
        deviceId = SPAne.deviceId
        // Pushes the top bar down by the height returned from getStatusHeight so it sits below the
        // status bar.
        val layoutParams=cons_top.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin=getStatusHeight(mContext)
        cons_top.layoutParams=layoutParams
        iv_back.setOnClickListener(this)
        iv_left_top.setOnClickListener(this)
        iv_right_top.setOnClickListener(this)
        iv_left_bottom.setOnClickListener(this)
        iv_right_bottom.setOnClickListener(this)
        view_t.setOnClickListener(this)
        view_rh.setOnClickListener(this)
        tv_start.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        tv_connect_state.setOnClickListener(this)
        // Returning true consumes the long press, so a long press sends setLight without also
        // triggering the setMode click.
        iv_right_bottom.setOnLongClickListener {
            AneDevice.getInstance()?.setLight()
            true
        }
        mFragmentList.clear()
        mFragmentList.add(AneMeasureChartFragment())
        mFragmentList.add(AneMeasureLineFragment())
        // Page 0 is AneMeasureChartFragment and page 1 is AneMeasureLineFragment. The adapter uses
        // childFragmentManager so the pages belong to this fragment.
        mViewPagerAdapter = BaseViewPagerAdapter(childFragmentManager, mFragmentList)
        view_pager.adapter = mViewPagerAdapter
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.setupWithViewPager(view_pager);
        // Icons are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which would drop icons put on the tabs added just above.
        tab_layout.getTabAt(0)?.setIcon(ContextCompat.getDrawable(mContext, R.drawable.bg_measure_tab))
        tab_layout.getTabAt(1)?.setIcon(ContextCompat.getDrawable(mContext, R.drawable.bg_measure_tab))
        view_pager.currentItem=0
        // Posted so it runs after layout, when cons_btn.bottom holds a measured value instead of
        // 0.
        view_background.post {
            val layoutParams=view_background.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin=cons_btn.bottom
        }
        // Registration comes last, so no refresh or state broadcast can reach the handlers before
        // the views are bound.
        val intentFilter = IntentFilter()

        intentFilter.addAction(AneBroadcastConfig.ANE_REFRESH_DATA)

         intentFilter.addAction(AneBroadcastConfig.ANE_CONNECTING)

         intentFilter.addAction(AneBroadcastConfig.ANE_CONNECTED)

         intentFilter.addAction(AneBroadcastConfig.ANE_BLE_CLOSE)

         intentFilter.addAction(AneBroadcastConfig.ANE_BLE_OPEN)

         intentFilter.addAction(AneBroadcastConfig.ANE_CONNECT_TIME_OUT)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mAneBroadcastReceiver, intentFilter)
    }

    private fun initView(view:View){
        cons_top=view.findViewById(R.id.cons_top)
        iv_back=view.findViewById(R.id.iv_back)
        iv_left_top=view.findViewById(R.id.iv_left_top)
        iv_right_top=view.findViewById(R.id.iv_right_top)
        iv_left_bottom=view.findViewById(R.id.iv_left_bottom)
        iv_right_bottom=view.findViewById(R.id.iv_right_bottom)
        view_t=view.findViewById(R.id.view_t)
        view_rh=view.findViewById(R.id.view_rh)
        tv_start=view.findViewById(R.id.tv_start)
        tv_reset=view.findViewById(R.id.tv_reset)
        tv_connect_state=view.findViewById(R.id.tv_connect_state)
        view_pager=view.findViewById(R.id.view_pager)
        tab_layout=view.findViewById(R.id.tab_layout)
        view_background=view.findViewById(R.id.view_background)
        cons_btn=view.findViewById(R.id.cons_btn)
        cons_no_data=view.findViewById(R.id.cons_no_data)
        cons_has_data=view.findViewById(R.id.cons_has_data)
        ane_dial_view=view.findViewById(R.id.ane_dial_view)
    }

    /**
     * Both the temperature view and the humidity view send the same setHumitureUnit command.
     */
    override fun onClick(view: View) {
        when (view.id){
            R.id.iv_back->mActivity.finish()
            R.id.iv_left_top->AneDevice.getInstance()?.setAltUnit()
            R.id.iv_right_top->AneDevice.getInstance()?.setWindUnit()
            R.id.iv_left_bottom->AneDevice.getInstance()?.setPressureUnit()
            R.id.iv_right_bottom->AneDevice.getInstance()?.setMode()
            R.id.view_t->AneDevice.getInstance()?.setHumitureUnit()
            R.id.view_rh->AneDevice.getInstance()?.setHumitureUnit()
            // The start button shows the save-success toast and broadcasts ANE_RESET. tv_reset has
            // a listener but no branch here.
            R.id.tv_start-> {
                Toast.makeText(mContext,getString(R.string.anemometer_save_success),Toast.LENGTH_SHORT).show()
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent(AneBroadcastConfig.ANE_RESET))
            }
            // Only the two failure states react. In state 2 a tap asks for Bluetooth to be opened,
            // in state 3 it asks for a reconnect, and in states 0 and 1 taps are ignored.
            R.id.tv_connect_state->{
                if(mBleState==2)
                    LocalBroadcastManager.getInstance(mContext)
                        .sendBroadcast(Intent(AneBroadcastConfig.ANE_REQUEST_OPEN_BLE))
                else if(mBleState==3)
                    LocalBroadcastManager.getInstance(mContext)
                        .sendBroadcast(Intent(AneBroadcastConfig.ANE_CONNECT_RECONNECT))
            }
        }
    }

    /**
     * Handles the same six actions that onViewCreated registers. A null intent or an unlisted
     * action matches no branch.
     */
    override fun aneBroadcastReceiver(
        context: Context,
        intent: Intent?
    ) {
        when (intent?.action){
            AneBroadcastConfig.ANE_REFRESH_DATA-> {
                refreshData()
            }
            AneBroadcastConfig.ANE_CONNECTING->{
                mBleState=0
                refreshBleState()
            }
            // Along with the state change, a new connection swaps the no-data panel for the data
            // panel. refreshData swaps them back when no record is found.
            AneBroadcastConfig.ANE_CONNECTED->{
                mBleState=1
                refreshBleState()
                cons_no_data.visibility=View.INVISIBLE
                cons_has_data.visibility=View.VISIBLE
            }

            AneBroadcastConfig.ANE_BLE_CLOSE->{
                mBleState=2
                refreshBleState()
            }
            AneBroadcastConfig.ANE_BLE_OPEN->{
                mBleState=0
                refreshBleState()
            }
            AneBroadcastConfig.ANE_CONNECT_TIME_OUT->{
                mBleState=3
                refreshBleState()
            }

        }
    }

    /**
     * Reads the newest record for deviceId and maps each of its fields onto a dial flag or text,
     * then redraws once at the end.
     */
    private fun refreshData(){
        val anemometerRecord = DBHelper.getInstance().anemometer.getLast(deviceId)
        if(anemometerRecord!==null) {
            // The speed text is the wind value run through getPreFloat and then turned into a
            // string.
            ane_dial_view.setMCurNum(getPreFloat(AneDataUtil.getWind(anemometerRecord)).toString())
            ane_dial_view.setMCurLv(anemometerRecord.windLv)
            // The five wind flags each compare unitWind against one constant, so at most one speed
            // unit shows for a distinct unitWind.
            ane_dial_view.setMIsShowMS(anemometerRecord.unitWind == AneConfig.UNIT_MS)
            ane_dial_view.setMIsShowKMH(anemometerRecord.unitWind == AneConfig.UNIT_KMH)
            ane_dial_view.setMIsShowFTMIN(anemometerRecord.unitWind == AneConfig.UNIT_FTMIN)
            ane_dial_view.setMIsShowKNOTS(anemometerRecord.unitWind == AneConfig.UNIT_KNOTS)
            ane_dial_view.setMIsShowMPH(anemometerRecord.unitWind == AneConfig.UNIT_MPH)

            ane_dial_view.setMIsShowM(anemometerRecord.unitAltitude == AneConfig.UNIT_M)
            ane_dial_view.setMIsShowFT(anemometerRecord.unitAltitude == AneConfig.UNIT_FT)

            ane_dial_view.setMIsShowINHG(anemometerRecord.unitPressure == AneConfig.UNIT_INHG)
            // HPA and MBAR both test UNIT_HPAMBA, so those two labels are always lit or dark
            // together.
            ane_dial_view.setMIsShowHPA(anemometerRecord.unitPressure == AneConfig.UNIT_HPAMBA)
            ane_dial_view.setMIsShowMBAR(anemometerRecord.unitPressure == AneConfig.UNIT_HPAMBA)

            // wsd picks the bottom reading: temperature, humidity, dew point or wind chill, in ℃ or ℉
            when (anemometerRecord.wsd) {
                // Even codes 0, 3 and 5 add ℃, while 1, 4 and 6 add ℉. Code 2 (humidity) adds no
                // unit. For example, wsd 4 gives the dew-point label, the value and "℉". A wsd
                // outside 0..6 leaves the previous bottom text in place.
                0 -> {
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_temp)
                                + " " + getPreFloat(AneDataUtil.getTemp(anemometerRecord)) + " ℃"
                    )
                }
                1 -> {
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_temp)
                                + " " + getPreFloat(AneDataUtil.getTemp(anemometerRecord)) + " ℉"
                    )
                }
                2 -> {
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_humidity)
                                + " " + getPreFloat(AneDataUtil.getHumidity(anemometerRecord))
                    )
                }
                3 -> {
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_dew_point_tem)
                                + " " + getPreFloat(AneDataUtil.getDewTemp(anemometerRecord)) + " ℃"
                    )
                }
                4 -> {
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_dew_point_tem)
                                + " " + getPreFloat(AneDataUtil.getDewTemp(anemometerRecord)) + " ℉"
                    )
                }
                5 ->{
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_wind_chill)
                                + " " + getPreFloat(AneDataUtil.getChill(anemometerRecord)) + " ℃"
                    )
                }
                6 ->{
                    ane_dial_view.setMBottomText(
                        getString(R.string.anemometer_wind_chill)
                                + " " + getPreFloat(AneDataUtil.getChill(anemometerRecord)) + " ℉"
                    )
                }
            }

            // mma: 0 off, 1 max, 2 min, 3 average
            when (anemometerRecord.mma) {
                // Mode 0 only hides the MMA group and leaves the MAX/MIN/AVG flags as they were.
                // Each other mode lights exactly one of the three, for example mma 2 shows MIN
                // only. Values above 3 change nothing.
                0 -> {
                    ane_dial_view.setMIsShowMMA(false)
                }
                1 -> {
                    ane_dial_view.setMIsShowMMA(true)
                    ane_dial_view.setMIsShowMAX(true)
                    ane_dial_view.setMIsShowMIN(false)
                    ane_dial_view.setMIsShowAVG(false)
                }
                2 -> {
                    ane_dial_view.setMIsShowMMA(true)
                    ane_dial_view.setMIsShowMAX(false)
                    ane_dial_view.setMIsShowMIN(true)
                    ane_dial_view.setMIsShowAVG(false)
                }
                3 -> {
                    ane_dial_view.setMIsShowMMA(true)
                    ane_dial_view.setMIsShowMAX(false)
                    ane_dial_view.setMIsShowMIN(false)
                    ane_dial_view.setMIsShowAVG(true)
                }
            }
            // Called once after all setters, so the dial redraws with the whole record applied.
            ane_dial_view.refresh()
        }else{
            // With no stored record for this device, the data panel is hidden and the dial is left
            // unchanged.
            cons_no_data.visibility=View.VISIBLE
            cons_has_data.visibility=View.INVISIBLE
        }
    }

    /**
     * Updates the status text for each state. Only states 0 and 1 touch the buttons.
     */
    private fun refreshBleState(){
        when(mBleState){
            // While connecting, the dial icons are cleared, and start and reset are disabled and
            // dimmed with colorTheme_50.
            0->{
                tv_connect_state.setText(getString(R.string.anemometer_connecting_device))
                ane_dial_view.setAllIconClose()
                tv_start.isEnabled=false
                tv_start.setTextColor(resources.getColor(R.color.colorTheme_50))
                tv_reset.setTextColor(resources.getColor(R.color.colorTheme_50))
                tv_reset.isEnabled=false
            }
            // On connect the number is shown again, and both buttons are re-enabled in colorMain.
            1->{
                tv_connect_state.setText(getString(R.string.anemometer_contion_succeed))
                ane_dial_view.setMIsShowNum(true)
                tv_start.isEnabled=true
                tv_reset.isEnabled=true
                tv_start.setTextColor(resources.getColor(R.color.colorMain))
                tv_reset.setTextColor(resources.getColor(R.color.colorMain))
            }
            // States 2 and 3 change only the text, so the buttons keep whatever enabled state and
            // color they had before.
            2->tv_connect_state.setText(getString(R.string.anemometer_ble_off))
            3->tv_connect_state.setText(getString(R.string.anemometer_contion_failed))
        }
    }

    /**
     * Views bound by initView from fragment_ane_measure. Each must be assigned there before use,
     * since reading an unset lateinit throws.
     */
    private lateinit var iv_back:ImageView;
    private lateinit var iv_left_top:ImageView;
    private lateinit var iv_right_top:ImageView;
    private lateinit var iv_left_bottom:ImageView;
    private lateinit var iv_right_bottom:ImageView;
    private lateinit var view_t:View;
    private lateinit var view_rh:View;
    private lateinit var tv_start:TextView
    private lateinit var tv_reset:TextView
    private lateinit var tv_connect_state:TextView
    private lateinit var view_pager:ViewPager
    private lateinit var tab_layout:TabLayout
    private lateinit var view_background:View
    private lateinit var cons_top:ConstraintLayout
    private lateinit var cons_btn:ConstraintLayout
    private lateinit var cons_no_data:ConstraintLayout
    private lateinit var cons_has_data:ConstraintLayout
    private lateinit var ane_dial_view:AneDialView


    /**
     * A nested interface declaring a single onReconnect callback.
     */
    interface toUpdataActivity{
        fun onReconnect()
    }


}
