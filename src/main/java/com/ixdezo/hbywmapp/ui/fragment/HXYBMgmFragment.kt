/*
 * Builds a tabbed pager: an HXYBMgmViewPagerAdapter fills the ViewPager2, TabLayoutMediator
 * creates one tab per page with a custom text view titled from the adapter, and a selection
 * listener switches that text between a highlight color and a muted color. initViewData needs
 * initLayoutView to have run first, because the tabs exist only after attach.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentMgmHomeBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBMgmViewPagerAdapter

class HXYBMgmFragment : HXYBBaseFragment<HxybFragmentMgmHomeBinding>() {

    /**
     * 初始化View
     */
    override fun initLayoutView() {
        // 1. 初始化ViewPager2的适配器
        val adapter = HXYBMgmViewPagerAdapter(requireActivity())
        // The adapter must be set before attach, since TabLayoutMediator reads its item count to
        // decide how many tabs to create and throws if ViewPager2 has no adapter.
        binding.vpMain.adapter = adapter

        // 2. 关联TabLayout和ViewPager2（核心：实现点击/滑动联动）
        TabLayoutMediator(binding.tlMain, binding.vpMain, object :
            TabLayoutMediator.TabConfigurationStrategy {
            // Called for each page position when attach populates the tabs, and again when the
            // adapter's data changes; for example, tab 0 shows the title the adapter returns for
            // page 0.
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.hxyb_item_tab, null) // 加载自定义布局
                tab.customView = view
                val tvName = view.findViewById<TextView>(R.id.tab_text)
                tvName.text = adapter.getPageTitle(position)
            }
        }).attach()

        // Registered after attach, so the tab that attach already selected never reaches
        // onTabSelected here; initViewData therefore colors that first tab by hand.
        binding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新选中文本样式
                tab?.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.hxyb_color_8298F8)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 恢复未选中文本样式
                tab?.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.hxyb_color_B1B1B1)
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 初始化数据
     */
    override fun initViewData() {
        // 设置ViewPager2默认显示第一页
        binding.vpMain.setCurrentItem(0, false)
        // 强制选中第一个Tab（确保样式生效）
        val firstTab = binding.tlMain.getTabAt(0)
        // If tab 0 is already the selected tab, select() reaches onTabReselected, which does
        // nothing, so the highlight color below is applied directly.
        firstTab?.select()

        // 设置第一个Tab的选中样式
        firstTab?.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.hxyb_color_8298F8)
        )
    }

    /**
     * 获取viewbinding
     */
    override fun getViewBinding(): HxybFragmentMgmHomeBinding =
        HxybFragmentMgmHomeBinding.inflate(layoutInflater)


    companion object {
        fun newInstance() = HXYBMgmFragment()
    }
}
