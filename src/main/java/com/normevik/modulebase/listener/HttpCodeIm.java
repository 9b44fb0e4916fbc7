package com.normevik.modulebase.listener;

import android.content.Context;

import com.normevik.modulebase.BaseApplication;
import com.normevik.modulebase.R;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

/**
 * What the app does with the code of a server answer: 200 is fine; 20998 (logged in on another
 * device) and 20999 (session expired) forget the login and open the login page; any other code
 * shows its message. The messages are in the language set by the last init.
 */
public class HttpCodeIm {

    public static final int CODE_OK = 200;
    public static final int CODE_OTHER_DEVICE = 20998;
    public static final int CODE_TOKEN_EXPIRED = 20999;
    private static final String TAG = "HttpCodeIm";

    private static HttpCodeIm instance;
    private Context mContext;

    public static HttpCodeIm getInstance() {
        if (instance == null) {
            init(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * Takes the context whose language the messages are shown in (again after a language change).
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new HttpCodeIm();
        }
        instance.mContext = context == null ? null
                : LanguageUtils.setDefaultLanguage(context.getApplicationContext() == null ? context : context.getApplicationContext(),
                SP.getInstance().getLanguageId());
    }

    public void onCode(Integer code) {
        onCode(code, null);
    }

    /**
     * @param from what sent the request, for the log
     */
    public void onCode(Integer code, String from) {
        L.i(TAG, "code=" + code + (from == null ? "" : " from " + from));
        if (code == null || code == CODE_OK) {
            return;
        }
        if (code == CODE_OTHER_DEVICE || code == CODE_TOKEN_EXPIRED) {
            SP.getInstance().clear();
            toast(code == CODE_OTHER_DEVICE ? R.string.http_code_other_device : R.string.http_code_token_expired);
            AppStart.login();
            return;
        }
        if (code >= 400 && code < 600) {
            toast(R.string.http_code_network_error);
        } else if (mContext != null) {
            MyToast.makeText(mContext, mContext.getString(R.string.http_code_failed, code), MyToast.DEFAULT_TIME);
        }
    }

    private void toast(int res) {
        if (mContext != null) {
            MyToast.makeText(mContext, res, MyToast.DEFAULT_TIME);
        }
    }
}
