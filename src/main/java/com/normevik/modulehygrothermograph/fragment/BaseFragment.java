/*
 * Shows a screen layout, routes handler messages back to the subclass, and offers shared
 * loading-dialog and popup helpers. After the view is created, onViewCreated records the context,
 * passes any saved state to saveData, then runs initView, initData and initListener in that fixed
 * order, so subclasses can rely on views being bound before their data code runs. A handler made
 * with each view forwards messages to uiHandlerMessage and is emptied in onDestroyView.
 */
package com.normevik.modulehygrothermograph.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.normevik.greendaolib.bean.Device;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the runtime subclass name, not BaseFragment's.
     */
    protected String TAG = getClass().getName();
    protected View view;
    protected Handler mHandler;
    protected Context mContext;
    protected FragmentToActivity fragmentToActivity;
    private LoadingIosDialogFragment mDialogFragment;
    /**
     * Set by outside callers through setDevice, which may happen before the view exists.
     */
    protected Device device;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A layout id of 0 skips inflation, so view stays null and the fragment has no UI;
        // onViewCreated is then not called and no init step runs.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Made with the no-argument constructor, the handler delivers on the looper of the calling
        // thread, here the main thread; a new one replaces the old each time the view is
        // recreated.
        mHandler = new MyHandler(this);
        return view;
    }

    public void setDevice(Device device){
        this.device = device;
    }

    /**
     * Static with a weak reference so queued delayed messages do not keep a destroyed fragment
     * alive; messages arriving after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseFragment> mFragment;

        MyHandler(BaseFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mFragment.get() == null) {
                return;
            }
            mFragment.get().uiHandlerMessage(msg);
        }
    }

    protected abstract void uiHandlerMessage(Message message);

    /**
     * 获取视图
     */
    protected abstract int getLayoutId();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = view.getContext();
        // Restored state is passed on only when the fragment is being recreated; saveData does
        // nothing unless overridden.
        if (savedInstanceState != null) {
            saveData(savedInstanceState);
        }
        init(view);
    }

    protected void saveData(Bundle savedInstanceState) {
    }

    protected final void init(View view) {

        initView(view);
        initData();
        initListener();

    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so repeating subclass
            // messages cannot reach views after they are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void showLoading(int timeOut) {
        // The dialog is made once and reused; each call updates its timeout before showing it
        // again.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.setTimeOut(timeOut);
        mDialogFragment.show(getFragmentManager());
    }

    public void dismissLoading() {
        if (mDialogFragment != null && mDialogFragment.isShow()) {
            mDialogFragment.dismiss();
        }
    }

    /**
     * Popup弹出操作UI变化
     *
     * @param v     View 底部View
     * @param pop   Popup
     * @param gravi int 弹出方向
     */
    public void showPopup(View v, PopupWindow pop, int gravi) {
        // Dims the activity before showing; the dismiss listener restores full opacity however the
        // popup closes.
        isShowPop(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPop(false);
            }
        });
        pop.showAtLocation(v, gravi, 0, 0);
    }

    /**
     * Popup弹出操作UI变化
     *
     * @param b boolean 是否显示
     */
    public void isShowPop(boolean b) {
        // Needs an attached activity, since it edits that activity's window alpha: 0.6 while a
        // popup is open, 1 after.
        if (b) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 0.6f;
            getActivity().getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);
        }
    }

    public void setFragmentToActivity(FragmentToActivity message) {
        this.fragmentToActivity = message;
    }


}
