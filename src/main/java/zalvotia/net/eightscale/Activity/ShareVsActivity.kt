/*
 * Compares two of the current user's records, whose createTime values arrive as intent extras, on
 * one shareable screen. The user and both records are loaded from the DB for the saved device, and
 * the screen closes if any of them is missing. Metric rows come from ShareVsMetricBuilder, which
 * is given both weights in kg and whether the saved device is dual. The share icon composes the
 * clShare view into a bitmap and opens the system share sheet with it.
 */
package zalvotia.net.eightscale.Activity

import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.TimeUtils
import com.solretro.libsystemshare.SystemShareUtils
import zalvotia.net.eightscale.Adapter.ShareVsAdapter
import zalvotia.net.eightscale.BaseConfig
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.ShareImageComposer
import zalvotia.net.eightscale.Utils.ShareVsMetricBuilder
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.isDual
import zalvotia.net.eightscale.databinding.ActivityEightShareVsBinding

/**
 * Two records of the current user side by side (the earlier one first), shared as one image.
 */
class ShareVsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEightShareVsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPEightbodyfat.init(applicationContext)
        binding = ActivityEightShareVsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clTitle.tvTitle.setText(R.string.eight_body_fat_scale_share_title)
        binding.clTitle.ivBack.setOnClickListener { finish() }
        val sp = SPEightbodyfat.getInstance()
        val user = DBHelper.getInstance().findUserId(sp.currenSubUserId) ?: return finish()
        val helper = DBHelper.getInstance().eightBodyFat
        val one = helper.getOneData(user.subUserId, sp.deviceId, intent.getLongExtra(BaseConfig.SHARE_DATA_ID, 0))
        val two = helper.getOneData(user.subUserId, sp.deviceId, intent.getLongExtra(BaseConfig.SHARE_DATA_ID_TWO, 0))
        if (one == null || two == null) {
            finish()
            return
        }
        binding.userTv.text = user.nickname
        AvatarUtils.showAvatar(this, binding.userIv, 0, user.photo, user.sex,
            runCatching { TimeUtils.getAge(user.birthday) }.getOrDefault(18))
        binding.tvVsOneTime.text = TimeUtils.getTimeMinuteAll(one.createTime, "/")
        binding.tvVsTwoTime.text = TimeUtils.getTimeMinuteAll(two.createTime, "/")
        // Each weight is converted to kg with its own record's unit, so records taken in different
        // units still line up.
        val items = ShareVsMetricBuilder.buildList(this, user, one, two,
            UnitUtil.getKg(one.weight, one.weightUnit), UnitUtil.getKg(two.weight, two.weightUnit),
            isDual(DBHelper.getInstance().findDevice(sp.deviceId)))
        binding.weightRl.layoutManager = LinearLayoutManager(this)
        binding.weightRl.adapter = ShareVsAdapter(items)
        // the title bar is shared with screens that have no right-hand action: only this one shows the share icon
        binding.clTitle.imgRight.setImageResource(R.mipmap.eight_body_fat_home_share_ic)
        binding.clTitle.imgRight.setOnClickListener { share() }
    }

    private fun share() {
        // A null bitmap leaves nothing to share, and the tap does nothing.
        val bitmap = ShareImageComposer.composeVertical(this, listOf(binding.clShare)) ?: return
        // The public Pictures directory path is handed to the share helper along with the bitmap.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        startActivity(SystemShareUtils.getSystemShareImageIntent(this, getString(R.string.app_name), bitmap, path))
    }
}
