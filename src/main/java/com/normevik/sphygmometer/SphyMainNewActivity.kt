/*
 * Hosts a blood-pressure device screen with two pager tabs, a record list and a test container,
 * both built for the device id from the launching intent. onCreate stores that id, wires the
 * toolbar, tabs and pager, then sets up the drawer-based user menu and starts a data sync whose
 * completion callback may reload the record tab. The title-bar user button is made visible only
 * while the test tab is active and the shared showMenu flag allows it. Companion flags hold state
 * shared across instances; onDestroy detaches the sync presenter and resets showMenu.
 */
package com.normevik.sphygmometer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.menu.MenuUtils
import com.normevik.modulebase.utils.AppStart
import com.normevik.modulebase.utils.SP
import com.normevik.sphygmometer.db.SPSphy
import com.normevik.sphygmometer.device.SphyDeviceSetActivity
import com.normevik.sphygmometer.record.contract.SphyDataSyncContract
import com.normevik.sphygmometer.record.presenter.SphyDataSyncPresenter
import com.normevik.sphygmometer.record.view.SphyRecordFragment
import com.normevik.sphygmometer.test.view.TestContainerFragment

/**
 * Implements the sync contract's view so the presenter created in onCreate reports back through
 * onSyncDataComplete.
 */
class SphyMainNewActivity : SphyBaseActivity(), SphyDataSyncContract.View {

    private lateinit var toolbar_title: TextView

    /** 添加 和 切换用户菜单*/
    private var mMenuUtils: MenuUtils? = null

    /**
     * Set from the intent in onCreate, becoming -1 when no "device_id" extra is present; also
     * forwarded to the device settings screen.
     */
    private var deviceId: Long = 0

    private var fragments: Array<Fragment>? = null
    /**
     * Its size sets the page count, and the title of index 1 is what the tab listener compares
     * against to detect the test tab.
     */
    private val tabArr = intArrayOf(R.string.blood_presure_record_txt, R.string.take_blood_pressure_txt)

    private var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sphygmometer)
        initView()
        ARouter.getInstance().inject(this)
        // Cleared on each creation so the shared flag stays false until this instance's sync
        // reports a change.
        sphyDataIsChanged = false
        deviceId = intent.getLongExtra("device_id",-1)
        // The id, including -1 when absent, is saved before the fragments are built.
        SPSphy.getInstance().putSphyDeviceId(deviceId)
        val deviceName = intent.getStringExtra("device_name")
        toolbar_title.text = deviceName
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        tabLayout.setupWithViewPager(viewPager)
        // Order must match tabArr: index 0 is cast to SphyRecordFragment for reloads and index 1
        // is the test page.
        fragments = arrayOf<Fragment>(SphyRecordFragment.newInstance(deviceId), TestContainerFragment.newInstance(deviceId))
        // Pages come from the prebuilt array, so the adapter never creates new fragment instances
        // itself.
        viewPager!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getCount(): Int {
                return tabArr.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(tabArr[position])
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The test tab is recognised by its title text, not by its position.
                if (tab.text != null && tab.text == getString(tabArr[1])) {
                    openMenu = true
                    openMenu()
                } else {
                    openMenu = false
                    closeMenu()
                    // Leaving the test tab also closes any open drawer along with hiding the
                    // button.
                    dl_sphy_home.closeDrawers()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // The title-bar button toggles the start drawer, the only way to open it since swiping is
        // locked in initMenu.
        ll_sphy_home_user.setOnClickListener {
            if (dl_sphy_home.isDrawerOpen(Gravity.START)) {
                dl_sphy_home.closeDrawers()
            } else {
                dl_sphy_home.openDrawer(Gravity.START)
            }
        }
        initMenu()
        syncPresenter = SphyDataSyncPresenter(this)
        // Started last so that fragments[0] already exists when onSyncDataComplete casts it.
        syncPresenter!!.syncData()
    }

    private fun initView() {
        toolbar_title = findViewById(R.id.toolbar_title)
        ll_sphy_home_user = findViewById(R.id.ll_sphy_home_user)
        dl_sphy_home = findViewById(R.id.dl_sphy_home)
    }

    /**
     * Tracks whether the test tab is active; openMenu needs both this and showMenu to be true.
     */
    private var openMenu = true

    /**
     * 展示菜单
     */
    fun openMenu() {
        if (showMenu && openMenu) {
            ll_sphy_home_user.visibility = View.VISIBLE
        }
    }

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        ll_sphy_home_user.visibility = View.GONE
    }

    /** 标题上的用户菜单*/
    private lateinit var ll_sphy_home_user: LinearLayoutCompat

    /** 侧滑菜单*/
    private lateinit var dl_sphy_home: DrawerLayout

    /**
     * 初始标题栏用户菜单
     */
    private fun initMenu() {
        // Locked closed, so swipes cannot open the drawer while openDrawer calls still can.
        dl_sphy_home.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        var mainId = SPSphy.getInstance().sphyId
        // A stored id of -1 means none was saved; the main user's subUserId is used instead, and
        // if no main user exists -1 is passed on.
        if (mainId == -1L) {
            //未保存值，就需要从数据库中获得主用户
            val user = DBHelper.getInstance().findUserMain()
            if (user != null) {
                mainId = user.subUserId
            }
        }
        mMenuUtils = MenuUtils(this).apply {
            // A null user means the add entry was chosen; a non-null user means switching to that
            // user.
            init(false, mainId, { id: Int, user: User? ->
                if (user == null) {
                    //添加用户
                    if (DBHelper.getInstance().findUserNum() < 8) {
                        AppStart.addFamilyPeople(this@SphyMainNewActivity, 1)
                    } else {
                        MyToast.makeText(this@SphyMainNewActivity, R.string.user_data_add_eight_user, Toast.LENGTH_SHORT)
                    }
                } else {
                    //切换用户
                    SPSphy.getInstance().putSphyId(user.subUserId)
                    // After saving the chosen id, the drawer closes and the record tab reloads for
                    // that user.
                    dl_sphy_home.closeDrawer(Gravity.START)
                    (fragments!![0] as SphyRecordFragment).reloadData(user.subUserId)
                }
            }, this@SphyMainNewActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TAG", "2222222222222222222222222222222")
        // Only successful results are handled; request code 1 refreshes the user menu after a user
        // was added.
        if (resultCode == RESULT_OK) {
            Log.i("TAG", "3333333333333333333333333333333")
            when (requestCode) {
                1 -> {//添加用户成功回调
                    mMenuUtils?.refreshData()
                }
            }
        }
    }

    fun goToTest() {
        // Index 1 is the test tab; the tab layout follows the pager, so the tab listener then
        // runs.
        viewPager!!.currentItem = 1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val item = menu.findItem(R.id.toolbar_right_menu)
        if (item != null) {
            item.setIcon(R.drawable.inner_page_setting)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            // Opens device settings for the same device id this screen was started with.
            R.id.toolbar_right_menu -> {
                val intent = Intent(this, SphyDeviceSetActivity::class.java)
                intent.putExtra("device_id",deviceId)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSyncDataComplete(isChanged: Boolean) {
        log_i("TAG", "SphyMainNewActivity onSyncDataComplete 同步数据完成 isChanged $isChanged")
        // Published in the companion so other code can read whether the last sync changed data.
        sphyDataIsChanged = isChanged
        if (isChanged) {
            (fragments!![0] as SphyRecordFragment).reloadData(SP.getInstance().appUserId)
        }
    }

    private var syncPresenter: SphyDataSyncContract.Presenter? = null

    override fun onDestroy() {
        super.onDestroy()
        if (syncPresenter != null) {
            syncPresenter!!.detachView()
        }
        // Reset so the next instance starts with the user button allowed.
        showMenu = true
        log_i("TAG", "SphyMainNewActivity onDestroy ")
    }

    /**
     * These flags live for the whole process and are shared by every instance of this activity.
     */
    companion object {
        /** 是否允许展示标题栏用户菜单*/
        var showMenu = true
        var sphyDataIsChanged = false
        var sphyUnitIsChanged = false
    }
}
