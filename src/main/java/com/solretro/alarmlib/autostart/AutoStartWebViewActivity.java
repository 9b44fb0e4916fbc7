/*
 * Shows a web page in a WebView; the url, the toolbar title and an action type all come from the
 * launching intent. When the type is TYPE_SET, the button below the page gets a new label and
 * opens the settings screen through AppStart. The base class calls initView to find the views,
 * then initData to configure the WebView and load the first page, then initListener to attach the
 * clients and the button handler. onNewIntent repeats the same intent parsing, so an instance that
 * is reused loads the new page.
 */
package com.solretro.alarmlib.autostart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solretro.alarmlib.R;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.L;

public class AutoStartWebViewActivity extends AppBaseActivity {

    /**
     * Value of the jsCode extra that makes the button open the settings screen.
     */
    public static final int TYPE_SET = 1;

    private WebView mWebView;
    /**
     * Action taken from the jsCode extra, 0 when the extra is absent; any value other than
     * TYPE_SET leaves the button with no action.
     */
    private int mType;
    private TextView tv_web_ok;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_start_public_web;
    }

    @Override
    protected void initListener() {
        mWebView.setWebViewClient(new webOnclick());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Logs load progress as a percentage, from 0 up to 100, for the page being loaded.
                L.i(TAG, "加载进度:" + newProgress + "%");
            }
        });
        tv_web_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mType) {
                    case TYPE_SET:
                        AppStart.startSetActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initUrlTitle(intent);
    }

    @Override
    protected void initData() {
        WebSettings settings = mWebView.getSettings();
        // 设置页面默认编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The settings above are applied before the first load, so the first page already uses
        // them.
        initUrlTitle(getIntent());
    }


    /**
     * 获取url 和标题
     * @param intent
     */
    private void initUrlTitle(Intent intent) {
        // A null intent leaves the current page, title and button as they are.
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        mType = intent.getIntExtra("jsCode", 0);
        if (mTvTopTitle != null) {
            // A missing title keeps whatever text the layout gives the title view.
            if (title != null) {
                mTvTopTitle.setText(title);
            }
        }
        if (mType == TYPE_SET) {
            tv_web_ok.setText(R.string.frame_keep_alive_go_to_set);
        }
        // Without a url there is nothing to show, so the activity closes. The title and button
        // label set above have already been applied at this point.
        if (url == null || url.equals("")) {
            L.e(TAG, "访问的URL为空");
            finish();
            return;
        }
        if (!url.startsWith("http")) {
            mWebView.loadUrl("http://" + url);
        } else {
            mWebView.loadUrl(url);
        }
    }


    @Override
    protected void initView() {
        // Fills any ARouter-annotated fields of this activity from the intent extras before the
        // views are used.
        ARouter.getInstance().inject(this);
        mWebView = findViewById(R.id.web_public_web);
        tv_web_ok = findViewById(R.id.tv_web_ok);
        // Transparent, so the layout background shows wherever the page itself draws nothing.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Keeps navigation inside this WebView instead of handing links to another app.
     */
    private class webOnclick extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For a tapped plain link, the url is loaded here and true stops the default handling;
            // every other navigation returns false, which lets this WebView load it itself.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, which unregisters the activity and clears its Handler. The
        // WebView is then paused and destroyed to free its resources, and it must not be used
        // after this.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.destroy();
        }
    }
}
