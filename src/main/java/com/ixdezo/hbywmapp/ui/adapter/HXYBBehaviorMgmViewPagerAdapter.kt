/*
 * Backs a two-page ViewPager2 with a behavior page and a mood page. Both fragments are built once,
 * when the adapter is constructed, and createFragment returns them from that list. fragmentTitles
 * is indexed in parallel, so position 0 pairs the behavior fragment with 计划统计 and position 1 pairs
 * the mood fragment with 心情画像.
 */
package com.ixdezo.hbywmapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdezo.hbywmapp.ui.fragment.HXYBBaseFragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBBehaviorFragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMoodFragment

class HXYBBehaviorMgmViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<HXYBBaseFragment<out ViewBinding>> = listOf(HXYBBehaviorFragment.newInstance(), HXYBMoodFragment.newInstance())
    private val fragmentTitles = listOf("计划统计","心情画像")

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
    fun getPageTitle(position: Int): CharSequence {
        return fragmentTitles[position]
    }
}
