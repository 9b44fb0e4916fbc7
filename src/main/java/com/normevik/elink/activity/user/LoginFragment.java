/*
 * Shows the account login screen and sends either typed credentials or a third-party identity to
 * the login server. After the views are inflated, onViewCreated loads the agreement strings, wires
 * the click and text listeners, creates the HTTP and data helpers and builds the clickable
 * agreement sentence. Password login and WeChat, Facebook or Google login are all blocked until
 * the agreement icon is toggled on, and each path shows the loading dialog before it starts.
 * Third-party results come back through the PlatformActionListener callbacks and go to the server
 * with a platform code of 1, 2 or 6. The shared LoginListener then either saves the result and
 * opens the next screen, or closes the dialog and passes the error code on.
 */
package com.normevik.elink.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.normevik.elink.AppConfig;
import com.normevik.elink.R;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.elink.utils.AppStart;
import com.normevik.httplib.utils.EncryptUtils;
import com.normevik.elink.utils.RoomNameUtils;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.AppUtils;
import com.normevik.modulebase.utils.ExitActivityManageUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.VerificationNamePwdUtils;
import com.normevik.modulethird.GoogleLogin;
import com.normevik.modulethird.ThirdLoginShare;
import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.ThirdBean;

import java.lang.ref.WeakReference;

/**
 * Handles clicks for every control on the screen. It is also the callback target that
 * ThirdLoginShare receives through setListener before each third-party flow.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, PlatformActionListener<ThirdBean> {


    public String TAG = "LoginFragment";
    /**
     * Context
     */
    private Context mContext;

    /**
     * 账号/邮箱名
     */
    private EditText mEdLoginName;
    /**
     * 登录密码
     */
    private EditText mEdLoginPwd;
    /**
     * 忘记密码
     */
    private TextView mTvLoginForgetPwd;
    /**
     * 登录
     */
    private TextView mTvLogin;

    /**
     * 其他方式登录微信
     */
    private ImageView mImgLoginOtherWechat;

    /**
     * 其他方式登录Facebook
     */
    private ImageView mImgLoginOtherFacebook;

    /**
     * 其他方式登录Google
     */
    private ImageView mImgLoginOtherGoogle;

    /**
     * Created once in initData and shared by password and third-party requests, so both kinds of
     * login end in the same success and failure handling.
     */
    private LoginListener mLoginListener;
    /**
     * Created lazily by showLoading and reused for every request; onDestroy dismisses it and drops
     * the reference.
     */
    private LoadingIosDialogFragment mDialogFragment;
    private LoginHttpUtils mLoginHttpUtils;
    private LoginDataUtils mLoginDataUtils;

    /**
     * State of the agreement icon, toggled by its click and checked before every login path. Being
     * a field, it outlives a recreated view, which is why initListener reapplies the on icon.
     */
    private boolean isAgree = false;
    private TextView tv_clause_all;
    private ImageView iv_clause_all;

    /**
     * These four strings are filled in onViewCreated. initPrivacy derives every span offset from
     * their lengths, so they must be set before it runs.
     */
    private String registration_txt = "";
    private String service_agreemen = "";
    private String privacy_policy = "";
    private String and_text = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login, container, false);
        // Context of the inflated view; login uses it for its error toasts.
        mContext = view.getContext();
        mEdLoginName = (EditText) view.findViewById(R.id.et_login_name);
        mEdLoginPwd = (EditText) view.findViewById(R.id.et_login_pwd);
        mTvLoginForgetPwd = (TextView) view.findViewById(R.id.tv_login_forget_pwd);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mImgLoginOtherWechat = (ImageView) view.findViewById(R.id.img_login_other_wechat);
        mImgLoginOtherFacebook = (ImageView) view.findViewById(R.id.img_login_other_facebook);
        mImgLoginOtherGoogle = (ImageView) view.findViewById(R.id.img_login_other_google);

        tv_clause_all = (TextView) view.findViewById(R.id.tv_clause_all);
        iv_clause_all = (ImageView) view.findViewById(R.id.iv_clause_all);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spaces are added after the lead-in and on both sides of the joining word so the
        // concatenated sentence reads correctly. Those spaces count in the lengths that
        // initPrivacy uses for offsets.
        registration_txt = getContext().getString(R.string.massage_agree_bt) + " ";
        service_agreemen = getContext().getString(R.string.service_agreemen);
        privacy_policy = getContext().getString(R.string.privacy_policy);
        and_text = " " + getContext().getString(R.string.and_txt) + " ";


        // The order matters here. initListener attaches the text watcher before initData pre-fills
        // the name, so that setText re-evaluates the login button. initPrivacy must come after the
        // strings above are loaded.
        initListener();
        initData();
        initPrivacy();

    }

    /**
     * 初始化监听器
     */
    protected void initListener() {
        // Each third-party button is hidden when its AppConfig flag is off. A view set to GONE
        // takes no taps, even though a click listener is still attached below.
        if (!AppConfig.SUPPORT_FACE_BOOK) {
            mImgLoginOtherFacebook.setVisibility(View.GONE);
        }
        if (!AppConfig.SUPPORT_WECHAT) {
            mImgLoginOtherWechat.setVisibility(View.GONE);
        }

        if (!AppConfig.SUPPORT_GOOGLE) {
            mImgLoginOtherGoogle.setVisibility(View.GONE);
        }

        // Only the on icon is applied here. When the flag is false, the icon keeps whatever the
        // view already shows.
        if (isAgree) {
            iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_on);
        }

        mTvLoginForgetPwd.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mImgLoginOtherWechat.setOnClickListener(this);
        mImgLoginOtherFacebook.setOnClickListener(this);
        mImgLoginOtherGoogle.setOnClickListener(this);
        iv_clause_all.setOnClickListener(this);
        mEdLoginName.addTextChangedListener(mTextWatcher);
        mEdLoginPwd.addTextChangedListener(mTextWatcher);
        // Pressing Done on the keyboard acts like tapping login, so the same tag and agreement
        // checks apply. A raw Enter key event is consumed without logging in, and any other action
        // falls through to default handling.
        mEdLoginPwd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mTvLogin.callOnClick();
                return true;
            }
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        // Sets the initial background and tag of the login button. onClick casts the tag to
        // boolean, so it must hold a value before the first tap.
        showBtn(mEdLoginName.getText().toString().trim(), mEdLoginPwd.getText().toString().trim());
    }


    /**
     * A single watcher is shared by both fields. After any edit, it re-evaluates the button from
     * the trimmed text of both fields.
     */
    private TextWatcher mTextWatcher = new WeakReference<>(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            showBtn(mEdLoginName.getText().toString().trim(), mEdLoginPwd.getText().toString().trim());
        }
    }).get();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login_forget_pwd) {//忘记密码
            startActivity(new Intent(getContext(), ForgetPwdActivity.class));
        } else if (id == R.id.tv_login) {//登录
            // The tag is the enabled flag set by showBtn. When it is false, the tap does nothing
            // and no message is shown.
            if ((boolean) mTvLogin.getTag()) {
                if (!isAgree) {
                    MyToast.makeText(getContext(), getString(R.string.approved_clause_txt_tip), Toast.LENGTH_SHORT);
                    return;
                }
                // The name is lowercased with a fixed locale, so the result does not depend on the
                // device language. The password is only trimmed.
                login(mEdLoginName.getText().toString().toLowerCase(java.util.Locale.US).trim(),
                        mEdLoginPwd.getText().toString().trim());
            }
        } else if (id == R.id.img_login_other_wechat) {//其他登录-微信
            if (!isAgree) {
                MyToast.makeText(getContext(), getString(R.string.approved_clause_txt_tip), Toast.LENGTH_SHORT);
                return;
            }
            // The platform codes passed here match the types that thirdLogin(ThirdBean) later
            // checks on the returned bean.
            thirdLogin(1);
        } else if (id == R.id.img_login_other_facebook) {//其他登录-FaceBook
            if (!isAgree) {
                MyToast.makeText(getContext(), getString(R.string.approved_clause_txt_tip), Toast.LENGTH_SHORT);
                return;
            }
            thirdLogin(2);
        } else if (id == R.id.img_login_other_google) {//其他登录-Google
            if (!isAgree) {
                MyToast.makeText(getContext(), getString(R.string.approved_clause_txt_tip), Toast.LENGTH_SHORT);
                return;
            }
            thirdLogin(6);
        } else if (id == R.id.iv_clause_all) {//同意所有条款
            // Flips both the icon and the flag together, so they stay in step.
            if (isAgree) {
                iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_off);
                isAgree = false;
            } else {
                iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_on);
                isAgree = true;
            }
        }

    }

    /**
     * 登录
     *
     * @param email
     * @param pwd
     */
    private void login(String email, String pwd) {
        // The name is checked first. A type of 0 or less means it matched no accepted format, and
        // the address error is shown whatever the password is. The password result only matters
        // when the name passes.
        boolean isPoK = VerificationNamePwdUtils.isPwdOk(pwd);
        int emailType = VerificationNamePwdUtils.getUserNameType(email);
        if (emailType <= 0) {
            MyToast.makeText(mContext, getResources().getString(R.string.http_error_code_ADDER_ERR), Toast.LENGTH_SHORT);
        } else {
            if (isPoK) {
                // With no HTTP helper, nothing happens and no dialog is shown.
                if (mLoginHttpUtils != null) {
                    showLoading();
                    // The alias is stored in SP under PUSHPREFIX before the request is sent, so it
                    // is kept even if the login then fails.
                    String ALIAS = mLoginHttpUtils.getALIAS();
                    SP.getInstance().put(HttpConfig.PUSHPREFIX, ALIAS);
                    // The password is passed through EncryptUtils.getMD5 and sent along with phone
                    // info, the alias and the language mapped from the stored language id. The
                    // reply goes to mLoginListener.
                    mLoginHttpUtils.postLoginUser(email, EncryptUtils.getMD5(pwd),
                            AppUtils.getPhoneInfo(), ALIAS, LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()), mLoginListener);
                }
            } else {
                MyToast.makeText(getContext(), getContext().getString(R.string.frame_register_password_bottom_alert_title1), Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * 第三方登录
     *
     * @param type 1.微信登录
     */
    private void thirdLogin(int type) {
        // Any code other than 1, 2 or 6 is ignored, and no dialog is shown.
        if (type == 1) {
            wxLogin();
        } else if (type == 2) {
            facebookLogin();
        } else if (type == 6) {
            googleLogin();
        }
    }

    /**
     * 微信登录标志
     */
    private boolean isWxLogin = false;

    @Override
    public void onResume() {
        super.onResume();
        // WeChat login switches to another app. If the fragment resumes while the flag is still
        // set, no callback has cleared it, so the dialog is closed rather than left spinning. If
        // onComplete ran first, the flag is already false and the dialog stays up until the server
        // replies.
        if (isWxLogin) {
            isWxLogin = false;
            dismissLoading();
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // The flag is raised before the dialog appears and the WeChat flow starts, so onResume can
        // recognise the return from it.
        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
            isWxLogin = true;
            showLoading();
            ThirdLoginShare.getInstance().setListener(this);
            ThirdLoginShare.getInstance().wxLogin();
        } else {
            L.i(TAG, "未安装微信");
            MyToast.makeText(getContext(), getContext().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
        }
    }

    /**
     * FaceBook
     */
    private void facebookLogin() {
        // Facebook login needs the app installed and a host activity to start from; otherwise an
        // install tip is shown.
        if (ThirdLoginShare.getInstance().isFacebookInstalled(getContext())) {
            showLoading();
            ThirdLoginShare.getInstance().setListener(this);
            if (getActivity() != null) {
                ThirdLoginShare.getInstance().facebookLogin(getActivity());
            }
        } else {
            L.i(TAG, "未安装Facebook");
            MyToast.makeText(getContext(), getContext().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Google
     */
    private void googleLogin() {
        // Google availability is checked through GoogleLogin.isEnable against the activity rather
        // than through an install check.
        if (GoogleLogin.getInstance().isEnable(getActivity())) {
            showLoading();
            ThirdLoginShare.getInstance().setListener(this);
            ThirdLoginShare.getInstance().googleLogin(getActivity());
        } else {
            L.i(TAG, "不支持 google 登录");
            MyToast.makeText(getContext(), getContext().getString(R.string.not_install_google_tips), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onComplete(ThirdBean thirdBean) {
        isWxLogin = false;
        // A null bean is treated as the end of a share, not a login, so nothing is sent to the
        // server.
        if (thirdBean == null) {
            L.i(TAG, "第三方分享成功");
            return;
        }
        L.i(TAG, "第三方登录成功:" + thirdBean.getType() + "||" + thirdBean.getOpenId());
        thirdLogin(thirdBean);
    }

    @Override
    public void onError(int reqStatus) {
        // Both onError and onCancel clear the WeChat flag, so a later onResume does not dismiss
        // again. Each shows its own toast and then closes the dialog.
        isWxLogin = false;
        L.i(TAG, "第三方登录失败");
        MyToast.makeText(getContext(), getContext().getString(R.string.authorized_failed_tips_txt), Toast.LENGTH_SHORT);
        dismissLoading();
    }

    @Override
    public void onCancel(int reqStatus) {
        isWxLogin = false;
        L.i(TAG, "第三方登录取消");
        MyToast.makeText(getContext(), getContext().getString(R.string.authorization_cancelled_tips_txt), Toast.LENGTH_SHORT);
        dismissLoading();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to ThirdLoginShare so that a sign-in flow ending in an activity
        // result can finish and report through the callbacks above.
        super.onActivityResult(requestCode, resultCode, data);
        isWxLogin = false;
        ThirdLoginShare.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 第三方登录
     *
     * @param bean
     */
    private void thirdLogin(ThirdBean bean) {

        // Unlike password login, third-party login also sends the room list from RoomNameUtils.
        // The alias is stored the same way as in login.
        String roomList = RoomNameUtils.getRoomList(getContext().getApplicationContext());
        String ALIAS = mLoginHttpUtils.getALIAS();
        SP.getInstance().put(HttpConfig.PUSHPREFIX, ALIAS);
        // The bean's type selects the platform code sent to the server. Any other type sends
        // nothing, and the dialog stays up.
        if (bean.getType() == 1) {//微信登录
            if (mLoginHttpUtils != null) {
                mLoginHttpUtils.postThirdLoginUser(bean.getOpenId(), 1, AppUtils.getPhoneInfo(), roomList, ALIAS
                        , LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()), mLoginListener);
            }
        } else if (bean.getType() == 2) {//facebook登录
            if (mLoginHttpUtils != null) {
                mLoginHttpUtils.postThirdLoginUser(bean.getOpenId(), 2, AppUtils.getPhoneInfo(), roomList, ALIAS
                        , LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()), mLoginListener);
            }
        } else if (bean.getType() == 6) {//Google登录
            if (mLoginHttpUtils != null) {
                mLoginHttpUtils.postThirdLoginUser(bean.getOpenId(), 6, AppUtils.getPhoneInfo(), roomList, ALIAS
                        , LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()), mLoginListener);
            }
        }
    }

    /**
     * 保存登录成功后信息并跳转下一界面
     *
     * @param loginBean
     */
    private void saveLoginData(final LoginBean loginBean) {
        // Skipped when the data helper is absent. Otherwise the bean is saved, and the listener
        // decides where the user goes next.
        if (mLoginDataUtils != null) {
            mLoginDataUtils.saveLoginData(loginBean);
            mLoginDataUtils.setListener(new LoginDataUtils.LoginListener() {
                @Override
                public void OnSuccess() {
                    dismissLoading();
                    // A non-null last-login value means a returning user. ExitActivityManageUtil
                    // closes the tracked activities, then MainActivity opens. A null value sends
                    // the user to FirstLoginActivity instead.
                    if (loginBean.getData().getLastLogin() != null) {
                        ExitActivityManageUtil.getInstance().exitActivity();
                        // getContext can be null once the fragment is detached, so no screen is
                        // started then.
                        if (getContext() != null) {
                            startActivity(new Intent(getContext(), MainActivity.class));
                        }
                    } else {
                        // -1 is sent as subUserId when the data helper is gone.
                        long subUserId = -1;
                        if (mLoginDataUtils != null) {
                            subUserId = mLoginDataUtils.getSubUserMain(loginBean);
                        }
                        if (getContext() != null) {
                            Intent intent = new Intent(getContext(), FirstLoginActivity.class);
                            intent.putExtra("subUserId", subUserId);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    /**
     * 对Http返回码处理
     *
     * @param code
     */
    private void httpDataProcess(int code) {
        // Hands every non-success code to the shared HttpCodeIm handler, so messages are not built
        // here.
        HttpCodeIm.getInstance().onCode(code);
    }

    /**
     * 登录监听器
     */
    private class LoginListener implements LoginHttpUtils.OnLoginListener {

        @Override
        public void onSuccess(LoginBean loginBean) {
            // Only a code of 200 counts as success. Any other code closes the dialog and is passed
            // to httpDataProcess.
            int code = loginBean.getCode();
            L.writeJson("登录信息:", loginBean);
            if (code == 200) {
                saveLoginData(loginBean);
            } else {
                dismissLoading();
                httpDataProcess(code);
            }
        }

        @Override
        public void onFailed() {
            dismissLoading();
            // A failed request is reported as code 400, so the shared code handler shows an error
            // for it.
            httpDataProcess(400);
        }
    }

    /**
     * 判断按钮状态
     *
     * @param email
     * @param pwd
     */
    private void showBtn(String email, String pwd) {
        // Both lengths come from trimmed text. For example, a name "abc" (3) with password
        // "secret1" (7) gives a gray button with tag false, while the name "abcd" (4) makes it
        // blue with tag true.
        if (pwd.length() >= 6 && email.length() >= 4) {
            mTvLogin.setBackgroundResource(R.drawable.bg_btn_rectangle_blue);
            mTvLogin.setTag(true);
        } else {
            mTvLogin.setTag(false);
            mTvLogin.setBackgroundResource(R.drawable.bg_btn_rectangle_gray);
        }
    }


    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        // The same dialog instance is shown again for each request.
        mDialogFragment.show(getFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    protected void initData() {
        // Each helper is created only if missing, so a recreated view keeps the existing helpers
        // and listener.
        if (mLoginHttpUtils == null) {
            mLoginHttpUtils = new LoginHttpUtils();
        }
        if (mLoginDataUtils == null) {
            mLoginDataUtils = new LoginDataUtils();
        }
        if (mLoginListener == null) {
            mLoginListener = new LoginListener();
        }

        // The stored name is pre-filled only if it passes the email or mobile check; otherwise the
        // field is cleared. Either setText fires the text watcher, which updates the button.
        String email = SP.getInstance().getEmail();
        if(VerificationNamePwdUtils.isEmailOk(email) ||VerificationNamePwdUtils.isMobilePhone(email)) {
            mEdLoginName.setText(email);
        }else {
            mEdLoginName.setText("");
        }


        // Puts the cursor after the pre-filled text.
        mEdLoginName.setSelection(mEdLoginName.getText().length());
    }


    private void initPrivacy() {
        // The offsets come from string lengths. With lengths 10, 5, 5 and 6 for the lead-in,
        // agreement, joining text and policy, the agreement spans [10,15) and the policy spans
        // [20,26).
        int text1_index = registration_txt.length();
        int text2_index = service_agreemen.length();
        int text3_index = privacy_policy.length();
        int text4_index = and_text.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(registration_txt + service_agreemen + and_text + privacy_policy);
        // The colour, underline and click spans all cover the same two ranges, so each linked
        // phrase is styled and clickable as a unit.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.baby_err_data));
        spannableString.setSpan(colorSpan1, text1_index, text1_index + text2_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.baby_err_data));
        spannableString.setSpan(colorSpan2, text1_index + text2_index + text4_index, text1_index + text2_index + text4_index + text3_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, text1_index, text1_index + text2_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpanPrivacy = new UnderlineSpan();
        spannableString.setSpan(underlineSpanPrivacy, text1_index + text2_index + text4_index, text1_index + text2_index + text4_index + text3_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the agreement phrase opens its web page through AppStart, using the agreement
        // title. updateDrawState switches off ClickableSpan's own default underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppStart.startWebPrivacy(getContext(),
                        service_agreemen, "https://agreement.example/agreement/Agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);      //设置下划线
            }
        };

        // Same as the agreement span, but for the privacy policy range and title.
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppStart.startWebPrivacy(getContext(),
                        privacy_policy, "https://privacy.example/agreement/Privacy_Policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);      //设置下划线
            }
        };

        spannableString.setSpan(clickableSpan, text1_index, text1_index + text2_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, text1_index + text2_index + text4_index, text1_index + text2_index + text4_index + text3_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        tv_clause_all.setMovementMethod(LinkMovementMethod.getInstance());
        tv_clause_all.setText(spannableString);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and releases the dialog. Clearing the text drops the anonymous spans, which
        // hold a reference to this fragment.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }

        if (tv_clause_all != null) {
            tv_clause_all.setText("");
        }
        // Clears this fragment from the ThirdLoginShare singleton, so no later callback reaches a
        // destroyed fragment.
        ThirdLoginShare.getInstance().setListener(null);
    }
}
