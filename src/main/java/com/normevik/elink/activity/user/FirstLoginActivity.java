/*
 * Collects profile fields, saves them on the server, and mirrors them into the local DB. The
 * target is the user named by subUserId, or the main user when that id is missing or unknown.
 * Local data changes only after the server answers 200, so the DB and the server stay in step.
 * Then the home screen opens and this screen closes.
 */
package com.normevik.elink.activity.user;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;

/**
 * First login (or a main user without a birthday): the user fills in nickname, sex, birthday
 * (yyyy-MM-dd) and height; they are saved on the server and in the DB, then the home opens.
 * Extra subUserId.
 */
public class FirstLoginActivity extends AppBaseActivity {

    private EditText mEtNickname, mEtBirthday, mEtHeight;
    private RadioGroup mRgSex;
    private TextView mTvOk;
    private User mUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_login;
    }

    @Override
    protected void initView() {
        mEtNickname = findViewById(R.id.et_first_login_nickname);
        mEtBirthday = findViewById(R.id.et_first_login_birthday);
        mEtHeight = findViewById(R.id.et_first_login_height);
        mRgSex = findViewById(R.id.rg_first_login_sex);
        mTvOk = findViewById(R.id.tv_first_login_ok);
    }

    @Override
    protected void initData() {
        // -1 when the extra is missing, which falls through to the main user.
        mUser = DBHelper.getInstance().findUserId(getIntent().getLongExtra("subUserId", -1));
        if (mUser == null) {
            mUser = DBHelper.getInstance().findUserMain();
        }
        // Only the nickname is prefilled; birthday, height and sex start empty.
        if (mUser != null) {
            mEtNickname.setText(mUser.getNickname());
        }
    }

    @Override
    protected void initListener() {
        mTvOk.setOnClickListener(v -> save());
    }

    private void save() {
        String nickname = mEtNickname.getText().toString().trim();
        String birthday = mEtBirthday.getText().toString().trim();
        String height = mEtHeight.getText().toString().trim();
        // The pattern checks shape only. For example, "1990-13-45" passes while "1990-1-5" fails.
        // Height is optional.
        if (mUser == null || nickname.isEmpty() || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            MyToast.makeText(mContext, R.string.personal_information_not_fill_tips, Toast.LENGTH_SHORT);
            return;
        }
        // Any other choice, including none checked (-1), gives 1.
        int sex = mRgSex.getCheckedRadioButtonId() == R.id.rb_first_login_female ? 0 : 1;
        // An empty height is sent as null, and the photo is sent back unchanged.
        new SubUserHttpUtils().postUpdateSubUser(SP.getInstance().getAppUserId(), SP.getInstance().getToken(), mUser.getSubUserId(),
                nickname, mUser.getPhoto(), sex, birthday, height.isEmpty() ? null : height, null, null, null,
                new SubUserHttpUtils.OnUpdateSubUserListener() {
                    @Override
                    public void onSuccess(UpdateSubUserBean bean) {
                        // Any code other than 200 goes to the shared handler, nothing is saved,
                        // and the screen stays open.
                        if (bean.getCode() != 200) {
                            HttpCodeIm.getInstance().onCode(bean.getCode());
                            return;
                        }
                        mUser.setNickname(nickname);
                        mUser.setSex(sex);
                        mUser.setBirthday(birthday);
                        // An empty height keeps the height already stored locally.
                        if (!height.isEmpty()) {
                            mUser.setHeight(height);
                        }
                        DBHelper.getInstance().addUser(mUser);
                        // Finishing after the start keeps back from returning to this form.
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        // A request failure is reported as code 400.
                        HttpCodeIm.getInstance().onCode(400);
                    }
                });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
