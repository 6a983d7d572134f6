/*
 * Models a paged transfer-settings response as plain value holders: the outer bean wraps one
 * DataBeanX page and an ext field, and the page holds its paging counters and a list of DataBean
 * records.
 */
package kt.com.base.bean

import pack.criteria.pause.able.BaseResponse

/**
 * Response wrapper for a paged list of transfer settings; extends BaseResponse, whose behaviour is
 * not shown here.
 */
data class TransferDetailBean(
    val `data`: DataBeanX,
    val ext: ObleTro
) : BaseResponse() {
    /**
     * The paging counters are stored as given; nothing here checks them against the size of data.
     */
    data class DataBeanX(
        val pageNo: Int,
        val pageSize: Int,
        val total: Int,
        val totalPage: Int,
        val `data`: List<DataBean>
    ) {
        /**
         * Limits and percentages are Strings, so callers must parse them; only the four Enable
         * flags are nullable and default to null.
         */
        data class DataBean(
            val createDate: String,
            val currency: String,
            val dailyTransferUpperLimit: String,
            val previousDailyTransferUpperLimit: String, //前日转账上限
            val previousTransferPercentage: String,
            val previousTriggerPercentage: String,  //前日转账条件
            val transferPercentage: String,
            val triggerPercentage: String,
            val updateDate: String,
            val triggerPercentageEnable: String? = null,
            val dailyTransferUpperLimitEnable: String? = null,
            val previousTriggerPercentageEnable: String? = null,
            val previousDailyTransferUpperLimitEnable: String? = null
        )
    }

    /**
     * Declares no members, so ext carries no values.
     */
    class ObleTro
}
