/*
 * Binds one modifier group row: a nested RecyclerView lists the group's options through an adapter
 * kept for the life of the holder, with an optional recycled view pool passed in from outside. The
 * header texts and the required badge come straight from the MenuModifierDisplay.
 */
package app.menu.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.ItemMenuListModifierBinding
import app.basket2.MenuModifierDisplay
import app.util3.setGone
import app.util3.setVisible
import ui2.OnboardingView

class ModifierGroupViewHolder(
        private val itemBinding: ItemMenuListModifierBinding,
        private val recycledViewPool: RecyclerView.RecycledViewPool? ,
        private val menuModifierListener: OnboardingView
) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Created once per holder and re-fed on every bind, so a recycled row reuses the same adapter
     * instead of building a new one.
     */
    private var adapter = MenuModifierItemsAdapter(menuModifierListener)

    fun bind(menuModifierDisplay: MenuModifierDisplay) {
        itemBinding.menuGroupItemList.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@ModifierGroupViewHolder.adapter
        }
        adapter.singleSelection = menuModifierDisplay.isSelectOne
        adapter.setDisplay(menuModifierDisplay)
        itemBinding.groupItemName.text = menuModifierDisplay.groupName
        itemBinding.groupItemCondition.text = menuModifierDisplay.menuGroupCondition
        // Both branches are needed because holders are recycled; without the else, a row would
        // keep the badge from an earlier required group.
        if (menuModifierDisplay.isRequired) {
            itemBinding.groupItemRequired.setVisible()
        } else {
            itemBinding.groupItemRequired.setGone()
        }
    }
}
