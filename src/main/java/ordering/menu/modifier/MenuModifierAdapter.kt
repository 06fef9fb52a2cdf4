/*
 * Shows one menu's modifier sheet as a flat list: a header at position 0, one row per modifier
 * group, then the add-to-cart row last. updateMenu swaps in the menu, its groups and any basket
 * limits, then redraws everything. The view type is chosen by position, and each holder type is
 * built from its own binding.
 */
package ordering.menu.modifier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.OrderMenuDisplay
import app.listener.SessionListener
import app.ui.binding.MenuModifierAddToCartBinding
import app.ui.binding.MenuModifierBinding
import app.ui.binding.MenuModifierHeaderItemBinding
import app.ui.model.MenuModifierItemType.MENU_MODIFIER_ADD_TO_CART
import app.ui.model.MenuModifierItemType.MENU_MODIFIER_GROUP
import app.ui.model.MenuModifierItemType.MENU_MODIFIER_HEADER

class MenuModifierAdapter(private val listener: SessionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var orderMenu: OrderMenuDisplay? = null
    private var groups: List<MenuModifierDisplay> = ArrayList()
    private var viewPool: RecycledViewPool? = null
    /**
     * Default limits stay in force until a basket supplies non-empty values.
     */
    private var maxAmountLimit: Double = 20.0
    private var maxPriceLimit: Double = 5000.0

    override fun getItemCount(): Int {
        // The two extra rows are the header and add-to-cart. Example: 3 groups give 5 rows, with
        // add-to-cart at position 4.
        return groups.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> MENU_MODIFIER_HEADER.ordinal
            // With no groups, position 1 is add-to-cart, so the group branch is never reached.
            groups.size + 1 -> MENU_MODIFIER_ADD_TO_CART.ordinal
            else -> MENU_MODIFIER_GROUP.ordinal
        }
    }

    fun updateMenu(orderMenuDisplay: OrderMenuDisplay, basket: BasketOrder?) {
        this.orderMenu = orderMenuDisplay
        this.groups = orderMenuDisplay.menuModifiers

        basket?.run {
            if (this.orderAmountLimit.isNotEmpty())
                maxPriceLimit = this.orderAmountLimit.toDouble()
            if (this.orderItemLimit.isNotEmpty())
                maxAmountLimit = this.orderItemLimit.toDouble()
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuHeaderViewHolder -> holder.bind(orderMenu)
            is ModifierGroupViewHolder -> holder.bind(groups[position - 1])
            is AddToCartViewHolder -> holder.bind(orderMenu, maxPriceLimit, maxAmountLimit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types are MenuModifierItemType ordinals, matching getItemViewType.
        return when (viewType) {
            MENU_MODIFIER_HEADER.ordinal -> {
                val binding = MenuModifierHeaderItemBinding.inflate(inflater, parent, false)
                MenuHeaderViewHolder(binding)
            }
            MENU_MODIFIER_ADD_TO_CART.ordinal -> {
                val binding = MenuModifierAddToCartBinding.inflate(inflater, parent, false)
                AddToCartViewHolder(binding, listener)
            }
            else -> {
                val binding = MenuModifierBinding.inflate(inflater, parent, false)
                ModifierGroupViewHolder(binding, viewPool, listener)
            }
        }
    }

    companion object MenuModifierCompanion

}
