/*
 * Base activity that locks the screen to portrait with a light status bar, shows the subclass's
 * layout, and then runs a fixed setup sequence: register with ExitActivityManageUtil, bind the
 * shared toolbar and title view, run the addInit hook, then initView, initData and initListener.
 * The toolbar home button and the Back key both end in myFinish, and the right toolbar item ends
 * in onClickRight, so subclasses change behaviour by overriding those hooks rather than the
 * events. A Handler that holds the activity weakly passes messages to uiHandlerMessage, and
 * onDestroy unregisters the activity and drops pending messages.
 */
package com.solretro.alarmlib.autostart;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.R;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.ExitActivityManageUtil;
import com.normevik.modulebase.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;

public abstract class AppBaseActivity extends BaseLanguageActivity {
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * destroyed activity in memory; once the activity has been collected, incoming messages are
     * dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AppBaseActivity> mActivity;

        MyHandler(AppBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().uiHandlerMessage(msg);
        }
    }

    /**
     * Runtime class name of the concrete subclass, used as the log tag; for the web view screen it
     * is com.solretro.alarmlib.autostart.AutoStartWebViewActivity.
     */
    protected String TAG = this.getClass().getName();
    protected Context mContext;
    protected Handler mHandler = new MyHandler(this);
    /**
     * Colour resource id for the status bar; 0 keeps the window's default colour. initWindows
     * reads it during onCreate, so a subclass must set it in a field initialiser or before calling
     * super.onCreate.
     */
    protected int mStatusBarColor;
    /**
     * Kept so onDestroy can pass ExitActivityManageUtil the same reference object that init
     * registered.
     */
    protected WeakReference<Activity> mWeakReference;
    protected Toolbar mToolbar;
    protected TextView mTvTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout resource id takes priority, and getLayoutView is consulted only when
        // getLayoutId returns 0. If neither supplies a layout, no content is set and init never
        // runs, so none of the subclass hooks are called.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            // Runs after the content view is set but before init, so state restored here is
            // available to initView and initData.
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

    protected void initWindows() {
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStatusBarColor(mStatusBarColor);
    }

    protected void setStatusBarColor(int statusBarColor) {
        // 0 means no colour was configured; ContextCompat.getColor expects a colour resource id,
        // not an ARGB value.
        if (statusBarColor != 0) {
            // Without this flag the window does not draw the status bar background, and the colour
            // set next would not show.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }

    /**
     * Final, so the order cannot change: initView must find the views before initData fills them
     * and initListener wires them.
     */
    protected final void init() {
        mWeakReference = new WeakReference<>(this);
        ExitActivityManageUtil.getInstance().addActivity(mWeakReference);
        findTopView();
        addInit();

        initView();
        initData();
        initListener();
    }

    private void findTopView() {
        // Both ids are optional. A layout without the shared title bar leaves these fields null,
        // and the uses in this class and in the web view screen check for null.
        mToolbar = (Toolbar) findViewById(R.id.tb_public_title);
        mTvTopTitle = findViewById(R.id.tv_public_title);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mToolbar != null) {
            // Runs after setSupportActionBar has put the default title on the toolbar and clears
            // it, so only mTvTopTitle shows a title.
            mToolbar.setTitle("");
        }
    }

    protected void addInit() {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Toolbar up arrow; it goes through myFinish so that a single override changes both this
        // button and the Back key.
        if (id == android.R.id.home) {
            myFinish();
            return true;
        }
        if (id == R.id.img_public_right) {
            onClickRight();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onClickRight() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled; repeats sent while Back is held down fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void myFinish() {
        finish();
    }

    protected void onTriggerHideKeyBoard() {
        // Casts mContext, which init sets to this activity.
        KeyBoardUtils.hide((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE), (Activity) mContext);
    }

    /**
     * 布局
     */
    protected abstract @LayoutRes
    int getLayoutId();

    protected View getLayoutView(){
        return null;
    }

    /**
     * 保存数据
     */
    protected void SaveActivityData(Bundle savedInstanceState) {

    }

    //初始化控件
    protected abstract void initView();

    //给View控件添加数据
    protected abstract void initData();

    //初始化所有的 Listener
    protected abstract void initListener();

    /**
     * 收到的数据
     */
    protected abstract void uiHandlerMessage(Message msg);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach the activity, so a tap on empty space
        // hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTriggerHideKeyBoard();
        }
        return super.onTouchEvent(event);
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
    protected void onResume() {
        super.onResume();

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
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped init because the subclass supplied no layout.
        if (mWeakReference != null) {
            ExitActivityManageUtil.getInstance().removeActivity(mWeakReference);
        }
        if (mHandler != null) {
            // A null token removes every pending callback and message, so queued work is not
            // delivered to uiHandlerMessage after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 根据语言切换 Http错误码
     */
    public void onChangeLanguage(Context newBase) {
        HttpCodeIm.init(newBase);
    }
}
