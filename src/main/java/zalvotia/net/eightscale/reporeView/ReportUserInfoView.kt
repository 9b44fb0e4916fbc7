/*
 * Fills the basic user section of the report with name, age, sex and height, each prefixed by a
 * localized label and a colon. Unlike the sibling report views, it does not read the inherited
 * report user. Instead it looks the user up in the database by the current sub-user id held in
 * SPEightbodyfat, and binds nothing if no user is found.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportUserInfoBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.TimeUtils

class ReportUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseBindingReportView<FragmentEightReportUserInfoBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean):
            FragmentEightReportUserInfoBinding {
        return FragmentEightReportUserInfoBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        val user = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().currenSubUserId) ?: return
        // Any exception while computing the age or building the texts is printed and swallowed.
        // Labels set before the failure keep their new text, and later ones keep their old text.
        try {
            val age = TimeUtils.getAge(user.birthday)
            binding.run {
                tvUserName.text = context.getString(R.string.eight_body_fat_scale_report_basic_user_name) + ":" + user.nickname
                tvUserAge.text = context.getString(R.string.eight_body_fat_scale_report_basic_user_age) + ":" + age
                // Only sex value 1 maps to man; every other value shows women.
                val sex = when (user.sex) {
                    1 -> context.getString(R.string.eight_body_fat_scale_sex_man)
                    else -> context.getString(R.string.eight_body_fat_scale_sex_women)
                }
                tvUserSex.text = context.getString(R.string.eight_body_fat_scale_report_basic_user_sex) + ":" + sex
                tvUserHeight.text = context.getString(R.string.eight_body_fat_scale_report_basic_user_height) + ":" +
                        user.height + UnitUtil.heightUnittoString(user.heightUnit)

            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
