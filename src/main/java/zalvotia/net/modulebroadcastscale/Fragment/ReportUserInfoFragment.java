/*
 * Shows the basic profile of the user whose id SPBroadCastBodyFat stores as the data sub-user.
 * initData loads that user through DBHelper, writes "label:value" strings for name, age, sex and
 * height, and then shows the avatar. If the user is missing, the null dereference is caught
 * together with every other exception and printed, and the views keep their layout text.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

public class ReportUserInfoFragment extends BaseFragment {
    private TextView tv_user_name; /**< 用户名称 */
    private TextView tv_user_age; /**< 用户年龄 */
    private TextView tv_user_height; /**< 用户身高 */
    private TextView tv_user_sex; /**< 性别 */
    private RoundBgTextView iv_user_avater; /**< 头像 */

    public ReportUserInfoFragment() {
        LayoutId = R.layout.fragment_report_user_info_broad;
    }

    @Override
    protected void findView(View mRootView) {
        tv_user_name = mRootView.findViewById(R.id.tv_user_name);
        tv_user_age = mRootView.findViewById(R.id.tv_user_age);
        tv_user_height = mRootView.findViewById(R.id.tv_user_height);
        tv_user_sex = mRootView.findViewById(R.id.tv_user_sex);
        iv_user_avater = mRootView.findViewById(R.id.iv_user_avater);
    }

    @Override
    protected void initData() {

        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        int age;

        try {
            // Age is computed before any text is set, so a failure here, including a null user,
            // leaves all five views untouched.
            age = TimeUtils.getAge(user.getBirthday());
            // Each line is the localized label, a colon and the value with no space, for example
            // the name label followed by ":" and the nickname.
            tv_user_name.setText(String.format("%s:%s", getString(R.string.broad_body_fat_scale_report_basic_user_name), user.getNickname()));
            tv_user_age.setText(String.format("%s:%s", getString(R.string.broad_body_fat_scale_report_basic_user_age), age));
            String sex;
            // Only sex value 1 counts as male; any other value, including 0, is shown as female.
            if (user.getSex() == 1) {
                sex = getString(R.string.broad_body_fat_scale_gender_male);
            } else {
                sex = getString(R.string.broad_body_fat_scale_gender_female);
            }
            tv_user_sex.setText(String.format("%s:%s", getString(R.string.gender), sex));
            // Height is followed directly by its unit text from UnitUtil, for example 170 and the
            // unit string joined without a space.
            tv_user_height.setText(String.format("%s:%s%s", getString(R.string.height), user.getHeight(), UnitUtil.heightUnittoString(user.getHeightUnit())));

            // The avatar call receives the photo, the sex and an age computed again from the
            // birthday, along with a size argument of 30.
            AvatarUtils.showAvatar(mContext, iv_user_avater, 30, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeTheme(int color) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void OnclickEvent(int viewId) {

    }
}
