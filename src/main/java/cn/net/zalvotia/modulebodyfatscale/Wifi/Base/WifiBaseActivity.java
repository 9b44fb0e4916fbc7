/*
 * Abstract base screen for the Wi-Fi part of the body-fat scale module. onCreate picks the theme
 * colour from a resource array, using the saved preference as the index. It then sets the content
 * either from getLayoutId() or, when that is 0, from getLayoutView(). After that it runs
 * initWindows, setContentView, SaveActivityData and init in that order. init calls the subclass
 * hooks findTopView, initView, initData and initListener in sequence. A click on the back icon
 * finishes the screen, and every other click is forwarded to onClick(int). Messages posted to
 * mHandler reach uiHandlerMessage on the main thread.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.dialog.HintDataDialog;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;

/**
 * 描述:  BaseActivity 基础类
 **/
public abstract class WifiBaseActivity extends BaseLanguageActivity implements View.OnClickListener {
    protected long deviceid;
    protected Context mContext;
    /**
     * Built from getClass(), so it holds the concrete subclass's name rather than this base
     * class's.
     */
    protected String TAG = getClass().getName();
    /**
     * Holds the screen only weakly, so a message still queued after the screen is gone does not
     * keep it in memory. Such a message is dropped once the reference has been cleared.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WifiBaseActivity> mActivity;

        MyHandler(WifiBaseActivity activity) {
            mActivity = new WeakReference<WifiBaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            WifiBaseActivity activity = mActivity.get();
            activity.uiHandlerMessage(msg);
        }
    }

    /**
     * Created during field initialisation, before onCreate, so it is usable as soon as the object
     * exists.
     */
    protected Handler mHandler = new MyHandler(this);

    /**
     * UI返回处理
     *
     * @param msg
     */
    protected abstract void uiHandlerMessage(Message msg);

    protected ImageView title_back;
    protected ImageView title_right;
    protected TextView mTvTopTitle;
    protected FrameLayout title_fl;

    protected int[] mycolor;
    protected int Theme_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mycolor=getResources().getIntArray(R.array.theme_color);
        // The stored theme index must lie within the bounds of R.array.theme_color, or this lookup
        // throws.
        Theme_color=mycolor[SPbodyfat.getInstance().getThemeColor()];
        // If getLayoutId() returns 0 and getLayoutView() returns null, no window setup, content or
        // init runs, and mContext stays null.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            // Runs after setContentView but before init, so subclasses can read incoming data
            // before their views and data hooks run.
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();

        }else {
            if (getLayoutView() != null) {
                initWindows();
                setContentView(getLayoutView());
                SaveActivityData(savedInstanceState);
                mContext = this;
                init();
            }
        }


    }

    /**
     * 初始化
     */
    protected final void init() {
        findTopView();
        initView();
        initData();
        initListener();
    }

    /**
     * 应该是顶部的view
     */
    protected void findTopView() {
        title_back = (ImageView) findViewById(R.id.title_back);
        mTvTopTitle = (TextView) findViewById(R.id.title_tv);
        title_right= (ImageView) findViewById(R.id.title_right);
        title_fl= (FrameLayout) findViewById(R.id.title_fl);
        // Every layout used by a subclass must contain these four ids, because the views are
        // dereferenced here without a null check.
        title_right.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(this);
        mTvTopTitle.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    private HintDataDialog mHintDataDialog = null;


    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the back icon is handled here. The title text and the right icon, which are also
        // registered to this listener, go to the subclass's onClick(int).
        if(v.getId()==R.id.title_back){
            finish();

        }else {
            onClick(v.getId());
        }

    }

    /**
     * 点击事件
     * @param id
     */
    protected abstract void onClick(int id);

    /**
     * 获取ContentViewId
     *
     * @return ContentViewId
     */
    protected abstract int getLayoutId();

    /**
     * 外部填充布局
     *
     * @return
     */
    protected View getLayoutView() {
        return null;
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 保存从上个界面传递过来的数据
     *
     * @param savedInstanceState
     */
    protected void SaveActivityData(Bundle savedInstanceState) {
    }

    /**
     * startActivity
     *
     * @param cls
     */
    public void startActivity(Class cls) {
        Intent intent;
        intent = new Intent(this, cls);
        startActivity(intent);
    }




    /**
     * 初始化窗口
     */
    protected void initWindows() {
        // Locks the screen to portrait and asks for dark status-bar icons on every subclass.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    /**
     * 返回键处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is intercepted; returning true stops the default back
        // handling. Repeated key events from holding the key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onKeyDown 返回事件触发后进行的操作
     */
    protected void myFinish(){
        finish();
    }

    /**
     * 隐藏键盘
     */
    protected void onTriggerHideKeyBoard() {
        // Relies on mContext having been set in onCreate, which happens only when a layout was
        // installed.
        KeyBoardUtils.hide((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE), (Activity) mContext);
    }

    /**
     * 点击事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Called only for touches that no child view consumed, so tapping blank space hides the
        // soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
     * A color of 0 keeps the current back icon; any other value tints R.mipmap.back with it. The
     * status bar is recoloured from top_color in both cases.
     */
    public void setTitle(CharSequence title,int top_color,int textColor,int color){
        mTvTopTitle.setText(title);
        mTvTopTitle.setTextColor(textColor);
        title_fl.setBackgroundColor(top_color);
        if(color!=0){
            title_back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.back, color));
        }
        changstatusBar(top_color);
    }
    public void setTitle(CharSequence title,int top_color,int textColor,int color,int textSize){
        mTvTopTitle.setText(title);
        mTvTopTitle.setTextColor(textColor);
        // TextView.setTextSize(float) interprets the value in scaled pixels (sp).
        mTvTopTitle.setTextSize(textSize);
        title_fl.setBackgroundColor(top_color);
        if(color!=0){
            title_back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.back, color));
        }
        changstatusBar(top_color);
    }

    //状态栏修改
    public void changstatusBar(int toolbarcolor){
            Window window = this.getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.argb(0xdd,0x0,0x0,0x0)+toolbarcolor);



    }
}
