/*
 * Runs the sign-up screen. The user picks a phone or email account, asks the server for a
 * verification code, then submits a name, password and code. On submit the flow is a chain of
 * callbacks: local format checks, a server code check, registration with the password hashed by
 * MD5, a login with the same credentials, saving the login data, and finally opening
 * FirstLoginActivity. The isphone flag picks which checks and code type apply. The userName and
 * pwd fields captured at submit are reused later for the login. Every non-200 server code is sent
 * to HttpCodeIm, and every network failure is sent there as 400.
 */
package com.normevik.elink.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.elink.AppConfig;
import com.normevik.elink.R;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.elink.utils.AppStart;
import com.normevik.httplib.utils.EncryptUtils;
import com.normevik.elink.utils.RoomNameUtils;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.CodeHttpUtils;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.AppUtils;
import com.normevik.modulebase.utils.ExitActivityManageUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.VerificationNamePwdUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.T;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * @Description :注册界面
 */
public class RegisteredFragment extends Fragment implements View.OnClickListener
{
    private TextView tv_phone;

    private TextView mTvRegistered;
    private TextView tv_email;
    private ImageView iv_phone;

    private RegisteredHttpUtils mRegisteredHttpUtils;
    private LoginHttpUtils mLoginHttpUtils;
    private LoginDataUtils mLoginDataUtils;
    private LoadingIosDialogFragment mDialogFragment;

    private MHandler mHandler;
    /**
     * True selects phone mode. phoneRegistered returns early while it is already true, and
     * emailRegistered returns early while it is false.
     */
    private boolean isphone = true;
    /**
     * Seconds left before a new code may be requested. MHandler counts it down, and sendConde and
     * initbtnView reset it to 120.
     */
    private int countdown = 60;
    private EditText mEdRegName, mEdRegPwd, mEdRegCode;
    private Button btn_sendcode;
    private ImageView iv_delect;
    private ImageView iv_clause_all;
    /**
     * Starts from the stored first-open flag; a register tap does nothing but show a tip until
     * this is true.
     */
    private boolean isAgree = false;
    /**
     * Captured when register is tapped; registeredListener reads userName and pwd again to log in
     * once the account exists.
     */
    private String code, userName, pwd;
    private CodeHttpUtils codeHttpUtils;
    /**
     * Shared by the name and password fields, so editing either one re-evaluates the register
     * button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Shows the clear icon only while the name field has text, then recomputes whether
        // register is enabled.
        @Override
        public void afterTextChanged(Editable s) {
            if (!mEdRegName.getText().toString().isEmpty()){
                iv_delect.setVisibility(View.VISIBLE);
            }else {
                iv_delect.setVisibility(View.GONE);
            }
            showBtn(mEdRegName.getText().toString().trim(), mEdRegPwd.getText().toString().trim());
        }
    };

    /**
     * Only inflates the layout and binds views; listeners and initial state are set later in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_registered, container, false);
        mEdRegName = view.findViewById(R.id.et_reg_name);
        mEdRegPwd = view.findViewById(R.id.et_reg_pwd);
        mEdRegCode = view.findViewById(R.id.et_reg_code);
        tv_reg_all = view.findViewById(R.id.tv_reg_all);
        tv_phone = view.findViewById(R.id.tv_reg_mb);
        tv_email = view.findViewById(R.id.tv_reg_em);
        mTvRegistered = view.findViewById(R.id.tv_registered);
        iv_phone = view.findViewById(R.id.iv_phone);
        btn_sendcode = view.findViewById(R.id.btn_send_code);
        iv_delect = view.findViewById(R.id.iv_delete);
        iv_clause_all = view.findViewById(R.id.iv_clause_all);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new WeakReference<>(new MHandler()).get();
        initData();
        initListener();
    }



    /**
     * Works out the display locale, turns phone sign-up off outside Chinese locales, sets the
     * initial mode, creates the HTTP and login-data helpers, and builds the agreement text.
     */
    protected void initData() {
        int languageType = SP.getInstance().getLanguageId();
        isAgree = SP.getInstance().isFirstOpen();
        @SuppressLint("UseCompatLoadingForColorStateLists") Context newContext = LanguageUtils.setDefaultLanguage(getContext(), languageType);
        @SuppressLint("UseCompatLoadingForColorStateLists") String strLocale = newContext.getResources().getConfiguration().locale.toString();
        Log.i("TAG", "onInit: strLocale " + strLocale);
        if(isAgree) iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_on);
        // This writes the shared AppConfig flag, so any later reader also sees phone registration
        // off. For example, a locale string "en_US" does not start with "zh", so the flag is
        // cleared.
        if (AppConfig.PHONE_REGISTER){
            if(!strLocale.startsWith(Locale.CHINESE.toString())){
                AppConfig.PHONE_REGISTER = false;
            }
        }
        // With both modes enabled, isphone starts true, so phoneRegistered only shows its tab and
        // returns, and emailRegistered then switches the form to email. The screen therefore opens
        // in email mode.
        phoneRegistered();
        emailRegistered();
        if (mRegisteredHttpUtils == null) {
            mRegisteredHttpUtils = new RegisteredHttpUtils(getContext());
        }
        if (mLoginDataUtils == null) {
            mLoginDataUtils = new LoginDataUtils();
        }

       initPrivacy();
    }

    /**
     * Switches the form to phone input: clears the name and code, sets the phone hint and the
     * phone keyboard. If phone sign-up is disabled, it hides the tab and falls back to email mode.
     */
    private void phoneRegistered(){
        if(AppConfig.PHONE_REGISTER){
            tv_phone.setVisibility(View.VISIBLE);
            if (isphone){
                return;
            }
            iv_phone.setImageResource(R.drawable.registered_mb_ic);
            tv_email.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            tv_phone.setTextColor(getResources().getColor(R.color.blackTextColor)) ;
            tv_email.setTextColor(getResources().getColor(R.color.grayTextColor));
            isphone = true;
            mEdRegName.setHint(getResources().getString(R.string.frame_registered_fill_in_phone_tips));
            mEdRegCode.setText("");
            mEdRegName.setText("");
            mEdRegName.setInputType(InputType.TYPE_CLASS_PHONE);
        }else {
            tv_phone.setVisibility(View.GONE);
            emailRegistered();
        }
    }
    /**
     * Mirror of phoneRegistered for email. If email sign-up is disabled, it hides its tab and
     * falls back to phone mode.
     */
    private void emailRegistered(){
        if(AppConfig.EMAIL_REGISTER){
            tv_email.setVisibility(View.VISIBLE);
            if(!isphone){
                return;
            }
            iv_phone.setImageResource(R.drawable.registered_email_ic);
            tv_phone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            tv_phone.setTextColor(getResources().getColor(R.color.grayTextColor));
            tv_email.setTextColor(getResources().getColor(R.color.blackTextColor));
            mEdRegName.setText("");
            mEdRegName.setHint(getResources().getString(R.string.enter_email_txt));
            mEdRegCode.setText("");
            isphone = false;
            mEdRegName.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else {
            tv_email.setVisibility(View.GONE);
            phoneRegistered();
        }
    }


    /**
     * Register runs only after agreement and only when showBtn has marked the button active.
     * Send-code only needs a non-empty name. Its format is checked later, in checkCode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_registered) {
            if(!isAgree){
                MyToast.makeText(getContext(), getString(R.string.approved_clause_txt_tip), Toast.LENGTH_SHORT);
                return;
            }
            // The tag is always a Boolean here, because initListener calls showBtn before any
            // click can happen.
            if ((boolean) mTvRegistered.getTag()) {
                // The name is lowercased with Locale.US, so it does not depend on the device
                // language, and then trimmed.
                userName = mEdRegName.getText().toString().toLowerCase(Locale.US).trim();// 获取输入框中的账号 //自动将大写转成小写
                pwd = mEdRegPwd.getText().toString().trim();// 获取输入框中的密码
                code = mEdRegCode.getText().toString().trim();
                checkCode(userName, code, pwd);
            }
        } else if (id == R.id.btn_send_code) {
            userName = (mEdRegName.getText().toString().toLowerCase(Locale.US).trim());      //自动将大写转成小写
            if (userName.isEmpty()) {
                T.show(getContext(), getResources().getString(R.string.frame_login_fill_in_account_tips), Toast.LENGTH_SHORT);
                return;
            }
            sendConde(userName);
        }else if (id == R.id.tv_reg_mb) {
            phoneRegistered();
        } else if (id == R.id.tv_reg_em) {
            emailRegistered();
        } else if (id == R.id.iv_delete) {
            mEdRegName.setText("");
            iv_delect.setVisibility(View.GONE);
        } else if (id == R.id.iv_clause_all) {
            // Flips the agreement flag and its checkbox image together, so the two never disagree.
            if(isAgree) {
                iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_off);
                isAgree = false;
            } else {
                iv_clause_all.setImageResource(R.drawable.log_in_agree_user_agreement_on);
                isAgree = true;
            }
        }
    }

    /**
     * Listeners are attached only after initData has set the mode. The final showBtn call sets the
     * register tag before the first click.
     */
    protected void initListener() {
        btn_sendcode.setOnClickListener(this);
        mTvRegistered.setOnClickListener(this);
        tv_email.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        iv_delect.setOnClickListener(this);
        iv_clause_all.setOnClickListener(this);
        mEdRegName.addTextChangedListener(mTextWatcher);
        mEdRegPwd.addTextChangedListener(mTextWatcher);

        // The keyboard Done action on the password field takes the same path as tapping register.
        // A raw Enter key event is consumed but does nothing.
        mEdRegPwd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mTvRegistered.callOnClick();
                return true;
            }
            if (event != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
            }
            return false;
        });

        showBtn(mEdRegName.getText().toString().trim(), mEdRegPwd.getText().toString().trim());
    }

    /**
     * Used when a send-code request fails. It stops the countdown, makes the button tappable again
     * and restores its label, so the user can retry.
     */
    private void initbtnView() {
        mHandler.removeMessages(1);
        btn_sendcode.setClickable(true);
        btn_sendcode.setText(getResources().getString(R.string.frame_registered_send_code_bt));
        countdown = 120;
    }

    /**
     * Each message 1 shows the remaining seconds and posts itself again after 1000 ms. When
     * countdown reaches 0 it restores the label and re-enables the button. Starting from 120, the
     * label reads "120s", "119s", and so on down to "1s", then resets on the next tick.
     */
    private class MHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown != 0) {
                    // Post-decrement shows the current value first. "%1ss" formats 120 as "120s".
                    btn_sendcode.setText(String.format("%1ss", countdown--));
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    mHandler.removeMessages(1);
                    btn_sendcode.setText(getContext().getString(R.string.frame_registered_send_code_bt));
                    btn_sendcode.setClickable(true);
                }
            }
        }
    }

    // 发送验证码
    private void sendConde(String name) {
        // Builds the code sender lazily and reuses it for checkCode.
        if (codeHttpUtils == null) {
            codeHttpUtils = new CodeHttpUtils();
        }
        // The button is disabled and the countdown started before the reply arrives, so repeated
        // taps cannot send another request meanwhile.
        btn_sendcode.setClickable(false);
        countdown = 120;
        mHandler.sendEmptyMessage(1);
        int codetype = 1;
        if (isphone) codetype = 2; // 1邮箱验证码         2手机验证码
        String webLanguage = LanguageUtils.getWebLanguage(SP.getInstance().getLanguageId());

        // A reply that is not 200 resets the button and reports the code. A network failure does
        // the same with 400.
        codeHttpUtils.sendCode(name,1,codetype,webLanguage, new CodeHttpUtils.OnCodeListener() {
            @Override
            public void onSuccess(BaseHttpBean httphead) {
                if (httphead.getCode() != 200) {
                    initbtnView();
                    httpDataProcess(httphead.getCode());
                } else {
                    MyToast.makeText(getContext(), R.string.sent_verification_successfully_tips, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed() {
                initbtnView();
                httpDataProcess(400);
            }
        });
    }

    /**
     * Validates the name by mode (mobile or email format) and the password locally before any
     * network call. Only a 200 reply from the server's code check continues on to registered.
     */
    private void checkCode(String name, String code, String pwd) {
        if (isphone) {
            isValid = VerificationNamePwdUtils.isMobilePhone(name);
        } else {
            isValid = VerificationNamePwdUtils.isEmailOk(name);
        }
        boolean isMatches = VerificationNamePwdUtils.isPwdOk(pwd);
        // A bad phone or email takes priority; the password message shows only when the name is
        // valid.
        if (!isValid || !isMatches) {
            if (!isValid) {
                if (isphone) {
                    MyToast.makeText(getContext(), getContext().getString(R.string.mobile_invalid_tips), Toast.LENGTH_SHORT);
                } else {
                    MyToast.makeText(getContext(), getContext().getString(R.string.email_invalid_tips), Toast.LENGTH_SHORT);
                }
            } else {
                MyToast.makeText(getContext(), getContext().getString(R.string.frame_register_password_bottom_alert_title1), Toast.LENGTH_SHORT);
            }
            return;
        }

        if (codeHttpUtils == null) {
            codeHttpUtils = new CodeHttpUtils();
        }
        // 验证码校验通过后联网注册
        codeHttpUtils.checkCode(name, 1, code, new CodeHttpUtils.OnCodeListener() {
            @Override
            public void onSuccess(BaseHttpBean httphead) {
                if (httphead.getCode() != 200) {
                    httpDataProcess(httphead.getCode());
                } else {
                    registered(name, pwd);
                }
            }

            @Override
            public void onFailed() {
                httpDataProcess(400);
            }
        });
    }

    /**
     * Overwritten by checkCode on every call, before it is read.
     */
    boolean isValid = false;

    //注册账号
    private void registered(String name, String pwd) {
        // Sends the name, the MD5 of the password and the room list. The loading dialog opened
        // here stays up until a failure or until the login data is saved.
        if (mRegisteredHttpUtils != null) {
            String roomList = RoomNameUtils.getRoomList(getContext().getApplicationContext());
            // 密码加密(MD5)
            showLoading();
            mRegisteredHttpUtils.postRegisteredUser(name, EncryptUtils.getMD5(pwd),roomList, new registeredListener());

        }
    }

    //-------------------------注册请求网络数据-------------------------------------
    private class registeredListener implements RegisteredHttpUtils.OnRegisteredListener {

        /**
         * A 200 reply chains straight into the login with the captured userName and pwd, with the
         * dialog still showing. Any other code closes the dialog and reports the code.
         */
        @Override
        public void onSuccess(RegisteredBean message) {

            // 服务器响应码
            int stateCode = message.getCode();
            L.write(String.valueOf(message.toString()));
            switch (stateCode) {
                case 200:
                    goLogin(userName, pwd);
                    break;
                default:
                    dismissLoading();
                    httpDataProcess(stateCode);
                    break;
            }

        }

        @Override
        public void onFailed() {
            dismissLoading();
            httpDataProcess(400);
        }
    }

    /**
     * Logs in right after registration. It returns without a request if either credential is null
     * or empty. The push alias is stored under HttpConfig.PUSHPREFIX before it is sent with the
     * login.
     */
    private void goLogin(String name, String pwd) {
        if (mLoginHttpUtils == null) {
            mLoginHttpUtils = new LoginHttpUtils();
        }
        if (name == null || name.equals("") || pwd == null || pwd.equals("")) {
            return;
        }
        String alias = mLoginHttpUtils.getALIAS();
        SP.getInstance().put(HttpConfig.PUSHPREFIX, alias);
        //发送登录请求
        mLoginHttpUtils.postLoginUser(name, EncryptUtils.getMD5(pwd), AppUtils.getPhoneInfo(), alias,
                LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()),
                new LoginHttpUtils.OnLoginListener() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        int code = data.getCode();
                        L.write(String.valueOf(data.toString()));
                        // Any code other than 200 ends the chain here: the dialog closes and the
                        // code is reported.
                        if (code != 200) {
                            dismissLoading();
                            httpDataProcess(code);
                            return;
                        }
                        saveLoginData(data);
                    }

                    @Override
                    public void onFailed() {
                        dismissLoading();
                        httpDataProcess(400);
                    }
                });
    }

    /**
     * Saves the login reply. When the helper reports success, it closes the dialog and resolves
     * the sub-user id (-1 if the helper is gone). It then closes the tracked activities and opens
     * FirstLoginActivity with that id.
     */
    private void saveLoginData(LoginBean data) {
        if (mLoginDataUtils != null) {
            mLoginDataUtils.saveLoginData(data);
            mLoginDataUtils.setListener(new LoginDataUtils.LoginListener() {
                @Override
                public void OnSuccess() {
                    dismissLoading();
                    long subUserId = -1;
                    if (mLoginDataUtils != null) {
                        subUserId = mLoginDataUtils.getSubUserMain(data);
                    }
                    ExitActivityManageUtil.getInstance().exitActivity();
                    Intent intent = new Intent(getContext(), FirstLoginActivity.class);
                    intent.putExtra("subUserId", subUserId);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Single exit for every error in this screen; network failures reach it as 400.
     */
    private void httpDataProcess(int result) {
        HttpCodeIm.getInstance().onCode(result);
    }

    /**
     * Reuses one dialog instance for every show and dismiss.
     */
    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getChildFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    /**
     * Enables register when the trimmed password has at least 6 characters and the trimmed name
     * has at least 4. For example, "abcd" with "123456" turns blue with tag true, while "abc" with
     * the same password turns gray with tag false.
     */
    private void showBtn(String name, String pwd) {
        if (pwd.length() >= 6 && name.length() >= 4) {
            mTvRegistered.setBackgroundResource(R.drawable.bg_btn_rectangle_blue);
            mTvRegistered.setTag(true);
        } else {
            mTvRegistered.setTag(false);
            mTvRegistered.setBackgroundResource(R.drawable.bg_btn_rectangle_gray);
        }
    }


    // 0. 用户协议
    // 1. 隐私政策
    private TextView tv_reg_all;
    /**
     * Builds "agreement + ' and ' + privacy" as one string and places spans by character offsets.
     * If the agreement text has 9 characters and the joining word has 3, the agreement spans cover
     * 0 to 9, the gap covers 9 to 14 and stays plain, and the privacy spans start at 14.
     */
    private void initPrivacy() {

        int topIndex = 0;
        int topEndIndex = topIndex + getContext().getString(R.string.service_agreemen).length();
        int topEndIndex2 = topEndIndex + (" " + getContext().getString(R.string.and_txt) + " ").length();
        int topEndIndex3 = topEndIndex2 + getContext().getString(R.string.privacy_policy).length();

        String agreement = getContext().getString(R.string.service_agreemen);
        String and = " " + getContext().getString(R.string.and_txt) + " ";
        String privacy = getContext().getString(R.string.privacy_policy);
        SpannableStringBuilder style = new SpannableStringBuilder(agreement + and + privacy);
        ForegroundColorSpan mColor = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        style.setSpan(mColor, topIndex, topEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(mColor, topEndIndex2, topEndIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opens the agreement page through AppStart, with its own name as the title.
        // updateDrawState drops the underline but keeps the default link drawing.
        ClickableSpan mUserAgree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转网页
                AppStart.startWebPrivacy(getContext(), getContext().getString(R.string.service_agreemen),"https://agreement.example/agreement/Agreement.html");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        ClickableSpan mUserPravicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转网页
                AppStart.startWebPrivacy(getContext(), getContext().getString(R.string.privacy_policy),"https://privacy.example/agreement/Privacy_Policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        style.setSpan(mUserAgree, topIndex, topEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(mUserPravicy, topEndIndex2, topEndIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_reg_all.setMovementMethod(LinkMovementMethod.getInstance());
        tv_reg_all.setText(style);
    }

    /**
     * Drops any pending countdown tick, so the handler does not touch the views after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(1);
    }
}
