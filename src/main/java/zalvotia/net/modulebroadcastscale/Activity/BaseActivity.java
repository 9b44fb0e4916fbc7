package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

/**
 * A screen of the broadcast scale with the module's title bar (layout_broad_normal_title) above
 * the layout of setLayout. Clicks on the title icons and on views given this listener go to
 * onclickEvent.
 */
public abstract class BaseActivity extends BaseLanguageActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.layout_broad_normal_title, root, true);
        getLayoutInflater().inflate(setLayout(), root, true);
        setContentView(root);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.title_right).setVisibility(View.GONE);
        initView();
        initData();
    }

    protected void setThemetopbar(boolean showRight, int barColor, CharSequence title, int textColor, int rightIcon) {
        setThemetopbar(showRight, barColor, title, textColor, rightIcon, textColor);
    }

    /**
     * @param showRight show the right icon
     * @param barColor  title bar colour
     * @param title     title text
     * @param textColor title and right icon colour
     * @param rightIcon right icon
     * @param backColor back icon colour
     */
    protected void setThemetopbar(boolean showRight, int barColor, CharSequence title, int textColor, int rightIcon, int backColor) {
        findViewById(R.id.cl_title).setBackgroundColor(barColor);
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);
        titleTv.setTextColor(textColor);
        ImageView back = findViewById(R.id.title_back);
        back.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.body_fat_back_bt, backColor));
        ImageView right = findViewById(R.id.title_right);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if (showRight) {
            right.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, rightIcon, textColor));
        }
    }

    @Override
    public void onClick(View v) {
        onclickEvent(v.getId());
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onclickEvent(int id);
}
