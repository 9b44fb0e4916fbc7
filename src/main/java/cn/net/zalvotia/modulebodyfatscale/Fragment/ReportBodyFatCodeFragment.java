/*
 * Shows the report's download prompt and the device that produced it. initData puts the app name
 * into the scan prompt, then, when mDevice is set, names the device by its type and loads its
 * icon. The type-based name is replaced by the client-specific name when a stored customization
 * for the device's type, vid and pid has a non-empty name.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

/**
 * <p>
 * 报告二维码
 */
public class ReportBodyFatCodeFragment extends BaseFragment {

    private TextView tv_scan_app;
    private TextView tv_device_name;
    private ImageView iv_device;


    public ReportBodyFatCodeFragment() {
        LayoutId = R.layout.fragment_report_code;
    }

    @Override
    protected void findView(View view) {
        tv_scan_app = view.findViewById(R.id.tv_scan_app);
        tv_device_name = view.findViewById(R.id.tv_device_name);
        iv_device = view.findViewById(R.id.iv_device);
    }

    @Override
    protected void onclickEvent(int viewId) {

    }


    @Override
    protected void initData() {

        // The app name is inserted as the format argument of the scan prompt string.
        tv_scan_app.setText(getResources().getString(R.string.body_fat_scale_scan_down, getResources().getString(R.string.app_name)));

        if (mDevice != null) {
            // The customization record is looked up by the device's type, vid and pid together.
            CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(mDevice.getType(), mDevice.getVid(), mDevice.getPid());
            String deviceBindName = DeviceTypeUtils.getDeviceBindName(requireContext(), mDevice.getType());
            if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.getName())) {
                deviceBindName = CustomizeInfoUtils.getInstance(requireContext()).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName());
            }
            // Newlines are removed so the name shows on one line.
            tv_device_name.setText(deviceBindName.replace("\n", ""));

            // The bundled device drawable is passed along with the icon URL for iv_device.
            GlideShowImgUtil.showDefaultImgDevice(requireContext(), R.drawable.body_fat_scale_setting_device, mDevice.getIconUrl(), iv_device);
        }
    }



    /**
     * No handler messages or theme changes are handled here.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int type) {

    }
}
