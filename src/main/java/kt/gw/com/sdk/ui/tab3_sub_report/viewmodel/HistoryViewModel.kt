/*
 * Holds the profit-and-loss report list as LiveData, with helpers that check take-profit values
 * and map a range choice to a day offset. The first-open-chart value lives in the companion
 * object, so every instance shares it, and the overview fragment resets it to 0.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.viewmodel

import androidx.lifecycle.MutableLiveData

import kt.com.base.bean.ProfitAndLossDailyReportRecord.ProfitAndLossReport

class HistoryViewModel : BaseHistoryViewModel() {
    val profitAndLossReportList = MutableLiveData<List<ProfitAndLossReport>>()

    /**
     * Returns true for an empty list, because all() is true when there are no elements.
     */
    fun isAllTakeProfitEmpty(profitAndLossReportList: List<ProfitAndLossReport>) =
        profitAndLossReportList.all { profitAndLossReport ->
            profitAndLossReport.takeProfit.isNullOrEmpty()
        }

    /**
     * For example, 1 maps to -30, while 5 is not one of the choices and comes back as 5.
     */
    fun roundValueSelect(dataCount: Int) = when (dataCount) {
        0 -> WEEK
        1 -> MONTH
        2 -> THREE_MONTHS
        else -> dataCount
    }

    companion object {
        private var firstOpenChart = 0
        fun getFirstOpenChart() = firstOpenChart
        fun setFirstOpenChart(firstOpenChart: Int) {
            Companion.firstOpenChart = firstOpenChart
        }
        /** 一週的資料範圍 */
        const val WEEK = -7
        /** 一個月的資料範圍 */
        const val MONTH = -30
        /** 三個月的資料範圍 */
        const val THREE_MONTHS = -90
    }
}
