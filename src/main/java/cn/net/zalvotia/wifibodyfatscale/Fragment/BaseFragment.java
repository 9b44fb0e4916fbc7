/*
 * Gives the screens of this module one lifecycle order. The layout is inflated from LayoutId and
 * passed to findView before onCreateView returns, and initData follows once the view exists. Any
 * view that uses this fragment as its click listener has the click turned into OnclickEvent with
 * that view's id. The main-thread handler routes messages to uiHandlerMessage until onDestroyView
 * drops those still queued.
 */
package cn.net.zalvotia.wifibodyfatscale.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Wi-Fi 体脂秤页面基类：子类在构造时设 LayoutId；findView 在建好视图时、initData 在 onViewCreated
 * 时运行；点击交给 OnclickEvent；mHandler 的消息交给 uiHandlerMessage（视图销毁时清空）。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected int LayoutId;
    /**
     * Bound to the main looper, so uiHandlerMessage runs on the UI thread whatever thread sends
     * the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            uiHandlerMessage(msg);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutId, container, false);
        findView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every queued message and runnable, so a delayed message cannot
        // reach views that no longer exist.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        OnclickEvent(v.getId());
    }

    protected abstract void findView(View view);

    protected abstract void initData();

    protected abstract void OnclickEvent(int vid);

    public abstract void chageTheme(int themeType);

    protected void uiHandlerMessage(Message msg) {
    }

    /**
     * 以 gravity 显示在 parent 所在窗口上
     */
    protected void showPopup(View parent, PopupWindow popupWindow, int gravity) {
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }
}
