/*
 * Sends a password-reset code to the account the user types. It checks the name first, then
 * reports success, a server code, or a failure through the shared handlers.
 */
package com.normevik.elink.activity.user;

import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.user.CodeHttpUtils;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.VerificationNamePwdUtils;

import java.util.Locale;

/**
 * Forgotten password: sends a reset code (code type 2) to the account's e-mail or phone.
 */
public class ForgetPwdActivity extends AppBaseActivity {

    private EditText mEtName;
    private TextView mTvSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        mEtName = findViewById(R.id.et_name);
        mTvSend = findViewById(R.id.tv_send_code);
    }

    @Override
    protected void initData() {
        // Prefilled with the stored e-mail so a signed-in user can send at once.
        mEtName.setText(SP.getInstance().getEmail());
    }

    @Override
    protected void initListener() {
        mTvSend.setOnClickListener(v -> {
            // Lowercased with Locale.US so the name does not depend on the device locale.
            String name = mEtName.getText().toString().toLowerCase(Locale.US).trim();
            int type = VerificationNamePwdUtils.getUserNameType(name);
            // Zero or below is rejected with the address-error message, and no request is made.
            if (type <= 0) {
                MyToast.makeText(mContext, getString(R.string.http_error_code_ADDER_ERR), Toast.LENGTH_SHORT);
                return;
            }
            // The positive name type goes to sendCode unchanged, with 2 as the code type and the
            // web language for the stored language id.
            new CodeHttpUtils().sendCode(name, 2, type, LanguageUtils.getWebLanguage(SP.getInstance().getLanguageId()), new CodeHttpUtils.OnCodeListener() {
                @Override
                public void onSuccess(BaseHttpBean bean) {
                    if (bean.getCode() == 200) {
                        MyToast.makeText(mContext, R.string.sent_verification_successfully_tips, Toast.LENGTH_SHORT);
                    } else {
                        // Any code other than 200 goes to the shared handler.
                        HttpCodeIm.getInstance().onCode(bean.getCode());
                    }
                }

                @Override
                public void onFailed() {
                    // A request failure is reported as code 400.
                    HttpCodeIm.getInstance().onCode(400);
                }
            });
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
