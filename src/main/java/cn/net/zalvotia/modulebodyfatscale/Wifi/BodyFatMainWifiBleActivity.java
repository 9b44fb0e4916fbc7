package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.widget.Toast;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Dialog.ClaimDataDialong;
import cn.net.zalvotia.modulebodyfatscale.Model.MainModelWifiBle;
import cn.net.zalvotia.modulebodyfatscale.Model.TestModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

/**
 * Main screen of the Wi-Fi + BLE body-fat scale (type 17): measures over BLE like the BLE scale,
 * gives the scale the server address, and takes the records the scale sent to the server by itself
 * (claimed ones kept for their member, unclaimed ones offered to a member, codes 213 and 214). A
 * push from the server fetches them again (217).
 */
public class BodyFatMainWifiBleActivity extends BodyFatMainActivity implements OnWifiInfoListener, OnBleConnectStatus {
    private MainModelWifiBle wifiModel;

    @Override
    protected void createModels() {
        wifiModel = new MainModelWifiBle(this, this, this, this, deviceId);
        testModel = new TestModel(this, true);
    }

    @Override
    public void onServicesDiscovered(String mac) {
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            wifiModel.ConnectBlue(mBluetoothService.getBleDevice(mac));
            wifiModel.setUnit();
            wifiModel.setUser();
            wifiModel.synUserList();
            wifiModel.torequestConnectWifi();
        }
    }

    @Override
    protected void onData(int tag, Object obj) {
        switch (tag) {
            case 213:
                Toast.makeText(this, getString(R.string.body_fat_scale_sync) + ": " + obj, Toast.LENGTH_SHORT).show();
                testModel.getNewTwoData();
                break;
            case 214:
                if ((Integer) obj > 0) {
                    showClaim();
                }
                break;
            case 217:
                wifiModel.getAllOfflineData(deviceId);
                break;
            default:
                super.onData(tag, obj);
                break;
        }
    }

    /**
     * The member picked in the dialog takes the scale's unclaimed records.
     */
    private void showClaim() {
        ClaimDataDialong.newInstance().setColor(getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()])
                .setOnClickListener(new ClaimDataDialong.OnDialogListener() {
                    @Override
                    public void confirm(long selectId) {
                        User member = DBHelper.getInstance().findUserId(selectId);
                        if (member != null) {
                            claimOfflineRecords(deviceId, member, () -> testModel.getNewTwoData());
                        }
                    }

                    @Override
                    public void addUser() {
                    }

                    @Override
                    public void cancel() {
                    }
                }).show(getSupportFragmentManager(), "claim");
    }

    @Override
    public void onVersion(String version) {
        wifiModel.onVersion(version);
    }

    @Override
    public void onVersion46(String version46) {
    }

    @Override
    public void syncUser(int status) {
        wifiModel.setUser();
    }

    @Override
    public void syncRecordsStatus(int amount) {
    }

    @Override
    public void getOffLineRecordsApp(AppHistoryRecordBean appHistoryRecordBean) {
    }

    @Override
    public void getOffLineRecordsMcu(McuHistoryRecordBean mcuHistoryRecordBean) {
    }

    @Override
    public void onAppUserListVersion(int result, long mainSubUserId, byte[] versionBytes) {
    }

    @Override
    public void onMcuChangeUser(long subUserId) {
    }

    @Override
    public void onConnectedWifiName(String name) {
        SPbodyfat.getInstance().saveWifiName(name);
    }

    @Override
    public void onBleConnectStatus(int connectCode, int status, int result) {
    }
}
