/*
 * Maps item beans into order and cart beans, and looks up fixed brand texts by item id. The order
 * conversion copies the raw id into picRes and fills orderId, createTime and orderNumber with
 * constant values. The cart conversion resolves picRes through HXYBImageUtil instead. The two
 * brand lookups are keyed by the same ids and fall back to the same name for ids they do not list.
 */
package com.ixdezo.hbywmapp.utils

import com.ixdezo.hbywmapp.bean.HXYBProductCartBean
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew

object HXYBCovertData {

    /**
     * 将 [HXYBItemBean] 转换为 [HXYBProductOrderBeanNew]
     */
    fun convertToOrderBean(item: HXYBItemBean): HXYBProductOrderBeanNew = HXYBProductOrderBeanNew(
        orderId = 0,
        id = item.id,
        picRes = item.id,
        title = item.productName,
        field = item.material,
        productCode = item.productCode.toString(),
        price = item.productPrice,
        maxCount = item.maxCount,
        count = item.count,
        createTime = "createTime",
        orderNumber = "orderNumber",
    )

    /**
     * 将 [HXYBItemBean] 列表转换为 [HXYBProductCartBean] 列表
     */
    fun convertToProductCartBeanList(itemBeanList: List<HXYBItemBean>): List<HXYBProductCartBean> {
        // map keeps the input order and size, so an empty list gives an empty list. Here picRes is
        // the resource id that HXYBImageUtil.getResourceId returns for the item id, not the raw id
        // that convertToOrderBean stores.
        return itemBeanList.map { itemBean ->
            HXYBProductCartBean(
                id = itemBean.id,
                picRes = HXYBImageUtil.getResourceId(itemBean.id),
                title = itemBean.productName,
                field = itemBean.material,
                productCode = itemBean.productCode.toString(),
                price = itemBean.productPrice,
                maxCount = itemBean.maxCount,
                count = itemBean.count,
            )
        }
    }

    fun getBrandDescription(itemId: Int): String {
        // Ids 1 to 6 each have their own paragraph. Any other id, including 0 or a negative one,
        // gets the short fallback text, which is the same string getBrandName returns for unknown
        // ids.
        val description = when (itemId) {
            0x1 -> {
                "六福集團於1991年成立 。六福集團（國際）有限公司( 「本公司」 )及其附屬公司( 統稱「本集團」 )由一群資深的珠寶專才創辦，匯集各始創股東逾五十年的珠寶業經驗，無論採購、銷售、行政、財務及市場推廣各方面均群策群力，成績斐然。"
            }
            0x2 -> {
                "金至尊珠宝，凭借卓越金工技艺，专注设计、研发与销售名贵珠宝钻饰、足金饰品及企业礼品。秉持「金至尊」品牌精神，匠心独运，提升珠宝工艺至新高度。目前已开设近300间专营店，为广大消费者奉献精美、独具匠心的珠宝饰品。"
            }
            0x3 -> {
                "潮宏基，凭独特金工技艺回收铂金，专注设计、加工、批发与零售首饰。品牌坚持创新与环保，成为“彩金珠宝领潮者”。充分发挥金工匠人技艺，打造现代女性个性化珠宝。潮宏基传承金工艺，倡导环保回收，为每件作品赋予光芒，展现绿色时尚。"
            }
            0x4 -> {
                "周生生凭借优质雅致品牌形象，多年来一直引领珠宝潮流发展，由婚嫁、送礼、日常饰品及高级珠宝，为顾客提供高质量及多元化产品选择，并提供一站式贴心的珠宝购物体验。"
            }
            0x5 -> {
                "周大福珠宝，融合卓越金工技艺与环保回收理念，专注打造主流与名贵珠宝产品，涵盖珠宝镶嵌首饰、铂金╱K金产品、黄金制品及钟表。品牌致力于优雅工艺与回收利用相结合，为消费者提供环保时尚的珠宝选项，展现独特品味与绿色价值。"
            }
            0x6 -> {
                "老凤祥，百年民族珠宝品牌，创立于1848年。作为上市公司及中国500强企业，品牌坚守金工技艺，融合环保回收理念。170多年历程中，老凤祥成为金工传承者，将回收利用与精湛技艺相结合，传递绿色、环保的时尚理念。每一件作品，皆是历史与工艺的璀璨瑰宝。"
            }
            else -> "六福珠宝"
        }
        return description
    }

    fun getBrandName(itemId: Int): String {
        // Id 1 has no branch of its own, so it falls to else. For example, getBrandName(1) and
        // getBrandName(42) return the same string.
        val description = when (itemId) {
            0x2 -> "金至尊"
            0x3 -> "潮宏基"
            0x4 -> "周生生"
            0x5 -> "周大福"
            0x6 -> "老凤祥"
            else -> "六福珠宝"
        }
        return description
    }

}
