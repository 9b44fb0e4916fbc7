/*
 * Runs the app's main screen: it adds five tab fragments to one container once, then switches
 * between them by hiding all of them and showing the chosen one. It also manages a locked side
 * drawer that lists family users for choosing whose data is shown. The launch intent and every
 * later intent go through onNewIntent, which can open a device screen, handle a friend-add link or
 * select the data tab. onResume refreshes feedback and unread-message status, registers for push
 * callbacks and may offer a rating prompt. State is shared through SP preferences and the static
 * FriendConfig.SHOWREDCOUNT flag, which is read by the red-dot badge.
 */
package com.normevik.elink.activity.main;

import zalvotia.net.ailipushlibrary.AliNotificaltionCallback;
import zalvotia.net.ailipushlibrary.AliPushUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solretro.alarmlib.AlarmUtils;
import com.solretro.modulehsdwatch.service.AILinkWatchServer;
import com.solretro.modulepermission.permission.CheckNotificationPermissionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normevik.elink.AppConfig;
import com.normevik.elink.MyApplication;
import com.normevik.elink.R;
import com.normevik.elink.activity.friend.AddFriendDetailActivity;
import com.normevik.elink.activity.friend.FriendConfig;
import com.normevik.elink.activity.main.viewmodel.MainViewModel;
import com.normevik.elink.activity.user.FirstLoginActivity;
import com.normevik.elink.activity.user.ProblemAndSuggestActivity;
import com.normevik.elink.bean.GoodReviewsBean;
import com.normevik.elink.dialog.GoodRatingDialogFragment;
import com.normevik.elink.utils.scan.ScreenUtil;
import com.normevik.elink.views.MaxDrawerLayout;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.app.bean.FeedbackDataCountBean;
import com.normevik.httplib.app.bean.FriendMessageBean;
import com.normevik.httplib.app.bean.HttpUserOtherBean;
import com.normevik.httplib.app.friend.AddfrienHttpUtils;
import com.normevik.httplib.app.user.FeedbackHttpUtils;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.WarmNotificationDialog;
import com.normevik.modulebase.dialog.WarmNotificationToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.menu.MenuUtils;
import com.normevik.modulebase.utils.BroadCastUtils;
import com.normevik.modulebase.utils.ExitActivityManageUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UserDataHelper;
import com.normevik.modulethird.utils.GooglePlayUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The class is reachable by ARouter path. It receives push events through the callback interface
 * only after onResume registers it with the push utility.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseLanguageActivity implements AliNotificaltionCallback {
    /**
     * Created lazily and shared by the unread-message query and the friend lookup, so whichever
     * call runs first creates it.
     */
    private AddfrienHttpUtils addfrienHttpUtils;
    private BottomNavigationView mBottomNavigationView;
    private HomeFragment homeFragment;
    private DataFragment dataFragment;
    private MeFragment meFragment;
    private FriendFragment friendFragment;
    /**
     * The red-dot view added inside the third bottom-navigation item. It is null until onCreate
     * inflates it, so showNoReadCount checks for null.
     */
    private TextView count;
    private LoadingIosDialogFragment mDialogFragment;
    /**
     * This listener is told whether feedback is pending each time getFeedBackCount succeeds. It is
     * skipped while unset.
     */
    private onDeviceNumber mOnDeviceNumber;
    private FeedbackHttpUtils feedbackHttpUtils;
    private Gson mGson;
    private HintDataDialog mHintDataDialog;
    private WarmNotificationDialog warmNotificationDialog;
    private WarmNotificationToast warmNotificationToast;
    /**
     * Set by a fragment so that choosing a user in the drawer reloads that fragment. Drawer
     * selections do nothing while it is null.
     */
    private onRefreshUserListener mOnRefreshUserListener;
    private DiscoverFragment discoverFragment;
    private MainViewModel mainViewModel;//主模型统一管理需要请求的东西
    public void setOnRefreshUserListener(onRefreshUserListener onRefreshUserListener) {
        mOnRefreshUserListener = onRefreshUserListener;
    }

    private static String TAG = MainActivity.class.getName();
    private MenuUtils mMenuUtils;
    private Context mContext;
    /**
     * Id of the visible tab's menu item. 0 means no tab has been chosen yet, which the delayed
     * default selection in onCreate relies on.
     */
    private int selectedItemId = 0;
    private final String instanceTag = "i";
    private MaxDrawerLayout mDrFamily;
    /**
     * Request code for the add-family-member screen. onActivityResult refreshes the drawer menu
     * only for this code.
     */
    private int mMenuId = 101;

    /**
     * Tags under which the five fragments are added to the container.
     */
    private final String home = "home";
    private final String data = "data";
    private final String friend = "friend";
    private final String discover = "discover";
    private final String me = "me";

    //收到消息1时发送立即刷新设备数据的广播
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Only what == 1 is acted on. Runnables posted to this handler, such as the delayed
            // tab selection, run directly and do not reach this method.
            if (message.what == 1) {
                Intent intent = new Intent(BroadcastConfig.REFRESH_DEVICE_DATA);
                intent.putExtra(BroadcastConfig.REFRESH_DEVICE_KEY, BroadcastConfig.REFRESH_NOW);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        }
    };


    @Override
    public void onNotificationOpened(String json) {
        try {
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(json, Map.class);
            if (map != null) {
                long deviceId;
                String deviceIdStr = map.get("deviceId");
                if (deviceIdStr != null && !deviceIdStr.isEmpty()) {
                    deviceId = Long.valueOf(deviceIdStr);
                } else {
                    return;
                }
                Device device = com.normevik.greendaolib.db.DBHelper.getInstance().findDevice(deviceId);
                if (device != null) {
                    com.normevik.elink.utils.AppStart.startModuleActivity(mContext, device.getType(), device.getDeviceId(), device.getDeviceName());
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAliNotification() {
        // A push with no payload only refreshes the unread friend-message badge.
        getMessageList();
    }

    @Override
    public void onAliNotification(String title, String message, Map<String, String> map) {
        try {
            long deviceId = Long.parseLong(map.get("deviceId"));
            //弹出通知状态
            Device device = com.normevik.greendaolib.db.DBHelper.getInstance().findDevice(deviceId);
            if (device != null) {
                switch (device.getType()) {
                    case 44:
                        //血糖
                        sendBroadcast(new Intent("REFRESH_4G_BLOOD_SUGAR"));
                        break;
                    case 48:
                        //血压
                        sendBroadcast(new Intent("REFRESH_4G_BLOOD_PRESSURE"));
                        break;
                    case 54:
                        // The toast is created once from the application context and reused, and
                        // each new push replaces its content.
                        if (warmNotificationToast == null) {
                            warmNotificationToast = new WarmNotificationToast(this.getApplicationContext());
                        }
                        warmNotificationToast.setContent(message, getString(com.normevik.modulebase.R.string.humiture_warm_tip));
                        warmNotificationToast.show();
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void recreate() {
        // The first-open flag and the HttpCodeIm setup are redone after super.recreate, which only
        // schedules the rebuild.
        super.recreate();
        SP.getInstance().saveFirstOpen(true);
        HttpCodeIm.init(this);
    }

    public void setOnDeviceNumber(onDeviceNumber onDeviceNumber) {
        mOnDeviceNumber = onDeviceNumber;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and mContext must be set before
        // init(), because initView reads a color through it.
        setContentView(R.layout.activity_main);
        if ("1.10.01".contains("beta")) {
            TextView tvHomeTest = findViewById(R.id.tv_home_test);
            tvHomeTest.setVisibility(View.VISIBLE);
            tvHomeTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        mContext = this;
        AliPushUtils.getInstance().listAlias();
        ARouter.getInstance().inject(this);
        mBottomNavigationView = findViewById(R.id.bottomNavigationView);
        mBottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu_health);
        //在第三个菜单项上加入未读红点
        BottomNavigationMenuView children = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        BottomNavigationItemView childAt = (BottomNavigationItemView) children.getChildAt(2);
        View inflate = LayoutInflater.from(this).inflate(R.layout.menuview, children, false);
        childAt.addView(inflate);
        count = inflate.findViewById(R.id.tv_redpostion);
        homeFragment = new HomeFragment();
        friendFragment = new FriendFragment();
        dataFragment = new DataFragment();
        meFragment = new MeFragment();
        discoverFragment = new DiscoverFragment();
        // Every fragment is added at once and kept alive. Home is shown and the others are hidden,
        // so switching tabs never recreates a fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, homeFragment, home)
                .show(homeFragment)
                .add(R.id.frameLayout, friendFragment, friend).hide(friendFragment)
                .add(R.id.frameLayout, dataFragment, data).hide(dataFragment)
                .add(R.id.frameLayout, discoverFragment, discover).hide(discoverFragment)
                .add(R.id.frameLayout, meFragment, me).hide(meFragment)
                .commitAllowingStateLoss();
        // The default selection runs 100 ms later, after the item-selected listener below is
        // attached, so it goes through showSelectFragment. If onNewIntent has already chosen the
        // data tab, selectedItemId is non-zero and the default is skipped.
        mHandler.postDelayed(() -> {
            // A tab already chosen by the launch intent is kept.
            if (selectedItemId != 0) {
                return;
            }
            selectedItemId = 0;
            mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(0).getItemId());
        }, 100);
        // Returning true tells BottomNavigationView to highlight the tapped item.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            showSelectFragment(item.getItemId());
            return true;
        });
        // The launch intent is handled only after the navigation view and fragments exist, because
        // onNewIntent may select the data tab.
        init();
        if (getIntent() != null) {
            //来自通知栏的启动处理
            onNewIntent(getIntent());
        }
        //重新,设置用户的闹钟与通知
        try {
            AlarmUtils.getInstance(this).rescheduleAllAlarms();
        } catch (Exception e) {
            Log.e(TAG, "重新设置闹钟失败", e);
        }
        // A user whose birthday is null or contains "1900" is sent to FirstLoginActivity to
        // complete the profile. This activity stays underneath.
        User user = DBHelper.getInstance().findUserMain();
        if (user != null) {
            if (user.getBirthday() == null || user.getBirthday().contains("1900")) {
                //用户没有生日，需要更新好用户信息
                Intent intent1 = new Intent(this, FirstLoginActivity.class);
                intent1.putExtra("subUserId", user.getSubUserId());
                startActivity(intent1);
            }
        }
        // Day string joined with "/". It is stored before asking, so the notification-permission
        // prompt runs at most once per calendar day, whatever the user answers.
        String nowDay = TimeUtils.getTimeDay(System.currentTimeMillis(), "/");
        if (!nowDay.equals(SP.getInstance().getLastShowNotificationPermissionDay())) {
            //现在时间不等于上一次时间，那就弹窗通知权限
            SP.getInstance().setLastShowNotificationPermissionDay(nowDay);
            requestNotificationPermission();
        }
        // The ViewModel is scoped to this activity, so fragments that ask the same provider for it
        // share one instance.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.updateBaseUrl();

    }

    private void requestNotificationPermission() {
        // When the permission check passes but system notifications are still off, the settings
        // dialog is shown. Otherwise the permission is requested through
        // CheckNotificationPermissionUtils.
        if (CheckNotificationPermissionUtils.checkPermissionIsOk(this)) {
            if (!isNotificationEnabled()) {
                showNotification();
            }
        } else {
            CheckNotificationPermissionUtils checkPermissionUtils = new CheckNotificationPermissionUtils(this);
            checkPermissionUtils.checkPermissions(null);
        }
    }

    /**
     * Any exception is reported as disabled, which leads to the settings dialog being shown.
     */
    private boolean isNotificationEnabled() {
        try {
            NotificationManagerCompat notificationManagerCompat =
                    NotificationManagerCompat.from(this);
            return notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    private void showNotification() {
        HintDataDialogFragment.newInstance()
                .setTitle("  ")
                .setContent(getString(com.normevik.elink.R.string.open_notify), true)
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // Carries both the "app_package"/"app_uid" extras and EXTRA_APP_PACKAGE,
                        // so the settings screen can find the app whichever keys the system reads.
                        // onActivityResult handles only mMenuId, so the result of request 10086 is
                        // not used.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", MainActivity.this.getPackageName());
                        intent.putExtra("app_uid", MainActivity.this.getApplicationInfo().uid);
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, MainActivity.this.getPackageName());
                        startActivityForResult(intent, 10086);

                    }

                    @Override
                    public void onCancelListener(View view) {

                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * A tap on the visible tab does nothing. If no id matches, the hide transaction is never
     * committed, so the current fragment stays visible while selectedItemId still changes.
     * commitAllowingStateLoss lets a switch go through even after state has been saved.
     */
    private void showSelectFragment(int itemId) {
        if (itemId != selectedItemId) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.hide(homeFragment).hide(friendFragment).hide(dataFragment).hide(meFragment).hide(discoverFragment);
            selectedItemId = itemId;
            if (itemId == R.id.home_menu && homeFragment != null) {
                beginTransaction.show(homeFragment).commitAllowingStateLoss();
            } else if (itemId == R.id.smart_menu && friendFragment != null) {
                beginTransaction.show(friendFragment).commitAllowingStateLoss();
            } else if (itemId == R.id.data_menu && dataFragment != null) {
                beginTransaction.show(dataFragment).commitAllowingStateLoss();
            } else if (itemId == R.id.me_menu && meFragment != null) {
                beginTransaction.show(meFragment).commitAllowingStateLoss();
            } else if (itemId == R.id.discover_menu && discoverFragment != null) {
                beginTransaction.show(discoverFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() must return this intent for the reads below.
        setIntent(intent);
        // device_id defaults to -1. A positive id opens that device's module if it exists locally,
        // 0 opens module type 29 with id 0, and a negative id opens nothing.
        long deviceId = getIntent().getLongExtra("device_id", -1);
        if (deviceId > 0) {
            //来自设备通知
            Device device = DBHelper.getInstance().findDevice(deviceId);
            if (device != null) {
                com.normevik.elink.utils.AppStart.startModuleActivity(mContext, device.getType(), device.getDeviceId(), device.getDeviceName());
            }
        } else if (deviceId == 0) {
            com.normevik.elink.utils.AppStart.startModuleActivity(mContext, 29, 0, "0");
        }
        try {
            // A malformed link, such as a non-numeric user id, throws here and is only logged, so
            // the tab handling below still runs.
            fromWeb(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value of 1 selects the data tab. Setting the item fires the listener, and the direct
        // call is then a no-op because selectedItemId already matches.
        if (intent.hasExtra("show_main_fragment")) {
            int showMainFragment = intent.getIntExtra("show_main_fragment", 0);
            if (showMainFragment == 1) {
                mBottomNavigationView.setSelectedItemId(R.id.data_menu);
                showSelectFragment(R.id.data_menu);
            }
        }

    }

    /**
     * The URI must contain the scheme followed by "://". Splitting on "//" gives the user id as
     * the second part, so "<scheme>://12345" yields 12345. Any extra path after the id makes
     * parseLong throw.
     */
    private void fromWeb(Intent intent) throws Exception {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        if (!data.toString().contains(AppConfig.WEB_VIEW_SCHEME + "://")) {
            return;
        }
        String[] split = data.toString().split("//");
        if (split.length < 2) {
            return;
        }
        long userid = Long.parseLong(split[1]);
        // Scanning one's own id shows an error toast and makes no network call.
        if (userid == SP.getInstance().getAppUserId()) {
            cn.net.zalvotia.modulebodyfatscale.Util.T.showShort(this, getResources().getString(R.string.friend_add_friend_tip_error_add_myself));
            return;
        }
        getUserInfo(userid);
    }

    /**
     * The loading dialog is shown before the query and dismissed on every outcome. Only code 200
     * with non-null data opens AddFriendDetailActivity, and every other case shows the same
     * scan-error toast.
     */
    private void getUserInfo(long userId) {
        showLoading();
        if (addfrienHttpUtils == null) {
            addfrienHttpUtils = new AddfrienHttpUtils();
        }
        addfrienHttpUtils.queryUserIsExist(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), userId + "", new AddfrienHttpUtils.OnQueryUserIsExistListener() {
            @Override
            public void onSuccess(HttpUserOtherBean httpUserBean) {
                dismissLoading();
                if (httpUserBean.getCode() == 200) {
                    if (httpUserBean.getData() == null) {
                        cn.net.zalvotia.modulebodyfatscale.Util.T.show(MainActivity.this, getResources().getString(R.string.friend_scan_coed_error), Toast.LENGTH_SHORT);
                    } else {
                        //打开跳转到用户详情
                        Intent intent = new Intent(MainActivity.this, AddFriendDetailActivity.class);
                        intent.putExtra(FriendConfig.ACTIVITY_NICKNAME, httpUserBean.getData().getNickname());
                        intent.putExtra(FriendConfig.ACTIVITY_APPID, httpUserBean.getData().getAppUserId());
                        intent.putExtra(FriendConfig.ACTIVITY_SUDID, httpUserBean.getData().getSubUserId());
                        intent.putExtra(FriendConfig.ACTIVITY_PHOTO, httpUserBean.getData().getPhoto());
                        intent.putExtra(FriendConfig.ACTIVITY_SEX, httpUserBean.getData().getSex());
                        // A birthday that cannot be parsed leaves the age extra out and still
                        // opens the detail screen.
                        try {
                            intent.putExtra(FriendConfig.ACTIVITY_AGE, TimeUtils.getAge(httpUserBean.getData().getBirthday()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                    }
                } else {
                    // A non-200 code is passed to HttpCodeIm before the toast.
                    HttpCodeIm.getInstance().onCode(httpUserBean.getCode());
                    cn.net.zalvotia.modulebodyfatscale.Util.T.show(MainActivity.this, getResources().getString(R.string.friend_scan_coed_error), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed() {
                dismissLoading();
                cn.net.zalvotia.modulebodyfatscale.Util.T.show(MainActivity.this, getResources().getString(R.string.friend_scan_coed_error), Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Sets the crash-report user id first, then builds the views. initView must run before
     * initData so that mDrFamily exists when the drawer callbacks run.
     */
    private void init() {
        CrashReport.setUserId(String.valueOf(SP.getInstance().getAppUserId()));
        initView();
        initData();
        initListener();

    }

    private void showLoading() {
        // A single dialog fragment is reused for every loading display.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }


    /**
     * Sets up the drawer menu and loads the selected user's data, refreshes the unread badge,
     * sends the APP_LOGIN broadcast and starts the watch service.
     */
    private void initData() {
        initMenu();
        getMessageList();
        BroadCastUtils.sendBroadcast(new Intent(BroadcastConfig.APP_LOGIN), MyApplication.getInstance());
        startWatchServer();
    }

    private void startWatchServer() {
        // A failure to start the service is logged and does not stop the activity from starting.
        try {
            getApplicationContext().startService(new Intent(getApplicationContext(), AILinkWatchServer.class));
        } catch (Exception e) {
            L.e(TAG, "启动服务异常:" + e);
            e.printStackTrace();
        }
    }

    /**
     * A lazy-loading refresh passes sub-user id 0 instead of the user's own id. Other refresh
     * types pass user.getSubUserId().
     */
    private void getUserDataRecord(User user, int refreshType) {
        UserDataHelper.getInstance().getUserAllData(user.getAppUserId(), SP.getInstance().getToken(),
                refreshType == BroadcastConfig.LAZY_LOADING_REFRESH ? 0 : user.getSubUserId(), 1, 20 * 60, refreshType);
    }


    /**
     * Updates the red dot and FriendConfig.SHOWREDCOUNT. A failed request leaves both unchanged.
     */
    private void getMessageList() {
        if (addfrienHttpUtils == null) {
            addfrienHttpUtils = new AddfrienHttpUtils();
        }
        addfrienHttpUtils.getMyMessgeNoRead(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), 1, 1, new AddfrienHttpUtils.OnFriendMessage() {
            @Override
            public void onSuccess(FriendMessageBean httpFriendMessageBean) {
                if (httpFriendMessageBean.getData() == null || httpFriendMessageBean.getData().getList() == null) {
                    FriendConfig.SHOWREDCOUNT = false;
                } else {
                    // The badge shows when the stored count is below the server total or when the
                    // list is non-empty, and the total is then stored. For example, stored 3 and
                    // total 5 stores 5 and shows the dot, while stored 5, total 5 and an empty
                    // list hides it.
                    if (SP.getInstance().getNoReadMessage() < httpFriendMessageBean.getData().getTotal() || httpFriendMessageBean.getData().getList().size() > 0) {
                        SP.getInstance().putNoReadMessage(httpFriendMessageBean.getData().getTotal());
                        FriendConfig.SHOWREDCOUNT = true;
                        if (friendFragment != null) {
                            friendFragment.setShowRedcount();
                        }
                    } else {
                        FriendConfig.SHOWREDCOUNT = false;
                    }
                }
                showNoReadCount();

            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * A stored sub-user id of -1 means none has been chosen, so the main user is used. A stored id
     * whose user no longer exists also falls back to the main user. With no user at all this
     * returns early and mMenuUtils stays null.
     */
    private void initMenu() {
        User user;
        long dataSubUserId = SP.getInstance().getDataSubUserId();
        if (dataSubUserId == -1) {
            user = DBHelper.getInstance().findUserMain();
        } else {
            user = DBHelper.getInstance().findUserId(dataSubUserId);
            if (user == null) {
                user = DBHelper.getInstance().findUserMain();
            }
        }
        if (user == null) {
            return;
        }
        // The resolved id is written back so a fallback user becomes the stored choice.
        SP.getInstance().setDataSubUserId(user.getSubUserId());
        getUserDataRecord(user, BroadcastConfig.LAZY_LOADING_REFRESH);
        mMenuUtils = new MenuUtils(mContext);
        mMenuUtils.init(false, user.getSubUserId(), (type, userInfo) -> {
            // A null userInfo means the add entry was tapped, and a new member is added only while
            // fewer than 8 users exist. Otherwise the tapped user's data is reloaded and stored as
            // the current choice, but only if a refresh listener is registered. The drawer closes
            // in every case.
            if (userInfo == null) {
                //点击添加用户
                if (DBHelper.getInstance().findUserNum() < 8) {
                    //最多添加8个用户
                    com.normevik.modulebase.utils.AppStart.addFamilyPeople(this, mMenuId);
                } else {
                    MyToast.makeText(mContext, R.string.user_data_add_eight_user, Toast.LENGTH_SHORT);
                }
            } else {
                //选择用户切换
                if (mOnRefreshUserListener != null) {
                    getUserDataRecord(userInfo, BroadcastConfig.REFRESH_NOW);
                    mOnRefreshUserListener.onRefresh(userInfo);
                    SP.getInstance().setDataSubUserId(userInfo.getSubUserId());
                }
            }
            mDrFamily.closeDrawer(GravityCompat.START);
        }, this);
    }

    /**
     * Reloads the menu list before toggling, so the drawer always opens with current users.
     */
    public void changeMenuStatus() {
        if (mMenuUtils != null) {
            mMenuUtils.refreshData();
        }
        if (mDrFamily.isDrawerOpen(GravityCompat.START)) {
            mDrFamily.closeDrawer(GravityCompat.START);
        } else {
            mDrFamily.openDrawer(GravityCompat.START);
        }
    }


    private void initView() {
        //加入要管理的activity
        ExitActivityManageUtil.getInstance().addActivity(new WeakReference<>(this));
        mDrFamily = findViewById(R.id.drawer_layout_data);
        //锁定抽屉，只能通过代码打开
        mDrFamily.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ScreenUtil.changeBar(getWindow(), ContextCompat.getColor(mContext, R.color.colorTopTab));
        ScreenUtil.setWhiteStateBar2(getWindow());
    }

    private void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the add-member screen reloads the user list whatever the result code.
        if (requestCode == mMenuId) {
            mMenuUtils.refreshData();
        }
    }


    @Override
    protected void onResume() {
        // The unread count is redrawn from the stored flag straight away, while getFeedBackCount
        // updates the feedback status asynchronously.
        super.onResume();
        getFeedBackCount();
        //注册通知监听
        AliPushUtils.getInstance().setAliNotificaltionCallback(this);
        showNoReadCount();
        showGoodReviewDialog();
    }

    private void showNoReadCount() {
        // Reads the static flag set by getMessageList.
        if (FriendConfig.SHOWREDCOUNT) {
            if (count != null) {
                count.setVisibility(View.VISIBLE);
            }
        } else {
            if (count != null) {
                count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The task moves to the background instead of finishing, so the fragments and drawer state
        // survive.
        moveTaskToBack(true);
        L.i(TAG, "onBackPressed");
        System.gc();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        L.i(TAG, "onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    private void getFeedBackCount() {
        if (feedbackHttpUtils == null) {
            feedbackHttpUtils = new FeedbackHttpUtils();
        }
        // A count above 0 means feedback is pending. The status is saved to SP and forwarded to
        // mOnDeviceNumber if one is set. A failed request changes nothing.
        feedbackHttpUtils.getFeedbackCount(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T t) {
                FeedbackDataCountBean bean = (FeedbackDataCountBean) t;
                if (bean != null && bean.getData() > 0) {
                    if (mOnDeviceNumber != null) {
                        mOnDeviceNumber.onShowFeedBackStatus(true);
                    }
                    SP.getInstance().saveFeedBackStatus(true);
                } else {
                    if (mOnDeviceNumber != null) {
                        mOnDeviceNumber.onShowFeedBackStatus(false);
                    }
                    SP.getInstance().saveFeedBackStatus(false);
                }

            }

            @Override
            public <T> void onFailed(T t) {

            }
        });
    }

    /**
     * Stops when nothing is stored or the stored JSON does not parse. The prompt needs
     * getSatisfyDayNum to pass for the version string, and it appears only outside China on a
     * device with Google Play installed.
     */
    private void showGoodReviewDialog() {
        String goodReview = SP.getInstance().getGoodReview();
        if (TextUtils.isEmpty(goodReview)) {
            L.i("没有保存好评数据");
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        GoodReviewsBean goodReviewsBean = null;
        try {
            goodReviewsBean = mGson.fromJson(goodReview, GoodReviewsBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (goodReviewsBean == null) {
            L.i("没有保存好评数据");
            return;
        }
        boolean isInChina = GooglePlayUtils.isInChina(this);
        boolean isGooglePlay = GooglePlayUtils.isInstallGooglePlay(this);
        if (goodReviewsBean.getSatisfyDayNum("1.10.01")) {
            if (!isInChina && isGooglePlay) {
                // The cleared record is saved before the dialog is shown, so the stored state
                // changes even if the user dismisses the dialog.
                goodReviewsBean.clearListTime("1.10.01");
                SP.getInstance().setGoodReview(mGson.toJson(goodReviewsBean));
                GoodRatingDialogFragment.newInstance()
                        .setOnDialogListener(new GoodRatingDialogFragment.onDialogListener() {
                            @Override
                            public void onGoodRatingListener(View view) {
                                GooglePlayUtils.startGoodRating(MainActivity.this, duration -> {
                                    // A duration below 1000 ms is treated as a failed launch of
                                    // the in-app rating flow, and the Play Store page is opened
                                    // instead.
                                    if (duration < 1000) {
                                        L.iw("启动好评失败:" + duration);
                                        GooglePlayUtils.launchGooglePlay(MainActivity.this);
                                    } else {
                                        L.iw("启动好评成功:" + duration);
                                    }
                                });
                            }

                            @Override
                            public void onFeedbackListener(View view) {
                                startActivity(new Intent(mContext, ProblemAndSuggestActivity.class));
                            }

                            @Override
                            public void onCancelListener(View view) {
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        }

    }

    /**
     * Callbacks implemented by a fragment. onShowFeedBackStatus receives the pending-feedback
     * result from getFeedBackCount.
     */
    public interface onDeviceNumber {
        void onNumber(int number);

        void onShowFeedBackStatus(boolean isShowStatus);
    }


    /**
     * Called with the user picked in the drawer, after that user's data reload has been requested.
     */
    public interface onRefreshUserListener {
        void onRefresh(User user);
    }


}
