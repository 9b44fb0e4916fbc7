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

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.normevik.modulebase.utils.KeyBoardUtils;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

import java.lang.ref.WeakReference;

/**
 * Same layout and init flow as TempGunAppBaseActivity. Adds a language-wrapped context and
 * permission-gated BLE scanning.
 */
public abstract class LockBleAppBaseActivity extends BleBaseActivity {
    protected String TAG = this.getClass().getName();
    protected Context mContext;
    //标题
    protected TextView mTvTopTitle;

    @Override
    protected void attachBaseContext(Context context) {
        // The stored language is applied to the base context before any resources are loaded.
        super.attachBaseContext(LanguageUtils.setDefaultLanguage(context, SP.getInstance().getLanguageId()));

    }

    /**
     * Weakly referenced handler, so pending messages do not keep a destroyed screen alive.
     */
    protected Handler mHandler = new MyHandler(this);
    protected void SaveActivityData(Bundle savedInstanceState) {

    }
    private static class MyHandler extends Handler {
        private WeakReference<LockBleAppBaseActivity> mActivity;

        MyHandler(LockBleAppBaseActivity activity) {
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
        // A nonzero layout id takes precedence over getLayoutView. If neither yields content, init
        // is skipped.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            SaveActivityData(savedInstanceState);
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
     * Final so the hook order stays fixed. The title views are found before initView runs.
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

    protected void onClickRight() {}

    private long mTimeOut;

    /**
     * 设置超时
     *
     * @param timeOut
     */
    @Override
    protected void startScanBle(long timeOut) {
        // If this is called again before the check finishes, the latest timeout is the one used.
        mTimeOut = timeOut;
        initPermissions();
    }

    protected void initPermissions() {
        new CheckBluetoothPermissionUtils(this).checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                // Only the success callback is overridden here, so no scan starts from any other
                // outcome.
                LockBleAppBaseActivity.this.onPermissionsOk();
            }
        });

    }

    protected void onPermissionsOk() {
        // Calls the superclass directly. Going through this class's startScanBle would loop back
        // into the permission check.
        super.startScanBle(mTimeOut);
    }

    /**
     * 连接扫描到的设备: 先停止扫描
     */
    protected void connectBle(BleValueBean bleValueBean) {
        if (mBluetoothService != null && bleValueBean != null) {
            mBluetoothService.stopScan();
            mBluetoothService.connectDevice(bleValueBean.getMac());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down finishes; held-key repeats are passed on.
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
            // A null token clears every pending message and callback on destroy.
            mHandler.removeCallbacksAndMessages(null);
        }

    }


}
