/*
 * Copies a PromotionCodeEntity into a PromotionCode one named field at a time, with no conversion,
 * defaults or checks, so each value arrives exactly as the entity holds it. PromotionListMapper
 * calls this once for each entry of a promotion list.
 */
package app.promotion.mapper

import app.menu2.PromotionCodeEntity
import app.promotion2.PromotionCode
import javax.inject.Inject

/**
 * Turns one promotion-engine entity into a PromotionCode, field by field; the entity's "code" has no
 * place in PromotionCode and is left out.
 */
class PromotionCodeMapper @Inject constructor() {

    fun mapPromotionCode(entity: PromotionCodeEntity): PromotionCode {
        // Named arguments keep each value on the right parameter even if PromotionCode's
        // constructor order changes. A field added to both types needs its own line here.
        return PromotionCode(
            promotionId = entity.promotionId,
            promotionName = entity.promotionName,
            discount = entity.discount,
            maximumDiscount = entity.maximumDiscount,
            discountType = entity.discountType,
            discountFor = entity.discountFor,
            shortDescription = entity.shortDescription,
            iconUrl = entity.iconUrl,
            promotionCode = entity.promotionCode,
            promotionType = entity.promotionType,
            voucherCode = entity.voucherCode,
            promotionLink = entity.promotionLink,
            startDate = entity.startDate,
            endDate = entity.endDate,
            applicationKey = entity.applicationKey,
            note = entity.note,
            stockStatus = entity.stockStatus
        )
    }
}
