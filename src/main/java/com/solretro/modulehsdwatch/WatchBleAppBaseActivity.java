/*
 * Gives watch screens a shared lifecycle. onCreate sets the layout from getLayoutId, wires the top
 * back button and runs initView, initListener and initData in that order. It then binds
 * AILinkWatchServer unless initData already finished the screen. When the binder arrives,
 * mBluetoothService is set and onServiceSuccess runs; a foreign binder or a lost service leads to
 * onServiceErr. onDestroy clears pending messages and, if the service is still held, lets the
 * subclass detach before unbinding.
 */
package com.solretro.modulehsdwatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normevik.modulebase.BaseLanguageActivity;
import com.solretro.modulehsdwatch.service.AILinkWatchServer;

/**
 * Base of the watch screens: binds the watch service (mBluetoothService once bound), a title, a
 * back button and a handler for ui messages.
 */
public abstract class WatchBleAppBaseActivity extends BaseLanguageActivity {
    protected Context mContext;
    protected TextView mTvTopTitle;
    protected AILinkWatchServer mBluetoothService;
    /**
     * Runs on the main thread, so uiHandlerMessage may touch views even for messages sent from
     * other threads.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            uiHandlerMessage(msg);
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the watch service's own binder is accepted. Any other binder is reported as an
            // error and leaves mBluetoothService unset.
            if (service instanceof AILinkWatchServer.WatchBinder) {
                mBluetoothService = ((AILinkWatchServer.WatchBinder) service).getService();
                onServiceSuccess();
            } else {
                onServiceErr();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The field is cleared before onServiceErr, so subclasses see no service, and
            // onDestroy then skips unbinding.
            mBluetoothService = null;
            onServiceErr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must contain tv_top_title and iv_top_back, or the click wiring on the next
        // lines throws.
        setContentView(getLayoutId());
        mTvTopTitle = findViewById(R.id.tv_top_title);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> myFinish());
        initView();
        initListener();
        initData();
        // initData may call myFinish when its input is missing; skipping the bind then keeps a
        // closing screen from binding the service.
        if (!isFinishing()) {
            bindService(new Intent(this, AILinkWatchServer.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        // unbindServices runs first, while mBluetoothService is still set, so subclasses can
        // remove their listeners from it.
        if (mBluetoothService != null) {
            unbindServices();
            unbindService(mConnection);
            mBluetoothService = null;
        }
        super.onDestroy();
    }

    protected void myFinish() {
        finish();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void uiHandlerMessage(Message msg);

    public abstract void onServiceSuccess();

    public abstract void onServiceErr();

    public abstract void unbindServices();
}
