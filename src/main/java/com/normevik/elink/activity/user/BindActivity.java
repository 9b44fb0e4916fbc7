/*
 * Binds an email account to the signed-in user through a send-code, check-code, bind sequence.
 * Tapping send validates the address, starts a countdown on the send button driven by handler
 * message 1, and requests a code. Tapping confirm, once both fields are long enough, checks the
 * code with the server, and only on a 200 reply posts the bind request. On bind success the
 * address is stored in SP and the screen finishes; non-200 replies go to HttpCodeIm, and request
 * failures go there as 400.
 */
package com.normevik.elink.activity.user;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.bean.BindEmailBean;
import com.normevik.httplib.app.user.BindEmailHttpUtils;
import com.normevik.httplib.app.user.CodeHttpUtils;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.VerificationNamePwdUtils;

import java.util.Locale;

import cn.net.zalvotia.modulebodyfatscale.Util.T;

/**
 * 绑定账号
 */
public class BindActivity extends AppBaseActivity implements View.OnClickListener {
    private EditText mEtName;
    private EditText mEtCode;
    private TextView tv_bing_ok;
    private Button mTvSendCode;
    private CodeHttpUtils codeHttpUtils;
    private LoadingIosDialogFragment mDialogFragment;//加载框
    private String email;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Countdown tick: each message lowers sendEmailTime by one and reschedules itself
            // after 1000 ms. Starting from 120, the button shows 119S, then 118S, and so on, and
            // once the value reaches 0, initbtnView restores the button.
            case 1:
                if (sendEmailTime > 0) {
                    sendEmailTime--;
                    mTvSendCode.setText(sendEmailTime + "S");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    initbtnView();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindaccount;
    }


    @Override
    protected void initListener() {
        mTvSendCode.setOnClickListener(this);
        tv_bing_ok.setOnClickListener(this);
        mEtName.addTextChangedListener(mTextWatcher);
        mEtCode.addTextChangedListener(mTextWatcher);
        // Runs the check once before any typing, so the confirm view's tag already holds a Boolean
        // when onClick casts it.
        showBtn(mEtName.getText().toString().trim(), mEtCode.getText().toString().trim());
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mEtName = findViewById(R.id.et_name);
        mEtCode = findViewById(R.id.et_code);
        tv_bing_ok = findViewById(R.id.tv_bing_ok);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mEtName.setHint(getResources().getString(R.string.frame_login_fill_in_account_tips));
    }

    /**
     * The confirm view's tag records whether it is enabled. It is true only with at least 6
     * characters in the account field and 4 in the code field; a 5-character account keeps it gray
     * and false.
     */
    private void showBtn(String name, String mPassword) {
        if (name.length() < 6 || mPassword.length() < 4) {
            tv_bing_ok.setTag(false);
            tv_bing_ok.setBackgroundResource(R.drawable.bg_btn_rectangle_gray);
        } else {
            tv_bing_ok.setBackgroundResource(R.drawable.bg_btn_rectangle_blue);
            tv_bing_ok.setTag(true);
        }
    }

    /**
     * Seconds left before the send button can be used again; sendCode and initbtnView both set it
     * to 120.
     */
    private int sendEmailTime = 60;
    /**
     * One watcher serves both fields and re-reads both on every change, so editing either one
     * updates the confirm button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            showBtn(mEtName.getText().toString().trim(), mEtCode.getText().toString().trim());
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    };


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            // The address is lower-cased with a fixed locale and trimmed before it is checked or
            // sent.
            email = mEtName.getText().toString().toLowerCase(Locale.US).trim();
            if (email.isEmpty()) {
                T.show(this, getResources().getString(R.string.frame_login_fill_in_account_tips), Toast.LENGTH_SHORT);
                return;
            }
            // Blocks repeat taps while the request is pending; sendCode's early return and
            // initbtnView make the button clickable again.
            view.setClickable(false);
            sendCode(email);
        } else if (id == R.id.tv_bing_ok) {
            // A false tag means showBtn found a field too short, so the tap is ignored.
            if (!(Boolean) tv_bing_ok.getTag())
                return;
            email = mEtName.getText().toString().toLowerCase(Locale.US).trim();
            String code = mEtCode.getText().toString().trim();
            checkCode(email, code, "");
        }
    }

    /**
     * Stops the countdown by dropping pending tick messages, re-enables the send button with its
     * normal label and resets the counter. It serves both the natural end of the countdown and an
     * early stop on an error.
     */
    private void initbtnView() {
        mHandler.removeMessages(1);
        mTvSendCode.setClickable(true);
        mTvSendCode.setText(getResources().getString(R.string.frame_registered_send_code_bt));
        sendEmailTime = 120;
    }


    /**
     * 邮箱验证码
     *
     * @param userName 用户名
     */
    private void sendCode(String userName) {
        // A negative type means the address is not accepted, so no request is made and the button
        // is released at once.
        int userNameType = VerificationNamePwdUtils.getUserNameType(userName);
        if (userNameType < 0) {
            mTvSendCode.setClickable(true);
            MyToast.makeText(this, getResources().getString(R.string.http_error_code_ADDER_ERR), Toast.LENGTH_SHORT);
            return;
        }
        if (codeHttpUtils == null)
            codeHttpUtils = new CodeHttpUtils();
        sendEmailTime = 120;
        // The countdown starts before the server replies; a non-200 code or a failure stops it
        // through initbtnView.
        mHandler.sendEmptyMessage(1);
        codeHttpUtils.sendCode(userName, 1, userNameType, LanguageUtils.getWebLanguage(SP.getInstance().getLanguageId()), new CodeHttpUtils.OnCodeListener() {
            @Override
            public void onSuccess(BaseHttpBean getCodeHttpBean) {
                if (getCodeHttpBean.getCode() != 200) {
                    initbtnView();
                    httpDataProcess(getCodeHttpBean.getCode());
                    return;
                }
                MyToast.makeText(mContext, R.string.sent_verification_successfully_tips, Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailed() {
                initbtnView();
                httpDataProcess(400);
            }
        });
    }

    /**
     * 验证验证码是否正确
     */
    private void checkCode(String userName, String pwd, String language) {
        if (codeHttpUtils == null)
            codeHttpUtils = new CodeHttpUtils();
        int userNameType = VerificationNamePwdUtils.getUserNameType(userName);
        // Only a positive type proceeds; otherwise the address error toast is shown and no loading
        // dialog appears.
        if (userNameType > 0) {
            showLoading();
            codeHttpUtils.checkCode(userName, 1, pwd, new CodeHttpUtils.OnCodeListener() {
                @Override
                public void onSuccess(BaseHttpBean getCodeHttpBean) {
                    if (getCodeHttpBean.getCode() != 200) {
                        dismissLoading();
                        httpDataProcess(getCodeHttpBean.getCode());
                        return;
                    }
                    // The loading dialog stays up across the bind request and is dismissed in that
                    // request's callbacks.
                    postBindEmail(userName, pwd);
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    httpDataProcess(400);
                }
            });
        } else {
            MyToast.makeText(this, getResources().getString(R.string.http_error_code_ADDER_ERR), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Passes a server code, or 400 when the request itself failed, to HttpCodeIm's shared
     * instance.
     */
    private void httpDataProcess(int code) {
        HttpCodeIm.getInstance().onCode(code);
    }


    /*
     * 绑定邮箱
     * */
    private void postBindEmail(final String name, String code) {
        BindEmailHttpUtils bindEmailHttpUtils = new BindEmailHttpUtils();
        // The bind call sends the stored user id, the address and the stored token.
        long appUserid = SP.getInstance().getAppUserId();
        bindEmailHttpUtils.postBindEmail(appUserid, name, SP.getInstance().getToken(), new BindEmailHttpUtils.OnBindEmailListener() {
            @Override
            public void onSuccess(BindEmailBean bindEmailBean) {
                int code = bindEmailBean.getCode();
                if (code == 200) {
                    dismissLoading();
                    MyToast.makeText(mContext, R.string.successfully_txt, Toast.LENGTH_SHORT);
                    // Saves the email field last set in onClick, not the name parameter.
                    SP.getInstance().putEmail(email);
                    finish();
                } else {
                    dismissLoading();
                    HttpCodeIm.getInstance().onCode(code);
                }
            }

            @Override
            public void onFailed() {
                dismissLoading();
                HttpCodeIm.getInstance().onCode(400);
            }
        });

    }

    /**
     * 显示加载对话框
     */
    private void showLoading() {
        // The loading fragment is created once and shown again on later checks.
        if (mDialogFragment == null)
            mDialogFragment = new LoadingIosDialogFragment();
        mDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 取消加载对话框
     */
    private void dismissLoading() {
        if (mDialogFragment != null)
            mDialogFragment.dismiss();
    }

}
