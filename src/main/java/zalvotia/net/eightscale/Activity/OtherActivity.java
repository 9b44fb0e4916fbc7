/*
 * Hosts one settings-style screen in a single container, picking the fragment from the integer
 * type extra: device, theme, user info or reminders. For the user-info type, a create flag decides
 * whether the current sub-user is loaded from the database for editing. initData sets the title,
 * adds the chosen fragment and returns the type as the activity result. When an existing user is
 * being edited and their flag is not 1, a delete item appears in the toolbar; it opens a confirm
 * dialog that calls back into the fragment. The fragment can hide that item again through
 * refreshFromFragment.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.Bean.EightDeviceConfig;
import zalvotia.net.eightscale.Fragment.AlarmClockFragment;
import zalvotia.net.eightscale.Fragment.BaseFragment;
import zalvotia.net.eightscale.Fragment.DeviceFragment;
import zalvotia.net.eightscale.Fragment.MeInfoFragment;
import zalvotia.net.eightscale.Fragment.ThemeFragment;
import zalvotia.net.eightscale.Interface.ToRefreshActivity;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.EightDeviceSupportFunctionHelper;

import android.content.Intent;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solretro.alarmlib.autostart.AutoStartTipsActivity;
import com.solretro.moduleuser.utils.UserModeEight;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.HintDataDialogFragment;

import java.util.List;

public class OtherActivity extends BaseActivity implements ToRefreshActivity{
    private BaseFragment currentFragment;
    /**
     * True when the user-info screen creates a new user rather than editing one; it is read only
     * for type 4 and defaults to false.
     */
    private boolean iscreat;
    private int type;
    private User mUser;
    /**
     * The toolbar delete item, kept so refreshFromFragment can hide it later; it stays null until
     * the delete menu is inflated.
     */
    private MenuItem item;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {

        // A missing extra gives 0, which matches no case, so no fragment is added but setResult(0)
        // still runs.
        type = getIntent().getIntExtra(BaseConfig.TO_OTHER_ACTIVITY_TYPE, 0);
        if (type == 4) {
            iscreat = getIntent().getBooleanExtra(BaseConfig.SETTING_TO_OTHER_PARAMETER_1, false);
            if (!iscreat){
                // When editing, the current sub-user is loaded; mUser stays null when creating,
                // which keeps the delete menu hidden and makes onClickRight do nothing.
                mUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
            }
        }
    }


    @Override
    protected void initData() {
        switch (type){
            case 2://设备
                setTitle("",0 ,getResources().getColor(R.color.public_white));
                currentFragment = new DeviceFragment();
                ((DeviceFragment) currentFragment).setmDevice(mDevice);
                break;
            case 3://主题
                setTitle(getResources().getString(R.string.eight_body_fat_scale_theme_title),0 ,getResources().getColor(R.color.public_white));
                currentFragment = new ThemeFragment();

                break;
            case 4://添加|设置用户信息
                String set = "";
                setTitle(set,0 ,Theme_color);
                whoTitleShow(true,R.mipmap.back_white,false,0);
                currentFragment = new MeInfoFragment();
                ((MeInfoFragment) currentFragment).setIscreat(iscreat);
                if (!iscreat) {
                    // Only the editing fragment gets this activity as its callback, so only it can
                    // hide the delete item through refreshFromFragment.
                    currentFragment.setToRefreshActivity(this);
                }
                //设备支持的模式
                checkSupportMode();
                break;
            case 5://提醒
                setTitle(getResources().getString(R.string.eight_body_fat_scale_reminder),0,getResources().getColor(R.color.public_white));
                currentFragment = new AlarmClockFragment();
                break;
        }
        // The result code is the type itself, so the caller can tell which screen closed; it is
        // set even when no fragment was added.
        setResult(type);
        if (currentFragment != null) {
            // commitAllowingStateLoss does not throw if the state is already saved, at the cost of
            // the transaction possibly being lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.other_fl, currentFragment).commitAllowingStateLoss();
        }

    }

    private void checkSupportMode() {
        if (mDevice != null) {
            // The raw device config is parsed into the list of user modes the device supports;
            // offline-record support is read from the same raw string.
            EightDeviceConfig config = EightDeviceSupportFunctionHelper.parseDeviceConfig(mDevice.getDeviceConf());
            List<UserModeEight> modeEights = EightDeviceSupportFunctionHelper.INSTANCE.getSupportMode(config);
            boolean supportOffLineRecord = EightDeviceSupportFunctionHelper.isSupportOffLineRecord(mDevice.getDeviceConf());
            if (currentFragment instanceof MeInfoFragment) {
                ((MeInfoFragment) currentFragment).setSupportMode(supportOffLineRecord, modeEights);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Type 5 leaves the menu to the base class.
        if (type == 5) {
            return super.onCreateOptionsMenu(menu);
        }
        if (mUser != null) {
            // The delete icon appears only for an edited user whose flag is not 1; returning true
            // displays the inflated menu.
            if (mUser.getUserFlag() != 1) {
                getMenuInflater().inflate(R.menu.public_toolbar_menu,menu);
                item = menu.findItem(R.id.img_public_right);
                if (item != null){
                    item.setIcon(R.drawable.delete_family_bt);
                }
                return true;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void uiHandlerMessage(Message msg) {

    }


    /**
     * 右键的点击事件会回复该方法 ，子类进行重新实现就行
     */
    @Override
    protected void onClickRight() {
        if (type == 5) {
            // On the reminder screen the right button opens the auto-start tips screen.
            startActivity(new Intent(this, AutoStartTipsActivity.class));
        } else {
            if (mUser != null) {
                if (currentFragment != null) {
                    if (currentFragment instanceof MeInfoFragment) {
                        // Deletion is offered only while an existing user is edited in
                        // MeInfoFragment.
                        delUserDialog();
                    }
                }
            }
        }
    }

    @Override
    public void refreshFromFragment(int Type, Fragment fragment, Object data) {
        switch (Type) {
            // Code 8 from the fragment hides the delete item; other codes are ignored.
            case 8:
                if (item != null){
                    item.setVisible(false);
                }
                break;
        }
    }

    private void delUserDialog() {

        // The labels are swapped: the OK slot shows the cancel text and the cancel slot shows the
        // OK text, so the button labelled OK fires onCancelListener, which deletes the user. The
        // cast holds because onClickRight opens this dialog only when currentFragment is a
        // MeInfoFragment.
        HintDataDialogFragment.newInstance()
                .setTitle(getResources().getString(R.string.deleter_family_member_tips_txt))
                .setContent(getResources().getString(R.string.deleter_family_member_tips),true)
                .setOk(getResources().getString(R.string.cancel_bt), 0)
                .setCancel(getResources().getString(R.string.ok_bt), 0)
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onCancelListener(View v) {
                        ((MeInfoFragment) currentFragment).DelUser();
                    }
                    @Override
                    public void onSucceedListener(View v) {
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
