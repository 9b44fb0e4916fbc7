/*
 * Shows one row per user for a single device, each row a blood-pressure line chart with that
 * user's records. onCreate reads the device and its unit from the database and asks the presenter
 * for every user's records. The presenter answers through onGetAllUserSphyDataByDevice, which
 * either inflates an empty-state stub or fills dataList and the inner adapter. onResume checks
 * static flags on SphyMainNewActivity, reloads or only rebinds with the new unit, and clears the
 * flags it handled. Tapping a row opens a per-user screen with the nickname, sub-user id and
 * device id as extras.
 */
package com.normevik.sphygmometer.record.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.bluetoothlib.server.ELinkBleServer
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SP
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyMainNewActivity
import com.normevik.sphygmometer.ble.SphyUnitUtil
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.record.contract.SphyRecordContract
import com.normevik.sphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.sphygmometer.widget.RvItemGapDecoration
import com.normevik.sphygmometer.widget.SphyLineChartView

class SphyRecordFragment : Fragment(), SphyRecordContract.View {

    /**
     * Created on first use, which is the load request in onCreate, and detached in onDestroy.
     */
    private val sphyDeviceDataPresenter: SphyRecordContract.Presenter by lazy {
        SphyRecordPresenter(this)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: ViewStub
    /**
     * Stays null until the stub is first inflated. A ViewStub can be inflated only once, so later
     * empty results only toggle this layout's visibility.
     */
    private var emptyLayoutView: View? = null
    private var adapter: SRAdapter? = null
    private var appUserId = 0L
    private var deviceId = 0L
    private var mBluetoothService: ELinkBleServer? = null

    /**
     * Backing list shared by SRAdapter and SRHolder. It is cleared and refilled in place, never
     * reassigned, so the adapter always reads the same object.
     */
    private var dataList = ArrayList<Pair<User, List<SphyRecord>>>()
    private var mDevice: Device? = null
    /**
     * Taken from the device's unit1, and 0 when no device is found. A value of 1 makes the charts
     * show kPa.
     */
    private var mUnit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUserId = SP.getInstance().appUserId
        // Without arguments, deviceId stays 0 and no load is requested here.
        arguments?.let {
            deviceId = it.getLong(DEVICE_ID_KEY)
            mDevice = DBHelper.getInstance().findDevice(deviceId)

            mUnit = mDevice?.unit1 ?: 0

            // Skips the request when rows are already held.
            if (dataList.isEmpty()) {
                log_i("TAG", "SphyRecordFragment onCreate 加载本地数据 ---------------")
                sphyDeviceDataPresenter.getAllUserSphyDataByDevice(appUserId, deviceId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sphy_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.emptyView)
        recyclerView = view.findViewById(R.id.recyclerView)
        // A recreated view starts without adapter or empty layout, so the held rows are bound to it again.
        if (adapter != null || emptyLayoutView != null) {
            adapter = null
            emptyLayoutView = null
            // The copy is needed because dataList is cleared next. Clearing it is needed because,
            // with adapter set to null, the callback adds rows without clearing first, so old rows
            // would otherwise appear twice.
            val held = ArrayList(dataList)
            dataList.clear()
            onGetAllUserSphyDataByDevice(held)
        }
    }

    override fun onResume() {
        super.onResume()
        log_i("TAG", "SphyRecordFragment onResume ")
        // If both flags are set, the unit is re-read and the data reloaded; reloadData clears the
        // data flag. If only the unit changed, the held rows are rebound with no new query. If
        // only the data changed, the data is reloaded.
        if (SphyMainNewActivity.sphyDataIsChanged || SphyMainNewActivity.sphyUnitIsChanged) {
            if (SphyMainNewActivity.sphyUnitIsChanged && SphyMainNewActivity.sphyDataIsChanged) {
                mDevice = DBHelper.getInstance().findDevice(deviceId)
                mUnit = mDevice?.unit1 ?: 0
                SphyMainNewActivity.sphyUnitIsChanged = false
                reloadData(appUserId)
            } else if (SphyMainNewActivity.sphyUnitIsChanged) {
                mDevice = DBHelper.getInstance().findDevice(deviceId)
                mUnit = mDevice?.unit1 ?: 0
                adapter?.notifyDataSetChanged()
                SphyMainNewActivity.sphyUnitIsChanged = false
            } else if (SphyMainNewActivity.sphyDataIsChanged) {
                // 这里只考虑数据变化，
                reloadData(appUserId)
            }
        }
    }

    /**
     * Clears the data flag first, then empties the rows and notifies the adapter, so the old
     * charts disappear until the presenter answers. The appUserId parameter shadows the field of
     * the same name.
     */
    fun reloadData(appUserId: Long) {
        log_i("TAG", "SphyRecordFragment 数据发生改变，加载新的数据")
        SphyMainNewActivity.sphyDataIsChanged = false

        dataList.clear()
        adapter?.notifyDataSetChanged()
        sphyDeviceDataPresenter.getAllUserSphyDataByDevice(appUserId, deviceId)
    }

    override fun onPause() {
        super.onPause()
        log_i("TAG", "SphyRecordFragment onPause  ")
    }

    override fun onStop() {
        super.onStop()
        log_i("TAG", "SphyRecordFragment onStop  ")
    }

    override fun onGetAllUserSphyDataByDevice(list: ArrayList<Pair<User, List<SphyRecord>>>) {
        log_i("TAG", "SphyRecordFragment onGetAllUserSphyDataByDevice list size : ${list.size}")
        try {
            // An empty result shows the empty layout, inflated on the first empty answer and made
            // visible on later ones. This branch leaves dataList unchanged.
            if (list.isEmpty()) {
                if (emptyLayoutView == null) {
                    emptyLayoutView = emptyView.inflate()
                    // 跳转到测量界面
                    emptyLayoutView?.findViewById<Button>(R.id.go_to_test)?.setOnClickListener {
                        val activity = activity
                        if (activity is SphyMainNewActivity) {
                            activity.goToTest()
                        }
                    }
                } else {
                    emptyLayoutView?.visibility = View.VISIBLE
                }
            } else {
                emptyLayoutView?.visibility = View.GONE
                // Sorts in ascending subUserId order. For example, sub-user 3 against 5 gives 3 -
                // 5 = -2, so sub-user 3 comes first.
                list.sortWith { a, b ->
                    (a.first.subUserId - b.first.subUserId).toInt()
                }
                // The first non-empty result sets up the RecyclerView once, so the gap decoration
                // is never added twice. dataList is filled before the adapter is attached.
                if (adapter == null) {
                    recyclerView.setHasFixedSize(true)
                    recyclerView.itemAnimator = null
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.addItemDecoration(RvItemGapDecoration())

                    dataList.addAll(list)
                    adapter = SRAdapter()
                    recyclerView.adapter = adapter
                } else {
                    // Later results replace the rows in place and rebind all of them.
                    dataList.clear()
                    dataList.addAll(list)
                    adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Failure is only logged, and the screen keeps whatever it shows.
     */
    override fun onGetAllUserSphyDataByDeviceFailure() {
        log_i("TAG", "SphyRecordFragment onGetAllUserSphyDataByDeviceFailure")
    }

    override fun onGetSphyDataList(list: List<SphyRecord>?) {
        super.onGetSphyDataList(list)
    }

    override fun onGetSphyDataListFailure() {
        super.onGetSphyDataListFailure()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log_i("TAG", "SphyRecordFragment onDestroyView ------------------------- ")
    }

    override fun onDetach() {
        super.onDetach()
        log_i("TAG", "SphyRecordFragment onDetach ---------------- ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter and drops the held rows.
        sphyDeviceDataPresenter.detachView()
        dataList.clear()
        log_i("TAG", "SphyRecordFragment onDestroy")
    }

    fun bindServer(bleServer: ELinkBleServer) {
        mBluetoothService = bleServer
    }

    companion object {
        private const val DEVICE_ID_KEY = "device_id"
        /**
         * Puts the device id into the arguments under the key that onCreate reads.
         */
        fun newInstance(deviceId: Long): SphyRecordFragment {
            val fragment = SphyRecordFragment()
            val args = Bundle()
            args.putLong(DEVICE_ID_KEY, deviceId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads dataList and mUnit at bind time, so notifyDataSetChanged is enough to apply a new
     * unit.
     */
    inner class SRAdapter : RecyclerView.Adapter<SRHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SRHolder {
            return SRHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_sphy_record_item, parent, false))
        }

        override fun onBindViewHolder(holder: SRHolder, position: Int) {
            val pair = dataList[position]
            holder.sphyLineChartView.setValues(pair.second)

            // Picks the unit label from mUnit; the chart gets the kPa switch and this label
            // together.
            val bloodPressureUnitStr = SphyUnitUtil.getBloodPressureUnitStr(mUnit)

            holder.sphyLineChartView.setShowIsKpa(mUnit == 1)
            holder.sphyLineChartView.setUnitString(bloodPressureUnitStr)
            // Formats the title resource with the user's nickname.
            holder.whose.text = getString(R.string.record_blood_pressrue_txt, pair.first.nickname)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    inner class SRHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val sphyLineChartView: SphyLineChartView = itemView.findViewById(R.id.sphyLineChartView)
        val view_more: TextView = itemView.findViewById(R.id.view_more)
        val whose: TextView = itemView.findViewById(R.id.whose)

        /**
         * Listeners are set once per holder and look up the user by adapterPosition at click time,
         * so a recycled holder opens the row it currently shows.
         */
        init {
            sphyLineChartView.setOnClickListener {
                val context = context
                context?.let {
                    val aimIntent = Intent(it, WhoseSphyListActivity::class.java)
                    val user = dataList[adapterPosition].first
                    aimIntent.putExtra("user_name", user.nickname)
                    aimIntent.putExtra("subUserID", user.subUserId)
                    aimIntent.putExtra("device_id", deviceId)
                    it.startActivity(aimIntent)
                }
            }

            // Sends the same three extras as the chart click, but opens WhoseSphyRecordActivity
            // instead of WhoseSphyListActivity.
            view_more.setOnClickListener {
                val context = context
                context?.let {
                    val aimIntent = Intent(it, WhoseSphyRecordActivity::class.java)
                    val user = dataList[adapterPosition].first
                    aimIntent.putExtra("user_name", user.nickname)
                    aimIntent.putExtra("subUserID", user.subUserId)
                    aimIntent.putExtra("device_id", deviceId)
                    it.startActivity(aimIntent)
                }
            }
        }


    }

}
