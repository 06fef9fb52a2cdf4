/*
 * Hosts a nested RecyclerView of ordered menu items inside an outer list row. One
 * OrderItemListAdapter is built at construction, and bind wires the shared view pool, a vertical
 * LinearLayoutManager and that adapter into basketOrderList. Root taps call listener.onClose.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderMenuDisplay
import app.listener.ScreenListener
import app.ui.binding.BasketOrderListItemBinding
import java.util.ArrayList
import order.adapter.OrderItemListAdapter

class ItemListViewHolder(
    private val binding: BasketOrderListItemBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    listener: ScreenListener,
    itemList: ArrayList<OrderMenuDisplay>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so the items shown come from the list given at construction, not
     * from bind.
     */
    private var adapter = OrderItemListAdapter(listener, itemList)

    init {
        binding.root.setOnClickListener { onRootClick(listener, it) }
    }

    fun bind() {

        with(binding.basketOrderList) {

            setRecycledViewPool(recycledViewPool)

            layoutManager = LinearLayoutManager(itemView.context)

            // The qualified this is needed because inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ItemListViewHolder.adapter
        }
    }

    companion object {

        private fun onRootClick(listener: ScreenListener, view: View) {

            listener.onClose()
        }
    }
}
