/*
 * Binds the promotion and payment-summary section of an order. bind fills the cost summary first,
 * choosing a wallet, coin or plain layout from the payment type, and then shows or hides the
 * promotion-code block. Each branch sets the visibility of the sections it controls. Texts are
 * written only when their values are present.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.CoinDiscountType
import app.common.enums.PaymentOption
import app.consent.model2.OrderType
import app.promotion3.PromotionCodeDisplay
import app.ui.binding.ItemMyOrderPromotionAndTotalSummaryBinding
import app.util2.formatWithTwoDecimals
import app.util2.negate
import app.util3.prependFirstLabel
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.show

class PromoHolder(private val binding: ItemMyOrderPromotionAndTotalSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * amount is used as the displayed cost only when the payment type is neither wallet nor coin.
     */
    fun bind(amount: Double, promotion: PromotionCodeDisplay?, paymentType: String?, walletUsage: Double?, summaryCost: Double?, coinValue: Double?) {
        bindSummary(amount, paymentType, walletUsage, summaryCost, coinValue)
        bindPromo(promotion)
    }

    private fun bindPromo(promotion: PromotionCodeDisplay?) {
        binding.run {
            // The block appears only for a non-null, non-delivery promotion that has a non-empty
            // code and a discount of zero or more. For a null promotion, isDeliveryOrder returns
            // false and the null check that follows hides the block.
            if (!isDeliveryOrder(promotion) && promotion != null && promotion.promotionCode.isNotEmpty() && promotion.discount >= 0) {
                clWrapPromotionCode.show()
                bindPromoCode(promotion)
            } else
                clWrapPromotionCode.hide()
        }
    }

    private fun isDeliveryOrder(promotion: PromotionCodeDisplay?) =
        promotion?.discountFor == OrderType.DELIVERY.name

    private fun isFlatOrPercentCoin(promotion: PromotionCodeDisplay?) =
        promotion?.discountType == CoinDiscountType.FLAT_COIN.name ||
                promotion?.discountType == CoinDiscountType.PERCENT_COIN.name

    /**
     * Matches exact enum names only; a null type is never contained, so it falls through to the
     * plain layout.
     */
    private fun isCoinType(type: String?) = listOf(
        PaymentOption.COIN.name,
        PaymentOption.CARD_COIN.name,
        PaymentOption.PAYWISE_COIN.name,
        PaymentOption.SHPPAY_COIN.name,
        PaymentOption.TRUEMONEY_COIN.name,
        PaymentOption.KBANK_COIN.name
    ).contains(type)


    private fun bindPromoCode(promotion: PromotionCodeDisplay?) {
        binding.run {
            if (promotion != null) {
                // The discount is negated before formatting, so a discount of 50.0 is formatted
                // from -50.0 and reads as a deduction.
                tvPromoCodeValue.text = promotion.discount.negate().formatWithTwoDecimals()
                tvBasketPromo.hide()
                tvPromoCodeTitle.show()
                tvPromoCode.show()
                tvPromoCode.text = promotion.promotionCode
                // Coin discount types keep the code visible but hide its amount.
                if (isFlatOrPercentCoin(promotion)) {
                    tvPromoCodeValue.hide()
                } else {
                    tvPromoCodeValue.show()
                }
            } else {
                tvBasketPromo.show()
                tvPromoCodeTitle.hide()
                tvPromoCodeValue.hide()
                tvPromoCode.hide()
            }
        }
    }

    private fun bindSummary(
        totalAmount: Double?,
        paymentType: String?,
        walletUsage: Double?,
        summaryCost: Double?,
        coinValue: Double?
    ) {
        binding.run {
            tvSummaryCostLsNormalTitle.text =
                itemView.context.getString(R.string.basket_review_summary_cost)

            when {

                // This is a substring test checked before the coin list, so any payment type
                // containing "VA" anywhere takes the wallet layout.
                paymentType?.contains("VA") == true -> {
                    clWrapWalletSection.show()
                    clWrapCoinSection.hide()
                    // When walletUsage is null, the wallet label text is not written at all.
                    walletUsage?.formatWithTwoDecimals()?.let {
                        tvWalletUsage.prependFirstLabel(it)
                    }
                    tvSummaryCostLsValue.text = summaryCost?.formatWithTwoDecimals()
                }

                isCoinType(paymentType) -> {
                    clWrapWalletSection.hide()
                    clWrapCoinSection.show()
                    coinValue?.negate()?.formatWithTwoDecimals()?.let {
                        tvCoinValue.text = it
                    }
                    tvSummaryCostLsValue.text = summaryCost?.formatWithTwoDecimals()
                }

                else -> {
                    clWrapWalletSection.hide()
                    clWrapCoinSection.hide()
                    // The fallback shows totalAmount, which is bind's amount. The wallet and coin
                    // branches show summaryCost instead, and a null value there sets the text to
                    // null.
                    tvSummaryCostLsValue.text = totalAmount?.formatWithTwoDecimals()
                }
            }
        }
    }
}
