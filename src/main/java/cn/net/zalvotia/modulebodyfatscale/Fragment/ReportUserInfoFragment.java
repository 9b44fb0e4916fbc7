/*
 * Shows the name, age, sex, height and avatar of the user the body-fat report belongs to. initData
 * looks that user up in the database by the sub-user id kept in SPbodyfat. It then writes each
 * field, as a "label:value" string, into the views that findView bound.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

public class ReportUserInfoFragment extends BaseFragment {

    private TextView tv_user_name;
    private TextView tv_user_age;
    private TextView tv_user_sex;
    private TextView tv_user_height;

    private RoundBgTextView iv_user_avater;


    public ReportUserInfoFragment() {
        LayoutId = R.layout.fragment_report_user_info;
    }

    @Override
    protected void onclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void findView(View view) {
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_age = view.findViewById(R.id.tv_user_age);
        tv_user_height = view.findViewById(R.id.tv_user_height);
        tv_user_sex = view.findViewById(R.id.tv_user_sex);
        iv_user_avater = view.findViewById(R.id.iv_user_avater);
    }

    @Override
    protected void initData() {
        // The lookup sits outside the try; a null result makes the first dereference below throw,
        // the catch absorbs it, and every view is left unfilled.
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        try {
            // Age is derived from the stored birthday through TimeUtils and is also passed to the
            // avatar helper.
            int age = TimeUtils.getAge(user.getBirthday());

            tv_user_name.setText(String.format("%s:%s",getString(R.string.body_fat_scale_report_basic_user_name),user.getNickname()));
            tv_user_age.setText(String.format("%s:%s",getString(R.string.body_fat_scale_report_basic_user_age),age));
            String sexText;
            // Only sex code 1 is shown as male; any other value falls through to female.
            if (user.getSex()==1){
                sexText=getString(R.string.body_fat_scale_gender_male);
            }else {
                sexText=getString(R.string.body_fat_scale_gender_female);
            }
            tv_user_sex.setText(String.format("%s:%s",getString(R.string.gender),sexText));
            // Height is printed as stored, with the unit string for the user's height unit
            // appended and no conversion.
            tv_user_height.setText(String.format("%s:%s%s",getString(R.string.height),user.getHeight(),UnitUtil.heightUnittoString(user.getHeightUnit())));
            AvatarUtils.showAvatar(mContext, iv_user_avater, 30, user.getPhoto(), user.getSex(),TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeTheme(int themeColor) {

    }
}
