/*
 * Renders one ordered menu item for a past order: its name, formatted quantity and price, an
 * optional note and a comma-separated list of chosen modifiers. bind sets the fixed fields and
 * hides the edit control, then passes the note and the modifier groups to helpers that show or
 * hide their views.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.orderdisplay.ModifierGroupDisplay
import app.orderdisplay.OrderItemDisplay
import app.ui.binding.BasketOrderItemBinding
import app.util.formatWithGrouping
import app.util.formatWithTwoDecimals
import app.util.invokeIf
import th.`in`.robinhood.R
import ui.ViewUtils

class OrderItemViewHolder(private val itemBinding: BasketOrderItemBinding) :
  RecyclerView.ViewHolder(itemBinding.root) {

  private fun joinItemNames(list: List<ModifierGroupDisplay>): String {
    val itemsName = mutableListOf<String>()
    // Flattens sub-item names across all groups in list order, and joinToString separates them
    // with ", ". For example, groups [[Large], [Egg, Cheese]] give "Large, Egg, Cheese", and a
    // group with no sub-items adds nothing.
    list.forEach { parent -> parent.subItems.forEach { child -> itemsName.add(child.name) } }
    return itemsName.joinToString()
  }

  private fun bindItems(list: List<ModifierGroupDisplay>) {
    with(itemBinding.modifier) {
      // A non-empty list whose groups all lack sub-items still shows the view, with empty text.
      invokeIf(list.isNotEmpty()) {
        ViewUtils.show(this)
        text = joinItemNames(list)
      } ?: ViewUtils.hide(this)
    }
  }

  private fun bindDescription(description: String) {
    with(itemBinding.description) {
      invokeIf(description.isNotEmpty()) {
        ViewUtils.show(this)
        text = description
      } ?: ViewUtils.hide(this)
    }
  }

  fun bind(item: OrderItemDisplay) {
    with(itemBinding) {
      title.text = item.menuName
      quantity.text = root.context.getString(
        R.string.basket_review_order_amount,
        item.quantity.formatWithGrouping()
      )
      price.text = item.menuTotalPrice.formatWithTwoDecimals()
      ViewUtils.hide(edit)
    }
    bindDescription(item.menuNote)
    bindItems(item.modifierGroup)
  }
}
