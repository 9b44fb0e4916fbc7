/*
 * Holds the device, body fat record and user for a report panel, and asks subclasses to draw them
 * through onBindData. Drawing happens on each setReportData call, or when a device is set after a
 * record already exists.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.Utils.isDual

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User

abstract class BaseReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var device: Device? = null
        set(device) {
            field = device
            // This is worked out again on every assignment, and a null device counts as not dual.
            isDualScale = if (device != null) {
                isDual(device)
            } else {
                false
            }
            // Setting a device before any report data only stores it, and the next setReportData
            // does the binding.
            if (reportEightBodyFatRecord != null) {
                onBindData()
            }
        }
    protected var isDualScale: Boolean = false
        private set
    protected var reportEightBodyFatRecord: EightBodyFatRecord? = null
        private set
    protected var reportUser: User? = null
        private set

    fun setReportData(record: EightBodyFatRecord, user: User) {
        reportEightBodyFatRecord = record
        reportUser = user
        onBindData()
    }

    protected abstract fun onBindData()

}
