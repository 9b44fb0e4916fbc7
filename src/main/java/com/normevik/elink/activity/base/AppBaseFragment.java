/*
 * Gives every shell fragment the same setup order and a main-thread message hook. onCreateView
 * saves the context and inflates the subclass layout, then onViewCreated runs the three init
 * steps, so views are looked up before data is put in them and listeners are bound last.
 * Subclasses post to mHandler and handle the messages in uiHandlerMessage, which runs only while
 * the fragment is added.
 */
package com.normevik.elink.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The base of the shell's fragments: inflates getLayoutId(), then initView(view), initData(),
 * initListener(); messages of mHandler go to uiHandlerMessage.
 */
public abstract class AppBaseFragment extends Fragment {
    protected String TAG = this.getClass().getName();
    protected Context mContext;
    /**
     * Bound to the main looper, so uiHandlerMessage runs on the UI thread whichever thread posts
     * the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message that arrives after the fragment has left its activity is dropped, so
            // subclass code never runs detached.
            if (isAdded()) {
                uiHandlerMessage(msg);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing queued runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected abstract @LayoutRes int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void uiHandlerMessage(Message msg);
}
