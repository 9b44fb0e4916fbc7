/*
 * Shows one blood-pressure device as two tabbed pages in a ViewPager: a record list and a
 * measurement page. onCreate saves the device id from the intent to SPSphy, builds both fragments
 * and links the tabs so that only the measurement tab shows the user button that toggles a drawer
 * of family members. It then starts a data sync through SphyDataSyncPresenter. Choosing a member
 * in the drawer, or a sync that reports changes, reloads the record fragment. The companion flags
 * are shared with other screens.
 */
package com.normevik.module4GSphygmometer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.normevik.greendaolib.db.DBHelper
import com.normevik.module4GSphygmometer.db.SPSphy
import com.normevik.module4GSphygmometer.device.SphyDeviceSetActivity
import com.normevik.module4GSphygmometer.record.contract.SphyDataSyncContract
import com.normevik.module4GSphygmometer.record.presenter.SphyDataSyncPresenter
import com.normevik.module4GSphygmometer.record.view.SphyRecordFragment
import com.normevik.module4GSphygmometer.test.view.TestContainerFragment
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.menu.MenuUtils
import com.normevik.modulebase.utils.AppStart
import com.normevik.modulebase.utils.SP

class SphyMainNewActivity : SphyBaseActivity(), SphyDataSyncContract.View {

    /**
     * Static flags shared across instances: sphyDataIsChanged is reset on create and set by each
     * sync result.
     */
    companion object {
        //在其他界面修改了数据或者单位
        var sphyDataIsChanged = false
        var sphyUnitIsChanged = false

        /**
         * When false, openMenu() never shows the user button; onDestroy sets it back to true.
         */
        var showMenu = true
    }

    private var deviceId: Long = 0

    private var syncPresenter: SphyDataSyncContract.Presenter? = null

    private var mMenuUtils: MenuUtils? = null

    private val tabArr = intArrayOf(
        R.string.blood_presure_record_txt,
        R.string.take_blood_pressure_txt
    )

    /**
     * True while the measurement tab is selected; openMenu() checks it together with showMenu.
     */
    private var openMenu = true

    private lateinit var dl_sphy_home: DrawerLayout
    private lateinit var toolbar_title: TextView
    private lateinit var ll_sphy_home_user: LinearLayoutCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sphymometer_4g_activity_sphygmometer)
        ARouter.getInstance().inject(this)
        // Reset so a value left by an earlier instance does not carry into this screen.
        sphyDataIsChanged = false
        // Falls back to -1 when the extra is missing, and that -1 is still saved to SPSphy.
        deviceId = intent.getLongExtra("device_id", -1)
        SPSphy.getInstance().putSphyDeviceId(deviceId)
        // Must run before toolbar_title is used below, or the lateinit access throws.
        initView()
        val deviceName = intent.getStringExtra("device_name")
        toolbar_title.text = deviceName
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back)
        //初始化TabLayout和ViewPager
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        tabLayout.setupWithViewPager(viewPager)

        // Order must match tabArr: index 0 is cast to SphyRecordFragment in initMenu and
        // onSyncDataComplete, and goToTest selects index 1.
        fragments = arrayOf(
            SphyRecordFragment.newInstance(deviceId), TestContainerFragment.newInstance(deviceId))

        viewPager!!.setAdapter(object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getCount(): Int {
                // The page count comes from tabArr, so fragments must have at least as many
                // entries.
                return tabArr.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(tabArr[position])
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Matches by the title text of tabArr[1], the measurement tab. Selecting it shows
                // the user button; any other tab hides the button and closes the drawer.
                if (tab.text == getString(tabArr[1])) {
                    openMenu = true
                    openMenu()
                } else {
                    openMenu = false
                    closeMenu()
                    dl_sphy_home.closeDrawers()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        //设置个人顶部按钮，点击弹出或收起侧拉栏
        ll_sphy_home_user.setOnClickListener{
            // The button toggles the drawer, since swiping is locked off in initMenu.
            if (dl_sphy_home.isDrawerOpen(GravityCompat.START)) {
                dl_sphy_home.closeDrawers()
            } else {
                dl_sphy_home.openDrawer(GravityCompat.START)
            }
        }
        //初始化侧拉栏
        initMenu()
        // Created after initMenu and the fragments, so onSyncDataComplete can cast fragments[0].
        syncPresenter = SphyDataSyncPresenter(this)
        syncPresenter?.syncData()
    }

    private fun initView(){
        toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        dl_sphy_home = findViewById<DrawerLayout>(R.id.dl_sphy_home)
        ll_sphy_home_user = findViewById<LinearLayoutCompat>(R.id.ll_sphy_home_user)
    }

    /**
     * Only ever shows the button; hiding is done by closeMenu.
     */
    fun openMenu() {
        if(showMenu) {
            if (openMenu) {
                ll_sphy_home_user.visibility = View.VISIBLE
            }
        }
    }

    fun closeMenu() {
        ll_sphy_home_user.visibility = View.GONE
    }

    //初始化侧拉栏
    private fun initMenu() {
        // Locked closed, so a swipe cannot open the drawer, but openDrawer calls still can.
        dl_sphy_home.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        var sphyId = SPSphy.getInstance().sphyId
        // -1 means no member is saved. The main user's subUserId is used instead, and if the
        // database has no main user the value stays -1.
        if (sphyId == -1L) {
            val useMain = DBHelper.getInstance().findUserMain()
            if (useMain != null)
                sphyId = useMain.subUserId
        }
        mMenuUtils = MenuUtils(this).apply {
            // A null subUserModel marks the add-user entry. For example, with 7 users stored the
            // add screen opens; with 8 a toast is shown instead.
            init(false, sphyId, { _, subUserModel ->
                if (subUserModel == null) {
                    //添加用户
                    if (DBHelper.getInstance().findUserNum() < 8) {
                        AppStart.addFamilyPeople(this@SphyMainNewActivity, 1)
                    } else {
                        MyToast.makeText(
                            this@SphyMainNewActivity,
                            R.string.user_data_add_eight_user,
                            Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    // The chosen member becomes the saved id before the drawer closes and the
                    // record page reloads for that member.
                    SPSphy.getInstance().putSphyId(subUserModel.subUserId)
                    dl_sphy_home.closeDrawer(GravityCompat.START)
                    val sphyRecordFragment = fragments!![0] as SphyRecordFragment
                    sphyRecordFragment.reloadData(subUserModel.subUserId)
                }
            }, this@SphyMainNewActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "2222222222222222222222222222222")
        if (resultCode == RESULT_OK) {
            Log.i("TAG", "3333333333333333333333333333333")
            // Refreshes the drawer's member list only for request code 1 with RESULT_OK.
            if (requestCode == 1) {
                mMenuUtils?.refreshData()
            }
        }
    }

    fun goToTest(){
        // Index 1 is the measurement page; the !! throws if called before onCreate has set
        // viewPager.
        viewPager!!.currentItem = 1
    }

    private var viewPager: ViewPager? = null
    private var fragments: Array<Fragment>? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sphymometer_4g_toolbar_menu, menu)
        val item = menu.findItem(R.id.toolbar_right_menu)
        // The settings icon is applied here in code.
        item?.setIcon(R.drawable.inner_page_setting)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar back arrow closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.toolbar_right_menu -> {
                //设置
                val intent = Intent(this@SphyMainNewActivity, SphyDeviceSetActivity::class.java)
                // Passes the same device id on to the settings screen.
                intent.putExtra("device_id", deviceId)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSyncDataComplete(isChanged: Boolean) {
        log_i("TAG", "SphyMainNewActivity onSyncDataComplete 同步数据完成 isChanged $isChanged")
        sphyDataIsChanged = isChanged
        // Reloads using the app user id from SP, not the member id stored in SPSphy.
        if (isChanged) {
            (fragments!![0] as SphyRecordFragment).reloadData(SP.getInstance().appUserId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        syncPresenter?.detachView()
        // Restored so the next instance starts with the user button allowed.
        showMenu = true
        log_i("TAG", "SphyMainNewActivity onDestroy ")
    }
}
