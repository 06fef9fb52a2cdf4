/*
 * Lists the options of one modifier group. Each option is drawn as a radio button in single-select
 * mode or as a checkbox otherwise. Rows report taps through the SessionListener and do not change
 * their own selection. The shown state comes only from each item's isSelect, so a visible change
 * needs new items passed to setItems.
 */
package ordering.menu.modifier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.listener.SessionListener
import app.ui.binding.MenuModifierGroupItemBinding
import th.`in`.robinhood.R
import res.ids.invisible
import res.ids.show

class ModifierItemAdapter(private val listener: SessionListener) : Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MenuModifierItemDisplay> = listOf()
    private var modifierGroup: MenuModifierDisplay? = null
    /**
     * Defaults to single-select, which draws radio buttons, until setSingleSelect is called.
     */
    private var singleSelect: Boolean = true

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This does not redraw, so call it before setItems.
     */
    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
    }

    fun setItems(items: List<MenuModifierItemDisplay>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Stored without a redraw; rows read it only when bound next.
     */
    fun setModifierGroup(menuModifierDisplay: MenuModifierDisplay) {
        this.modifierGroup = menuModifierDisplay
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModifierItemViewHolder)
            holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MenuModifierGroupItemBinding.inflate(inflater, parent, false)
        return ModifierItemViewHolder(binding)
    }

    /**
     * An inner class so it can read the adapter's singleSelect, modifierGroup and listener at bind
     * time.
     */
    inner class ModifierItemViewHolder(private val binding: MenuModifierGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuModifierItemsDisplay: MenuModifierItemDisplay) {
            binding.menuItemName.text = menuModifierItemsDisplay.name
            binding.menuItemPrice.text = menuModifierItemsDisplay.itemPriceFormat

            // The unused control is made invisible rather than removed, so rows keep the same
            // layout in both modes. Both branches set visibility because a reused row may come
            // from the other mode.
            if (singleSelect) {
                invisible(binding.menuItemCheckBox)
                show(binding.menuItemRadioButton)
                binding.menuItemRadioButton.isChecked = menuModifierItemsDisplay.isSelect
                bindRadioButton(menuModifierItemsDisplay, modifierGroup)
            } else {
                invisible(binding.menuItemRadioButton)
                show(binding.menuItemCheckBox)
                binding.menuItemCheckBox.isChecked = menuModifierItemsDisplay.isSelect
                bindCheckBox(menuModifierItemsDisplay, modifierGroup)
            }

        }

        /**
         * An enabled item gets the dark text colour and a whole-row click listener. A disabled
         * item gets the inactive colour and its listener is cleared, since a reused row could
         * still hold the last item's listener.
         */
        private fun bindCheckBox(item: MenuModifierItemDisplay, group: MenuModifierDisplay?) {
            if (item.isEnable) {
                binding.menuItemCheckBox.isEnabled = item.isEnable
                binding.menuItemName.setTextColor(itemView.context.getColor(R.color.gray_dark))
                binding.menuItemPrice.setTextColor(itemView.context.getColor(R.color.gray_dark))
                binding.container.setOnClickListener {
                    // Sends the opposite of the current isSelect as the requested state; the
                    // checkbox itself is left unchanged here.
                    listener.onSessionUpdate(item, !item.isSelect, group)
                }
            } else {
                binding.container.setOnClickListener(null)
                binding.menuItemCheckBox.isEnabled = item.isEnable
                binding.menuItemName.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                binding.menuItemPrice.setTextColor(itemView.context.getColor(R.color.gray_inactive))
            }
        }

        /**
         * Same enabled and disabled handling as bindCheckBox, but a tap reports only the item and
         * group, with no target state.
         */
        private fun bindRadioButton(item: MenuModifierItemDisplay, group: MenuModifierDisplay?) {
            if (item.isEnable) {
                binding.menuItemRadioButton.isEnabled = item.isEnable
                binding.menuItemName.setTextColor(itemView.context.getColor(R.color.gray_dark))
                binding.menuItemPrice.setTextColor(itemView.context.getColor(R.color.gray_dark))
                binding.container.setOnClickListener {
                    listener.onSessionLoaded(item, group)
                }
            } else {
                binding.container.setOnClickListener(null)
                binding.menuItemRadioButton.isEnabled = item.isEnable
                binding.menuItemName.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                binding.menuItemPrice.setTextColor(itemView.context.getColor(R.color.gray_inactive))
            }
        }

    }

}
