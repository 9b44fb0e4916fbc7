/*
 * Base for infrared-temperature fragments: subclasses supply a layout and the four hooks. The base
 * inflates the layout, then runs initView, initData and initListener in that order once the view
 * exists. Messages posted to getMHandler are delivered to uiHandlerMessage on the main thread.
 */
package zalvotia.net.moduleinfraredtemp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 红外测温页面基类: 加载布局后依次 initView、initData、initListener; mHandler 在主线程交给 uiHandlerMessage
 */
public abstract class InfraredBaseFragment extends Fragment {
    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        uiHandlerMessage(msg);
        // Returning true marks the message as handled.
        return true;
    });

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void uiHandlerMessage(Message msg);

    public Handler getMHandler() {
        return mHandler;
    }

    public Context getMContext() {
        return mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is set only here, so getMContext returns null before the view is created.
        mContext = getContext();
        initView(view);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages, so none reach uiHandlerMessage after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
