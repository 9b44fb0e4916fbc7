/*
 * Shows one device's blood pressure records grouped by user, one line chart per user, in a
 * RecyclerView, plus a banner counting records waiting to be claimed. onCreate reads the device id
 * from the arguments and asks the presenter for every user's records. The presenter answers
 * through onGetAllUserSphyDataByDevice, which sorts the groups into dataList and then creates or
 * refreshes the adapter, or shows the empty stub. onResume reads static change flags on
 * SphyMainNewActivity to decide between a full reload and a redraw with the new unit. The inner
 * adapter and holder read dataList and mUnit straight from the fragment.
 */
package com.normevik.module4GSphygmometer.record.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyMainNewActivity
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.claim.SphyClaimActivity
import com.normevik.module4GSphygmometer.db.SphyTableUtil
import com.normevik.module4GSphygmometer.record.contract.SphyRecordContract
import com.normevik.module4GSphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.module4GSphygmometer.widget.RvItemGapDecoration
import com.normevik.module4GSphygmometer.widget.SphyLineChartView
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TimeUtils
import com.normevik.modulebase.widget.RoundBgTextView

class SphyRecordFragment : Fragment(), SphyRecordContract.View, View.OnClickListener {
    /**
     * Created lazily on its first use in onCreate, and detached in onDestroy.
     */
    private val sphyDeviceDataPresenter: SphyRecordContract.Presenter by lazy { SphyRecordPresenter(this) }

    private var adapter: SRAdapter? = null
    /**
     * Each pair is one user and that user's records, and the list position is the row position.
     * Every load replaces the whole content.
     */
    private val dataList = arrayListOf<Pair<User, List<SphyRecord>>>()
    private var appUserId: Long = 0L
    private var deviceId: Long = 0L

    private lateinit var emptyView: ViewStub
    private lateinit var recyclerView: RecyclerView
    private lateinit var tv_claim: TextView

    private var emptyLayoutView: View? = null

    private var mDevice: Device? = null
    /**
     * Unit code taken from the device's unit1, or 0 when the device is not found. The value 1
     * switches the charts to kPa in onBindViewHolder.
     */
    private var mUnit: Int? = 0

    override fun onGetSphyDataList(list: List<SphyRecord>?) {
        super.onGetSphyDataList(list)
    }

    override fun onGetSphyDataListFailure() {
        super.onGetSphyDataListFailure()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUserId = SP.getInstance().appUserId

        val argument = arguments
        // Without arguments deviceId stays 0 and nothing is loaded, so create the fragment through
        // newInstance.
        if (null != argument) {
            deviceId = argument.getLong("device_id")
            mDevice = DBHelper.getInstance().findDevice(deviceId)
            mUnit = mDevice?.unit1 ?: 0
            // Loading starts only when no rows are held yet. The answer comes back asynchronously
            // in onGetAllUserSphyDataByDevice.
            if (dataList.isEmpty()) {
                log_i("TAG", "SphyRecordFragment onCreate 加载本地数据 ---------------")
                sphyDeviceDataPresenter.getAllUserSphyDataByDevice(appUserId, deviceId)
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sphymometer_4g_fragment_sphy_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.emptyView)
        recyclerView = view.findViewById(R.id.recyclerView)
        tv_claim = view.findViewById(R.id.tv_claim)
        tv_claim.setOnClickListener(this)
        // refreshClaim shows the count already stored in the local table right away. getClaim
        // fetches from the server and calls refreshClaim again once new records are saved.
        getClaim()
        refreshClaim()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_claim -> startActivity(Intent(context, SphyClaimActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        log_i("TAG", "SphyRecordFragment onResume ")
        // These flags are static, so other screens set them and this fragment clears them after
        // acting on them.
        if (SphyMainNewActivity.sphyDataIsChanged || SphyMainNewActivity.sphyUnitIsChanged) {
            // When both flags are set, the unit is read again before reloading, so the reloaded
            // rows bind with the new unit. reloadData clears the data flag.
            if (SphyMainNewActivity.sphyUnitIsChanged && SphyMainNewActivity.sphyDataIsChanged) {
                mDevice = DBHelper.getInstance().findDevice(deviceId)
                mUnit = mDevice?.unit1 ?: 0
                SphyMainNewActivity.sphyUnitIsChanged = false
                reloadData(appUserId)
            } else {
                // When only the unit changed, the rows are rebound without a query, and the early
                // return ends the method.
                if (SphyMainNewActivity.sphyUnitIsChanged) {
                    mDevice = DBHelper.getInstance().findDevice(deviceId)
                    mUnit = mDevice?.unit1 ?: 0
                    adapter?.notifyDataSetChanged()
                    SphyMainNewActivity.sphyUnitIsChanged = false
                    return
                }
                if (SphyMainNewActivity.sphyDataIsChanged) {
                    reloadData(appUserId)
                }
            }
        }
    }

    /**
     * The list is emptied and the adapter notified before the asynchronous query, so old rows
     * vanish until the new result arrives.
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
        // Any exception thrown while applying the result is swallowed, and that result is dropped.
        try {
            // A ViewStub can inflate only once, so the first empty result inflates it and later
            // ones only make it visible. The RecyclerView is left as it is, which is already empty
            // after reloadData.
            if (list.isEmpty()) {//是否需要显示空布局
                if (null == emptyLayoutView) {
                    emptyLayoutView = emptyView.inflate()
                } else {
                    emptyLayoutView?.visibility = View.VISIBLE
                }
                return
            } else {//注意：emptyLayoutView 可能不为 null （在第一个用户没有数据，而第二个用户有数据的情况下，emptyLayoutView 不为 null）
                emptyLayoutView?.visibility = View.GONE
            }

            // Sorts by subUserId in ascending order. For ids 3 and 5 the comparator returns -2, so
            // user 3 comes first.
            list.sortWith { o1, o2 -> (o1.first.subUserId - o2.first.subUserId).toInt() }
            // The first result configures the RecyclerView once, including the gap decoration, so
            // decorations do not pile up. Later results reuse the same adapter.
            if (adapter == null || recyclerView.adapter == null) {
                recyclerView.setHasFixedSize(true)
                recyclerView.itemAnimator = null
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration(RvItemGapDecoration())
                dataList.clear()
                dataList.addAll(list)
                adapter = SRAdapter()
                recyclerView.adapter = adapter
            } else {
                dataList.clear()
                dataList.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {

        }
    }

    override fun onGetAllUserSphyDataByDeviceFailure() {
        log_i("TAG", "SphyRecordFragment onGetAllUserSphyDataByDeviceFailure")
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
        // The presenter is released and the held rows dropped when the fragment is destroyed.
        sphyDeviceDataPresenter.detachView()
        dataList.clear()
        log_i("TAG", "SphyRecordFragment onDestroy")
    }

    inner class SRAdapter : RecyclerView.Adapter<SRHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SRHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.sphymometer_4g_rv_sphy_record_item, parent, false)
            return SRHolder(view)
        }

        override fun onBindViewHolder(holder: SRHolder, position: Int) {
            val item = dataList[position]
            holder.sphyLineChartView.setValues(item.second)
            // A unit code of 1 puts the chart in kPa mode. The label text comes from SphyUnitUtil
            // for the same code.
            val unit = SphyUnitUtil.getBloodPressureUnitStr(mUnit ?: 0)
            holder.sphyLineChartView.setShowIsKpa(mUnit == 1)
            holder.sphyLineChartView.setUnitString(unit)
            holder.whose.text = item.first.nickname
            val userBean = item.first
            userBean.let {
                AvatarUtils.showAvatar(context, holder.avatar, 100, userBean.photo, userBean.sex, TimeUtils.getAge(userBean.birthday))
            }

            holder.view_more.text = getString(R.string.check_more_date_bt) +" > >"
        }


        override fun getItemCount() = dataList.size
    }

    inner class SRHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sphyLineChartView: SphyLineChartView = itemView.findViewById(R.id.sphyLineChartView)
        val whose: TextView = itemView.findViewById(R.id.whose)
        val avatar = itemView.findViewById<RoundBgTextView>(R.id.avatar)

        val view_more: TextView = itemView.findViewById(R.id.view_more)

        init {

            // The row is looked up at click time through adapterPosition. The user's nickname,
            // subUserId and deviceId are passed on, and a click made after detach, when context is
            // null, is ignored.
            view_more.setOnClickListener {
                val context1 = context ?: return@setOnClickListener
                val intent = Intent(context1, WhoseSphyRecordActivity::class.java)
                val item = dataList[adapterPosition]
                intent.putExtra("user_name", item.first.nickname)
                intent.putExtra("subUserID", item.first.subUserId)
                intent.putExtra("device_id", deviceId)
                context1.startActivity(intent)
            }

            // Tapping the chart opens the list screen, while the view_more label opens the record
            // screen. Both get the same extras.
            sphyLineChartView.setOnClickListener {
                val context1 = context ?: return@setOnClickListener
                val intent = Intent(context1, WhoseSphyListActivity::class.java)
                val item = dataList[adapterPosition]
                intent.putExtra("user_name", item.first.nickname)
                intent.putExtra("subUserID", item.first.subUserId)
                intent.putExtra("device_id", deviceId)
                context1.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The id is stored under "device_id", the key onCreate reads.
         */
        fun newInstance(deviceId: Long): SphyRecordFragment {
            val fragment = SphyRecordFragment()
            val bundle = Bundle()
            bundle.putLong("device_id", deviceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    //region     /********************* 领取 *********************/

    fun getClaim() {
        val sphyHttpUtils = SphyHttpUtils()
        // The request carries the user id, the saved token, the device and the getMaxByUser value
        // from the local sphy table for this user.
        sphyHttpUtils.getClaimList(appUserId, SP.getInstance().token, deviceId, DBHelper.getInstance().sphy.getMaxByUser(appUserId)
            , object : SphyHttpUtils.OnSphyClaimListListener {
                override fun onSuccess(httpBean: HttpSphyClaimBean) {
                    Log.i("Tag1", "血压计：获取到待认领数据：" + httpBean.data.list.size)
                    // Claimable records are written to the local table, and refreshClaim counts
                    // them from there.
                    DBHelper.getInstance().sphy.addSphyData(SphyTableUtil.getSphyClaimRecord(httpBean))
                    // The answer can arrive after the view is gone, so tv_claim is only touched
                    // while the fragment is added and still has a view.
                    if (isAdded && view != null) {
                        refreshClaim()
                    }
                }

                // A failure is ignored, and the banner keeps showing the count already stored.
                override fun onFailed(httpBean: HttpSphyClaimBean?) {

                }
            })
    }

    fun refreshClaim() {
        val size = DBHelper.getInstance().sphy.getClaimSphyData().size
        if (size > 0) {
            tv_claim.visibility = View.VISIBLE
            var claim = getString(R.string.blood_pressure_need_claim)
            // The string resource may carry a "%@" placeholder, which is replaced by the count, so
            // 3 pending records put "3" in its place.
            if (claim.contains("%@")) {
                claim = claim.replace("%@", "$size")
            }
            tv_claim.text = claim
        } else {
            tv_claim.visibility = View.GONE
        }

    }
    //endregion
}
