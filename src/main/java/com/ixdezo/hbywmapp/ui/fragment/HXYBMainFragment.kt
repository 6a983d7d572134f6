/*
 * Shows a four-page main screen in a ViewPager2 that only its tab bar or fragment results can
 * move, not swiping. Each page is described by a resource bean that holds a factory lambda for the
 * page fragment, a title and active and inactive icons. One list of beans feeds both the page
 * adapter and the TabLayoutMediator, so a page's list index is also its tab position. Results
 * keyed "BACK_TO_CART" or "BACK_TO_CLASSIFICATION" jump to fixed pages. The adapter and mediator
 * are rebuilt each time the view is created and released in onDestroyView.
 */
package com.ixdezo.hbywmapp.ui.fragment

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.HXYBMainPageResourceBean
import com.ixdezo.hbywmapp.databinding.HxybFragmentMainBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBMainPageAdapter
import com.ixdezo.hbywmapp.viewmodel.HXYBMainViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBMainFragment : HXYBBaseFragment<HxybFragmentMainBinding>() {

    /**
     * Scoped to the hosting activity rather than this fragment, so other fragments in the same
     * activity that use the same factory get the same instance.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HXYBViewModelFactory.getInstance()
        )[HXYBMainViewModel::class.java]
    }

    override fun getViewBinding(): HxybFragmentMainBinding {
        return HxybFragmentMainBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        // With swiping off, the page changes only through tab clicks or the result listener below.
        binding.vpMain.isUserInputEnabled = false
    }

    override fun initViewData() {
        initPage()
        initTabLayout()

        // "BACK_TO_CART" is registered on both the parent and child managers, so a result from a
        // sibling fragment or from a nested page reaches the same listener. Tying each
        // registration to viewLifecycleOwner drops it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "BACK_TO_CART",
            viewLifecycleOwner,
            fragmentResultListener
        )
        childFragmentManager.setFragmentResultListener(
            "BACK_TO_CART",
            viewLifecycleOwner,
            fragmentResultListener
        )
        childFragmentManager.setFragmentResultListener(
            "BACK_TO_CLASSIFICATION",
            viewLifecycleOwner,
            fragmentResultListener
        )
    }

    /**
     * Indexes follow the order of the beans in initPage: 2 is the third bean (HXYBMgmFragment) and
     * 1 is the second (HXYBBehaviorMgmFragment). Jumps are not animated, and any other key is
     * ignored.
     */
    private val fragmentResultListener = FragmentResultListener { key, _ ->
        when (key) {
            "BACK_TO_CLASSIFICATION" -> binding.vpMain.setCurrentItem(2, false)
            "BACK_TO_CART" -> binding.vpMain.setCurrentItem(1, false)
        }
    }

    private var pageAdapter: HXYBMainPageAdapter? = null
    /**
     * Belongs to the fragment instance, not the view, so it outlives view recreation.
     */
    private val mainPageResources = mutableListOf<HXYBMainPageResourceBean>()

    private fun initPage() {
        // The guard stops a recreated view from adding the four beans again, which would leave
        // eight pages.
        if (mainPageResources.isEmpty()) {
            // Each page is passed as a lambda, so no page fragment is built here. Creating it is
            // left to whoever calls the lambda.
            mainPageResources.add(
                HXYBMainPageResourceBean(
                    {
                        HXYBHomeFragment.newInstance()
                    },
                    R.string.hxyb_main_title_home,
                    R.mipmap.hxyb_ic_title_home_active,
                    R.mipmap.hxyb_ic_title_home
                )
            )
            mainPageResources.add(
                HXYBMainPageResourceBean(
                    {
                        com.ixdezo.hbywmapp.ui.fragment.HXYBBehaviorMgmFragment.newInstance()
                    },
                    R.string.hxyb_main_title_value,
                    R.mipmap.hxyb_ic_title_valuation_active,
                    R.mipmap.hxyb_ic_title_valuation
                )
            )
            mainPageResources.add(
                HXYBMainPageResourceBean(
                    {
                        HXYBMgmFragment.newInstance()
                    },
                    R.string.hxyb_main_title_calendar,
                    R.mipmap.hxyb_ic_title_calendar_active,
                    R.mipmap.hxyb_ic_title_calendar
                )
            )
            mainPageResources.add(
                HXYBMainPageResourceBean(
                    {
                        HXYBUserCenterFragment.newInstance()
                    },
                    R.string.hxyb_main_title_profile,
                    R.mipmap.hxyb_ic_title_profile_active,
                    R.mipmap.hxyb_ic_title_profile
                )
            )
        }

        // A new adapter is bound to childFragmentManager and the current view lifecycle each time,
        // because the old one is dropped in onDestroyView.
        pageAdapter =
            HXYBMainPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, mainPageResources)
        binding.vpMain.adapter = pageAdapter
    }

    private var tlMediator: TabLayoutMediator? = null

    private fun initTabLayout() {
        // The two false arguments turn off auto-refresh and smooth scrolling. Each tab takes its
        // title and icons from the bean at its own position.
        tlMediator = TabLayoutMediator(
            binding.tlMain, binding.vpMain, false, false
        ) { tab, position ->
            tab.text = getString(mainPageResources[position].titleRes)
            // Only tab 0 starts with the active icon because the pager opens on page 0.
            if (position == 0) {
                tab.setIcon(mainPageResources[position].iconRes)
            } else {
                tab.setIcon(mainPageResources[position].disIconRes)
            }
        }
        tlMediator!!.attach()
        // Swaps the icons as selection moves: the new tab gets the active icon and the old tab
        // gets the inactive one. Reselecting a tab changes nothing.
        binding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(mainPageResources[tab.position].iconRes)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(mainPageResources[tab.position].disIconRes)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onDestroyView() {
        // The adapter and mediator hold on to the old view and its lifecycle, so both are released
        // before super.onDestroyView().
        pageAdapter = null
        binding.vpMain.adapter = null

        tlMediator?.detach()
        tlMediator = null
        super.onDestroyView()
    }
}
