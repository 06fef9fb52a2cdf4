/*
 * Paginated list of order menus. Each row is a ModifierViewHolder that gets one OrderMenuDisplay
 * plus the shared base price. The listener must be set before rows are created, because it is
 * passed in at creation time.
 */
package ordering.menu.modifier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderMenuDisplay
import app.listener.ProfileListener
import app.ui.binding.ItemModifyMenuBinding
import app.ui.modifier.ModifierViewHolder
import pagination.PaginatedAdapter

class OrderMenuAdapter : PaginatedAdapter() {

    /**
     * Stays null until setListener is called; holders created earlier keep the null.
     */
    private var listener: ProfileListener? = null

    private var items: ArrayList<OrderMenuDisplay> = arrayListOf()
    private var basePrice: Double = 0.0

    private fun clearItems() {
        items.clear()
    }

    override fun getDataCount(): Int {
        return items.size
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemModifyMenuBinding.inflate(inflater, parent, false)
        return ModifierViewHolder(binding, listener)
    }

    fun setListener(listener: ProfileListener) {
        this.listener = listener
    }

    fun setItems(list: ArrayList<OrderMenuDisplay>, basePrice: Double) {
        // Clears the previous list object, which the caller may still hold. The list is skipped
        // when the same instance is passed in, since clearing it would wipe the new data.
        if (list !== items) clearItems()
        this.items = list
        this.basePrice = basePrice
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModifierViewHolder)
            // Every row gets the same basePrice from the last setItems call.
            holder.bind(this.items[position], this.basePrice)
    }

}
