/*
 * Shows one row per OrderMenuDisplay. Each row is a BasketOrderItemBinding wrapped in an
 * OrderMenuViewHolder with the shared listener, and binding passes the item at that row's
 * position.
 */
package order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.payment.OrderMenuViewHolder
import app.basket2.OrderMenuDisplay
import app.listener.ScreenListener
import app.ui.binding.BasketOrderItemBinding

class OrderItemListAdapter(
    private val listener: ScreenListener,
    private val itemList: java.util.ArrayList<OrderMenuDisplay>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count comes straight from the caller's list, which is held by reference, so changes to
     * it show up once this adapter is notified.
     */
    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderMenuViewHolder) {
            val display = itemList[position]
            holder.bind(display)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = BasketOrderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderMenuViewHolder(inflate, listener)
    }
}
