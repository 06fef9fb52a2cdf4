/*
 * Lists the options of one modifier group, showing a radio button on every row when
 * singleSelection is true and a check box otherwise. Rows never change a selection themselves. A
 * click on an enabled row goes to the listener: showMessage for radio rows, and showConfirmation
 * with the opposite selection state for check-box rows. Disabled rows get greyed text and no click
 * handler. The group comes from setDisplay; until it is called, the enable and click binding is
 * skipped.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.ItemMenuGroupBinding
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.show
import ui2.OnboardingView

class MenuModifierItemsAdapter(private val listener: OnboardingView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<MenuModifierItemDisplay>()
    private var display: MenuModifierDisplay? = null
    /**
     * Read on every bind, so a change shows only on rows bound after it; the default is radio
     * buttons.
     */
    var singleSelection = true

    override fun getItemCount(): Int {
        return items.size
    }

    fun setDisplay(menuModifierDisplay: MenuModifierDisplay) {
        this.display = menuModifierDisplay
        this.items = menuModifierDisplay.items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemMenuGroupBinding =
            ItemMenuGroupBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.bind(items[position])
            }
        }
    }

    /**
     * Inner, so each holder reads the adapter's current singleSelection and display when it binds.
     */
    inner class ItemViewHolder(
        private val binding: ItemMenuGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Single selection shows a radio button, multiple selection a check box
        fun bind(item: MenuModifierItemDisplay) {
            with(binding) {
                itemName.text = item.name
                itemPrice.text = item.itemPriceFormat
                if (singleSelection) {
                    cbMenuItem.hide()
                    rbMenuItem.show()
                    rbMenuItem.isChecked = item.isSelect
                    bindRadioButton(item)
                } else {
                    rbMenuItem.hide()
                    cbMenuItem.show()
                    cbMenuItem.isChecked = item.isSelect
                    bindCheckBox(item)
                }
            }
        }

        private fun bindCheckBox(item: MenuModifierItemDisplay) {
            with(binding) {
                // With no display, the enabled state, colours and click handler stay as the
                // previous bind left them.
                display?.let { menuModifierDisplay ->
                    if (item.isEnable) {
                        cbMenuItem.isEnabled = item.isEnable
                        itemName.setTextColor(itemView.context.getColor(R.color.gray_dark))
                        itemPrice.setTextColor(itemView.context.getColor(R.color.gray_dark))
                        // The click target is the whole row layout, not just the check box.
                        menuGroupLayout.setOnClickListener { view ->
                            onCheckBoxClick(menuModifierDisplay, item, view)
                        }
                    } else {
                        // Clearing is needed because holders are reused; otherwise a disabled row
                        // would keep a click handler from an enabled item bound earlier.
                        menuGroupLayout.setOnClickListener(null)
                        cbMenuItem.isEnabled = item.isEnable
                        itemName.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                        itemPrice.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                    }
                }
            }
        }

        private fun bindRadioButton(item: MenuModifierItemDisplay) {
            with(binding) {
                display?.let { menuModifierDisplay ->
                    if (item.isEnable) {
                        rbMenuItem.isEnabled = item.isEnable
                        itemName.setTextColor(itemView.context.getColor(R.color.gray_dark))
                        itemPrice.setTextColor(itemView.context.getColor(R.color.gray_dark))
                        // As with check boxes, the whole row is the click target.
                        menuGroupLayout.setOnClickListener { view ->
                            onRadioClick(menuModifierDisplay, item, view)
                        }
                    } else {
                        // Cleared for the same reason as on check-box rows, since a recycled
                        // holder may carry a handler from an enabled item.
                        menuGroupLayout.setOnClickListener(null)
                        rbMenuItem.isEnabled = item.isEnable
                        itemName.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                        itemPrice.setTextColor(itemView.context.getColor(R.color.gray_inactive))
                    }
                }
            }
        }

        private fun onRadioClick(menuModifierDisplay: MenuModifierDisplay,
                                 item: MenuModifierItemDisplay,
                                 view: View) {
            // Unlike check-box clicks, no target state is passed, because the listener gets the
            // group and the chosen item.
            listener.showMessage(menuModifierDisplay, item)
        }

        private fun onCheckBoxClick(menuModifierDisplay: MenuModifierDisplay,
                                    item: MenuModifierItemDisplay,
                                    view: View) {
            // The requested state is the opposite of the current one, so a selected item asks for
            // false; isSelect is not changed here, and the box redraws only on a later bind.
            listener.showConfirmation(menuModifierDisplay, item, !item.isSelect)
        }
    }

}
