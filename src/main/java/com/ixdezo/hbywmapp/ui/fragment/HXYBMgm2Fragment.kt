/*
 * Shows a tab strip over a pager of article pages: initLayoutView gives the pager its adapter,
 * then links the tab strip to the pager so each tab gets its own hxyb_item_tab view, labelled with
 * that page's title from the adapter.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentMgmHomeBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBMgm2ViewPagerAdapter

/**
 * Second article page (投资进修): its own tabs over HXYBMgm21/22/23Fragment (策略/技巧/文章),
 * laid out like HXYBMgmFragment.
 */
class HXYBMgm2Fragment : HXYBBaseFragment<HxybFragmentMgmHomeBinding>() {

    override fun getViewBinding(): HxybFragmentMgmHomeBinding =
        HxybFragmentMgmHomeBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        val adapter = HXYBMgm2ViewPagerAdapter(requireActivity())
        binding.vpMain.adapter = adapter
        // TabLayoutMediator.attach needs the pager's adapter to be set already, which is why this
        // follows the assignment above; the block runs once per page to build that page's tab.
        TabLayoutMediator(binding.tlMain, binding.vpMain) { tab, position ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.hxyb_item_tab, null)
            tab.customView = view
            view.findViewById<TextView>(R.id.tab_text).text = adapter.getPageTitle(position)
        }.attach()
    }

    override fun initViewData() {
    }

    companion object {
        fun newInstance() = HXYBMgm2Fragment()
    }
}
