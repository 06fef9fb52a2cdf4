/*
 * Builds one PromotionCodeTransaction from a PromotionListEntity: each promotion goes through
 * PromotionCodeMapper, and the four pagination values are copied into a PromotionCodePagination.
 */
package app.promotion.mapper

import app.promotion2.PromotionCodePagination
import app.promotion2.PromotionCodeTransaction
import javax.inject.Inject
import promotion.model.PromotionListEntity

/**
 * Turns the inquiry payload (a promotion list and its pagination) into one PromotionCodeTransaction.
 */
class PromotionListMapper @Inject constructor() {

    /**
     * Created directly rather than injected; it keeps no state, so this one instance serves every
     * call.
     */
    private val promotionCodeMapper = PromotionCodeMapper()

    fun mapPromotionList(entity: PromotionListEntity): PromotionCodeTransaction {
        val pagination = entity.pagination
        // map keeps the promotions in the entity's order, and an empty list yields an empty
        // ArrayList.
        return PromotionCodeTransaction(
            promotionCodeList = ArrayList(entity.promotionList.map(promotionCodeMapper::mapPromotionCode)),
            pagination = PromotionCodePagination(
                currentPage = pagination.currentPage,
                pageSize = pagination.pageSize,
                hasNextPage = pagination.hasNextPage,
                hasPreviousPage = pagination.hasPreviousPage
            )
        )
    }
}
