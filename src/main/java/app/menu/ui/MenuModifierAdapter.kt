/*
 * Shows an order menu as one flat list: a header row at position 0, one row per modifier group,
 * then an add-to-cart row. setDisplay replaces the menu and its group list and redraws every row.
 * The header and add-to-cart rows bind the whole OrderMenuDisplay, while each group row gets its
 * modifier by position minus one. The listener is handed to the add-to-cart and group holders so
 * their actions go back to the caller.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.ItemMenuAddToCartBinding
import app.basket.binding.ItemMenuHeaderBinding
import app.basket.binding.ItemMenuListModifierBinding
import app.basket2.MenuModifierDisplay
import app.basket2.OrderMenuDisplay
import app.ui.model.MenuModifierItemType
import ui2.OnboardingView

class MenuModifierAdapter(private val listener: OnboardingView): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var display: OrderMenuDisplay? = null
    private var items: List<MenuModifierDisplay> = arrayListOf()
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    // Header row first, add-to-cart row last, modifier groups in between
    override fun getItemCount(): Int {
        // With no groups there are still two rows; with 3 groups the count is 5.
        return items.size + 2
    }

    /**
     * Position 0 is checked first, so with 3 groups position 0 is the header, 4 is add-to-cart and
     * 1 to 3 are groups; with no groups, position 1 is add-to-cart.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> MenuModifierItemType.MENU_MODIFIER_HEADER.ordinal
            items.size + 1 -> MenuModifierItemType.MENU_MODIFIER_ADD_TO_CART.ordinal
            else -> MenuModifierItemType.MENU_MODIFIER_GROUP.ordinal
        }
    }

    fun setDisplay(orderMenuDisplay: OrderMenuDisplay) {
        this.display = orderMenuDisplay
        // The list is read here only, so later changes to menuModifiers show only after another
        // setDisplay.
        this.items = orderMenuDisplay.menuModifiers
        notifyDataSetChanged()
    }

    /**
     * View types are enum ordinals; any type other than header or add-to-cart inflates a group
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MenuModifierItemType.MENU_MODIFIER_HEADER.ordinal -> {
                val binding: ItemMenuHeaderBinding = ItemMenuHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductItemViewHolder(binding)
            }
            MenuModifierItemType.MENU_MODIFIER_ADD_TO_CART.ordinal -> {
                val binding: ItemMenuAddToCartBinding = ItemMenuAddToCartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddToCartViewHolder(binding, listener)
            }
            else -> {
                val binding: ItemMenuListModifierBinding = ItemMenuListModifierBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ModifierGroupViewHolder(binding, recycledViewPool, listener)
            }
        }
    }

    /**
     * The holder's class chooses how to bind, so the header and add-to-cart rows ignore position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductItemViewHolder -> {
                holder.bind(this.display)
            }
            is AddToCartViewHolder -> {
                holder.bind(this.display)
            }
            is ModifierGroupViewHolder -> {
                // Minus one skips the header row, so position 1 binds items[0].
                val item = items[position - 1]
                holder.bind(item)
            }
        }
    }

    companion object
}
