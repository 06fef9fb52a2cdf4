/*
 * Binds one ordered menu entry into a basket row: name, joined modifier names, optional note,
 * formatted quantity and a line total. The total is computed here from the base price, every
 * modifier item price and the quantity, then shown with two decimals. The edit button hands the
 * bound entry to listener.onItemLoaded.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.basket2.MenuModifierDisplay
import app.basket2.OrderMenuDisplay
import app.listener.ScreenListener
import app.ui.binding.BasketOrderItemBinding
import app.util2.formatWithGrouping
import app.util2.formatWithTwoDecimals
import app.util2.invokeIf
import app.util3.orZero
import th.`in`.robinhood.R
import ui.ViewUtils

class OrderMenuViewHolder(
    private val binding: BasketOrderItemBinding,
    private val listener: ScreenListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderMenuDisplay: OrderMenuDisplay) {

        with(binding) {
            title.text = orderMenuDisplay.name

            bindModifiers(orderMenuDisplay.menuModifiers)

            bindDescription(orderMenuDisplay.note)

            quantity.text = itemView.context
                .getString(R.string.basket_review_order_amount, orderMenuDisplay.quantity.formatWithGrouping())

            price.text = calculateTotal(orderMenuDisplay).formatWithTwoDecimals()

            edit.setOnClickListener { onMenuClick(this@OrderMenuViewHolder, orderMenuDisplay, it) }
        }
    }

    private fun bindModifiers(list: List<MenuModifierDisplay>) {
        with(binding) {
            // A non-empty list shows the modifier view with its text; otherwise the elvis branch
            // hides it. bindDescription applies the same pattern to the note.
            invokeIf(list.isNotEmpty()) {
                ViewUtils.show(modifier)
                modifier.text = buildModifierText(list)
            } ?: ViewUtils.hide(modifier)
        }
    }

    private fun bindDescription(note: String) {
        with(binding) {
            invokeIf(note.isNotEmpty()) {
                ViewUtils.show(description)
                description.text = note
            } ?: ViewUtils.hide(description)
        }
    }

    /**
     * Example: price 50.0, modifier items priced 10.0 and 5.0, and quantity 2 give (50.0 + 15.0) ×
     * 2 = 130.0, so modifier prices are multiplied by the quantity along with the base price.
     */
    private fun calculateTotal(orderMenuDisplay: OrderMenuDisplay): Double {
        val sum = orZero(orderMenuDisplay.price) + sumModifierPrices(orderMenuDisplay.menuModifiers)
        return sum * orderMenuDisplay.quantity
    }

    private fun sumModifierPrices(list: List<MenuModifierDisplay>): Double = list.sumOf { item ->
        item.items.sumOf { it.price }
    }

    companion object {

        /**
         * Flattens item names across all modifiers in order and joins them with ", ". For example,
         * [Large] and [Egg, Cheese] give "Large, Egg, Cheese", and an empty list gives an empty
         * string.
         */
        fun buildModifierText(list: List<MenuModifierDisplay>): String {
            val names = list.flatMap { modifier -> modifier.items.map { it.name } }
            return names.joinToString()
        }

        private fun onMenuClick(holder: OrderMenuViewHolder, orderMenuDisplay: OrderMenuDisplay, view: View) {

            holder.listener.onItemLoaded(orderMenuDisplay)
        }
    }
}
