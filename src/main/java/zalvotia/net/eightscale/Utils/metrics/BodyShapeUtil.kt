/*
 * Classifies a body shape ratio into three bands and maps each band to a color, a title and an
 * image. The boundaries depend on gender: 0.7 and 0.9 for gender 1, and 0.7 and 0.85 otherwise.
 * The index returned by getStatus is reused by every other method, so colorResIds, statusResIds
 * and both image selectors must keep the same order: 0 pear, 1 symmetrical, 2 apple. Entries 0 and
 * 2 share one color, so only the title and the image tell them apart.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * @Description Body shape tool
 */
object BodyShapeUtil {

    //Unit
    const val UNIT_STR = ""
    //Status color
    private val colorResIds = intArrayOf(
            R.color.user_data_weight_three,//Pear-shaped
            R.color.user_data_weight_two,//Symmetrical
            R.color.user_data_weight_three//Apple-shaped
    )

    //Status title
    private val statusResIds = intArrayOf(
            R.string.eight_body_fat_scale_body_shape_pear_title,//Pear-shaped
            R.string.eight_body_fat_scale_body_shape_symmetrical_title,//Symmetrical
            R.string.eight_body_fat_scale_body_shape_apple_title//Apple-shaped
    )
    //Male sections
    private val sectionsMale = floatArrayOf(0.7f, 0.9f)

    //Female sections
    private val sectionsFemale = floatArrayOf(0.7f, 0.85f)

    //Body shape hint
    val TIPS_ID = R.string.eight_body_fat_scale_body_shape_description_title

    //Body shape title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_body_shape_title


    /**
     * getStatus
     */
    fun getStatus(value: Float, gender: Int): Int {
        // Any gender other than 1, including unknown values, uses the female table.
        return if (1 == gender) {
            // A ratio of 0.88 sits below the male 0.9 boundary but above the female 0.85 one, so
            // the two tables can give different bands.
            HealthMetricsUtil.getStateLessThan(value, BodyShapeUtil.sectionsMale)
        } else {
            HealthMetricsUtil.getStateLessThan(value, BodyShapeUtil.sectionsFemale)
        }
    }

    /**
     * Get picture resources
     */
    fun getShapeImgRes(status: Int): Int {
        // Only 0 and 2 are matched explicitly, so 1 and any out-of-range status fall through to
        // the symmetrical image.
        return when (status) {
            //Apples
            2 -> R.drawable.ailink_8_body_shape_ic1
            //Pear-shaped
            0 -> R.drawable.ailink_8_body_shape_ic2
            //Symmetrical
            else -> R.drawable.ailink_8_body_shape_ic3
        }
    }

    /**
     * Get picture resources
     */
    fun getReportShapeImgRes(status: Int): Int {
        // Uses the same index mapping as getShapeImgRes with the share drawables, so the two must
        // be changed together.
        return when (status) {
            //Apples
            2 -> R.drawable.ailink_8_body_shape_share_ic1
            //Pear-shaped
            0 -> R.drawable.ailink_8_body_shape_share_ic2
            //Symmetrical
            else -> R.drawable.ailink_8_body_shape_share_ic3
        }
    }

    /**
     * Get current status color
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // colorResIds has three entries, so status must be 0..2.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, colorResIds[status]))
    }

    /**
     * Get status text
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, statusResIds)
    }


    /**
     * Get real value
     */
    fun getRealValue(value: Float?): Float {
        // The fraction is kept because the boundaries are fractional; truncating the ratio to Int
        // would collapse it to 0.
        if (value != null) {
            return value
        }
        // A missing ratio becomes 0f.
        return 0f
    }

}
