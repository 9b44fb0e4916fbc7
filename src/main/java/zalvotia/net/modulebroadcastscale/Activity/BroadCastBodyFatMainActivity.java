/*
 * Hosts the body fat scale screens (a measure tab, a native history tab, a Flutter history tab, a
 * personal tab and an infant mode view) and swaps them by hiding and showing fragments inside
 * main_fl. Scale advertising packets arrive in onBleBroadcastData and are passed to MainModel only
 * while isFilter is true. Parsed readings come back through getWeightData, which drives the
 * measure tab and fills one BodyFatRecord that is saved after impedance and weight-change checks.
 * showData turns results into handler messages, which uiHandlerMessage uses to store the device
 * and user, start scans and refresh views. The user, device, bodyFatRecord, isFilter and the
 * visible fragment field are shared by all these paths, and every tab switch updates the fragment
 * field.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.BroadcastScale.BroadcastScaleDeviceData;
import zalvotia.net.modulebroadcastscale.Dialog.NoDataDialog;
import zalvotia.net.modulebroadcastscale.Dialog.UseHelpDialog;
import zalvotia.net.modulebroadcastscale.Fragment.HistoryFragment;
import zalvotia.net.modulebroadcastscale.Fragment.MeFragment;
import zalvotia.net.modulebroadcastscale.Fragment.TestFragment;
import zalvotia.net.modulebroadcastscale.Model.BaseModel;
import zalvotia.net.modulebroadcastscale.Model.MainModel;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.ModeUtils;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.T;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.imp.MoveListener;
import zalvotia.net.modulebroadcastscale.imp.OnMoveActionListener;
import zalvotia.net.modulebroadcastscale.imp.OnSaveDataListener;
import zalvotia.net.modulebroadcastscale.imp.TargetWeightListener;
import zalvotia.net.modulebroadcastscale.imp.ToRefreshActivity;
import zalvotia.net.modulebroadcastscale.infantmode.InfantModeMainFragment;
import zalvotia.net.modulebroadcastscale.infantmode.InfantModeUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnBleBroadcastDataListener;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.mbluetoothlib.BleScanUtil;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.DialogSetStringAdapter;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.SetListDialogFragment;
import com.normevik.modulebase.menu.MenuAdapter;
import com.normevik.modulebase.menu.MenuUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulethird.fitbit.FitbitToken;
import com.normevik.modulethird.fitbit.FitbitUtils;
import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.SPThird;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 与设备通讯，网络请求，数据处理，界面显示，测试动画，本地数据操作管理类
 */
public class BroadCastBodyFatMainActivity extends BodyFatBleAppBaseActivity implements BroadcastScaleDeviceData.onNotifyData
        , BaseModel, ToRefreshActivity, OnBleBroadcastDataListener, TargetWeightListener, OnSaveDataListener {

    private static String TAG = "zalvotia.net.modulebroadcastscale.Activity." + "BroadCastBodyFatMainActivity";

    /**
     * Compared with InfantModeUtil.getUserAge in checkInfantMode: a member whose age comes back
     * below 2 is offered the infant mode view, and 2 or more is left on the normal screen.
     */
    public static final int INFANT_MODE_AGE = 2;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts. jumpToSetGoal launches SetGoalActivity through it,
     * and on RESULT_OK the user is reloaded from the database by the stored sub-user id so the
     * in-memory object carries what the goal screen saved. The fresh user is then pushed to the
     * Flutter history with a forced refresh and to the measure tab.
     */
    private final ActivityResultLauncher<Intent> targetLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
                    updateFlutterHistoryUser(true);
                    refreshUserGoal();
                }
            });

    private LinearLayout bottomLayout;
    private DrawerLayout mDrFamily;
    /**
     * The fragment currently shown in main_fl. HideFragment hides it before addFragment or
     * showFlutterHistoryFragment replaces it, and checkInfantMode, getWeightData and onClick test
     * its type to decide what to do.
     */
    private Fragment fragment;
    private HistoryFragment mHistoryFragment;
    private MeFragment mMeFragment;
    private TestFragment testFragment;
    private InfantModeMainFragment infantModeMainFragment;
    /**
     * Created lazily, either by prewarmFlutterHistoryFragment once user and device are known or on
     * the first tap of its tab. It is then kept for the activity's lifetime and only refreshed or
     * updated.
     */
    private ElinkFourBodyFatScaleFragment flutterHistoryFragment;
    private FragmentManager fm;
    /**
     * Holds only the last message built by showData. A new Message is created on every call, so
     * earlier messages are not reused.
     */
    private Message message;
    private HintDataDialog mHintDataDialog;
    private MenuUtils mMenuUtils;
    private NoDataDialog noDataDialog;//无数据弹窗
    private List<DialogSetStringAdapter.DialogStringBean> list;

    private int mMenuId = 101;

    private FrameLayout main_fl;

    //身体数据
    private float weight_float;//重量(KG)
    private int adc;
    /**
     * The record being filled by the current measurement. Packets of model 0, 2, 3, 4 and 255
     * write into it, and saveData hands it to the measure tab and sets it to null so that the next
     * measurement starts a fresh record.
     */
    private BodyFatRecord bodyFatRecord;
    private User user;//用户信息
    private Device device;
    private MainModel mainModel;
    private int connectNum;
    private UseHelpDialog useHelpDialog;

    private HintDataDialogFragment hintDataDialogFragment;//数据异常弹窗

    /**
     * While true, broadcasts reach mainModel. It is cleared when a completed result is taken by
     * the measure tab in getWeightData. It is set back by saveData, by the discard buttons of both
     * dialogs and by the null-record branch of isHasAdc.
     */
    private boolean isFilter = true;//是否需要过滤数据

    /**
     * Keeps a second prewarm runnable from being posted while one is already waiting on main_fl.
     */
    private boolean flutterHistoryPrewarmScheduled = false;

    /**
     * Counts refreshUserData calls. It starts at -1, so the first call brings it to 0.
     */
    private int refreshUserDataCount = -1;

    /**
     * Written only by setSubUserId. refreshUserData copies it into curSubUserId when the help
     * dialog flag is off and the two differ.
     */
    private long mSubUerId = -1L;
    private long curSubUserId = -1L;
    /**
     * A no-op listener handed to MoveListener.init, so move values reported through it are ignored
     * here.
     */
    private OnMoveActionListener onMoveActionListener = new OnMoveActionListener() {
        @Override
        public void onMove(float value) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfat_broad_main;
    }

    @Override
    protected void initView() {
        // Registers the empty move listener before any view is set up.
        MoveListener.init(onMoveActionListener);
        setTitle(getResources().getString(R.string.broad_body_fat_scale_scaning_tips), Theme_color, getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        showrighticon(true, R.mipmap.body_fat_scale_more_ic);
        mDrFamily = findViewById(R.id.drawer_layout_data);
        //锁定
        mDrFamily.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        fm = getSupportFragmentManager();
        bottomLayout = findViewById(R.id.bottom);
        main_fl = findViewById(R.id.main_fl);
    }

    @Override
    protected void initData() {
        // The receiver is registered on every initData call, while mainModel is built only once
        // and reused afterwards.
        initReceiver();
        if (null == mainModel) {
            // The model receives the device id so its queries and scans are tied to this scale.
            mainModel = new MainModel(this, this, deviceid);
        }
        // When the stored flag asks for the help dialog, it is posted 300 ms later on bottomLayout
        // so that it shows after the layout has been attached. Without that view it is shown at
        // once.
        if (SPBroadCastBodyFat.getInstance().getShowUseHelpDialog()) {
            if (bottomLayout != null) {
                bottomLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showUseHelpDialog();
                    }
                }, 300);
            } else {
                showUseHelpDialog();
            }
        }
    }


    /**
     * The dialog is built once and reused. The isShowing check stops a second show when initData
     * and onActivityResult both ask for it.
     */
    public void showUseHelpDialog() {
        if (null == useHelpDialog) {
            useHelpDialog = new UseHelpDialog.Builder(this).create();
        }
        if (!useHelpDialog.isShowing()) {
            useHelpDialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //第一次打开，蓝牙服务还没有被启动，然后Mac是空的，这里进行重新初始化
        if (AILinkBleManager.getInstance().getBleDevice(mac) == null) {
            AILinkBleManager.getInstance().init(this, this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 注册广播接收者
     */
    private void initReceiver() {
        // Listens only for BODY_FAT_REFRESH_RECORD. RECEIVER_NOT_EXPORTED keeps senders outside
        // this app from reaching it, and onDestroy unregisters it.
        mHomeReceiver = new HomeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BODY_FAT_REFRESH_RECORD");//刷新数据
        registerReceiver(mHomeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }


    private HomeReceiver mHomeReceiver;

    @Override
    protected void bottomMeasureClick() {
        // Native tabs first tell setFlutterHistoryContentBounds to uncover the bottom bar, which
        // the Flutter tab may have covered.
        setFlutterHistoryContentBounds(false);
        showrighticon(true, R.mipmap.body_fat_scale_more_ic);
        if (null == testFragment) {
            testFragment = new TestFragment();
        }
        // The old tab is hidden before the new one is added or shown. addFragment also records the
        // new tab as the current fragment.
        HideFragment(fragment);
        addFragment(testFragment);
    }

    @Override
    protected void bottomHistoryClick() {
        setFlutterHistoryContentBounds(false);
        showrighticon(false, 0);
        if (null == mHistoryFragment) {
            mHistoryFragment = new HistoryFragment();
        }
        HideFragment(fragment);
        addFragment(mHistoryFragment);
    }

    @Override
    protected void bottomFlutterHistoryClick() {
        // Times the padding step and the fragment creation separately for the debug log.
        // afterPaddingTime is subtracted so that the creation cost excludes the padding work.
        long startTime = SystemClock.elapsedRealtime();
        L.d("bottomFlutterHistoryClick start, fragmentExists=" + (flutterHistoryFragment != null));
        setFlutterHistoryContentBounds(true);
        long afterPaddingTime = SystemClock.elapsedRealtime() - startTime;
        // If prewarming already ran, the fragment exists in hidden form and only needs to be
        // shown, which makes the first visible tap cheaper.
        if (null == flutterHistoryFragment) {
            flutterHistoryFragment = createFlutterHistoryFragment();
            L.d("createFlutterHistoryFragment cost=" + (SystemClock.elapsedRealtime() - startTime - afterPaddingTime) + "ms");
        }
        // Tags the display request with its source so the fragment can tell a tap from a prewarm.
        flutterHistoryFragment.markDisplayRequestStart("bottomFlutterHistoryClick");
        showFlutterHistoryFragment();
    }

    /**
     * Builds the Flutter history for this device and the current sub-user, which falls back to the
     * stored id when user is still null. The calendar activity is passed as a class-name string.
     * Native context, theme colour and weight unit are set before the fragment is returned.
     */
    private ElinkFourBodyFatScaleFragment createFlutterHistoryFragment() {
        ElinkFourBodyFatScaleFragment fragment = ElinkFourBodyFatScaleFragment.newInstance(deviceid, getCurrentSubUserId(),
                "zalvotia.net.modulebroadcastscale.Activity.HistoryCalendarActivity");
        fragment.updateNativeContext(device, user);
        fragment.initData(Theme_color, getCurrentWeightUnit());
        return fragment;
    }

    private void prewarmFlutterHistoryFragment() {
        // Prewarming needs user and device for the native context and an existing current
        // fragment, so it waits until downDataSuccess or the handler messages 3 and 8 have
        // supplied them.
        if (flutterHistoryFragment != null || flutterHistoryPrewarmScheduled
                || main_fl == null || user == null || device == null || fragment == null) {
            return;
        }
        flutterHistoryPrewarmScheduled = true;
        main_fl.post(() -> {
            // The flag is reset first, so an early return below still allows a later prewarm
            // attempt.
            flutterHistoryPrewarmScheduled = false;
            // The guards are checked again because the activity may be finishing, destroyed or
            // past saving state by the time the posted runnable runs, or a tab tap may already
            // have created the fragment.
            if (flutterHistoryFragment != null || main_fl == null || user == null || device == null
                    || fragment == null || isFinishing() || isDestroyed()
                    || getSupportFragmentManager().isStateSaved()) {
                return;
            }
            long startTime = SystemClock.elapsedRealtime();
            flutterHistoryFragment = createFlutterHistoryFragment();
            flutterHistoryFragment.markDisplayRequestStart("prewarmFlutterHistoryFragment");
            // Adding and hiding happen in one transaction committed synchronously. The Flutter
            // view is attached but invisible, and the current fragment field is left unchanged so
            // the visible tab stays the same.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fl, flutterHistoryFragment)
                    .hide(flutterHistoryFragment)
                    .commitNowAllowingStateLoss();
            L.d("prewarmFlutterHistoryFragment attached, cost=" + (SystemClock.elapsedRealtime() - startTime) + "ms");
        });
    }

    /**
     * Does its hide, show or add in one transaction with commitNow, so the change is applied
     * before the method returns. HideFragment and addFragment use the asynchronous commit instead.
     */
    private void showFlutterHistoryFragment() {
        if (flutterHistoryFragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Skips the hide when the Flutter tab is already current, so a second tap does not hide
        // the fragment it then shows.
        if (fragment != null && fragment != flutterHistoryFragment) {
            ft.hide(fragment);
        }
        if (flutterHistoryFragment.isAdded()) {
            ft.show(flutterHistoryFragment);
        } else {
            ft.add(R.id.main_fl, flutterHistoryFragment);
        }
        fragment = flutterHistoryFragment;
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Returns early unless main_fl sits in a ConstraintLayout. With false it uncovers the bottom
     * bar, and with true nothing further happens in this method.
     */
    private void setFlutterHistoryContentBounds(boolean useNativeCoinMargins) {
        if (main_fl == null || !(main_fl.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        if (!useNativeCoinMargins) {
            setBottomBarCovered(false);
            return;
        }
    }

    private void updateFlutterHistoryUser() {
        updateFlutterHistoryUser(false);
    }

    /**
     * Does nothing until both the Flutter fragment and a user exist. The sub-user id and native
     * context are always pushed, and forceRefresh also sends a user-changed notice whose device id
     * falls back to deviceid while no Device is known.
     */
    private void updateFlutterHistoryUser(boolean forceRefresh) {
        if (flutterHistoryFragment == null || user == null) {
            return;
        }
        flutterHistoryFragment.updateSubUserId(user.getSubUserId());
        flutterHistoryFragment.updateNativeContext(device, user);
        if (forceRefresh) {
            long deviceId = device == null ? deviceid : device.getDeviceId();
            flutterHistoryFragment.notifyUserChanged(deviceId, user.getSubUserId());
        }
    }

    private long getCurrentSubUserId() {
        // Uses the in-memory user when present, otherwise the sub-user id saved in preferences.
        return user == null ? SPBroadCastBodyFat.getInstance().getDataSubUserId() : user.getSubUserId();
    }

    private int getCurrentWeightUnit() {
        // A negative stored unit is clamped to 0: for example -1 returns 0, while 2 returns 2
        // unchanged.
        int weightUnit = SPBroadCastBodyFat.getInstance().getWeightUnit();
        return weightUnit < 0 ? 0 : weightUnit;
    }

    @Override
    protected void bottomPersonalClick() {
        setFlutterHistoryContentBounds(false);
        showrighticon(false, 0);
        if (null == mMeFragment) {
            mMeFragment = new MeFragment();
            // MeFragment reports user switches and menu requests back through refreshfromFragment.
            mMeFragment.setToRefreshActivity(this);
        }
        HideFragment(fragment);
        addFragment(mMeFragment);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back) {
            onBackEvent();
        } else if (id == R.id.title_right) {
            // Built once. The type values 0, 1 and 2 select the switch cases below.
            if (list == null) {
                list = new ArrayList<>();
                list.add(new DialogSetStringAdapter.DialogStringBean(getResources().getString(R.string.broad_body_fat_scale_add_create_record), 0));
                list.add(new DialogSetStringAdapter.DialogStringBean(getResources().getString(R.string.broad_body_fat_scale_data_share), 1));
                list.add(new DialogSetStringAdapter.DialogStringBean(getResources().getString(R.string.broad_body_fat_scale_data_vs), 2));
            }
            // The list dialog opens only on the measure tab, and the other native tabs hide the
            // right icon anyway.
            if (fragment instanceof TestFragment) {
                SetListDialogFragment.newInstance().setList(list).setOnDialogListener(position -> {
                    switch (list.get(position).getType()) {
                        case 0://创建记录
                            // Request code 120 makes onActivityResult refresh the record views
                            // after a manual record is added.
                            startActivityforreslut(AddRecordActivity.class, 120);
                            break;
                        case 1://分享

                            //判断是否有数据，有数据才能分享
                            if (null != testFragment && testFragment.getRecordId() != -1) {//有数据才能分享
                                Intent intent = new Intent(this, ShareBroadActivity.class);
                                intent.putExtra("share_data_id", testFragment.getRecordId());
                                startActivity(intent);
                            } else {
                                MyToast.makeText(this, getResources().getString(R.string.broad_body_fat_scale_no_data_share), Toast.LENGTH_SHORT);
                            }
                            break;
                        case 2://与以前数比
                            // Looks up the latest record for this user and device. Its creation
                            // time is passed as the shijan extra only when the record exists and
                            // its time is non-zero.
                            BodyFatRecord dataMax = DBHelper.getInstance().getBodyFat().getLastData(user.getSubUserId(), deviceid, user.getAppUserId());
                            Intent intent = new Intent(this, HistoryCalendarActivity.class);
                            intent.putExtra("enter_vs_mode", true);
                            if (dataMax != null && dataMax.getCreateTime() != 0) {
                                intent.putExtra("shijan", dataMax.getCreateTime());
                            }
                            startActivity(intent);
                            break;
                    }

                }).show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 返回事件
     */
    private void onBackEvent() {
        // Both the title back button and the hardware back key end here.
        myFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down event, so holding the key does not repeat the finish.
        // Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK //表示按返回键 时的操作
                && event.getRepeatCount() == 0) {
            onBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新菜单的用户数据
     */
    private void initMenu() {
        // MenuUtils is built once, but init is run on every open with the measure tab's user. This
        // requires testFragment and its user to exist before the menu is opened.
        if (null == mMenuUtils) {
            mMenuUtils = new MenuUtils(this);
        }

        mMenuUtils.init(false, testFragment.getUser().getSubUserId(), new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, User data) {
                if (data == null) {
                    //添加用户
                    if (DBHelper.getInstance().findUserNum() < 8) {
                        startActivityforreslut(MeActivity.class, 404, "AcToSFg", 404);
                    } else {
                        MyToast.makeText(BroadCastBodyFatMainActivity.this, R.string.user_data_add_eight_user, Toast.LENGTH_SHORT);
                    }
                } else {
                    //切换用户
                    SPBroadCastBodyFat.getInstance().setDataSubUserId(data.getSubUserId());
                    SPBroadCastBodyFat.getInstance().setUserBodyId(position);
                    user = data;
                    updateFlutterHistoryUser(true);
                    testFragment.refreshUser(user, false);
                    if (infantModeMainFragment != null) {
                        infantModeMainFragment.refreshUser(user);
                    }
                    checkInfantMode();
                    if (mainModel != null) {
                        mainModel.getAllData();
                    }
                }
                //关闭抽屉
                mDrFamily.closeDrawer(GravityCompat.START);
            }
        }, this);
        //更新menu数据
        mMenuUtils.refreshData();
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Message codes: 3 brings the Device, 8 the User, 124 a status timeout, 121 a history
        // refresh, 404 the connecting status and 400 a scan restart.
        switch (msg.what) {
            case 3://设备信息
                device = (Device) msg.obj;
                if (device != null) {
                    // Keeping mac current lets onResume check the right device in the BLE manager.
                    mac = device.getMac();
                }
                updateFlutterHistoryUser();
                // Prewarming is tried after both the device and the user messages because it needs
                // both.
                prewarmFlutterHistoryFragment();
                break;
            case 124://测量状态超时
                if (testFragment != null) {
                    testFragment.stopTestAnima();
                    testFragment.disconnect();
                }
                break;
            case 121://刷新历史记录
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
                if (testFragment != null) {
                    testFragment.refreRecordUi();
                }
                if (flutterHistoryFragment != null) {
                    flutterHistoryFragment.refresh();
                }
                break;
            case 404://连接中
                // The 404 message is posted 10 s after the last weight packet, so the status drops
                // back to connecting after 10 s without data.
                mHandler.removeMessages(404);
                if (testFragment != null) {
                    testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_connecting));
                }
                break;
            case 400://启动扫描
                // Rechecks permissions, and onPermissionsOk then restarts the scan. onScanErr
                // schedules this after a scan error.
                initPermissions();
                break;
            case 8://接受当前的user对象
                user = (User) msg.obj;
                updateFlutterHistoryUser();
                prewarmFlutterHistoryFragment();
                // The Fitbit token refresh runs each time a user message arrives, not only once.
                setRefreshThirdShard();
                checkInfantMode();
                break;
        }
    }

    /**
     * A member younger than INFANT_MODE_AGE is weighed in infant mode, if the user agrees.
     */
    private void checkInfantMode() {
        // Skipped when no user is known, when the infant view is already shown, or when the user's
        // age is not below INFANT_MODE_AGE. The view switch happens only in the confirm callback.
        if (user == null || fragment instanceof InfantModeMainFragment || InfantModeUtil.getUserAge(user) >= INFANT_MODE_AGE) {
            return;
        }
        InfantModeUtil.showJumpInfantModeDialog(this, new HintDataDialogFragment.OnDialogListener() {
            @Override
            public void onSucceedListener(View view) {
                if (infantModeMainFragment == null) {
                    infantModeMainFragment = new InfantModeMainFragment();
                    infantModeMainFragment.setToRefreshActivity(BroadCastBodyFatMainActivity.this);
                }
                // The infant view is built once and becomes the current fragment, so getWeightData
                // sends later readings to it.
                HideFragment(fragment);
                addFragment(infantModeMainFragment);
            }
        });
    }

    /**
     * 权限通过，开始扫描
     */
    @Override
    protected void onPermissionsOk() {
        super.onPermissionsOk();
        // The measure tab is set to show the scanning status with animation and loses its status
        // click handler.
        if (testFragment != null) {
            testFragment.refreshBleTatus(getResources().getString(R.string.broad_body_fat_scale_scaning_tips));
            testFragment.setRefreshtatusAnima(true);
            testFragment.setTest_statusOnclick(null);
        }
        // Connects through the model, then registers this activity for broadcast packets and drops
        // any pending 400 retry before starting the scan.
        mainModel.ConnectBlue();
        if (AILinkBleManager.getInstance() != null) {
            AILinkBleManager.getInstance().addOnBleBroadcastDataListener(this);
            mHandler.removeMessages(400);
            BleScanUtil.scanLeDevice(AILinkBleManager.getInstance(), 0L);
        }
    }


    @Override
    public void getWeightData(int model, int bodyfatType, int unit, String weight, int point, int startType, int scaleNumber, int hide, String data, int impedance, int stps, int hasStub, int resistance, boolean stableReminder, int heartRate) {
        // On the infant view, readings go to that fragment with startType and the
        // impedance-related values passed as 0 and hide turned into a boolean. The adult record
        // and measure tab are untouched.
        if (fragment instanceof InfantModeMainFragment) {
            infantModeMainFragment.getWeightData(model, bodyfatType, unit, weight, point, 0, scaleNumber, 0, data,
                    0, 0, 0, 0, hide != 0, this);
            return;
        }
        if (bodyFatRecord == null) {
            bodyFatRecord = new BodyFatRecord();
        }


        // Only a non-zero heart rate is stored, so later packets that report 0 do not overwrite
        // it.
        if (heartRate != 0) {
            bodyFatRecord.setHeartRate(heartRate);
        }

        if (bodyFatRecord == null) {
            bodyFatRecord = new BodyFatRecord();
        }
        // Every packet restarts one 10 s timer for message 404. For example, packets at 0 s, 3 s
        // and 6 s leave a single message due at 16 s.
        if (mHandler.hasMessages(404)) {
            mHandler.removeMessages(404);
            mHandler.sendEmptyMessageDelayed(404, 10000L);
        } else {
            mHandler.sendEmptyMessageDelayed(404, 10000L);
        }
        // model is the measurement stage reported by the scale: 0 weighing, 1 impedance in
        // progress, 2 impedance value, 3 impedance failure, 4 data mode, and 255 final result.
        switch (model) {
            case 0: {
                //体重测量中
                if (testFragment != null) {
                    testFragment.startTestAnima();
                    testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_measuring));
                    if (testFragment != null) {
                        testFragment.setRefreshtatusAnima(false);
                        String weight_high;
                        // A scaleNumber of 1 puts a minus in front of the displayed value, while
                        // the record keeps the raw data string.
                        if (scaleNumber == 1) {
                            weight_high = "-" + data;
                        } else {
                            weight_high = data;
                        }

                        testFragment.refreshWeight(weight_high, weight);

                    }
                }
                // While weighing, each packet overwrites the weight string with its unit and
                // decimal point, so the record holds the latest reading.
                if (bodyFatRecord != null) {
                    bodyFatRecord.setWeight(data);
                    bodyFatRecord.setWeightUnit(unit);
                    bodyFatRecord.setWeightPoint(point);
                }


            }
            break;
            case 1: {
                //测量阻抗中
                if (testFragment != null) {
                    testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_data_analyzing));
                    testFragment.setRefreshtatusAnima(true);

                }

                break;
            }
            case 2: {

                if (bodyFatRecord != null) {
                    // The impedance is stored as adc and the stps value as the algorithm string.
                    bodyFatRecord.setAdc((float) impedance);
                    bodyFatRecord.setDeviceAlgorithm(String.valueOf(stps));
                }

                break;
            }
            case 3: {
                //测量失败
                if (null != bodyFatRecord) {
                    // A failed impedance stage sets adc to 0, so isHasAdc later treats the result
                    // as having no impedance and asks the user.
                    bodyFatRecord.setAdc(0f);
                    bodyFatRecord.setDeviceAlgorithm(String.valueOf(stps));
                }
                if (testFragment != null) {
                    testFragment.setRefreshtatusAnima(false);
                    testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_bfr_fail_tip));
                }
                break;
            }

            case 4: {
                // Relies on the record created at the top of this method.
                bodyFatRecord.setDataMode(4);
                break;
            }
            case 255: {
                //阻抗测试结束
                L.i("阻抗测量结束:" + impedance);

                // A stable reading refreshes the display before the save checks run.
                if (stableReminder) {
                    if (testFragment != null) {
                        String weight_high;
                        if (scaleNumber == 1) {
                            weight_high = "-" + data;
                        } else {
                            weight_high = data;
                        }
                        testFragment.refreshWeight(weight_high, weight);
                    }
                }
                if (bodyFatRecord != null) {
                    // The final packet overwrites weight, unit, point and impedance, so earlier
                    // intermediate values do not survive.
                    bodyFatRecord.setWeight(data);
                    bodyFatRecord.setWeightUnit(unit);
                    bodyFatRecord.setWeightPoint(point);
                    bodyFatRecord.setAdc((float) impedance);
                    bodyFatRecord.setDeviceAlgorithm(String.valueOf(stps));

                }


                // A result is kept only when the final packet has a weight, the scale did not
                // report a negative reading (scaleNumber 1 is shown with a leading minus and never
                // saved) and hide is non-zero. Clearing isFilter once the measure tab takes the
                // result makes onBleBroadcastData drop every further broadcast until saveData, a
                // dialog choice or a failure sets it back to true.
                if (null != bodyFatRecord && null != bodyFatRecord.getWeight() && !(1 == scaleNumber) && hide != 0) {
                    //有数据
                    if (testFragment != null) {
                        // Cleared before the save checks, so no new broadcast can change
                        // bodyFatRecord while a dialog is open.
                        isFilter = false;
                        String weight_high;
                        if (scaleNumber == 1) {
                            weight_high = "-" + data;
                        } else {
                            weight_high = data;
                        }
                        testFragment.refreshWeight(weight_high, weight);
                        testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_measurement_completed));
                        testFragment.setRefreshtatusAnima(false);
                        testFragment.stopTestAnima();
                        if (user == null) {
                            // A missing user is loaded from the stored sub-user id. The mode type
                            // defaults to 0 so that the record's mode can be worked out later.
                            user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
                        }
                        //设置测量模式
                        if (user.getModeType() == null) {
                            user.setModeType(0);
                        }

                        //然后根据阻抗不为零，则直接保存，不然重复计算
                        weight_float = UnitUtil.getKg(bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit());
                        // A last weight of 0 means no earlier measurement, so there is nothing to
                        // compare and the checks go straight to isHasAdc.
                        if (testFragment.getLastWeight() == 0) {
                            //说明首次测量，可以直接测量
                            isHasAdc(bodyFatRecord);
                        } else {
                            //计算体重变化
                            int result = (int) Math.abs(weight_float - testFragment.getLastWeight());
                            if (result > 2) {
                                //说明异常，显示异常数据向上提示
                                showTipDifWeightDialog();
                            } else {
                                //符合条件
                                isHasAdc(bodyFatRecord);
                            }
                        }

                    }
                } else {
                    //测量失败
                    if (testFragment != null) {
                        // Reached when the weight is missing, scaleNumber is 1 or hide is 0. The
                        // status and animations are reset and a toast is shown.
                        testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_measurement_failed_tips));
                        testFragment.setRefreshtatusAnima(false);
                        testFragment.stopTestAnima();
                    }
                    T.showShort(this, getResources().getString(R.string.broad_body_fat_scale_measurement_failed_tips));
                }
                break;
            }
        }
    }


    /**
     * 判断阻抗值是否超限
     */
    private void isHasAdc(BodyFatRecord bodyFatBodyRecord) {
        if (bodyFatBodyRecord != null) {
            // A record passes when adc is present, above 0 and not 65535, or when ModeUtils
            // reports weight-only mode. For example, adc 500 is saved, while adc 0 or 65535 opens
            // the no-impedance dialog.
            boolean isWeightScale = ModeUtils.isWeightMode(bodyFatBodyRecord);
            if ((bodyFatBodyRecord.getAdc() != null && !(bodyFatBodyRecord.getAdc() <= 0) && bodyFatBodyRecord.getAdc() != 65535) || isWeightScale) {
                //如果有阻抗，默认保存
                saveData();
                //重新计算下确保是刷新的数据
                updateScalesUser();
            } else {
                //显示无阻抗弹窗，提示用户是否重测
                showTipNoAdcDialog();
            }
        } else {
            //测量失败
            if (testFragment != null) {
                testFragment.refreshBleTatus(this.getResources().getString(R.string.broad_body_fat_scale_measurement_failed_tips));
                testFragment.setRefreshtatusAnima(false);
                testFragment.stopTestAnima();
            }
            T.showShort(this, getResources().getString(R.string.broad_body_fat_scale_measurement_failed_tips));
            // A null record cannot be saved, so filtering is turned back on here to let the next
            // measurement through.
            isFilter = true;
        }
    }


    //显示无阻抗弹窗
    private void showTipNoAdcDialog() {
        // The preference key is the device id followed by ToshowTipDialog. Once it is true the
        // dialog is skipped and the record is saved, but only while the measure tab exists.
        if (SPBroadCastBodyFat.getInstance().getBooleandefalutflase(SPBroadCastBodyFat.getInstance().getDeviceId() + "ToshowTipDialog")) {
            //说明用户不想再显示弹窗
            if (testFragment != null) {
                //直接添加记录
                updateScalesUser();
                saveData();
            }
            return;

        }
        if (null == noDataDialog) {
            // Built once with empty texts and a theme-tinted OK button. Confirm discards the
            // result and resumes filtering, cancel saves it, and nextshow stores the do-not-show
            // choice under the same key read above.
            noDataDialog = NoDataDialog.newInstance()
                    .setTitle("")
                    .setContent("", false)
                    .setOk("", 0, ChangeIconColorUtil.getTintDrawable(getResources().getDrawable(R.drawable.bg_btn_green), Theme_color))
                    .setCancel("", 0)
                    .setBackground(true)
                    .setOnClickListener(new NoDataDialog.OnDialogListener() {
                        @Override
                        public void confirm() {
                            isFilter = true;//数据异常，可以继续测量
                        }

                        @Override
                        public void cancel() {
                            updateScalesUser();
                            saveData();
                        }

                        @Override
                        public void nextshow(boolean next) {
                            SPBroadCastBodyFat.getInstance().putBoolean(SPBroadCastBodyFat.getInstance().getDeviceId() + "ToshowTipDialog", next);
                        }

                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
        }
        noDataDialog.show(getSupportFragmentManager());
    }

    /**
     * Built once. The button labelled save is the cancel callback, which sends the record through
     * the impedance check, and the button labelled delete is the succeed callback, which only
     * resumes filtering.
     */
    private void showTipDifWeightDialog() {
        if (null == hintDataDialogFragment) {
            hintDataDialogFragment = new HintDataDialogFragment();
            hintDataDialogFragment.setTitle(getResources().getString(R.string.broad_body_fat_scale_tips_title))
                    .setContent(getResources().getString(R.string.broad_body_fat_scale_data_exception_tips), true)
                    .setCancel(getResources().getString(R.string.broad_body_fat_scale_blewifi_save_bt), 0)
                    .setOk(getResources().getString(R.string.broad_body_fat_scale_blewifi_delete_bt), 0, ChangeIconColorUtil.getTintDrawable(getResources().getDrawable(R.drawable.bg_btn_green), Theme_color))
                    .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                        @Override
                        public void onCancelListener(View v) {
                            //继续保存数据
                            isHasAdc(bodyFatRecord);
                        }

                        @Override
                        public void onSucceedListener(View v) {
                            isFilter = true;//数据异常，可以继续测量
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
        }
        hintDataDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Set before the null check, so filtering resumes even when there is nothing to save.
        isFilter = true;
        if (bodyFatRecord == null) {
            return;
        }

        //然后保存数据
        if (testFragment != null) {
            // The measure tab persists the record. Nulling it afterwards makes the next packet
            // create a fresh BodyFatRecord, and onSaveDataSuccess then refreshes the Flutter
            // history.
            testFragment.tosaveData(bodyFatRecord);
        }
        bodyFatRecord = null;
        onSaveDataSuccess();
    }

    @Override
    public void onSaveDataSuccess() {
        if (flutterHistoryFragment != null) {
            flutterHistoryFragment.refresh();
        }
    }

    @Override
    public void testStatus() {
        // Restarts a 5 s timer on every call. When message 124 fires, the measure tab stops its
        // animation and disconnects.
        mHandler.removeMessages(124);
        mHandler.sendEmptyMessageDelayed(124, 5000L);
    }

    @Override
    public void showData(int what, Object object) {
        // Turns model results into handler messages so that uiHandlerMessage handles them through
        // mHandler.
        message = new Message();
        message.what = what;
        message.obj = object;
        mHandler.sendMessage(message);
    }

    @Override
    public void downDataSuccess() {
        // The first successful download creates the measure tab, registers this activity with it
        // and shows it. Later calls only sync and prewarm the Flutter history.
        if (testFragment == null) {
            testFragment = new TestFragment();
            testFragment.setToRefreshActivity(this);
            addFragment(testFragment);
        }
        updateFlutterHistoryUser();
        prewarmFlutterHistoryFragment();
    }

    /**
     * Uses an asynchronous commit, so the hide is applied after the calling code has run.
     */
    private void HideFragment(Fragment fragment) {
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commit();
        }
    }

    /**
     * Records the fragment as current. An attached fragment is shown and refreshed, while a new
     * one is added with its toString value as tag.
     */
    private void addFragment(Fragment fr) {
        fragment = fr;
        if (fr.isAdded()) {
            fm.beginTransaction().show(fr).commit();
            refreshFragment(fr);
        } else {
            fm.beginTransaction().add(R.id.main_fl, fr, fr.toString()).commit();
        }
    }

    /**
     * Only fragments that were already attached reach here. Each type reloads its own data, and
     * the measure tab reloads only its weight unit.
     */
    private void refreshFragment(Fragment fr) {
        if (fr instanceof MeFragment) {
            mMeFragment.refreUserInfo();
        } else if (fr instanceof HistoryFragment) {
            mHistoryFragment.refreshUi();
        } else if (fr instanceof TestFragment) {
            testFragment.refreshWeightUnit();
        }
    }

    @Override
    public void refreshfromFragment(int types, Fragment fragment, Object object) {
        // Codes: 711 a user switch from MeFragment, 712 Bluetooth turned on, 710 a menu toggle.
        switch (types) {
            case 711://切换用户
                if (fragment instanceof MeFragment) {
                    // A user switch from any fragment other than MeFragment is ignored.
                    user = (User) object;
                    updateFlutterHistoryUser(true);
                    if (testFragment != null) {
                        testFragment.refreshUser(user, false);
                    }

                }
                break;
            case 712:
                //蓝牙打开，刷新设备数据
                IsNeedScan = true;
                // The scan flag is set before the permission check, so that onPermissionsOk can
                // start scanning.
                initPermissions();
                break;
            case 710://打开菜单
                //初始化
                initMenu();
                //打开
                if (mDrFamily.isDrawerOpen(GravityCompat.START)) {//已打开，那么就关闭
                    mDrFamily.closeDrawer(GravityCompat.START);
                } else {//未打开，那么就打开
                    mDrFamily.openDrawer(GravityCompat.START);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 4 (unit settings), 120 (manual record) and 404 (user added) are handled
        // whatever the result code is.
        if (requestCode == 4) {//单位设置
            // The new unit is saved through the model and then pushed to the measure tab and the
            // Flutter history, after negative values are clamped.
            mainModel.saveUnit(SPBroadCastBodyFat.getInstance().getWeightUnit());
            if (testFragment != null) {
                //刷新
                testFragment.refreshWeightUnit();
            }
            if (flutterHistoryFragment != null) {
                flutterHistoryFragment.setWeightUnit(getCurrentWeightUnit());
            }
        }
        if (requestCode == 120) {//添加记录
            if (testFragment != null) {
                testFragment.refreRecordUi();
            }
            if (flutterHistoryFragment != null) {
                flutterHistoryFragment.refresh();
            }
        }
        if (requestCode == 404) {
            // Uses 0 when no user is loaded. The help dialog opens when the stored sub-user id no
            // longer matches, for example after a newly added user became current.
            long subUserId = 0;
            if (user != null) {
                subUserId = user.getSubUserId();
            }
            boolean isChange = subUserId != SPBroadCastBodyFat.getInstance().getDataSubUserId();
            user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
            if (isChange) {
                showUseHelpDialog();
            }
            if (user != null) {
                updateFlutterHistoryUser(true);
                testFragment.refreshUser(user, false);
            }
        }
    }

    @Override
    protected void chagnethem() {
        // The new theme colour is passed to each tab that already exists.
        super.chagnethem();
        if (testFragment != null) {
            testFragment.changeTheme(Theme_color);
        }
        if (flutterHistoryFragment != null) {
            flutterHistoryFragment.changeTheme(Theme_color);
        }
        if (mMeFragment != null) {
            mMeFragment.changeTheme(Theme_color);
        }
    }

    @Override
    public void jumpToSetGoal(boolean isAdd) {
        // 创建Intent
        Intent intent = new Intent(BroadCastBodyFatMainActivity.this, SetGoalActivity.class);
        // 启动Activity并期望收到结果
        targetLauncher.launch(intent);
    }

    public void refreshUserGoal() {
        // Needs both a user and the measure tab, otherwise it does nothing.
        if (user != null && testFragment != null) {
            testFragment.refreshUser(user, false);
        }
    }

    public void refreshUserData() {
        if (mainModel != null) {
            // Asks the model for user data, which arrives later as message 8.
            mainModel.getUserData();
            refreshUserDataCount++;
            // The cached id is copied only when the help dialog flag is off and the ids differ.
            if (!SPBroadCastBodyFat.getInstance().getShowUseHelpDialog() && curSubUserId != mSubUerId) {
                curSubUserId = mSubUerId;//记录下缓存的id
            }
        }
    }

    public void setSubUserId(long subUserId) {
        mSubUerId = subUserId;
    }

    /**
     * 更新scales数据
     */
    private void updateScalesUser() {
        // Removing and reposting message 118 means several calls within 200 ms produce a single
        // message.
        mHandler.removeMessages(118);
        mHandler.sendEmptyMessageDelayed(118, 200);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and the broadcast listener before super.onDestroy so that no
        // callback reaches a destroyed activity.
        if (mHomeReceiver != null)
            unregisterReceiver(mHomeReceiver);
        AILinkBleManager.getInstance().removeOnBleBroadcastDataListener(this);
        super.onDestroy();
    }

    /**
     * 开启了Fitbit时，使用刷新token进行更新
     */
    private void setRefreshThirdShard() {
        // Runs only when Fitbit is enabled and a stored token parses. On success the new token
        // string replaces the old one, and an error or cancel turns Fitbit off for this user and
        // device.
        if (SPBroadCastBodyFat.getInstance().isOpenFitBit()) {
            FitbitToken fitbitToken = JsonHelper.transToObject(SPThird.getInstance().getFitBitToken(), FitbitToken.class);
            if (fitbitToken != null) {
                FitbitUtils.refreshToken(fitbitToken.getRefresh_token(), new PlatformActionListener<FitbitToken>() {
                    @Override
                    public void onComplete(FitbitToken fitbitToken) {
                        SPThird.getInstance().saveFitBitToken(fitbitToken.toString());
                    }

                    @Override
                    public void onError(int code) {
                        SPThird.getInstance().saveIsOpenFitBit(user.getSubUserId(), deviceid, false);
                    }

                    @Override
                    public void onCancel(int code) {
                        SPThird.getInstance().saveIsOpenFitBit(user.getSubUserId(), deviceid, false);
                    }
                });
            }
        }
    }

    /**
     * 数据广播
     *
     * @param bleValueBean 设备数据实体
     * @param bytes        数据
     */
    @Override
    public void onBleBroadcastData(BleValueBean bleValueBean, byte[] bytes) {
        // While isFilter is false, for example while a save decision is pending, packets are
        // dropped before parsing.
        if (isFilter)
            if (mainModel != null) {
                mainModel.BroadCast(bleValueBean);//广播数据处理
            }
    }

    @Override
    public void onScanErr(int err, long arg) {
        //扫描报错重置
        if (1 == err) {//扫描失败
            mHandler.removeMessages(400);
            mHandler.sendEmptyMessageDelayed(400, arg);
        }
    }

    /**
     * 蓝牙关闭
     */
    @Override
    public void bleClose() {
        // Posted to the UI thread because this callback may come from the BLE layer. The measure
        // tab status always changes to Bluetooth off.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (testFragment != null) {
                    testFragment.refreshBleTatus(getResources().getString(R.string.bluetooth_off_tips));
                    testFragment.setRefreshtatusAnima(false);
                }
                // The dialog is created and shown only inside this null check, so it appears at
                // most once per activity instance.
                if (mHintDataDialog == null) {
                    mHintDataDialog = new HintDataDialog(BroadCastBodyFatMainActivity.this, null,
                            getResources().getString(R.string.bluetooth_off_tips_txt),
                            true,
                            getResources().getString(R.string.cancel_bt),
                            getResources().getString(R.string.turn_on_bt_txt),
                            new HintDataDialog.DialogListener() {
                                @Override
                                public void tvSucceedListener(View v) {
                                    //回调，开启蓝牙
                                    CheckBluetoothPermissionUtils.requestBluetooth(BroadCastBodyFatMainActivity.this);
                                }

                                @Override
                                public void tvCancelListener(View v) {
                                }
                            }, getResources().getColor(R.color.lightGrayTextColor), getResources().getColor(R.color.white));
                    //底部显示
                    mHintDataDialog.setBottom(true);
                    mHintDataDialog.show();
                }
            }
        });


    }

    /**
     * 蓝牙打开了，重新扫描
     */
    @Override
    public void bleOpen() {
        // Sets the scan flag before rechecking permissions, as code 712 in refreshfromFragment
        // does.
        IsNeedScan = true;
        initPermissions();
    }

    @Override
    public void onDisConnected(String mac, int num) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initFragment() {
    }

    /**
     * Both overrides leave out the super calls, so this activity writes nothing to the bundle and
     * reads nothing back from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onScanTimeOut() {

    }

    @Override
    public void onServiceSuccess() {

    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void unbindServices() {
    }

    /**
     * Refreshes the measure tab's records when a BODY_FAT_REFRESH_RECORD broadcast arrives. The
     * action is compared without regard to case, and an empty action is ignored.
     */
    public class HomeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("BODY_FAT_REFRESH_RECORD")) {//记录刷新
                    if (testFragment != null) {
                        testFragment.refreRecordUi();
                    }
                }
            }
        }
    }
}
