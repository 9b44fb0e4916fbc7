/*
 * Gives a ViewPager a fixed list of fragments, one page each, and names page i with the string
 * resource id held in tabArr[i]. tabArr must therefore have at least as many entries as there are
 * fragments.
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Description: PagerAdapter
 */
public class FmPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    private int[] mTabArr;
    private Context mContext;

    public FmPagerAdapter(FragmentManager fm, List<Fragment> list, int[] tabArr, Context context) {
        super(fm);
        mList = list;
        mTabArr = tabArr;
        mContext = context;

    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so getItem and getPageTitle are not asked for
        // any position.
        if (mList == null || mList.isEmpty()) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each mTabArr entry is a string resource id, resolved here against the stored context.
        return mContext.getString( mTabArr[position]);
    }
}
