/*
 * Supplies a ViewPager2 with three fixed pages and gives the title for each page position. Each
 * page is a HXYBBaseFragment subclass created once, when the adapter is built.
 */
package com.ixdezo.hbywmapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdezo.hbywmapp.ui.fragment.HXYBBaseFragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm21Fragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm22Fragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm23Fragment

class HXYBMgm2ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<HXYBBaseFragment<out ViewBinding>> = listOf(
        HXYBMgm21Fragment.newInstance(),
        HXYBMgm22Fragment.newInstance(),
        HXYBMgm23Fragment.newInstance()
    )
    /**
     * Titles pair with the fragments by index, so position 0 gets the first title; both lists must
     * keep the same length and order.
     */
    private val fragmentTitles = listOf("策略", "技巧", "文章")

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return fragmentTitles[position]
    }
}
