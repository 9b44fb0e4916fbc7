/*
 * Gives each weight-height scale screen one shared onCreate. It sets the subclass's layout, loads
 * the device whose id SPHBFS holds, styles the toolbar in the theme colour, and then calls
 * initView and initData in that order. Subclasses supply the layout, the right-button action and
 * the handling of messages posted to mHandler. Those messages run on the main thread and stop
 * arriving once the screen is destroyed.
 */
package com.solretro.moduleweightheightscale.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.solretro.moduleweightheightscale.R;
import com.solretro.moduleweightheightscale.Util.SPHBFS;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.LoadingDialogUtil;

import java.lang.ref.WeakReference;

/**
 * Base of the weight-height scale's screens: a layout with tb_public_title and tv_public_title,
 * the open device, the theme colour, a right toolbar button and a handler for ui messages.
 */
public abstract class BaseActivity extends BaseLanguageActivity {
    /**
     * Created along with the instance, so subclasses can post to it at any time. A message reaches
     * uiHandlerMessage only while the screen is still reachable through the weak reference.
     */
    protected Handler mHandler = new MyHandler(this);
    protected Toolbar tb_public_title;
    protected TextView tv_public_title;
    protected MenuItem item;
    /**
     * Null when the stored device id is -1 or matches no saved device, so subclasses check it
     * before use.
     */
    protected Device mDevice;
    protected int Theme_color;
    private LoadingDialogUtil mLoadingDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the toolbar and title lookups below search it.
        setContentView(getLayoutId());
        mDevice = DBHelper.getInstance().findDevice(SPHBFS.getInstance().getDeviceId());
        Theme_color = ContextCompat.getColor(this, R.color.hbfs_color_theme);
        tb_public_title = findViewById(R.id.tb_public_title);
        tv_public_title = findViewById(R.id.tv_public_title);
        // The toolbar's own title is cleared because tv_public_title shows the text instead.
        tb_public_title.setTitle("");
        setSupportActionBar(tb_public_title);
        tb_public_title.setNavigationIcon(R.drawable.back_white);
        tb_public_title.setNavigationOnClickListener(v -> finish());
        tb_public_title.setBackgroundColor(Theme_color);
        mLoadingDialogUtil = new LoadingDialogUtil(getSupportFragmentManager());
        // Views are looked up before data is loaded, so initData can fill them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages, so none is handled after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setTitle(String title, int textColor, int navColor) {
        tv_public_title.setText(title);
        // An empty title or a colour of 0 keeps the current text colour, while the bar colour is
        // set either way.
        if (!TextUtils.isEmpty(title) && textColor != 0) {
            tv_public_title.setTextColor(textColor);
        }
        tb_public_title.setBackgroundColor(navColor);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.img_public_right) {
            onClickRight();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void showLoading() {
        mLoadingDialogUtil.showLoading();
    }

    protected void dismissLoading() {
        mLoadingDialogUtil.dismissLoading();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onClickRight();

    protected abstract void uiHandlerMessage(Message msg);

    private static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mActivity;

        MyHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BaseActivity activity = mActivity.get();
            if (activity != null) {
                activity.uiHandlerMessage(msg);
            }
        }
    }
}
