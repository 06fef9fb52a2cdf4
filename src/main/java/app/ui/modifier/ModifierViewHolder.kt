/*
 * Fills one list row for an ordered menu item: modifier names, an optional note, a computed total
 * price and the quantity. Tapping the edit label passes the item to the optional listener. Each
 * call to bind sets every view from the given item.
 */
package app.ui.modifier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.basket2.MenuModifierDisplay
import app.basket2.OrderMenuDisplay
import app.listener.ProfileListener
import app.ui.binding.ItemModifyMenuBinding
import formatting.formatWithGrouping
import app.util2.invokeIf
import res.ids.hide
import res.ids.show

class ModifierViewHolder(
    private val itemBinding: ItemModifyMenuBinding,
    private val listener: ProfileListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: OrderMenuDisplay, menuPrice: Double) {
        itemBinding.apply {
            updateVisibility(item)
            tvModifyMenuPrice.text = formatTotal(item, menuPrice)
            tvQty.text = formatQuantity(item.quantity)
            tvEditModifyMenu.setOnClickListener { onItemClick(item, it) }
        }
    }

    /**
     * The total is (menuPrice + the sum of all modifier item prices) × quantity; for example,
     * menuPrice 10000 with items at 2000 and 500 and quantity 2 gives 25000, which is then
     * formatted with grouping.
     */
    private fun formatTotal(item: OrderMenuDisplay, menuPrice: Double): String {
        val priceSum = item.menuModifiers.sumOf { it.items.sumOf { item -> item.price } }
        return formatWithGrouping((menuPrice + priceSum) * item.quantity)
    }

    /**
     * A quantity of 3 becomes "x3".
     */
    private fun formatQuantity(quantity: Int): String = "x$quantity"

    private fun updateVisibility(item: OrderMenuDisplay) {
        // The elvis branch runs only when invokeIf yields null. Modifier details are shown for a
        // non-empty list, and a blank note hides the note view.
        invokeIf(item.menuModifiers.isNotEmpty()) { showModifyDetail(item.menuModifiers) } ?: hideModifyDetail()
        invokeIf(item.note.isBlank()) { hideNoteModify() } ?: showNote(item.note)
    }

    private fun onItemClick(item: OrderMenuDisplay, view: View) {
        // Only the item is passed on, and nothing happens when no listener was given.
        listener?.onProfileUpdated(item)
    }

    private fun showModifyDetail(it: List<MenuModifierDisplay>) = itemBinding.tvModifyMenuDetail.run {
        show()
        text = buildModifierText(it)
    }

    // Collects the names of all modifier items and joins them with ", "
    private fun buildModifierText(modifierList: List<MenuModifierDisplay>): String {
        val names = ArrayList<String>()
        // Here map is used only for its side effect of adding names, in modifier order and then
        // item order, so [Cheese] and [Bacon] give "Cheese, Bacon".
        modifierList.map { parentMenus ->
            parentMenus.items.map { childMenu -> names.add(childMenu.name) }
        }
        // An empty modifier list gives an empty string.
        return names.joinToString()
    }

    private fun showNote(note: String) = itemBinding.tvNoteModifyMenu.run {
        show()
        text = note
    }

    private fun hideModifyDetail() = itemBinding.tvModifyMenuDetail.hide()

    private fun hideNoteModify() = itemBinding.tvNoteModifyMenu.hide()
}
