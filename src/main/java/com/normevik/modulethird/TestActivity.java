/*
 * Demo screen for the ThirdLoginShare login and share calls. onCreate initializes the SDK with
 * WeChat and Facebook app credentials, then looks up the views and wires five buttons. Each button
 * checks that the target app is installed, registers this activity as the shared listener, and
 * starts a WeChat or Facebook login or share. Results come back through the listener methods and
 * are shown in tv_show. A null payload in onComplete marks a finished share, and a non-null one
 * marks a login and shows its open id.
 */
package com.normevik.modulethird;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.ThirdBean;

/**
 * Acts as its own listener and click handler, so every button press and every result goes through
 * this one object.
 */
public class TestActivity extends AppCompatActivity implements PlatformActionListener<ThirdBean> , View.OnClickListener {
    private static String TAG  = TestActivity.class.getName();

    private Context mContext;
   private  Button btn_wx_login;
   private Button btn_wx_share;
   private Button btn_wx_share_all;
   private Button btn_fb_login;
   private Button btn_fb_share;
   private TextView tv_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The SDK is initialized before the views are wired, so no button can act before
        // ThirdLoginShare is ready.
        initLogin(this.getApplication());
        mContext=this;
        init();
    }

    /**
     * initView must run first: initData calls setOnClickListener on the fields it fills, which
     * would still be null otherwise.
     */
    private void init(){
        initView();
        initData();
    }

    @Override
    public void onComplete(ThirdBean data) {
        // Shares complete with null and logins with a ThirdBean, which is how the two messages are
        // told apart.
        if(data==null){
            tv_show.setText("分享成功");
        }else {
            tv_show.setText("登录成功:"+data.getOpenId());
        }
    }

    @Override
    public void onError(int errorParam) {
        tv_show.setText("失败");
    }

    @Override
    public void onCancel(int errorParam) {
        tv_show.setText("取消");
    }
                            private void initData(){
                                btn_wx_login.setOnClickListener(this);
                                btn_wx_share.setOnClickListener(this);
                                btn_wx_share_all.setOnClickListener(this);
                                btn_fb_login.setOnClickListener(this);
                                btn_fb_share.setOnClickListener(this);
   }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id not in the chain does nothing.
        int id = v.getId();
        if(id == R.id.btn_wx_login){
            wxLogin();
        }else if(id == R.id.btn_wx_share){
            wxShare();
        }else if(id == R.id.btn_wx_share_all){
            wxShareAll();
        }else if(id == R.id.btn_fb_login){
            facebookLogin();
        }else if(id == R.id.btn_fb_share){
            facebookShare();
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        //微信是否安装，无需判断可不做
        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
            // ThirdLoginShare keeps one listener for all actions, so it is set again before each
            // call rather than once.
            ThirdLoginShare.getInstance().setListener(this);
            ThirdLoginShare.getInstance().wxLogin();
        } else {
            tv_show.setText("未安装微信");
        }

    }

    /**
     * 微信分享
     */
    private void wxShare(){
        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
            ThirdLoginShare.getInstance().setListener(this);
            // Sends the same image as wxShareAll, which differs only in passing WECHAT_MOMENT as
            // the target.
            ThirdLoginShare.getInstance().wxBitmapShare(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bind_device_success), ThirdConfig.WECHAT_FRIEND);
        } else {
            tv_show.setText("未安装微信");
        }
    }
                                private void wxShareAll(){
                                    if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                                        ThirdLoginShare.getInstance().setListener(this);
                                        ThirdLoginShare.getInstance().wxBitmapShare(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bind_device_success), ThirdConfig.WECHAT_MOMENT);
                                    } else {
                                        tv_show.setText("未安装微信");
                                    }
                                }

    /**
     * facebook登录
     */
    private void facebookLogin(){
        //facebook是否安装，无需判断可不做
        if (ThirdLoginShare.getInstance().isFacebookInstalled(mContext)) {
            ThirdLoginShare.getInstance().setListener(this);
            // Unlike the WeChat calls, Facebook login and share take this activity as an argument.
            ThirdLoginShare.getInstance().facebookLogin(this);
        } else {
            tv_show.setText("未安装Facebook");
        }
    }

    /**
     * facebook分享
     */
    private void facebookShare(){
        //facebook是否安装，无需判断可不做
        if (ThirdLoginShare.getInstance().isFacebookInstalled(mContext)) {
            ThirdLoginShare.getInstance().setListener(this);
            ThirdLoginShare.getInstance().fbBitmapShare(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bind_device_success), this);
        } else {
            tv_show.setText("未安装Facebook");
        }
    }

    /**
     * 在需要使用的页面初始化第三方
     */
    private void initLogin(Application application) {
        //sdk初始化
        ThirdLoginShare.init(application);

        //wxAPPID替换为开发者的appid，appSecret替换为开发者的appSecret
        ThirdLoginShare.getInstance().initWx("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

        //facebook appid替换为开发者的appid
        ThirdLoginShare.getInstance().initFacebook("YOUR_FACEBOOK_APP_ID");
    }
                                /**
                                 * Each view must exist in activity_test with these ids; a missing
                                 * one leaves its field null.
                                 */
                                private void initView(){
                                    btn_wx_login = findViewById(R.id.btn_wx_login);
                                    btn_wx_share = findViewById(R.id.btn_wx_share);
                                    btn_wx_share_all = findViewById(R.id.btn_wx_share_all);
                                    btn_fb_login = findViewById(R.id.btn_fb_login);
                                    btn_fb_share = findViewById(R.id.btn_fb_share);
                                    tv_show = findViewById(R.id.tv_show);
   }
}
