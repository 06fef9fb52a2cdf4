/*
 * Presents one promotion code in the same transaction display shape used for paged lists. The
 * result is a one-element list with empty pagination. Null fields get the same defaults as
 * ProductBundleMapper's mapItem. Unlike that mapper, no stock-status filter is applied, and the
 * dates do not depend on a language.
 */
package payment.mapper2

import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.promotion3.PromotionCodePaginationDisplay
import app.promotion3.PromotionCodeTransactionDisplay
import app.util3.DateFormatter
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class SingleItemMapper @Inject constructor(private val dateExt: DateFormatter) : MapValueReader() {

    /**
     * Always uses the Buddhist-era format, because this mapper takes no language.
     */
    private fun formatDate(date: String): String {
        return dateExt.formatBuddhistDate(date)
    }

    /**
     * A single code has no paging, so all counts are zero and both page flags are false.
     */
    private fun defaultSummary(): PromotionCodePaginationDisplay {
        return PromotionCodePaginationDisplay(
            currentPage = 0,
            pageSize = 0,
            hasNextPage = false,
            hasPreviousPage = false
        )
    }

    /**
     * Returns a new list holding exactly one item, and null strings become empty.
     */
    private fun mapItemList(promotion: PromotionCode): ArrayList<PromotionCodeDisplay> {
        val items = arrayListOf<PromotionCodeDisplay>()
        val item = PromotionCodeDisplay(
            promotionId = promotion.promotionId ?: 0,
            promotionName = promotion.promotionName.orEmpty(),
            discount = promotion.discount ?: 0.0,
            maximumDiscount = promotion.maximumDiscount,
            discountType = promotion.discountType.orEmpty(),
            discountFor = promotion.discountFor.orEmpty(),
            shortDescription = promotion.shortDescription.orEmpty(),
            iconUrl = promotion.iconUrl.orEmpty(),
            promotionCode = promotion.promotionCode.orEmpty(),
            promotionType = promotion.promotionType.orEmpty(),
            voucherCode = promotion.voucherCode.orEmpty(),
            promotionLink = promotion.promotionLink.orEmpty(),
            startDate = formatDate(promotion.startDate.orEmpty()),
            endDate = formatDate(promotion.endDate.orEmpty()),
            applicationKey = promotion.applicationKey.orEmpty(),
            note = promotion.note.orEmpty(),
            stockStatus = promotion.stockStatus.orEmpty()
        )
        items.add(element = item)
        return items
    }

    /**
     * mapItemList is called twice, once for the count, so numOfPromotion is always 1, even for a
     * code that is not in stock.
     */
    fun mapSingle(data: PromotionCode): PromotionCodeTransactionDisplay {
        return PromotionCodeTransactionDisplay(
            numOfPromotion = mapItemList(data).size,
            promotionCodeList = mapItemList(data),
            pagination = defaultSummary()
        )
    }

    companion object {

    }
}
