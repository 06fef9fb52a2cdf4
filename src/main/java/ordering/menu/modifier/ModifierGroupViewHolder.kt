/*
 * Binds one modifier group: its name, condition text, required marker and a nested list of
 * options. That list is driven by a ModifierItemAdapter owned by this holder.
 */
package ordering.menu.modifier

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.basket2.MenuModifierDisplay
import app.listener.SessionListener
import app.ui.binding.MenuModifierBinding
import res.ids.hide
import res.ids.show

class ModifierGroupViewHolder(private val binding: MenuModifierBinding, private val viewPool: RecycledViewPool?, private val listener: SessionListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One inner adapter per holder, reused with new data on each bind.
     */
    private var adapter = ModifierItemAdapter(listener)

    fun bind(menuModifierDisplay: MenuModifierDisplay) {

        binding.menuGroupItemList.apply {
            setRecycledViewPool(viewPool)
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@ModifierGroupViewHolder.adapter
        }
        // Selection mode and group are set before setItems, because setItems triggers the redraw
        // that reads them.
        adapter.setSingleSelect(menuModifierDisplay.isSelectOne)
        adapter.setModifierGroup(menuModifierDisplay)
        adapter.setItems(menuModifierDisplay.items)
        binding.itemNameText.text = menuModifierDisplay.groupName
        binding.itemConditionText.text = menuModifierDisplay.menuGroupCondition
        if (menuModifierDisplay.isRequired) show(binding.requiredText)
        else hide(binding.requiredText)

    }

}
