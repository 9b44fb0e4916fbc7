/*
 * Shows a guide screen for keeping the app alive in the background. It has two cards whose
 * visibility and target URL come from a server configuration keyed by phone brand and card number.
 * onCreate builds the views, fills the brand-picker list and asks AutoTipsViewModel for the
 * configuration. The activity observes configData, so refreshView runs once the data arrives,
 * first for the detected brand. Picking another brand in the dialog reruns refreshView on the
 * cached value. Tapping a visible card opens AutoStartWebViewActivity with the URL held in that
 * card's tag.
 */
package com.solretro.alarmlib.autostart

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.solretro.alarmlib.R
import com.solretro.alarmlib.databinding.ActivityAutoStartTipsBinding
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean
import com.normevik.httplib.utils.LanguageTransformUtils
import com.normevik.modulebase.BaseLanguageActivity
import com.normevik.modulebase.dialog.DialogStringImageAdapter
import com.normevik.modulebase.dialog.ShowListDialogFragment
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.LanguageUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.ScreenUtil
import java.util.Locale

class AutoStartTipsActivity : BaseLanguageActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityAutoStartTipsBinding by lazy { ActivityAutoStartTipsBinding.inflate(layoutInflater) }
    private val viewModel: AutoTipsViewModel by lazy {
        ViewModelProvider(this)[AutoTipsViewModel::class.java]
    }

    /**
     * Filled once in initData. Each entry's type is a DeviceBrand ordinal, which the dialog
     * listener turns back into a brand through DeviceBrand.fromOrdinal.
     */
    private val supportListPhoneType = arrayListOf<DialogStringImageAdapter.DialogStringImageBean>()

    /**
     * Order matters: list index i matches configuration entries ending in _(i+1), so
     * clAllowBackgroundRun is _1 and clAllowStartSet is _2.
     */
    private val viewList by lazy {
        listOf(
            binding.clAllowBackgroundRun,
            binding.clAllowStartSet
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar()
        initView()
        initData()
        initListener()
    }

    private fun initWindow() {
        ScreenUtil.hideStateBar(window)
        ScreenUtil.setWhiteStateBar(window, true)
    }

    private fun initToolbar() {
        binding.apply {
            ivBack.apply {
                ScreenUtil.setViewTopMargin(this)
                setOnClickListener {
                    finishCurActivity()
                }
            }
        }
    }

    private fun finishCurActivity() {
        finish()
    }

    private fun initView() {
        ARouter.getInstance().inject(this)

        binding.apply {
            // Both tip strings are format patterns that take the app name as their argument.
            tvKeepAliveBgRunTips.text = String.format(getString(R.string.frame_keep_alive_bg_run_tips), getString(R.string.app_name))
            tvKeepAliveBgSetTips.text = String.format(getString(R.string.frame_keep_alive_bg_set_tips), getString(R.string.app_name))
            clAllowBackgroundRun.setOnClickListener(this@AutoStartTipsActivity)
            clAllowStartSet.setOnClickListener(this@AutoStartTipsActivity)
            tvKeepPhoneTypeMove.setOnClickListener(this@AutoStartTipsActivity)
        }
    }

    private fun initData() {
        // The insertion order is the order shown in the picker, and the dialog's click index
        // points back into this list.
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_samsung), DeviceBrand.SAMSUNG.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_xiaomi), DeviceBrand.XIAOMI.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_oppo), DeviceBrand.OPPO.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_vivo), DeviceBrand.VIVO.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_honor), DeviceBrand.HONOR.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_huawei), DeviceBrand.HUAWEI.ordinal)
        )
        supportListPhoneType.add(
            DialogStringImageAdapter.DialogStringImageBean(getString(R.string.frame_keep_alive_phone_type_google), DeviceBrand.GOOGLE.ordinal)
        )

        // The stored language id goes through LanguageUtils.getWebLanguage and
        // LanguageTransformUtils.getSolretro to produce the Int id that queryNetConfig takes.
        val languageId = LanguageTransformUtils.getSolretro(LanguageUtils.getWebLanguage(SP.getInstance().languageId))
        viewModel.queryNetConfig(languageId)
    }

    private fun initListener() {
        // The observer is bound to this activity's lifecycle. An empty phoneType tells refreshView
        // to detect the brand from the device.
        viewModel.configData.observe(this) {
            refreshView(it, "")
        }
    }

    /**
     * 刷新view内容
     * @param data 全部后台跑的网络配置
     * @param phoneType 手机类型
     */
    private fun refreshView(data: AppConfigurationInfoHttpBean?, phoneType: String) {
        // phoneType is empty on the first load and holds a DeviceBrand name after a pick from the
        // dialog. tempPhoneType becomes the shown label, and type becomes the key matched against
        // configuration entries.
        var tempPhoneType = phoneType
        var type: String
        if (TextUtils.isEmpty(tempPhoneType)) {
            val manufacturer: DeviceBrand = DeviceBrand.fromBuild()
            // The match key is the lowercase enum name. For an unlisted brand the label is
            // OTHER.rawManufacturer, but the key is "other".
            type = manufacturer.name.lowercase()
            tempPhoneType = when (manufacturer) {
                DeviceBrand.SAMSUNG -> "SAMSUNG"
                DeviceBrand.XIAOMI -> "XIAOMI"
                DeviceBrand.OPPO -> "OPPO"
                DeviceBrand.VIVO -> "VIVO"
                DeviceBrand.HONOR -> "HONOR"
                DeviceBrand.HUAWEI -> "HUAWEI"
                DeviceBrand.GOOGLE -> "GOOGLE"
                else -> DeviceBrand.OTHER.rawManufacturer
            }
        } else {
            // A picked brand arrives as its enum name, which serves as the label and, lowercased
            // below, as the match key.
            type = tempPhoneType
        }
        L.i("手机型号:$tempPhoneType")
        binding.tvKeepPhoneType.text = tempPhoneType


        // 后台跑配置地址
        data?.data?.let { data ->
            data.list?.let { list ->
                if (list.isNotEmpty()) {

                    // 当前手机型号
                    type = type.lowercase(Locale.ENGLISH)

                    // 当前手机型号在列表中的索引
                    val indexSet = mutableSetOf<Int>()
                    // 当前手机型号后台跑的地址
                    val urlMap = mutableMapOf<Int, String?>()
                    // appShowLocation is read as brand_n with n starting at 1. For example,
                    // "other_2" while type is "other" gives index 1, so clAllowStartSet is shown
                    // with that entry's appContext as its URL. Entries for another brand are
                    // skipped, as are those with no underscore, a non-numeric n, or n outside
                    // 1..viewList.size. A later duplicate overwrites the URL.
                    data.list.forEach { item ->
                        val appShowLocation: String = item.getAppShowLocation()
                        if (appShowLocation.contains("_")) {
                            val phoneAndIndex = appShowLocation.split("_")
                            if (phoneAndIndex.size >= 2 && phoneAndIndex[0].equals(type, true)) {
                                val index = phoneAndIndex[1].toIntOrNull()?.minus(1) ?: -1
                                if (index >= 0 && index < viewList.size) {
                                    indexSet.add(index)
                                    urlMap[index] = item.appContext
                                }
                            }
                        }
                    }
                    // Cards without a matching entry are hidden and their tag cleared, so
                    // switching brands also drops URLs left from the previous brand. When the list
                    // is null or empty this block never runs, and the cards keep their previous
                    // state.
                    viewList.forEachIndexed { index, view ->
                        val visibility = if (indexSet.contains(index)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        if (view.visibility != visibility) {
                            view.visibility = visibility
                        }
                        view.tag = if (indexSet.contains(index)) {
                            urlMap[index]
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            // tag is the card's URL or null, and null becomes an empty string. refreshView never
            // sets a tag on the brand label, so for it this is "".
            val phoneType = (if (tag == null) "" else tag) as String
            val intent = when (id) {
                R.id.tv_keep_phone_type_move -> {
                    // The dialog index selects from supportListPhoneType, and its ordinal maps
                    // back to a DeviceBrand whose name drives refreshView. This branch yields
                    // null, so no activity is started.
                    ShowListDialogFragment.newInstance()
                        .setTitle("")
                        .setList(supportListPhoneType)
                        .setBackground(true)
                        .setOnDialogListener { index ->
                            val item = supportListPhoneType[index]
                            val type = item.type
                            val manufacturer = DeviceBrand.fromOrdinal(type).name
                            // 重新刷新地址
                            refreshView(viewModel.configData.value, manufacturer)
                        }
                        .show(supportFragmentManager)
                    null
                }

                // Both cards start AutoStartWebViewActivity with the same jsCode constant and
                // differ only in URL and title.
                R.id.cl_allow_background_run -> {
                    Intent(
                        this@AutoStartTipsActivity, AutoStartWebViewActivity::class.java
                    ).apply {
                        putExtra("url", phoneType)
                        putExtra("title", binding.tvAllowBackgroundRunTitle.text)
                        putExtra("jsCode", AutoStartWebViewActivity.TYPE_SET)
                    }
                }

                R.id.cl_allow_start_set -> {
                    Intent(
                        this@AutoStartTipsActivity, AutoStartWebViewActivity::class.java
                    ).apply {
                        putExtra("url", phoneType)
                        putExtra("title", binding.tvAllowStartSetTitle.text)
                        putExtra("jsCode", AutoStartWebViewActivity.TYPE_SET)
                    }
                }

                else -> null
            }
            // Only the two card branches produce an intent; the brand label and unknown ids start
            // nothing.
            intent?.let { startActivity(it) }
        }
    }
}
