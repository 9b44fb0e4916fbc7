package com.normevik.modulelock;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;

/**
 * Base screen: takes its content from getLayoutId or getLayoutView, then runs the init hooks in a
 * fixed order.
 */
public abstract class LockAppBaseActivity extends BaseLanguageActivity  {
    protected String TAG = this.getClass().getName();
    protected Context mContext;
    //标题
    protected TextView mTvTopTitle;
    protected Handler mHandler = new MyHandler(this);
    protected void SaveActivityData(Bundle savedInstanceState) {

    }
    /**
     * Holds the activity weakly so queued messages do not keep it alive. Messages that arrive
     * after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LockAppBaseActivity> mActivity;

        MyHandler(LockAppBaseActivity activity) {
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
     * UI刷新
     *
     * @param msg
     */
    protected abstract void uiHandlerMessage(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A nonzero layout id wins, and getLayoutView is asked only when the id is 0. If both are
        // empty, no content is set and init never runs.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            SaveActivityData(savedInstanceState);
            // Set after SaveActivityData, so overrides of that hook still see mContext as null.
            mContext = this;
            init();
            return;
        }
        if (getLayoutView() != null) {
            initWindows();
            setContentView(getLayoutView());
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();
        }
    }

    protected abstract int getLayoutId();

    protected View getLayoutView() {
        return null;
    }


    protected void initWindows() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Final so the order cannot change. The title bar is looked up first, so initView and later
     * hooks can use mToolbar and mTvTopTitle.
     */
    protected final void init() {
        //标题栏
        findTopView();
        addInit();
        initView();
        initData();
        initListener();
    }

    protected void addInit() {

    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected Toolbar mToolbar;

    protected void findTopView() {
        mToolbar = findViewById(R.id.tb_public_title);
        mTvTopTitle = findViewById(R.id.tv_public_title);
        if (mToolbar != null) {
            // Empty title so only the tv_public_title text is shown.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            myFinish();
            return true;
        }
        if (itemId == R.id.img_public_right) {
            onClickRight();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onClickRight() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down finishes. Repeats from a held back key are passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void myFinish() {
        finish();

    }

    //收起软键盘
    protected void onTriggerHideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on mContext having been set in onCreate.
        KeyBoardUtils.hide(imm, (Activity) mContext);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTriggerHideKeyBoard();
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message for this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

    }


}
