/*
 * Base activity that sets up a portrait screen, loads the subclass's layout, wires a shared title
 * bar and keeps a theme colour in step with the stored theme choice. In onCreate it reads the
 * colour, registers for theme-change broadcasts, then runs initWindows, setContentView,
 * SaveActivityData and init. init hands control to the subclass hooks in a fixed order. Clicks on
 * any view wired to this listener go through one handler: the back arrow closes the page and every
 * other id reaches onClick(int). Messages posted to mHandler arrive in uiHandlerMessage.
 */
package cn.net.zalvotia.modulebodyfatscale.network.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulebodyfatscale.Broadcast.ChangeThemeBroadcast;
import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;

/**
 * 基础类
 */


public abstract class NetworkBaseActivity extends BaseLanguageActivity implements View.OnClickListener {
    protected String TAG = getClass().getName();
    /**
     * The handler holds the activity only through a weak reference, so a queued message does not
     * keep a destroyed activity alive; messages arriving after collection are dropped.
     */
    protected Handler mHandler = new MyHandler(this);

    protected TextView mTvTopTitle;//页面标题
    protected ImageView title_right;
    protected ImageView title_back;
    protected FrameLayout title_fl;
    protected Context mContext;//上下文
    private HintDataDialog mHintDataDialog = null;
    /**
     * mycolor holds every theme colour from resources, and Theme_color is the entry picked by the
     * stored theme index, so that index must lie inside the array.
     */
    protected int[] mycolor;
    protected int Theme_color;

    protected long deviceid;
    private ChangeThemeBroadcast changeThemeBroadcast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mycolor = getResources().getIntArray(R.array.theme_color);
        Theme_color = mycolor[SPbodyfat.getInstance().getThemeColor()];
        // The receiver is registered before the layout check, so it exists on every path and
        // onDestroy can always unregister it.
        changeThemeBroadcast = new ChangeThemeBroadcast(this::changeTheme);
        LocalBroadcastManager.getInstance(this).registerReceiver(changeThemeBroadcast, new IntentFilter(ChangeThemeBroadcast.CHANGE_THEME));
        // A non-zero layout id wins over getLayoutView; if the id is 0 and the view is null, no
        // content is set, mContext stays null and init never runs.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();
        } else if (getLayoutView() != null) {
            initWindows();
            setContentView(getLayoutView());
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();
        }


    }

    /**
     * 加载视图
     */
    protected abstract int getLayoutId();

    protected View getLayoutView() {
        return null;
    }

    /**
     * 找到控件
     */
    protected final void init() {
        // Views are found before initData and initListener run, so subclasses can use the title
        // views and their own views in those hooks.
        findTopView();
        initView();
        initData();
        initListener();

    }

    protected abstract void initView();

    /**
     * 找到顶部View
     */
    protected void findTopView() {
        title_back = (ImageView) findViewById(R.id.title_back);
        mTvTopTitle = (TextView) findViewById(R.id.title_tv);
        title_right = (ImageView) findViewById(R.id.title_right);

        title_fl = (FrameLayout) findViewById(R.id.title_fl);

        // The layout must contain title_back, title_tv, title_right and title_fl, because each is
        // dereferenced here or in setTitle without a null check.
        title_right.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(this);
        mTvTopTitle.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 添加监听
     */
    protected abstract void initListener();

    /**
     * 全局点击事件处理
     */
    @Override
    public void onClick(View view) {

        // The back arrow is handled here and never reaches the subclass; all other clicked ids go
        // to the abstract onClick(int).
        if (view.getId() == R.id.title_back) {
            finish();

        } else {
            onClick(view.getId());
        }

    }

    protected abstract void onClick(int id);

    public void startActivity(Class c) {
        startActivity(new Intent(this, c));
    }


    /**
     * 窗口
     */
    protected void initWindows() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press goes through myFinish, which subclasses may override; repeats
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    protected void myFinish() {
        finish();
    }


    /**
     * 触发键盘关闭
     */
    protected void onTriggerHideKeyBoard() {
        // mContext is this activity, set in onCreate, so the cast to Activity holds once init has
        // run.
        KeyBoardUtils.hide(((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)), (Activity) mContext);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, and this method only sees touches that no child
        // view consumed, such as taps on empty space.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 触发键盘关闭
            onTriggerHideKeyBoard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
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
    public void finish() {
        super.finish();
    }

    /**
     * The theme was changed (ThemesAdapter's broadcast): the fragments shown take the new colour.
     */
    private void changeTheme() {
        // The index is read again from storage, so the new colour is the one just saved by the
        // sender of the broadcast.
        Theme_color = mycolor[SPbodyfat.getInstance().getThemeColor()];
        // Only fragments held directly by this activity's fragment manager and extending
        // BaseFragment are recoloured; nested child fragments are not reached here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).changeTheme(Theme_color);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops theme broadcasts from reaching a finished
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeThemeBroadcast);
        super.onDestroy();
    }

    /**
     * UI操作
     */
    private static class MyHandler extends Handler {
        private WeakReference<NetworkBaseActivity> mActivity;

        MyHandler(NetworkBaseActivity activity) {
            mActivity = new WeakReference<NetworkBaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // get() is called twice, so a collection between the check and the call would return
            // null there.
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().uiHandlerMessage(msg);
        }
    }

    protected abstract void uiHandlerMessage(Message msg);


    /**
     * 在这里处理意外杀死之前保存的数据
     */
    protected void SaveActivityData(Bundle savedInstanceState) {

    }

    /**
     * 设置顶部View
     *
     * @param title           标题
     * @param bg_color        总颜色
     * @param title_color     标题文本颜色
     * @param back_icon_color 返回图标颜色
     */
    public void setTitle(CharSequence title, int bg_color, int title_color, int back_icon_color) {
        mTvTopTitle.setText(title);
        mTvTopTitle.setTextColor(title_color);
        title_fl.setBackgroundColor(bg_color);
        // A back_icon_color of 0 keeps the current back icon; any other value tints the back
        // mipmap with it.
        if (back_icon_color != 0) {
            title_back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.back, back_icon_color));
        }

        changstatusBar(bg_color);
    }


    /**
     * 设置顶部View
     *
     * @param title           标题
     * @param bg_color        总颜色
     * @param title_color     标题文本颜色
     * @param back_icon_color 返回图标颜色
     */
    public void setTitle(CharSequence title, int bg_color, int title_color, int back_icon_color, int textSize) {
        mTvTopTitle.setText(title);
        mTvTopTitle.setTextColor(title_color);
        // setTextSize with a single number treats it as scaled pixels.
        mTvTopTitle.setTextSize(textSize);
        title_fl.setBackgroundColor(bg_color);
        if (back_icon_color != 0) {
            title_back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.back, back_icon_color));
        }

        changstatusBar(bg_color);
    }


    public void changstatusBar(int bg_color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //清除透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置状态栏颜色
        // The colour is the integer sum of an ARGB value with alpha 221 and black RGB plus
        // bg_color; with bg_color 0 this gives 0xDD000000, a mostly opaque black.
        int color = Color.argb(221, 0, 0, 0) + bg_color;
        window.setStatusBarColor(color);
    }

}
