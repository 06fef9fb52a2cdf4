/*
 * Binds the delivery part of the basket summary from one SpecialDiscountCalculateSection: the
 * delivery total or a free label, the delivery fee, an optional special discount and a
 * delivery-only promotion row. bind runs these steps in turn, and each step sets both the shown
 * and the hidden views, so a recycled holder is fully reset. Tapping the delivery promotion code
 * calls onDetach on the optional listener.
 */
package app.basket.ui2

import androidx.recyclerview.widget.RecyclerView
import app.basket2.SpecialDiscountCalculateSection
import app.consent.model2.OrderType
import app.listener.ScreenListener
import app.promotion3.PromotionCodeDisplay
import app.ui.binding.BasketSummarySpecialDiscountBinding
import app.util2.formatWithTwoDecimals
import app.util2.negate
import app.util3.ifNullGet
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible

class DeliveryViewHolder(
    itemBinding: BasketSummarySpecialDiscountBinding,
    private val listener: ScreenListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val binding = itemBinding

    // Sub Methods
    private fun bindDeliveryTotal(deliveryPriceTotal: Double) {
        isFreeDelivery(deliveryPriceTotal).ifTrueGet {
            this.bindFreeDelivery()
        }.ifNullGet {
            this.bindDeliveryFee(deliveryPriceTotal)
        }
    }

    private fun isFreeDelivery(deliveryPriceTotal: Double): Boolean {
        // Zero or below counts as free, so 0.0 or -5.0 shows the free label while 40.0 is shown as
        // a fee.
        return deliveryPriceTotal <= 0.0
    }

    private fun bindFreeDelivery() {
        binding.apply {
            tvDeliveryTotalValue.setGone()
            tvDeliveryTotalFreeValue.setVisible()
        }
    }

    private fun bindDeliveryFee(deliveryPriceTotal: Double) {
        binding.apply {
            tvDeliveryTotalFreeValue.setGone()
            tvDeliveryTotalValue.setVisible()
            tvDeliveryTotalValue.text = deliveryPriceTotal.formatWithTwoDecimals()
        }
    }

    private fun bindDeliveryDetail(promotionCodeDisplay: PromotionCodeDisplay?) {
        binding.clWrapDeliveryDetail.apply {
            // Only promotions whose discountFor is DELIVERY appear here; the explicit null check
            // lets the display be used as non-null inside the branch.
            if (isDelivery(promotionCodeDisplay) && promotionCodeDisplay != null) {
                binding.tvPromoCodeDiscountValue.text =
                    promotionCodeDisplay.discount.negate().formatWithTwoDecimals()
                binding.tvPromoCodeForDelivery.text = promotionCodeDisplay.promotionCode
                setDeliveryClick()
                setVisible()
            } else {
                setGone()
            }
        }
    }

    private fun setDeliveryClick() {
        binding.tvPromoCodeForDelivery.setOnClickListener {
            // The listener is nullable, so a holder built without one ignores taps.
            listener?.onDetach()
        }
    }

    private fun bindSpecialDiscount(specialDiscount: Double?) {
        // Null, zero or negative discounts hide both the title and the value.
        if (specialDiscount == null || specialDiscount <= 0.0) {
            binding.tvSpecialDiscountValue.setGone()
            binding.tvSpecialDiscountTitle.setGone()
            return
        }
        binding.tvSpecialDiscountValue.text = specialDiscount.negate().formatWithTwoDecimals()
        binding.tvSpecialDiscountValue.setVisible()
        binding.tvSpecialDiscountTitle.setVisible()
    }

    private fun isDelivery(promotionCodeDisplay: PromotionCodeDisplay?): Boolean {
        return promotionCodeDisplay?.discountFor == OrderType.DELIVERY.name
    }

    fun bind(display: SpecialDiscountCalculateSection) {
        bindDeliveryTotal(display.deliveryPriceTotal)
        // Writes the total text again after bindDeliveryTotal, so the total view holds the
        // formatted value even when it is hidden in the free case.
        binding.tvDeliveryTotalValue.text = display.deliveryPriceTotal.formatWithTwoDecimals()
        // A null fee gives null text, which leaves the fee view empty.
        binding.tvDeliveryFeeValue.text = display.deliveryFee?.formatWithTwoDecimals()
        this.bindSpecialDiscount(display.specialDiscount)
        this.bindDeliveryDetail(display.promotionCodeDisplay)
    }
}
