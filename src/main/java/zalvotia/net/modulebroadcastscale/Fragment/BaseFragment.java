/*
 * A base fragment that inflates the layout whose id the subclass puts in LayoutId, passes the root
 * view to findView, and later calls initData from onViewCreated, so the views findView looked up
 * are ready when initData runs. Clicks on any view that uses this fragment as its listener reach
 * OnclickEvent with the view's id. Messages sent to mHandler reach uiHandlerMessage through a weak
 * reference, and the handler queue is emptied when the view is destroyed. The setters only store
 * the report data and device for subclasses to read.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zalvotia.net.modulebroadcastscale.imp.ToRefreshActivity;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

import java.lang.ref.WeakReference;

/**
 * A fragment of the broadcast scale: inflates LayoutId (set in the subclass constructor), hands
 * its views to findView, then calls initData; view clicks go to OnclickEvent and handler messages
 * to uiHandlerMessage. The report fragments get the record, user, device and BM40 data through
 * the setters.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private LoadingIosDialogFragment mDialogFragment;
    protected View view;
    protected Context mContext;
    protected ToRefreshActivity toRefreshActivity;
    /**
     * Must hold a valid layout id before onCreateView runs, which is why subclasses set it in
     * their constructors.
     */
    protected int LayoutId;
    /**
     * Built with Handler's no-argument constructor, so it uses the Looper of the thread that
     * constructs the fragment.
     */
    protected Handler mHandler = new MyHandler(this);

    protected BodyFatRecord reportBodyFatRecord;
    protected User reportUser;
    protected String mWeight_vs;
    protected Device mDevice;
    protected BM40Data bm40Data = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(LayoutId, container, false);
        mContext = inflater.getContext();
        findView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set again from the view, so initData always has a context even if onCreateView was
        // overridden.
        mContext = view.getContext();
        initData();
    }

    @Override
    public void onClick(View v) {
        OnclickEvent(v.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every queued message and callback, so uiHandlerMessage never runs against views
        // that no longer exist.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setToRefreshActivity(ToRefreshActivity activity) {
        toRefreshActivity = activity;
    }

    public void showLoading() {
        // The dialog is created once and reused by later calls.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getChildFragmentManager());
    }

    public void dismissLoading() {
        // Does nothing when no dialog was made or it is not showing.
        if (mDialogFragment != null && mDialogFragment.isShow()) {
            mDialogFragment.dismiss();
        }
    }

    public void setReportBodyFatRecord(BodyFatRecord reportBodyFatRecord, User reportUser) {
        this.reportBodyFatRecord = reportBodyFatRecord;
        this.reportUser = reportUser;
    }

    public void setBm40Data(BM40Data bm40Data) {
        this.bm40Data = bm40Data;
    }

    public void setWeight_vs(String weight_vs) {
        this.mWeight_vs = weight_vs;
    }

    public void setDevice(Device device) {
        this.mDevice = device;
    }

    /**
     * Empty by default; only subclasses that recolor their views override it.
     */
    public void changeTheme(int color) {
    }

    protected abstract void findView(View view);

    protected abstract void initData();

    protected void OnclickEvent(int id) {
    }

    protected void uiHandlerMessage(Message msg) {
    }

    private static class MyHandler extends Handler {
        private final WeakReference<BaseFragment> mFragment;

        MyHandler(BaseFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been garbage-collected, the message is simply dropped.
            if (mFragment.get() != null) {
                mFragment.get().uiHandlerMessage(msg);
            }
        }
    }
}
