package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 * @Description Body type calculation tool
 */
object BodyTypeUtil {

    //Unit
    const val UNIT_STR = ""

    //Body type hint
    val TIPS_ID = R.string.eight_body_fat_scale_body_type_description_title

    //Body type title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_body_type_title

    /**
     * Status title
     */
    val STATUS_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_report_hide_fat,//0 Latent fat
            R.string.eight_body_fat_scale_report_more_fat,//1 More fat
            R.string.eight_body_fat_scale_report_solid_fat,//2 Stand (fat)
            R.string.eight_body_fat_scale_report_lack_muscle,//3 Lack of muscle
            R.string.eight_body_fat_scale_report_stand_type,//4 Standard
            R.string.eight_body_fat_scale_report_stand_muscle,//5 Strong muscle
            R.string.eight_body_fat_scale_obesity_level_slim,//6 Lean (skinny)
            R.string.eight_body_fat_scale_report_thin_muscle,//7 Thin muscle
            R.string.eight_body_fat_scale_report_bodybuilding_muscle//8 Bodybuilding
    )

    /**
     * Get status value
     */
    fun getShowStatusStr(context: Context, status: Int): String {
        // Guards the index, so -1 from getStatus (missing data) gives an empty string instead of
        // throwing.
        if (status < 0 || status >= STATUS_RES_IDS.size) {
            return ""
        }
        return context.getString(STATUS_RES_IDS[status])
    }

    /**
     * Body Type Algorithm (Type, Leanness)
     */
    fun getStatus(user: User, bfr: Float?, rom: Float?): Int {

        var type: Int
        //Standard sections of body fat rate and muscle rate
        val standardHealthUtil = StandardHealthUtil.getInstance()
        // Reads index 1 and 2 of both section arrays, so each array must hold at least three
        // entries.
        var sectionsBfr = standardHealthUtil.getBFRStandardSection(user.sex, TimeUtils.getAge(user.birthday))
        var sectionsMuscle = standardHealthUtil.getMuscleRateStandardSection(user.sex)
        //Assign a value of -1 when data is missing
        if (bfr != null && rom != null && bfr != 0f && rom != 0f) {
            // Fat rate picks the row (lean, standard, high) and muscle rate picks the column. For
            // example, fat between [1] and [2] with muscle at or above [2] gives 5.
            if (bfr < sectionsBfr[1]) {
                //Lean
                //Thin muscle
                //Bodybuilding
                if (rom < sectionsMuscle[1]) {
                    type = 6
                } else if (rom < sectionsMuscle[2]) {
                    type = 7
                } else {
                    type = 8
                }
            } else if (bfr < sectionsBfr[2]) {
                //Muscle lacking
                //Standard
                //Strong muscle
                if (rom < sectionsMuscle[1]) {
                    type = 3
                } else if (rom < sectionsMuscle[2]) {
                    type = 4
                } else {
                    type = 5
                }
            } else {
                //Latent fat
                //More fat
                //Stand (fat)
                if (rom < sectionsMuscle[1]) {
                    type = 0
                } else if (rom < sectionsMuscle[2]) {
                    type = 1
                } else {
                    type = 2
                }
            }
        } else {
            // A null or zero in either rate gives -1, which getShowStatusStr turns into "".
            type = -1
        }

        return type
    }


    /**
     * Get current status color (black)
     */
    fun getCurStatusColor(): Int {
        // Always 0xFF000000 as a signed ARGB Int, which is opaque black.
        return -16777216
    }


}
