/*
 * Screen that loads the url extra into a WebView and, when the base layout has a title view, shows
 * the title extra there. JavaScript is on for any nonzero jsCode, and off when the extra is
 * missing or 0. Handler messages and listeners are left empty.
 */
package com.normevik.elink.activity;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;

/**
 * A web page of the app (privacy policy, agreement, help): extras title and url; jsCode 1 marks a
 * privacy page.
 */
@Route(path = "/app/WebViewActivity")
public class WebViewActivity extends AppBaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(getIntent().getIntExtra("jsCode", 0) != 0);
    }

    @Override
    protected void initData() {
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(getIntent().getStringExtra("title"));
        }
        String url = getIntent().getStringExtra("url");
        // Without a url extra, the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
