/*
 * Abstract base for the app's screens that sets up a themed toolbar and hands the rest to
 * subclasses. onCreate sets the subclass layout, looks up the current device by its stored id, and
 * takes the theme color from a resource palette by a stored index. It then runs initWindows,
 * findTopView, initView, initData and registerBroadcast in that order. The home arrow and the back
 * key both go to myFinish, and the right menu item goes to onClickRight. Messages posted to
 * mHandler reach uiHandlerMessage, and a local theme broadcast triggers changeTheme until
 * onDestroy unregisters the receiver.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.BroadcastReceiver.ChageThemeBroadcast;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.LeafUtil;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends BaseLanguageActivity {

    /**
     * Created when the field is initialised and holds the activity only through a weak reference,
     * so messages that arrive after the activity is collected are dropped.
     */
    protected Handler mHandler = new MyHandler(this);
    protected TextView tv_public_title;
    private Toolbar tb_public_title;

    /**
     * The right-hand toolbar item, cached in onCreateOptionsMenu; while it is null, whoTitleShow
     * changes only the navigation icon.
     */
    private MenuItem item;
    public Device mDevice;
    protected int[] mycolor;
    /**
     * The palette entry at the stored theme index, used for the toolbar and status bar unless
     * setTitle overrides them.
     */
    protected int Theme_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getInstance returns null until SPEightbodyfat.init has run, so init must happen before
        // any subclass is created.
        mDevice = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().getDeviceId());
        mycolor = getResources().getIntArray(R.array.eight_theme_color);
        int position = SPEightbodyfat.getInstance().getThemeColor();
        // The stored index is used without a range check, so an index beyond the palette length
        // throws; the default index 0 picks the first color.
        Theme_color = mycolor[position];
        // Theme_color must be set before findTopView paints the toolbar, and the toolbar must
        // exist before initView and initData, because subclasses may call setTitle there.
        initWindows();
        findTopView();
        initView();
        initData();
        registerBroadcast();
    }

    private void findTopView() {
        tb_public_title = findViewById(R.id.tb_public_title);
        tv_public_title = findViewById(R.id.tv_public_title);
        // Both views are used right after lookup, so every subclass layout must contain
        // tv_public_title and tb_public_title.
        tv_public_title.setText("");
        tb_public_title.setTitle("");
        if (tb_public_title != null) {
            setSupportActionBar(tb_public_title);
        }
        tb_public_title.setBackgroundColor(Theme_color);
        changstatusBar(Theme_color);
    }

    /**
     * The text color changes only when the title is non-empty and the color is non-zero, so 0
     * keeps the current color; background and status bar are always updated.
     */
    public void setTitle(String title, int textColor, int navColor) {
        tv_public_title.setText(title);
        if (!TextUtils.isEmpty(title) && textColor != 0) {
            tv_public_title.setTextColor(textColor);
        }
        tb_public_title.setBackgroundColor(navColor);
        changstatusBar(navColor);
    }

    /**
     * Unlike the other overload, the color is applied even for an empty title; the size is
     * converted from dp to pixels and set as COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    public void setTitle(String title, int textColor, int textSizeDp, int navColor) {
        tv_public_title.setText(title);
        if (textColor != 0) {
            tv_public_title.setTextColor(textColor);
        }
        tv_public_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, LeafUtil.dp2px(this, textSizeDp));
        tb_public_title.setBackgroundColor(navColor);
        changstatusBar(navColor);

    }

    /**
     * A menu image replaces the right icon only when it is being shown; its visibility always
     * follows isRightShow.
     */
    public void whoTitleShow(boolean isLeftShow, int menuimg, boolean isRightShow, int rightimg) {

        if (isLeftShow) {
            tb_public_title.setNavigationIcon(menuimg);
        } else {
            tb_public_title.setNavigationIcon(null);
        }
        if (item != null) {
            if (isRightShow) {
                item.setIcon(rightimg);
            }
            item.setVisible(isRightShow);
        }
    }

    public void changstatusBar(int navColor) {
        Window window = getWindow();
        /**
         * 取消透明状态栏，由系统绘制状态栏背景
         */
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(Color.argb(0xdd, 0x00, 0x00, 0x00) + navColor);
    }

    /**
     * 提供左后退按钮的点击处理
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId2 = item.getItemId();
        // Home and the right item consume the event; any other item calls onClickOther and still
        // falls through to super.
        if (itemId2 == android.R.id.home) {
            myFinish();
            return true;
            /**
             * 提供了onClickRight()的调用
             */
        } else if (itemId2 == R.id.img_public_right) {
            onClickRight();
            return true;
            /**
             * 默认其他按钮处理
             * 其他按钮的处理可以使用onClickOther()
             */
        } else {
            onClickOther();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加右侧图标
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The right item starts hidden with a default icon; subclasses reveal it through
        // whoTitleShow once the menu exists.
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setIcon(R.mipmap.body_fat_home_creat_data_bt);
            item.setVisible(false);
        }
        return true;
    }

    /**
     * 右侧图标点击的后续操作处理
     */
    protected abstract void onClickRight();

    /**
     * 其他右侧按钮后续操作可以使用这个
     */
    protected void onClickOther(){}


    /**
     * 重写了onKeyDown
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled, so key repeats from holding back go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出当前Activity
     */
    protected void myFinish() {
        // Single exit point for both the back key and the home arrow, so subclasses can override
        // it to change how the screen closes.
        finish();
    }

    /**
     * 获取布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 结合handler刷新ui
     *
     * @param msg
     */
    protected abstract void uiHandlerMessage(Message msg);

    /**
     * 初始化ui
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected void initWindows() {
        // Locks the screen to portrait and asks for dark status-bar icons.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private ChageThemeBroadcast chageThemeBroadcast;

    private void registerBroadcast() {
        // Receiver is built once per activity and reused; the callback forwards to the overridable
        // changeTheme.
        if (chageThemeBroadcast == null) {
            chageThemeBroadcast = new ChageThemeBroadcast(new ChageThemeBroadcast.ChageThemeCallback() {
                @Override
                public void tochageTheme() {
                    changeTheme();
                }
            });
        }
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the one the theme-change sender broadcasts, or changeTheme
        // never runs.
        intentFilter.addAction("zalvotia.net.eightscale.BroadcastReceiver.ChageTheme");
        LocalBroadcastManager.getInstance(this).registerReceiver(chageThemeBroadcast, intentFilter);
    }

    /**
     * No-op by default; subclasses override it to react to a theme change.
     */
    protected void changeTheme() {
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chageThemeBroadcast);
    }

    private static class MyHandler extends Handler {
        private WeakReference<BaseActivity> mActivity;

        MyHandler(BaseActivity baseFragment) {
            mActivity = new WeakReference<>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().uiHandlerMessage(msg);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate so the local manager drops this activity's
        // receiver.
        unregisterBroadcast();
    }
}
