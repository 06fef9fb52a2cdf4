/*
 * Shows an order's price summary as four fixed rows: the order total, the small order fee, the
 * special discount section, and a combined promotion and total row. setSummary stores a
 * SpecialDiscountCalculateSection plus several amounts and refreshes the list. onBindViewHolder
 * then reads those fields, taking the special discount section for three of the rows. The row
 * count never changes, so the stored values are the only thing that differs between refreshes.
 */
package app.orderdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.ui2.DeliveryViewHolder
import app.basket.ui2.InfoItemViewHolder
import app.basket.ui2.TotalViewHolder
import app.basket2.SpecialDiscountCalculateSection
import app.orderhistory.viewholder.PromoHolder
import app.ui.binding.BasketSummarySpecialDiscountBinding
import app.ui.binding.ItemBasketOrderSummaryNormalBinding
import app.ui.binding.ItemBasketSmallOrderFeeBinding
import app.ui.binding.ItemMyOrderPromotionAndTotalSummaryBinding
import app.ui.model.OrderSummaryItemType
import app.util2.orZero

class OrderSummaryAdapter(private val isHighlighted: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set by setSummary before any row binds. Positions 0, 2 and 3 read it, and
     * getItemCount reports four rows from the start, so binding earlier throws on the
     * uninitialised property.
     */
    private lateinit var display: SpecialDiscountCalculateSection
    private var couponCode: String? = null
    private var promotionAmount: Double? = null
    private var specialDiscount: Double? = null
    private var totalAmount: Double? = null
    private var smallOrderFee: Double? = null
    private var totalDiscount: Double? = null

    /**
     * Constant regardless of data, so the list binds before setSummary unless the caller orders it
     * otherwise; each position 0 to 3 has its own type.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OrderSummaryItemType.ORDER_SUMMARY_ITEM.ordinal
            1 -> OrderSummaryItemType.SMALL_ORDER_FEE.ordinal
            // Positions from 3 upward map to the promotion row; with a count of four, only
            // position 3 reaches it.
            2 -> OrderSummaryItemType.ORDER_SPECIAL_DISCOUNT_SUMMARY.ordinal
            else -> OrderSummaryItemType.PROMOTION_AND_TOTAL_SUMMARY.ordinal
        }
    }

    fun setSummary(
        specialDiscountCalculateSection: SpecialDiscountCalculateSection,
        couponCode: String?,
        promotionAmount: Double?,
        specialDiscount: Double?,
        totalAmount: Double?,
        smallOrderFee: Double?,
        totalDiscount: Double?
    ) {
        this.display = specialDiscountCalculateSection
        this.couponCode = couponCode
        // The promotion, special discount and total amounts are passed through orZero when stored.
        // smallOrderFee is passed through orZero at bind time instead, and totalDiscount reaches
        // PromoHolder as given.
        this.promotionAmount = promotionAmount.orZero()
        this.specialDiscount = specialDiscount.orZero()
        this.totalAmount = totalAmount.orZero()
        this.smallOrderFee = smallOrderFee
        this.totalDiscount = totalDiscount
        // A full refresh, since all four rows may read the new values.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TotalViewHolder -> {
                // The total row shows the section's orderAmount; the stored totalAmount goes to
                // the promotion row instead.
                holder.bindAmount(totalPrice = display.orderAmount)
            }
            is InfoItemViewHolder -> {
                holder.bindAmount(smallOrderFee.orZero())
            }
            is DeliveryViewHolder -> {
                holder.bind(display)
            }
            is PromoHolder -> {
                // Parameter names change here: couponCode is bound as paymentType, specialDiscount
                // as walletUsage, totalAmount as summaryCost, and totalDiscount as coinValue.
                holder.bind(
                    amount = display.summaryAmount,
                    promotion = display.promotionCodeDisplay,
                    paymentType = couponCode,
                    walletUsage = specialDiscount,
                    summaryCost = totalAmount,
                    coinValue = totalDiscount
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderSummaryItemType.ORDER_SUMMARY_ITEM.ordinal -> {
                // isHighlighted from the constructor is passed here as the holder's enabled flag.
                TotalViewHolder(
                    itemBinding = ItemBasketOrderSummaryNormalBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    enabled = isHighlighted
                )
            }
            OrderSummaryItemType.SMALL_ORDER_FEE.ordinal -> {
                // The small order fee holder and the special discount holder both get null as
                // their second argument.
                InfoItemViewHolder(
                    ItemBasketSmallOrderFeeBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    null
                )
            }
            OrderSummaryItemType.ORDER_SPECIAL_DISCOUNT_SUMMARY.ordinal -> {
                DeliveryViewHolder(
                    BasketSummarySpecialDiscountBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    null
                )
            }
            else -> PromoHolder(
                ItemMyOrderPromotionAndTotalSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    companion object {
    }
}
