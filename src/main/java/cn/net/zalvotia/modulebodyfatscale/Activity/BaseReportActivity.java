/*
 * Base for report screens that builds the content view in code. onCreate stacks a toolbar holding
 * a title TextView above the subclass layout, makes that toolbar the action bar with an up arrow,
 * and loads the current scale's Device from the database. It then calls initView and initData in
 * that order, so both can use tv_public_title and mDevice. Subclasses post to mHandler and get the
 * messages in uiHandlerMessage on the main thread. One loading dialog is shared by showloading and
 * hiedloading.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

/**
 * A report screen: a toolbar (title tv_public_title, menu item img_public_right calls
 * onClickRight) above the layout of getLayoutId; the scale's Device in mDevice; handler messages
 * go to uiHandlerMessage.
 */
public abstract class BaseReportActivity extends BaseLanguageActivity {

    protected TextView tv_public_title;
    protected Device mDevice;
    /**
     * The handler runs on the main looper, so uiHandlerMessage is on the UI thread even for
     * messages posted from background work. A message handled after the activity is destroyed is
     * dropped.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!isDestroyed()) {
                uiHandlerMessage(msg);
            }
        }
    };
    private LoadingIosDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.tb_public_title);
        tv_public_title = new TextView(this);
        tv_public_title.setId(R.id.tv_public_title);
        toolbar.addView(tv_public_title);
        root.addView(toolbar);
        // attachToRoot true adds the subclass layout under the toolbar in the vertical root, so
        // the layout needs no title of its own.
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
        setSupportActionBar(toolbar);
        // An empty toolbar title means only tv_public_title shows a title.
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The device id is the one stored in SPbodyfat, which the main scale screen sets when it
        // opens.
        mDevice = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.img_public_right) {
            onClickRight();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showloading() {
        // The dialog is created once and shown again on later calls.
        if (mLoading == null) {
            mLoading = new LoadingIosDialogFragment();
        }
        mLoading.show(getSupportFragmentManager());
    }

    protected void hiedloading() {
        if (mLoading != null && mLoading.isShow()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages and callbacks are removed before the activity goes away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onClickRight();

    protected abstract void uiHandlerMessage(Message msg);

    protected abstract void onclickEvent(int action);
}
