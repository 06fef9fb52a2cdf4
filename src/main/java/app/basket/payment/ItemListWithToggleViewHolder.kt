/*
 * Shows an order summary list with an optional toggle inside a nested RecyclerView. The
 * OrderSummaryAdapter gets its toggle settings once at construction. Each bind attaches the view
 * pool, layout manager and adapter, then pushes the discount section and order calculation into
 * the adapter. Root taps call listener.onClose.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.SpecialDiscountCalculateSection
import app.listener.ScreenListener
import app.order.model2.OrderCalculate2
import app.ui.binding.ItemBasketOrderSummaryListBinding
import order.adapter.OrderSummaryAdapter

class ItemListWithToggleViewHolder(
    private val binding: ItemBasketOrderSummaryListBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    listener: ScreenListener,
    showToggle: Boolean,
    vaToggle: String,
    toggleEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * showToggle, vaToggle and toggleEnabled are fixed for the holder's lifetime; bind cannot
     * change them.
     */
    private var adapter = OrderSummaryAdapter(listener, showToggle, vaToggle, toggleEnabled)

    init {
        binding.root.setOnClickListener { onRootClick(listener, it) }
    }

    fun bind(
        orderSummary: SpecialDiscountCalculateSection?,
        orderCalculate: OrderCalculate2?
    ) {

        with(binding.basketSummaryList) {

            setRecycledViewPool(recycledViewPool)

            layoutManager = LinearLayoutManager(itemView.context)

            adapter = this@ItemListWithToggleViewHolder.adapter
        }

        bindItems(orderSummary)

        bindSummary(orderCalculate)
    }

    private fun bindItems(orderSummary: SpecialDiscountCalculateSection?) {

        // A null section is skipped, so the adapter keeps whatever value it held from an earlier
        // bind; bindSummary follows the same rule for the calculation.
        orderSummary?.let { adapter.orderSummary = it }
    }

    private fun bindSummary(orderCalculate: OrderCalculate2?) {

        orderCalculate?.let { adapter.orderCalculateDisplay = it }
    }

    companion object {

        private fun onRootClick(listener: ScreenListener, view: View) {

            listener.onClose()
        }
    }
}
