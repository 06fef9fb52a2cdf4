/*
 * Renders an order's summary lines as a nested vertical list. Each holder has one
 * OrderSummaryAdapter, whose highlight mode is fixed at construction. On each bind it receives the
 * amounts and is then attached with a new layout manager and the shared view pool.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.SpecialDiscountCalculateSection
import app.orderdetail.OrderSummaryAdapter
import app.ui.binding.ItemBasketOrderSummaryListBinding

class OrderListHolder(
    private val binding: ItemBasketOrderSummaryListBinding,
    private val recycledPool: RecyclerView.RecycledViewPool?,
    highlighted: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter = OrderSummaryAdapter(highlighted)

    fun bind(
        display: SpecialDiscountCalculateSection,
        couponCode: String?,
        promotionAmount: Double?,
        specialDiscount: Double?,
        totalAmount: Double?,
        smallOrderFee: Double?,
        totalDiscount: Double?
    ) {
        binding.basketSummaryList.run {
            // The same adapter instance is updated and reattached on every bind rather than
            // rebuilt.
            this@OrderListHolder.adapter.setSummary(display, couponCode, promotionAmount, specialDiscount, totalAmount, smallOrderFee, totalDiscount)
            setRecycledViewPool(recycledPool)

            layoutManager = LinearLayoutManager(itemView.context)

            this.adapter = this@OrderListHolder.adapter
        }
    }


}
