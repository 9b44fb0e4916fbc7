/*
 * Base for the Wi-Fi body fat scale pages. onCreate sets the layout from setLayout, wires the back
 * button, and then calls initView before initData, so the views exist before data fills them.
 * Every click routed to this activity reaches onclickEvent with the view id. One lazily built,
 * non-cancelable dialog serves as the loading indicator.
 */
package cn.net.zalvotia.wifibodyfatscale.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.net.zalvotia.wifibodyfatscale.R;

/**
 * Wi-Fi 体脂秤页面基类：布局 (setLayout) 里有顶栏 title_bar（返回 title_back、标题 title_text）；
 * 点击交给 onclickEvent；showloading/hiedloading 显示、关闭等待框。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private Dialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout runs before any view exists, so a subclass can do setup there that initView
        // and initData rely on.
        setContentView(setLayout());
        View back = findViewById(R.id.title_back);
        // Layouts without a back button skip this step.
        if (back != null) {
            back.setOnClickListener(this);
        }
        initView();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onclickEvent(int id);

    @Override
    public void onClick(View v) {
        onclickEvent(v.getId());
    }

    /**
     * @param hideBack   true 时不显示返回
     * @param barColor   顶栏颜色
     * @param title      标题
     * @param titleColor 标题颜色
     * @param rightIcon  右侧图标（0 无）
     */
    protected void setThemetopbar(boolean hideBack, int barColor, String title, int titleColor, int rightIcon) {
        // Requires title_bar, title_back and title_text in the layout.
        findViewById(R.id.title_bar).setBackgroundColor(barColor);
        findViewById(R.id.title_back).setVisibility(hideBack ? View.GONE : View.VISIBLE);
        TextView text = findViewById(R.id.title_text);
        text.setText(title);
        text.setTextColor(titleColor);
    }

    protected void showloading() {
        if (mLoading == null) {
            mLoading = new Dialog(this);
            mLoading.setContentView(new ProgressBar(this));
            // The dialog is not cancelable, so only hiedloading closes it.
            mLoading.setCancelable(false);
        }
        // A finishing activity can no longer show a dialog, so the call is skipped.
        if (!isFinishing()) {
            mLoading.show();
        }
    }

    protected void hiedloading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }
}
