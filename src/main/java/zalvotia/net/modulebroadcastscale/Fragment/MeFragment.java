/*
 * Shows the current user's nickname and its first character as an avatar, reading the user from
 * the database by the sub-user id stored in SPBroadCastBodyFat. A tap on the name passes code 710
 * and this fragment to the activity. A tap on the goal entry calls jumpToSetGoal(false) when the
 * activity implements TargetWeightListener. The theme and setting entries open MeActivity, and the
 * PAGE extra picks the page.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Activity.MeActivity;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.imp.TargetWeightListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.widget.RoundBgTextView;

/**
 * The "me" tab: the current user (a tap opens the family drawer), and the entries that open the
 * goal, theme and device setting screens.
 */
public class MeFragment extends BaseFragment {

    private TextView meNameTv;
    private RoundBgTextView avatar;

    public MeFragment() {
        LayoutId = R.layout.fragment_bodyfat_broad_me;
    }

    @Override
    protected void findView(View view) {
        meNameTv = view.findViewById(R.id.me_name_tv);
        avatar = view.findViewById(R.id.roundBgTextView);
        meNameTv.setOnClickListener(this);
        view.findViewById(R.id.me_goal_tv).setOnClickListener(this);
        view.findViewById(R.id.me_themes_ll).setOnClickListener(this);
        view.findViewById(R.id.me_setting_ll).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        refreUserInfo();
    }

    public void refreUserInfo() {
        // The user is looked up again on every call, so the screen shows a changed sub-user or
        // nickname once refreUserInfo is called again.
        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        // meNameTv is null before findView runs, so an early call does nothing; a missing user
        // leaves the old text in place.
        if (user != null && meNameTv != null) {
            meNameTv.setText(user.getNickname());
            // The avatar shows the nickname's first character, e.g. "Anna" gives "A"; an empty or
            // null nickname leaves it blank.
            avatar.setText(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname().substring(0, 1));
        }
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.me_name_tv) {
            if (toRefreshActivity != null) {
                // Nothing happens when the activity never set itself through setToRefreshActivity.
                toRefreshActivity.refreshfromFragment(710, this, null);
            }
        } else if (id == R.id.me_goal_tv) {
            // Any other activity ignores the tap.
            if (getActivity() instanceof TargetWeightListener) {
                ((TargetWeightListener) getActivity()).jumpToSetGoal(false);
            }
        } else if (id == R.id.me_themes_ll) {
            startActivity(new Intent(getActivity(), MeActivity.class).putExtra(MeActivity.PAGE, MeActivity.PAGE_THEMES));
        } else if (id == R.id.me_setting_ll) {
            startActivity(new Intent(getActivity(), MeActivity.class).putExtra(MeActivity.PAGE, MeActivity.PAGE_SETTING));
        }
    }
}
