/*
 * Turns a paged promotion-code transaction into its display form and keeps only codes whose stock
 * status is available. Each kept code has null numbers replaced by zero and null strings replaced
 * by empty ones. Its start and end dates are formatted according to the given language. The
 * pagination flags and sizes are copied as they are.
 */
package payment.mapper2

import app.common.enums.Language
import app.common.enums.StockStatus
import app.promotion2.PromotionCode
import app.promotion2.PromotionCodePagination
import app.promotion2.PromotionCodeTransaction
import app.promotion3.PromotionCodeDisplay
import app.promotion3.PromotionCodePaginationDisplay
import app.promotion3.PromotionCodeTransactionDisplay
import app.util3.DateFormatter
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class ProductBundleMapper @Inject constructor(private val dateExt: DateFormatter) : MapValueReader() {
    /**
     * Only a language exactly equal to Language.EN.name gets day-month-year formatting. Any other
     * value, null included, gets the Buddhist-era format.
     */
    private fun formatDate(date: String, language: String?): String {
        return if (language == Language.EN.name) {
            dateExt.formatDayMonthYear(date)
        } else {
            dateExt.formatBuddhistDate(date)
        }
    }

    /**
     * promotionId defaults to 0 and discount to 0.0, while maximumDiscount is passed through
     * unchanged. Null dates reach formatDate as empty strings.
     */
    private fun mapItem(promotion: PromotionCode, language: String?): PromotionCodeDisplay {
        return PromotionCodeDisplay(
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
            startDate = formatDate(promotion.startDate.orEmpty(), language),
            endDate = formatDate(promotion.endDate.orEmpty(), language),
            applicationKey = promotion.applicationKey.orEmpty(),
            note = promotion.note.orEmpty(),
            stockStatus = promotion.stockStatus.orEmpty()
        )
    }

    /**
     * The filter compares stockStatus with the AVAILABLE enum name, so null or any other status is
     * dropped. Example: statuses AVAILABLE, null and another value leave one item.
     */
    private fun mapAvailableItems(list: ArrayList<PromotionCode>, language: String?) =
        list.filter(predicate = { it.stockStatus == StockStatus.AVAILABLE.name })
            .map { mapItem(it, language) } as ArrayList<PromotionCodeDisplay>

    private fun mapAmounts(pagination: PromotionCodePagination): PromotionCodePaginationDisplay {
        return PromotionCodePaginationDisplay(
            currentPage = pagination.currentPage,
            pageSize = pagination.pageSize,
            hasNextPage = pagination.hasNextPage,
            hasPreviousPage = pagination.hasPreviousPage
        )
    }

    /**
     * mapAvailableItems runs twice, once for the count and once for the list, so numOfPromotion
     * equals the filtered size and not the raw list size.
     */
    fun mapBundle(data: PromotionCodeTransaction, language: String): PromotionCodeTransactionDisplay {
        return PromotionCodeTransactionDisplay(
            numOfPromotion = mapAvailableItems(data.promotionCodeList, language).size,
            promotionCodeList = mapAvailableItems(data.promotionCodeList, language),
            pagination = mapAmounts(data.pagination)
        )
    }
}
