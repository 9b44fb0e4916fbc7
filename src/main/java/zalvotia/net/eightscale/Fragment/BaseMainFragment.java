/*
 * Adds main-screen duties to BaseFragment: the selected user, Bluetooth connection status,
 * measurement animations, weight display, and report and history records. Subclasses supply these
 * through abstract methods. Optional features such as heart rate and blood oxygen are empty hooks
 * with defaults. setUser stores the user and triggers refreshMainUserUi. upDataUser sends a user's
 * profile to the server with the saved account id and token.
 */
package zalvotia.net.eightscale.Fragment;

import zalvotia.net.eightscale.EightBodyFatBean;
import zalvotia.net.eightscale.R;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.SP;

import java.util.List;

public abstract class BaseMainFragment extends BaseFragment {

    /**
     * Tint for the dialog button in testError; it is 0 unless a subclass assigns it.
     */
    protected int color_2;

    protected boolean isStartAnima;
    /**
     * Connection status text returned by getConnectText; starts empty.
     */
    protected String text = "";
    protected User mUser;
    private SubUserHttpUtils mSubUserHttpUtils;
    protected View.OnClickListener mOnClickListener;

    /**
     * 设置用户信息
     *
     * @param user
     */
    public void setUser(User user) {
        // Stored before the refresh so refreshMainUserUi sees the new user.
        mUser = user;
        refreshMainUserUi();
    }

    /**
     * 修改当前用户
     *
     * @param user
     */
    public void upDataUser(User user) {
        // The HTTP helper is created on first use and reused afterwards.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();

        // Sends every profile field of the given user along with the app user id and token read
        // from SP. The user must not be null.
        mSubUserHttpUtils.postUpdateSubUser(appUserId, token, user.getSubUserId(), user.getNickname(), user.getPhoto(),
                user.getSex(), user.getBirthday(), user.getHeight(), user.getWeight(), user.getHeightUnit(), user.getWeightUnit(), user.getWieghtGoal(),
                user.getWeightGoalUnit(), user.getModeType(), new SubUserHttpUtils.OnUpdateSubUserListener() {

                    @Override
                    public void onSuccess(UpdateSubUserBean updateSubUserBean) {
                        // The loading dialog is dismissed on both success and failure. This method
                        // never shows it, so a caller that wants a spinner calls showLoading
                        // first.
                        dismissLoading();
                    }

                    @Override
                    public void onFailed() {
                        dismissLoading();
                    }
                });
    }


    public abstract void checkShowUserMode(Device device);
    
    /**
     * 显示测量状态
     */
    public abstract void startTestAnima();

    /**
     * 停止显示测量状态
     */
    public abstract void stopTestAnima();

    /**
     * 刷新mainz数据界面
     */
    protected abstract void refreshMainUserUi();

    /**
     * 显示当前的体重
     *
     * @param weightValue
     * @param status
     */
    public abstract void showWeight(String weightValue, int status);

    /**
     * 蓝牙连接设置
     */
    public abstract void setConnectedView();

    /**
     * 蓝牙断开
     */
    public abstract void setDisConnectedView();


    /**
     * 已经连接、或者未连接、加载中
     *
     * @param text
     * @param status true 显示可以点击 --显示设备
     *               false -- > 显示“未连接设备”
     */
    public abstract void setConnectStatus(String text, boolean status, View.OnClickListener onClickListener);

    /**
     * 设置连接的状态
     */
    public void onConnected(boolean connected) {


    }

    public abstract EightBodyFatRecord getReportEightBodyFatRecord();


    public String getConnectText() {
        return text;
    }

    public abstract List<EightBodyFatRecord> getTwoHistoryRecord();

    public abstract long getShareId();

    public abstract void finishTest(EightBodyFatBean eightBodyFatBean);

    /**
     * Optional hooks: these defaults do nothing, and subclasses override only the features their
     * device supports.
     */
    public void setViewAlpha(float mAlpha) {

    }

    public void showHeartRateAndBloodOxygen() {

    }

    public void setBM40StartCollectingTime() {

    }

    public void refreshHeartRateAndBloodOxygen(int blood,int oxygen) {

    }

    protected void testError() {
        // Returns quietly when the fragment is detached, because the drawable and strings below
        // need a context.
        if (getContext() == null) {
            return;
        }
        Drawable bg_btn_rec = ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_rectangle_blue);
        // Tints the blue button background with color_2 before the no-weight-data dialog is shown
        // in the child fragment manager.
        DrawableCompat.setTint(bg_btn_rec, color_2);

        HintDataDialogFragment.newInstance()
                .setTitle(requireContext().getString(R.string.deactivate_tips_title))
                .setContent(getString(R.string.eight_body_fat_scale_no_weight_data),true)
                .setOk(requireContext().getResources().getString(R.string.got_bt), 0, bg_btn_rec)
                .setCancel(null, 0)
                .show(getChildFragmentManager());
    }

}
