/*
 * Opens one of four fragments in me_fl, chosen by an int extra. A missing or unmatched value
 * closes the screen at once. Any screen that does open reports RESULT_OK to its caller.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.net.zalvotia.modulebodyfatscale.Fragment.AlarmclockFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.SettingBodyfatFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ThemesFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.UserFragment;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityMeBinding;

import com.normevik.modulebase.BaseLanguageActivity;

/**
 * The "me" page's entries (extra "AcToSFg"): 400 the member (details, switching), 401 the device
 * settings, 402 the theme, 403 the reminders. A change is handed back as RESULT_OK.
 */
public class MeActivity extends BaseLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeBinding binding = ActivityMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Fragment fragment;
        // A missing extra reads as 0. Any value that matches none of the four constants reaches
        // default.
        switch (getIntent().getIntExtra(ConfigUtil.ActivityToShowFragment, 0)) {
            case ConfigUtil.USERINFO:
                fragment = new UserFragment();
                break;
            case ConfigUtil.SEETING:
                fragment = new SettingBodyfatFragment();
                break;
            case ConfigUtil.THEME:
                fragment = new ThemesFragment();
                break;
            case ConfigUtil.AlarnClock:
                fragment = new AlarmclockFragment();
                break;
            default:
                // Returning here skips setResult, so the caller receives the default result,
                // RESULT_CANCELED.
                finish();
                return;
        }
        // The result is set as soon as a page opens, so the caller sees RESULT_OK however the page
        // is later left, whether or not anything changed.
        setResult(RESULT_OK);
        // After recreation, the fragment manager restores the fragment it already holds, and
        // adding another would stack a second copy. In that case the newly built fragment goes
        // unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.me_fl, fragment).commit();
        }
    }
}
