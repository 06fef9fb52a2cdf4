/*
 * Shows an order's items as a nested vertical list inside one outer row. Each bind builds a fresh
 * ItemListAdapter and LinearLayoutManager, and gives the inner list the pool passed in so that
 * nested rows can share recycled views.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.ItemListAdapter
import app.orderdisplay.OrderItemDisplay
import app.ui.binding.BasketOrderListItemBinding

class NestedListHolder(
    private val binding: BasketOrderListItemBinding,
    private val recycledPool: RecyclerView.RecycledViewPool?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItems(itemList: List<OrderItemDisplay>) {
        val adapter = ItemListAdapter(itemList)
        binding.basketOrderList.run {
            setRecycledViewPool(recycledPool)

            layoutManager = LinearLayoutManager(itemView.context)

            this.adapter = adapter
        }
    }

}
