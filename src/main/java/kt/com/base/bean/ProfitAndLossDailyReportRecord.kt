/*
 * Daily profit-and-loss response: code, message, ext waring text, and per-date reports with one
 * overall total.
 */
package kt.com.base.bean

data class ProfitAndLossDailyReportRecord(
    val code: String,
    val data: DataBean,
    val ext: ExtBean,
    val msg: String
) {
    data class DataBean(
        val profitAndLossReportList: List<ProfitAndLossReport>,
        val totalTotalProfit: Double
    )

    /**
     * takeProfit is a nullable string, not a number.
     */
    data class ProfitAndLossReport(
        val reportDate: String,
        val takeProfit: String?
    )

    data class ExtBean(
        val waring: String
    )
}
