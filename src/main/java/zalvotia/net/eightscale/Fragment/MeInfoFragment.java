/*
 * Loads the current user from the database by the sub-user id saved in SPEightbodyfat and shows
 * the avatar. When the user is the account's own, it tells the host through refreshFromFragment.
 * DelUser removes the user on the cloud and closes the host activity on success. setIscreat and
 * setSupportMode must be called before the view is created, because initData reads iscreat when it
 * runs.
 */
package zalvotia.net.eightscale.Fragment;

import android.os.Message;
import android.view.View;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.DeleteSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.solretro.moduleuser.utils.UserModeEight;

import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.databinding.FragmentEightMeInfoBinding;

/**
 * The current user's page of the settings host (or a new user's, when creating): the avatar, the
 * user modes the scale supports, and deleting the user.
 */
public class MeInfoFragment extends BaseFragment {
    private FragmentEightMeInfoBinding binding;
    private boolean iscreat;
    private boolean supportOffLineRecord;
    private final List<UserModeEight> supportModes = new ArrayList<>();
    private User mUser;

    public MeInfoFragment() {
        LayoutId = R.layout.fragment_eight_me_info;
    }

    public void setIscreat(boolean iscreat) {
        // When this is true, initData loads no user, so mUser stays null and DelUser does nothing.
        this.iscreat = iscreat;
    }

    public void setSupportMode(boolean supportOffLineRecord, List<UserModeEight> modes) {
        this.supportOffLineRecord = supportOffLineRecord;
        // The modes are copied into this fragment's own list, so later changes to the caller's
        // list do not reach it. A null list leaves the list empty.
        supportModes.clear();
        if (modes != null) {
            supportModes.addAll(modes);
        }
    }

    @Override
    protected void findView(View view) {
        binding = FragmentEightMeInfoBinding.bind(view);
    }

    @Override
    protected void initData() {
        if (iscreat) {
            return;
        }
        mUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        if (mUser != null) {
            // If TimeUtils.getAge throws for any reason, the avatar is chosen with an age of 18.
            int age = 18;
            try {
                age = TimeUtils.getAge(mUser.getBirthday());
            } catch (Exception ignored) {
            }
            AvatarUtils.showAvatar(requireContext(), binding.fragmentIconIv, 0, mUser.getPhoto(), mUser.getSex(), age);
            // The host receives code 8, together with this fragment and no data.
            if (mUser.getUserFlag() == 1 && toRefreshActivity != null) {
                // the account's own user cannot be deleted
                toRefreshActivity.refreshFromFragment(8, this, null);
            }
        }
    }

    /**
     * Deletes the user on the cloud; the screen closes when done.
     */
    public void DelUser() {
        // With no loaded user (while creating, or when the id is not found) no request is sent.
        if (mUser == null) {
            return;
        }
        // The loading view is dismissed on both success and failure.
        showLoading();
        new SubUserHttpUtils().postDeleteSubUser(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), mUser.getSubUserId(),
                new SubUserHttpUtils.OnDeleteSubUserListener() {
                    @Override
                    public void onSuccess(DeleteSubUserBean deleteSubUserBean) {
                        dismissLoading();
                        if (getActivity() != null) {
                            // The activity is finished only if the fragment is still attached when
                            // the reply arrives. The local database is not changed here.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailed() {
                        // On failure the screen stays open and no message is shown.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void OnclickEvent(int id) {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
