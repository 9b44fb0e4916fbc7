package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Fragment.SettingBodyfatFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ThemesFragment;
import zalvotia.net.modulebroadcastscale.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.normevik.modulebase.BaseLanguageActivity;

/**
 * Hosts one page of the "me" tab in me_fl, chosen by the extra PAGE: the theme picker or the
 * device settings.
 */
public class MeActivity extends BaseLanguageActivity {
    public static final String PAGE = "me_page";
    public static final int PAGE_THEMES = 1;
    public static final int PAGE_SETTING = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bodyfat_broad_me);
        if (savedInstanceState == null) {
            Fragment page = getIntent().getIntExtra(PAGE, PAGE_SETTING) == PAGE_THEMES ? new ThemesFragment() : new SettingBodyfatFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.me_fl, page).commit();
        }
    }
}
