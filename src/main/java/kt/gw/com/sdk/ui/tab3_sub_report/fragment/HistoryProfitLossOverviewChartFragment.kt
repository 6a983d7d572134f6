package kt.gw.com.sdk.ui.tab3_sub_report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sdk.ui.databinding.FragmentHistoryProfitlossoverviewChartBinding

/**
 * Second page of the profit and loss overview (after the calendar). The tree holds its layout and
 * binding but no chart data source, so the page shows its empty state.
 */
class HistoryProfitLossOverviewChartFragment : Fragment() {

    private var binding: FragmentHistoryProfitlossoverviewChartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentHistoryProfitlossoverviewChartBinding.bind(inflater, container, false)
        viewBinding.ivEmpty.visibility = View.VISIBLE
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun ooo00(): HistoryProfitLossOverviewChartFragment = HistoryProfitLossOverviewChartFragment()
    }
}
