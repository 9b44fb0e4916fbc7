/*
 * Shows the scale's image and an app-name prompt in the QR code section of the report. onBindData
 * looks up the device by the id saved in SPEightbodyfat and picks a default image from the device
 * type. It passes that image with the device's icon URL to GlideShowImgUtil, then formats
 * eight_body_fat_scale_scan_down with app_name.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.databinding.FragmentEightReportQrCodeBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.DeviceTypeUtils
import com.normevik.modulebase.utils.GlideShowImgUtil

/**
 * 二维码查看
 */
class ReportBodyFatCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseBindingReportView<FragmentEightReportQrCodeBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportQrCodeBinding {
        return FragmentEightReportQrCodeBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // The device is read from the database by the saved id, not taken from the base view's
        // device field used elsewhere.
        val mDevice = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().deviceId)
        val deviceType = mDevice.type
        GlideShowImgUtil.showDefaultImg(
            context,
            DeviceTypeUtils.getDeviceImage(deviceType),
            mDevice.iconUrl,
            binding.ivIcon
        )

        binding.tvAppName.text=context.getString(R.string.eight_body_fat_scale_scan_down,context.getString(R.string.app_name))
    }
}
