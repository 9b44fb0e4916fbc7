/*
 * Shows the splash screen, then after a delay of outTime milliseconds posts either OPEN_APP, which
 * opens MainActivity, or LOGIN_APP, which opens the login flow. The choice depends on the stored
 * user id, the token and whether a main user record exists. With a valid session it also refreshes
 * the token in the background. If the server reports the session invalid, the pending OPEN_APP is
 * removed, LOGIN_APP is sent at once, and stored preferences and the database are cleared. The
 * login path first shows a privacy and service agreement dialog unless the user has already
 * agreed; agreeing records that and opens login, and declining closes the splash.
 */
package com.normevik.elink.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.normevik.elink.MyApplication;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.SelectLoginRegisteredActivity;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.TokenBean;
import com.normevik.httplib.app.user.ToKenHttpUtils;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

import java.util.List;

/**
 * 启动页闪屏
 */
public class SplashActivity extends AppBaseActivity {

    /**
     * Message codes for mHandler; uiHandlerMessage handles both on the handler's thread.
     */
    private final int OPEN_APP = 1;
    private final int LOGIN_APP = 2;
    /**
     * Delay in milliseconds before either message is delivered.
     */
    private int outTime = 2000;

    private String token;
    private long appUserId;
    private ToKenHttpUtils mGetToKenUtils;
    private Dialog mDialog;
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case OPEN_APP:
                // The token helper exists only if refreshToken ran. It is cancelled before leaving
                // the splash.
                if (mGetToKenUtils != null) {
                    mGetToKenUtils.cancel();
                }
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
                break;
            case LOGIN_APP:
                // Once agreement is stored, later launches skip the dialog and go straight to
                // login.
                if (SP.getInstance().isAgreePolicy()) {
                    //跳转到登录页面
                    startActivity(new Intent(SplashActivity.this, SelectLoginRegisteredActivity.class));
                    finish();
               }else {
                   showAgreePrivacyDialog(this, new DialogListener() {
                       @Override
                       public void onConfirm() {
                           if (mGetToKenUtils != null) {
                               mGetToKenUtils.cancel();
                           }
                           // The agreement is saved before MyApplication.init() runs and before
                           // login opens, so the check above passes on the next launch.
                           SP.getInstance().setIsAgreePolicy(true);
                           MyApplication.getInstance().init();
                           Intent intent = new Intent(SplashActivity.this, SelectLoginRegisteredActivity.class);
                           startActivity(intent);
                           SplashActivity.this.finish();
                       }

                       @Override
                       public void onCancel() {
                           // Declining closes the splash without opening login.
                           SplashActivity.this.finish();
                       }
                   });
               }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initWindows() {
        super.initWindows();
        // Layout-fullscreen flags together with the transparent status bar let the splash layout
        // draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }



    /**
     * The helper is created lazily and reused. No request is sent when the user id is 0 or the
     * token is null or empty, which is the same guard initData uses.
     */
    private void refreshToken() {
        if (mGetToKenUtils == null) {
            mGetToKenUtils = new ToKenHttpUtils();
        }
        if (appUserId != 0 && token != null && !token.equals("")) {
            mGetToKenUtils.getToKen(appUserId, token, new ToKenHttpUtils.OnTokenListener() {
                @Override
                public void onSuccess(TokenBean tokenBean) {
                    int code = tokenBean.getCode();
                    switch (code) {
                        // 200 stores the refreshed token, and the delayed OPEN_APP proceeds as
                        // scheduled.
                        case 200:
                            SP.getInstance().putToken(tokenBean.getToken());
                            break;
                        // 20998 has no break, so it falls through into the 20999 handling: remove
                        // the pending OPEN_APP, send LOGIN_APP immediately, then clear preferences
                        // and the database.
                        case 20998:
                            //账号在其他设备登录
                            L.e(TAG, "账号在其他设备登录");
                        case 20999:
                            //身份信息过期,重新登录
                            L.e(TAG, "身份信息过期");
                            mHandler.removeMessages(OPEN_APP);
                            mHandler.sendEmptyMessage(LOGIN_APP);
                            SP.getInstance().clear();
                            DBHelper.getInstance().clean();
                            break;
                        // Any other code goes to HttpCodeIm.
                        default:
                            httpDataProcess(code);
                            break;
                    }
                }
                @Override
                public void onFailed(TokenBean tokenBean) {
                    // A failed request is passed on as code 400.
                    httpDataProcess(400);
                }
            });
        }
    }

    private void httpDataProcess(int code) {
        HttpCodeIm.getInstance().onCode(code);
    }

    @Override
    protected void initData() {
        // There are three outcomes, all delayed by outTime: a session with a main user record
        // leads to a token refresh and OPEN_APP; a session without that record, or no session at
        // all, leads to LOGIN_APP.
        appUserId = SP.getInstance().getAppUserId();
        token = SP.getInstance().getToken();
        if (appUserId != 0 && token != null && !token.equals("")) {
            if (DBHelper.getInstance().findUserMain() != null) {
                refreshToken();
                // Devices returned by findDevice(29) have attach set to the string "false" and are
                // saved back through addDevice before the main screen opens.
                List<Device> attachDevServices = DBHelper.getInstance().findDevice(29);
                if (attachDevServices != null) {
                    for (Device devServices : attachDevServices) {
                        devServices.setAttach(Boolean.FALSE.toString());
                    }
                    DBHelper.getInstance().addDevice(attachDevServices);
                }
                //跳转到首页
                mHandler.sendEmptyMessageDelayed(OPEN_APP, outTime);
            } else {
                mHandler.sendEmptyMessageDelayed(LOGIN_APP, outTime);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(LOGIN_APP, outTime);
        }
    }

    /**
     * 弹窗操作回调
     */
    public interface DialogListener {
        default void onConfirm() {}
        default void onCancel() {}
        default void onDismiss() {}

        default void onInteger(int lenght) {
        }

        default void onFloat(float lenght) {
        }

        default void onString(String string) {
        }

        default void onDate(int year, int month, int day) {
        }

        default void onDate2(int year, int month, int day, int hour, int minute, int second) {
        }
        default void onDynamicRecord() {
        }
    }

    /**
     * 显示同意隐私政策与服务协议的弹窗
     */
    public void showAgreePrivacyDialog(final Activity activity, DialogListener dialogListener) {
        // A null activity returns before any dialog is created, so mDialog keeps its previous
        // value.
        if (activity == null) {
            return;
        }
        mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.dialog_agree_policy);

        //去除标题分割线
        int dividerId = activity.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
        TextView titleName = mDialog.findViewById(R.id.tv_title);
        TextView textPolicy = mDialog.findViewById(R.id.tv_text);
        TextView tv_confirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        titleName.setText(activity.getString(R.string.warm_reminder_title));
        // The title replaces every "%@" with the app name. In the body, the first "%@" becomes the
        // bracketed privacy title and any remaining ones become the service title. For example,
        // "See %@ and %@" becomes "See 《Privacy》 and 《Service》".
        String text1 = activity.getString(R.string.splash_thank_use_title).replace("%@", activity.getString(R.string.app_name));
        String text2 = activity.getString(R.string.splash_thank_use_text);
        String underLineTextPrivacy = "《" + activity.getString(R.string.privacy_policy) + "》";
        String underLineTextService = "《" + activity.getString(R.string.service_agreemen) + "》";
        String finallyText = text1 + "\n" + text2.replaceFirst("%@", underLineTextPrivacy).replace("%@", underLineTextService);
        //隐私政策部分开始索引
        int privacyIndex = finallyText.indexOf(underLineTextPrivacy);
        //隐私政策部分结束索引
        int privacyIndexEnd = privacyIndex + underLineTextPrivacy.length();
        //用户服务协议部分开始索引
        int serviceIndex = finallyText.indexOf(underLineTextService);
        //用户服务协议部分结束索引
        int serviceIndexEnd = serviceIndex + underLineTextService.length();
        SpannableString spannableString = new SpannableString(finallyText);
        // Tapping opens WebViewActivity with a title, a URL and jsCode 1. updateDrawState colours
        // the link colorMain and removes the underline.
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", mContext.getString(R.string.privacy_policy));
                intent.putExtra("url", "https://res.app.vendor.example/agreement/app/privacy_policy.html");
                intent.putExtra("jsCode", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.colorMain));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", mContext.getString(R.string.service_agreemen));
                intent.putExtra("url", "https://h5.vendor.example/agreement/app/agreement.html");
                intent.putExtra("jsCode", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.colorMain));
                ds.setUnderlineText(false);
            }
        };
        // Each span covers the whole bracketed title, brackets included.
        spannableString.setSpan(clickableSpanPrivacy, privacyIndex, privacyIndexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpanService, serviceIndex, serviceIndexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight hides the press highlight.
        textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        textPolicy.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
        textPolicy.setText(spannableString);
        tv_confirm.setText(activity.getString(R.string.splash_agree));
        tv_cancel.setText(activity.getString(R.string.splash_disagree));
        tv_cancel.setTextColor(ContextCompat.getColor(activity, R.color.lightGrayTextColor));
        // dismiss() fires the listener set at 542, so closing the dialog through confirm also
        // calls onCancel after onConfirm.
        tv_confirm.setOnClickListener(view -> {
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
            mDialog.dismiss();
        });
        tv_cancel.setOnClickListener(view -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            mDialog.dismiss();
        });
        // Runs on every dismissal, whether by button or by the back key, and calls onCancel each
        // time.
        mDialog.setOnDismissListener(dialog -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            mDialog.dismiss();
        });
        // The dialog is shown only while the activity is not destroyed. Its width is set after
        // show().
        if (mDialog != null && activity!=null && !activity.isDestroyed()) {
            mDialog.show();
            // The call after this block sets this back to false, so outside taps end up not
            // closing the dialog, while the back key still can.
            mDialog.setCanceledOnTouchOutside(true);
            // 设置宽度
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null && mDialog.getWindow() != null) {
                android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels; // 屏幕宽度
                WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
                // Example: on a 1080 px wide screen the dialog is (int)(1080 * 0.85) = 918 px
                // wide.
                params.width = (int) (screenWidth * 0.85); // 设置宽度为屏幕宽度的 85%
                mDialog.getWindow().setAttributes(params);
            }
        }
        //点击外部不消失
        mDialog.setCanceledOnTouchOutside(false);
    }


}
