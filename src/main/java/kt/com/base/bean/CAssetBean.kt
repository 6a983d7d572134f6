/*
 * Asset response carrying nullable balance, withdrawable amount, rate, interest and
 * minimum-balance figures.
 */
package kt.com.base.bean

import pack.criteria.pause.able.BaseResponse

data class CAssetBean(
    val data: Data?,
    val ext: ObleTro_2
) : BaseResponse(){
    data class Data(
        val balance: Double?,
        val withdrawableAmount: Double?,
        val coinAnnualPercentageRate: Double?,
        val interest: Double?,
        val minBalance: Double?
    )

    /**
     * Has no members, so ext carries no values.
     */
    class ObleTro_2
}
