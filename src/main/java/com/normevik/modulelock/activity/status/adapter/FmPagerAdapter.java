/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles, pairing the fragment
 * at each index with the string resource id at the same index of the title array.
 */
package com.normevik.modulelock.activity.status.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter  extends FragmentPagerAdapter {

    private List<Fragment> mList;
    private Context mContext;
    private int[] mTabArr;

    public FmPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, int[] tabArr,Context context) {
        super(fm);
        this.mList = fragmentList;
        this.mTabArr = tabArr;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        if (mList != null && !mList.isEmpty()){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up through the context, so tabArr must hold string resource ids and
        // be at least as long as the fragment list.
        return mContext.getString(mTabArr[position]);
    }
}
