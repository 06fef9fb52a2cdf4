/*
 * Pairs one page of promotion codes with its pagination state; neither is nullable.
 */
package app.promotion2

import java.util.ArrayList

data class PromotionCodeTransaction (
    val promotionCodeList: ArrayList<PromotionCode>,
    val pagination: PromotionCodePagination
)
