/*
 * Base class for this module's fragments. onCreateView inflates the layout whose id a subclass
 * puts in LayoutId and passes it to findView, and onViewCreated then sets mContext and calls
 * initData, so views can be looked up before initData runs. Clicks from views that register this
 * fragment reach onclickEvent with the view id, and messages posted to mHandler reach
 * uiHandlerMessage. It also offers helpers for starting activities, a loading dialog and window
 * dimming behind popups, plus setters that store report, scale and device data for subclasses.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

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

import cn.net.zalvotia.modulebodyfatscale.imp.ToRefreshActivity;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.R;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private LoadingIosDialogFragment mDialogFragment;
    protected View view;
    protected Context mContext;
    public Message message;
    protected ToRefreshActivity toRefreshActivity;
    protected int LayoutId;
    private WeakReference weakReference;
    private WeakReference weakReferencecallback;
    private FragmentToRefreUICallback refreUICallback;
    private WeakReference weakReferencetorefre;
    protected BM40Data bm40Data = null;
    /**
     * Made with the no-argument Handler constructor when the fragment is constructed, so it runs
     * on that thread's looper and forwards each message to uiHandlerMessage.
     */
    protected Handler mHandler = new MyHandler(this);

    protected BodyFatRecord reportBodyFatRecord;
    protected User reportUser;
    protected String mWeight_vs;
    protected Device mDevice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // LayoutId must be set by the subclass, usually in its constructor, before the view is
        // created.
        view = inflater.inflate(LayoutId, container, false);
        weakReference = new WeakReference(view);
        // The view is still strongly held by the field above, so the weak reference returns it
        // here. mContext is not yet set at this point and is null on the first pass.
        findView((View) weakReference.get());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is only assigned here, after findView has already run.
        mContext = view.getContext();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public void setRefreUICallback(FragmentToRefreUICallback Furefre) {
        weakReferencecallback = new WeakReference(Furefre);
        // Once set, refreUICallback holds the callback strongly, whatever the weak reference does
        // later.
        refreUICallback = (FragmentToRefreUICallback) weakReferencecallback.get();
    }


    @Override
    public void onClick(View v) {
        onclickEvent(v.getId());
    }

    //公共释放资源接口
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending message and runnable, so uiHandlerMessage is not
            // called for work queued before the view went away.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setToRefreshActivity(ToRefreshActivity activity) {
        weakReferencetorefre = new WeakReference(activity);
        toRefreshActivity = (ToRefreshActivity) weakReferencetorefre.get();
    }

    //打开活动页面
    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));

    }

    /**
     * The long travels in the extra "shijan". The result comes back to onActivityResult with the
     * request code given here. The fragment must be attached, because getActivity() is used
     * directly for the transition.
     */
    public void openActivity(Class<?> pClass, long shijan, int StartActivityResult) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtra("shijan", shijan);
        startActivityForResult(intent, StartActivityResult);
        getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * show loading dialog
     */
    public void showLoading() {
        // Created lazily, then reused by later calls.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getFragmentManager());
    }

    /**
     * dismiss loading dialog
     */
    public void dismissLoading() {
        // Does nothing if the dialog was never created or is not showing, so extra calls are
        // harmless.
        if (mDialogFragment != null && mDialogFragment.isShow()) {
            mDialogFragment.dismiss();
        }
    }

    public abstract void changeTheme(int resColor);

    protected abstract void initData();

    protected abstract void findView(View view);

    protected abstract void onclickEvent(int viewId);

    protected abstract void uiHandlerMessage(Message msg);

    /**
     * A static class holds no implicit reference to the fragment. The weak reference lets the
     * fragment be collected while messages are queued, and messages that arrive after that are
     * dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseFragment> mActivity;

        MyHandler(BaseFragment activity) {
            mActivity = new WeakReference<BaseFragment>(activity);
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
     * Dims the window before showing the popup and restores it on dismiss. This replaces any
     * dismiss listener the caller set. The popup is centred horizontally, with the caller's
     * gravity bits ORed in (for example Gravity.BOTTOM).
     */
    public void showPopup(View view, PopupWindow Popup_SHOW_star, int Gravity_bottom) {
        isShowPop(true);
        Popup_SHOW_star.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPop(false);
            }
        });

        Popup_SHOW_star.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity_bottom, 0, 0);
    }

    /**
     * Alpha 0.6 dims the whole activity window and 1 restores it. Needs an attached activity.
     */
    public void isShowPop(boolean isShow) {
        if (isShow) {
            final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 0.6f;
            getActivity().getWindow().setAttributes(params);

        } else {
            final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);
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
}
