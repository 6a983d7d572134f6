/*
 * Hosts a two-page tab screen, with a calendar page and a chart page, that is supplied by the
 * pager adapter and titled by a TabLayoutMediator. Layout setup creates the adapter, attaches the
 * mediator and then bolds both tab titles by reflection. The bolding has to run after attach(),
 * because the tabs only exist once the mediator has filled the TabLayout from the adapter. When
 * the view is destroyed, the fragment resets the first-open-chart value held in HistoryViewModel's
 * companion, so that value does not outlive this screen.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import fitness.attend.CarTouch.StatisticsParticipant.ParticipantFragment as BaseBindingFragment
import com.app.sdk.R
import com.app.sdk.databinding.FragmentHistoryProfitLossOverviewBinding
import com.base.common.AppMain
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kt.gw.com.sdk.ui.tab3_sub_report.adapter.HistoryProfitLossPagerAdapter as HistoryOverviewPagerAdapter
import kt.gw.com.sdk.ui.tab3_sub_report.viewmodel.HistoryViewModel

/**
 * 歷史紀錄／概況
 */
class HistoryProfitLossOverviewFragment : BaseBindingFragment<FragmentHistoryProfitLossOverviewBinding>() {

    private val TAG = "HistoryProfitLossOverviewFragment"

    private val viewModel by lazy {
        getViewModel(this, HistoryViewModel::class.java) as HistoryViewModel
    }

    override fun getViewBinding(): FragmentHistoryProfitLossOverviewBinding =
        FragmentHistoryProfitLossOverviewBinding.inflate(layoutInflater)

    override fun initViewData() {
    }

    override fun initLayoutView() {
        // Shrinks the indicator to the width of the tab's content instead of the whole tab.
        binding.historyTabs.isTabIndicatorFullWidth = false
        val pagerAdapter = HistoryOverviewPagerAdapter(this)
        binding.historyPager.adapter = pagerAdapter
        // The position passed here is the pager page index; any page past 1 gets an empty title.
        TabLayoutMediator(binding.historyTabs, binding.historyPager) { tab, position ->
            tab.text = when (position) {
                0 -> AppMain.getAppString(R.string.history_loss_overview_calendar)
                1 -> AppMain.getAppString(R.string.history_loss_overview_chart)
                else -> ""
            }
        }.attach()

        // Make the tab titles bold through the TabView's private text view
        try {
            // getDeclaredField throws if the Material TabView has no field of this name, and the
            // catch below then leaves both titles in their default style.
            val field = TabLayout.TabView::class.java.getDeclaredField("textView")
            field.isAccessible = true

            // Throws if the adapter produced fewer than two pages; that exception is also caught
            // below.
            val tab0 = binding.historyTabs.getTabAt(0)!!
            val tabView0 = field.get(tab0.view) as TextView
            val typeface0 = tabView0.typeface
            // Passing the current typeface keeps its font family and only adds the bold style.
            tabView0.setTypeface(typeface0, Typeface.BOLD)

            val tab1 = binding.historyTabs.getTabAt(1)!!
            val tabView1 = field.get(tab1.view) as TextView
            val typeface1 = tabView1.typeface
            tabView1.setTypeface(typeface1, Typeface.BOLD)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Runs before super so the shared value is cleared while this view is being torn down.
        HistoryViewModel.setFirstOpenChart(0)
        super.onDestroyView()
    }

    override fun getTokenFail() {
    }

    override fun getTokenSuccess() {
    }

    /**
     * The layout comes from getViewBinding, so no layout id is given here.
     */
    override fun getLayoutId(): Int = 0

    companion object {
        /**
         * The arguments bundle is empty, because this fragment reads no arguments.
         */
        fun newInstance(): HistoryProfitLossOverviewFragment {
            val args = Bundle()

            val fragment = HistoryProfitLossOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
