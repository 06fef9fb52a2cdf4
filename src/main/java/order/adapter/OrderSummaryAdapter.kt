/*
 * Renders a fixed four-row price summary from two pieces of state, a
 * SpecialDiscountCalculateSection and an OrderCalculate2, each set through its own setter that
 * triggers a full rebind. Position picks an OrderSummaryItemType, the type picks the holder class,
 * and onBindViewHolder feeds each holder the part of that state it needs. The constructor flags
 * are fixed for the adapter's life: enabled goes only to the total row's holder, and vaToggle and
 * showVaToggle go only to the last row.
 */
package order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.ui2.CoinBasketViewHolder
import app.basket.ui2.DeliveryViewHolder
import app.basket.ui2.InfoItemViewHolder
import app.basket.ui2.TotalViewHolder
import app.basket2.SpecialDiscountCalculateSection
import app.listener.ScreenListener
import app.order.model2.OrderCalculate2
import app.ui.binding.BasketSummarySpecialDiscountBinding
import app.ui.binding.ItemBasketOrderSummaryNormalBinding
import app.ui.binding.ItemBasketSmallOrderFeeBinding
import app.ui.binding.OrderPromotionTotalSummaryBinding
import app.ui.model.OrderSummaryItemType

class OrderSummaryAdapter(
    private val listener: ScreenListener,
    private val enabled: Boolean,
    private val vaToggle: String,
    private val showVaToggle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOrderSummary is called; while it is null, rows 0, 2 and 3 are skipped at bind
     * and keep whatever their views already show.
     */
    private var calculateSection: SpecialDiscountCalculateSection? = null
    /**
     * Null until setOrderCalculateDisplay is called; while it is null, row 1 is not bound and row
     * 3 receives null for it.
     */
    private var orderCalculate: OrderCalculate2? = null

    override fun getItemCount(): Int = 4

    /**
     * E.g. position 1 gives SMALL_ORDER_FEE, which creates an InfoItemViewHolder bound with
     * orderCalculate.smallOrderFee.amount; position 3 and above fall to ORDER_TOTAL_SUMMARY.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OrderSummaryItemType.ORDER_SUMMARY_ITEM.ordinal
            1 -> OrderSummaryItemType.SMALL_ORDER_FEE.ordinal
            2 -> OrderSummaryItemType.ORDER_SPECIAL_DISCOUNT_SUMMARY.ordinal
            else -> OrderSummaryItemType.ORDER_TOTAL_SUMMARY.ordinal
        }
    }

    fun setOrderSummary(
        display: SpecialDiscountCalculateSection
    ) {
        calculateSection = display
        notifyDataSetChanged()
    }

    fun setOrderCalculateDisplay(orderCalculateDisplay: OrderCalculate2) {
        orderCalculate = orderCalculateDisplay
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TotalViewHolder) {
            calculateSection?.also { holder.bindAmount(it.orderAmount) }
        } else if (holder is InfoItemViewHolder) {
            orderCalculate?.also { holder.bindAmount(it.smallOrderFee.amount) }
        } else if (holder is DeliveryViewHolder) {
            calculateSection?.also { holder.bind(it) }
        } else if (holder is CoinBasketViewHolder) {
            // The last row needs the section in order to bind at all, but it accepts
            // orderCalculate even when that is null.
            calculateSection?.also {
                holder.bindItem(
                    it.summaryAmount,
                    it.promotionCodeDisplay,
                    orderCalculate,
                    vaToggle,
                    showVaToggle
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == OrderSummaryItemType.ORDER_SUMMARY_ITEM.ordinal) {
            val inflate = ItemBasketOrderSummaryNormalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TotalViewHolder(inflate, enabled)
        } else if (viewType == OrderSummaryItemType.SMALL_ORDER_FEE.ordinal) {
            val inflate = ItemBasketSmallOrderFeeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            InfoItemViewHolder(inflate, listener)
        } else if (viewType == OrderSummaryItemType.ORDER_SPECIAL_DISCOUNT_SUMMARY.ordinal) {
            val inflate = BasketSummarySpecialDiscountBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            DeliveryViewHolder(inflate, listener)
        } else {
            val inflate = OrderPromotionTotalSummaryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CoinBasketViewHolder(inflate, listener)
        }
    }

    companion object {
    }
}
