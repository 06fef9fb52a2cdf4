/*
 * Shows a nullable list of order items as rows, one OrderItemViewHolder per item, each inflated
 * from the basket order item layout. A null list yields zero rows, so binding never indexes into
 * it.
 */
package app.orderdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderdisplay.OrderItemDisplay
import app.orderhistory.viewholder.OrderItemViewHolder
import app.ui.binding.BasketOrderItemBinding

class ItemListAdapter(
    private val items: List<OrderItemDisplay>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderItemViewHolder -> {
                // Only OrderItemViewHolder rows are bound, because onCreateViewHolder creates no
                // other holder type, and each one gets the item at its own position.
                items?.let { holder.bind(it[position]) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderItemViewHolder(
            BasketOrderItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
