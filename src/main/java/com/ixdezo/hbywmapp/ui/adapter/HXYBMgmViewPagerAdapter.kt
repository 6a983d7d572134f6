/*
 * Supplies a ViewPager2 with four fixed pages built once with the adapter, plus a title lookup by
 * position. createFragment returns the same stored instance each time it is asked for a position.
 */
package com.ixdezo.hbywmapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdezo.hbywmapp.ui.fragment.HXYBBaseFragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm1Fragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm2Fragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm3Fragment
import com.ixdezo.hbywmapp.ui.fragment.HXYBMgm4Fragment

class HXYBMgmViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<HXYBBaseFragment<out ViewBinding>> = listOf(
        HXYBMgm1Fragment.newInstance(),
        HXYBMgm2Fragment.newInstance(),
        HXYBMgm3Fragment.newInstance(),
        HXYBMgm4Fragment.newInstance()
    )
    /**
     * Paired with fragments by index; getPageTitle and createFragment both throw
     * IndexOutOfBoundsException for any position past the fourth.
     */
    private val fragmentTitles = listOf("瘦身美白", "投资进修", "修心养性", "知识扩展")

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return fragmentTitles[position]
    }
}
