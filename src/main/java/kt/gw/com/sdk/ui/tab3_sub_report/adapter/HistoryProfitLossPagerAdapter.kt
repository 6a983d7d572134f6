/*
 * Feeds a ViewPager2 hosted by the given fragment with two pages: position 0 is the calendar
 * overview, 1 the chart overview, and any other position falls back to the calendar page.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import kt.gw.com.sdk.ui.tab3_sub_report.fragment.HistoryProfitLossOverviewCalendarFragment
import kt.gw.com.sdk.ui.tab3_sub_report.fragment.HistoryProfitLossOverviewChartFragment

class HistoryProfitLossPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> HistoryProfitLossOverviewCalendarFragment.newInstance()
        1 -> HistoryProfitLossOverviewChartFragment.ooo00()
        else -> HistoryProfitLossOverviewCalendarFragment.newInstance()
    }
}
