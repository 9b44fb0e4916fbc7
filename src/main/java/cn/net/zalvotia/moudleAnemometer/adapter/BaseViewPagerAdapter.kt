/*
 * Pages come from a fixed fragment list; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * shown page is resumed.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 页面列表（可带标题）的 ViewPager 适配器
 */
class BaseViewPagerAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val mList: List<Fragment>,
    private val mTitles: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = mList[position]

    override fun getCount(): Int = mList.size

    /**
     * With no title list, or one shorter than the pages, the title is null.
     */
    override fun getPageTitle(position: Int): CharSequence? = mTitles?.getOrNull(position)
}
