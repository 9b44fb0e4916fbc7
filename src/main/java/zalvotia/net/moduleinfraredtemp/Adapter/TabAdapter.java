/*
 * Serves the home screen's fragments to a ViewPager straight from the given list, so page order
 * and count follow that list.
 */
package zalvotia.net.moduleinfraredtemp.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页下方的按键页和曲线页
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mList;

    public TabAdapter(FragmentManager fm, List<? extends Fragment> list) {
        // With this behaviour only the page on screen is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
