/*
 * Lists blood-pressure records not yet assigned to a member, lets the user pick one and then a
 * member, and asks the server to assign it. refresh reloads the records from the database and
 * rebuilds the list from them, so a tapped position indexes the same list the adapter shows. A
 * successful claim stores the member id on the record, saves it locally, raises the main screen's
 * changed flag and reloads the list.
 */
package com.normevik.module4GSphygmometer.claim

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean
import com.normevik.modulebase.utils.SP
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity
import com.normevik.module4GSphygmometer.SphyMainNewActivity
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.test.view.SelectTesterDialog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 待认领的血压记录(4G 血压计自己上传, 还没有成员): 选一条, 再选成员, 记录归这个成员
 */
class SphyClaimActivity : SphyBaseActivity() {

    private lateinit var listView: ListView
    /**
     * Kept in step with the adapter, since both are rebuilt together in refresh, so a tapped
     * position is a valid index here.
     */
    private var records: List<SphyRecord> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sphymometer_4g_activity_sphy_claim)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.sphy_claim_title)
        listView = findViewById(R.id.listView)
        listView.setOnItemClickListener { _, _, position, _ -> selectTester(records[position]) }
        refresh()
    }

    private fun refresh() {
        records = DBHelper.getInstance().sphy.getClaimSphyData()
        // Values are shown as stored, in the record's own unit; unit code 1 shows kPa and anything
        // else shows mmHg.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, records.map {
            "${sdf.format(it.createTime)}  ${it.sys}/${it.dia} ${SphyUnitUtil.getBloodPressureUnitStr(it.unit)}  ${it.pul} ${getString(R.string.bpm)}"
        })
    }

    private fun selectTester(record: SphyRecord) {
        // The same list feeds the dialog and the callback, so the picked position maps to the
        // member shown at that row.
        val users = ArrayList(DBHelper.getInstance().findUser())
        SelectTesterDialog().apply { userList = users }.setSelectAction { position ->
            claim(record, users[position].subUserId)
        }.show(supportFragmentManager, "SelectTesterDialog")
    }

    private fun claim(record: SphyRecord, subUserId: Long) {
        // The record's medicine and feel are sent unchanged; only the member id is new.
        SphyHttpUtils().updateMedicineFeel(SP.getInstance().appUserId, SP.getInstance().token, record.deviceId,
            record.bpId, subUserId, record.medicine, record.feel, object : SphyHttpUtils.OnSphyClaimListListener {
                override fun onSuccess(httpBean: HttpSphyClaimBean) {
                    // Only code 200 changes anything. Other codes and onFailed leave the local
                    // record without the new member and the list as it was.
                    if (httpBean.code == 200) {
                        record.subUserId = subUserId
                        DBHelper.getInstance().sphy.addSphyData(record)
                        // Raised so the main screen can tell that the stored records have changed.
                        SphyMainNewActivity.sphyDataIsChanged = true
                        refresh()
                    }
                }

                override fun onFailed(httpBean: HttpSphyClaimBean?) {
                }
            })
    }
}
