/*
 * Shows the details of the member whose id SPbodyfat holds as the data sub-user, and lets the
 * avatar pick another member. findView binds both layouts, reads the theme colour and wires the
 * clicks. initData fills the detail rows from the database. Confirming a pick in the dialog stores
 * the new id and runs initData again, and the OK button closes the hosting activity.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.view.View;

import cn.net.zalvotia.modulebodyfatscale.Dialog.ClaimDataDialong;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.databinding.FragmentUserBinding;
import cn.net.zalvotia.modulebodyfatscale.databinding.LayoutUserDetailBinding;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.solretro.moduleuser.utils.UserModeThree;

/**
 * The "me" page's member entry (MeActivity, AcToSFg 400): the details of the member measuring.
 * Tapping the avatar picks another member, who becomes the one measured; the "me" page re-reads
 * the member when this page closes.
 */
public class UserFragment extends BaseFragment {
    private FragmentUserBinding binding;
    private LayoutUserDetailBinding detail;
    private int color;

    public UserFragment() {
        // Selects fragment_user as this fragment's layout through the base class field.
        LayoutId = R.layout.fragment_user;
    }

    @Override
    protected void findView(View view) {
        binding = FragmentUserBinding.bind(view);
        // layout_user_detail is included without an id
        detail = LayoutUserDetailBinding.bind((View) view.findViewById(R.id.tv_user_ok).getParent());
        // The stored theme index selects from theme_color, so it must lie within that array. The
        // same colour later tints the claim dialog.
        color = getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        binding.fragmentIconIv.setOnClickListener(this);
        detail.tvUserOk.setOnClickListener(this);
        changeTheme(color);
    }

    @Override
    protected void initData() {
        // If no member matches the stored id, nothing is filled and the rows keep whatever they
        // showed before.
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        if (user == null) {
            return;
        }
        // A failure while loading the avatar is printed and skipped, so the text rows still fill.
        try {
            AvatarUtils.showAvatar(mContext, binding.fragmentIconIv, 30, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        detail.fragmentNicknameValue.setText(user.getNickname());
        detail.fragmentGenderValue.setText(Tools.sextostr(mContext, user.getSex()));
        detail.fragmentBirthdayValue.setText(user.getBirthday());
        // Height shows alone when there is no height unit; otherwise it shows as the height, a
        // space, then the unit text.
        detail.fragmentHeightValue.setText(user.getHeightUnit() == null ? user.getHeight()
                : user.getHeight() + " " + UnitUtil.heightUnittoString(user.getHeightUnit()));
        // The goal reads "not set" unless both goal and unit are present and the unit is numeric;
        // parseInt relies on that isNumeric check.
        if (user.getWieghtGoal() == null || user.getWieghtGoal().isEmpty() || user.getWeightGoalUnit() == null || !Tools.isNumeric(user.getWeightGoalUnit())) {
            detail.fragmentGoalValue.setText(R.string.body_fat_scale_not_set);
        } else {
            detail.fragmentGoalValue.setText(user.getWieghtGoal() + " " + UnitUtil.weightUnitToString(Integer.parseInt(user.getWeightGoalUnit())));
        }
        detail.fragmentModelValue.setText(Tools.modeltoString(mContext, UserModeThree.getUserModeType(user.getModeType())));
    }

    @Override
    protected void onclickEvent(int id) {
        if (id == R.id.fragment_icon_iv) {
            // The member dialog uses the theme colour and is shown through the child fragment
            // manager under the tag "member".
            ClaimDataDialong.newInstance().setColor(color).setOnClickListener(new ClaimDataDialong.OnDialogListener() {
                @Override
                public void confirm(long selectId) {
                    // Saving the pick first means initData reads the newly chosen member.
                    SPbodyfat.getInstance().setDataSubUserId(selectId);
                    initData();
                }

                @Override
                public void addUser() {
                }

                @Override
                public void cancel() {
                }
            }).show(getChildFragmentManager(), "member");
        } else if (id == R.id.tv_user_ok) {
            // OK ends the hosting activity, not just this fragment.
            requireActivity().finish();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    public void changeTheme(int resColor) {
        binding.view3.setBackgroundColor(resColor);
    }
}
