/*
 * Base for the scale's fragments: it inflates the layout id set by the subclass, then calls
 * findView with the new view in onCreateView and initData in onActivityCreated. Views are
 * therefore bound before data loads. Messages posted to mHandler come back on the main thread
 * through uiHandlerMessage, and all pending ones are dropped in onDestroyView. It also offers
 * shared helpers for dimmed popups, starting activities, a reusable loading dialog, and setters
 * for report data and display flags.
 */
package zalvotia.net.eightscale.Fragment;

import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.Interface.ToRefreshActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View view;
    /**
     * Must be set by the subclass, as in its constructor, before onCreateView inflates it.
     */
    protected int LayoutId;
    protected Handler mHandler = new MyHandler(this);
    private LoadingIosDialogFragment mDialogFragment;
    public Message message;
    protected ToRefreshActivity toRefreshActivity;
    private WeakReference weakReference;
    private WeakReference weakReferencecallback;
    private WeakReference weakReferencetorefre;
    protected boolean showSkeletalMuscleMass = false;
    protected boolean isDualScale = false;
    protected EightBodyFatRecord reportEightBodyFatRecord;
    protected User reportUser;

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; a message that
     * arrives after the fragment has been collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseFragment> mActivity;

        MyHandler(BaseFragment activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == mActivity.get()) {
                return;

            }
            mActivity.get().uiHandlerMessage(msg);
        }

    }

    protected abstract void uiHandlerMessage(Message msg);


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = inflater.inflate(LayoutId, container, false);
        // The local views reference is still held here, so reading the weak reference back returns
        // the same inflated view, never null.
        weakReference = new WeakReference(views);
        view = (View) weakReference.get();
        findView(views);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    protected abstract void findView(View view);

    protected abstract void initData();


    /**
     * 点击事件处理
     *
     * @param id
     */
    protected abstract void OnclickEvent(int id);


    /**
     * Default routing by view id to OnclickEvent; subclasses that override onClick bypass it.
     */
    @Override
    public void onClick(View v) {
        OnclickEvent(v.getId());
    }

    public void changeTheme(int theme) {

    }


    /**
     * Dims the host window before showing the popup and restores it on dismiss. The passed gravity
     * is always combined with horizontal centring, and the offsets are zero.
     */
    public void showPopup(View parent, PopupWindow popupWindow, int gravity) {
        isShowPop(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPop(false);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | gravity, 0, 0);
    }

    public void isShowPop(boolean show) {
        if (show) {
            // Changes the alpha of the whole activity window, not just this fragment's view.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.6f;
            getActivity().getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so no uiHandlerMessage runs
            // against destroyed views.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 回调数据源监听
     *
     * @param toRefreshActivity
     */
    public void setToRefreshActivity(ToRefreshActivity toRefreshActivity) {
        // The listener is also stored in the protected toRefreshActivity field for subclasses to
        // call.
        weakReferencetorefre = new WeakReference<ToRefreshActivity>(toRefreshActivity);
        this.toRefreshActivity = (ToRefreshActivity) weakReferencetorefre.get();
    }

    public void openActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void openActivity(Class clazz, long time, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        // Passes the time under BaseConfig.TIME, and the result comes back through
        // onActivityResult with requestCode.
        intent.putExtra(BaseConfig.TIME, time);
        startActivityForResult(intent, requestCode);
    }

    public void showLoading() {
        // One dialog instance is created lazily and reused by every later showLoading call.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getFragmentManager());
    }

    public void dismissLoading() {
        // Dismisses only when the dialog exists and reports itself shown, so calling this without
        // an earlier showLoading does nothing.
        if (mDialogFragment != null && mDialogFragment.isShow()) {
            mDialogFragment.dismiss();
        }
    }

    public void setReportEightBodyFatRecord(EightBodyFatRecord reportEightBodyFatRecord, User reportUser) {
        this.reportEightBodyFatRecord = reportEightBodyFatRecord;
        this.reportUser = reportUser;
    }

    public void setShowSkeletalMuscleMass(boolean showSkeletalMuscleMass) {
        this.showSkeletalMuscleMass = showSkeletalMuscleMass;
    }

    public void setIsDualScale(boolean isDualScale) {
        this.isDualScale = isDualScale;
    }
}
