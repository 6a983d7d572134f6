/*
 * Hosts a ViewPager2 whose pages come from HXYBBehaviorMgmViewPagerAdapter and links it to a
 * TabLayout with custom tab views. The tab label color follows selection: one color for the
 * selected tab and another for unselected tabs. After each page change, the pager's height is set
 * to the measured height of the current page. A hint image is shown until the user taps it, and a
 * flag stored through HXYBUtils keeps it hidden on later visits.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.base.common.AppMain
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybFragmentBehaviorMgmBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBBehaviorMgmViewPagerAdapter
import com.ixdezo.hbywmapp.utils.HXYBUtils

class HXYBBehaviorMgmFragment : HXYBBaseFragment<HxybFragmentBehaviorMgmBinding>() {
    companion object {
        fun newInstance(): HXYBBehaviorMgmFragment {
            return HXYBBehaviorMgmFragment()
        }
    }

    override fun getViewBinding() = HxybFragmentBehaviorMgmBinding.inflate(layoutInflater)

    override fun initLayoutView() {
        // The same adapter supplies both the pages and the tab titles, through getPageTitle.
        val adapter = HXYBBehaviorMgmViewPagerAdapter(requireActivity())
        binding.vpMain.adapter = adapter
        // Each page can have a different content height, so the pager is resized every time a page
        // becomes current.
        binding.vpMain.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adjustViewPagerHeight(position)
            }
        })

        // attach() must run after vpMain.adapter is set, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter; it creates one tab per adapter page.
        TabLayoutMediator(binding.tlMain, binding.vpMain, { tab, i ->
            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.hxyb_item_tab, null)
            tab.customView = customView
            val pageTitle = customView.findViewById<TextView>(R.id.tab_text)
            pageTitle.text = adapter.getPageTitle(i)
        }).attach()

        // This listener is added after attach(), so it does not fire for the tab the mediator
        // selected first; initViewData colors that tab instead.
        binding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.let {
                        val pageTitle = it.findViewById<TextView>(R.id.tab_text)
                        pageTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_8298F8))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.let {
                        val pageTitle = it.findViewById<TextView>(R.id.tab_text)
                        pageTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_B1B1B1))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        val app = AppMain.getApp()
        // The hint is visible only while the HXYBUtils flag is unset.
        if (HXYBUtils.isAlreadyOpenBehavior(app)) {
            binding.ivHintPop.visibility = View.GONE
        } else {
            binding.ivHintPop.visibility = View.VISIBLE
        }
        binding.ivHintPop.setOnClickListener {
            binding.ivHintPop.visibility = View.GONE
            // Setting the flag here keeps the hint hidden the next time this layout is
            // initialised.
            HXYBUtils.setAlreadyOpenBehavior(AppMain.getApp(), true)
        }
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView, its child at index 0. The page view
     * for the position is measured at its exact current width with an unspecified height, which
     * gives its full content height. The outer post waits for the pager to lay out the page, and
     * the inner post waits for the page to have its width. For example, a page 1080 px wide whose
     * content needs 1500 px sets the pager height to 1500.
     */
    private fun adjustViewPagerHeight(position: Int) {
        val viewPager = binding.vpMain
        viewPager.post {
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView
            val view = recyclerView?.layoutManager?.findViewByPosition(position)
            view?.let {
                it.post {
                    val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
                    val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    it.measure(wMeasureSpec, hMeasureSpec)
                    // The params are reassigned only when the height changes, which avoids an
                    // extra layout request when nothing changed.
                    if (viewPager.layoutParams.height != it.measuredHeight) {
                        viewPager.layoutParams = (viewPager.layoutParams).apply {
                            height = it.measuredHeight
                        }
                    }
                }
            }
        }
    }

    override fun initViewData() {
        binding.vpMain.setCurrentItem(0, false)
        val firstTab = binding.tlMain.getTabAt(0)
        // select() on a tab that is already selected calls onTabReselected, which does nothing
        // here, so the first tab's color is set by hand below.
        firstTab?.select()
        firstTab?.customView?.let {
            val pageTitle = it.findViewById<TextView>(R.id.tab_text)
            pageTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.hxyb_color_8298F8))
        }
    }

}
