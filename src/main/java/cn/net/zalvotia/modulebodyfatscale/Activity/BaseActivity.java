package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.BaseLanguageActivity;

/**
 * Base of the module's plain screens: sets the layout, finds the title bar (title_back, title_tv,
 * title_right of the included title layout), then runs initView and initData. Clicks on views
 * that take this activity as listener go to onclickEvent with the view id.
 */
public abstract class BaseActivity extends BaseLanguageActivity implements View.OnClickListener {
    protected ImageView title_back;
    protected TextView title_tv;
    protected ImageView title_right;
    /**
     * The colour of the theme picked in the settings.
     */
    protected int Theme_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Theme_color = getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        title_back = findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        title_right = findViewById(R.id.title_right);
        if (title_back != null) {
            title_back.setImageResource(R.mipmap.body_fat_back_bt);
            title_back.setOnClickListener(this);
        }
        if (title_right != null) {
            title_right.setOnClickListener(this);
        }
        initView();
        initData();
    }

    /**
     * The title bar: its background, title and title colour, and the right icon (shown when
     * showRight and the icon is not 0).
     */
    protected void setThemetopbar(boolean showRight, int bgColor, CharSequence title, int titleColor, int rightIcon) {
        View bar = findViewById(R.id.title_fl);
        if (bar != null) {
            bar.setBackgroundColor(bgColor);
        }
        if (title_tv != null) {
            title_tv.setText(title);
            title_tv.setTextColor(titleColor);
        }
        if (title_right != null) {
            title_right.setVisibility(showRight && rightIcon != 0 ? View.VISIBLE : View.GONE);
            if (rightIcon != 0) {
                title_right.setImageResource(rightIcon);
            }
        }
    }

    /**
     * As above, with the back icon tinted backColor.
     */
    protected void setThemetopbar(boolean showRight, int bgColor, CharSequence title, int titleColor, int rightIcon, int backColor) {
        setThemetopbar(showRight, bgColor, title, titleColor, rightIcon);
        if (title_back != null) {
            title_back.setColorFilter(backColor);
        }
    }

    @Override
    public void onClick(View v) {
        onclickEvent(v.getId());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onclickEvent(int vId);
}
