/*
 * Settings screen for the current scale. It shows the device's version, name and icon, lets the
 * user rename or delete the device, and opens module info after repeated taps. initData loads the
 * device and the user by ids from SPBroadCastBodyFat, and the actions that touch the device return
 * early when it is null. A single tap on the name is delayed 500 ms through mHandler so that five
 * quick taps can replace it with module info. Deletion calls the server first and clears local
 * state only on success, then returns to the main activity. onStop writes the device back to the
 * database.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Activity.BroadCastBodyFatMainActivity;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulecustomize.CustomizeModuleUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solretro.moduleview.ThemeUtils;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialogFragment;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.widget.MyTextHintImage;

public class SettingBodyfatFragment extends BaseFragment {

    /**
     * Message id for the delayed tap that opens the rename dialog; uiHandlerMessage reacts to it.
     */
    private final static int MSG_SHOW_MOVE_NAME=1001;

    //设置版本号
    private MyTextHintImage setting_version;
    //设置名称
    private TextView setting_name;
    //删除设备
    private Button setting_del;



    private int color_2;
    private User user;
    private Device device;
    private ImageView setting_device_logo;//设备头像
    /**
     * Tap counter on the version row; it is never reset, so the fifth tap and every later one
     * opens module info.
     */
    private int versionShow=0;
    /**
     * Counts name taps that each follow the previous one within NAME_CLICK_INTERVAL ms;
     * lastNameClickTime holds the time of the previous tap.
     */
    private int nameClickCount = 0;
    private long lastNameClickTime = 0;
    /**
     * 500 ms serves both as the longest gap allowed between taps and as the delay before a single
     * tap opens the rename dialog.
     */
    private static final long NAME_CLICK_INTERVAL = 500;

    public SettingBodyfatFragment(){
        LayoutId=R.layout.fragment_bodyfat_broad_setting;
    }

    @Override
    protected void findView(View mRootView) {
        // color_2 is later passed to getColor as a colour resource id to tint the dialog confirm
        // buttons.
        color_2 = ThemeUtils.getThemeColor(SPBroadCastBodyFat.getInstance().getThemeColor());
        setting_version=mRootView.findViewById(R.id.setting_version);
        setting_name=mRootView.findViewById(R.id.setting_name);
        setting_del=mRootView.findViewById(R.id.setting_del);

        // All three views send clicks to this fragment, and OnclickEvent below handles them by
        // view id.
        setting_name.setOnClickListener(this);
        setting_version.setOnClickListener(this);
        setting_del.setOnClickListener(this);
        setting_device_logo = mRootView.findViewById(R.id.setting_device_logo);
    }


    @Override
    protected void initData() {
        // Either lookup may yield null; setview then draws nothing, and the device actions return
        // early.
        device = DBHelper.getInstance().findDevice( SPBroadCastBodyFat.getInstance().getDeviceId());
        user = DBHelper.getInstance().findUserId( SPBroadCastBodyFat.getInstance().getDataSubUserId());
        setview();
    }


    private void setview() {
        // getContext() is null once the fragment is detached, and the resource calls below need
        // it.
        if(getContext()==null||device==null){
            return;
        }
        // String concatenation turns the version into text whatever its type.
        setting_version.setTextHint(""+device.getVersion());
        // The name row is built by TextUtils.setTitleText from the device name, the font_1 colour,
        // size 14 and the MAC.
        setting_name.setText(TextUtils.setTitleText(getContext(),device.getDeviceName(), getResources().getColor(R.color.font_1),14,device.getMac()));

        // The device icon is loaded from its URL, with body_fat_scale_setting_device as the
        // default image.
        GlideShowImgUtil.showDefaultImgDevice(getContext(),R.drawable.body_fat_scale_setting_device,device.getIconUrl(),setting_device_logo);

    }
    @Override
    public void changeTheme(int color) {

    }

    @Override
    protected void OnclickEvent(int viewId) {
        if(viewId==R.id.setting_name){
            handleSettingNameClick();
        }else if(viewId==R.id.setting_del){
            showDeleteDialog();
        }else if(viewId==R.id.setting_version) {
            versionShow++;
            if(versionShow>=5){
                showModuleVersionInfo();
            }
        }
    }

    /**
     * Example: taps at 0, 200, 400, 600 and 800 ms are each within 500 ms of the previous tap, so
     * the count reaches 5 at 800 ms and module info opens without the rename dialog. A lone tap at
     * 0 ms sets the count to 1 and posts the message for 500 ms; if nothing follows, the rename
     * dialog opens. A gap longer than 500 ms restarts the count at 1.
     */
    private void handleSettingNameClick() {
        long now = System.currentTimeMillis();
        if (now - lastNameClickTime > NAME_CLICK_INTERVAL) {
            nameClickCount = 0;
        }
        lastNameClickTime = now;
        nameClickCount++;
        // Cancelling the pending message on every tap means only the latest tap's delay can open
        // the rename dialog, and the five-tap path opens none.
        mHandler.removeMessages(MSG_SHOW_MOVE_NAME);
        if (nameClickCount >= 5) {
            nameClickCount = 0;
            showModuleVersionInfo();
            return;
        }
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_MOVE_NAME, NAME_CLICK_INTERVAL);
    }

    private void showModuleVersionInfo() {
        if (device == null) {
            return;
        }
        // Type, vid and pid are unboxed to int and passed along with the device id and the fixed
        // string "1.5".
        CustomizeModuleUtil.getModuleInfo(getChildFragmentManager(), device.getDeviceId(),
                device.getType().intValue(), device.getVid().intValue(),
                device.getPid().intValue(), "1.5");
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        if (msg.what==MSG_SHOW_MOVE_NAME){
            // Resetting the count here makes the next tap start a new sequence.
            nameClickCount = 0;
            showMoveName();
        }
    }

    private void showDeleteDialog() {
        // The roles are crossed relative to the setter names: the tinted setOk button reads cancel
        // and does nothing, while the red setCancel button reads ok. onCancelListener is therefore
        // the path that deletes.
        HintDataDialogFragment medicineHintDialog=HintDataDialogFragment.newInstance()
                .setTitle(" ")
                .setContent(getString(R.string.delete_device_tips_title),true,0)
                .setOk(getContext().getResources().getString(R.string.cancel_bt), getContext().getResources().getColor(R.color.public_white),
                        ChangeIconColorUtil.getTintDrawable(getContext().getResources().getDrawable(R.drawable.bg_btn_green),getResources().getColor(color_2)))
                .setCancel(getContext().getResources().getString(R.string.ok_bt), getContext().getResources().getColor(R.color.publicWarningRed))
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onCancelListener(View view) {
                        deleteDevice();
                    }

                    @Override
                    public void onSucceedListener(View view) {

                    }
                });
        medicineHintDialog.show(getChildFragmentManager());
    }



    private void deleteDevice(){
        if(device==null){
            return;
        }
        showLoading();
        // The application context is taken now because the callbacks may run after the fragment
        // has been detached, when getContext() would return null.
        final Context appContext = getContext().getApplicationContext();
        // Type 14 is removed with delDevices; it also has its stored preferences cleared and sends
        // REFRESH_DEVICE_DATA. Other types go through updataDevices with true and send
        // REFRESH_DEVICE_LIST, and their preferences are kept.
        if(device.getType()==14){
            HttpUtil.getHttpUtil().delDevices(device, user, new HttpUtil.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // Local cleanup runs only after the server confirms: the shortcut is removed,
                    // then the stored data and the database row, then scanning stops, the other
                    // screens are told to refresh, and navigation returns to the main activity.
                    AppStart.removeShortcut(appContext,new Intent(appContext,BroadCastBodyFatMainActivity.class),
                            device.getDeviceId(),device.getDeviceName());
                    SPBroadCastBodyFat.getInstance().clear(device.getDeviceId());
                    DBHelper.getInstance().deleteDevice(device);
                    AILinkBleManager.getInstance().stopScan();
                    dismissLoading();
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    L.e("Constraints","网络异常");
                }
            });
        }else {
            HttpUtil.getHttpUtil().updataDevices(device, user,true, new HttpUtil.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    AppStart.removeShortcut(appContext,new Intent(appContext,BroadCastBodyFatMainActivity.class),
                            device.getDeviceId(),device.getDeviceName());
                    DBHelper.getInstance().deleteDevice(device);
                    AILinkBleManager.getInstance().stopScan();
                    dismissLoading();
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_LIST));
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    L.e("Constraints","网络异常");
                }
            });
        }
    }



    /**
     * The dialog has already put the new name on device; the device is saved to the database
     * whether the server call succeeds or fails, but the view refresh and the broadcast happen
     * only on success.
     */
    private void updateDevices(){
        showLoading();
        HttpUtil.getHttpUtil().updataDevices(device, user, false, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                dismissLoading();
                setview();
                DBHelper.getInstance().updateDevice(device);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast( new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
            }

            @Override
            public void onFailed() {
                dismissLoading();
                DBHelper.getInstance().updateDevice(device);
            }
        });
    }

    /**
     * The rename dialog opens pre-filled with the current name and takes focus automatically.
     */
    private void showMoveName(){
        if (device == null) {
            return;
        }
        MoveDataDialogFragment medicineHintDialog = MoveDataDialogFragment.newInstance()
                .setTitle(getString(R.string.rename_input), null)
                .setOk("", 0, ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_green),ContextCompat.getColor(mContext,color_2)  ) )
                .setContent(device.getDeviceName(), "", 1)
                .setAutoFocus(true).setOnDialogListener(new MoveDataDialogFragment.OnDialogListener() {
                    @Override
                    public void tvSucceedListener(View view, String string) {
                        // Only a completely empty name is rejected, with a toast, and the old name
                        // is kept; a name made only of spaces passes.
                        if (string.isEmpty()) {
                            Toast.makeText(getContext(), getResources().getString(R.string.input_device_name_txt), Toast.LENGTH_SHORT).show();
                        } else {
                            device.setDeviceName(string);
                            updateDevices();
                        }

                    }
                    @Override
                    public void tvCancelListener(View view) {

                    }
                });
        medicineHintDialog.show(getChildFragmentManager());
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            if (device != null) {
                DBHelper.getInstance().updateDevice(device);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
