/*
 * Supplies ViewPager2 pages from a list of resource beans, building each page's fragment on demand
 * from that bean's factory.
 */
package com.ixdezo.hbywmapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdezo.hbywmapp.bean.HXYBMainPageResourceBean

class HXYBMainPageAdapter(fragmentManager: FragmentManager,
                          lifecycle:Lifecycle,
                          private var mainPageResources: List<HXYBMainPageResourceBean>): FragmentStateAdapter(fragmentManager,lifecycle) {

    /**
     * The !! throws if the bean at this position has no factory.
     */
    override fun createFragment(position: Int): Fragment = mainPageResources[position].getFragment!!.invoke()

    override fun getItemCount(): Int {
        // The page count follows the list passed in at construction.
        return mainPageResources.size
    }

    //判断是否是最后一个tab
    fun isLast(position:Int) = position == itemCount-1
}
