/*
 * Shows a prompt to scan and download the app, and the bound device's name and picture. The name
 * comes from a stored customize record matched by device type, vid and pid when that record has a
 * name. Otherwise it is the default bind name for the device type. With no mDevice, only the
 * prompt is filled.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

public class ReportBodyFatCodeFragment extends BaseFragment {
    private TextView tv_scan_app;
    private TextView tv_device_name;
    private ImageView iv_device;


    {
        // Layout for this page, set in an instance initializer.
        LayoutId = R.layout.fragment_report_code_broad;
    }

    @Override
    protected void findView(View view) {
        tv_scan_app = view.findViewById(R.id.tv_scan_app);
        tv_device_name = view.findViewById(R.id.tv_device_name);
        iv_device = view.findViewById(R.id.iv_device);
    }

    @Override
    protected void uiHandlerMessage(Message message) {

    }


    @Override
    protected void initData() {
        // The app name is inserted into the scan-and-download format string.
        tv_scan_app.setText(getResources().getString(R.string.broad_body_fat_scale_scan_down, getResources().getString(R.string.app_name)));
        if (mDevice != null) {
            // Customize record for this exact type, vid and pid; it may be null.
            CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(mDevice.getType(), mDevice.getVid(), mDevice.getPid());
            // The default name is computed even when a custom name replaces it.
            String deviceBindName1 = DeviceTypeUtils.getDeviceBindName(requireContext(), mDevice.getType());
            String deviceBindName;
            if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.getName())) {
                deviceBindName = CustomizeInfoUtils.getInstance(requireContext()).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName());
            } else {
                deviceBindName = deviceBindName1;
            }
            // Line breaks are removed so the name shows on one line.
            tv_device_name.setText(deviceBindName.replace("\n", ""));
            // Loads the device's icon URL into iv_device, with the local device drawable also
            // passed to the helper.
            GlideShowImgUtil.showDefaultImgDevice(requireContext(),
                    R.drawable.body_fat_scale_setting_device,
                    mDevice.getIconUrl(),
                    iv_device);
        }
    }

    @Override
    protected void OnclickEvent(int mFunctionType) {
    }

    @Override
    public void changeTheme(int type) {

    }
}
